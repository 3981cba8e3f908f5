/*
 * Declares the MVP contract for commission cash-out: the Presenter submits a
 * CommissionOrderApplyRequest and loads a user's commission list by long id. The View gets
 * sections already grouped as QMUISection pairs of SectionHeader and SectionItem, a success call
 * with no payload, and a String error.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.entity.SectionHeader;
import zzb.ryd.zzbdrectrent.mine.entity.SectionItem;

public interface UserCenterMyCommissionCashSectionAndResultConstraint {
    interface Presenter extends MvpPresenter<View> {
        void commissionOrderApply(CommissionOrderApplyRequest request);

        /**
         * The user id is a long here.
         */
        void getCommissionList(long userId);
    }


    interface View extends MvpView {

        /**
         * Each section pairs one SectionHeader with its SectionItem entries.
         */
        void showgetCommissionListSucces(ArrayList<QMUISection<SectionHeader, SectionItem>> sectionList);//获取所有佣金提现信息

        /**
         * Carries no data, only the fact of success.
         */
        void showCommissionOrderApplySuccesss();//发起提现

        void showError(String error);

    }
}
