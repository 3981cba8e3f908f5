/*
 * Declares an MVP contract that loads PoxyPersonInfo and hands it, or a String error, to the View.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;

public interface PoxyPersonInfoConstraint {
    interface Presenter extends MvpPresenter<View> {
        /**
         * Takes no arguments.
         */
        void getUserPoxy();
    }


    interface View extends MvpView {
        void showPoxyPersonInfo(PoxyPersonInfo info);
        void showError(String error);
    }
}
