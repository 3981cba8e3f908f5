/*
 * Declares the view and presenter pair for a combined login flow. The presenter logs in with a
 * LoginAllRequest and an isRegister flag and sends check codes. The View receives the
 * LoginInfoBean, an error message or the send-code outcome.
 */
package zzb.ryd.zzbdrectrent.main.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;

public interface LoginAllConstraint {
    interface View extends MvpView {
        void showLoginResult(LoginInfoBean loginResult);

        void showError(String errorMsg);

        void showSendCodeResult(boolean b);
    }

    interface Presenter extends MvpPresenter<View> {
        void loginAll(LoginAllRequest loginAllRequest, int isRegister);

        void sendCheckCode(String mobile);
    }
}
