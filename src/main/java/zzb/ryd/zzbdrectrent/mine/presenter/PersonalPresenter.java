/*
 * Loads the signed-in user's personal-center data and pushes it into the view: a header with
 * avatar, name and agent role, a menu list, a settled amount, gold rules, a download link and
 * carousel images. The main path starts in getDataList, which shows the avatar and then calls
 * getUserDailiId. That method resolves a client id from the stored user id and saves it through
 * SharePreferenceUtil, then calls getUserPoxy, which reads the id back, fetches the agent record
 * and chooses buildListFirst or buildListSec by its type. getCombineData is a second path that
 * fetches the agent record and the unread count in parallel. All handlers share the headerDataBean
 * field, and where the casts appear the view must be a LifecycleOwner and the context an Activity.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.net.RxUtil;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.MultipleItem;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterBean;
import zzb.ryd.zzbdrectrent.mine.contract.PersonalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.PersonalHeaderDataBean;
import zzb.ryd.zzbdrectrent.mine.entity.UserClientIdBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * Description: 获取我的代理人的信息  ---我的个人中心
 */
public class PersonalPresenter extends BasePresenter<PersonalConstraint.View> implements PersonalConstraint.Presenter {

    /**
     * Header model shared by every response handler. Each successful agent or user-center response
     * replaces it with a fresh object, and the null-data branches show whatever the last response
     * left here, which is null if no header was built yet.
     */
    PersonalHeaderDataBean headerDataBean;

    /**
     * Fetches the user-center record and shows a header that carries only the avatar, then starts
     * getUserDailiId, so name and role are filled in later by getUserPoxy. Without a network it
     * shows a toast and sends no request.
     */
    @Override
    public void getDataList() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            // Requests run on the io scheduler and report on the main thread. AutoDispose ends the
            // subscription with the view's lifecycle, which requires getView() to be a
            // LifecycleOwner or the cast throws ClassCastException.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserCenter()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<UserCenterBean>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            getView().onError(e);
                            // buildListFirst ignores null, so on failure the menu list is left as
                            // it was and only the error reaches the view.
                            buildListFirst(null);
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            getView().onError(e);
                            buildListFirst(null);
                        }

                        @Override
                        public void onNext(BaseResponse<UserCenterBean> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (userCenterBean.getData() != null) {
                                headerDataBean = new PersonalHeaderDataBean();
                                // A relative headshot path is prefixed with BaseUrl.GDHOST, so
                                // "a.png" becomes GDHOST + "a.png"; a null path gives an empty
                                // string rather than a bare host.
                                headerDataBean.setImgUrl(userCenterBean.getData().getHeadshotUrl() == null ? "" : BaseUrl.GDHOST + userCenterBean.getData().getHeadshotUrl());
                                getView().showHeader(headerDataBean);
                                // The chain continues only when data is present; an empty body
                                // stops it here with just the avatar header shown.
                                getUserDailiId();
                            }
                        }
                    });
        }
    }

    /**
     * 根据个人用户id   查询用户对应的代理人id
     */
    @Override
    public void getUserDailiId() {
        // Resolves the id stored through setUClientid before calling getUserPoxy, which reads it
        // back; success, error and no-data all end in getUserPoxy. The loading dialog is shown
        // first and needs the context to be an Activity.
        CommonUtil.showLoading((Activity) getConext());
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            // The dialog just shown is dismissed before returning, because no request will run to
            // close it.
            CommonUtil.dismissLoading();
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            // getUserClientIdByUid is queried with the stored user id, and its answer decides
            // which id getUserPoxy will query.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserClientIdByUid(SharePreferenceUtil.getUserid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<UserClientIdBean>>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            // On failure the user's own id is stored as the client id, so
                            // getUserPoxy still has an id to query.
                            SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                            getUserPoxy();
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                            getUserPoxy();
                        }

                        @Override
                        public void onNext(BaseResponse<List<UserClientIdBean>> poxyPersonInfo) {
                            CommonUtil.dismissLoading();
                            Logger.e(poxyPersonInfo.toString());
                            //判断id的情况，暂时当成客户id，先查询个数再通过客户id返回用户id
                            if (poxyPersonInfo.getData() != null && poxyPersonInfo.getData().size() > 0) {
                                // Only the first entry's id is kept; with two or more entries the
                                // rest are ignored. A null or empty list falls to the else branch,
                                // which stores the user id instead.
                                SharePreferenceUtil.setUClientid(poxyPersonInfo.getData().get(0).getId());
                                getUserPoxy();
                            } else {
                                //若没有代理人id则用自己的id传过去
                                SharePreferenceUtil.setUClientid(SharePreferenceUtil.getUserid());
                                getUserPoxy();
                            }
                        }
                    });
        }
    }

    /**
     * 组合请求 同时获取用户的代理人信息和未读消息数
     */
    @Override
    public void getCombineData() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            // zip subscribes to both requests and emits once each has produced a value, pairing
            // the agent record with the unread count. If either request fails, the combined stream
            // errors and onError runs.
            Observable.zip(getUserPoxyObservable(), getMsgCountObservable(), new BiFunction<PoxyPersonInfo, Integer, PoxyPersonInfo>() {
                @Override
                public PoxyPersonInfo apply(PoxyPersonInfo poxyPersonInfo, Integer integer) throws Exception {
                    //做一个简单的缓存
                    SharePreferenceUtil.setObj(getConext(), "poxyPersonInfo", poxyPersonInfo);
                    // The record is cached under the key poxyPersonInfo before the unread count is
                    // set on it, and that same object is passed on to onNext.
                    poxyPersonInfo.setMsgUnread(integer);
                    return poxyPersonInfo;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<PoxyPersonInfo>(getConext(), getView()) {
                        // This chain has no AutoDispose binding, so each callback checks getView()
                        // for null before touching it.
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                            }
                            buildListFirst(null);
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                            }
                            buildListFirst(null);
                        }

                        @Override
                        public void onNext(PoxyPersonInfo userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (getView() != null) {
                                if (userCenterBean != null) {
                                    headerDataBean = new PersonalHeaderDataBean();
                                    headerDataBean.setImgUrl(userCenterBean.getHeadshotUrl() == null ? "" : BaseUrl.GDHOST + userCenterBean.getHeadshotUrl());
                                    headerDataBean.setName(userCenterBean.getName() == null ? "" : userCenterBean.getName());
                                    // Only the exact string 一级 selects the first-level role and
                                    // list; every other value goes to the second-level branch.
                                    if (userCenterBean.getType().equals("一级")) {
                                        if (headerDataBean != null) {
                                            headerDataBean.setRole("一级代理人");
                                        }
                                        //有数据则显示界面
                                        getView().showHeader(headerDataBean);
                                        buildListFirst(userCenterBean);
                                    } else {
                                        if (headerDataBean != null) {
                                            headerDataBean.setRole("二级代理人");
                                        }
                                        //有数据则显示界面
                                        getView().showHeader(headerDataBean);
                                        buildListSec(userCenterBean);
                                    }
                                } else {
                                    // With no record, the previous header is shown again and a
                                    // no-data error is reported; buildListFirst(null) shows no
                                    // list.
                                    getView().showHeader(headerDataBean);
                                    getView().onError(new ExceptionHandle.NoDataExcepttion("数据错误"));
                                    buildListFirst(null);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Agent record stream for getCombineData, keyed by the stored agent id, whereas getUserPoxy
     * queries with the stored client id. errorTransformer adapts the service response into a bare
     * PoxyPersonInfo stream, as the return type shows.
     */
    public Observable<PoxyPersonInfo> getUserPoxyObservable() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(MyApplication.getMyApplication());
        return retrofitClient.create(ServerApi.class).getUserCenterSec(SharePreferenceUtil.getAgentId()).compose(RxUtil.errorTransformer());
    }

    /**
     * Unread-message count for the stored client id, adapted the same way into a bare Integer. In
     * this class it is subscribed only through the zip in getCombineData.
     */
    public Observable<Integer> getMsgCountObservable() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(MyApplication.getMyApplication());
        return retrofitClient.create(ServerApi.class).getMsgCount(SharePreferenceUtil.getUClientid()).compose(RxUtil.errorTransformer());
    }

    /**
     * Reads the client id saved by getUserDailiId, fetches that agent's record, and fills in the
     * header name and role before building the menu. It must run after the id has been stored, as
     * getUserDailiId ensures in each of its outcomes.
     */
    @Override
    public void getUserPoxy() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            // Same scheduling and lifecycle binding as getDataList, so the view must again be a
            // LifecycleOwner.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getUserCenterSec(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<PoxyPersonInfo>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            // The error is shown on the view, while the list stays as it was
                            // because buildListFirst ignores null.
                            getView().onError(e);
                            buildListFirst(null);
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            getView().onError(e);
                            buildListFirst(null);
                        }

                        @Override
                        public void onNext(BaseResponse<PoxyPersonInfo> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (userCenterBean.getData() != null) {
                                headerDataBean = new PersonalHeaderDataBean();
                                headerDataBean.setImgUrl(userCenterBean.getData().getHeadshotUrl() == null ? "" : BaseUrl.GDHOST + userCenterBean.getData().getHeadshotUrl());
                                // The name falls back to an empty string when absent, the same way
                                // the avatar URL does.
                                headerDataBean.setName(userCenterBean.getData().getName() == null ? "" : userCenterBean.getData().getName());
                                // getType() is compared with the exact string 一级. For example, 一级
                                // gives role 一级代理人 and the seven-entry list, while 二级 or any other
                                // text gives 二级代理人 and the four-entry list.
                                if (userCenterBean.getData().getType().equals("一级")) {
                                    if (headerDataBean != null) {
                                        headerDataBean.setRole("一级代理人");
                                    }
                                    //有数据则显示界面
                                    getView().showHeader(headerDataBean);
                                    buildListFirst(userCenterBean.getData());
                                } else {
                                    if (headerDataBean != null) {
                                        headerDataBean.setRole("二级代理人");
                                    }
                                    //有数据则显示界面
                                    getView().showHeader(headerDataBean);
                                    buildListSec(userCenterBean.getData());
                                }
                            } else {
                                // No record: the last header, possibly null, is shown again and a
                                // no-data error goes to the view.
                                getView().showHeader(headerDataBean);
                                getView().onError(new ExceptionHandle.NoDataExcepttion("数据错误"));
                                buildListFirst(null);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the unread count for the stored client id on its own, without lifecycle binding.
     * Errors reach the view only when one is attached.
     */
    public void getMsgCount() {
        if (!NetUtils.isNetworkAvailable(MyApplication.getMyApplication())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getMsgCount(SharePreferenceUtil.getUClientid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MvpObserver<BaseResponse<Integer>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                                buildListFirst(null);
                            }
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            if (getView() != null) {
                                getView().onError(e);
                                buildListFirst(null);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse<Integer> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            if (getView() != null) {
                                if (userCenterBean.getData() != null) {

                                }
                            }
                        }
                    });
        }
    }

    /**
     * 一级代理人的列表显示
     *
     * @param firstBean 用户id的信息显示
     */
    private void buildListFirst(PoxyPersonInfo firstBean) {
        // A null record means nothing is shown; this is how the error paths leave the list
        // untouched. Otherwise seven entries are built for a first-level agent.
        if (firstBean != null) {
            List<MultipleItem> itemDataList = new ArrayList<>();
            // The messages entry carries the unread count and a flag that is true only when the
            // count is above zero: 3 unread gives true and 3, while 0 gives false and 0.
            MultipleItem multipleItemS1 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 0, R.mipmap.gr_email, "我的消息", 1, firstBean.getMsgUnread() > 0 ? true : false, firstBean.getMsgUnread());
            MultipleItem multipleItemS7 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.gr_ewm, "我的二维码", 2, false, 2);
            MultipleItem multipleItemS2 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.gr_mygroups, "我的代理人", 3, false, 2);
            MultipleItem multipleItemS4 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 0, R.mipmap.gr_car, "汽车分销平台APP下载链接", 4, false, 2);
            MultipleItem multipleItemS5 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.gr_register, "二级代理人注册链接", 5, false, 2);
            MultipleItem multipleItemS6 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 0, R.mipmap.gr_exit, "退出", 6, false, 2);
            MultipleItem multipleItemS8 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.usercenter_firstpage_money_bg, "我的金币", 20, false, 2);

            // Display order follows these add calls, not the declaration order: messages, gold, QR
            // code, agents, app download link, second-level registration link, exit.
            itemDataList.add(multipleItemS1);
            itemDataList.add(multipleItemS8);
            itemDataList.add(multipleItemS7);
            itemDataList.add(multipleItemS2);
            itemDataList.add(multipleItemS4);
            itemDataList.add(multipleItemS5);
            itemDataList.add(multipleItemS6);
            getView().showPersonList(itemDataList,firstBean);
        }
    }

    /**
     * 如果是二级代理人返回该代理人的列表显示
     */
    private void buildListSec(PoxyPersonInfo secBean) {

        // Builds the four-entry menu for a second-level agent, without the agents, download-link
        // and registration entries. Unlike buildListFirst it has no null check, and its callers in
        // this class reach it only after checking the record for null.
        List<MultipleItem> itemDataList = new ArrayList<>();
        // Same unread-count rule as the first-level list: the flag is true only for a count above
        // zero.
        MultipleItem multipleItemS1 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 0, R.mipmap.gr_email, "我的消息", 1, secBean.getMsgUnread() > 0 ? true : false, secBean.getMsgUnread());
        MultipleItem multipleItemS8 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.usercenter_firstpage_money_bg, "我的金币", 20, false, 2);
        MultipleItem multipleItemS7 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 1, R.mipmap.gr_ewm, "我的二维码", 2, false, 2);
        MultipleItem multipleItemS6 = new MultipleItem(MultipleItem.TYPE_PERSONAL, 0, R.mipmap.gr_exit, "退出", 6, false, 2);


        // Shown order: messages, gold, QR code, exit.
        itemDataList.add(multipleItemS1);
        itemDataList.add(multipleItemS8);
        itemDataList.add(multipleItemS7);
        itemDataList.add(multipleItemS6);
        getView().showPersonList(itemDataList,secBean);
    }

    @Override
    public void getMoney() {
        // Checks the network with the current context rather than the application, then shows
        // loading, which needs the context to be an Activity.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            CommonUtil.showLoading((Activity) getConext());
            // Asks for the amount belonging to the stored client id, with the status 已结算 and null
            // for the second argument. The reply reaches showMoney as text.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getPaymentAmount(SharePreferenceUtil.getUClientid(), null, "已结算")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<Double>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                            // Failures and empty replies both show 0.0, so the amount field is
                            // never left blank.
                            getView().showMoney("0.0");
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();
                            getView().showMoney("0.0");
                        }

                        @Override
                        public void onNext(BaseResponse<Double> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            // String concatenation formats the Double, so 12.5 shows as 12.5 and
                            // 100 as 100.0; a null payload shows 0.0.
                            getView().showMoney(userCenterBean.getData() == null ? "0.0" : "" + userCenterBean.getData());
                        }
                    });
        }
    }

    //获取金币规则
    @Override
    public void getGoldRule() {
        // No loading dialog is opened here, though each callback still dismisses any loading
        // indicator. Failures are dropped without telling the view.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getGoldRuld()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<GoldRulesBean>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();

                        }

                        @Override
                        public void onNext(BaseResponse<GoldRulesBean> userCenterBean) {
                            CommonUtil.dismissLoading();
                            // Rules reach the view only when the response code equals 1 and data
                            // is present; any other code is ignored without notice.
                            if (userCenterBean.getCode() == 1) {
                                if (userCenterBean.getData() != null) {
                                    GoldRulesBean mAiKeCoinBean=userCenterBean.getData();
                                    getView().getGoldRulesSuccessful(mAiKeCoinBean);
                                }
                            }
                        }
                    });
        }
    }

    //获取App下载地址
    @Override
    public void getApkDownUrl() {
        // Errors only dismiss the loading indicator. On success the payload is forwarded as is,
        // including null.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getApkDownUrl()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();

                        }

                        @Override
                        public void onNext(BaseResponse<String> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            getView().onGetDownUrl(userCenterBean.getData());
                        }
                    });
        }
    }

    //获取轮播的信息
    @Override
    public void getAllImageUrl() {
        // Requests the carousel images with the fixed argument "8" and hands the list, which may
        // be null, straight to showAllImage. Failures only dismiss the loading indicator.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        } else {
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                    .getAllImageUrl("8")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageAllImageBean>>>(getConext(), getView()) {
                        @Override
                        public void onError(Exception e) {
                            CommonUtil.dismissLoading();
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            CommonUtil.dismissLoading();

                        }

                        @Override
                        public void onNext(BaseResponse<List<FirstPageAllImageBean>> userCenterBean) {
                            CommonUtil.dismissLoading();
                            Logger.e(userCenterBean.toString());
                            getView().showAllImage(userCenterBean.getData());
                        }
                    });
        }
    }

}
