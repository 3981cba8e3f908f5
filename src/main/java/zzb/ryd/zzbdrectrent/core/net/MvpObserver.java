/*
 * RxJava observer that can show a blocking spinner while a request runs and splits errors into two
 * abstract callbacks. onSubscribe shows the dialog when isShowLoading is set; onComplete and
 * onError hide it. NoDataExcepttion goes to onNoDataError and every other error to
 * onError(Exception). onNext does nothing unless a subclass overrides it.
 */
package zzb.ryd.zzbdrectrent.core.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import zzb.ryd.zzbdrectrent.core.mvp.MvpView;

/**
 * 描述: 订阅者
 */
public     abstract class MvpObserver<T> implements Observer<T> {
    /**
     * 上下文对象，加载对话框必须
     */
    private Context context;
    private ProgressDialog dialog;
    MvpView mvpView;
    boolean isShowLoading=false;
    /**
     * With this constructor isShowLoading stays false, so no dialog is shown.
     */
    public MvpObserver(Context context,MvpView mvpView) {
        this.context=context;
        this.mvpView= mvpView;

    }
    public MvpObserver(Context context,MvpView mvpView,boolean isShowLoading) {
        this.context=context;
        this.mvpView= mvpView;
        this.isShowLoading=isShowLoading;
    }


    @Override
    public void onError(Throwable e) {
        hideDialog();
        // The dialog is hidden before either callback runs, so callbacks may show their own UI.
        if(e instanceof ExceptionHandle.NoDataExcepttion)
        {
            onNoDataError((ExceptionHandle.NoDataExcepttion)e);
        }else {
            onError((Exception) e);
        }

    }

    @Override
    public void onNext(T t) {

    }

    protected void hideDialog() {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so the next showDialog builds a fresh dialog.
            dialog = null;
        }
    }

    protected void showDialog() {
        // A null context means no dialog, even when isShowLoading is true.
        if (context != null) {
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                // The user cannot dismiss the spinner; only onComplete or onError hides it.
                dialog.setCancelable(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("数据加载中...");
            }
            dialog.show();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if(isShowLoading)
            showDialog();
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    /**
     * 异常
     * @param exception
     */
    public abstract   void onError(Exception exception);
    /**无数据异常
     * @param exception
     */
    public abstract void onNoDataError(ExceptionHandle.NoDataExcepttion exception);


}
