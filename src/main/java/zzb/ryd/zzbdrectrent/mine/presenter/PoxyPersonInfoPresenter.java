/*
 * Loads the current agent's profile from the server, hands it to the view, and caches it in shared
 * preferences under the key "poxyPersonInfo". getUserPoxy checks connectivity first. It then calls
 * getUserCenterSec with the agent id read from SharePreferenceUtil, runs the request on the IO
 * scheduler and delivers callbacks on the Android main thread. Every callback dismisses the shared
 * loading indicator before it touches the view. Each view call is guarded by a null check because
 * the view may be gone when the response arrives.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;

import com.orhanobut.logger.Logger;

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
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.PoxyPersonInfoConstraint;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class PoxyPersonInfoPresenter extends BasePresenter<PoxyPersonInfoConstraint.View> implements PoxyPersonInfoConstraint.Presenter{
    /**
     * Supplies the context for the network-error toast and for SharePreferenceUtil.setObj. It is
     * set once by the constructor and never reassigned in this class.
     */
    Activity activity;

    public PoxyPersonInfoPresenter(Activity activity){
        this.activity = activity;
    }
    @Override
    public void getUserPoxy() {
        // With no network the method shows a toast and returns, so no request is made and no
        // loading dismissal happens on this path.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .getUserCenterSec(SharePreferenceUtil.getAgentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(),getView()){

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null)
                            getView().onError(e);
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null)
                            getView().onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<PoxyPersonInfo> userCenterBean) {
                        CommonUtil.dismissLoading();

                        Logger.e(userCenterBean.toString());

                        if (getView() != null) {
                            // A response whose data is null is reported with showError and nothing
                            // is written to preferences, so any profile stored earlier under the
                            // same key is left in place.
                            if (userCenterBean.getData() != null) {
                                // The same data object is first stored under "poxyPersonInfo" and
                                // then passed to the view, so the cached copy and the shown
                                // profile come from one response.
                                SharePreferenceUtil.setObj(activity,"poxyPersonInfo",userCenterBean.getData());
                                getView().showPoxyPersonInfo(userCenterBean.getData());
                            } else {
                                getView().showError("数据错误");
                            }
                        }
                    }
                });
    }
}
