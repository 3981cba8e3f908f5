/*
 * Submits a feedback request built by the caller and reports the outcome to the view. upLoadFade
 * shows a toast and returns when offline. Otherwise it sends loadFadeBack on the IO scheduler,
 * observes on the main thread, and binds the subscription to the view's lifecycle through
 * AutoDispose, so it is disposed when that lifecycle ends. Success shows a fixed confirmation
 * text, a no-data result goes to showNoData, and other errors pass only the exception message to
 * the view.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.UserCenterFadeRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterFadeBackConstraint;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

public class UserCenterFadeBackPresenter extends BasePresenter<UserCenterFadeBackConstraint.View> implements UserCenterFadeBackConstraint.Presenter {


    @Override
    public void upLoadFade(UserCenterFadeRequest userCenterFadeRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // The view is cast to LifecycleOwner to build the AutoDispose scope. The attached view
        // must implement that interface, or the cast throws ClassCastException before anything is
        // subscribed.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .loadFadeBack(userCenterFadeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse>(getConext(), getView(), false) {
                    @Override
                    public void onNext(BaseResponse keyuanData) {
                        // The response body is never inspected: every response this observer
                        // receives in onNext is shown to the user as a successful submission.
                        getView().showFade("提交成功");
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.e(e.toString());
                        // Only the message string goes to the view; the full exception text is
                        // written to the log on the line before.
                        getView().onError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        getView().showNoData(e);
                    }
                });
    }
}
