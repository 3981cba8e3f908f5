/*
 * Sends the ID-card and profile requests of this screen to the server and passes their results to
 * the view: uploading an ID-card image, loading the agent's user-centre info, checking whether a
 * password is set, and submitting edited card info. Each request first checks that the network is
 * available; if it is not, it shows a toast and returns. Each request runs on the io scheduler,
 * its result is delivered on the main thread, and it is bound to the view's lifecycle through
 * AutoDispose, so the view must be a LifecycleOwner. A successful commitMessage chains into
 * getUserInfo, which refreshes the cached user info.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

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
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdCardConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.BaseModifyPsdBean;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class IdentityIdCardPresenter extends BasePresenter<IdentityIdCardConstraint.View> implements IdentityIdCardConstraint.Presenter {
    /**
     * Given at construction. commitIdCard uses it for its toasts, its loading dialog and its
     * string resources; the other requests use getConext() instead.
     */
    Activity activity;


    public IdentityIdCardPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getSelectVMById(int position) {
    }

    @Override
    public void commitIdCard(Map<String, Object> requestBody,
                             MultipartBody.Part IDCardPositiveImage) {

        // The offline check returns before any request or loading dialog exists, so there is
        // nothing to dismiss on this path.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(activity);
            return;
        }

        // The cast of getView() throws ClassCastException if the view is not a LifecycleOwner.
        // AutoDispose ends the subscription on the matching lifecycle event, so later callbacks
        // cannot reach a destroyed view.
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).upLoadImg(requestBody,IDCardPositiveImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<ResponseBody>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog appears only once the subscription starts. Each of onNext,
                        // onError and onComplete dismisses it, so a successful upload dismisses it
                        // twice, first in onNext and then in onComplete.
                        CommonUtil.showLoading(activity, activity.getString(R.string.str_upload_image));
                    }


                    @Override
                    public void onNext(ResponseBody value) {
                        CommonUtil.dismissLoading();
                        try {
                            // ResponseBody.string() consumes the body and can be read only once,
                            // so the text is kept in one variable for both parsing and logging.
                            String body = value.string();
                            JSONObject jsonObject = new JSONObject(body);
                            // optInt gives 0 when "code" is missing or not numeric, so a body like
                            // {"msg":"x"} does not count as success. Only code 1 calls the success
                            // callback, with optString("data"), which is an empty string when
                            // "data" is absent.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            if (code == 1) {
                                getView().showCommitSuccessResult(jsonObject.optString("data"));
                            }
                           // The server msg is shown as a toast for every body that parses,
                           // success or not. A code other than 1 gets no failure callback, only
                           // this toast.
                           CommonUtil.showToast(activity,msg);
                            Log.d("body", body);

                        } catch (IOException e) {
                            // A body that cannot be read or parsed is logged, and the view
                            // gets the failure callback.
                            ZZBLogger.te(e);
                            getView().showCommitFailedResult(activity.getString(R.string.str_net_error));
                        } catch (JSONException e) {
                            ZZBLogger.te(e);
                            getView().showCommitFailedResult(activity.getString(R.string.str_net_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtil.dismissLoading();
                        ZZBLogger.te(e);
                        // Transport and HTTP errors arrive here rather than in onNext, and the
                        // view gets the same generic network-error text as for unreadable bodies.
                        getView().showCommitFailedResult(activity.getString(R.string.str_net_error));
                    }

                    @Override
                    public void onComplete() {
                        CommonUtil.dismissLoading();
                    }
                });
    }

    public void getUserClientInfo() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        // The loading dialog is shown before subscribing, and the cast requires getConext() to be
        // an Activity. Each callback of the observer below dismisses the dialog.
        CommonUtil.showLoading((Activity) getConext());
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getUserCenterSec(SharePreferenceUtil.getAgentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))// 使用 AutoDispose 防止内存泄漏
                .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        getView().onError(e);
                    }

                    @Override
                    public void onNoDataError(final ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        getView().onError(e);
                    }

                    @Override
                    public void onNext(final BaseResponse<PoxyPersonInfo> poxyPersonInfo) {
                        CommonUtil.dismissLoading();
                        Logger.e(poxyPersonInfo.toString());
                        // The data is cached in shared preferences under "poxyPersonInfo" before
                        // it is shown. A null data field leaves both the cache and the view
                        // unchanged; only the dialog is dismissed.
                        if (poxyPersonInfo.getData() != null) {
                            SharePreferenceUtil.setObj(getConext(), "poxyPersonInfo", poxyPersonInfo.getData());
                            getView().showFirstUserInfo(poxyPersonInfo.getData());
                        }

                    }
                });

    }


    @Override
    public void getUserInfo() {
        // Delegates to getUserClientInfo, so this interface call and the refresh after
        // commitMessage take the same path.
        getUserClientInfo();
    }

    @Override
    public void isSettingPassWord() {
        // This toast uses the application context. This check shows no loading dialog, so its
        // callbacks have nothing to dismiss.
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(MyApplication.getMyApplication());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).isSetPassWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))// 使用 AutoDispose 防止内存泄漏
                .subscribe(new MvpObserver<BaseResponse<Boolean>>(getConext(), getView(), false) {

                    @Override
                    public void onError(Exception e) {
                        getView().onError(e);
                    }

                    @Override
                    public void onNoDataError(final ExceptionHandle.NoDataExcepttion e) {
                        getView().onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> data) {
                        // The Boolean from the response goes to the view unchanged, including null
                        // if the server sent no data.
                        getView().showSettingPassword(data.getData());
                    }
                });

    }

    @Override
    public void commitMessage(final ModifyUserInfoRequest modifyUserInfoRequest) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }

        // The dialog is dismissed in each of the three callbacks below; a successful code then
        // opens a new dialog through getUserInfo.
        CommonUtil.showLoading((Activity) getConext());
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).modifyAgentidCardInfo(modifyUserInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<BaseModifyPsdBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))// 使用 AutoDispose 防止内存泄漏
                .subscribe(new MvpObserver<BaseModifyPsdBean>(getConext(), getView()) {

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        getView().onError(e);
                    }

                    @Override
                    public void onNoDataError(final ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        getView().onError(e);
                    }

                    @Override
                    public void onNext(BaseModifyPsdBean modifyPsdBean) {
                        CommonUtil.dismissLoading();
                        Logger.e(modifyPsdBean.toString());
                        // On code 1, getUserInfo repeats the network check and starts a new
                        // user-info request before the success text is shown. Any other code
                        // reaches the same view callback, with the failure text and the server msg
                        // on a new line, so the view can tell the two cases apart only by the
                        // text.
                        if (modifyPsdBean.getCode() == 1) {
                            getUserInfo();
                            getView().showModifySuccess("修改成功");
                        } else {
                            getView().showModifySuccess("修改失败\n" + modifyPsdBean.getMsg());
                        }

                    }
                });
    }
}
