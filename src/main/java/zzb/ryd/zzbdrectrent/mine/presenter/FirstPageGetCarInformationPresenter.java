/*
 * Loads car choice lists for a view: all brands, the series for one brand, and the vehicle types
 * for a brand and series pair. Each method checks connectivity first and, when offline, only shows
 * a toast. Otherwise it calls ServerApi on the io scheduler, handles the reply on the main thread,
 * and disposes of the subscription with the view's lifecycle through AutoDispose. All three
 * observers pass true, and every handler, onNoDataError included, calls hideDialog before touching
 * the view. All three levels of results reach the view through the same showAllCarBrandList
 * callback.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageGetCarInformationContracts;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/****
 * 1.车辆信息
 */
public class FirstPageGetCarInformationPresenter extends BasePresenter<FirstPageGetCarInformationContracts.View> implements FirstPageGetCarInformationContracts.Presenter {
    /**
     * Requests every brand name with no parameter.
     */
    @Override
    public void getCarBrandList() {
        if(NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarBrand()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> listBaseResponse) {
                            // hideDialog runs before the data is checked, so it is called even
                            // when the list is empty.
                            hideDialog();
                            // A null data body is replaced by an empty list, so the view always
                            // gets a non-null list from this method.
                            if (listBaseResponse.getData() != null) {
                                getView().showAllCarBrandList(listBaseResponse.getData());
                            }else
                                getView().showAllCarBrandList(new ArrayList<String>());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            hideDialog();
                            getView().showNoData(noDataExcepttion);
                        }
                    });
        }else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Requests the series list for carBrand; the brand value is passed to getAllCarSystem
     * unchanged.
     */
    @Override
    public void getCarSystemList(String carBrand) {
        if(NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarSystem(carBrand)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> listBaseResponse) {
                            hideDialog();
                            // getData() is forwarded as is, without the empty-list substitution
                            // used in getCarBrandList, so a null body reaches the view as null.
                            getView().showAllCarBrandList(listBaseResponse.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            hideDialog();
                            getView().showNoData(noDataExcepttion);
                        }
                    });
        }else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Requests vehicle types for a brand and series pair, in that argument order, from
     * getAllCarVehicle.
     */
    @Override
    public void getCarVehicleTypeList(String carBrand, String carSeries) {
        if(NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarVehicle(carBrand,carSeries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> listBaseResponse) {
                            hideDialog();
                            // Like the series list, the data goes to showAllCarBrandList
                            // unchanged, with no null substitution.
                            getView().showAllCarBrandList(listBaseResponse.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            hideDialog();
                            getView().showNoData(noDataExcepttion);
                        }
                    });
        }else
            CommonUtil.showToastNetError(getConext());
    }
}
