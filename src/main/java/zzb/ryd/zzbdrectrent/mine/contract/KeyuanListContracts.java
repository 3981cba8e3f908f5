/*
 * Defines the MVP contract for a paged, filterable list of KeyuanListBean records, plus lookups
 * for clue sources and customer types. The Presenter has a first-page and a more variant of both a
 * plain and a search query, all filtered by the same four strings, with the search variants adding
 * a value. The View mirrors these with four list callbacks, each carrying the page, the total page
 * count and a hasMore flag.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;

public class KeyuanListContracts {
    public interface Presenter extends MvpPresenter<View> {
        /**
         * The four filter strings keep the same order, leaved, status, gender, key, in all four
         * list requests, so callers must pass them in that order.
         */
        void getList(String leaved, String status, String gender, String key);
        void getListMore(String leaved, String status, String gender, String key);

        void getListSearch(String leaved, String status, String gender, String key, String value);
        void getListSearchMore(String leaved, String status, String gender, String key, String value);

        /**
         * Unlike the other list requests, this takes a CRMKeyuanListRequest and an isSearch flag
         * instead of separate filter strings.
         */
        void getCRMList(boolean isSearch, CRMKeyuanListRequest request);

        void getClueSourceList();//首页线索来源列表
        void getTypeList();//客户类型
    }

    public interface View extends MvpView {
        /**
         * Failures come as an Exception here, while showError takes a String message.
         */
        void onError(Exception e);
        /**
         * Every list callback reports page and totalPage together with hasMore.
         */
        void showList(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);
        void showListMore(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);

        void showListSearch(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);
        void showListMoreSearch(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);


        void showSourceList(List<FirstPageClueSourceListBean> list);//来源列表
        void showType(List<UserTypeBean> list);

        void showError(String msg);
    }
}
