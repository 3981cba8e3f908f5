/*
 * Ties each activity's lifetime to two registrations. onCreate adds the activity to ActivityManger
 * and registers a connectivity receiver, and onDestroy undoes both in the same pairing. Between
 * those calls every connectivity broadcast reaches one of the two abstract callbacks.
 */
package zzb.ryd.zzbdrectrent.core.mvp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

/**
 * Base of the app's activities: registers itself in ActivityManger, reports network changes to
 * onNetworkConnected / onNetworkDisConnected, and offers toasts, the loading dialog and the
 * status bar placeholder. Subclasses set their layout and bind their views themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both fields hold the activity itself and are set only once onCreate has run.
     */
    protected Context baseContext;
    protected Activity mActivity;

    /**
     * There is one receiver per activity instance. It ignores the broadcast's extras and asks
     * ConnectivityManager for the current state.
     */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetworkAvailable(context)) {
                // The type comes from a second, separate query, so it can read NONE if the network
                // drops between the two checks.
                onNetworkConnected(NetUtils.getAPNType(context));
            } else {
                onNetworkDisConnected();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        mActivity = this;
        // Added here and removed in onDestroy, so ActivityManger.finishAllActivity reaches every
        // live subclass instance.
        ActivityManger.getAppManager().addActivity(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The registerReceiver overload that takes flags exists only from Android O (API 26);
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(netReceiver, filter, 0x4);
        } else {
            registerReceiver(netReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate. A subclass that skipped super.onCreate
        // would make this call throw IllegalArgumentException.
        unregisterReceiver(netReceiver);
        ActivityManger.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * This is also called while the activity is stopped in the background, since the receiver
     * stays registered until onDestroy.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /**
     * Gives the placeholder view the status bar height and the primary dark colour.
     */
    public void initStatusBar(View position_view) {
        // The view must already have layout params, such as one inflated inside a parent layout,
        // or this dereference fails.
        ViewGroup.LayoutParams params = position_view.getLayoutParams();
        // The height is 0 when MyApplication found no status_bar_height dimension.
        params.height = MyApplication.status_bar_height;
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        position_view.setLayoutParams(params);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLoading() {
        CommonUtil.showLoading(this);
    }

    public void showLoading(String msg) {
        CommonUtil.showLoading(this, msg);
    }

    public void dismissLoading() {
        CommonUtil.dismissLoading();
    }
}
