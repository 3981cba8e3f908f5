/*
 * Declares the MVP contract for editing user details and the password. The Presenter methods
 * return void, and the View receives the loaded PoxyPersonInfo along with separate success and
 * failure strings for info changes and password changes.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;

public interface ModifyUserinfoConstraint {


    interface Presenter extends MvpPresenter<View> {

        void modifyUserInfo(ModifyUserInfoRequest request);

        /**
         * Takes both a ModifyPsdRequest and a ModifyUserInfoRequest in one call.
         */
        void modifyPwd(ModifyPsdRequest psdRequest, ModifyUserInfoRequest infoRequest);

        void getUserInfo();

        void getUserClientInfo();
    }


    interface View extends MvpView {
        /**
         * Errors arrive as a String message.
         */
        void showError(String error);

        void showFirstUserInfo(PoxyPersonInfo info);

        void showModifySuccess(String modifyString);

        void showModifyFailed(String modifyString);

        void showPwdSuccess(String modifyString);

        void showPwdFailed(String modifyString);
    }
}
