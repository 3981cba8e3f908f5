/*
 * Presenter for a customer list. It fetches every customer of the stored client id in one request,
 * keeps them for local searching and passes them to the view. The request shows a loading dialog,
 * runs on the io scheduler and is observed on the main thread, and each callback dismisses the
 * dialog before touching the view. pageIndex only decides whether a result is appended through
 * showListMore or replaces the list through showList, because the request carries no page
 * parameters.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;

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
import zzb.ryd.zzbdrectrent.mine.contract.MyCustomersListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MyCustomerListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class MyCustomerListPresenter extends BasePresenter<MyCustomersListContracts.View> implements MyCustomersListContracts.Presenter {
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Cache that getListSearch filters. It is replaced on a first load and extended on later
     * loads.
     */
    List<MyCustomerListBean> searchBaseData = new ArrayList<>();


    @Override
    public void getList(String channelId) {
        pageIndex = 1;
        getCustomerListNew(channelId);
    }

    @Override
    public void getListMore(String channelId) {
        // The server call is identical for every page; the increment only switches the result into
        // append mode.
        pageIndex++;
        getCustomerListNew(channelId);
    }

    /**
     * Filters the cached list on the client: an entry matches when its name or phone number
     * contains content as a case-sensitive substring. For example, "138" keeps every entry whose
     * number includes those digits. Results reach showListSearch as one page with nothing more to
     * load.
     */
    @Override
    public void getListSearch(String content, String channelId) {
        List<MyCustomerListBean> resultList = new ArrayList<>();
        for (int i=0;i<searchBaseData.size();i++){
            if(searchBaseData.get(i).getName().contains(content)||searchBaseData.get(i).getPhoneNum().contains(content)){
                resultList.add(searchBaseData.get(i));
            }
        }
        getView().showListSearch(resultList, resultList.size(), 1, false);
    }

    @Override
    public void getListSearchMore(String content, String channelId) {

    }

    public void getCustomerListNew(String channelId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The cast requires getConext() to be an Activity. onNext, onError and onNoDataError
            // each close this dialog.
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getCustomerList("" + SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<List<MyCustomerListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<MyCustomerListBean>> demoBeanBaseResponse) {
                            CommonUtil.dismissLoading();
                            Logger.e(demoBeanBaseResponse.toString());
                            if (getView() != null) {
                                if (demoBeanBaseResponse.getData() != null) {
                                    List<MyCustomerListBean> list = demoBeanBaseResponse.getData();
                                    // size is the count of this same response, so the count and
                                    // total arguments are equal and hasMore is passed as false.
                                    int size = demoBeanBaseResponse.getData().size();
                                    if (pageIndex > 1) {
                                        Logger.e("more");
                                        searchBaseData.addAll(list);
                                        getView().showListMore(list, list.size(), size, false);
                                    } else {
                                        Logger.e("first");
                                        searchBaseData = list;
                                        getView().showList(list, list.size(), size, false);
                                    }

                                } else {
                                    // Null data is shown as an empty list in the current mode.
                                    if (pageIndex > 1) {
                                        getView().showListMore(null, 0, 0, false);
                                    } else {
                                        getView().showList(null, 0, 0, false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(final Exception e) {
                            Logger.e(e.toString());
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().showNoData(e);
                            }
                        }
                    });
        }
    }
}
