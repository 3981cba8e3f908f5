/* Stand-in for the OPPO (ColorOS) push SDK (not served): no network; register reports a local registration id. */
package com.coloros.mcssdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.coloros.mcssdk.callback.PushAdapter;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {

    private static PushManager instance;

    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Push is supported on OPPO devices. */
    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** There is no push service to ask here; notification permission stays as the system settings have it. */
    public void requestNotificationPermission() {
    }

    /** Reports onRegister(0, id) on the main thread, the id being stable for this app key and device. */
    public void register(Context context, String appKey, String appSecret, final PushAdapter callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String registerId = UUID.nameUUIDFromBytes((appKey + "/" + androidId).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(0, registerId);
            }
        });
    }
}
