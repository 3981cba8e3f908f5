package zzb.ryd.zzbdrectrent;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: keeps the instance, its context and the status bar height for the screens.
 */
public class MyApplication extends Application {
    private static MyApplication myApplication;
    public static Context mContext;
    /** Height in pixels of the system status bar, used by the screens' placeholder views. */
    public static int status_bar_height;

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        mContext = getApplicationContext();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            status_bar_height = getResources().getDimensionPixelSize(id);
        }
        Logger.addLogAdapter(new AndroidLogAdapter());
        FileDownloader.setup(this);
    }
}
