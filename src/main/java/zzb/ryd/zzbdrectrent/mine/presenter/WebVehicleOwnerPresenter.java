/*
 * Runs the network calls for the vehicle-owner web screen: image upload, app version lookup,
 * download-count update and login to the distribution system. Each working method first checks
 * connectivity. When offline it shows a network-error toast and stops. Otherwise it builds a
 * ServerApi call through RetrofitClient, runs it on the io scheduler and delivers the result to
 * the attached view on the main thread. The upload and login calls tie their subscription to the
 * view's lifecycle through AutoDispose, so the view must be a LifecycleOwner. Login saves the
 * returned account into SharePreferenceUtil before it tells the view it succeeded.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateApkDownTimesRequest;
import zzb.ryd.zzbdrectrent.mine.contract.WebVehicleOwnerContracts;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class WebVehicleOwnerPresenter extends BasePresenter<WebVehicleOwnerContracts.View> implements WebVehicleOwnerContracts.Presenter {
    @Override
    public void upLoadImages(String projectCode, String projectId, String fileName, List<MultipartBody.Part> images, Map<String, Object> otherParmas) {

    }

    @Override
    public void upLoadImages(List<MultipartBody.Part> images, String projectCode, String projectId) {
        // When offline, this only shows a toast: no request is made and no loading dialog is
        // touched.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The reply is taken as a raw ResponseBody, not a BaseResponse, so the server's text
            // goes to the view as-is. AutoDispose ends the subscription when the view's lifecycle
            // reaches its matching end event, and the LifecycleOwner cast throws
            // ClassCastException if the view does not implement it.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .upLoadImg(projectCode, projectId, images)
                    .subscribeOn(Schedulers.io())//子线程获取数据
                    .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                    .as(AutoDispose.<ResponseBody>autoDisposable(AndroidLifecycleScopeProvider.
                            from((LifecycleOwner) getView())))
                    .subscribe(new Observer<ResponseBody>() {
                        // The Disposable is not kept; cancellation is left to AutoDispose.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body can be read only once. If reading fails, the view is
                                // shown an error, and onComplete still dismisses the loading
                                // dialog.
                                String imagesUrl = responseBody.string();
                                getView().showUpLoadImagesSuccessful(imagesUrl);
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().showError("网络错误");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is dismissed here too, because in RxJava onComplete is
                            // never called after onError.
                            CommonUtil.dismissLoading();
                            ZZBLogger.te(e);
                            getView().showError("网络错误");
                        }

                        @Override
                        public void onComplete() {
                            CommonUtil.dismissLoading();
                        }
                    });
        }
    }

    @Override
    public void compareVersion(String appcode, String platform) {
        // Unlike the upload method, this check and its toast use the view's context.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // getConext() must be an AppCompatActivity or this cast throws. The dialog is shown before
        // subscribing, and each callback below dismisses it.
        CommonUtil.showLoading((AppCompatActivity) getConext());
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .getApkUrl(appcode, platform)
                .subscribeOn(Schedulers.io())//子线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                .subscribe(new MvpObserver<BaseResponse<CompareVersionBean>>(getConext(), getView()) {
                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        // The error is shown only while a view is still attached, but the dialog
                        // is dismissed either way.
                        if (getView() != null) {

                            getView().showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showError(noDataExcepttion.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<CompareVersionBean> userCenterBean) {
                        CommonUtil.dismissLoading();
                        Logger.e(userCenterBean.toString());
                        // The view hears of success only when the code is 1 and data is present.
                        // Any other reply ends with just the dialog dismissed and nothing shown.
                        if (getView() != null && userCenterBean.getCode() == 1 && userCenterBean.getData() != null) {
                            getView().showSucAppDownUrl(userCenterBean.getData());
                        }
                    }
                });
    }

    @Override
    public void updateDownLoadTimes(long id) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // The id is sent wrapped in an UpdateApkDownTimesRequest body.
        UpdateApkDownTimesRequest install = new UpdateApkDownTimesRequest();
        install.setId(id);
        // This casts to Activity, a looser requirement than the AppCompatActivity cast in
        // compareVersion.
        CommonUtil.showLoading((Activity) getConext());
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .updateTotal(install)
                .subscribeOn(Schedulers.io())//子线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView()) {
                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showError(noDataExcepttion.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> userCenterBean) {
                        CommonUtil.dismissLoading();
                        // A successful reply is only logged; the view is not notified.
                        Logger.e(userCenterBean.toString());
                    }
                });
    }

    @Override
    public void loginDistributeSystem() {
        // The application context is used for both the check and the toast, so no Activity context
        // is needed here.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(MyApplication.getMyApplication());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .login(SharePreferenceUtil.getUsername())
                .subscribeOn(Schedulers.io())//子线程执行网络请求
                .observeOn(AndroidSchedulers.mainThread())//主线程更新UI
                .as(AutoDispose.<BaseResponse<PoxyPersonInfo>>autoDisposable(AndroidLifecycleScopeProvider.
                        from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {
                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                        hideDialog();
                        getView().showError(noDataExcepttion.getMessage());

                    }

                    @Override
                    public void onNext(BaseResponse<PoxyPersonInfo> datas) {
                        hideDialog();
                        PoxyPersonInfo poxyPersonInfos = datas.getData();
                        //判断是否获取到数据
                        if (poxyPersonInfos != null) {
                            // The whole object is saved under the key "poxyPersonInfo", then its
                            // fields are saved one by one. The agent id and the client id both get
                            // getId(). The view is told of success only after all these writes.
                            SharePreferenceUtil.setObj(MyApplication.getMyApplication(), "poxyPersonInfo", datas.getData());
                            SharePreferenceUtil.setUserType(MyApplication.getMyApplication(), datas.getData().getType());
                            SharePreferenceUtil.setAgentId(poxyPersonInfos.getId());
                            SharePreferenceUtil.setUClientid(poxyPersonInfos.getId());
                            SharePreferenceUtil.setUserid(poxyPersonInfos.getUserId());
                            getView().showLoginDistributeSystemSuccessful();
                        } else {
                            // A reply without data reaches the view as a NoDataExcepttion passed
                            // to onError, not through onNoDataError.
                            getView().onError(new ExceptionHandle.NoDataExcepttion("账户数据错误"));
                        }
                    }
                });
    }
}
