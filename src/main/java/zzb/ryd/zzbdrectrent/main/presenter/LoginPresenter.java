/*
 * Runs the login flow for a view: each public call first checks network availability, then makes
 * one request through the shared Retrofit client, running the request on the IO scheduler and
 * delivering callbacks on the main thread. Code and password logins return login data; the
 * presenter stores it in preferences and decides the next step. If the main system is the mall,
 * login finishes at once. Otherwise a response code of 1 triggers doLogin as a second request,
 * which fetches the person record, stores its fields and refreshes the global token. Failures
 * reach the view as error text.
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
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.constant.Constant;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.contract.LoginConstraint;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class LoginPresenter extends BasePresenter<LoginConstraint.View> implements LoginConstraint.Presenter {
    /**
     * Set only by the constructor and used for toasts, string resources and preference writes, so
     * it must be the live screen that started the login.
     */
    Activity activity;

    public LoginPresenter(Activity activity){
        this.activity = activity;
    }
    @Override
    public void doLogin(String userName) {
        // Uses the application context so the check works before the view is attached; when
        // offline it only shows a toast and returns, with no request and no view callback.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }
        // The view is cast to LifecycleOwner, so any view passed here must implement it or the
        // cast throws. AutoDispose ends the subscription with that lifecycle, so these callbacks
        // do not reach a finished screen.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).login(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView(),true) {
                    @Override
                    public void onNext(BaseResponse<PoxyPersonInfo> data) {
                        // Every callback in this observer hides the dialog first, so the progress
                        // indicator closes on success, error and empty-data paths alike.
                        hideDialog();
                        PoxyPersonInfo poxyPersonInfo = data.getData();
                        if (poxyPersonInfo!=null) {
                            // The full record is stored under the key "poxyPersonInfo". Its id is
                            // then written as both the agent id and the client id.
                            SharePreferenceUtil.setObj(activity, "poxyPersonInfo", data.getData());
                            SharePreferenceUtil.setUserType(activity,data.getData().getType());
                            SharePreferenceUtil.setAgentId(poxyPersonInfo.getId());
                            SharePreferenceUtil.setUClientid(poxyPersonInfo.getId());
                            SharePreferenceUtil.setUserid(poxyPersonInfo.getUserId());
                            // The token is read back from preferences rather than from this
                            // response, so Constant.TOKEN holds whatever token was stored before
                            // this call.
                            Constant.TOKEN = SharePreferenceUtil.getToken();
                            getView().showLoginResult(true, activity.getString(R.string.str_login_successful));
                        } else {
                            // A null payload is wrapped as a no-data exception and sent to the
                            // view's onError, not showError, so the view decides how to present
                            // it.
                            getView().onError(new ExceptionHandle.NoDataExcepttion(activity.getString(R.string.str_userdata_error)));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }


                });
    }

    @Override
    public void loginCode(LoginAllRequest loginRequest) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).loginCode(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<LoginDataBean>>(getConext(), getView(),true) {
                    @Override
                    public void onNext(BaseResponse<LoginDataBean> data) {
                        hideDialog();
                        // The login data and its main system are saved whenever a payload exists,
                        // even when the branch below then reports an error.
                        if (data.getData()!=null){
                            SharePreferenceUtil.setObj(activity, "ldata", data.getData());
                            SharePreferenceUtil.saveMainSystem(data.getData().getMainSystem());
                        }
                        // The comparison calls equals on the resource string, so a null main
                        // system is a plain mismatch. A mall match ends here as success. Any other
                        // result with code 1 goes on to doLogin, and every other code shows the
                        // server's message.
                        if (data.getData()!=null && activity.getString(R.string.str_system_mall).equals(data.getData().getMainSystem())){
                            getView().showLoginResult(true, activity.getString(R.string.str_login_successful));
                        }else {
                            if (data.getCode()==1){
                                // This second request checks the network again and reports its own
                                // success or failure to the view, so nothing more is shown from
                                // here.
                                doLogin(loginRequest.getAccount());
                            }else {
                                getView().showError(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                });
    }

    @Override
    public void loginPassword(LoginAllRequest loginRequest) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).loginPassWord(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<LoginDataBean>>(getConext(), getView(),true) {
                    @Override
                    public void onNext(BaseResponse<LoginDataBean> data) {
                        hideDialog();
                        if (data.getData()!=null){
                            SharePreferenceUtil.setObj(activity, "ldata", data.getData());
                            SharePreferenceUtil.saveMainSystem(data.getData().getMainSystem());
                        }
                        if (data.getData()!=null && activity.getString(R.string.str_system_mall).equals(data.getData().getMainSystem())){
                            getView().showLoginResult(true, activity.getString(R.string.str_login_successful));
                        }else {
                            if (data.getCode()==1){
                                // Password login passes the username field to the second step,
                                // while code login passes the account field.
                                doLogin(loginRequest.getUsername());
                            }else {
                                getView().showError(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        hideDialog();
                        getView().showError(e.getMessage());
                    }

                });
    }

    @Override
    public void checkUpdate() {

    }

    @Override
    public void sendCheckCode(String phone) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }
        // This observer is built without the third flag and closes the indicator through
        // CommonUtil.dismissLoading rather than hideDialog.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).loginSendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(), getView()) {
                    @Override
                    public void onNext(BaseResponse<Boolean> data) {
                        CommonUtil.dismissLoading();
                        // The server's Boolean payload is handed to the view as it is.
                        getView().showSendCodeResult(data.getData());
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        getView().showError(e.getMessage());
                    }
                });
    }

    /**
     * This method is not part of the contract, so only direct callers reach it. Its chain has no
     * AutoDispose, so it can outlive the view; that is why each callback checks getView() for
     * null.
     */
    public void getDataList() {

        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getUserCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<UserCenterBean>>(getConext(), getView()) {
                    @Override
                    public void onNext(BaseResponse<UserCenterBean> response) {
                        CommonUtil.dismissLoading();
                        // A successful response is only written to the log at error level.
                        Logger.e(response.toString());
                        if (getView() != null) {
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }

                });
    }
}
