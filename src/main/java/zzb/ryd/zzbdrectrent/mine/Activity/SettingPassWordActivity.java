/*
 * Lets the user set a new password. The screen shows the stored username and keeps the submit
 * button enabled only while the new and repeated fields both hold text. On click it checks the
 * entry and hands it to the presenter built by createPresenter. The presenter reports back through
 * showSetPassWordResult, which closes the screen on success, or through onError, which toasts the
 * exception message. The other View callbacks are left empty.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyPwdConstraint;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyPwdPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

public class SettingPassWordActivity extends MvpActivity<ModifyPwdConstraint.View, ModifyPwdConstraint.Presenter> implements ModifyPwdConstraint.View {
    @Bind(R.id.tv_phone)
    TextView tv_phone;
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
    @Bind(R.id.img_old)
    ImageView imgOld;
    @Bind(R.id.img_new)
    ImageView imgNew;
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;
    @Bind(R.id.comm_header_position)
    View position_view;

    @Override
    protected ModifyPwdConstraint.Presenter createPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pass_word);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        // The phone line is a formatted string resource filled with the username read from shared
        // preferences.
        tv_phone.setText(getString(R.string.str_set_password_phone, SharePreferenceUtil.getUsername(baseContext)));
        // Both watchers re-run changButtonStatue after every edit, so the button tracks the two
        // fields as the user types.
        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changButtonStatue();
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
                changButtonStatue();
            }
        });
        btnModifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed here, while the enable check uses the raw text. Text of
                // spaces alone can enable the button, yet it reaches these checks as an empty
                // string.
                String newStr = etNewPwd.getText().toString().trim();
                String newRepeatStr = etRepeatNewPwd.getText().toString().trim();
                // Checks stop at the first failure: CommonUtil.isSimplePassWord comes first, then
                // the match test. Only an entry that passes both reaches the presenter.
                if (CommonUtil.isSimplePassWord(newStr)) {
                    showToast("新密码由6-12位大小写字母、数字组成");
                } else if (!TextUtils.isEmpty(newStr)
                        && (TextUtils.isEmpty(newRepeatStr)
                        || !newStr.equals(newRepeatStr))) {
                    showToast("确认密码与新密码不一致");
                } else {
                    getPresenter().setPassWord(newStr);
                }
            }
        });
    }

    /**
     * Enables the button only when neither the new nor the repeated field is empty; the
     * old-password field plays no part.
     */
    private void changButtonStatue() {
        if (TextUtil.isEmpty(etNewPwd.getText().toString()) || TextUtil.isEmpty(etRepeatNewPwd.getText().toString())) {
            btnModifyPwd.setEnabled(false);
        } else {
            btnModifyPwd.setEnabled(true);
        }
    }

    private void initTitle() {
        // The header title is blank, and the default back button closes the screen. The
        // comm_header_position view is passed to initStatusBar.
        commHeader.setTitle("");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);
    }

    @Override
    public void showModifySuccess(boolean result) {

    }

    @Override
    public void showModifyFailed(String errMsg) {

    }

    @Override
    public void onGetVerifyCode(String msg) {

    }

    @Override
    public void onGetVerifyCodeSucess(boolean result) {

    }

    @Override
    public void showSetPassWordResult(boolean result) {
        // On failure the screen stays open so the user can try again.
        if (result) {
            showToast("设置密码成功");
            finish();
        } else {
            showToast("设置密码失败,请重试");
        }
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

    }


}
