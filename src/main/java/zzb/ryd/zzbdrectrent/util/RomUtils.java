package zzb.ryd.zzbdrectrent.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the phone runs, from Build.MANUFACTURER and the ROM's system properties,
 * so that the vendor's push channel can be used.
 */
public class RomUtils {

    public static boolean isEmui() {
        return isManufacturer("huawei") || !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isMiui() {
        return isManufacturer("xiaomi") || !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isVivo() {
        return isManufacturer("vivo") || !TextUtils.isEmpty(getProp("ro.vivo.os.version"));
    }

    public static boolean isOppo() {
        return isManufacturer("oppo") || !TextUtils.isEmpty(getProp("ro.build.version.opporom"));
    }

    private static boolean isManufacturer(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * A system property, or "" when it is unset or cannot be read.
     */
    private static String getProp(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
