/*
 * Builds File objects for a file path under a parent directory, one method for private folders and
 * one for public folders.
 */
package zzb.ryd.zzbdrectrent.util;

import android.os.Build;

import java.io.File;

public class FileManager {

    /**
     * 获取私有文件目录
     */
    public static File CreatFile(File parentFile, String filePath) {
        File file = null;
        // Both branches build the same File, so the result is new File(parentFile, filePath) on
        // every API level. Nothing is created on disk.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            file = new File(parentFile, filePath);
        } else {
            file = new File(parentFile, filePath);
        }
        return file;
    }
    /**
     * 获取公共文件目录
     */
    public static File CreatPublicFile(File parentFile, String filePath) {
        File file = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            file = new File(parentFile, filePath);
        } else {
            file = new File(parentFile, filePath);
        }
        return file;
    }

}
