/*
 * Web viewer for the shopping mall that behaves like WebViewerActivity but, after the parent's
 * onCreate, lets the system choose the orientation.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

//专门为商城准备的WebView activity
public class WeViewerbShoppingMallActivity extends WebViewerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
