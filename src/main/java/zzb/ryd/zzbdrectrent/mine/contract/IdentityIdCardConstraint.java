/*
 * Pairs a Presenter, typed to this contract's own View through MvpPresenter<View>, with the View
 * callbacks it reports to. Every Presenter method returns void, so commit results, password state,
 * user info and selection detail reach the screen only through View methods.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.Map;

import okhttp3.MultipartBody;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;

public interface IdentityIdCardConstraint {
    interface Presenter extends MvpPresenter<View> {

        //提交用户信息
        void commitMessage(ModifyUserInfoRequest request);

        //上传照片
        void commitIdCard(Map<String, Object> params, MultipartBody.Part img);

        //判断是否设置过密码
        void isSettingPassWord();

        void getUserInfo();

        /**
         * Takes a plain int id rather than a request object.
         */
        void getSelectVMById(int id);
    }

    interface View extends MvpView {

        /**
         * Carries only a true or false flag, not any password data.
         */
        void showSettingPassword(boolean isSetting);

        void showCommitSuccessResult(String msg);

        void showCommitFailedResult(String msg);

        void onError(String error);

        void showFirstUserInfo(PoxyPersonInfo info);

        void showSelectDetail(String info);

        void showModifySuccess(String info);
    }
}
