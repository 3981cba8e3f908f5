/*
 * Presents a promotion message list and the actions on its items to a view. It fetches pages of
 * promotion records for the logged-in client, and it sends delete, mark-read, share-recorded,
 * gold-claim and share-picture requests. Every network method first checks connectivity; when
 * offline it only shows a toast. Otherwise it builds a Retrofit call that runs on the io
 * scheduler, delivers on the main thread and is disposed with the view's lifecycle, so the view
 * must also be a LifecycleOwner or the cast throws. Paging state lives in pageIndex:
 * getMsgSpreadList resets it and getMsgSpreadListMore advances it, then getSpreadListNew reads it
 * and its callbacks compare against it. The update list is answered locally without any request.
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
import zzb.ryd.zzbdrectrent.mine.contract.MsggSpreadListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SetReadRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ShareSuccessRequest;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class MsgSpreadListPresenter extends BasePresenter<MsggSpreadListContracts.View> implements MsggSpreadListContracts.Presenter{

    /**
     * One-based page number of the promotion list, shared between getSpreadListNew and its
     * callbacks. It is rolled back when a load-more cannot complete, so the next load-more asks
     * for the same page again.
     */
    int pageIndex = 1;
    int pageIndexUpdate = 1;
    /**
     * Rows requested per page; it is also used with the server's total to decide whether more
     * pages remain.
     */
    int pageSize = 10;



    /**
     * Requests the page currently held in pageIndex, so callers set pageIndex first; type is
     * passed to the server unchanged.
     */
    public void getSpreadListNew(String type){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            // Offline: undo the increment made by getMsgSpreadListMore so a later scroll retries
            // the same page; page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else {
            // Captured so the callbacks can tell whether this response still matches the page the
            // user is on.
            final int requestPage = pageIndex;
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getMsgSpreadListByType(pageIndex,pageSize,SharePreferenceUtil.getUClientid(),type)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<SpreadListBean>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<SpreadListBean> data) {
                            // Drops a stale response. For example, a load-more sends page 3, then
                            // the user refreshes and pageIndex becomes 1; when page 3 arrives,
                            // requestPage 3 is not 1, so it neither replaces nor appends to the
                            // refreshed list.
                            if (requestPage != pageIndex) {
                                return;
                            }
                            if(data.getData() != null){
                                List<SpreadListBean.RecordsBean> list = data.getData().getRecords();
                                // Total number of records across all pages, not the length of this
                                // page.
                                int size = data.getData().getTotal();
                                // pageIndex still matches the page of this request, so it
                                // decides whether the rows replace the list or are appended.
                                if (pageIndex > 1) {
                                    Logger.e("more");
                                    // Has-more flag is pageIndex * pageSize < total: with total
                                    // 25, page 2 gives 20 < 25, true, and page 3 gives 30 < 25,
                                    // false.
                                    getView().showMsgSpreadMore(list, list.size(),size,pageIndex * pageSize < size ? true : false);
                                } else {
                                    Logger.e("first");
                                    getView().showMsgSpreadList(list, list.size(),size,pageIndex * pageSize < size ? true : false);
                                }
                            }else{
                                // No data object: report an empty result with no further pages,
                                // choosing append or replace the same way as above.
                                if(pageIndex > 1){
                                    getView().showMsgSpreadMore(null, 0, 0,false);
                                }else{
                                    getView().showMsgSpreadList(null, 0, 0,false);
                                }
                            }

                        }

                        @Override
                        public void onError(Exception e) {
                            // Roll back only when the failed request is still the current page and
                            // beyond the first. If a refresh already reset pageIndex to 1,
                            // decrementing would corrupt the newer request's page. For example,
                            // failed page 2 with pageIndex 2 becomes 1, while failed page 2 after
                            // a refresh leaves 1 untouched.
                            if (requestPage > 1 && requestPage == pageIndex) {
                                pageIndex--;
                            }
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            // Passed straight to the view; unlike onError, the page number is not
                            // rolled back here.
                            getView().showNoData(e);
                        }

                    });
        }

    }

    /**
     * Builds the update list locally: online, the view receives a new empty list with the counts
     * 10 and 1 and no further pages; offline, only the toast is shown.
     */
    public void getUpdateListNew(){
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else{
            List<MsgSpreadListBean> mDatas = new ArrayList<>();
            getView().showMsgUpdateList(mDatas,10,1,false);
        }
    }



    /**
     * Refresh: always restart from the first page, then load it.
     */
    @Override
    public void getMsgSpreadList(String type) {
        pageIndex = 1;
        getSpreadListNew(type);
    }

    /**
     * Load more: advance before loading; getSpreadListNew undoes this on no network or on an error
     * for the current page.
     */
    @Override
    public void getMsgSpreadListMore(String type) {
        pageIndex++;
        getSpreadListNew(type);
    }

    /**
     * Resets update paging and shows the locally built update list.
     */
    @Override
    public void getMsgUpdateList(int type) {
        pageIndexUpdate = 1;
        getUpdateListNew();
    }

    /**
     * Advances update paging, then shows the same locally built list as a refresh.
     */
    @Override
    public void getMsgUpdateListMore(int type) {
        pageIndexUpdate++;
        getUpdateListNew();
    }

    /**
     * Deletes a promotion for the current client; a response code of 1 means success and the
     * server's message is shown, any other code shows a localized delete error.
     */
    @Override
    public void deleteSpreadAgentRead(int spreadId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .deleteSpreadAgentRead(SharePreferenceUtil.getUClientid(),spreadId)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            if(data.getCode()==1){
                                getView().showDeleteResult(data.getMsg());
                            }else{
                                getView().showError(getConext().getString(R.string.str_delete_error));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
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
     * Marks a promotion as read. The request carries the client id converted to a string in its id
     * field.
     */
    @Override
    public void setReaded(String spreadId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            SetReadRequest readRequest = new SetReadRequest();
            readRequest.setSpreadId(spreadId);
            readRequest.setId(""+SharePreferenceUtil.getUClientid());
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .setReadTag(readRequest)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            // Only failure is reported; a code of 1 leaves the view untouched.
                            if(data.getCode()!=1){
                                getView().showError(getConext().getString(R.string.str_mark_error));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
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
     * Records a completed share together with the gold amount and the share path.
     */
    @Override
    public void setAfterShare(String spreadId, int goldCount,int path) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            ShareSuccessRequest readRequest = new ShareSuccessRequest();
            readRequest.setSpreadId(spreadId);
            readRequest.setPath(path);
            // Agent id and gold are sent as strings built by concatenation, and the acquired
            // reason is always "1".
            readRequest.setAgentId(""+ SharePreferenceUtil.getUClientid());
            readRequest.setGold(""+goldCount);
            readRequest.setAcquiredResion("1");
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .setAfterShareSuccess(readRequest)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            // Success here is judged by the data payload equal to "1", not by the
                            // response code; any other payload shows nothing.
                            if("1".equals(data.getData())){
                                getView().showReadResult(data.getMsg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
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
     * Claims gold for a promotion. spreadId and goldCount must be decimal integers, because
     * Integer.valueOf throws NumberFormatException on the calling thread before any request is
     * built.
     */
    @Override
    public void getGold(String spreadId, String goldCount, String acquiredResion) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getGold(SharePreferenceUtil.getUClientid(),Integer.valueOf(spreadId),Integer.valueOf(goldCount),1L)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            // Code 1 shows a localized success text; otherwise the server's own
                            // message is shown as the error.
                            if(data.getCode()==1){
                                getView().showGetGoldResult(getConext().getString(R.string.str_get_gold_success));
                            }else{
                                getView().showError(data.getMsg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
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
     * Fetches the share picture for a promotion and the current client.
     */
    @Override
    public void getSharePic(String spreadId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication())
                    .create(ServerApi.class)
                    .getShareUrl(SharePreferenceUtil.getUClientid(),spreadId)
                    .subscribeOn(Schedulers.io())//请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView()))) // 进页面自动连接请求，出页面自动断开请求
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(),false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            if(data.getCode() == 1){
                                // The picture URL is read from the message field of the response,
                                // not from its data field.
                                getView().showSharePicUrl(data.getMsg());
                            }else{
                                // Any code other than 1 shows a localized picture error instead of
                                // the server message.
                                getView().showError(getConext().getString(R.string.str_picture_error));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            getView().showError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }

                    });
        }
    }
}
