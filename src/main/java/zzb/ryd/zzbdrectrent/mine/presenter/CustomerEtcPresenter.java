/*
 * Presenter that loads a paged list through getEtcList and sends a tips value for one record
 * through setEtcReadTag, both calls going through the shared ServerApi. Each method first checks
 * connectivity; when offline it shows only a network-error toast, and no request or view callback
 * follows. Requests run on the io scheduler and report back on the main thread through an
 * MvpObserver created with false. The callbacks that touch the view check getView() for null
 * first, because the view can detach while a request is still in flight.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.net.MvpObserver;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.SetEtcReadRequest;
import zzb.ryd.zzbdrectrent.mine.contract.CustomerEtcListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

public class CustomerEtcPresenter extends BasePresenter<CustomerEtcListContracts.View> implements CustomerEtcListContracts.Presenter {

	@Override
	public void getEtcList(boolean isRefesh, String agentId, String name, String telephone, String time, String status,
	                       int currentPage, int pageSize) {

		// Offline case: the toast is the only effect, so the view gets neither showListSuccessful
		// nor showError.
		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {

			// Arguments go to the service in this order: currentPage, pageSize, agentId, name,
			// telephone, time, status. This differs from the order of this method's parameters, so
			// keep the mapping intact when editing either one.
			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.getEtcList(currentPage, pageSize, agentId, name, telephone, time, status)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new MvpObserver<BaseResponse<CustomerEtcListBean>>(getConext(), getView(), false) {
						@Override
						public void onNext(BaseResponse<CustomerEtcListBean> keyuanData) {

							Logger.e(keyuanData.toString());
							if (CustomerEtcPresenter.this.getView() != null) {
								// Only code 1 with non-null data delivers records and total. Any
								// other outcome, for example code 0, calls
								// showListSuccessful(isRefesh, empty list, 0), so the view still
								// gets a list callback instead of nothing. isRefesh is passed
								// through unchanged in both branches.
								if (keyuanData.getCode() == 1 && keyuanData.getData() != null) {

									CustomerEtcPresenter.this.getView().showListSuccessful(isRefesh, keyuanData.getData().getRecords(), keyuanData.getData().getTotal());
								} else {
									CustomerEtcPresenter.this.getView().showListSuccessful(isRefesh, new ArrayList<>(), 0);
								}
							}
						}

						@Override
						public void onError(Exception e) {

							Logger.e(e.toString());
							// The view receives only the exception message, which can be null for
							// exceptions created without one.
							if (CustomerEtcPresenter.this.getView() != null) {
								CustomerEtcPresenter.this.getView().showError(e.getMessage());
							}
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {

							if (CustomerEtcPresenter.this.getView() != null) {
								CustomerEtcPresenter.this.getView().showNoData(e);
							}
						}
					});

		}
	}


	/**
	 * 更新工单状态
	 */
	@Override
	public void updateEtcStatue(String id, int status) {


		if (!NetUtils.isNetworkAvailable(getConext())) {
			CommonUtil.showToastNetError(getConext());
		} else {

			// status is stored in the request's tips field together with the record id.
			SetEtcReadRequest readRequest = new SetEtcReadRequest();
			readRequest.setId(id);
			readRequest.setTips(status);

			RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
					.setEtcReadTag(readRequest)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new MvpObserver<BaseResponse<String>>(getConext(), getView(), false) {
						@Override
						public void onNext(BaseResponse<String> data) {

							Logger.e(data.toString());
							// A successful response is only logged; the view gets no callback for
							// it.
							if (CustomerEtcPresenter.this.getView() != null) {

							}
						}

						@Override
						public void onError(Exception e) {

							// Failures are only logged here, and the view is not notified.
							Logger.e(e.toString());
						}

						@Override
						public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {

							if (CustomerEtcPresenter.this.getView() != null) {
								CustomerEtcPresenter.this.getView().showNoData(e);
							}
						}
					});

		}

	}
}
