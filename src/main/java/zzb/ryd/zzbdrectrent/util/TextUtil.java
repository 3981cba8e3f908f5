/*
 * Treats null, the empty string and the literal string "null" as empty.
 */
package zzb.ryd.zzbdrectrent.util;

public class TextUtil {

	public static boolean isEmpty(String str) {
		return str == null || "null".equals(str) || "".equals(str);
	}
}
