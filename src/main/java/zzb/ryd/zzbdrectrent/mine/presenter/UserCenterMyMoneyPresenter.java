/*
 * Fetches the agent's gold balance and submits recharge requests for the view. getMyMoneyInfo uses
 * OkGo directly, not Retrofit: it sends a GET to the GDHOST base URL with the stored token as the
 * Authorization header and the stored agent id as a parameter. It then parses the raw string with
 * Gson into MyGoldInfoBean and reports missing data to the view as a NoDataExcepttion.
 * countRecharge goes through the Retrofit ServerApi on the IO scheduler with main-thread delivery,
 * and maps response code 1 to success and every other outcome to a failure or no-data message.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.CostRechargeRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyMoneyConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class UserCenterMyMoneyPresenter extends BasePresenter<UserCenterMyMoneyConstraint.View> implements UserCenterMyMoneyConstraint.Presenter {
    @Override
    public void getMyMoneyInfo(int agentId) {
        // Connectivity is checked with the application context, while the toast uses the
        // presenter's context.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // The agent id parameter and the Authorization token are both read from
        // SharePreferenceUtil at call time. The request is tagged with this presenter, so OkGo can
        // cancel it by that tag.
        String upUrl = BaseUrl.GDHOST;
        ((GetRequest) OkGo.get(upUrl + "api/goldAcquireRecord/getAgentGold")
                .tag(this)
                .headers("Authorization", SharePreferenceUtil.getToken())
                .params("agentId", SharePreferenceUtil.getAgentId()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parsing happens only while a view is attached, so a response that
                        // arrives after the view detaches is dropped without being parsed.
                        if (getView() != null) {
                            Gson gson = new Gson();
                            ZZBLogger.d("getAgentGold", "onSuccess: " + s);
                            MyGoldInfoBean bean = null;
                            // Malformed JSON is only logged. bean then stays null and leads to the
                            // same no-data error as a reply without data.
                            try {
                                bean = gson.fromJson(s, MyGoldInfoBean.class);
                            } catch (JsonSyntaxException e) {
                                ZZBLogger.te(e);
                            }
                            // A failed parse and a reply whose data is null both produce a
                            // NoDataExcepttion with the same text, so the view cannot tell the two
                            // cases apart.
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    if (getView() != null)
                                        getView().showMyMoneySuccessResult(bean);
                                } else {
                                    getView().onError(new ExceptionHandle.NoDataExcepttion("无数据"));
                                }
                            } else {
                                getView().onError(new ExceptionHandle.NoDataExcepttion("无数据"));
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handling runs first and then the loading indicator is
                        // dismissed; this path makes no call to the view.
                        super.onError(call, response, e);
                        CommonUtil.dismissLoading();
                    }
                });
    }

    @Override
    public void countRecharge(CostRechargeRequest costRechargeRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .costRecharge(costRechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(), true) {

                    @Override
                    public void onError(Exception e) {
                        // Every failure path dismisses the loading indicator first, matching the
                        // success path, so the spinner never outlives the request.
                        CommonUtil.dismissLoading();
                        Logger.e(e.toString());
                        if (getView() != null)
                            getView().showRechargeFailedResult(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null)
                            getView().showNoData(e);
                    }

                    @Override
                    public void onNext(BaseResponse<String> data) {
                        CommonUtil.dismissLoading();
                        Logger.e(data.toString());
                        if (getView() != null) {
                            if (data.getCode() == 1) {
                                if (getView() != null) {
                                    // The success callback always receives null; the String
                                    // payload of the response is not passed on.
                                    getView().showRechargeSuccessResult(null);
                                }
                            } else {
                                // Any code other than 1 shows the same fixed failure text, not the
                                // server's msg, so server-side reasons are not shown to the user.
                                if (getView() != null)
                                    getView().showRechargeFailedResult("充值失败");
                            }
                        }
                    }
                });
    }


}
