package zzb.ryd.zzbdrectrent.constant;

import java.io.File;

import zzb.ryd.zzbdrectrent.MyApplication;

/**
 * App-wide constants and the download folder.
 */
public class Constant {
    /** Placeholder picture of the first page banner. */
    public static final String IMAGE_BANNER = BaseUrl.GDHOST + "banner.png";

    /** Token of the logged-in user, copied from the preferences at login. */
    public static String TOKEN = "";

    /**
     * Folder for downloaded and compressed files, created when missing.
     */
    public static String getPathForDown() {
        File dir = MyApplication.mContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(MyApplication.mContext.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Path of the file named fileName in the download folder.
     */
    public static String getPathForDown(String fileName) {
        return getPathForDown() + File.separator + fileName;
    }
}
