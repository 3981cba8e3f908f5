/*
 * Handles the main screen's background requests: the new-customer count, the version check, the
 * push-token upload, the download-count update and the password-set query. Every method checks the
 * network, sends one request through the shared Retrofit client and returns results to the view on
 * the main thread. No Activity is stored, so getConext() is cast to Activity wherever a loading
 * indicator is shown. Chains without AutoDispose null-check getView(), because their callbacks can
 * arrive after the view detaches.
 */
package zzb.ryd.zzbdrectrent.main.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.contract.MainConstraint;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateApkDownTimesRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UserPushTokenRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public  class MainPresenter extends BasePresenter<MainConstraint.View> implements MainConstraint.Presenter {



    @Override
    public void refreshKeyuanList(int pageNum) {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }

        // The agent id comes from preferences. A stored user type whose text contains "一级" sends
        // 1, and any other type sends 2. The last argument is always 1.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getNewKeyuanCount(SharePreferenceUtil.getAgentId(),SharePreferenceUtil.getUserType(getConext()).toString().contains("一级") ? 1 : 2, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<Integer>>(getConext(), getView()) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        CommonUtil.dismissLoading();
                        Logger.e(response.toString());
                        // The count is shown only when the payload is non-null; a null count shows
                        // nothing and no error.
                        if (getView() != null && response.getData() != null) {
                            getView().showrefreshCount(response.getData());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showrefreshError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showrefreshError(e.getMessage());
                        }
                    }
                });

    }

    @Override
    public void compareVersion(String versionName, String apkType) {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }

        // getConext() must be an Activity here or the cast throws; the indicator is closed in each
        // callback.
        CommonUtil.showLoading((Activity) getConext());

        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getApkUrl(versionName,apkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<CompareVersionBean>>(getConext(), getView()) {
                    @Override
                    public void onNext(BaseResponse<CompareVersionBean> response) {
                        CommonUtil.dismissLoading();
                        Logger.e(response.toString());
                        // The download info reaches the view only when the code is 1 and the data
                        // is present. Any other successful response shows nothing.
                        if (getView() != null && response.getCode() == 1 && response.getData() != null) {
                            getView().showSucAppDownUrl(response.getData());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showErrorAppDownUrl(e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showErrorAppDownUrl(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void updateToken(UserPushTokenRequest userPushTokenRequest) {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }


        // The raw BaseResponse type is used because the body is ignored. Success only hides the
        // dialog, and failures reuse the view's download-URL error display.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).updatePushToken(userPushTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse>(getConext(), getView(),true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        hideDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        if (getView() != null) {
                            getView().showErrorAppDownUrl(e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        hideDialog();
                        if (getView() != null) {
                            getView().showErrorAppDownUrl(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void updateDownLoadTimes(long agentId) {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }

        // The request body carries only the agent id, set as its id.
        UpdateApkDownTimesRequest request = new UpdateApkDownTimesRequest();
        request.setId(agentId);
        CommonUtil.showLoading((Activity) getConext());
        // With AutoDispose tied to the view's lifecycle, these callbacks call getView() without a
        // null check.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).updateTotal(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        CommonUtil.dismissLoading();
                        // Success is only logged; the view is not told.
                        Logger.e(response.toString());
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        // Failures are shown through the refresh-error display.
                        getView().showrefreshError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        getView().showrefreshError(e.getMessage());
                    }
                });
    }

    @Override
    public void isSettingPassWord() {
        // Unlike the other methods here, both the check and the toast use the application context.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(MyApplication.getMyApplication());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).isSetPassWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(), getView(),false) {
                    @Override
                    public void onNext(BaseResponse<Boolean> data) {
                        // The server's Boolean flag goes straight to the view.
                        getView().showSettingPassword(data.getData());
                    }

                    @Override
                    public void onError(Exception e) {
                        // The exception object, not its message, is forwarded to the view.
                        getView().onError(e);
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        getView().onError(e);
                    }

                });
    }

}
