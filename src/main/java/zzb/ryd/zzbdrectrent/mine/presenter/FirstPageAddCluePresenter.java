/*
 * Presenter behind the add/edit clue screen. It fetches customer-source lists, the cities, a fixed
 * list of non-selectable items and car brand, series and vehicle lists, and it submits new or
 * edited clues. Every method checks connectivity, runs its request on the io scheduler, delivers
 * on the main thread, and binds the subscription to the view's lifecycle through AutoDispose. The
 * car lookups narrow step by step: getCarSystemList needs a brand, and getCarvehicleList needs a
 * brand plus a series, so the caller chooses from each earlier list before asking for the next.
 * Unlike the list presenter, callbacks here call getView() without a null check.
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
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddClueRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageAddCuleContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllProvinceBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageIsJumpAddFollowUpBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class FirstPageAddCluePresenter extends BasePresenter<FirstPageAddCuleContracts.View> implements FirstPageAddCuleContracts.Presenter {

	/**
	 * type is never sent to the server; it is only echoed back to showCustomerInfomationList so
	 * the view can tell which request a result answers.
	 */
	@Override
	public void getCustomerInfomationList(String value, int type) {

		// When offline, a toast is shown and the method returns with no request and no view
		// callback. The same rule holds for every method in this class.
		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getCustomerListByType(value)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {

							// Neither the response code nor the data is checked, so the view can
							// receive null.
							FirstPageAddCluePresenter.this.getView().showCustomerInfomationList(keyuanData.getData(), type);

						}

						@Override
						public void onError(Exception e) {

							Logger.e(e.toString());
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});


		}
	}

	/**
	 * 新增线索
	 */
	@Override
	public void addClue(FirstPageAddClueRequest request) {

		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {

			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.addClue(request)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<FirstPageIsJumpAddFollowUpBean>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<FirstPageIsJumpAddFollowUpBean> keyuanData) {
							// hideDialog runs first in each callback of this request, before the
							// view is told the outcome.
							hideDialog();
							// Code 1 passes the returned bean to addClueSuccesful. Any other code
							// shows the fixed text "新建失败", whatever the server said.
							if (keyuanData.getCode() == 1) {
								FirstPageAddCluePresenter.this.getView().addClueSuccesful(keyuanData.getData());
							} else {
								FirstPageAddCluePresenter.this.getView().addClueError("新建失败");
							}
						}

						@Override
						public void onError(Exception e) {
							ZZBLogger.te(e);
							hideDialog();
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							hideDialog();
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});
		}
	}

	/**
	 * 编辑线索
	 */
	@Override
	public void editClue(FirstPageAddClueRequest request) {

		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {

			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.editClue(request)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse keyuanData) {
							hideDialog();
							if (keyuanData.getCode() == 1) {
								// An edit reuses the add-success callback with null data, so that
								// view handler must accept null.
								FirstPageAddCluePresenter.this.getView().addClueSuccesful(null);
							} else {
								// A failed edit reuses addClueError with the fixed text "编辑失败".
								FirstPageAddCluePresenter.this.getView().addClueError("编辑失败");
							}
						}

						@Override
						public void onError(Exception e) {
							ZZBLogger.te(e);
							hideDialog();
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							hideDialog();
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});
		}
	}

	/**
	 * 获取所有城市
	 */
	@Override
	public void getAllCity() {


		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getAllCity()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<FirstPageAllProvinceBean>>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<List<FirstPageAllProvinceBean>> keyuanData) {

							// Null data becomes an empty list, so showAllCity never receives null.
							List<FirstPageAllProvinceBean> data = keyuanData.getData();
							if (data != null) {
								FirstPageAddCluePresenter.this.getView().showAllCity(data);
							} else {
								List<FirstPageAllProvinceBean> data1 = new ArrayList<>();
								FirstPageAddCluePresenter.this.getView().showAllCity(data1);
							}
						}

						// This request makes no hideDialog call, unlike the add, edit and car
						// requests.
						@Override
						public void onError(Exception e) {

							ZZBLogger.te(e);
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});

		}
	}

	/**
	 * 获取不可选择的列表
	 */
	@Override
	public void getNotSelectItem() {
		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			// The fixed key "customerSourceCanNotSelect" selects which list the server returns.
			// The result goes to showNotSelectList unchecked and may be null.
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getNotModifyList("customerSourceCanNotSelect")
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<FirstPageClueSourceListBean>>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<List<FirstPageClueSourceListBean>> keyuanData) {

							FirstPageAddCluePresenter.this.getView().showNotSelectList(keyuanData.getData());

						}

						@Override
						public void onError(Exception e) {

							Logger.e(e.toString());
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});

		}
	}

	/**
	 * 获取所有品牌
	 */
	@Override
	public void getCarBrandList() {
		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getAllCarBrand()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
						// Each callback of the car lookups calls hideDialog before the view is
						// notified.
						@Override
						public void onNext(BaseResponse<List<String>> keyuanData) {
							hideDialog();
							// A null payload becomes an empty list, so the view always gets a list
							// to show.
							if (keyuanData.getData() != null) {
								FirstPageAddCluePresenter.this.getView().showAllCarBrandList(keyuanData.getData());
							} else {
								FirstPageAddCluePresenter.this.getView().showAllCarBrandList(new ArrayList<>());
							}
						}

						@Override
						public void onError(Exception e) {
							hideDialog();
							ZZBLogger.te(e);
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							hideDialog();
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});
		}
	}

	/**
	 * carBrand is sent exactly as given, with no empty or null check, and the series list comes
	 * back for that brand.
	 */
	@Override
	public void getCarSystemList(String carBrand) {
		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getAllCarSystem(carBrand)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<List<String>> keyuanData) {
							hideDialog();

							if (keyuanData.getData() != null) {
								FirstPageAddCluePresenter.this.getView().showAllCarSystemList(keyuanData.getData());

							} else {
								FirstPageAddCluePresenter.this.getView().showAllCarSystemList(new ArrayList<>());
							}
						}

						@Override
						public void onError(Exception e) {

							hideDialog();
							ZZBLogger.te(e);
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							hideDialog();
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});
		}
	}

	/**
	 * Both the brand and the series are sent unchecked, and the response lists the vehicles under
	 * that pair.
	 */
	@Override
	public void getCarvehicleList(String carBrand, String carSeries) {

		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getAllCarVehicle(carBrand, carSeries)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getView())))
					.subscribe(new MvpObserver<BaseResponse<List<String>>>(getConext(), getView(), true) {
						@Override
						public void onNext(BaseResponse<List<String>> keyuanData) {

							hideDialog();
							// The test is inverted compared with the other car lookups, but the
							// effect is the same: null becomes an empty list.
							if (keyuanData.getData() == null) {
								FirstPageAddCluePresenter.this.getView().showAllCarVehicleList(new ArrayList<>());
							} else {
								FirstPageAddCluePresenter.this.getView().showAllCarVehicleList(keyuanData.getData());
							}

						}

						@Override
						public void onError(Exception e) {
							// The dialog is closed and the error logged before the message reaches
							// onError.
							hideDialog();
							ZZBLogger.te(e);
							FirstPageAddCluePresenter.this.getView().onError(e.getMessage());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
							hideDialog();
							FirstPageAddCluePresenter.this.getView().showNoData(e);

						}
					});
		}
	}
}
