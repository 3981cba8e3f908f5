/*
 * Answers two questions from the active network of ConnectivityManager: whether it is connected,
 * and what kind it is.
 */
package zzb.ryd.zzbdrectrent.core.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from the ConnectivityManager.
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Kind of the connected network, NONE when offline.
     */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Any connected type other than Wi-Fi is reported as MOBILE, Ethernet included.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager service this yields null, which both callers treat as
        // offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
