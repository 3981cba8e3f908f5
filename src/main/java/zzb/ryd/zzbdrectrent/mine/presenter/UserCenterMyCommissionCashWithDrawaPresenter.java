/*
 * Loads pages of the agent's commission records and submits commission withdrawal applications,
 * forwarding each result to the view. Both methods show a toast and return when offline. Otherwise
 * they call the server API on the IO scheduler and handle responses on the main thread through an
 * MvpObserver. In each onNext a code of 1 counts as success and any other code shows the server's
 * msg. Errors and no-data results show a message instead, and every view call is guarded by a null
 * check.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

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
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyCommissionCashWithDrawalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.CommissionListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

public class UserCenterMyCommissionCashWithDrawaPresenter extends BasePresenter<UserCenterMyCommissionCashWithDrawalConstraint.View>
        implements UserCenterMyCommissionCashWithDrawalConstraint.Presenter {

    /**
     * 获取佣金列表
     *
     * @param isRefresh
     * @param currentPage
     * @param pagerSize
     * @param type
     * @param closeAccountStatus
     */
    @Override
    public void getCommissionList(boolean isRefresh, int currentPage, int pagerSize,
                                  String type, String closeAccountStatus, long agentId) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }

        // The page number and page size are sent exactly as given, so the caller does the paging
        // arithmetic. isRefresh is not sent to the server but is handed back with the data in
        // onNext.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .getCommissionList(currentPage,pagerSize,agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<CommissionListBean>>(getConext(), getView(), true) {

                    @Override
                    public void onError(Exception e) {
                        // The error path shows only the exception message; the response-level msg
                        // is used only in onNext.
                        if (getView() != null)
                            getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        if (getView() != null)
                            getView().showError("没有数据");
                    }

                    @Override
                    public void onNext(BaseResponse<CommissionListBean> data) {
                        CommonUtil.dismissLoading();
                        Logger.e(data.toString());
                        if (getView() != null) {
                            // Code 1 means success. Any other code, for example 0, sends the
                            // server's msg to showError and passes no data to the view.
                            if (data.getCode() == 1) {
                                if (getView() != null) {
                                    // isRefresh is captured from the call that started this
                                    // request, so each response is paired with its own call's flag
                                    // even when several requests overlap.
                                    getView().showSucces(isRefresh, data.getData());
                                }
                            } else {
                                if (getView() != null)
                                    getView().showError(data.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 提交佣金提取申请
     *
     * @param readRequest
     */
    @Override
    public void commissionOrderApply(CommissionOrderApplyRequest readRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // The caller's request object is submitted as is; this method does not check any of its
        // fields before sending.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .commissionOrderApply(readRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(), true) {

                    @Override
                    public void onError(Exception e) {
                        if (getView() != null)
                            getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        if (getView() != null)
                            getView().showError("没有数据");
                    }

                    @Override
                    public void onNext(BaseResponse<String> data) {
                        // The loading indicator is dismissed before the code check, so it closes
                        // for both accepted and rejected applications.
                        CommonUtil.dismissLoading();
                        Logger.e(data.toString());
                        if (getView() != null) {
                            if (data.getCode() == 1) {
                                if (getView() != null) {
                                    // The String payload of the response is ignored; only the code
                                    // decides whether the application counts as accepted.
                                    getView().showCommissionOrderApplySuccesss();
                                }
                            } else {
                                if (getView() != null)
                                    getView().showError(data.getMsg());
                            }
                        }
                    }
                });

    }


}
