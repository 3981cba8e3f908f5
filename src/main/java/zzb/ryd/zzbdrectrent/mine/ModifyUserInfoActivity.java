/*
 * Shows the agent's business-card screen: a read-only summary panel, contact fields that become
 * editable on demand, and three password fields with show/hide icons. onCreate binds views, styles
 * the two shadowed panels, locks the contact fields, builds the header and the request objects,
 * and paints a head image from the preference cache. Every onResume asks the presenter for fresh
 * user info, and showFirstUserInfo fills the screen from such an object and seeds request with its
 * values. Commit copies the edited inputs into request and hands it to the presenter; results and
 * errors are reported back as toasts through the contract callbacks.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.ModifyUserinfoConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.ModifyUserinfoPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;

/**
 * Implements the contract's View, so the presenter built by createPresenter reports back through
 * the callbacks below. The bound fields are package-visible so the ViewBinder can assign them.
 */
public class ModifyUserInfoActivity extends MvpActivity<ModifyUserinfoConstraint.View, ModifyUserinfoConstraint.Presenter> implements ModifyUserinfoConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.tv_phone)
    TextView phone;
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_mark)
    EditText etMark;
    @Bind(R.id.btn_modify_commit)
    Button btnModifyCommit;
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.img_old)
    ImageView imgOld;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.img_new)
    ImageView imgNew;
    @Bind(R.id.et_repeat_new_pwd)
    EditText etRepeatNewPwd;
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.img)
    CircleImageView img;
    @Bind(R.id.tv_channel_name)
    TextView tv_channel_name;
    @Bind(R.id.tv_channerl_manager)
    TextView tv_channerl_manager;
    @Bind(R.id.tv_agent_name)
    TextView tv_agent_name;
    @Bind(R.id.tv_agent_level)
    TextView tv_agent_level;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ll_basic)
    QMUILinearLayout ll_basic;
    @Bind(R.id.ll_edit_userinfp)
    QMUILinearLayout ll_edit_userinfp;

    /**
     * Corner radius in pixels. It is computed once in onCreate from 6dp, before initShadow reads
     * it.
     */
    private int mRadius;//圆角大小
    private float mShadowAlpha = .25f;//阴影透明的
    private int mShadowElevationDp = 14;//阴影大小


    /**
     * Starts false, so the contact fields open read-only. Only bn_modify_idcard flips it, and
     * btn_modify_commit checks it before submitting.
     */
    private boolean isEdit;

    /**
     * Upload spinner. It is kept so that a second upLoadingProgress call while it is showing does
     * not open another one.
     */
    ProgressDialog dialog;
    ModifyPsdRequest modifyPsdRequest;
    /**
     * Created in initTitle. showFirstUserInfo writes server values into it and doCommit overwrites
     * it from the inputs, so both need initTitle to have run first.
     */
    ModifyUserInfoRequest request;
    @Bind(R.id.comm_header_position)
    View position_view;

    @Override
    protected ModifyUserinfoConstraint.Presenter createPresenter() {
        return new ModifyUserinfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_userinfo);
        // Must follow setContentView, because binding searches the inflated layout and fails on
        // any missing id.
        ButterKnife.bind(this);
        // dp2px scales by screen density; for example, 6dp at density 3.0 gives 18px.
        mRadius = QMUIDisplayHelper.dp2px(getContext(), 6);//圆角大小设置为6dp
        initShadow();
        // isEdit is still false at this point, so this disables the five contact fields and clears
        // their backgrounds.
        initEditText(isEdit);
        initTitle();
        initHeadImg();
    }

    private void initShadow() {
        // With the default values this draws 6dp corners and a 14dp shadow at 25% alpha, tinted
        // red by the next line.
        ll_basic.setRadiusAndShadow(mRadius, QMUIDisplayHelper.dp2px(getContext(), mShadowElevationDp), mShadowAlpha);
        ll_basic.setShadowColor(Color.RED);
        ll_edit_userinfp.setRadiusAndShadow(mRadius, QMUIDisplayHelper.dp2px(getContext(), mShadowElevationDp), mShadowAlpha);
        ll_edit_userinfp.setShadowColor(Color.RED);
    }

    private void initHeadImg() {
        // Reads the info cached in preferences so a head image appears before the network result
        // arrives. When nothing is cached, the default image is loaded instead.
        PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        if (poxyPersonInfo != null) {//已解析保存信息
            List<PoxyPersonInfo.FileListLoginBean> fileList = poxyPersonInfo.getFileList();
            // When cached info exists but has no files, img is left untouched here, unlike
            // loadHeadIcon, which falls back to the default image.
            if (fileList != null && !fileList.isEmpty()) {
                int size = fileList.size();
                for (int i = 0; i < size; i++) {
                    PoxyPersonInfo.FileListLoginBean fileListLoginBean = fileList.get(i);
                    // Only the first entry with type 4 is used; break skips the rest even if later
                    // entries also match.
                    if (fileListLoginBean.getType() == 4) {
                        String headUrl = BaseUrl.GDHOST + "agent/" + fileListLoginBean.getUrl();
                        // Removes every space from the whole assembled URL, host part included;
                        // for example, "a b.png" becomes "ab.png".
                        headUrl = headUrl.replace(" ", "");
                        Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                        break;
                    }
                }
            }
        } else {
            Glide.with(this).load(R.mipmap.img_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
        }
    }

    /**
     * Edit mode enables the five contact fields and gives them a bordered background, with the
     * rect variant for address and mark. Read mode disables them and removes the background so
     * they look like plain text. Typed text is kept in both modes.
     */
    private void initEditText(boolean isEdit) {
        if (isEdit) {
            etUserName.setEnabled(true);
            etUserName.setBackground(getResources().getDrawable(R.drawable.bg_shape_linegrey_radius));
            etWeixin.setEnabled(true);
            etWeixin.setBackground(getResources().getDrawable(R.drawable.bg_shape_linegrey_radius));
            etQq.setEnabled(true);
            etQq.setBackground(getResources().getDrawable(R.drawable.bg_shape_linegrey_radius));
            etAddress.setEnabled(true);
            etAddress.setBackground(getResources().getDrawable(R.drawable.bg_shape_linegrey_radius_rect));
            etMark.setEnabled(true);
            etMark.setBackground(getResources().getDrawable(R.drawable.bg_shape_linegrey_radius_rect));
        } else {
            etUserName.setEnabled(false);
            etUserName.setBackground(null);
            etWeixin.setEnabled(false);
            etWeixin.setBackground(null);
            etQq.setEnabled(false);
            etQq.setBackground(null);
            etAddress.setEnabled(false);
            etAddress.setBackground(null);
            etMark.setEnabled(false);
            etMark.setBackground(null);

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the phone screen opened by
        // img_go_to_detail, so the displayed info is fetched again each time.
        getPresenter().getUserClientInfo();
    }

    private void initTitle() {
        commHeader.setTitle("个人名片", getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                onBackPressed();
            }
        });
        // The placeholder under the status bar takes the same dark primary colour that the header
        // gets two lines below.
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        initStatusBar(position_view);
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        request = new ModifyUserInfoRequest();
        modifyPsdRequest = new ModifyPsdRequest();


    }

    /**
     * Visibility state of the old, new and repeated password fields, in that order. false means
     * masked, which matches the initial invisible icon.
     */
    boolean eyeOpen;
    boolean eyeOpen2;
    boolean eyeOpen3;

    @OnClick({R.id.img_go_to_detail, R.id.btn_modify_commit, R.id.bn_modify_idcard, R.id.img_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_go_to_detail:
                Intent intent = new Intent(this, ModifyPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.bn_modify_idcard:
                // Each press flips the mode. The first press unlocks the fields; the next press
                // locks them again without submitting anything typed.
                isEdit = !isEdit;
                initEditText(isEdit);
                break;
            case R.id.btn_modify_commit:
                // Submitting is allowed only in edit mode. Otherwise a toast asks the user to
                // press the modify-info button first.
                if (isEdit) {
                    doCommit();
                } else {
                    showToast("不可编辑状态,请点击修改信息!");
                }
                break;
        }
    }

    @Override
    public void showModifySuccess(String result) {
        // Only shows the result. isEdit is left unchanged, so the fields stay editable after a
        // successful save.
        showToast(result);
    }

    @Override
    public void showModifyFailed(String errMsg) {
        dismissLoading();
        showToast(errMsg);
    }

    @Override
    public void showPwdSuccess(String result) {
    }

    @Override
    public void showPwdFailed(String errMsg) {
        dismissLoading();
        showToast(errMsg);
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxyPersonInfo) {
        // poxyPersonInfo is used here and below without a null check, so callers must pass an
        // object.
        loadHeadIcon(poxyPersonInfo);
        String channelName = poxyPersonInfo.getChannelName();
        String channelContact = poxyPersonInfo.getChannelContact();
        tv_channel_name.setText("渠道名称：" + channelName);
        tv_channerl_manager.setText("渠道负责人：" + channelContact);
        tv_agent_name.setText(poxyPersonInfo.getName());
        tv_agent_level.setText(poxyPersonInfo.getType() + "代理");

        // Phone and the editable fields are overwritten only when the server value is non-null. A
        // missing value leaves whatever text the view already shows.
        if (poxyPersonInfo.getPhoneNum() != null) {
            phone.setText(poxyPersonInfo.getPhoneNum());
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
        if (poxyPersonInfo.getComments() != null) {//备注信息
            etMark.setText(poxyPersonInfo.getComments());
        }
        if (poxyPersonInfo.getName() != null) {
            etUserName.setText(poxyPersonInfo.getName());
        }
        tv_name.setText("姓名：" + poxyPersonInfo.getName());
        // The id becomes a String by concatenation with "". doCommit later replaces name, WeChat,
        // QQ, address and comments with the inputs and blanks phone, sex and ID card, so id is the
        // only value set here that survives into a commit.
        request.setId(poxyPersonInfo.getId() + "");
        request.setName(poxyPersonInfo.getName());
        request.setSex(poxyPersonInfo.getSex());
        request.setIdCard(poxyPersonInfo.getIdCard());
        request.setPhoneNum(poxyPersonInfo.getPhoneNum());
        request.setWeChat(poxyPersonInfo.getWeChat());
        request.setQq(poxyPersonInfo.getQq());
        request.setAddress(poxyPersonInfo.getAddress());
        request.setComments(poxyPersonInfo.getComments());

    }

    private void loadHeadIcon(PoxyPersonInfo poxyPersonInfo) {
        // Same head lookup as initHeadImg, but on the fresh info. A null or empty list shows the
        // default image, while a list with no type-4 entry leaves img unchanged.
        List<PoxyPersonInfo.FileListLoginBean> fileList = poxyPersonInfo.getFileList();
        if (fileList != null && !fileList.isEmpty()) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                PoxyPersonInfo.FileListLoginBean fileListLoginBean = fileList.get(i);
                if (fileListLoginBean.getType() == 4) {
                    String headUrl = BaseUrl.GDHOST + "agent/" + fileListLoginBean.getUrl();
                    headUrl = headUrl.replace(" ", "");
                    Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                    break;
                }
            }
        } else {
            Glide.with(this).load(R.mipmap.img_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
        }
    }

    /**
     * Nothing is shown when a request starts, yet the error callbacks below still call
     * dismissLoading.
     */
    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        showToast(e.getMessage());
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        showToast(e.getMessage());
    }

    @OnClick({R.id.img_old, R.id.img_new, R.id.img_repeat})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.img_old:
                // The old-password field toggles masking by switching its input type, while the
                // other two swap the transformation method. In every case the cursor is then moved
                // to the end of the text.
                if (eyeOpen) {
                    //关闭
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //一开始就是隐藏的 点击图片才显示
                    imgOld.setImageResource(R.mipmap.icon_invisible);
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());//光标显示在内容后

                    eyeOpen = false;
                } else {
                    // 当前为隐藏，点击后就显示了
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgOld.setImageResource(R.mipmap.icon_visible);
                    etOldPwd.setSelection(etOldPwd.getText().toString().length());
                    eyeOpen = true;
                }
                break;
            case R.id.img_new:
                if (eyeOpen2) {
                    //关闭
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Only the transformation changes here, so the field's input type from the
                    // layout stays as it is.
                    imgNew.setImageResource(R.mipmap.icon_invisible);
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());//光标显示在内容后

                    eyeOpen2 = false;
                } else {
                    // 当前为隐藏，点击后就显示了
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgNew.setImageResource(R.mipmap.icon_visible);
                    etNewPwd.setSelection(etNewPwd.getText().toString().length());
                    eyeOpen2 = true;
                }
                break;
            case R.id.img_repeat:
                if (eyeOpen3) {
                    //关闭
                    etRepeatNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgRepeat.setImageResource(R.mipmap.icon_invisible);
                    etRepeatNewPwd.setSelection(etRepeatNewPwd.getText().toString().length());//光标显示在内容后

                    eyeOpen3 = false;
                } else {
                    // 当前为隐藏，点击后就显示了
                    etRepeatNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgRepeat.setImageResource(R.mipmap.icon_visible);
                    etRepeatNewPwd.setSelection(etRepeatNewPwd.getText().toString().length());
                    eyeOpen3 = true;
                }
                break;
        }
    }

    //上传头像
    private void upZS(File files) {
        // Uploads a head image file with the stored token in the Authorization header. The spinner
        // opens in onBefore and closes on success or error. On success, imgAvatar shows the local
        // file decoded by BitmapFactory, not a copy fetched back from the server.
        String upUrl = BaseUrl.GDHOST;
        OkGo.post(upUrl + "api/users/uploadshot")
                .tag(this)
                .headers("Authorization", SharePreferenceUtil.getToken())
                .isMultipart(false)
                .params("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        upLoadingProgress(0);
                    }

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        dismissupLoadingProgress();
                        showToast("头像更新成功");
                        if (imgAvatar != null) {
                            imgAvatar.setImageBitmap(BitmapFactory.decodeFile(files.getAbsolutePath()));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Closes both the upload spinner and the base loading indicator, then
                        // shows the exception message in an alert whose button callback does
                        // nothing.
                        super.onError(call, response, e);
                        dismissupLoadingProgress();
                        dismissLoading();
                        CommonUtil.showAlertDialog(getContext(), e.getMessage(), new CommonUtil.OnCommonUtilButClick() {
                            @Override
                            public void OnClick() {

                            }
                        });
                    }
                });
    }

    //修改个人用户名片信息
    private void doCommit() {
        // All five inputs are trimmed, so "  abc " is sent as "abc" and a field holding only
        // spaces becomes "".
        String userName = etUserName.getText().toString().trim();
        String wx = etWeixin.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        String adress = etAddress.getText().toString().trim();
        String mark = etMark.getText().toString().trim();

        request.setName(userName);
        request.setWeChat(wx);
        request.setQq(qq);
        request.setAddress(adress);
        // Fields this screen does not edit are set to empty strings, replacing the values
        // showFirstUserInfo copied in.
        request.setPhoneNum("");
        request.setBankForShort("");
        request.setBankNum("");
        request.setBankOfDeposit("");
        request.setSex("");
        request.setIdCard("");
        request.setIdCardAddress("");
        request.setLicensingOrganizations("");
        request.setComments(mark);
        getPresenter().modifyUserInfo(request);
    }

    /**
     * A call while the dialog is showing does nothing, so progress only reaches a newly created
     * dialog. In spinner style the number is not displayed anyway.
     */
    public void upLoadingProgress(int progress) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("文件上传中...");
            dialog.setProgress(progress);
            dialog.show();
        }
    }

    public ProgressDialog getDialog() {
        // Creates and shows a dialog on first access, so the result is never null. An existing
        // dialog that is hidden is returned as it is.
        if (dialog == null) {
            upLoadingProgress(0);
        }
        return dialog;
    }

    public void dismissupLoadingProgress() {
        // Does nothing when no dialog was ever created or it is already closed, so both upload
        // callbacks can call it without checking.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
