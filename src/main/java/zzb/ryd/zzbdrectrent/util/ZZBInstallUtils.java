package zzb.ryd.zzbdrectrent.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Opens the system installer for a downloaded APK.
 */
public class ZZBInstallUtils {

    /**
     * ACTION_VIEW on the file: a file Uri before Android N, the app's FileProvider content Uri
     * from N on (see CommonUtil.promptInstall).
     */
    public static void install(Context context, File apk) {
        CommonUtil.promptInstall(context, Uri.fromFile(apk), apk);
    }
}
