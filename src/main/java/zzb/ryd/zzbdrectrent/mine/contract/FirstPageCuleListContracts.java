/*
 * Contract for the clue list screen: three request-driven queries (regular, timed-out and
 * under-review clues) all answer through the single View.showClueList with rows and a total, so
 * the callback itself does not say which query produced them.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.CRMDistributeClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMTimeOutClueRequest;
import zzb.ryd.zzbdrectrent.mine.entity.CRMDistributePersonListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;

public interface FirstPageCuleListContracts {

    interface Presenter extends MvpPresenter<View> {

        void getCRMClueList(CRMKeyuanListRequest request);
        void getCRMTimeOutClueList(CRMTimeOutClueRequest request);
        void getCRMExaminClueList(CRMExamineClueListRequest request);

        /**
         * Loads the people a clue can be assigned to; distributeClue then sends a
         * CRMDistributeClueRequest carrying fxUserId, login and the clue ids, and success arrives
         * as a message in showDistributeSuccessful.
         */
        void getDistributePersonList(String fxUserId);
        void distributeClue(CRMDistributeClueRequest request);

        void examineClue(CRMExamineClueRequest request);
    }

    interface View extends MvpView {
        void showClueList(List<KeyuanListBean> list,int total);
        void showDistributePersonList(List<CRMDistributePersonListBean> list);

        void showDistributeSuccessful(String message);
        void showExamineSuccessful(String message);


        void onError(String message);
    }


}
