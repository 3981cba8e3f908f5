/*
 * Builds a single-entry list for the view from data stored in SharedPreferences, without a network
 * call. The entry combines the stored login headshot path prefixed with BaseUrl.GDHOST, the proxy
 * person's name, an empty string and the proxy person's client-information URL. Connectivity is
 * still checked first, and when offline only a toast is shown.
 */
package zzb.ryd.zzbdrectrent.mine.presenter;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.BasePresenter;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.MsyZxingListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MyZxingBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class MyZxingPresenter extends BasePresenter<MsyZxingListContracts.View> implements MsyZxingListContracts.Presenter {
    int pageIndex = 1;
    int pageSize = 10;

    public void getZxingList() {
        if (!NetUtils.isNetworkAvailable(getConext())) {
            CommonUtil.showToastNetError(getConext());
        } else {
            // Neither stored object is null-checked, so the login data and the poxyPersonInfo
            // entry must already be saved.
            PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(getConext(), "poxyPersonInfo", PoxyPersonInfo.class);
            LoginInfoBean loginInfoBean = SharePreferenceUtil.getLoginData(getConext());
            List<MyZxingBean> mDatas = new ArrayList<>();
            mDatas.add(new MyZxingBean(BaseUrl.GDHOST+loginInfoBean.getHeadshotUrl(),poxyPersonInfo.getName(),"",poxyPersonInfo.getClientsInformationUrl()));
            getView().showZxingList(mDatas, 10, 1, false);
        }
    }

    @Override
    public void getZxingList(int id) {
        // Both entry points adjust pageIndex, then rebuild the same single entry whatever the
        // page.
        pageIndex = 1;
        getZxingList();
    }

    @Override
    public void getZxingListMore(int id) {
        pageIndex++;
        getZxingList();
    }

}
