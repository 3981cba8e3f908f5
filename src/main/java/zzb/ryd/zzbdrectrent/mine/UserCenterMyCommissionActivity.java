/*
 * Shows the agent's commission and tax figures and lets the user open the commission record and
 * withdrawal screens. The presenter's getUserPoxy request runs on every onStart and on each
 * pull-to-refresh. Its result comes back through showPoxyPersonInfo, which stops the refresh
 * animation and fills five text views. ButterKnife binding must happen after setContentView and
 * before initView and initListerner, since both use the bound fields. The withdrawal button is
 * gated on a certification status read from shared preferences rather than from the freshly loaded
 * data.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyCommissionSectionActivity;
import zzb.ryd.zzbdrectrent.mine.contract.PoxyPersonInfoConstraint;
import zzb.ryd.zzbdrectrent.mine.presenter.PoxyPersonInfoPresenter;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class UserCenterMyCommissionActivity extends MvpActivity<PoxyPersonInfoConstraint.View, PoxyPersonInfoConstraint.Presenter> implements PoxyPersonInfoConstraint.View {

    @Bind(R.id.tv_my_commission)
    TextView tv_my_commission;
    @Bind(R.id.tv_current_moneth_totalcommission)
    TextView tv_current_moneth_totalcommission;
    @Bind(R.id.tv_current_moneht_tax)
    TextView tv_current_moneht_tax;
    @Bind(R.id.tv_total_commisson)
    TextView tv_total_commisson;
    @Bind(R.id.tv_tatal_tax)
    TextView tv_tatal_tax;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @Bind(R.id.qmll_money)
    QMUILinearLayout qmll_money;
    @Bind(R.id.qmll_taxes)
    QMUILinearLayout qmll_taxes;

    @Override
    protected PoxyPersonInfoConstraint.Presenter createPresenter() {
        // The activity passes itself as the view, so the presenter's results arrive in the show
        // and error callbacks below.
        return new PoxyPersonInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_my_center_user);
        // Fields are null until this call, so initView and initListerner must stay after it.
        ButterKnife.bind(this);
        initView();
        initListerner();
    }

    private void initView() {
        commHeader.setTitle("我的佣金");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);
        ShadeUtils.initShadow(qmll_money,baseContext,6);
        ShadeUtils.initShadow(qmll_taxes,baseContext,6);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again when the user returns from the record or withdrawal screens, so the
        // figures reload after a withdrawal.
        getPresenter().getUserPoxy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initListerner() {
        //默认头
        smart_refresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        // Only pull-down refresh is used; the page is a single summary with nothing to page
        // through.
        smart_refresh.setEnableLoadMore(false);
        // The value is ARGB, so 0xFFFFFFFF is fully opaque white.
        smart_refresh.setPrimaryColors(0xFFFFFFFF);//设置主题颜色
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses the same request as onStart; the refresh header spins until
                // showPoxyPersonInfo calls finishRefresh.
                getPresenter().getUserPoxy();
            }
        });
        findViewById(R.id.tv_commisson_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, UserCenterMyCommissionCashWithDrawalActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_cash_withdrawal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Putting the literal first makes equals return false for a null status, so an
                // unset status shows the real-name verification toast instead of opening the
                // withdrawal screen.
                if ("已验证".equals(SharePreferenceUtil.getPoxyInfo(baseContext).getIsCertification())) {
                    Intent intent = new Intent(UserCenterMyCommissionActivity.this, UserCenterMyCommissionSectionActivity.class);
                    startActivity(intent);
                } else {
                    showCenterToast("请完成实名认证");
                }
            }
        });
    }

    @Override
    public void showPoxyPersonInfo(PoxyPersonInfo poxyInfo) {
        // Called before the null check so the spinner stops even when no data arrives.
        smart_refresh.finishRefresh();
        if (poxyInfo != null) {
            String forAccount = poxyInfo.getForAccount();
            String monthRemuneration = poxyInfo.getMonthRemuneration();
            // These three values are doubles, so concatenation uses Double.toString: 100 becomes
            // "100.0元" and 12.5 becomes "12.5元". The two String values are shown exactly as the
            // server sent them.
            double historicalRemuneration = poxyInfo.getHistoricalRemuneration();
            double tollage = poxyInfo.getTollage();
            double histollage = poxyInfo.getHistollage();
            tv_my_commission.setText(forAccount + "元");
            tv_current_moneth_totalcommission.setText("当月佣金合计：" + monthRemuneration+"元");
            tv_current_moneht_tax.setText("当月缴税：" + tollage+"元");
            tv_total_commisson.setText(historicalRemuneration+"元");
            tv_tatal_tax.setText(histollage+"元");
        }
    }

    /**
     * The error and loading callbacks are empty, so a failed request leaves the previous figures
     * on screen unchanged.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }
}
