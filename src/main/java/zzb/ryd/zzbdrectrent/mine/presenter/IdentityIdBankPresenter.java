/*
 * Uploads an ID-card image, submits agent bank-card details, and loads the user's profile. Each
 * request first checks network availability through the application context, then runs on the io
 * scheduler and reports back on the main thread. A loading dialog covers each request and is
 * dismissed in every callback. The upload uses the Activity given to the constructor and parses
 * the raw response body itself. The other two requests use getConext cast to Activity and
 * MvpObserver with a typed response. Every callback checks getView() for null before touching the
 * view.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdBankConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.BaseModifyPsdBean;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class IdentityIdBankPresenter extends BasePresenter<IdentityIdBankConstraint.View> implements IdentityIdBankConstraint.Presenter {
    /**
     * Set only by the constructor. It is used by commitIdCard for the loading dialog, the offline
     * toast and the result toast, so it must be a live Activity.
     */
    Activity activity;

    public IdentityIdBankPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 上传图片
     *
     * @param params
     * @param file
     */
    @Override
    public void commitIdCard(Map<String, Object> params, MultipartBody.Part file) {
        // The check uses the application context, but the offline toast uses the stored activity.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
        } else {
            // upLoadImg returns a raw ResponseBody, not a BaseResponse, so the code, message and
            // data fields are read by hand in onNext.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .upLoadImg(params, file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog appears as soon as the subscription starts,
                            // before the upload is sent.
                            CommonUtil.showLoading(activity, "图片上传中！");
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // On success, both onNext and onComplete call dismissLoading, so the
                            // dismissal runs twice on that path.
                            CommonUtil.dismissLoading();
                            try {
                                // string() reads the whole body and can throw IOException, which
                                // is handled below.
                                String str = responseBody.string();

                                JSONObject jsonObject = new JSONObject(str);
                                // optInt gives 0 when "code" is missing or not a number, so such a
                                // reply counts as failure. optString gives "" when "msg" is
                                // missing.
                                int code = jsonObject.optInt("code");
                                String msg = jsonObject.optString("msg");
                                // Only code 1 passes the "data" string to showCommitSuccessResult.
                                // Any other code gets no view callback and only shows the server
                                // message as a toast.
                                if (code == 1) {
                                 if (getView() != null) {
                                     getView().showCommitSuccessResult(jsonObject.optString("data"));
                                 }

                                }
                                // The toast runs for success and failure alike, so an empty msg
                                // yields an empty toast.
                                CommonUtil.showToast(activity, msg);
                                Log.d("body", str);
                            } catch (IOException e) {
                                ZZBLogger.te(e);
                                if (getView() != null) {
                                    getView().showCommitFailedResult("网络错误");
                                }
                            } catch (JSONException e) {
                                ZZBLogger.te(e);
                                if (getView() != null) {
                                    getView().showCommitFailedResult("网络错误");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtil.dismissLoading();
                            ZZBLogger.te(e);
                            if (getView() != null) {
                                getView().showCommitFailedResult("网络错误");
                            }
                        }

                        @Override
                        public void onComplete() {
                            CommonUtil.dismissLoading();
                        }
                    });
        }
    }

    /**
     * 提交信息
     *
     * @param modifyUserInfoRequest
     */
    @Override
    public void commitMessage(ModifyUserInfoRequest modifyUserInfoRequest) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The loading dialog is shown before subscribing. getConext must be an Activity or
            // this cast throws.
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .modifyAgentBankCardInfo(modifyUserInfoRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseModifyPsdBean>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                // Errors and no-data results both go to the same view onError, so
                                // the view cannot tell them apart.
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                            }

                        }

                        @Override
                        public void onNext(BaseModifyPsdBean modifyPsdBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(modifyPsdBean.toString());
                            if (getView() != null) {
                                // Code 1 sends the success text, and any other code sends a
                                // failure text plus the server's msg. Both go through
                                // showModifySuccess, so the view tells them apart only by the
                                // text.
                                if (modifyPsdBean.getCode() == 1) {
                                    getView().showModifySuccess("修改成功");
                                } else {
                                    getView().showModifySuccess("修改失败\n" + modifyPsdBean.getMsg());
                                }
                            }

                        }
                    });
        }
    }

    /**
     * 获取个人中信息
     */
    @Override
    public void getUserInfo() {
        // Delegates to getUserClientInfo, which is also public and can be called directly.
        getUserClientInfo();
    }


    /**
     * 获取用户信息
     */
    public void getUserClientInfo() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // The loading dialog is shown before the request; the request sends the client id
            // returned by SharePreferenceUtil.getUClientid.
            CommonUtil.showLoading((Activity) getConext());
            // api接口供上层使用 zzbretofit提供retofit的功能，client_id标记接口。实现来自ServerAPi
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserCenterSec(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(),getView()) {

                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<PoxyPersonInfo> poxyPersonInfo) {
                            CommonUtil.dismissLoading();
                            Logger.e(poxyPersonInfo.toString());
                            if (getView() != null) {
                                // Only non-null profile data is used. When data is null the dialog
                                // closes, but no view method is called.
                                if (poxyPersonInfo.getData() != null) {
                                    // The profile is cached under the key "poxyPersonInfo" before
                                    // the view is updated, so later reads of that key see this
                                    // response.
                                    SharePreferenceUtil.setObj(getConext(),"poxyPersonInfo",poxyPersonInfo.getData());
                                    getView().showFirstUserInfo(poxyPersonInfo.getData());

                                }
                            }


                        }
                    });
        }
    }
}
