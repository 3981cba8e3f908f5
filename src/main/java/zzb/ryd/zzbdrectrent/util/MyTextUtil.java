package zzb.ryd.zzbdrectrent.util;

/**
 * Text checks.
 */
public class MyTextUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
