/*
 * Loads four sets of data for a first-page board: task-management clue counts, daily-task clue
 * counts, a message list and statistics. Every method follows the same path. It checks the network
 * first and only shows a toast when the device is offline. Otherwise it runs a ServerApi call on
 * the io scheduler, delivers the result on the Android main thread, ties the subscription to the
 * view's lifecycle through AutoDispose, and hands the outcome to one of the view's callbacks. The
 * presenter keeps no state of its own beyond the view it reaches through BasePresenter.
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
import zzb.ryd.zzbdrectrent.mine.Request.FirstKanBanClueNumberRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageKanBanCuleNumbersContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageMessageQueenBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageStatisBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstpageKanBanClueNumberBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class FirstPageKanBanClueNumberPresenter extends BasePresenter<FirstPageKanBanCuleNumbersContracts.View> implements FirstPageKanBanCuleNumbersContracts.Presenter {


    /**
     * 任务管理 大屏
     *
     * @param request
     */
    @Override
    public void getTaskManageKanBanClueNumber(FirstKanBanClueNumberRequest request) {
        // When offline, nothing is subscribed and no view callback runs; the toast is the only
        // feedback, so the view must not wait for a result.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The cast of getView() to LifecycleOwner needs the view to implement it, or the call
            // throws ClassCastException. Once cast, AutoDispose drops the subscription when that
            // lifecycle ends, so late responses do not reach a view that is gone.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getManagerKanBanClueNumber(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstpageKanBanClueNumberBean>>(getConext(), getView(), true) {


                        @Override
                        public void onNext(BaseResponse<FirstpageKanBanClueNumberBean> keyuanData) {
                            // Each callback calls hideDialog first, so the dialog closes whichever
                            // way the request ends.
                            hideDialog();
                            // The data is passed on unchecked and may be null, so
                            // showTaskManageKanBanClueNumber must accept null.
                            getView().showTaskManageKanBanClueNumber(keyuanData.getData());

                        }


                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            // The error is logged before it is forwarded. e.getMessage() can be
                            // null, and the view gets it as is.
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        // The no-data case has its own callback, so the view can show an empty
                        // state instead of an error.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });
        }
    }


    /**
     * 每日任务 大屏
     *
     * @param request
     */

    @Override
    public void getEveryDayTaskKanBanClueNumber(FirstKanBanClueNumberRequest request) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // Same flow as getTaskManageKanBanClueNumber, but it calls getSalesKanBanClueNumber
            // and reports through showEveryDayTaskKanBanClueNumber. Both return
            // FirstpageKanBanClueNumberBean with the same request type.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getSalesKanBanClueNumber(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstpageKanBanClueNumberBean>>(getConext(), getView(), true) {


                        @Override
                        public void onNext(BaseResponse<FirstpageKanBanClueNumberBean> keyuanData) {
                            hideDialog();
                            // No null check on the data here either; the view receives whatever
                            // getData returns.
                            getView().showEveryDayTaskKanBanClueNumber(keyuanData.getData());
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
                            getView().showNoData(e);
                        }
                    });
        }
    }


    /**
     * 消息通知 列表
     */

    @Override
    public void getMessageQueen(String fxUserId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // Only fxUserId is sent; the list comes back wrapped in BaseResponse.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getMessageQueenList(fxUserId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageMessageQueenBean>>>(getConext(), getView(), true) {


                        @Override
                        public void onNext(BaseResponse<List<FirstPageMessageQueenBean>> keyuanData) {
                            hideDialog();
                            // A null list is replaced with an empty ArrayList, so
                            // showMessageQueenList never gets null from this path and can clear
                            // its display on an empty result.
                            if (keyuanData.getData() != null) {
                                getView().showMessageQueenList(keyuanData.getData());
                            } else {
                                getView().showMessageQueenList(new ArrayList<>());
                            }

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
                            getView().showNoData(e);
                        }
                    });
        }
    }

    /**
     *  拉统计数据
     * @param fxUserId
     * @param type
     */
    @Override
    public void getStatisticsData(String fxUserId, String type) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // fxUserId and type are passed to getCustomerStatistics unchanged; this code does not
            // check either one.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getCustomerStatistics(fxUserId,type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstPageStatisBean>>(getConext(), getView(), true) {


                        @Override
                        public void onNext(BaseResponse<FirstPageStatisBean> keyuanData) {
                            hideDialog();
                            // Unlike the message list, the statistics bean is forwarded without a
                            // null check.
                            getView().showStatis(keyuanData.getData());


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
                            // As in the other three methods, no-data goes to showNoData rather
                            // than onError.
                            getView().showNoData(e);
                        }
                    });
        }

    }
}
