/*
 * Declares the MVP contract for a user detail screen. The Presenter loads lists, customer and
 * Keyuan details, Yeji details and marks Keyuan items read. The View gets a count, String read
 * results and errors, and an overloaded showDetail that either includes PoxyPersonInfo or not.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;

public interface UserDetailConstraint {

    interface Presenter extends MvpPresenter<View> {
        void getDataList();


        void getCustomerDetail(int userId);
        void getCustomerKeyuanDetail();
        /**
         * isCustomer chooses how the given user id is treated.
         */
        void getKeyuanDetail(int userId, boolean isCustomer);

        /**
         * Takes an int item id, not a user id.
         */
        void setKeyuanReaded(int id);

        void getYejiDetail(int id);
    }

    interface View extends MvpView {
        void showError(String error);

        void showCustomersListCount(int count);
        void showDoReadTagResult(String error);//标记已读
        void showDoReadTagResultError(String error);//标记已读
        /**
         * This overload also carries PoxyPersonInfo; the one below takes the list alone.
         */
        void showDetail(List<UserDetailBean> mList, PoxyPersonInfo info);
        void showDetail(List<UserDetailBean> list);//获取用户基本信息，发展情况，客户统计
    }
}
