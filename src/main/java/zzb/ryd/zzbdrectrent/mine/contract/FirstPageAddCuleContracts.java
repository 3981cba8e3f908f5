/*
 * Defines the add-or-edit clue screen's presenter and view: the presenter fetches option lists
 * (customer info, provinces, car brands, series and models) and submits a FirstPageAddClueRequest,
 * and each fetch has a matching show method on the view. Car lookups go brand, then series by
 * brandId, then vehicles by brandId and seriesId, so each later list needs the ids from the
 * earlier choice.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddClueRequest;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllProvinceBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageIsJumpAddFollowUpBean;

public interface FirstPageAddCuleContracts {
    interface Presenter extends MvpPresenter<View>{
        //获取客户信息列表
        void getCustomerInfomationList(String type,int login);
        /**
         * Its results come back through View.showNotSelectList.
         */
        void getNotSelectItem();
        //新增线索
        void addClue(FirstPageAddClueRequest request);
        //编辑线索
        void editClue(FirstPageAddClueRequest request);

        //获取所有省份地市
        void getAllCity();
        //获取所有车品牌
        void getCarBrandList();
        //获取所选车品牌系列
        void getCarSystemList(String brandId);
        //获取所选车系具体车款
        void getCarvehicleList(String brandId,String seriesId);
    }

    /**
     * showCustomerInfomationList takes a login int alongside the list, like the one passed to
     * getCustomerInfomationList.
     */
    interface View extends MvpView{
        //初始化获取客户信息列表
        void showCustomerInfomationList(List<FirstPageClueSourceListBean> list,int login);
        void showNotSelectList(List<FirstPageClueSourceListBean> list);
        //新增线索成功
        void addClueSuccesful(FirstPageIsJumpAddFollowUpBean bean);
        void addClueError(String message);

        //展示所有省份地市
        void showAllCity(List<FirstPageAllProvinceBean> list);
        //展示所有车品牌
        void showAllCarBrandList(List<String> list);
        void showAllCarSystemList(List<String> list);
        //展示所有车系车款
        void showAllCarVehicleList(List<String> list);

        void onError(String message);
    }
}
