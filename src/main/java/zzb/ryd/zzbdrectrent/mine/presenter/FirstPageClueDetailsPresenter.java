/*
 * Loads the detail record for one entry: getClueDetails checks connectivity, requests
 * getCRMClueDetails with the given type and id on the io scheduler, and delivers the single detail
 * bean to the view on the main thread. The subscription is bound through AutoDispose to the view's
 * lifecycle. Each callback hides the dialog before reporting data, an error message or a no-data
 * condition.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageCuleListDetailsContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/**
 * Declares no fields of its own; getClueDetails is its only method.
 */
public class FirstPageClueDetailsPresenter extends BasePresenter<FirstPageCuleListDetailsContracts.View> implements FirstPageCuleListDetailsContracts.Presenter {


    @Override
    public void getClueDetails(int type, long id) {

        // When offline, only a network-error toast is shown and the view gets none of its
        // callbacks.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCRMClueDetails(type, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstPageCuleListDetailsBean>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<FirstPageCuleListDetailsBean> keyuanData) {
                            hideDialog();
                            // The payload is passed as is, so a response without data reaches
                            // showClueDetails as null.
                            getView().showClueDetails(keyuanData.getData());


                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            // Only this callback checks for a detached view; onNext and onError
                            // call getView() directly.
                            if (getView() != null) {
                                getView().showNoData(e);

                            }
                        }
                    });

        }

    }
}
