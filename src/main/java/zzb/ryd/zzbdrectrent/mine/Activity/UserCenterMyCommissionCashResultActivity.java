/*
 * Shows a commission withdrawal summary (total, tax and net amount) taken from the launching
 * intent, and lets the user apply to withdraw for the given customer ids. Applying builds a
 * request from the agent id stored in shared preferences and the ids string, then hands it to the
 * presenter. On the success callback a confirmation dialog appears, and either of its buttons
 * toasts, sets RESULT_OK and closes the screen. The back button sets RESULT_CANCELED instead, so
 * the caller can tell a completed application from an abandoned one.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyCommissionCashWithDrawalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.CommissionListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterMyCommissionCashWithDrawaPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class UserCenterMyCommissionCashResultActivity extends MvpActivity<UserCenterMyCommissionCashWithDrawalConstraint.View, UserCenterMyCommissionCashWithDrawalConstraint.Presenter>
        implements UserCenterMyCommissionCashWithDrawalConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.tv_total_meony)
    TextView tv_total_meony;
    @Bind(R.id.tv_tax)
    TextView tv_tax;
    @Bind(R.id.tv_realMoeny)
    TextView tv_realMoeny;
    /**
     * Passed unchanged as the request's cusids; it is null if the launcher supplied no "totalCuid"
     * extra.
     */
    private String mTotalCuid;
    private double mTotaMoney;
    private double mRealTotalMoney;
    private double mTotalTax;

    @Override
    protected UserCenterMyCommissionCashWithDrawalConstraint.Presenter createPresenter() {
        return new UserCenterMyCommissionCashWithDrawaPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_my_commission_cash_result);
        ButterKnife.bind(this);
        // Missing amount extras default to 0.0. Doubles are concatenated with Double.toString, so
        // 100 shows as "¥100.0" and 100.5 as "¥100.5", with no fixed two-decimal formatting.
        if (getIntent() != null) {
            mTotaMoney =  getIntent().getDoubleExtra("totalMoney",0.0);
            mRealTotalMoney =getIntent().getDoubleExtra("realTotalMoney",0.0);
            mTotalTax  = getIntent().getDoubleExtra("totalTax",0.0);
            mTotalCuid = getIntent().getStringExtra("totalCuid");
            tv_total_meony.setText("¥"+mTotaMoney);
            tv_realMoeny.setText("¥"+mRealTotalMoney);
            tv_tax.setText("¥"+mTotalTax);
        }
        initListener();
        initView();
    }

    private void initListener() {
        //申请提现
        findViewById(R.id.btn_get_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    CommissionOrderApplyRequest request = new CommissionOrderApplyRequest();
                    // The agent id comes from shared preferences, not from the intent, so it
                    // reflects the stored login state.
                    request.setAgentId(SharePreferenceUtil.getAgentId());
                    request.setCusids(mTotalCuid);
                    getPresenter().commissionOrderApply(request);
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        commHeader.setTitle("提现申请");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // Back reports RESULT_CANCELED, since no application was sent from here.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        initStatusBar(position_view);
    }

    @Override
    public void showSucces(boolean isRefesh, CommissionListBean data) {

    }

    /**
     * Both dialog paths report RESULT_OK and close the screen. The view-click path also dismisses
     * the dialog explicitly before finishing.
     */
    @Override
    public void showCommissionOrderApplySuccesss() {
        CommonUtil.showConfirmCloseDialog(this, "最快于次月5日到帐,具体以银行到帐时间为准", "知道",
                "提交成功", new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        showToast("提现成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.dismissConfirmDialog();
                        showToast("提现成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Presenter errors are only toasted. The screen stays open so the user can retry the
     * application.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void onError(Exception e) {

    }
}
