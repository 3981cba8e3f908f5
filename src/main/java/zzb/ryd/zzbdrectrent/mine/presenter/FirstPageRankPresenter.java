/*
 * Fetches the ranking banner strings and the ranking list for the first page. Both methods check
 * the network first and stop at a toast when offline. Otherwise they run the ServerApi call on the
 * io scheduler, observe on the main thread, bind the subscription to the view's lifecycle with
 * AutoDispose, and route success, error and no-data to view callbacks. The two calls are
 * independent and can be made in any order.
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
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageRankRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageRankContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageRankListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class FirstPageRankPresenter extends BasePresenter<FirstPageRankContracts.View> implements FirstPageRankContracts.Presenter {


    @Override
    public void getRankBanner() {
        // With no network, only the toast appears and neither view callback runs.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The view must implement LifecycleOwner for the cast in the AutoDispose step.
            // Otherwise the call throws before the request is made.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getRankBannerList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {

                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            hideDialog();
                            // A null banner list becomes an empty list, so
                            // showGetRankBannerSuccesful always gets a non-null List<String> on
                            // success.
                            if (keyuanData.getData() == null) {
                                getView().showGetRankBannerSuccesful(new ArrayList<>());
                            } else {
                                getView().showGetRankBannerSuccesful(keyuanData.getData());
                            }

                        }


                        @Override
                        public void onError(Exception e) {
                            // Here the error is logged before the dialog is hidden; the order
                            // makes no difference to the view, which still gets e.getMessage(),
                            // possibly null.
                            ZZBLogger.te(e);
                            hideDialog();
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });
        }
    }

    @Override
    public void getRankList(FirstPageRankRequest request) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The rank list passes false as the third MvpObserver argument, where getRankBanner
            // passes true. The flag is passed through unchanged to MvpObserver.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getRankList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstPageRankListBean>>(getConext(), getView(), false) {


                        @Override
                        public void onNext(BaseResponse<FirstPageRankListBean> keyuanData) {
                            hideDialog();
                            // The ranking bean is forwarded unchecked, so the view must handle a
                            // null value.
                            getView().showGetRankListSuccesful(keyuanData.getData());

                        }


                        @Override
                        public void onError(Exception e) {
                            ZZBLogger.te(e);
                            hideDialog();
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                            // After the no-data notice, clearRankData is called so rankings from
                            // an earlier request are not left on screen beside the empty state.
                            getView().clearRankData();

                        }
                    });
        }
    }


}
