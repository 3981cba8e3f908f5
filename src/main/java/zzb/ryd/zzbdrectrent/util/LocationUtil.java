package zzb.ryd.zzbdrectrent.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location with address through the AMap location client. The listener gets one
 * AMapLocation; onDestory() releases the client.
 */
public class LocationUtil {

    private static LocationUtil instance;
    private static AMapLocationClient client;

    public static LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /**
     * Starts locating; a location still running is stopped first.
     */
    public static void getLoc(Context context, AMapLocationListener listener) {
        onDestory();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public static void onDestory() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
