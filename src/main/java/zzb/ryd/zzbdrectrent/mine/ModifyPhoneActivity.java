/*
 * A screen for changing the account's phone number. The user enters a number and asks for a
 * verification code through the presenter. A successful send starts a 60-second countdown that
 * locks the code button. Submitting validates the fields and sends a ModifyUserInfoRequest
 * carrying the phone, agent id and user id. On success, showModifySuccess clears the stored login
 * state and saves the new number as the username. After a delay it opens the verification-code
 * login screen and finishes all tracked activities. The timer is cancelled in onDestroy.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyPwdConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyPwdPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class ModifyPhoneActivity extends MvpActivity<ModifyPwdConstraint.View, ModifyPwdConstraint.Presenter> implements ModifyPwdConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_verifycode)
    EditText etVerifycode;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;
    @Bind(R.id.btn_modify)
    Button btnModify;
    @Bind(R.id.label_phone)
    TextView label_phone;
    /**
     * Replaced with a new instance on every submit that passes validation.
     */
    ModifyUserInfoRequest request;
    @Bind(R.id.comm_header_position)
    View position_view;


    @Override
    protected ModifyPwdConstraint.Presenter createPresenter() {
        return new ModifyPwdPresenter();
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
        setContentView(R.layout.activity_modify_phone);
        // Binding must follow setContentView so the ids resolve; initTitle then uses the bound
        // fields.
        ButterKnife.bind(this);
        initTitle();

    }

    private void initTitle() {
        commHeader.setTitle("更换手机号");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                onBackPressed();
            }
        });
        initStatusBar(position_view);
        //手机号设置
        SpannableString pwdStr = new SpannableString("中国+86");
        // The span runs from index 2 to the end, so only "+86" is red. SPAN_EXCLUSIVE_INCLUSIVE
        // also colours any text appended after it.
        pwdStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                2,pwdStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        label_phone.setText(pwdStr);
    }

    @Override
    public void showModifySuccess(boolean result) {
        showToast("修改成功,请重新登陆");
        // The loading dialog stays up until the delayed runnable below dismisses it.
        CommonUtil.showLoading(this, "...");
        // 用户登出
        SharePreferenceUtil.setObj(this, "comset", null);
        SharePreferenceUtil.setObj(this, "session", null);
        SharePreferenceUtil.setObj(this, "setEvaBuz", null);
        SharePreferenceUtil.setValue(this, "user", "");
        SharePreferenceUtil.setValue(this, "token", null);
        SharePreferenceUtil.savePassword(this, "");
        // Reads the number from the field at callback time, not from request.
        SharePreferenceUtil.saveUsername(this, et_phone.getText().toString().trim());
        LoginActivity.autoLogin = false;
        Log.e("123", "onActivityResult: 去重新登陆");
        // After 800 ms it opens the login screen with auto=false, dismisses the loading dialog,
        // then finishes every activity ActivityManger tracks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ModifyPhoneActivity.this, VerifacationCodeLoginActivity.class).putExtra("auto", false));
                CommonUtil.dismissLoading();
                ActivityManger.getAppManager().finishAllActivity();
            }
        }, 800);
    }

    @Override
    public void showModifyFailed(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onGetVerifyCode(String msg) {
        Log.d("onGetVerifyCode", "onGetVerifyCode: " + msg);
        showToast(msg);
    }

    @Override
    public void onGetVerifyCodeSucess(boolean result) {
        showToast("发送成功");
        // The countdown starts only once the presenter reports the code was sent.
        restart();
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {
        // Dismisses any loading dialog that might be showing, since errors can arrive while it is
        // up.
        CommonUtil.dismissLoading();
        showToast(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching this activity's views after
        // it is destroyed.
        oncancel();
    }

    @Override
    public void showSetPassWordResult(boolean result) {

    }

    @OnClick({R.id.btn_modify, R.id.btn_verify_code})
    public void onViewClicked(View view) {
        // Both buttons arrive here through the binder and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_modify:
                commitModify();
                break;
            case R.id.btn_verify_code:
                String phoneNum = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请填写手机号");
                } else if (CommonUtil.isMobile(phoneNum)) {
                    getPresenter().getVerifyCode(phoneNum);
                } else {
                    showToast(getString(R.string.phone_regular_error));
                }
                break;
        }
    }

    private String mVerifyCode;

    public void oncancel() {
        timer.cancel();
    }

    public void restart() {
        // start() restarts the full 60 s count. The button stays disabled and gray until onFinish.
        timer.start();
        btnVerifyCode.setEnabled(false);
        btnVerifyCode.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /**
     * Runs 60000 ms with 1000 ms ticks. onTick shows whole seconds through integer division, e.g.
     * 59400 ms displays "59".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnVerifyCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state, label and white text.
            btnVerifyCode.setEnabled(true);
            btnVerifyCode.setText("获取验证码");
            btnVerifyCode.setTextColor(Color.WHITE);
        }
    };


    private void commitModify() {
        String phoneNum = et_phone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String Verifycode = etVerifycode.getText().toString().trim();

        // The checks run in order: empty phone, phone format, empty code. The first failure shows
        // its toast and nothing is sent.
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请填写手机号");
        } else if (!CommonUtil.isMobile(phoneNum)) {
            showToast(getString(R.string.phone_regular_error));
        } else if (TextUtils.isEmpty(Verifycode)) {
            showToast("请填写验证码");
        } else {
            request = new ModifyUserInfoRequest();
            request.setPhoneNum(phoneNum);
            // The stored agent and user ids are turned into strings by concatenating them with "".
            request.setId(SharePreferenceUtil.getAgentId() + "");
            request.setUserId(SharePreferenceUtil.getUserid() + "");
            getPresenter().modifyPhone(request);
        }


    }
}
