/*
 * Runs a login screen that takes a phone number and an SMS code, and passes the input to a
 * LoginPresenter through the LoginConstraint view callbacks. showSendCodeResult starts the resend
 * countdown, and showLoginResult routes to the next screen. On start the screen can skip the form:
 * it opens the mall web view directly, or logs in again with the stored username. Which of these
 * happens depends on the saved main system, a stored token, the "auto" extra and whether the
 * agreement was accepted. A hidden radio group rewrites the static BaseUrl fields and the
 * RetrofitUrlManager domains, so later requests in the process use the chosen URL set. The isTimer
 * flag and the single CountDownTimer are shared by the send-code button, the presenter callback
 * and the timer itself.
 */
package zzb.ryd.zzbdrectrent.main.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import zzb.ryd.zzbdrectrent.MainActivity;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.contract.LoginConstraint;
import zzb.ryd.zzbdrectrent.main.entity.LoginInfoBean;
import zzb.ryd.zzbdrectrent.main.presenter.LoginPresenter;
import zzb.ryd.zzbdrectrent.mine.Activity.WeViewerbShoppingMallActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;

public class VerifacationCodeLoginActivity extends MvpActivity<LoginConstraint.View, LoginConstraint.Presenter> implements LoginConstraint.View{

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_verifycode)
    EditText et_verifycode;
    @Bind(R.id.btn_verify_code)
    Button btn_verify_code;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.tv_password_login)
    TextView tv_password_login;
    @Bind(R.id.ll_host)
    LinearLayout ll_host;
    @Bind(R.id.radio_host)
    RadioGroup radio_host;
    @Bind(R.id.rb_check)
    RadioButton rb_check;
    @Bind(R.id.rb_uat)
    RadioButton rb_uat;
    @Bind(R.id.rb_product)
    RadioButton rb_product;
    /**
     * Stays true unless the "auto" extra is false. The decline button of the agreement dialog
     * relaunches this screen with that extra set to false, so declining never leads straight into
     * an automatic login.
     */
    boolean autoLogin = true;


    @Override
    protected LoginConstraint.Presenter createPresenter()
    {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifacation_code_login);
        // When another activity sits below this one in its task, the screen closes at once, before
        // views are bound, so none of the setup below runs.
        if (!isTaskRoot())
        {
            finish();
        }
        else
        {
            // The extra defaults to true, so a plain launch intent with no "auto" extra still
            // allows automatic login.
            if (getIntent() != null)
            {
                autoLogin = getIntent().getBooleanExtra("auto", true);
            }
            // Views must be bound before initBaseUrl, which checks a radio button, and before
            // initListener, which attaches listeners to the fields.
            ButterKnife.bind(this);
            // The agreement dialog does not block this method, and setup continues behind it. This
            // is why the automatic login below checks isAgreeAgreeMent again.
            checkIsAgreeAgreeMent();
            // Passes the current static BaseUrl values, so a URL set picked earlier in the same
            // process is kept on relaunch.
            initBaseUrl(BaseUrl.GDHOST, BaseUrl.LOGIN_BASE_UEL);
            AndroidBug5497Workaround.assistActivity(this);
            initView();
            initListener();
            if (!TextUtil.isEmpty(SharePreferenceUtil.getUsername(baseContext)))
            {
                et_phone.setText(SharePreferenceUtil.getUsername(baseContext));

                // A mall user with a stored token and autoLogin on goes straight to the mall page
                // without a login request. Without a token the form stays open. Every other main
                // system logs in again with the saved username, but only when autoLogin is on and
                // the agreement has been accepted.
                if (isShoppingMall(R.string.str_system_mall, SharePreferenceUtil.getMainSystem()))
                {
                    if (!TextUtil.isEmpty(SharePreferenceUtil.getToken()) && autoLogin)
                    {
                        startActivity(new Intent(baseContext, WeViewerbShoppingMallActivity.class).putExtra("url", BaseUrl.BBZ_CAR_SHOPPINGMALL_URL).putExtra("hidetitle", true)
                                .putExtra("hideLoading", true));
                        SharePreferenceUtil.saveUsername(baseContext, et_phone.getText().toString().trim());
                        finish();
                    }
                }
                else
                {
                    if (autoLogin && isAgreeAgreeMent())
                    {
                        getPresenter().doLogin(SharePreferenceUtil.getUsername(baseContext));
                    }
                }

            }
        }

    }

    /**
     * Makes gdhost the global domain of RetrofitUrlManager and registers loginBaseUel under the
     * "login" domain key, then checks the radio button whose host string matches. A host that
     * matches none of the three strings leaves every button unchecked. At startup this runs before
     * initListener, so checking a button here does not fire the radio group listener.
     */
    private void initBaseUrl(String gdhost, String loginBaseUel)
    {
        RetrofitUrlManager.getInstance().startAdvancedModel(gdhost);
        RetrofitUrlManager.getInstance().putDomain("login", loginBaseUel);
        RetrofitUrlManager.getInstance().setGlobalDomain(gdhost);
        // These three strings must equal the first arguments passed in the radio group listener,
        // or the checked button will not follow the host that was chosen.
        if ("http://203.0.113.1:9300/cds/".equals(gdhost))
        {
            rb_check.setChecked(true);
        }
        else if ("http://203.0.113.2:8088/cds/".equals(gdhost))
        {
            rb_uat.setChecked(true);
        }
        else if ("http://203.0.113.3:8088/cds/".equals(gdhost))
        {
            rb_product.setChecked(true);
        }
    }

    /**
     * Shows the dialog as mandatory. Pressing agree stores AgreeMent=true, which isAgreeAgreeMent
     * reads on later launches. Agreeing does not start the automatic login during this launch.
     */
    private void checkIsAgreeAgreeMent()
    {
        if (!isAgreeAgreeMent())
        {
            showClauseDialog(getString(R.string.str_agreement_policy), getString(R.string.str_agreement_policy_content), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    SharePreferenceUtil.setValue(baseContext, "AgreeMent", true);
                }
            }, true);
        }
    }

    /**
     * When ismust is true, the dialog cannot be cancelled with back or an outside tap. Its
     * negative button then starts a fresh instance of this screen with auto=false and calls
     * ActivityManger's finishAllActivity. When ismust is false, the negative button only dismisses
     * the dialog.
     */
    private void showClauseDialog(String title, String mes, DialogInterface.OnClickListener listener, final boolean ismust)
    {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.layout_clouse, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        setSpan(tv_content, mes);
        AlertDialog.Builder builder = new AlertDialog.Builder(baseContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(title);
        builder.setView(view);
        builder.setCancelable(!ismust);
        builder.setPositiveButton(getString(R.string.str_agreee), listener);
        builder.setNegativeButton(getString(R.string.str_not_use), new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (ismust)
                {
                    dialog.dismiss();
                    Intent intent = new Intent(baseContext, VerifacationCodeLoginActivity.class);
                    intent.putExtra("auto", false);
                    startActivity(intent);
                    ActivityManger.getAppManager().finishAllActivity();
                }
                else
                {
                    dialog.dismiss();
                }


            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Turns two fixed character ranges of mes into blue, non-underlined links that open the
     * service agreement and the privacy policy in WebViewerActivity. The offsets are absolute, so
     * mes must be at least 120 characters long or setSpan throws. Changing the agreement text
     * means updating all four ranges.
     */
    private void setSpan(TextView tv_content, String mes)
    {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(mes);
        ClickableSpan agreeSpan = new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                // super applies the link colour and the underline, and the next line turns only
                // the underline back off. The colour is then overridden by the ForegroundColorSpan
                // set later.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(baseContext, WebViewerActivity.class);
                intent.putExtra("url", getString(R.string.str_agreement_url));
                intent.putExtra("title", getString(R.string.str_service_policy));
                startActivity(intent);
            }
        };
        ClickableSpan policySpan = new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(baseContext, WebViewerActivity.class);
                intent.putExtra("url", getString(R.string.str_policy_url));
                intent.putExtra("title", getString(R.string.str_privacy_policy));
                startActivity(intent);
            }
        };
        // Fixed character ranges of the two policy links inside the agreement text
        spannableString.setSpan(agreeSpan, 107, 113, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(policySpan, 114, 120, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Two separate span objects are needed because attaching the same span object a second
        // time moves it to the new range instead of adding a copy.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#03A0E9"));
        ForegroundColorSpan color2Span = new ForegroundColorSpan(Color.parseColor("#03A0E9"));
        spannableString.setSpan(colorSpan, 107, 113, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(color2Span, 114, 120, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns false until the agree button of the agreement dialog has stored true.
     */
    private Boolean isAgreeAgreeMent()
    {
        return SharePreferenceUtil.getValue(baseContext, "AgreeMent", false);

    }

    /**
     * Returns true only when the text of the string resource equals mainSystem exactly. A null
     * mainSystem gives false. showLoginResult uses this for three different systems.
     */
    private boolean isShoppingMall(int resId, String mainSystem)
    {
        if (getString(resId).equals(mainSystem))
        {
            return true;
        }
        return false;
    }

    private void initView()
    {

    }

    private void initListener()
    {
        et_phone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The code button is enabled only for a number that CommonUtil.isMobile accepts.
                // The login button also needs a non-empty code, the same rule the code field's
                // watcher applies from its side.
                String phone = s.toString();
                if (CommonUtil.isMobile(phone))
                    btn_verify_code.setEnabled(true);
                else
                    btn_verify_code.setEnabled(false);

                if (btn_verify_code.isEnabled() && !TextUtil.isEmpty(et_verifycode.getText().toString()))
                {
                    btn_login.setEnabled(true);
                }
                else
                {
                    btn_login.setEnabled(false);
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                // When focus leaves the field, the same toast appears for a blank number and for a
                // trimmed length other than 11. For example, "138123" has length 6 and shows the
                // toast, while an 11-digit number shows nothing.
                if (!hasFocus && TextUtil.isEmpty(et_phone.getText().toString().trim()))
                {
                    showToast(getString(R.string.str_please_input_phone));
                }
                else if (!hasFocus && !TextUtil.isEmpty(et_phone.getText().toString().trim()) && et_phone.getText().toString().trim().length() != 11)
                {
                    showToast(getString(R.string.str_please_input_phone));
                }
            }
        });

        et_verifycode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The enabled state of the code button serves as the "phone is valid" flag, so a
                // code typed before a valid number leaves login disabled.
                if (btn_verify_code.isEnabled() && !TextUtil.isEmpty(s.toString()))
                {
                    btn_login.setEnabled(true);
                }
                else
                {
                    btn_login.setEnabled(false);
                }
            }
        });


        btn_verify_code.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Requests a code only while no countdown is running and
                // CommonUtil.isFastDoubleClick() returns true. The countdown itself starts in
                // showSendCodeResult, not here.
                if (!isTimer && CommonUtil.isFastDoubleClick())
                {
                    getPresenter().sendCheckCode(et_phone.getText().toString().trim());
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The request always sets rememberMe to true. The login outcome is handled in
                // showLoginResult.
                LoginAllRequest request = new LoginAllRequest();
                request.setAccount(et_phone.getText().toString().trim());
                request.setCheckCode(et_verifycode.getText().toString().trim());
                request.setRememberMe(true);
                getPresenter().loginCode(request);
            }
        });

        tv_password_login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens password login and leaves this activity in place, so pressing back returns
                // here.
                Intent intent = new Intent(baseContext, LoginActivity.class);
                startActivity(intent);
            }
        });

        // Long press on the logo shows the host switcher
        findViewById(R.id.img_log).setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                ll_host.setVisibility(View.VISIBLE);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        radio_host.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton button = (RadioButton) group.findViewById(checkedId);
                // Each case passes one set of five URLs in the parameter order of
                // modifyALlBaseUrl. The first URL matches a string that initBaseUrl compares, so
                // the checked button stays consistent with the host.
                switch (checkedId)
                {
                    case R.id.rb_check:
                        modifyALlBaseUrl("http://203.0.113.1:9300/cds/", "https://test.example/bbz/auth/", "http://203.0.113.4:9898/crm/", "https://test.example/appcoswpa/#/UserHome", "https://test.example/amsh/#/?channel=app");
                        break;
                    case R.id.rb_uat:
                        modifyALlBaseUrl("http://203.0.113.2:8088/cds/", "https://uat.example/bbz/auth/", "http://203.0.113.6:9898/crm/", "https://uat.example/appcoswpa/#/UserHome", "https://uat.example/amsh/#/?channel=app");
                        break;
                    case R.id.rb_product:
                        modifyALlBaseUrl("http://203.0.113.3:8088/cds/", "https://prod.example/bbz/auth/", "http://203.0.113.5:9898/crm/", "https://prod.example/appcoswpa/#/UserHome", "http://ams.prod.example/amsh/#/?channel=app");
                        break;
                    default:
                }
            }
        });
        findViewById(R.id.btn_host).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ll_host.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches the RetrofitUrlManager domains first, then overwrites the five static BaseUrl
     * fields. onCreate and showLoginResult read those fields when they open the car-service or
     * mall pages. The choice is held only in those static fields and is not saved to preferences.
     */
    private void modifyALlBaseUrl(String gdhost, String loginBaseUel, String crmBaseUrl, String bbzCarserviceUrl, String bbzCarShoppingmallUrl)
    {
        initBaseUrl(gdhost, loginBaseUel);
        BaseUrl.GDHOST = gdhost;
        BaseUrl.LOGIN_BASE_UEL = loginBaseUel;
        BaseUrl.CRM_BASE_URL = crmBaseUrl;
        BaseUrl.BBZ_CARSERVICE_URL = bbzCarserviceUrl;
        BaseUrl.BBZ_CAR_SHOPPINGMALL_URL = bbzCarShoppingmallUrl;
    }

    /**
     * Set both on the first tick and in showSendCodeResult before start(), so a second successful
     * send during a countdown does not restart the timer. onFinish clears it.
     */
    private boolean isTimer;
    /**
     * Runs for 60,000 ms with a tick every 1,000 ms. The label shows whole seconds left: for
     * example, 59,400 ms becomes 59400 / 1000 = 59, shown as "59s".
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            isTimer = true;
            btn_verify_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish()
        {
            btn_verify_code.setEnabled(true);
            btn_verify_code.setText(getString(R.string.str_get_verison_code));
            isTimer = false;
        }
    };

    /**
     * Cancelling stops later ticks and onFinish from updating btn_verify_code after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * onBefore, onError, showNoData, the network hooks and onLogin do nothing on this screen.
     * Server messages reach the user through showError and showLoginResult.
     */
    @Override
    public void onBefore()
    {

    }

    @Override
    public void onError(Exception e)
    {

    }


    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e)
    {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    public void onLogin(LoginInfoBean loginInfo)
    {

    }

    @Override
    public void showError(String msg)
    {
        showToast(msg);
    }

    /**
     * On success the user is routed by the saved main system: distribute opens MainActivity,
     * carservice opens WebViewerActivity with BBZ_CARSERVICE_URL, and mall opens the mall page.
     * Each of these branches saves the typed phone as the username and finishes. A main system
     * that matches none of the three leaves the user on this screen with no message.
     */
    @Override
    public void showLoginResult(Boolean login, String msg)
    {
        if (login)
        {
            if (isShoppingMall(R.string.str_system_distribute, SharePreferenceUtil.getMainSystem()))
            {
                startActivity(new Intent(baseContext, MainActivity.class));
                SharePreferenceUtil.saveUsername(baseContext, et_phone.getText().toString().trim());
                finish();
            }
            else if (isShoppingMall(R.string.str_system_carservice, SharePreferenceUtil.getMainSystem()))
            {
                startActivity(new Intent(baseContext, WebViewerActivity.class).putExtra("url", BaseUrl.BBZ_CARSERVICE_URL).putExtra("hidetitle", true)
                        .putExtra("hideLoading", true));
                SharePreferenceUtil.saveUsername(baseContext, et_phone.getText().toString().trim());
                finish();
            }
            else if (isShoppingMall(R.string.str_system_mall, SharePreferenceUtil.getMainSystem()))
            {
                startActivity(new Intent(baseContext, WeViewerbShoppingMallActivity.class).putExtra("url", BaseUrl.BBZ_CAR_SHOPPINGMALL_URL).putExtra("hidetitle", true)
                        .putExtra("hideLoading", true));
                SharePreferenceUtil.saveUsername(baseContext, et_phone.getText().toString().trim());
                finish();
            }
        }
        else
        {
            showToast(msg);
        }
    }

    /**
     * A failed send only shows a toast, and isTimer stays false, so the button can request again.
     * A success during a running countdown only shows the toast.
     */
    @Override
    public void showSendCodeResult(boolean result)
    {
        if (result)
        {
            if (!isTimer)
            {
                isTimer = true;
                timer.start();
            }
            showToast(getString(R.string.str_versioncode_send_successful));
        }
        else
            showToast(getString(R.string.str_versioncode_send_error));
    }
}
