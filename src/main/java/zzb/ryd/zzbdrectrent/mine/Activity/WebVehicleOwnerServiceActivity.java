/*
 * Web viewer for vehicle-owner services that calls the parent's hideTitle when its child views are
 * set up.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

//车主服务
public class WebVehicleOwnerServiceActivity extends WebViewerActivity {


    @Override
    protected void initChildView() {
        hideTitle();
    }
}
