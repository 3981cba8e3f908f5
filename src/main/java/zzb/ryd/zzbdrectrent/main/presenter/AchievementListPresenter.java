/*
 * Loads paged lists of customers with a fixed status, either by browsing or by searching on a name
 * or phone number, along with monthly payment amounts, transaction counts and the agent's profile,
 * and passes each result to the attached view. Every request checks connectivity first, then calls
 * a ServerApi endpoint through Retrofit on the io scheduler and handles the reply on the Android
 * main thread inside an MvpObserver. Browsing and searching keep separate page counters. The
 * public entry points set the counter to 1 or increment it before the shared request method reads
 * it, and failures step it back down. Both paths write into searchBaseData.
 */
package zzb.ryd.zzbdrectrent.main.presenter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.orhanobut.logger.Logger;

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
import zzb.ryd.zzbdrectrent.main.contract.AchevementListContracts;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.entity.AchievementNumberOfTransactionsBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * 成交客户列表逻辑类
 */
public class AchievementListPresenter extends BasePresenter<AchevementListContracts.View> implements AchevementListContracts.Presenter {
    /**
     * Page number for the browse list, starting at 1. getList resets it, getListMore raises it
     * before the request, and the no-network and error paths lower it again.
     */
    int pageIndex = 1;
    /**
     * Records per page for both browse and search requests. It is also the multiplier in the
     * more-pages test.
     */
    int pageSize = 10;
    /**
     * Records loaded so far by whichever list ran last. A first page replaces it and later pages
     * append to it, for browse and search alike.
     */
    List<KeyuanListBean> searchBaseData = new ArrayList<>();
    /**
     * Page number for search results, kept apart from pageIndex so browsing and searching page
     * independently.
     */
    int searchIndex= 1;
    public AchievementListPresenter(){

    }
    /**
     * Requests page pageIndex of the status-filtered list for the given agent ids. Callers must
     * set pageIndex first, which getList and getListMore do.
     */
    public void getListNew(String primaryAgentId, String secondaryAgentId){
        // With no network the request is skipped and any increment from getListMore is undone, so
        // the next attempt asks for the same page. Page 1 is never lowered.
        if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); if (pageIndex > 1) { pageIndex--; } }else{
            if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); }else{
                // The call runs on the io scheduler and the callbacks below run on the main
                // thread, so they may update the UI directly.
                RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                        .getStatusKeyuanList(pageIndex,pageSize,"成功客户",primaryAgentId,secondaryAgentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(),false) {
                    @Override
                    public void onNext(BaseResponse<KeyuanData> keyuanData) {
                        Logger.e(keyuanData.toString());
                        // The view may have detached while the request was in flight. In that case
                        // the response is dropped.
                        if (getView() != null) {
                            if (keyuanData.getData() != null) {
                                List<KeyuanListBean> list=keyuanData.getData().getRecords();
                                // Total record count across all pages, not the size of this page's
                                // list.
                                int size=keyuanData.getData().getTotal();
                                // The condition pageIndex*pageSize >= total marks the last page.
                                // For example, with a total of 25 and a page size of 10, page 2
                                // gives 20 < 25 so more remains, and page 3 gives 30 >= 25 so
                                // hasMore is false.
                                if(pageIndex>1){
                                    Logger.e("more");
                                    searchBaseData.addAll(list);
                                    getView().showListMore(list,size, pageSize,  pageIndex*pageSize>=size?false:true);
                                }else {
                                    Logger.e("first");
                                    // A first page discards anything accumulated before, including
                                    // earlier search results.
                                    searchBaseData = list;
                                    getView().showList(list, size, pageSize, pageIndex * pageSize >= size ? false : true);
                                }
                            } else {
                                // With no data body the view still gets a callback with a null
                                // list, zeros and hasMore false, so it can end its loading state.
                                if(pageIndex>1){
                                    getView().showListMore(null, 0, 0, false);
                                }else {
                                    getView().showList(null, 0, 0, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.e(e.toString());
                        // Reverts the getListMore increment, the same as the offline branch, so a
                        // retry requests the same page.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (getView() != null) {
                            getView().showError(e.getMessage());}

                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        // No-data replies go to showNoData instead of showError.
                        if (getView() != null) {
                            getView().showNoData(e); }
                    }
                });
            }
        }
    }

    @Override
    public void getList(String primaryAgentId, String secondaryAgentId) {
        // Restarting at page 1 makes the response replace searchBaseData instead of appending to
        // it.
        pageIndex =1;
        getListNew(primaryAgentId,  secondaryAgentId);
    }

    @Override
    public void getListMore(String primaryAgentId, String secondaryAgentId) {
             // Raised before the request. getListNew lowers it again if the request cannot be made
             // or fails.
             pageIndex++;
        getListNew(primaryAgentId,  secondaryAgentId);
    }
    @Override
    public void getListSearch(String content, String primaryAgentId, String secondaryAgentId,String queryType) {
        // A new search always restarts at page 1.
        searchIndex=1;
        String nameW=null;
        String phoneW=null;
        // Content that CommonUtil.isMobile accepts is sent as the phone parameter. Anything else
        // is sent as the name parameter. The unused parameter stays null.
        if(CommonUtil.isMobile(content)){
            phoneW=content;
        }else {
            nameW=content;
        }
        getlistSearchnew(primaryAgentId,secondaryAgentId,queryType,nameW,phoneW);
    }

    @Override
    public void getListSearchMore(String content, String primaryAgentId, String secondaryAgentId, String queryType) {
        // Continuing a search classifies the content again, so the caller must pass the same
        // content as the first search to get the following page of the same results.
        searchIndex=searchIndex+1;
        String nameW=null;
        String phoneW=null;
        if(CommonUtil.isMobile(content)){
            phoneW=content;
        }else {
            nameW=content;
        }
        getlistSearchnew(primaryAgentId,secondaryAgentId,queryType,nameW,phoneW);
    }
    /**
     * Follows the same flow as getListNew, but against the search endpoint. It pages by
     * searchIndex and reports through the search variants of the view methods.
     */
    private void getlistSearchnew(String primaryAgentId, String secondaryAgentId,String queryType,String name,String phone){
        // Offline, any increment from getListSearchMore is undone so the next attempt repeats the
        // same page.
        if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); if (searchIndex > 1) { searchIndex--; } } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getSearchAchementList(searchIndex,pageSize,"成功客户",name,phone,primaryAgentId,secondaryAgentId,queryType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(),false) {
                @Override
                public void onNext(BaseResponse<KeyuanData> keyuanData) {
                    Logger.e(keyuanData.toString());
                    if (getView() != null) {
                        if (keyuanData.getData() != null) {
                            List<KeyuanListBean> list=keyuanData.getData().getRecords();
                            int size=keyuanData.getData().getTotal();
                            if(searchIndex>1){
                                Logger.e("more");
                                searchBaseData.addAll(list);
                                // Uses the same last-page test with searchIndex. For example, a
                                // total of 12 with a page size of 10 gives hasMore true on page 1
                                // (10 < 12) and false on page 2 (20 >= 12).
                                getView().showListMoreSearch(list,size, pageSize,  searchIndex*pageSize>=size?false:true);
                            }else {
                                Logger.e("first");
                                // A first search page replaces the accumulated records, including
                                // any loaded by browsing.
                                searchBaseData = list;
                                getView().showListSearch(list, size, pageSize, searchIndex * pageSize >= size ? false : true);
                            }
                        } else {
                            if(searchIndex>1){

                                getView().showListMoreSearch(null, 0, 0, false);
                            }else {
                                getView().showListSearch(null, 0, 0, false);
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    Logger.e(e.toString());
                    // Reverts the page increment so retrying more results asks for the same search
                    // page again.
                    if (searchIndex > 1) {
                        searchIndex--;
                    }
                    if (getView() != null) {
                        getView().showError(e.getMessage());}

                }

                @Override
                public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                    if (getView() != null) {
                        getView().showNoData(e); }
                }
            });
        }
    }


    @Override
    public void getTypeList() {

    }
    /**
     * Fetches the payment amount for yearMonth under the first status label, for the client id
     * stored in preferences. A loading indicator is shown and every callback dismisses it.
     */
    @Override
    public void getCurrentMonthPaymentAmount(String yearMonth) {
        if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); }else{
            // The presenter's context must be an AppCompatActivity here, otherwise the cast throws
            // before any request is made.
            CommonUtil.showLoading((AppCompatActivity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getPaymentAmount(SharePreferenceUtil.getUClientid(),yearMonth,"待结算")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<Double>>(getConext(), getView()) {
                // Errors and no-data replies both dismiss loading and reach the view as showError
                // with the exception message.
                @Override
                public void onError(Exception e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage());}
                }

                @Override
                public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage()); }
                }

                @Override
                public void onNext(BaseResponse<Double> userCenterBean) {
                    CommonUtil.dismissLoading();
                    Logger.e(userCenterBean.toString());
                    if (getView() != null) {
                        // A null amount leaves the view untouched, although loading has already
                        // been dismissed.
                        if (userCenterBean.getData() != null) {
                            getView().showCurrentCount(userCenterBean.getData());
                        }
                    }
                }
            });
        }
    }
    /**
     * Same request as the current-month one but with the other status label, reported through
     * showHistoryCount. Here the context only needs to be an Activity.
     */
    @Override
    public void getHistoryMonthPaymentAmount(String yearMonth) {
        if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); }else{
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getPaymentAmount(SharePreferenceUtil.getUClientid(),yearMonth,"已结算")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<Double>>(getConext(), getView()) {
                @Override
                public void onError(Exception e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage());}
                }

                @Override
                public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage()); }
                }

                @Override
                public void onNext(BaseResponse<Double> userCenterBean) {
                    CommonUtil.dismissLoading();
                    Logger.e(userCenterBean.toString());
                    if (getView() != null) {
                        if (userCenterBean.getData() != null) {
                            getView().showHistoryCount(userCenterBean.getData());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches transaction counts for the stored client id and the given type, then passes a
     * non-null result to showAgentTaishuCount.
     */
    @Override
    public void getAgentTaishu(int type) {
        if (!NetUtils.isNetworkAvailable(getConext())) { CommonUtil.showToastNetError(getConext()); }else{
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getCarCount(SharePreferenceUtil.getUClientid(),type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<AchievementNumberOfTransactionsBean>>(getConext(), getView()) {
                // Failures reach the view as showError, the same as in the payment-amount
                // requests.
                @Override
                public void onError(Exception e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage());}
                }

                @Override
                public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                    CommonUtil.dismissLoading();
                    if (getView() != null) {
                        getView().showError(e.getMessage()); }
                }

                @Override
                public void onNext(BaseResponse<AchievementNumberOfTransactionsBean> userCenterBean) {
                    CommonUtil.dismissLoading();
                    Logger.e(userCenterBean.toString());
                    if (getView() != null) {
                        if (userCenterBean.getData() != null) {
                            getView().showAgentTaishuCount(userCenterBean.getData());
                        }
                    }
                }
            });
        }
    }
    /**
     * Loads the agent profile for the stored client id. It is saved to preferences and then handed
     * to the view.
     */
    @Override
    public void getUserPoxy() {
        // Connectivity is checked against the application context, while the error toast still
        // uses the view's context.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) { CommonUtil.showToastNetError(getConext()); }else{
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserCenterSec(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {
                // Failures only dismiss loading. The view gets no error callback from this
                // request.
                @Override
                public void onError(Exception e) {
                    CommonUtil.dismissLoading();
                }

                @Override
                public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                    CommonUtil.dismissLoading();
                }

                @Override
                public void onNext(BaseResponse<PoxyPersonInfo> userCenterBean) {
                    CommonUtil.dismissLoading();
                    Logger.e(userCenterBean.toString());
                    if (getView() != null) {
                        if (userCenterBean.getData() != null) {
                            // The profile is saved under the key poxyPersonInfo before onGetPoxy
                            // runs. Because this sits inside the view null check, it is saved only
                            // while a view is attached.
                            SharePreferenceUtil.setObj(getConext(),"poxyPersonInfo",userCenterBean.getData());
                            getView().onGetPoxy(userCenterBean.getData());
                        }
                    }
                }
            });
        }
    }
}
