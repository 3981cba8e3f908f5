package zzb.ryd.zzbdrectrent.mine.contract;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.entity.CommissionListBean;

public interface UserCenterMyCommissionCashWithDrawalConstraint {
    interface Presenter extends MvpPresenter<View> {
        void commissionOrderApply(CommissionOrderApplyRequest request);

        /**
         * isRefresh appears both here and in showSucces, and pageNum, pageSize, state and order are
         * sent on every call.
         */
        void getCommissionList(boolean isRefresh, int pageNum, int pageSize, String state, String order, long userId);
    }


    interface View extends MvpView {

        /**
         * The whole CommissionListBean is handed over, not just its list.
         */
        void showSucces(boolean isRefresh, CommissionListBean bean);//获取所有佣金提现信息

        void showCommissionOrderApplySuccesss();//发起提现

        void showError(String error);

    }
}
