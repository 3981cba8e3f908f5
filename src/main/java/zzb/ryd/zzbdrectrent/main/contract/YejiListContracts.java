/*
 * Declares the view and presenter pair for a paged yeji list. The presenter loads a first or
 * further page by number. The View receives the KeyuanListBean entries with the page, the total
 * page count and whether more pages follow, or an error as text or as an exception.
 */
package zzb.ryd.zzbdrectrent.main.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;

public class YejiListContracts {
    public interface  View extends MvpView{
        void showList(List<KeyuanListBean> listBeans,int page,int totalPage,boolean hasNext);
        void showListMore(List<KeyuanListBean> listBeans,int page,int totalPage,boolean hasNext);
        void showError(String errMsg);
        void onError(Exception e);
    }
    public interface Presenter extends MvpPresenter<View>{
        void getList(int page);
        void getListMore(int page);

    }
}
