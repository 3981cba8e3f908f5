/*
 * Shows the agent's gold balance, the total and current-month exchange figures, and the exchange
 * rule text, and opens the recharge screen. `onCreate` binds the views, then styles the header,
 * shadows and rules text from gold rules stored in preferences. `onStart` asks the presenter for
 * gold info for the stored agent id. The presenter answers through `showMyMoneySuccessResult`,
 * which fills the number fields. Of the error callbacks, only `onError(Exception)` shows anything.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyMoneyConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterMyMoneyPresenter;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * 我的金币activity
 */
public class UserCenterMyMoneyActivity extends MvpActivity<UserCenterMyMoneyConstraint.View, UserCenterMyMoneyConstraint.Presenter>
        implements UserCenterMyMoneyConstraint.View {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.tv_mymoney_number)
    TextView tv_mymoney_number;
    @Bind(R.id.tv_total_gold)
    TextView tv_total_gold;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_current_get_gold)
    TextView tv_current_get_gold;
    @Bind(R.id.tv_current_get_telbill)
    TextView tv_current_get_telbill;
    @Bind(R.id.tv_rules)
    TextView tv_rules;
    @Bind(R.id.tv_rules_bottom)
    TextView tv_rules_bottom;

    @Bind(R.id.qmll)
    QMUILinearLayout qmll;
    @Bind(R.id.qmll_current)
    QMUILinearLayout qmll_current;


    @Override
    protected UserCenterMyMoneyConstraint.Presenter createPresenter() {
        // Each activity instance gets its own presenter, and `getPresenter` returns it for the
        // requests below.
        return new UserCenterMyMoneyPresenter();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_my_money);
        // Binding must follow `setContentView`, because the views are looked up in the inflated
        // layout. `initTitle` and `initListener` use the bound fields, so they must come after it.
        ButterKnife.bind(this);
        initTitle();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed in `onStart` rather than `onCreate`, so the figures are requested again each time
        // the screen becomes visible, for example on returning from the recharge screen.
        getPresenter().getMyMoneyInfo(SharePreferenceUtil.getAgentId());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initListener() {
        // This button has no bound field, so it is looked up directly in the content view.
        findViewById(R.id.tv_mymoney_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCenterMyMoneyActivity.this, UserCenterMyMoneyApplicationForRechargeActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initTitle() {
        // Both cards get the same shadow setting of 6 via ShadeUtils.
        ShadeUtils.initShadow(qmll, baseContext, 6);
        ShadeUtils.initShadow(qmll_current, baseContext, 6);
        commHeader.setTitle(getString(R.string.str_title_mygold), getResources().getColor(R.color.black));
        commHeader.setCommBackColor(getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_blak_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                UserCenterMyMoneyActivity.this.onBackPressed();
            }
        });
        position_view.setBackgroundColor(getResources().getColor(R.color.white));
        initStatusBar(position_view);
        // The rules come from preferences, not from the server request, so this text reflects
        // whatever rules were last stored.
        GoldRulesBean bean = SharePreferenceUtil.getGoldRules(baseContext);
        tv_rules.setText(bean.getGold() + "金币兑换" + bean.getRmb() + "元话费");
        // The minimum gold is 10 yuan divided by the price of one coin, truncated by the int cast.
        // For example, a unit price of 0.5 gives 20, and 0.3 gives 33.33, shown as 33.
        tv_rules_bottom.setText("兑换金币需大于" + (int)(10 / bean.getGoldUnitPrice()) + "金币方可兑换话费(最低面值10元)");
    }

    //显示我的金币成功
    @Override
    public void showMyMoneySuccessResult(MyGoldInfoBean bean) {
        MyGoldInfoBean.DataLoginBean data = bean.getData();
        // When the response has no data, every field keeps its previous text.
        if (bean.getData() != null) {
            // Appending "" passes text to setText. An int passed directly would be read as a
            // string resource id.
            tv_mymoney_number.setText(data.getExchangeCount() + "");
            tv_total_gold.setText(data.getExchangedCount() + "金币");
            tv_total_money.setText(data.getExchangedMoney() + "元");
            tv_current_get_gold.setText(data.getCurrentMonthCount() + "金币");
            tv_current_get_telbill.setText(data.getCurrentMonthMoney() + "元");
        }
    }

    @Override
    public void showRechargeSuccessResult(MyGoldInfoBean bean) {

    }

    @Override
    public void showMyMoneyFailedResult(String msg) {

    }

    @Override
    public void showRechargeFailedResult(String msg) {

    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {
        // Only exception-based errors reach the user; the string-based `onError` and the
        // failed-result callbacks do nothing.
        showToast(e.getMessage());
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
    }



}
