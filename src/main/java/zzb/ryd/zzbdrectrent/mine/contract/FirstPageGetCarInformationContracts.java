/*
 * Contract for stepwise car selection: brands first, then a brand's series, then a series' vehicle
 * types.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;

public interface FirstPageGetCarInformationContracts {

    interface Presenter extends MvpPresenter<View>{
        //获取全部车品牌
        void getCarBrandList();
        //获取某一个品牌下的全部车系
        void getCarSystemList(String brandId);
        //获取具体车系中对应车种
        void getCarVehicleTypeList(String brandId,String seriesId);
    }

    interface View extends MvpView{
        void showAllCarBrandList(List<String> list);
        /**
         * Unlike showAllCarBrandList, the series and vehicle-type callbacks take no arguments, so
         * these two calls carry no data of their own.
         */
        void showAllCarSystemList();
        void showCarVehicleTypeList();
        void onError(String message);
    }

}
