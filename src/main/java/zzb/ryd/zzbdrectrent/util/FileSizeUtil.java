/*
 * Measures a file or a whole directory tree in bytes and formats the size with a B, KB, MB or GB
 * unit.
 */
package zzb.ryd.zzbdrectrent.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * @des   获取文件大小
 */

public class FileSizeUtil {
    private static final String TAG = FileSizeUtil.class.getSimpleName();

    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值


    /**
     * A directory is summed recursively; a plain file uses length().
     */
    public static String getAutoFileOrFilesSize(File file) {//可以自动获取B,K,M,G单位的size值

        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = file.length();
            }
        } catch (Exception e) {
            ZZBLogger.te(e);
        }
        return FormetFileSize(blockSize);
    }




    /**
     * Returns 0 for a missing file or when opening or reading fails. The size comes from
     * FileInputStream.available() on a freshly opened stream.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                try {
                    size = fis.available();
                } catch (IOException e) {
                    ZZBLogger.te(e);
                }
            } catch (FileNotFoundException e) {
                ZZBLogger.te(e);
            } finally {
                // The stream is closed in finally, so the file handle is released even when
                // available() throws.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        ZZBLogger.te(e);
                    }
                }
            }
        }
        return size;
    }


    private static long getFileSizes(File f) throws Exception {//取得文件夹大小

        long size = 0;

        // listFiles() returns null for an unreadable directory, and the loop then throws. That
        // failure is handled by the caller's catch.
        File flist[] = f.listFiles();

        for (int i = 0; i < flist.length; i++) {

            if (flist[i].isDirectory()) {

                // Subdirectories are summed through recursion, so the depth of the tree sets the
                // stack depth.
                size = size + getFileSizes(flist[i]);

            } else {

                size = size + getFileSize(flist[i]);

            }

        }

        return size;

    }


    private static String FormetFileSize(long fileS) {//自动转换单位
        DecimalFormat df = new DecimalFormat("#.00");

        String fileSizeString = "" + df.format((double) fileS) + "B";
        // This case is needed because the "#.00" pattern would render 0 as ".00".
        if (fileS == 0) {
            fileSizeString =  "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


}
