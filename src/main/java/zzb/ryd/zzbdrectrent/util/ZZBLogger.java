package zzb.ryd.zzbdrectrent.util;

import android.util.Log;

/**
 * Logging helpers over android.util.Log.
 */
public class ZZBLogger {
    private static final String TAG = "ZZBLogger";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a caught throwable with its stack trace.
     */
    public static void te(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
