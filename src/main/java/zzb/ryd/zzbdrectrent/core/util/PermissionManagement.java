package zzb.ryd.zzbdrectrent.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system settings to grant permissions by hand.
 */
public class PermissionManagement {

    /**
     * Opens this app's details page in the system settings.
     */
    public static void goToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
