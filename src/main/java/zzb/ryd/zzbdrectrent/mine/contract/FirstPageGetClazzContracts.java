/*
 * Contract for fetching customer status options by a baseParam string; the presenter answers with
 * a list of FirstPageClueSourceListBean in showCustomerClazzList, or with a message in onError.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;

public interface FirstPageGetClazzContracts {

    interface Presenter extends MvpPresenter<View>{
        //获取客户状态列表
        void getCustomerClazzList(String baseParam);
    }

    interface View extends MvpView{
        void showCustomerClazzList(List<FirstPageClueSourceListBean> list);
        void onError(String message);
    }

}
