/*
 * Fetches the customer category list for a type string and passes it to the view. The flow is the
 * same as in the other presenters. When offline it only shows a toast. Otherwise the request runs
 * on the io scheduler, the handlers run on the main thread, and AutoDispose ties the subscription
 * to the view, which must therefore be a LifecycleOwner. The observer passes false and never calls
 * hideDialog.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageGetClazzContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

/**
 *
 * @描述 获取分类的common逻辑
 */
public class FirstPageGetClazzPresenter extends BasePresenter<FirstPageGetClazzContracts.View> implements FirstPageGetClazzContracts.Presenter {
    /**
     * The type string goes to getCustomerListByType unchanged, and no other filtering is done
     * here.
     */
    @Override
    public void getCustomerClazzList(String type) {
        if (NetUtils.isNetworkAvailable(getConext())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCustomerListByType(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> ketuanData) {
                            // getData() is handed over without a null check, so a null body
                            // reaches showCustomerClazzList as null.
                            getView().showCustomerClazzList(ketuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            // The failure is logged through Logger, then the exception message is
                            // passed to the view's onError.
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion noDataExcepttion) {
                            getView().showNoData(noDataExcepttion);
                        }
                    });
        } else
            CommonUtil.showToastNetError(getConext());
    }
}
