/*
 * Declares the MVP contract for a paged MyZxingBean list: the caller passes the page number in,
 * and the View gets the first or more page with page, total page count and hasMore.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.MyZxingBean;

public class MsyZxingListContracts {
    public interface Presenter extends MvpPresenter<View> {
        /**
         * The page number comes from the caller, unlike most list contracts here.
         */
        void getZxingList(int page);
        void getZxingListMore(int page);
    }

    public interface View extends MvpView {
        void onError(Exception e);
        void showZxingMore(List<MyZxingBean> list, int page, int totalPage, boolean hasMore);
        void showZxingList(List<MyZxingBean> list, int page, int totalPage, boolean hasMore);
        void showError(String msg);//错误消息
    }
}
