/*
 * Runs a password-reset screen in which the user proves ownership of a phone number with a texted
 * code and then sets a new password twice. Tapping the send-code button validates the number and
 * asks the presenter for a code; a successful reply starts a 60-second countdown that keeps the
 * button disabled. Tapping submit runs local checks in a fixed order, then sends phone, code and
 * new password through the presenter, and a successful reset hands the phone number back to the
 * caller. Text watchers recolor the submit button as the password fields fill, and the eye icons
 * switch each field between masked and plain text.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateByPhoneRequest;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyPwdConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyPwdPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

/**
 * Acts as the View side of ModifyPwdConstraint: it validates input locally, hands requests to the
 * presenter from createPresenter, and reacts through the show and onGetVerifyCode callbacks.
 */
public class ForgetPwdActivity extends MvpActivity<ModifyPwdConstraint.View, ModifyPwdConstraint.Presenter> implements ModifyPwdConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.et_old_pwd)
    DarkEditText etOldPwd;
    @Bind(R.id.et_new_pwd)
    DarkEditText etNewPwd;
    @Bind(R.id.et_repeat_new_pwd)
    DarkEditText etRepeatNewPwd;
    @Bind(R.id.btn_modify_pwd)
    Button btnModifyPwd;
    /**
     * Created in initTitle and used by onModifyClick; its type is set to "DEFINED" on every
     * submit, before the checks run.
     */
    ModifyPsdRequest modifyPsdRequest;
    @Bind(R.id.img_old)
    ImageView imgOld;
    @Bind(R.id.img_new)
    ImageView imgNew;
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;
    /**
     * Visibility flags for the old, new and repeat password fields, in that order; true means the
     * field currently shows its text in plain form.
     */
    boolean eyeOpen = false;
    boolean eyeOpen2 = false;
    boolean eyeOpen3 = false;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_verifycode)
    EditText et_verifycode;
    private int mFrom;
    private String mVerifyCode;
    /**
     * Minimum length each new-password field must reach for the watchers to mark submit as ready;
     * at 1, any non-empty text counts.
     */
    int psdLength = 1;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;
    /**
     * Written by the text watchers: true when both the new and the repeat field reach psdLength.
     */
    boolean isCanClick = false;
    @Bind(R.id.ll_old)
    LinearLayout ll_old;
    /**
     * Phone number most recently sent to getForgetPwdVerifyCode.
     */
    private String verifyPhone;


    @Override
    protected ModifyPwdConstraint.Presenter createPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up each @Bind id
        // in the inflated layout and fails when a required view is missing.
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // The old-password row is hidden; the reset request built in onModifyClick carries only
        // phone, code and new password.
        ll_old.setVisibility(View.GONE);
        // initTitle also creates modifyPsdRequest, which onModifyClick reads, so it has to run
        // before any click can arrive.
        initTitle();
        initWatcher();
    }

    /**
     * Installs one watcher per password field. All three apply the same rule to the new and repeat
     * fields only, so typing in the old field re-evaluates those two without looking at its own
     * text.
     */
    private void initWatcher() {
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with psdLength 1: new "abc" and repeat "" gives 0 < 1, so isCanClick is
                // false and the text takes the parsed color. Once the repeat field holds one
                // character, both checks pass and the text turns white.
                isCanClick = !(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength);
                btnModifyPwd.setTextColor(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength ? Color.parseColor("#9FC9EC") : getResources().getColor(R.color.white));

            }
        });
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isCanClick = !(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength);
                btnModifyPwd.setTextColor(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength ? Color.parseColor("#9FC9EC") : getResources().getColor(R.color.white));

            }
        });
        etRepeatNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isCanClick = !(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength);
                btnModifyPwd.setTextColor(etNewPwd.length() < psdLength || etRepeatNewPwd.length() < psdLength ? Color.parseColor("#9FC9EC") : getResources().getColor(R.color.white));

            }
        });


    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Sets the header title, makes the header's back button call onBackPressed, and hands the
     * spacer view to initStatusBar.
     */
    private void initTitle() {
        commHeader.setTitle("找回密码");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                onBackPressed();
            }
        });
        initStatusBar(position_view);
        modifyPsdRequest = new ModifyPsdRequest();
    }

    /**
     * Handles both the submit and the send-code buttons, branching on the clicked view's id.
     */
    @OnClick({R.id.btn_modify_pwd,R.id.btn_verify_code})
    public void onModifyClick(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_pwd:
                String newStr = etNewPwd.getText().toString().trim();
                String newRepeatStr = etRepeatNewPwd.getText().toString().trim();
                modifyPsdRequest.setType("DEFINED");
                // Checks run in order and stop at the first failure, each showing one toast: empty
                // phone, a number CommonUtil.isMobile rejects, empty code, empty new password,
                // CommonUtil.isSimplePassWord true, empty repeat, then a mismatch.
                if (TextUtil.isEmpty(et_phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                }else if (!CommonUtil.isMobile(et_phone.getText().toString().trim())) {
                    showToast(getString(R.string.phone_regular_error));
                }else if (TextUtil.isEmpty(et_verifycode.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (modifyPsdRequest.getType().equals("DEFINED") && TextUtil.isEmpty(newStr) || TextUtil.isEmpty(newStr)) {
                    showToast("请填写新密码");
                } else if (CommonUtil.isSimplePassWord(newStr)) {
                    showToast("密码由6-12位大小写字母、数字组成");
                } else if (modifyPsdRequest.getType().equals("DEFINED") && TextUtil.isEmpty(newRepeatStr) || TextUtil.isEmpty(newRepeatStr)) {
                    showToast("请填写确认密码");
                } else if (!TextUtils.isEmpty(newStr) && !TextUtils.isEmpty(newRepeatStr) && !newStr.equals(newRepeatStr)) {
                    showToast("确认密码与新密码不一致");
                } else {
                    // Only the trimmed phone, code and new password go into the request; the
                    // repeat field serves solely for the match check.
                    UpdateByPhoneRequest request =new UpdateByPhoneRequest();
                    request.setPassword(newStr);
                    request.setCode(et_verifycode.getText().toString().trim());
                    request.setPhone(et_phone.getText().toString().trim());
                    getPresenter().forgetPwd(request);
                }
                break;
            case R.id.btn_verify_code:
                // Only a non-empty number that CommonUtil.isMobile accepts triggers the code
                // request; the countdown does not start here but in onGetVerifyCodeSucess.
                String etPhone=et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(etPhone)) {
                    showToast("请填写手机号");
                } else {
                    if (CommonUtil.isMobile(etPhone)){
                        getPresenter().getForgetPwdVerifyCode(etPhone);
                        verifyPhone = etPhone;
                    }else {
                        showToast(getString(R.string.phone_regular_error));
                    }

                }
                break;
        }


    }

    /**
     * Returns whether oldStr equals the password read from SharePreferenceUtil; a null oldStr
     * throws from equals.
     */
    private boolean checkOldPsd(String oldStr) {
        if (oldStr.equals(SharePreferenceUtil.getPassword())) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void showModifySuccess(boolean result) {
        // On success, the trimmed phone number goes back to the launching activity under the key
        // "phone" with RESULT_OK before this screen closes.
        if (result) {
            showToast("重置成功");
            Intent intent = new Intent();
            intent.putExtra("phone", et_phone.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("修改密码失败，请重试");
        }

    }

    @Override
    public void showModifyFailed(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onGetVerifyCode(String msg) {

    }

    @Override
    public void onGetVerifyCodeSucess(boolean result) {
        // A true result calls restart, which starts the 60-second countdown and disables the
        // button, so no new code can be requested until onFinish.
        if (result) {
            this.restart();
            showToast("发送成功");
        }else {
            showToast("发送失败,请重试");
        }
    }

    @Override
    public void showSetPassWordResult(boolean result) {

    }

    @Override
    public void onBefore() {
    }


    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        showToast(e.getMessage());

    }

    /**
     * Counts down 60 seconds in one-second steps and shows the whole seconds left on the button;
     * for example, 42,500 ms remaining shows "42" because the division truncates. onFinish
     * restores the button's label, color and enabled state.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            btnVerifyCode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            btnVerifyCode.setEnabled(true);
            btnVerifyCode.setText("获取验证码");
            btnVerifyCode.setTextColor(Color.WHITE);
        }
    };

    public void oncancel() {
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown, so no later tick or finish touches
        // btnVerifyCode.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Starts the countdown, then disables the button and greys its text; onFinish undoes both
     * changes.
     */
    public void restart() {
        timer.start();
        btnVerifyCode.setEnabled(false);
        btnVerifyCode.setTextColor(getResources().getColor(R.color.colorGray));

    }


    /**
     * The new and repeat fields switch between PasswordTransformationMethod (masked) and
     * HideReturnsTransformationMethod (plain), while the old field changes its input type instead.
     * Each branch swaps its icon and flips its own flag.
     */
    @OnClick({R.id.img_new, R.id.img_old, R.id.img_repeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_new:
                if (eyeOpen2) {

                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgNew.setImageResource(R.mipmap.icon_invisible);
                    // The cursor is placed after the last character once the display mode changes.
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());
                    eyeOpen2 = false;
                } else {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgNew.setImageResource(R.mipmap.icon_visible);
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());
                    eyeOpen2 = true;
                }

                break;
            case R.id.img_old:
                if (eyeOpen) {
                    // Here the masked and visible states are set as input types rather than as
                    // transformation methods.
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgOld.setImageResource(R.mipmap.icon_invisible);
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());
                    eyeOpen = false;
                } else {
                    etOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgOld.setImageResource(R.mipmap.icon_visible);
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());
                    eyeOpen = true;
                }

                break;

            case R.id.img_repeat:
                if (eyeOpen3) {

                    etRepeatNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgRepeat.setImageResource(R.mipmap.icon_invisible);
                    etRepeatNewPwd.setSelection(etRepeatNewPwd.getText().toString().length());
                    eyeOpen3 = false;
                } else {
                    etRepeatNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgRepeat.setImageResource(R.mipmap.icon_visible);
                    etRepeatNewPwd.setSelection(etRepeatNewPwd.getText().toString().length());
                    eyeOpen3 = true;
                }

                break;
        }
    }

}
