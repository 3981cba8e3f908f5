package zzb.ryd.zzbdrectrent.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /**
     * Dark status bar icons and text, for a light status bar (Android M and later).
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
