/*
 * Declares the MVP contract for a paged MyCustomerListBean list filtered by a status string. The
 * search variants add a value, and each of the four View callbacks carries page, total page count
 * and hasMore.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.MyCustomerListBean;

public class MyCustomersListContracts {
    public interface Presenter extends MvpPresenter<View> {
        void getList(String status);
        void getListMore(String status);

        /**
         * Search requests keep status first and add the value after it.
         */
        void getListSearch(String status, String value);
        void getListSearchMore(String status, String value);
    }

    public interface View extends MvpView {
        /**
         * Failures arrive as an Exception here and as a String in showError.
         */
        void onError(Exception e);
        void showList(List<MyCustomerListBean> list, int page, int totalPage, boolean hasMore);
        void showListMore(List<MyCustomerListBean> list, int page, int totalPage, boolean hasMore);

        void showListSearch(List<MyCustomerListBean> list, int page, int totalPage, boolean hasMore);
        void showListMoreSearch(List<MyCustomerListBean> list, int page, int totalPage, boolean hasMore);

        void showError(String msg);
    }
}
