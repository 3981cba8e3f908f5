/*
 * Declares the view and presenter pair for the login screen. The presenter offers password login,
 * code login, sending a check code to a mobile number, a login by client id and an update check.
 * Results reach the View as a success flag with a message, a LoginInfoBean, an error text or the
 * send-code outcome.
 */
package zzb.ryd.zzbdrectrent.main.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;

public interface LoginConstraint {
    interface View extends MvpView{
        void showLoginResult(Boolean success,String msg);
        void showError(String errMsg);
        void showSendCodeResult(boolean result);
        void onLogin(LoginInfoBean loginInfo);
    }
    interface Presenter extends MvpPresenter<View>{
        void doLogin(String client_id);
        void loginPassword(LoginAllRequest loginAllRequest);
        void loginCode(LoginAllRequest loginAllRequest);
        void sendCheckCode(String mobile);
        void checkUpdate();
    }
}
