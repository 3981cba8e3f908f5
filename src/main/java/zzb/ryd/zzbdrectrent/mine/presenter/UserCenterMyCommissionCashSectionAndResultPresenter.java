/*
 * Fetches the agent's commission history and regroups it into QMUI sections for a sectioned list.
 * getCommissionList checks connectivity, requests getNewCommissionList for the given agent id on
 * the IO scheduler, and handles the result on the main thread. A response code of 1 sends the list
 * to buildSectionData. That method turns each dated group into one QMUISection whose header holds
 * the date and whose items copy the per-payment fields. Any other code shows the server message,
 * while errors and no-data results dismiss the loading indicator and show an error text.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.section.QMUISection;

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
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyCommissionCashSectionAndResultConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.SectionHeader;
import zzb.ryd.zzbdrectrent.mine.entity.SectionItem;
import zzb.ryd.zzbdrectrent.mine.entity.UserCenterMyCommissionCashSectionListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

public class UserCenterMyCommissionCashSectionAndResultPresenter extends BasePresenter<UserCenterMyCommissionCashSectionAndResultConstraint.View>  implements UserCenterMyCommissionCashSectionAndResultConstraint.Presenter{

    /**
     * 获取佣金列表
     * @param agentId
     */
    @Override
    public void getCommissionList(long agentId) {
        // When offline the method toasts and returns before any request, so the view receives no
        // list callback for this call.
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
            return;
        }
        RetrofitClient.getInstance(MyApplication.getMyApplication()).create(ServerApi.class)
                .getNewCommissionList(agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<List<UserCenterMyCommissionCashSectionListBean>>>(getConext(), getView(), true) {

                    @Override
                    public void onError(Exception e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null)
                            getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        CommonUtil.dismissLoading();
                        if (getView() != null)
                            getView().showError("没有数据");
                    }

                    @Override
                    public void onNext(BaseResponse<List<UserCenterMyCommissionCashSectionListBean>> data) {
                        CommonUtil.dismissLoading();
                        Logger.e(data.toString());

                        if (getView() != null) {
                            // Only code 1 is treated as success. For example, a response with code
                            // 0 shows its msg text and builds no sections.
                            if (data.getCode() == 1) {
                                if (getView() != null) {
                                    List<UserCenterMyCommissionCashSectionListBean> data1 = data.getData();
                                    // The data is passed on without checks, because
                                    // buildSectionData handles a null or empty list itself.
                                    buildSectionData(data1);
                                }
                            } else {
                                if (getView() != null)
                                    getView().showError(data.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void commissionOrderApply(CommissionOrderApplyRequest readRequest) {

    }

    /**
     * 构建section数据
     * @param data
     */
    private void buildSectionData( List<UserCenterMyCommissionCashSectionListBean> data) {
        // The result list is created before the empty check, so null or empty server data still
        // reaches the view as an empty list rather than as null or no callback.
        ArrayList<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
        if(data == null || data.isEmpty()){
            if(getView()!=null)
                getView().showgetCommissionListSucces(list);
            return;
        }
        int size = data.size();
        for (int i = 0; i<size ; i++) {
            UserCenterMyCommissionCashSectionListBean userCenterMyCommissionCashSectionListBean = data.get(i);
            // Builds one section per server element, in server order, with the element's date
            // string as the header.
            SectionHeader sectionHeader = new SectionHeader(userCenterMyCommissionCashSectionListBean.getDate());
            ArrayList<SectionItem> contents = new ArrayList<>();
            // getPayAmountList() is called without a null check, so each element must carry a
            // non-null payment list or this loop throws.
            int childSize = userCenterMyCommissionCashSectionListBean.getPayAmountList().size();
            for (int j = 0; j<childSize; j++ ) {
                UserCenterMyCommissionCashSectionListBean.PayAmountListLoginBean item = userCenterMyCommissionCashSectionListBean.getPayAmountList().get(j);
                SectionItem sectionItem = new SectionItem(item.getName());
                sectionItem.setBuyVehicleModel(item.getBuyVehicleModel());
                sectionItem.setDealtime(item.getDealtime());
                sectionItem.setFirstPay(item.getFirstPay());
                sectionItem.setSecondPay(item.getSecondPay());
                sectionItem.setPayAmount(item.getPayAmount());
                sectionItem.setFirsttollage(item.getFirsttollage());
                sectionItem.setSecondtollage(item.getSecondtollage());
                // The item id is filled from the customer id, which is the same value stored as
                // cusid two lines below.
                sectionItem.setId(item.getCusid());
                item.getCusid();
                sectionItem.setCusid(item.getCusid());
                sectionItem.setName(item.getName());
                contents.add(sectionItem);
            }
            QMUISection<SectionHeader, SectionItem> section ;
            // The third constructor argument is false only for the last section and true for every
            // other. With three dates, sections 0 and 1 get true and section 2 gets false; with a
            // single date its only section gets false.
            if(i==size-1){
                section = new QMUISection<>(sectionHeader, contents, false);
            }else{
                section = new QMUISection<>(sectionHeader, contents, true);
            }
            list.add(section);

        }
        // All sections are delivered to the view in one call, after every group has been built.
        if(getView()!=null)
            getView().showgetCommissionListSucces(list);
    }
}
