/* Stand-in for Huawei HMS push (not served): the service that is handed new push tokens. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Called with a new push token; subclasses pass it on. */
    public void onNewToken(String token) {
    }

    /** A start intent carrying a "token" extra delivers that token. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) {
            onNewToken(intent.getStringExtra("token"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
