/*
 * Declares the MVP contract for password and phone changes. Modifying the password, resetting a
 * forgotten one, changing the phone and setting an initial password each take their own request
 * type or string, and the View reports back through boolean and String callbacks.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateByPhoneRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;

public interface ModifyPwdConstraint {

    interface Presenter extends MvpPresenter<View> {

        void modifyPwd(ModifyPsdRequest request);

        void getVerifyCode(String tel);

        void getForgetPwdVerifyCode(String phone);//忘记密码

        void forgetPwd(UpdateByPhoneRequest request);//忘记密码

        void modifyPhone(ModifyUserInfoRequest request);//修改手机号

        /**
         * Takes the password as a bare String, not a request object.
         */
        void setPassWord(String pwd);//初始化设置密码
    }

    interface View extends MvpView {

        /**
         * Reports only a boolean, while onGetVerifyCode carries a String result.
         */
        void onGetVerifyCodeSucess(boolean response);

        void showModifyFailed(String result);

        void showModifySuccess(boolean result);

        void showSetPassWordResult(boolean result);

        void onGetVerifyCode(String result);
    }
}
