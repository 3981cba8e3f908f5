/*
 * Exchanges the agent's gold coins for phone credit of a chosen face value. `onCreate` requests
 * the gold balance, then builds the screen: it prefills the phone from stored info and fills a
 * grid with seven face values from 10 to 300. The presenter's reply to that request sets
 * `mExchangeCount`. A recharge click validates the phone and checks that the balance converts to
 * at least `minRechangeMoney`. It then takes the first selected face value and either rejects it
 * for too little gold or sends a `CostRechargeRequest`. A successful recharge shows a toast and
 * requests the balance again.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Adapter.UserCenterMyMoneyRechargeAdapter;
import zzb.ryd.zzbdrectrent.mine.Request.CostRechargeRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyMoneyConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.UserCenterMyMoneyRechargeBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterMyMoneyPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.MeasureGridView;

/*
*充值金币activity
*
* */
public class UserCenterMyMoneyApplicationForRechargeActivity extends MvpActivity<UserCenterMyMoneyConstraint.View, UserCenterMyMoneyConstraint.Presenter>
        implements UserCenterMyMoneyConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.gv)
    MeasureGridView gv;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.tv_my_gold_number)
    TextView tv_my_gold_number;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    /**
     * The same bean objects are handed to the grid adapter. `ClickThing` reads `isSelected` from
     * them, so selection state must live on these objects.
     */
    private List<UserCenterMyMoneyRechargeBean> mData;
    /**
     * Reset before each scan, so it only reflects the current click.
     */
    private boolean isChoose;

    /**
     * Stays 0 until the presenter answers, so a click before then fails the minimum-money check.
     */
    private int mExchangeCount;//返回的金币数
    private double canRechangeMoney;//当前可充值的话费数

    /**
     * Equal to the smallest face value offered in `initGv`.
     */
    private int minRechangeMoney = 10;

    @Override
    protected UserCenterMyMoneyConstraint.Presenter createPresenter() {
        return new UserCenterMyMoneyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_my_money_application_for_recharge);
        ButterKnife.bind(this);
        // The request is asynchronous; its result arrives later in `showMyMoneySuccessResult`,
        // after `initView` has already run.
        getPresenter().getMyMoneyInfo(SharePreferenceUtil.getAgentId());//请求金币信息
        initView();
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        // The phone field is only prefilled when stored info exists; otherwise it starts empty for
        // the user to type.
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        if (poxyInfo != null) {
            edit_phone.setText(poxyInfo.getPhoneNum());
        }
        commHeader.setTitle(getString(R.string.str_title_applyforrecharge));
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                UserCenterMyMoneyApplicationForRechargeActivity.this.finish();
            }
        });
        initStatusBar(position_view);
        initGv();
    }

    private void initGv() {
        //话费可选面值
        mData = new ArrayList<>();

        // Grid order follows the add calls below, 10 first and 300 last, not the variable names.
        UserCenterMyMoneyRechargeBean two = new UserCenterMyMoneyRechargeBean(10, "售价10元");
        UserCenterMyMoneyRechargeBean one = new UserCenterMyMoneyRechargeBean(20, "售价20元");
        UserCenterMyMoneyRechargeBean three = new UserCenterMyMoneyRechargeBean(30, "售价30元");
        UserCenterMyMoneyRechargeBean four = new UserCenterMyMoneyRechargeBean(50, "售价50元");
        UserCenterMyMoneyRechargeBean five = new UserCenterMyMoneyRechargeBean(100, "售价100元");
        UserCenterMyMoneyRechargeBean six = new UserCenterMyMoneyRechargeBean(200, "售价200元");
        UserCenterMyMoneyRechargeBean seven = new UserCenterMyMoneyRechargeBean(300, "售价300元");

        mData.add(two);
        mData.add(one);
        mData.add(three);
        mData.add(four);
        mData.add(five);
        mData.add(six);
        mData.add(seven);

        UserCenterMyMoneyRechargeAdapter adapter = new UserCenterMyMoneyRechargeAdapter(baseContext, mData);
        gv.setAdapter(adapter);
    }

    @OnClick(R.id.btn_recharge)
    public void ClickThing(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                /*
                *申请充值的时候需要有两步限制
                 */
                if (TextUtil.isEmpty(edit_phone.getText().toString().trim()) || !CommonUtil.isMobileNO(edit_phone.getText().toString().trim())) {
                    showToast(getString(R.string.str_please_input_right_phone));
                    break;
                }
                //第一步限制：金币可兑换的话费不足最低面值时不可充值
                canRechangeMoney = mExchangeCount * SharePreferenceUtil.getGoldRules(baseContext).getGoldUnitPrice();
                if (canRechangeMoney < minRechangeMoney) {
                    showToast(getString(R.string.str_not_full_money));
                    break;
                }

                // The selection is processed only when this returns true; otherwise the click ends
                // silently after the two checks above.
                if (CommonUtil.isFastDoubleClick()) {
                    int size = mData.size();
                    isChoose = false;
                    // The first selected item wins, and the loop stops there; any later selections
                    // are ignored.
                    for (int i = 0; i < size; i++) {
                        if (mData.get(i).isSelected()) {
                            reChargeGold(mData.get(i).getTitle());
                            isChoose = true;
                            break;
                        }
                    }
                    //第二步限制：未选择面值时提示
                    if (!isChoose) {
                        showToast(getString(R.string.str_please_choose_money));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void reChargeGold(int money) {
        // The gold needed is the face value divided by the unit price. For example, 20 yuan at 0.1
        // needs 200 gold: a balance of 150 shows the more-gold toast, while 250 sends the request.
        double countRecharge = money / SharePreferenceUtil.getGoldRules(baseContext).getGoldUnitPrice();
        if (countRecharge > mExchangeCount) {
            showToast(getString(R.string.str_for_more_gold));
        } else {
            CostRechargeRequest request = new CostRechargeRequest();
            request.setAgentId(SharePreferenceUtil.getAgentId() + "");
            request.setAcPhoneNumber(edit_phone.getText().toString().trim());
            // The request carries the whole current balance as the gold amount and the chosen face
            // value as the money; the gold needed computed above is not sent.
            request.setGoldAmount(mExchangeCount);
            request.setMoney(money);
            getPresenter().countRecharge(request);
        }
    }

    @Override
    public void showMyMoneySuccessResult(MyGoldInfoBean bean) {
        MyGoldInfoBean.DataLoginBean data = bean.getData();
        if (bean.getData() != null) {
            // This is the balance both checks in `ClickThing` use, so it must be updated before
            // any recharge can pass.
            mExchangeCount = data.getExchangeCount();
            tv_my_gold_number.setText("我的金币：" + mExchangeCount + "金币");
        }

    }

    @Override
    public void showRechargeSuccessResult(MyGoldInfoBean bean) {
        showToast("充值成功");
        // Reloads the balance so the next recharge is checked against the reduced count.
        getPresenter().getMyMoneyInfo(SharePreferenceUtil.getAgentId());
    }

    @Override
    public void showMyMoneyFailedResult(String msg) {

    }

    @Override
    public void showRechargeFailedResult(String msg) {
        // The failure message passed in is not shown; the user always sees the same fixed text.
        showToast("充值失败");
    }

    @Override
    public void onError(String msg) {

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
