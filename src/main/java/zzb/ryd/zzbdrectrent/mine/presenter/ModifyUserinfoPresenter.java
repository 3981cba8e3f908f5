/*
 * Loads and edits the signed-in user's profile for one view. getUserInfo resolves a client id from
 * the stored user id and saves it with SharePreferenceUtil. It then fetches the profile for that
 * id, caches it in shared preferences and shows it. modifyUserInfo posts profile changes and
 * reports the server's result code as a message. Requests run on the io scheduler with results
 * observed on the main thread through MvpObserver, without AutoDispose, so each callback checks
 * getView() for null before touching the view.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;

import com.orhanobut.logger.Logger;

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
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyUserinfoConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.BaseModifyPsdBean;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.entity.UserClientIdBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class ModifyUserinfoPresenter extends BasePresenter<ModifyUserinfoConstraint.View> implements ModifyUserinfoConstraint.Presenter {

    /**
     * Only the connectivity check runs here: offline shows the error toast, online returns without
     * any request, and neither argument is read.
     */
    @Override
    public void modifyPwd(ModifyPsdRequest modifyPsdRequest, ModifyUserInfoRequest modifyUserInfoRequest) {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        }
    }

    /**
     * Starts the two-step load: getUserDailiId resolves and stores the client id first, and each
     * of its callbacks then calls getUserClientInfo.
     */
    @Override
    public void getUserInfo() {
        getUserDailiId();
    }

    //获取用户数据
    @Override
    public void getUserClientInfo() {
        // The loading indicator opens before the connectivity check, so the offline branch
        // dismisses it too. getConext() must be an Activity for the cast.
        CommonUtil.showLoading((Activity) getConext());
        if (NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            // Sends whatever client id is stored at call time. getUserDailiId writes that id just
            // before each call it makes here, so the write must come first.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserCenterSec(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                ModifyUserinfoPresenter.this.getView().onError(e);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                ModifyUserinfoPresenter.this.getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<PoxyPersonInfo> poxyPersonInfo) {
                            CommonUtil.dismissLoading();
                            Logger.e(poxyPersonInfo.toString());
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                // Non-null data is first cached under the key poxyPersonInfo and
                                // then shown. Null data shows a fixed error text instead.
                                if (poxyPersonInfo.getData() != null) {
                                    SharePreferenceUtil.setObj(ModifyUserinfoPresenter.this.getConext(), "poxyPersonInfo", poxyPersonInfo.getData());
                                    ModifyUserinfoPresenter.this.getView().showFirstUserInfo(poxyPersonInfo.getData());
                                } else {
                                    ModifyUserinfoPresenter.this.getView().showError("获取数据失败");
                                }
                            }
                        }
                    });
        } else {
            CommonUtil.dismissLoading();
            CommonUtil.showToastNetError(getConext());
        }
    }

    /**
     * Looks up client ids for the stored user id and stores one as UClientid before fetching the
     * profile. Every outcome, including errors and an empty list, ends in getUserClientInfo unless
     * the view is null, in which case the chain stops. Failures fall back to the user id itself.
     */
    public void getUserDailiId() {
        CommonUtil.showLoading((Activity) getConext());
        if (NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserClientIdByUid(SharePreferenceUtil.getUserid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<List<UserClientIdBean>>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                // On failure the user id doubles as the client id, so the profile
                                // request still has an id to send.
                                SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                                getUserClientInfo();
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                                getUserClientInfo();
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<List<UserClientIdBean>> poxyPersonInfo) {
                            // dismissLoading runs here, before getUserClientInfo calls showLoading
                            // again for the second request.
                            CommonUtil.dismissLoading();
                            Logger.e(poxyPersonInfo.toString());
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                // Only the first entry of a non-empty list is used; for example, a
                                // list of three ids stores the id of entry 0. A null or empty list
                                // falls back to the user id, like the error paths.
                                if (poxyPersonInfo.getData() != null && poxyPersonInfo.getData().size() > 0) {
                                    SharePreferenceUtil.setUClientid(poxyPersonInfo.getData().get(0).getId());
                                    getUserClientInfo();
                                } else {
                                    SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                                    getUserClientInfo();
                                }

                            }
                        }
                    });
        } else {
            CommonUtil.dismissLoading();
            CommonUtil.showToastNetError(getConext());
        }
    }

    /**
     * Posts the edit to modifyAgentInfo and judges the outcome by the body's code. Code 1 sends
     * the success text; any other code sends the failure text, a newline and the server message.
     * Both go through showModifySuccess, so the view tells them apart only by the text.
     */
    @Override
    public void modifyUserInfo(ModifyUserInfoRequest modifyUserInfoRequest) {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            CommonUtil.showLoading((Activity) getConext());
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .modifyAgentInfo(modifyUserInfoRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseModifyPsdBean>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                ModifyUserinfoPresenter.this.getView().onError(e);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                ModifyUserinfoPresenter.this.getView().onError(e);
                            }
                        }

                        @Override
                        public void onNext(BaseModifyPsdBean modifyPsdBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(modifyPsdBean.toString());
                            if (ModifyUserinfoPresenter.this.getView() != null) {
                                if (modifyPsdBean.getCode() == 1) {
                                    ModifyUserinfoPresenter.this.getView().showModifySuccess("修改成功");
                                } else {
                                    ModifyUserinfoPresenter.this.getView().showModifySuccess("修改失败\n"+modifyPsdBean.getMsg());
                                }
                            }
                        }
                    });
        }
    }
}
