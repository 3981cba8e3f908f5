/*
 * Backs a screen for adding a follow-up record. Each method checks connectivity, issues one
 * ServerApi call through the shared RetrofitClient, and hands the decoded payload to a matching
 * view callback. Every request runs on the io scheduler and delivers results on the Android main
 * thread. Each request is bound through AutoDispose to the view's lifecycle, so the view has to
 * implement LifecycleOwner. The methods keep no fields of their own; getFirstPrecent and
 * getPeriodsNumber both take brand, series and vehicle strings as arguments, so any order between
 * them is left to the caller. Failures reach the view's onError as a message, and no-data
 * conditions reach showNoData as the exception object.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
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
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddFollowUpRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageLoanInformationRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageaddFollowUpContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCrmInfo;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageInterestModelInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageLoanInfomationBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/**
 * Every public method follows one pattern: an offline device gets only a network-error toast and
 * no view callback, so nothing in the view is notified in that case. MvpObserver is built with the
 * context, the view and a boolean; observers built with true call hideDialog in each of their
 * three callbacks, while observers built with false never call it.
 */
public class FirstPageAddFollowUpPresenter extends BasePresenter<FirstPageaddFollowUpContracts.View> implements FirstPageaddFollowUpContracts.Presenter {


    /**
     * Forwards name unchanged to getCustomerListByType and passes the returned list to
     * showCustomerInfomationList; no null substitution is done here, so the view may receive null.
     */
    @Override
    public void getCustomerInfomationList(String name) {
        // Without a connection no request is made and the view receives none of its callbacks.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {
            // The ServerApi interface is created from the shared client on each call.
            // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) is
            // needed because every callback below touches the view.
            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCustomerListByType(name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {
                            getView().showCustomerInfomationList(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            // Logged through Logger here, while the observers built with true log
                            // through ZZBLogger.te.
                            Logger.e(e.toString());
                            // Only the message reaches the view, which can be null for an
                            // exception created without one.
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            // Kept apart from onError: the view receives the exception object
                            // itself rather than a message string.
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * Same flow as getCustomerInfomationList, but the followUpStatue string is sent to
     * getCustomerLevel and the list goes to showCustomerClazzList, again without null checks or
     * dialog handling.
     */
    @Override
    public void getCustomerClazz(String followUpStatue) {


        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getCustomerLevel(followUpStatue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {
                            getView().showCustomerClazzList(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });

        }
    }


    /**
     * Takes no argument; the product-type list is fetched and forwarded as is to
     * showProductTypeList, with the flag false like the two methods above.
     */
    @Override
    public void getProductType() {
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getProductType()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), false) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {
                            getView().showProductTypeList(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.e(e.toString());
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * Sends brand, series and vehicle unchanged to getFirstPrecent and returns a plain list of
     * strings to showFirstPrecentList, passing getData() through even when it is null.
     */
    @Override
    public void getFirstPrecent(String brand, String series, String vehicle) {

        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getFirstPrecent(brand, series, vehicle)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            // hideDialog runs first in every callback of this observer, so the
                            // dialog is dismissed whether the outcome is data, an error or no
                            // data.
                            hideDialog();
                            getView().showFirstPrecentList(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            // Failures here are logged with ZZBLogger.te before the message is
                            // passed to the view.
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }


    /**
     * Takes the same three vehicle strings as getFirstPrecent plus firstRatio, all passed
     * unchanged to getPeriodsNumber; the string list, possibly null, goes to showPeriodsNumber.
     */
    @Override
    public void getPeriodsNumber(String brand, String series, String vehicle, String firstRatio) {


        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getPeriodsNumber(brand, series, vehicle, firstRatio)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            hideDialog();
                            getView().showPeriodsNumber(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            // Hiding the dialog before reporting the error keeps a failed request
                            // from leaving it on screen.
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });
        }
    }


    /**
     * Posts the request object and reduces the returned list to one bean. It uses the first
     * element when the list has entries and otherwise a freshly constructed empty bean, so onNext
     * never passes null to showLoanInformation.
     */
    @Override
    public void getLoanInfomation(FirstPageLoanInformationRequest request) {


        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getLoanInformation(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<FirstPageLoanInfomationBean>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<FirstPageLoanInfomationBean>> keyuanData) {
                            // Example: data [a, b] shows a; null data or [] shows new
                            // FirstPageLoanInfomationBean(). The null test has to come first, or
                            // isEmpty would throw on a null list.
                            if (keyuanData.getData() == null || keyuanData.getData().isEmpty()) {
                                getView().showLoanInformation(new FirstPageLoanInfomationBean());

                            } else {
                                getView().showLoanInformation(keyuanData.getData().get(0));

                            }
                            // Unlike the other handlers, here the dialog is hidden after the view
                            // callback rather than before it.
                            hideDialog();
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }

    }


    /**
     * Posts the follow-up request. The observer uses the raw BaseResponse type because the body's
     * data is never read; any onNext, whatever its payload, is reported as success.
     */
    @Override
    public void addFollowUp(FirstPageAddFollowUpRequest request) {

        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).addFollowUp(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse keyuanData) {
                            hideDialog();
                            // The view gets a fixed message string, not anything taken from the
                            // server response.
                            getView().addFollowUpSuccessful("新建成功");

                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();
                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * 品牌
     */
    @Override
    public void getCarBrandList(int type) {
        // type is not sent to the server, since getAllCarBrand takes no argument; it is only
        // handed back with the result to showAllCarBrandList.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarBrand()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            hideDialog();
                            // A null data list is replaced by a new empty ArrayList, so onNext
                            // always gives the view a non-null list.
                            if (keyuanData.getData() != null) {
                                getView().showAllCarBrandList(keyuanData.getData(), type);

                            } else {
                                getView().showAllCarBrandList(new ArrayList<>(), type);

                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * 车系
     */
    @Override
    public void getCarSystemList(int type, String carBrand) {
        // Fetches series for carBrand but reports them through showAllCarBrandList, the same
        // callback the brand list uses; the pass-through type is the only value that tells the two
        // results apart there.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarSystem(carBrand)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            hideDialog();
                            // Same null-to-empty-list substitution as in getCarBrandList.
                            if (keyuanData.getData() != null) {
                                getView().showAllCarBrandList(keyuanData.getData(), type);

                            } else {
                                getView().showAllCarBrandList(new ArrayList<>(), type);

                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * 车型
     */
    @Override
    public void getCarVehicleTypeList(int type, String carBrand, String carSeries) {
        // Sends carBrand and carSeries to getAllCarVehicle; the result also goes to
        // showAllCarBrandList with type, making three methods that share that one view callback.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getAllCarVehicle(carBrand, carSeries)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<List<String>> keyuanData) {
                            hideDialog();
                            // The test is written the other way round from the two methods above
                            // but has the same effect: null becomes an empty list.
                            if (keyuanData.getData() == null) {
                                getView().showAllCarBrandList(new ArrayList<>(), type);
                            } else {
                                getView().showAllCarBrandList(keyuanData.getData(), type);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * 获取意向车型信息
     */
    @Override
    public void getInterestModelInfo(String id) {
        // Fetches one bean by id and passes getData() straight to showInterestMoedlInfo, so the
        // view may receive null when the response carries no data.
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getInterestModelInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstPageInterestModelInfoBean>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<FirstPageInterestModelInfoBean> keyuanData) {
                            hideDialog();
                            getView().showInterestMoedlInfo(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

    /**
     * Same single-object flow as getInterestModelInfo: the id goes to getRSOInfo and the
     * FirstPageCrmInfo payload, unchecked for null, goes to showRSOInfo.
     */
    @Override
    public void getRSOInfo(String id) {
        if (!NetUtils.isNetworkAvailable(getConext())) {

            CommonUtil.showToastNetError(getConext());

        } else {

            RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class).getRSOInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
                    .subscribe(new MvpObserver<BaseResponse<FirstPageCrmInfo>>(getConext(), getView(), true) {
                        @Override
                        public void onNext(BaseResponse<FirstPageCrmInfo> keyuanData) {
                            hideDialog();
                            // No null check: a response without data reaches showRSOInfo as null.
                            getView().showRSOInfo(keyuanData.getData());
                        }

                        @Override
                        public void onError(Exception e) {
                            hideDialog();

                            ZZBLogger.te(e);
                            getView().onError(e.getMessage());
                        }

                        @Override
                        public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                            hideDialog();
                            getView().showNoData(e);
                        }
                    });

        }
    }

}
