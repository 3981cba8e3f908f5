/*
 * Declares the MVP contract for the personal page. The Presenter fetches images, a download URL,
 * user data, money, an id, gold rules and list data, all without arguments. The View receives each
 * result through its own callback: a String for the URL and money, typed beans for images, header
 * and rules, and a MultipleItem list paired with PoxyPersonInfo.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.main.MultipleItem;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.PersonalHeaderDataBean;

public interface PersonalConstraint {
    interface Presenter extends MvpPresenter<View> {
        void getAllImageUrl();

        void getApkDownUrl();

        void getUserPoxy();

        void getMoney();

        void getUserDailiId();

        void getGoldRule();//积分规则

        void getDataList();

        /**
         * Takes no arguments, like every other method of this Presenter.
         */
        void getCombineData();
    }

    interface View extends MvpView {
        void onGetDownUrl(String url);//获取安装包下载地址

        void showAllImage(List<FirstPageAllImageBean> imageList);

        void showMoney(String money);//获取金币

        void showHeader(PersonalHeaderDataBean info);

        /**
         * The item list and the PoxyPersonInfo arrive together in one call.
         */
        void showPersonList(List<MultipleItem> mList, PoxyPersonInfo info);


        void getGoldRulesSuccessful(GoldRulesBean info);//积分规则
    }
}
