/*
 * Contract for a clue detail screen: getClueDetails takes an int user id and a long clue id, and
 * answers through showClueDetails or onError.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean;

public interface FirstPageCuleListDetailsContracts {
    interface Presenter extends MvpPresenter<View> {

        void getClueDetails(int fxUserId, long id);

    }

    interface View extends MvpView {
        void showClueDetails(FirstPageCuleListDetailsBean bean);
        void onError(String message);

    }



}
