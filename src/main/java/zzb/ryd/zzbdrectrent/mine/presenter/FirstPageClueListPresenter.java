/*
 * Loads the home page clue lists and runs two actions on a clue for a view bound through
 * BasePresenter. Every public method follows one flow: when the network check fails it only shows
 * a network-error toast and the view gets no callback; otherwise it builds a ServerApi service
 * from the RetrofitClient singleton, runs the request on the io scheduler and handles the result
 * on the Android main thread. Each subscription is tied to the view's lifecycle through
 * AutoDispose, so the view must also be a LifecycleOwner. The three list methods map a KeyuanData
 * page onto showClueList(records, total), the person list goes to showDistributePersonList, and
 * the two actions report a localized success string.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.CRMDistributeClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMTimeOutClueRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageCuleListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CRMDistributePersonListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/**
 *
 * @描述 首页：线索列表(潜客，逾期，待审核)
 */
public class FirstPageClueListPresenter extends BasePresenter<FirstPageCuleListContracts.View> implements FirstPageCuleListContracts.Presenter {
    /**
     * Requests one page of clues and hands its records and total to the view;
     * getCRMTimeOutClueList and getCRMExaminClueList repeat this exact flow against their own
     * endpoints.
     */
    @Override
    public void getCRMClueList(CRMKeyuanListRequest crmKeyuanListRequest) {
        // The check runs before any service or request is built, so when offline nothing is sent
        // and only the toast in the else branch is shown.
        if (NetUtils.isNetworkAvailable(getConext())) {
            // subscribeOn(io) keeps the HTTP call off the main thread and observeOn(mainThread)
            // makes every handler below run on the main thread, where the view may be touched. The
            // as(...) step casts getView() to LifecycleOwner, so a view that does not implement it
            // fails with ClassCastException at this point.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCRMKeyuanList(crmKeyuanListRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> ketuanData) {
                            // A null data body or a null records list both collapse to an empty
                            // list with total 0, so showClueList never receives null. For example,
                            // data with records null and total 5 is shown as an empty list with
                            // total 0.
                            if (ketuanData.getData() != null && ketuanData.getData().getRecords() != null) {
                                getView().showClueList(ketuanData.getData().getRecords(), ketuanData.getData().getTotal());
                            } else {
                                getView().showClueList(new ArrayList<>(), 0);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // The three list calls log through Logger. The person list and the two
                            // actions log through ZZBLogger.te instead.
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            // The view is null-checked only on this path before it is called.
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Same flow and null handling as getCRMClueList, but it sends a CRMTimeOutClueRequest to
     * getCRMTimeOutList.
     */
    @Override
    public void getCRMTimeOutClueList(CRMTimeOutClueRequest crmKeyuanListRequest) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCRMTimeOutList(crmKeyuanListRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> ketuanData) {
                            // A missing data body or missing records gives an empty list with
                            // total 0, as in getCRMClueList.
                            if (ketuanData.getData() != null && ketuanData.getData().getRecords() != null) {
                                getView().showClueList(ketuanData.getData().getRecords(), ketuanData.getData().getTotal());
                            } else {
                                getView().showClueList(new ArrayList<>(), 0);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Same flow as getCRMClueList, sending a CRMExamineClueListRequest to getCRMExamineClueList.
     */
    @Override
    public void getCRMExaminClueList(CRMExamineClueListRequest crmExamineClueListRequest) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCRMExamineClueList(crmExamineClueListRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> ketuanData) {
                            // A null body or null records again falls back to an empty list with
                            // total 0.
                            if (ketuanData.getData() != null && ketuanData.getData().getRecords() != null) {
                                getView().showClueList(ketuanData.getData().getRecords(), ketuanData.getData().getTotal());
                            } else {
                                getView().showClueList(new ArrayList<>(), 0);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Fetches the people for the given agentId and passes them to showDistributePersonList.
     */
    @Override
    public void getDistributePersonList(String agentId) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getDistributePersonList(agentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<CRMDistributePersonListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<CRMDistributePersonListBean>> ketuanData) {
                            // When data is null it is replaced by a new empty list, so the view
                            // never gets null here. Unlike the clue lists, no total is involved.
                            if (ketuanData.getData() != null) {
                                getView().showDistributePersonList(ketuanData.getData());
                            } else {
                                getView().showDistributePersonList(new ArrayList<CRMDistributePersonListBean>());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Sends one distribution request. The body of the reply is not read: reaching onNext alone
     * counts as success.
     */
    @Override
    public void distributeClue(CRMDistributeClueRequest crmDistributeClueRequest) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).distributeClue(crmDistributeClueRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse ketuanData) {
                            // hideDialog is called first in both onNext and onError, so it runs
                            // whether the call succeeds or fails.
                            hideDialog();
                            // The success text comes from the str_distribute_successful string
                            // resource, resolved through the presenter's context.
                            getView().showDistributeSuccessful(getConext().getString(R.string.str_distribute_successful));
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }

    /**
     * Mirrors distributeClue, sending a CRMExamineClueRequest to examineClue and reporting success
     * with the str_examine_successful string.
     */
    @Override
    public void examineClue(CRMExamineClueRequest crmExamineClueRequest) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).examineClue(crmExamineClueRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse ketuanData) {
                            // As in distributeClue, the reply body is ignored and hideDialog runs
                            // before the view is told.
                            hideDialog();
                            getView().showExamineSuccessful(getConext().getString(R.string.str_examine_successful));
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            if (getView() != null)
                                getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }
}
