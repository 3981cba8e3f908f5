/*
 * A test screen that plugs into the MVP base activity. It inflates the act_user_detail layout and
 * gets a MainPresenter from createPresenter. It implements every MainConstraint.View callback and
 * the network-state hooks as no-ops, so no presenter result or connectivity change has any visible
 * effect.
 */
package zzb.ryd.zzbdrectrent.test;

import android.os.Bundle;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.contract.MainConstraint;
import zzb.ryd.zzbdrectrent.main.presenter.MainPresenter;

public class TestMainActivity extends MvpActivity<MainConstraint.View, MainConstraint.Presenter> implements MainConstraint.View {
    /**
     * 获取到未处理消息的数量
     */
    @Override
    public void showrefreshCount(int remainCount) {

    }

    @Override
    public void showrefreshError(String error) {

    }

    /**
     * 成功获取到应用下载地址
     */
    @Override
    public void showSucAppDownUrl(CompareVersionBean str) {

    }

    /**
     * 应用下载地址失败
     */
    @Override
    public void showErrorAppDownUrl(String errorStr) {

    }

    /**
     * 当前设置了支付密码
     */
    @Override
    public void showSettingPassword(boolean payPasswordWhether) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {


    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion noDataExcepttion) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, following the usual Activity order.
        setContentView(R.layout.act_user_detail);
    }

    /**
     * 给子类提供创建的实例化presenter()
     */
    @Override
    protected MainConstraint.Presenter createPresenter() {
        // A new presenter is returned on each call; the MvpActivity base decides when to call this
        // and how to attach it.
        return new MainPresenter();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
