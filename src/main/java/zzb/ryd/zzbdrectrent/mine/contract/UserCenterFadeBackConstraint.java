/*
 * Declares an MVP contract that sends a UserCenterFadeRequest and reports a String result or a
 * String error to the View.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.UserCenterFadeRequest;

public interface UserCenterFadeBackConstraint {
    interface Presenter extends MvpPresenter<View> {
        /**
         * The request object holds everything that is sent.
         */
        void upLoadFade(UserCenterFadeRequest request);
    }


    interface View extends MvpView {
        void showFade(String fade);
        void onError(String error);
    }
}
