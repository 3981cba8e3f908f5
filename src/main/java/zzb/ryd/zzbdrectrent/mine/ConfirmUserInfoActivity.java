/*
 * Shows the signed-in person's profile so they can confirm it, and submits the edited profile.
 * onCreate binds the views, sets up the header, creates an empty request and asks the presenter
 * for the user info. showFirstUserInfo puts that info into the views and copies it into the
 * request. Tapping sex opens a two-option picker, and tapping submit checks the inputs, writes the
 * editable values into the same request and sends it through the presenter. On success the screen
 * marks the info as confirmed and opens the main screen; each error callback hides the loading
 * indicator and shows the message as a toast.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import zzb.ryd.zzbdrectrent.MainActivity;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyUserinfoConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyUserinfoPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class ConfirmUserInfoActivity extends MvpActivity<ModifyUserinfoConstraint.View, ModifyUserinfoConstraint.Presenter> implements ModifyUserinfoConstraint.View {

    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.btn_modify_commit)
    Button btnModifyCommit;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.qd_name)
    TextView qdName;
    @Bind(R.id.qd_fuzeren)
    TextView qdFuzeren;
    @Bind(R.id.et_mark)
    EditText etMark;
    /**
     * Made once in initTitle and reused on every submit. The id and name come only from the loaded
     * profile, and the other fields are overwritten with the screen's values on each commit.
     */
    ModifyUserInfoRequest request;

    @Override
    protected ModifyUserinfoConstraint.Presenter createPresenter() {
        return new ModifyUserinfoPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_userinfo);
        // Binding has to follow setContentView because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initTitle();
        // This runs after initTitle because the user-info callback writes into request, which
        // initTitle creates.
        getPresenter().getUserInfo();
    }

    private void initTitle() {

        commHeader.setTitle("个人详情");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                onBackPressed();
            }
        });
        request = new ModifyUserInfoRequest();
    }


    @Override
    public void showModifySuccess(String result) {
        showToast(result);
        CommonUtil.dismissLoading();
        // The confirmed flag and the start of MainActivity both wait 500 ms; the toast above is
        // shown right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharePreferenceUtil.setIsConfirmInfo(true);
                startActivity(new Intent(ConfirmUserInfoActivity.this, MainActivity.class));
            }
        },500);
    }

    @Override
    public void showModifyFailed(String errMsg) {
        CommonUtil.dismissLoading();
        showToast(errMsg);
    }

    /**
     * The password callbacks belong to the shared contract and do nothing on this screen.
     */
    @Override
    public void showPwdSuccess(String result) {

    }

    @Override
    public void showPwdFailed(String errMsg) {

    }


    @Override
    public void onBefore() {

    }

    /**
     * Uses the exception's own message as the toast text.
     */
    @Override
    public void onError(Exception e) {
        CommonUtil.dismissLoading();
        showToast(e.getMessage());
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion noData) {
        CommonUtil.dismissLoading();
        showToast(noData.getMessage());
    }

    @Override
    public void showError(String msg) {
        CommonUtil.dismissLoading();
        showToast(msg);
        // Without the loaded user info there is nothing to confirm
        if (msg.contains("获取数据失败")) {
            // The button is both unclickable and disabled, and nothing on this screen enables it
            // again, so submit stays off for the rest of the screen's life.
            btnModifyCommit.setClickable(false);
            btnModifyCommit.setEnabled(false);
        }
    }

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxyPersonInfo) {
            if (poxyPersonInfo != null) {
            // Keeps the loaded profile in shared preferences under the key "poxyPersonInfo".
            SharePreferenceUtil.setObj(this, "poxyPersonInfo", poxyPersonInfo);
        }

        // A view is only given text when the value is non-null, so a null field leaves the view's
        // text as it was.
        if (poxyPersonInfo.getName() != null) {
            name.setText(poxyPersonInfo.getName());
        }

        if (poxyPersonInfo.getPhoneNum() != null) {
            phone.setText(poxyPersonInfo.getPhoneNum());
        }

        if (poxyPersonInfo.getSex() != null) {
            sex.setText(poxyPersonInfo.getSex());
        }

        if (poxyPersonInfo.getIdCard() != null) {
            idcard.setText(poxyPersonInfo.getIdCard());
        }

        if (poxyPersonInfo.getWeChat() != null) {
            etWeixin.setText(poxyPersonInfo.getWeChat());
        }

        if (poxyPersonInfo.getQq() != null) {
            etQq.setText(poxyPersonInfo.getQq());
        }

        if (poxyPersonInfo.getAddress() != null) {
            etAddress.setText(poxyPersonInfo.getAddress());
        }

        // The channel name and channel contact are only displayed; they are not copied into the
        // request below.
        if (poxyPersonInfo.getChannelName() != null) {
            qdName.setText(poxyPersonInfo.getChannelName());
        }

        if (poxyPersonInfo.getChannelContact() != null) {
            qdFuzeren.setText(poxyPersonInfo.getChannelContact());
        }
        if (poxyPersonInfo.getComments() != null) {
            etMark.setText(poxyPersonInfo.getComments());
        }

        // Appending "" turns the id into a string, so an id of 42 becomes "42".
        request.setId(poxyPersonInfo.getId()+ "");
        // The name comes only from here because the name view is a TextView and doCommit does not
        // read it.
        request.setName(poxyPersonInfo.getName());
        request.setSex(poxyPersonInfo.getSex());
        request.setIdCard(poxyPersonInfo.getIdCard());
        request.setPhoneNum(poxyPersonInfo.getPhoneNum());
        request.setWeChat(poxyPersonInfo.getWeChat());
        request.setQq(poxyPersonInfo.getQq());
        request.setAddress(poxyPersonInfo.getAddress());
        request.setComments(poxyPersonInfo.getComments());
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public void showSexSelect() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "男", "女"

        });
        // Option index 0 is preselected every time, whatever sex the view currently shows.
        picker.setOffset(2);
        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextSize(20);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Only the view changes here; the request gets the new sex when the user submits.
                sex.setText(item);
            }
        });
        picker.show();
    }

    @OnClick({R.id.btn_modify_commit, R.id.sex})
    public void onViewClicked(View view) {
        // One handler serves both the sex view and the submit button, chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.sex:
                showSexSelect();
                break;
            case R.id.btn_modify_commit:
                doCommit();
                break;
        }
    }

    private void doCommit() {
        // Every value is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String phoneStr = phone.getText().toString().trim();
        String sexStr = sex.getText().toString().trim();
        String idcardStr = idcard.getText().toString().trim();
        String wx = etWeixin.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String adress = etAddress.getText().toString().trim();
        String mark = etMark.getText().toString().trim();
        // Phone, sex, ID card and WeChat are checked in that order and only the first empty one is
        // reported. For example, phone "  " trims to "" and gives the phone toast even if the
        // others are empty too. QQ, address and remarks may be empty.
        if (TextUtils.isEmpty(phoneStr)) {
            showToast("请填写手机号");
        } else if (TextUtils.isEmpty(sexStr)) {
            showToast("请填写性别");
        } else if (TextUtils.isEmpty(idcardStr)) {
            showToast("请填写身份证号码");
        } else if (TextUtils.isEmpty(wx)) {
            showToast("请填写微信");
        } else {
            // The phone format is checked only after every required field is filled, so a badly
            // formed number is reported last.
            if (!CommonUtil.isMobile(phoneStr)){
                showToast("请填写格式正确的手机号码");
            }else{
                // Only the editable fields are written; the id and name keep the values from
                // showFirstUserInfo.
                request.setSex(sexStr);
                request.setPhoneNum(phoneStr);
                request.setIdCard(idcardStr);
                request.setWeChat(wx);
                request.setQq(qq);
                request.setAddress(adress);
                request.setComments(mark);
                getPresenter().modifyUserInfo(request);
            }

        }
    }





}
