/*
 * Pairs a presenter that loads a paged, filtered ETC customer list and updates one entry's status
 * with the view that receives the rows, the total and messages.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;

public class CustomerEtcListContracts {

    public interface Presenter extends MvpPresenter<CustomerEtcListContracts.View> {
        void getEtcList(boolean isRefresh, String beginDate, String endDate, String name, String account, String status, int current, int pageSize);

        void updateEtcStatue(String id, int status);
    }

    public interface View extends MvpView {
        void showReadResult(String message);

        void showListSuccessful(boolean isRefresh, List<CustomerEtcListBean.RecordsLoginBean> list, int total);

        void showError(String message);

        /**
         * Restates MvpView's onError(Exception), unlike the onError(String) that other contracts
         * in this package declare.
         */
        @Override
        void onError(Exception e);
    }
}
