/*
 * Presenter for a messages screen that loads two server-paged lists (the keyuan list via
 * getNewKeyuanList, filtered by agent ids and type, and the spread list via getMsgSpreadList for
 * the stored client id), fetches a message list, deletes an entry and marks messages read. Each
 * request first checks connectivity. It then runs on the RxJava io scheduler and is observed on
 * the Android main thread by an MvpObserver. That observer forwards data, empty data, no-data
 * errors or failures to the view, but only while the view is still attached. The first-page and
 * load-more entry points set pageIndex before calling a loader, and both paged lists read and
 * write that same counter.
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
import zzb.ryd.zzbdrectrent.main.entity.UpdateKeyuanStatusRequest;
import zzb.ryd.zzbdrectrent.mine.contract.MsgUpdateListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SetReadRequest;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class MsgUpdateListPresenter extends BasePresenter<MsgUpdateListContracts.View> implements MsgUpdateListContracts.Presenter {
    /**
     * 1-based page number sent to the server. It is reset to 1 by the first-page entry points and
     * raised by the load-more ones, and it also decides whether a response is shown as a fresh
     * list or appended.
     */
    int pageIndex = 1;
    /**
     * Page size sent with every paged request and used to work out whether more pages remain.
     */
    int pageSize = 10;
    /**
     * Accumulated keyuan records: replaced by a first-page response and extended by each later
     * page.
     */
    List<KeyuanListBean> searchBaseData = new ArrayList<>();

    @Override
    public void getMsgUpdateList(String primaryAgentId, String secondaryAgentId, String type) {
        // Starting again from page 1 makes getKeyuanListNew replace searchBaseData and call
        // showMsgUpdateList instead of the more variant.
        pageIndex = 1;
        getKeyuanListNew(primaryAgentId, secondaryAgentId, type);
    }

    @Override
    public void getMsgUpdateListMore(String primaryAgentId, String secondaryAgentId, String type) {
        // The counter is advanced before the loader builds the request from it. The loader steps
        // it back if the request can't be made or fails, so a retry asks for the same page.
        pageIndex++;
        getKeyuanListNew(primaryAgentId, secondaryAgentId, type);
    }

    /**
     * Requests page pageIndex of the keyuan list with a fixed status filter, the given agent ids
     * and the query type, then routes the result to the view's first-page or more method according
     * to pageIndex.
     */
    public void getKeyuanListNew(String primaryAgentId, String secondaryAgentId, String queryType) {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            // Offline: undo the increment made by getMsgUpdateListMore. The guard keeps page 1
            // from dropping below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else {
            // AutoDispose binds this subscription to the view's lifecycle, so getView() must be a
            // LifecycleOwner or the cast throws. No other request in this class is bound this way.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getNewKeyuanList(pageIndex, pageSize, "2,3",null, null, primaryAgentId, secondaryAgentId, queryType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)getView())))
                    .subscribe(new MvpObserver<BaseResponse<KeyuanData>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<KeyuanData> keyuanData) {
                            ZZBLogger.d("post-----", "获取成功");
                            // The view may have detached while the request was running.
                            if (getView() != null) {
                                if (keyuanData.getData() != null) {
                                    List<KeyuanListBean> list = keyuanData.getData().getRecords();
                                    int size = keyuanData.getData().getTotal();
                                    // hasMore turns false once the loaded pages cover the total.
                                    // With pageSize 10 and total 25, page 2 gives 20 >= 25, which
                                    // is false, so more remain; page 3 gives 30 >= 25, so loading
                                    // stops.
                                    if (pageIndex > 1) {
                                        searchBaseData.addAll(list);
                                        // Arguments are this page's records, the server total, the
                                        // page size and the hasMore flag.
                                        getView().showMsgUpdateMore(list, size, pageSize, !(pageIndex*pageSize>=size));
                                    } else {
                                        searchBaseData = list;
                                        getView().showMsgUpdateList(list, size, pageSize, !(pageIndex*pageSize>=size));
                                    }

                                } else {
                                    // A response without data is shown as an empty final page in
                                    // whichever mode is active.
                                    if (pageIndex > 1) {
                                        getView().showMsgUpdateMore(null, 0, 0, false);
                                    } else {
                                        getView().showMsgUpdateList(null, 0, 0, false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            ZZBLogger.d("post-----", "获取成功");
                            // Roll back the page advanced by load-more so the next attempt retries
                            // it.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            if(getView() != null){
                                getView().showError(e.getMessage());
                            }
                        }

                        // MvpObserver's no-data case is handed to the view unchanged.
                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if(getView() != null){
                                getView().showNoData(e);
                            }
                        }
                    });
        }
    }


    /**
     * Loads page pageIndex of the spread message list for the client id kept in
     * SharePreferenceUtil. Offline, it only shows a toast and leaves pageIndex as the caller set
     * it.
     */
    public void getSpreadListNew() {

        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getMsgSpreadList(pageIndex, pageSize, SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<SpreadListBean>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<SpreadListBean> data) {
                            if (getView() != null) {
                                if (data.getData() != null) {
                                    List<SpreadListBean.RecordsBean> list = data.getData().getRecords();
                                    int size = data.getData().getTotal();
                                    if (pageIndex > 1) {
                                        // The argument order differs from the keyuan list:
                                        // records, their count, then the server total, followed by
                                        // hasMore computed the same way as in getKeyuanListNew.
                                        getView().showMsgSpreadMore(list, list.size(), size, !(pageIndex * pageSize >= size));
                                    } else {
                                        getView().showMsgSpreadList(list, list.size(), size, !(pageIndex * pageSize >= size));
                                    }
                                } else {
                                    if (pageIndex > 1) {
                                        getView().showMsgSpreadMore(null, 0, 0, false);
                                    } else {
                                        getView().showMsgSpreadList(null, 0, 0, false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if (getView() != null) {
                                getView().showNoData(e);
                            }
                        }
                    });
        }
    }


    /**
     * Requests the message list for the stored client id with a fixed type argument and no paging
     * parameters. A null payload is shown as an empty update list, with first-page or more mode
     * chosen by the shared pageIndex.
     */
    public void getUpdateListNew() {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getMsgList(SharePreferenceUtil.getUClientid(),2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<List<MsgSpreadListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<MsgSpreadListBean>> data) {
                            if (getView() != null) {
                                if (data.getData() != null) {
                                    int total = data.getData().size();
                                } else {
                                    if (pageIndex > 1) {
                                        getView().showMsgUpdateMore(null, 0, 0, false);
                                    } else {
                                        getView().showMsgUpdateList(null, 0, 0, false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if (getView() != null) {
                                getView().showNoData(e);
                            }
                        }
                    });
        }
    }



    /**
     * This resets the counter shared with the keyuan list, so a following load-more on either list
     * asks for page 2.
     */
    @Override
    public void getMsgSpreadList() {
        pageIndex = 1;
        getSpreadListNew();
    }

    @Override
    public void getMsgSpreadListMore() {
        // The counter is advanced before getSpreadListNew reads it into the request.
        pageIndex++;
        getSpreadListNew();
    }

    /**
     * 删除消息
     */
    @Override
    public void deleteSpreadAgentRead(int spreadId) {
        // Sends an UpdateKeyuanStatusRequest carrying the given id and type 0 to
        // deleteKeyuanStatus. Only response code 1 counts as success, and its message goes to
        // showDeleteResult.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            UpdateKeyuanStatusRequest deleteBody = new UpdateKeyuanStatusRequest();
            deleteBody.setId(spreadId);
            deleteBody.setType(0);
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .deleteKeyuanStatus(deleteBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            if (getView() != null) {
                                // Any other code shows a fixed failure text rather than the
                                // server's message.
                                if (data.getCode() == 1) {
                                    getView().showDeleteResult(data.getMsg());
                                } else {
                                    getView().showError("删除失败");
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if (getView() != null) {
                                getView().showNoData(e);
                            }
                        }
                    });

        }

    }

    /**
     * 已读
     */
    @Override
    public void setReaded() {
        // Sends the stored client id, turned into a String by concatenation, to setReadTag. Code 1
        // passes the server message to showReadResult, and any other code shows a fixed error
        // text.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            SetReadRequest readRequest =  new SetReadRequest();
            readRequest.setId(""+SharePreferenceUtil.getUClientid());

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .setReadTag(readRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<String> data) {
                            if (getView() != null) {
                                if (data.getCode() == 1) {
                                    getView().showReadResult(data.getMsg());
                                } else {
                                    getView().showError("标记错误");
                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            if (getView() != null) {
                                getView().showNoData(e);
                            }
                        }
                    });

        }

    }

}
