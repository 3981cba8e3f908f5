/*
 * Declares the view and presenter pair for the main screen. The presenter compares a version
 * string paired with pt, updates download times by id, refreshes the keyuan list by page, uploads
 * a push token and asks whether a password is set. The View receives the version result, a
 * refreshed count, the password-set flag, or error messages for the version and refresh calls.
 */
package zzb.ryd.zzbdrectrent.main.contract;

import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.UserPushTokenRequest;

public interface MainConstraint {
    interface View extends MvpView{
        void showSucAppDownUrl(CompareVersionBean message);
        void showErrorAppDownUrl(String failMessage);
        void showrefreshCount(int result);
        void showrefreshError(String msg);
        void showSettingPassword(boolean result);
    }
    interface Presenter extends MvpPresenter<View>{
        void compareVersion(String version, String pt);
        void updateDownLoadTimes(long id);
        void refreshKeyuanList(int page);
        void updateToken(UserPushTokenRequest userPushTokenRequest);
        void isSettingPassWord();
    }
}
