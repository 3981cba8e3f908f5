/*
 * Declares the MVP contract for the user's money page. The Presenter loads info by int user id and
 * submits a CostRechargeRequest, and the View gets a MyGoldInfoBean on success or a String on
 * failure for each.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.CostRechargeRequest;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;

public interface UserCenterMyMoneyConstraint {
    interface Presenter extends MvpPresenter<View> {
        /**
         * The user id is an int here, unlike the long ids in the commission contracts.
         */
        void getMyMoneyInfo(int userId);

        void countRecharge(CostRechargeRequest request);
    }


    interface View extends MvpView {
        void showMyMoneySuccessResult(MyGoldInfoBean resultInfo);
        void showMyMoneyFailedResult(String msg);

        /**
         * A recharge success returns the same MyGoldInfoBean type as the info load.
         */
        void showRechargeSuccessResult(MyGoldInfoBean resultInfo);
        void showRechargeFailedResult(String msg);

        void onError(String error);

    }
}
