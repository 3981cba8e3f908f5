/*
 * Contract for identity data: the presenter uploads an ID card as a parameter map plus one OkHttp
 * multipart file part, submits profile changes, and loads user info, while the view gets success
 * or failure text, a modify message, or the user info bean.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.Map;

import okhttp3.MultipartBody;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;

public interface IdentityIdBankConstraint {

    interface Presenter extends MvpPresenter<View>{
        //提交身份证姓名
        void commitIdCard(Map<String,Object> param, MultipartBody.Part file);

        //完善用户信息
        void commitMessage(ModifyUserInfoRequest request);

        //获取用户信息
        void getUserInfo();

    }

    interface View extends MvpView{
        void showCommitSuccessResult(String msg);
        void showCommitFailedResult(String msg);

        void showModifySuccess(String message);
        void showFirstUserInfo(PoxyPersonInfo bean);

        void onError(String message);
    }

}
