/*
 * Declares the view and presenter pair for an achievement list screen; the presenter is typed to
 * this View, so its results come back through the View methods. Lists load in four forms: first
 * page and more pages, each either plain or filtered by owner name and mobile. Every list callback
 * carries the page, the total page count and whether a next page exists. Other calls fetch current
 * and historical monthly payment amounts, the user's proxy info, a type list and an agent count.
 */
package zzb.ryd.zzbdrectrent.main.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.AchievementNumberOfTransactionsBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;

public class AchevementListContracts {
    public interface  View extends MvpView{
        void showList(List<KeyuanListBean> listBeans,int page,int totalPage,boolean hasNext);
        void showListMore(List<KeyuanListBean> listBeans,int page,int totalPage,boolean hasNext);
        void showListSearch(List<KeyuanListBean> listBeans,int page,int totalPage,boolean hasNext);
        void showListMoreSearch(List<KeyuanListBean> listBeans, int page, int totalPage, boolean hasNext);

        void showError(String errMsg);
        /**
         * Both amount callbacks take a boxed Double, which can be null.
         */
        void showCurrentCount(Double result);
        void showHistoryCount(Double result);
        void onError(Exception e);
        void onGetPoxy(PoxyPersonInfo info);
        void showType(List<UserTypeBean> typeListList);
        void showAgentTaishuCount(AchievementNumberOfTransactionsBean result);
    }
    public interface Presenter extends MvpPresenter<View>{
        void getList(String dateTimeQuantum ,String userId);
        void getListMore(String dateTimeQuantum, String userId);
        void getListSearch(String dateTimeQuantum, String ownerName,String mobile,String userId);
        void getListSearchMore(String dateTimeQuantum, String ownerName,String mobile,String userId);
        void getCurrentMonthPaymentAmount(String userId);
        void getHistoryMonthPaymentAmount(String userId);
        void getUserPoxy();
        void getTypeList();

        /**
         * Takes the user id as an int, while the other presenter calls take it as a String.
         */
        void getAgentTaishu(int userId);
    }
}
