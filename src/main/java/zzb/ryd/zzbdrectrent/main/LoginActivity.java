/*
 * Phone and password login screen. onCreate binds views, wires the header, button and text
 * listeners, reads the "auto" extra and prefills the fields from SharePreferenceUtil. login checks
 * the input locally and hands a LoginAllRequest to LoginPresenter, which answers through the View
 * callbacks. onLogin stores the returned user and either sends a simple password to
 * ModifyPwdActivity or opens MainActivity. showLoginResult routes by the stored main system and
 * saves the username, password and remember flag. Results from the forgot and modify screens
 * return through onActivityResult, keyed by request code.
 */
package zzb.ryd.zzbdrectrent.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zzb.ryd.zzbdrectrent.MainActivity;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.contract.LoginConstraint;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;
import zzb.ryd.zzbdrectrent.main.presenter.LoginPresenter;
import zzb.ryd.zzbdrectrent.mine.Activity.ForgetPwdActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WeViewerbShoppingMallActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyPwdActivity;
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.MyTextUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.ProgressUtil;

/**
 * 描述：登录
 */

public class LoginActivity extends MvpActivity<LoginConstraint.View, LoginConstraint.Presenter> implements LoginConstraint.View {

    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @Bind(R.id.tv_forgetPsd)
    TextView tvForgetPsd;

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;

    /**
     * Public and static, so its value is shared by every instance and outlives this activity. It
     * is set from the "auto" extra and forced to false by initLoginData when only a username is
     * remembered.
     */
    public static boolean autoLogin = true;
    /**
     * Snapshots taken in login(). onLogin tests this password, not the current field text.
     */
    private String username, password;
    /**
     * Request codes that onActivityResult uses to tell the forgot-password result from the
     * modify-password result.
     */
    private static final int CODE_FORGET = 1992;
    private static final int CODE_MODIFY = 1993;
    /**
     * login() requires exactly this many characters. The username focus listener compares against
     * a literal 11 instead, so both must change together.
     */
    private int phone_length = 11;
    /**
     * Created in onCreate. The error and login callbacks close its progress display.
     */
    ProgressUtil progressUtil;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected LoginConstraint.Presenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before the resize workaround and ButterKnife.bind, since both
        // work on the inflated views. initTitle uses the bound commHeader, so it must come after
        // bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        initTitle();
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        // This listener is set after ButterKnife.bind, so it replaces the one bind attached. A tap
        // therefore opens ForgetPwdActivity for a CODE_FORGET result.
        findViewById(R.id.tv_forgetPsd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(baseContext, ForgetPwdActivity.class);
                startActivityForResult(intent, CODE_FORGET);
            }
        });
        // Each edit to the username re-evaluates whether the login button is enabled.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chanegButtonStatue();

            }
        });
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the phone prompt on focus loss when the trimmed text is empty or not 11
                // characters long. For example, leaving the field with 7 digits shows the toast,
                // while 11 digits shows nothing.
                if ((!hasFocus && TextUtil.isEmpty(etUsername.getText().toString().trim())) || (!hasFocus && !TextUtil.isEmpty(etUsername.getText().toString().trim()) && etUsername.getText().toString().trim().length() != 11)) {
                    showToast(getString(R.string.str_please_input_phone));
                }
            }
        });
        // Password edits re-evaluate the login button the same way as username edits.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chanegButtonStatue();

            }
        });
        // Read before initLoginData, which may override it with false. Calling these two in the
        // other order would lose that override.
        autoLogin = getIntent().getBooleanExtra("auto", true);
        progressUtil = new ProgressUtil(this);
        // The setText calls inside initLoginData fire the text watchers, so the button state
        // already reflects any prefilled values.
        initLoginData();
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty. Whitespace alone in
     * either field keeps it disabled.
     */
    private void chanegButtonStatue() {
        if (TextUtil.isEmpty(etUsername.getText().toString().trim()) || TextUtil.isEmpty(etPassword.getText().toString().trim())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void initTitle() {
        // The header's left button simply closes this screen.
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        // position_view is the layout's placeholder passed to initStatusBar.
        initStatusBar(position_view);
    }

    /**
     * 用户名的数据
     */
    private void initLoginData() {
        // With remember on and a saved username but no saved password, only the username is filled
        // and autoLogin is turned off. With both saved, both fields are filled. With no saved
        // username, nothing is filled.
        if (SharePreferenceUtil.isRemember()) {   //记住密码
            checkbox.setChecked(SharePreferenceUtil.isRemember());
            if (!MyTextUtil.isEmpty(SharePreferenceUtil.getUsername(LoginActivity.this)) && MyTextUtil.isEmpty(SharePreferenceUtil.getPassword(LoginActivity.this))) {
                etUsername.setText(SharePreferenceUtil.getUsername(LoginActivity.this));
                etUsername.setSelection(etUsername.length());
                etPassword.setText("");
                etPassword.setSelection(etPassword.length());
                autoLogin = false;
            } else if (!MyTextUtil.isEmpty(SharePreferenceUtil.getUsername(LoginActivity.this)) && !MyTextUtil.isEmpty(SharePreferenceUtil.getPassword(LoginActivity.this))) {
                etUsername.setText(SharePreferenceUtil.getUsername(LoginActivity.this));
                etUsername.setSelection(etUsername.length());
                etPassword.setText(SharePreferenceUtil.getPassword(LoginActivity.this));
            }
        } else {
            // Even with remember off, the last saved username is restored, but the password is
            // not.
            etUsername.setText(SharePreferenceUtil.getUsername(LoginActivity.this));
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        // Only disconnection is reported; onNetworkConnected leaves the screen unchanged.
        Toast.makeText(this, getString(R.string.str_net_connect_error), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy so any loading indicator still showing is closed as the
        // screen goes away.
        dismissLoading();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    private void initWindows() {
        // 21表示5.0
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns: empty username, then
     * length other than phone_length, then empty password, then no network. For example, "abc"
     * fails the length check with the not-ok message.
     */
    private void login() {
        username = etUsername.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtil.isEmpty(username)) {
            showToast(getString(R.string.str_pnone_not_null));
            return;
        } else if (username.length() != phone_length) {   //判断手机号码合法性
            showToast(getString(R.string.str_pnone_not_ok));
            return;
        } else if (TextUtil.isEmpty(password)) {   //判断密码是否为空
            showToast(getString(R.string.str_password_not_null));
            return;
        } else if (!NetUtils.isNetworkAvailable(this)) {   //判断网络是否正常
            CommonUtil.showToastNetError(this);
            return;
        }
        // The request carries the trimmed values, so surrounding spaces typed by the user are
        // never sent.
        LoginAllRequest request = new LoginAllRequest();
        request.setPassword(password);
        request.setUsername(username);
        getPresenter().loginPassword(request);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        progressUtil.closeProgress();
        // Falls back to the generic server-error string when the exception or its message is null.
        // Otherwise it shows the exception's own message.
        Toast.makeText(mActivity, (e == null || e.getMessage() == null) ? getString(R.string.str_sever_error) : e.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        // Only the loading indicator is closed. Unlike onError, no toast is shown and the progress
        // display is left as is.
        dismissLoading();
    }

    @Override
    public void onLogin(LoginInfoBean loginInfoBean) {
        progressUtil.closeProgress();
        // The user bean and id are saved before branching, so they are stored even when the user
        // is sent on to change a simple password.
        SharePreferenceUtil.setObj(this, "logindata", loginInfoBean);
        SharePreferenceUtil.setUserid(loginInfoBean.getId());
        // The simple-password test uses the password captured in login(). A match opens
        // ModifyPwdActivity for CODE_MODIFY and keeps this screen open.
        if (CommonUtil.isSimplePassWord(password)) {
            Intent intent = new Intent(baseContext, ModifyPwdActivity.class);
            intent.putExtra("from", ModifyPwdActivity.FROM_LOGIN_CODE);
            showToast(getString(R.string.str_password_not_useful));
            startActivityForResult(intent, CODE_MODIFY);
        } else {
            // A null password on the returned bean marks the user as first-time in preferences.
            if (loginInfoBean.getPassword() == null) {
                SharePreferenceUtil.setIsFirst(true);
            } else {
                SharePreferenceUtil.setIsFirst(false);
            }
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen from the back stack once MainActivity is started.
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        progressUtil.closeProgress();
        showToast(msg);
    }

    @Override
    public void showSendCodeResult(boolean result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and so are unknown request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_FORGET:   //忘记密码成功
                    // After a successful reset, fills in the phone number the reset screen
                    // returned and clears the old password. Without result data, the fields stay
                    // as they are.
                    if (data != null) {
                        String phone = data.getStringExtra("phone");
                        etUsername.setText(phone);
                        etPassword.setText(null);
                    }
                    break;
                case CODE_MODIFY:   //设置简单密码，修改密码
                    // After a password change, the password field is emptied so the old value
                    // cannot be submitted again.
                    etPassword.setText(null);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_forgetPsd)
    public void onViewClicked() {
        startActivity(new Intent(this, ModifyPwdActivity.class));
    }

    @Override
    public void showLoginResult(Boolean login, String msg) {
        if (login) {

            // Picks the next screen by comparing the stored main system with three string
            // resources. If none matches, no screen is started, but the activity still finishes
            // below.
            if (getString(R.string.str_system_distribute).equals(SharePreferenceUtil.getMainSystem())) {
                startActivity(new Intent(baseContext, MainActivity.class));
            } else if (getString(R.string.str_system_carservice).equals(SharePreferenceUtil.getMainSystem())) {
                // Both web screens get their URL plus flags that hide the title bar and the
                // loading indicator.
                startActivity(new Intent(baseContext, WebViewerActivity.class)
                        .putExtra("url", BaseUrl.BBZ_CARSERVICE_URL)
                        .putExtra("hidetitle", true)
                        .putExtra("hideLoading", true));
            } else if (getString(R.string.str_system_mall).equals(SharePreferenceUtil.getMainSystem())) {
                startActivity(new Intent(baseContext, WeViewerbShoppingMallActivity.class)
                        .putExtra("url", BaseUrl.BBZ_CAR_SHOPPINGMALL_URL)
                        .putExtra("hidetitle", true)
                        .putExtra("hideLoading", true));
            }

            // The password is stored only when the checkbox is ticked. The username is always
            // stored, and the remember flag follows the checkbox. initLoginData reads these values
            // on the next visit.
            if (checkbox.isChecked()) {
                SharePreferenceUtil.savePassword(LoginActivity.this, etPassword.getText().toString().trim());
            }
            SharePreferenceUtil.saveUsername(baseContext, etUsername.getText().toString().trim());

            SharePreferenceUtil.setIsRemember(checkbox.isChecked());

            finish();
        } else {
            // On failure, the screen stays open and shows the message supplied with the result.
            showToast(msg);
        }
    }
}
