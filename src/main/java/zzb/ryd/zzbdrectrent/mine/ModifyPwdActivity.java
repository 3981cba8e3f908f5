/*
 * Screen where the user changes the password, with old, new and repeat fields, a submit button and
 * an eye icon per field that shows or masks its text. Views are bound in onCreate, and text
 * watchers then recolour the button as the new and repeat fields fill. On submit, onModifyClick
 * runs its checks in order and stops at the first failure with a toast. When every check passes,
 * it fills the shared modifyPsdRequest with the stored user id and both passwords and hands it to
 * the presenter. On a successful result the screen either returns RESULT_OK to its caller or
 * clears the saved credentials and restarts at code login.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import zzb.ryd.zzbdrectrent.mine.contract.ModifyPwdConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyPwdPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

public class ModifyPwdActivity extends MvpActivity<ModifyPwdConstraint.View, ModifyPwdConstraint.Presenter> implements ModifyPwdConstraint.View {

    /**
     * Value of the "from" extra that makes a successful change return to the caller instead of
     * leading to code login.
     */
    public static final int FROM_LOGIN_CODE = 0x01;//从登录界面登录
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
    //设置密码输入框可见性
    boolean eyeOpen;//原密码
    @Bind(R.id.img_old)
    ImageView imgOld;
    boolean eyeOpen2;//新密码
    @Bind(R.id.img_new)
    ImageView imgNew;
    boolean eyeOpen3;//确认密码
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;
    /**
     * Created once in initTitle and reused for every submit; onModifyClick overwrites its fields
     * before each request.
     */
    ModifyPsdRequest modifyPsdRequest;
    @Bind(R.id.comm_header_position)
    View position_view;
    /**
     * Minimum length that both new-password fields must reach before the button text turns white;
     * with 1, any non-empty text counts.
     */
    int psdLength = 1;
    boolean isCanClick = false;

    @Override
    protected ModifyPwdConstraint.Presenter createPresenter() {
        return new ModifyPwdPresenter();
    }

    /**
     * Stays 0 when the extra is absent, and any value other than FROM_LOGIN_CODE takes the log-out
     * path after a successful change.
     */
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding has to come before initTitle and initWatcher, which both dereference the bound
        // fields.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mFrom = getIntent().getIntExtra("from", 0);
        }
        initTitle();
        initWatcher();
    }

    /**
     * The three watchers compute the same state from the new and repeat fields only, so typing in
     * the old field just refreshes it. Example: new is "a" and repeat is empty, so 1 >= 1 holds
     * but 0 >= 1 fails; the text colour stays -6305300 until repeat gets one character.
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
                isCanClick = etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength;
                btnModifyPwd.setTextColor((etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength) ? getResources().getColor(R.color.white) : -6305300);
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
                isCanClick = etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength;
                btnModifyPwd.setTextColor((etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength) ? getResources().getColor(R.color.white) : -6305300);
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
                isCanClick = etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength;
                btnModifyPwd.setTextColor((etNewPwd.length() >= psdLength && etRepeatNewPwd.length() >= psdLength) ? getResources().getColor(R.color.white) : -6305300);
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
     * Besides the header, this sets up status-bar spacing on position_view and creates the request
     * object that onModifyClick writes to, so it must run before any submit.
     */
    private void initTitle() {
        commHeader.setTitle("修改密码");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // The header's left button acts like the system back key.
                onBackPressed();
            }
        });
        initStatusBar(position_view);
        modifyPsdRequest = new ModifyPsdRequest();
    }

    @OnClick(R.id.btn_modify_pwd)
    public void onModifyClick(View view) {
        // Trimming makes a password made only of spaces count as empty. Example: old "abc", new
        // "abc123" and repeat "abc124" pass the empty checks and, if CommonUtil.isSimplePassWord
        // returns false for "abc123", stop at the mismatch toast.
        String oldStr = etOldPwd.getText().toString().trim();
        String newStr = etNewPwd.getText().toString().trim();
        String newRepeatStr = etRepeatNewPwd.getText().toString().trim();
        modifyPsdRequest.setType("DEFINED");
        if (TextUtil.isEmpty(oldStr)) {//为空校验
            showToast("请填写原密码");
        } else if (modifyPsdRequest.getType().equals("DEFINED") && TextUtil.isEmpty(newStr)) {//为空校验
            showToast("请填写新密码");
        } else if (TextUtil.isEmpty(newStr)) {//为空校验
            showToast("请填写新密码");
        } else if (CommonUtil.isSimplePassWord(newStr)) {//密码格式校验
            showToast("新密码由6-12位大小写字母、数字组成");
        } else if (modifyPsdRequest.getType().equals("DEFINED") && TextUtil.isEmpty(newRepeatStr)) {
            showToast("请填写确认密码");
        } else if ((TextUtil.isEmpty(newRepeatStr))) {
            showToast("请填写确认密码");
        } else if (!TextUtils.isEmpty(newStr) && !TextUtils.isEmpty(newRepeatStr) && !newStr.equals(newRepeatStr)) {
            showToast("确认密码与新密码不一致");
        } else {//网络请求

            modifyPsdRequest.setType("DEFINED");
            // The user id is read from shared preferences at submit time and turned into a string
            // by concatenation.
            modifyPsdRequest.setId("" + SharePreferenceUtil.getUserid());
            modifyPsdRequest.setCurrentPassword(oldStr);
            modifyPsdRequest.setNewPassword(newStr);
            // The outcome comes back through the View callbacks this activity implements, such as
            // showModifySuccess and showModifyFailed.
            getPresenter().modifyPwd(modifyPsdRequest);
        }
    }

    /**
     * Compares the entered text with the password saved in shared preferences.
     */
    private boolean checkOldPsd(String oldStr) {
        return oldStr.equals(SharePreferenceUtil.getPassword());
    }

    @Override
    public void showModifySuccess(boolean result) {
        if (result) {
            showToast("修改密码成功");
            //判断从哪里修改密码
            if (mFrom == FROM_LOGIN_CODE) {
                setResult(RESULT_OK);
                finish();
            } else {
                // The saved password and token are cleared before opening code login, so the new
                // login screen starts without stored credentials.
                SharePreferenceUtil.savePassword(this, "");
                SharePreferenceUtil.setValue(this, "token", null);
                startActivity(new Intent(this, VerifacationCodeLoginActivity.class).putExtra("auto", false));
                // The login activity is started first, and the rest of the stack is then closed
                // through ActivityManger.
                ActivityManger.getAppManager().finishAllActivity();
            }
        } else {
            // A false result only shows a retry toast and leaves the screen and its fields as they
            // are.
            showToast("修改密码失败,请重试");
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

    }

    @Override
    public void showSetPassWordResult(boolean result) {

    }

    @OnClick({R.id.img_old, R.id.img_new, R.id.img_repeat})
    public void onViewClicked(View view) {
        // Each icon flips its own flag, where true means the text is shown, and switches between
        // icon_visible and icon_invisible to match.
        switch (view.getId()) {
            case R.id.img_old://原密码
                if (eyeOpen) {
                    // The old field toggles by input type, while the new and repeat fields swap
                    // transformation methods; either way the characters are masked or revealed.
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgOld.setImageResource(R.mipmap.icon_invisible);
                    // Changing how the text is shown can move the cursor, so it is set back to the
                    // end of the text.
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());
                    eyeOpen = false;
                } else {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgOld.setImageResource(R.mipmap.icon_visible);
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());
                    eyeOpen = true;
                }
                break;
            case R.id.img_new://新密码
                if (eyeOpen2) {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgNew.setImageResource(R.mipmap.icon_invisible);
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());
                    eyeOpen2 = false;
                } else {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgNew.setImageResource(R.mipmap.icon_visible);
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());
                    eyeOpen2 = true;
                }
                break;
            case R.id.img_repeat://确认密码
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

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception ex) {
        // Errors from the request open a confirm dialog showing the exception message; its button
        // callback is empty.
        CommonUtil.showConfirmDialog(this, ex.getMessage(), new CommonUtil.OnCommonUtilButClick() {
            @Override
            public void OnClick() {

            }
        });
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion ex) {
        // A no-data result is shown as a toast with the exception's message.
        showToast(ex.getMessage());
    }
}
