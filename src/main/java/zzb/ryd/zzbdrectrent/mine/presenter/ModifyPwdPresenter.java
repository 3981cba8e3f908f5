/*
 * Sends password, phone and verification-code requests for one view and reports each result back
 * to it. Every public method first checks connectivity with NetUtils. When offline it only shows
 * the network-error toast; otherwise it builds a ServerApi call through the RetrofitClient
 * singleton, runs it on the io scheduler and delivers results on the Android main thread. Four
 * methods bind the call to the view's lifecycle with AutoDispose and observe it with MvpObserver.
 * modifyPhone and getVerifyCode use a plain HttpSubscriber and null-check the view instead. Each
 * callback first calls hideDialog or CommonUtil.dismissLoading, then notifies the view.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.HttpSubscriber;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.LoginSetPassWordRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateByPhoneRequest;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyPwdConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.BaseModifyPsdBean;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

//修改密码
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdConstraint.View> implements ModifyPwdConstraint.Presenter {

    /**
     * Opens the loading indicator, then posts the request. The showLoading cast needs the
     * presenter's context to be an Activity, and the AutoDispose cast needs the view to be a
     * LifecycleOwner. If either cast fails, a ClassCastException is thrown before anything is
     * subscribed.
     */
    @Override
    public void modifyPwd(ModifyPsdRequest modifyPsdRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            CommonUtil.showLoading((Activity) getConext());
            // Subscribing on io and observing on the main thread keeps the network call off the UI
            // thread while the view callbacks run on it. AutoDispose ends the subscription when
            // the view's lifecycle reaches the event matching the one current at subscription
            // time, so no callback arrives after that.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .modifyPsd(modifyPsdRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(),getView(),true) {
                        @Override
                        public void onNext(BaseResponse<Boolean> baseModifyPsdBeanBaseResponse) {
                            hideDialog();
                            // The server's Boolean data is passed through unchanged, so a response
                            // whose data is false still lands in showModifySuccess, with false.
                            ModifyPwdPresenter.this.getView().showModifySuccess(baseModifyPsdBeanBaseResponse.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }

                        // A response without data is treated like any other failure and reaches
                        // the same view.onError.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }
                    });
        }
    }

    /**
     * Sends an UpdateByPhoneRequest to updateByPhone. No loading indicator is opened here before
     * the request, yet the callbacks still call hideDialog before notifying the view.
     */
    @Override
    public void forgetPwd(UpdateByPhoneRequest modifyPsdRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .updateByPhone(modifyPsdRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(),getView(),true) {
                        @Override
                        public void onNext(BaseResponse<Boolean> baseModifyPsdBeanBaseResponse) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().showModifySuccess(baseModifyPsdBeanBaseResponse.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            // Ordinary failures reach the view as showModifyFailed with only the
                            // exception message, which can be null. The no-data case below goes
                            // through onError instead.
                            ModifyPwdPresenter.this.getView().showModifyFailed(e.getMessage());
                        }

                        // A response without data hides the dialog and is reported to the view
                        // through onError.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }
                    });
        }
    }

    /**
     * Sends the user-info request to modifyAgentInfo and decides success from the response body
     * itself: code 1 means success, and any other code is a failure.
     */
    @Override
    public void modifyPhone(ModifyUserInfoRequest modifyInfoRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .modifyAgentInfo(modifyInfoRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<BaseModifyPsdBean>() {
                        @Override
                        public void onNext(BaseModifyPsdBean modifyPsdBean) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                if (modifyPsdBean.getCode() == 1) {
                                    getView().showModifySuccess(true);
                                } else {
                                    // For example, code 0 with message "busy" becomes
                                    // showModifyFailed with the fixed failure label, a newline,
                                    // then "busy".
                                    getView().showModifyFailed("修改失败：\n" + modifyPsdBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().showModifyFailed(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Requests a verification code for the phone and applies the same code-1 rule as modifyPhone.
     * Success calls onGetVerifyCodeSucess(true), while a non-1 code or a transport error passes a
     * text to onGetVerifyCode.
     */
    @Override
    public void getVerifyCode(String phone) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getVerifyCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<BaseModifyPsdBean>() {
                        @Override
                        public void onNext(BaseModifyPsdBean modifyPsdBean) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                if (modifyPsdBean.getCode() == 1) {
                                    getView().onGetVerifyCodeSucess(true);
                                } else {
                                    getView().onGetVerifyCode("发送失败：\n" + modifyPsdBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onGetVerifyCode(e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Follows the forgetPwd flow but calls getVerifyForgetPsdCode. Again no loading indicator is
     * opened, and the Boolean data goes to onGetVerifyCodeSucess as is.
     */
    @Override
    public void getForgetPwdVerifyCode(String phone) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        }else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getVerifyForgetPsdCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(),getView(),true) {
                        @Override
                        public void onNext(BaseResponse<Boolean> baseModifyPsdBeanBaseResponse) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onGetVerifyCodeSucess(baseModifyPsdBeanBaseResponse.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }
                    });
        }
    }

    /**
     * Wraps the plain password string in a LoginSetPassWordRequest before the network call. The
     * Boolean data goes to showSetPassWordResult, and both failure paths go to onError.
     */
    @Override
    public void setPassWord(String passWord) {
        if(!NetUtils.isNetworkAvailable(getConext())){
            CommonUtil.showToastNetError(getConext());
        }else {
            LoginSetPassWordRequest request=new LoginSetPassWordRequest();
            request.setPassword(passWord);
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .setPassWord(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(),getView(),true) {
                        @Override
                        public void onNext(BaseResponse<Boolean> data) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().showSetPassWordResult(data.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            ModifyPwdPresenter.this.getView().onError(e);
                        }
                    });
        }
    }
}
