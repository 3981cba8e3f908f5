/* Stand-in for the vivo push SDK (not served): push is supported on vivo devices. */
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
