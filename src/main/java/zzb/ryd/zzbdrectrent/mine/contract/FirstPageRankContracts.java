/*
 * Contract for the ranking screen: the presenter loads a ranking from a FirstPageRankRequest and a
 * banner list of strings, and the view can also be told to clear its ranking through
 * clearRankData.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageRankRequest;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageRankListBean;

public interface FirstPageRankContracts {

    interface Presenter extends MvpPresenter<View> {

        void getRankList(FirstPageRankRequest request);
        void getRankBanner();

    }

    interface View extends MvpView {
        //清空榜单数据
        void clearRankData();

        void showGetRankListSuccesful(FirstPageRankListBean bean);
        void showGetRankBannerSuccesful(List<String> list);
        void onError(String message);
    }

}
