package zzb.ryd.zzbdrectrent.util;

import android.widget.Toast;

import zzb.ryd.zzbdrectrent.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
