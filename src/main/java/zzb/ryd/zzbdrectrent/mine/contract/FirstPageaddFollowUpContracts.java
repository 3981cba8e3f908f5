/*
 * Contract for the follow-up form: the presenter fetches option lists, RSO info, loan data,
 * payment ratios, periods and car choices, and submits a FirstPageAddFollowUpRequest, while the
 * view has one show method per result plus addFollowUpSuccessful and onError.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddFollowUpRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageLoanInformationRequest;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCrmInfo;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageInterestModelInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageLoanInfomationBean;

public interface FirstPageaddFollowUpContracts {

    interface Presenter extends MvpPresenter<View> {

        void getCustomerInfomationList(String type);
        void getRSOInfo(String fxUserId);
        void getLoanInfomation(FirstPageLoanInformationRequest request);
        void getCustomerClazz(String clazz);

        //获取产品类型
        void getProductType();
        void addFollowUp(FirstPageAddFollowUpRequest request);
        /**
         * First-payment ratios depend on vehicleId, login and price; getPeriodsNumber takes the
         * same three plus a chosen firstPayment, so a payment has to be picked before periods can
         * be asked for.
         */
        void getFirstPrecent(String vehicleId,String login,String price);
        /**
         * getInterestModelInfo needs only vehicleId and returns through showInterestMoedlInfo.
         */
        void getInterestModelInfo(String vehicleId);

        //获取期数
        void getPeriodsNumber(String vehicleId,String login,String price,String firstPayment);

        /**
         * The type int is handed back in showAllCarBrandList, letting the view tell which request
         * a brand list answers.
         */
        void getCarBrandList(int type);
        void getCarSystemList(int type,String carBrandName);
        void getCarVehicleTypeList(int type,String brandId ,String carSystemName);
    }

    interface View extends MvpView {
        void showCustomerInfomationList(List<FirstPageClueSourceListBean> list);
        void showCustomerClazzList(List<FirstPageClueSourceListBean> list);
        void showProductTypeList(List<FirstPageClueSourceListBean> list);
        void showLoanInformation(FirstPageLoanInfomationBean bean);

        //首付比例
        void showFirstPrecentList(List<String> list);


        void addFollowUpSuccessful(String message);
        void showRSOInfo(FirstPageCrmInfo bean);
        void showPeriodsNumber(List<String> list);
        void showInterestMoedlInfo(FirstPageInterestModelInfoBean bean);
        void showAllCarBrandList(List<String> list,int type);


        void onError(String message);
    }


}
