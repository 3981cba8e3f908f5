/*
 * Fetches paged customer lists from the server and gives each page to the view, which either
 * replaces its list or appends the page. getList and getListMore set the shared pageIndex and
 * choose between the unfiltered request and the status-filtered one. getListSearch and
 * getListSearchMore drive searchIndex the same way for searches, and getCRMList pages through a
 * request object built by the caller. Network calls run on the IO scheduler, report on the main
 * thread and are tied to the view's lifecycle through AutoDispose. When a later page cannot be
 * loaded because the device is offline or the call fails, the counter steps back so the next call
 * asks for that page again.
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
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.contract.KeyuanListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/**
 * Every network call casts the view to LifecycleOwner, so the view must implement that interface,
 * or the cast throws before anything is subscribed.
 */
public class KeyuanListPresenter extends BasePresenter<KeyuanListContracts.View> implements KeyuanListContracts.Presenter {
    /**
     * 1-based page for both the unfiltered and the status-filtered lists, which share it, so a
     * change of filter must go through getList, which resets it to 1.
     */
    int pageIndex=1;
    /**
     * 1-based page for search results, kept apart from pageIndex so that paging a search leaves
     * the normal list's position alone.
     */
    int searchIndex = 1;
    /**
     * Rows per request for every paged call; each hasMore test also multiplies the page number by
     * it.
     */
    int pageSize=10;
    /**
     * Requests page pageIndex of the unfiltered list; callers set the index first, getList to 1
     * and getListMore one higher than before.
     */
    public void getKeyuanListNew(String primaryAgentId,String secondaryAgentId,String queryType){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            // Offline: undoes getListMore's increment so the same page is requested next time;
            // page 1 is left as is, so the index never drops to 0.
            if (pageIndex>1) pageIndex-=1;
            CommonUtil.showToastNetError(getConext());
        } else {
            // subscribeOn keeps the request off the main thread, observeOn lets the callbacks
            // touch the view, and the AutoDispose step ends the subscription with the view's
            // lifecycle scope so late results are not delivered to a finished screen.
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getKeyuanList(pageIndex,pageSize,null,null,primaryAgentId, secondaryAgentId,queryType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            // Both the data object and its records must be present; otherwise the
                            // view gets an empty list with total 0 and no further pages.
                            if (keyuanData.getData()!=null && keyuanData.getData().getRecords()!=null){
                                List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                // Total number of matching rows on the server, not the length of
                                // this page.
                                int size = keyuanData.getData().getTotal();
                                // Page 1 replaces the view's list as a refresh, and any later page
                                // is appended.
                                if (pageIndex>1) {
                                    Logger.e("more");
                                    // hasMore compares the rows covered so far with the total:
                                    // page 3 at 10 rows covers 30, so a total of 35 gives true and
                                    // a total of 25 gives false.
                                    getView().showListMore(list, size,
                                            pageSize,
                                            pageIndex * pageSize < size);
                                }else {
                                    //刷新成功
                                    Logger.e("first");
                                    getView().showList(list, size,
                                            pageSize,
                                            pageIndex * pageSize < size);
                                }
                            }else {
                                // An empty result still goes to the callback for the current mode,
                                // so a refresh clears the list while a load-more just stops
                                // paging.
                                if (pageIndex>1) {
                                    getView().showListMore(new ArrayList<>(),0, 0, false);
                                }else {
                                    //刷新成功
                                    getView().showList(new ArrayList<>(), 0, 0, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Same rollback as in the offline case, so a failed load-more is
                            // retried at the same page.
                            if (pageIndex>1) pageIndex-=1;
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });
        }
    }

    /**
     * Pages exactly like getKeyuanListNew but filters by status; queryType is not sent on this
     * path.
     */
    public void getStatusKeyuanListNew(String status,String primaryAgentId,String secondaryAgentId){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            // Rolls back getListMore's increment when offline, as the unfiltered list does.
            if (pageIndex>1) pageIndex-=1;
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getStatusKeyuanList(pageIndex,pageSize,status,primaryAgentId,secondaryAgentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            // Only the data object is checked here; its records list is passed to
                            // the view as returned.
                            if (keyuanData.getData()!=null){
                                List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                int size = keyuanData.getData().getTotal();
                                if (pageIndex>1) {
                                    Logger.e("more");
                                    // Same rows-covered test as the unfiltered list: page 2 of 10
                                    // rows against a total of 20 gives false.
                                    getView().showListMore(list, size,
                                            pageSize,
                                            pageIndex * pageSize < size);
                                }else {
                                    //刷新成功
                                    Logger.e("first");
                                    getView().showList(list, size,
                                            pageSize,
                                            pageIndex * pageSize < size);
                                }
                            }else {
                                if (pageIndex>1) {
                                    getView().showListMore(new ArrayList<>(),0, 0, false);
                                }else {
                                    //刷新成功
                                    getView().showList(new ArrayList<>(), 0, 0, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Steps back a failed later page so the next load-more requests it
                            // again.
                            if (pageIndex>1) pageIndex-=1;
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });
        }
    }

    /**
     * Starts a fresh load at page 1; the status "全部" selects the unfiltered request and any other
     * value selects the status-filtered one.
     */
    @Override
    public void getList(String status,String primaryAgentId,String secondaryAgentId,String queryType) {
        pageIndex=1;
        // With the constant on the left, a null status does not throw and goes to the
        // status-filtered request.
        if ("全部".equals(status)) {
            getKeyuanListNew(primaryAgentId, secondaryAgentId,queryType);
        }else {
            getStatusKeyuanListNew(status,primaryAgentId,secondaryAgentId);
        }
    }

    @Override
    public void getListMore(String status,String primaryAgentId,String secondaryAgentId,String queryType) {
        // Advances the page before the request; the fetch methods step it back if the device is
        // offline or the call fails.
        pageIndex+=1;
        if ("全部".equals(status)) {
            getKeyuanListNew(primaryAgentId, secondaryAgentId,queryType);
        }else {
            getStatusKeyuanListNew(status,primaryAgentId,secondaryAgentId);
        }

    }

    /**
     * Pages through a request built by the caller; pageIndex is neither read nor changed here, so
     * there is nothing to roll back when a call fails.
     */
    @Override
    public void getCRMList(boolean isRefesh, CRMKeyuanListRequest request) {
        // Offline only shows a toast, because this path keeps no page state.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getCRMKeyuanList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            // The isRefesh flag chooses between replacing and appending, both for
                            // data and for the empty case further down.
                            if (keyuanData.getData()!=null){
                                List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                int size = keyuanData.getData().getTotal();
                                // Refresh versus append comes from the caller's flag, not from a
                                // page counter. hasMore is computed from the request's page.
                                if (!isRefesh) {
                                    Logger.e("more");
                                    getView().showListMore(list, size,
                                            pageSize,
                                            request.getCurrent() * pageSize < size);
                                }else {
                                    //刷新成功
                                    Logger.e("first");
                                    getView().showList(list, size,
                                            pageSize,
                                            request.getCurrent() * pageSize < size);
                                }
                            }else {
                                if (!isRefesh) {
                                    getView().showListMore(new ArrayList<>(),0, 0, false);
                                }else {
                                    //刷新成功
                                    getView().showList(new ArrayList<>(), 0, 0, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Failures go straight to the view; the caller's request keeps
                            // whatever page it already holds.
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });
        }
    }

    /**
     * Resets search paging to page 1 and sends the input as a phone number or as a name.
     */
    @Override
    public void getListSearch(String searchContent,String primaryAgentId,String secondaryAgentId,String queryType,String status) {
        //刷新将index变成1
        searchIndex=1;
        //简单区分是否是手机号
        String name=null,phone=null;
        // Input that CommonUtil.isMobile accepts goes out as phone and anything else as name; the
        // other field stays null, so each search filters on one field only.
        if (CommonUtil.isMobile(searchContent)){//手机号
            phone=searchContent;
        }else {
            name=searchContent;
        }
        // Status is passed through unchanged, and getlistSearchNew turns "全部" into no stage
        // filter.
        getlistSearchNew(primaryAgentId,secondaryAgentId,queryType,name,phone,status);
    }

    private void getlistSearchnew(String primaryAgentId,String secondaryAgentId,String queryType,String name,String phone){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getSearchKeyuanList(searchIndex,pageSize,name,phone,
                            primaryAgentId,secondaryAgentId,queryType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            if (keyuanData.getData()!=null){
                                List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                int size = keyuanData.getData().getTotal();
                                if (searchIndex>1) {
                                    Logger.e("more");
                                    getView().showListMoreSearch(list, size,
                                            pageSize,
                                            searchIndex * pageSize < size);
                                }else {
                                    //刷新成功
                                    Logger.e("first");
                                    getView().showListSearch(list, size,
                                            pageSize,
                                            searchIndex * pageSize < size);
                                }
                            }else {
                                if (searchIndex>1) {
                                    getView().showListMoreSearch(new ArrayList<>(),0, 0, false);
                                }else {
                                    //刷新成功
                                    getView().showListSearch(new ArrayList<>(), 0, 0, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                            if ( getView()!=null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if ( getView()!=null) {
                                getView().showNoData(e);
                            }
                        }
                    });
        }
    }

    /**
     * Serves both first-page and next-page searches; searchIndex decides which view callbacks
     * receive the result.
     */
    private void getlistSearchNew(String primaryAgentId,String secondaryAgentId,String queryType,String name,String phone,String status){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            // Offline: undoes getListSearchMore's increment, and never goes below page 1.
            if (searchIndex>1) searchIndex-=1;
            CommonUtil.showToastNetError(getConext());
        } else {
            // "全部" means no stage filter and becomes null; any other status is sent as the stage.
            String stringStage="全部".equals(status)?null:status;
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getSearchAchementList(searchIndex,pageSize,stringStage,name,phone,
                            primaryAgentId,secondaryAgentId,queryType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            // Only the data object is checked; the records list is passed on as
                            // returned.
                            if (keyuanData.getData()!=null){
                                List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                int size = keyuanData.getData().getTotal();
                                // Page 1 of a search goes to showListSearch and later pages to
                                // showListMoreSearch, which keeps search results apart from the
                                // normal list callbacks.
                                if (searchIndex>1) {
                                    Logger.e("more");
                                    // hasMore uses searchIndex: page 2 of 10 rows against a total
                                    // of 15 covers 20, so it gives false and paging stops.
                                    getView().showListMoreSearch(list, size,
                                            pageSize,
                                            searchIndex * pageSize < size);
                                }else {
                                    //刷新成功
                                    Logger.e("first");
                                    getView().showListSearch(list, size,
                                            pageSize,
                                            searchIndex * pageSize < size);
                                }
                            }else {
                                if (searchIndex>1) {
                                    getView().showListMoreSearch(new ArrayList<>(),0, 0, false);
                                }else {
                                    //刷新成功
                                    getView().showListSearch(new ArrayList<>(), 0, 0, false);
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            ZZBLogger.te(e);
                            // Rolls back a failed later search page after logging it, so the next
                            // load-more retries that page.
                            if (searchIndex>1) searchIndex-=1;
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });
        }
    }

    /**
     * Advances searchIndex before building the query again; the new content is searched from that
     * page on, so callers pass the text of the first search to continue the same results.
     */
    @Override
    public void getListSearchMore(String searchContent,String primaryAgentId,String secondaryAgentId,String queryType,String status) {
        searchIndex+=1;
        String name=null,phone=null;
        if (CommonUtil.isMobile(searchContent)){//手机号
            phone=searchContent;
        }else {
            name=searchContent;
        }
        getlistSearchNew(primaryAgentId,secondaryAgentId,queryType,name,phone,status);
    }

    /**
     * Builds the type options locally, with codes -1 and 1 to 6 and their labels, and gives them
     * to the view at once, with no network call and no paging state.
     */
    @Override
    public void getTypeList() {
        List<UserTypeBean> typeBeanList = new ArrayList<>();
        typeBeanList.add(new UserTypeBean(-1,"失败客户"));
        typeBeanList.add(new UserTypeBean(1,"新客户"));
        typeBeanList.add(new UserTypeBean(2,"到店客户"));
        typeBeanList.add(new UserTypeBean(3,"跟踪客户"));
        typeBeanList.add(new UserTypeBean(4,"签约客户"));
        typeBeanList.add(new UserTypeBean(5,"进件客户"));
        typeBeanList.add(new UserTypeBean(6,"成功客户"));
        getView().showType(typeBeanList);
    }

    /**
     * Loads the clue source list in a single request with no paging, after the same offline check
     * as the list calls.
     */
    @Override
    public void getClueSourceList() {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getClueSourceList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getView()))))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(),getView(),false) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {
                            Logger.e(keyuanData.toString());
                            // The data list is given to the view as returned, without a null
                            // check.
                            getView().showSourceList(keyuanData.getData());
                        }

                        // Errors are only logged, and the view gets no callback for a failed load.
                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                        }

                        // A no-data result is ignored, so the view keeps whatever source list it
                        // already shows.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        }
                    });
        }
    }
}
