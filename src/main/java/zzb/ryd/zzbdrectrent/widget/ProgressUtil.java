package zzb.ryd.zzbdrectrent.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Spinner dialog of a screen that cannot be cancelled by the user; closeProgress hides it.
 */
public class ProgressUtil {

    private final ProgressDialog mDialog;

    public ProgressUtil(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("加载中...");
    }

    public void showProgress() {
        mDialog.show();
    }

    public void closeProgress() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
