/*
 * Shows the user-center screen. It has ID-card and bank-card authentication badges, a round head
 * portrait, and entries for password, user info, authentication, a new portrait and logout. User
 * info is requested from the presenter on every onStart and again on each EventBus event of type
 * 2. showFirstUserInfo then sets the badges and loads the portrait file of type 4. A tapped
 * portrait opens a single-image square-crop picker. The result is compressed with Luban and
 * uploaded through commitIdCard with type 4. Logout clears stored login values and opens
 * LoginActivity after 800 ms.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.constant.Constant;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.IdentityIdBankActivity;
import zzb.ryd.zzbdrectrent.mine.IdentityIdCardActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyPwdActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdCardConstraint;
import zzb.ryd.zzbdrectrent.mine.presenter.IdentityIdCardPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.imagepicker.GlideImageLoader;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

/**
 * The presenter created below calls back into the show and error methods of this view.
 */
public class UserCenterRealNameAuthenticationActivity extends MvpActivity<IdentityIdCardConstraint.View, IdentityIdCardConstraint.Presenter> implements IdentityIdCardConstraint.View {


    @Bind(R.id.comm_header)
    CommHeader commHeader;

    @Override
    protected IdentityIdCardConstraint.Presenter createPresenter() {
        return new IdentityIdCardPresenter(this);
    }

    @Bind(R.id.comm_header_position)
    View position_view;




    @Bind(R.id.label_pwd)
    LinearLayout labelPwd;
    @Bind(R.id.label_info)
    LinearLayout labelInfo;


    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.label_idcard)
    LinearLayout labelIdcard;
    @Bind(R.id.label_bankcard)
    LinearLayout labelBankcard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initTitle, since commHeader and position_view stay null
        // until bound. The EventBus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_real_name_authentication);
        ButterKnife.bind(this);
        initTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first show and again on return from the password, info, ID-card and
        // bank-card screens, so badges and portrait refresh after each of them.
        getPresenter().getUserInfo();
    }



    private String mPath;
    /**
     * Sent as the upload's file type. showFirstUserInfo reads the portrait from the file-list
     * entry whose type is 4, so the two values must match.
     */
    private int type = 4;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusEntity messageEvent) {
        // Only type 2 reloads user info; every other event type is ignored.
        switch (messageEvent.getType()) {
            case 2:
                getPresenter().getUserInfo();
                break;
        }
    }

    /**
     * 根据身份证和银行卡的认证状态显示已认证或未认证
     */
    private void initAuthenticationView(PoxyPersonInfo poxyInfo) {
        // A null argument leaves the badges as they are.
        if (poxyInfo != null) {


            // Any value other than 1, such as 0, counts as not authenticated. The badge views are
            // not bound fields, so they are looked up with findViewById on every call.
            if (poxyInfo.getIsUpdateIdCard() != 1) {
                findViewById(R.id.tv_identity_not_sure).setVisibility(View.VISIBLE);//显示未认证
                findViewById(R.id.tv_identity_sure).setVisibility(View.GONE);
            } else {
                 findViewById(R.id.tv_identity_not_sure).setVisibility(View.GONE);
                 findViewById(R.id.tv_identity_sure).setVisibility(View.VISIBLE);//显示已认证

            }



            if (poxyInfo.getIsUpdateBankInfo() != 1) {
                findViewById(R.id.tv_icard_not_sure).setVisibility(View.VISIBLE);//显示未认证
                findViewById(R.id.tv_icard_sure).setVisibility(View.GONE);
            } else {

                findViewById(R.id.tv_icard_not_sure).setVisibility(View.GONE);
                findViewById(R.id.tv_icard_sure).setVisibility(View.VISIBLE);//显示已认证

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initTitle() {
        commHeader.setTitle(getString(R.string.str_title_realname_authentication));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
               onBackPressed();
            }
        });
        initStatusBar(position_view);
    }


    /**
     * This one handler serves all six ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_exit, R.id.label_info, R.id.label_pwd,R.id.label_idcard,R.id.label_bankcard ,R.id.label_head_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                // Logout is only reached when the user confirms the dialog.
                CommonUtil.showConfirmDialog(this, "退出系统", new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        exit();
                    }
                });
                break;
            case R.id.label_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.label_info:
                startActivity(new Intent(this, ModifyUserInfoActivity.class));
                break;
            case R.id.label_idcard: //认证身份证相关页面
                startActivity(new Intent(this, IdentityIdCardActivity.class));
                break;
            case R.id.label_bankcard: //认证银行卡相关内容页面
                startActivity(new Intent(this, IdentityIdBankActivity.class));
                break;
            case R.id.label_head_portrait:
                selectedPhoto();
                break;
        }
    }


    private final int COED_UPDEHEAD = 0x01;

    /**
     * 点击头像，打开图片选择并裁剪。
     */
    private void selectedPhoto() {
        // The picker instance comes from getInstance, so every setting below is reapplied on each
        // call rather than assumed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置选择图片控件的样式
        imagePicker.setImageLoader(new GlideImageLoader());
        //设置进入图片区域是否可以滑动
        imagePicker.setMultiMode(false);
        //显示拍照按钮
        imagePicker.setShowCamera(true);
        //允许裁剪（单选才有效）
        imagePicker.setCrop(true);
        //是否按矩形区域保存,这里设为矩形区域保存，方便裁剪成圆形
        imagePicker.setSaveRectangle(true);
        //选中数量限制
        imagePicker.setSelectLimit(1);
        //裁剪框为矩形
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //设置裁剪框的尺寸
        imagePicker.setFocusWidth(ScreenUtil.getScreenWidth(baseContext));
        // The height is also set to the screen width, giving a square crop box as wide as the
        // screen, e.g. 1080 x 1080 on a 1080-pixel-wide screen. The saved output is then 1000 x
        // 1000 pixels.
        imagePicker.setFocusHeight(ScreenUtil.getScreenWidth(baseContext));
        //保存文件的宽度。单位像素
        imagePicker.setOutPutX(1000);
        //保存文件的高度。单位像素
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(this, ModifyImageGridActivity.class);
        //这个参数代表选中第几张图片
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        //默认是原图
        intent.putExtra("isOrigin", true);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);

        // The result is recognised in onActivityResult by its result code, not by this request
        // code.
        startActivityForResult(intent, 1003);
    }


    private String mFilePath; //选中图片的路径

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code does nothing, so no upload starts.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                // Only the first image is used, matching the limit of one. The path is kept so
                // showCommitSuccessResult can display the picked image once the upload succeeds.
                mFilePath = images.get(0).path;
                // Luban compresses into the directory from Constant.getPathForDown. ignoreBy(100)
                // passes files of about 100 KB or less through uncompressed.
                Luban.with(this)
                        .load(new File(mFilePath))
                        .ignoreBy(100)
                        .setTargetDir(Constant.getPathForDown())
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(final File file) {
                                //压缩成功后调用，返回压缩后的图片文件
                                //在此处上传图片
                                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Wraps the compressed file as a multipart part named "file",
                                // carrying its own file name.
                                MultipartBody.Part namePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                                // The agentId from preferences together with type 4 marks the
                                // upload as this agent's head portrait.
                                Map<String, Object> params = new HashMap<>();
                                params.put("agentId", SharePreferenceUtil.getAgentId());
                                params.put("type", type);
                                getPresenter().commitIdCard(params, namePart);
                            }

                            @Override
                            public void onError(Throwable e) {
                                //当压缩过程出现问题时调用
                                ZZBLogger.te(e);
                                // On a compression error the failure is logged and its message
                                // shown, and nothing is uploaded.
                                showToast(e.getMessage());
                            }
                        }).launch();

            }
        }
    }


    /**
     * 退出登录
     */
    private void exit() {
        // The loading dialog stays up during the 800 ms delay and is dismissed in the posted
        // runnable.
        CommonUtil.showLoading(this, getString(R.string.str_please_wait));
        SharePreferenceUtil.setIsConfirmInfo(false);
        //清除用户信息
        SharePreferenceUtil.setValue(this, "user", "");
        //清除token
        SharePreferenceUtil.setValue(this, "token", null);
        // Both this flag and the "auto" extra are set to false so the login screen does not sign
        // straight back in.
        LoginActivity.autoLogin = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(baseContext, LoginActivity.class);
                intent.putExtra("auto", false);
                startActivity(intent);
                CommonUtil.dismissLoading();
                // Runs after the login screen is started, closing the activities tracked by
                // ActivityManger.
                ActivityManger.getAppManager().finishAllActivity();
            }
        }, 800L);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showSelectDetail(String msg) {

    }

    @Override
    public void showCommitSuccessResult(String msg) {   //提交头像成功
        // Loads the picked original from mFilePath rather than the compressed file, cropped to a
        // circle.
        GlideApp.with(this).load(mFilePath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
        // Announces the new portrait with type 1. This screen reloads only on type 2, so its own
        // post does not trigger a reload here.
        EventBusEntity entity = new EventBusEntity(1);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void showCommitFailedResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxyPersonInfo) {      //显示认证状态和头像
        // With no info a toast is shown and the badges and portrait are left unchanged.
        if (poxyPersonInfo == null) {
            showToast(getString(R.string.str_poxyinfo_error));
            return;
        }

      initAuthenticationView(poxyPersonInfo);


        List<PoxyPersonInfo.FileListLoginBean> fileList = poxyPersonInfo.getFileList();
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        int size = fileList.size();

        // The first entry of type 4 wins and the method returns. If no entry has type 4, img keeps
        // whatever it showed.
        for (int i = 0; i < size; i++) {
            PoxyPersonInfo.FileListLoginBean fileListLoginBean = fileList.get(i);
            switch (fileListLoginBean.getType()) {
                case 4:
                   String headUrl= BaseUrl.GDHOST + "agent/" + fileListLoginBean.getUrl();

                    // Removes every space from the whole URL, e.g. ".../agent/head 1.jpg" becomes
                    // ".../agent/head1.jpg".
                    headUrl = headUrl.replace(" ","");
                    Glide.with(this).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                    return;

                default:
                    break;
            }
        }
    }

    @Override
    public void showModifySuccess(String msg) {

    }

    @Override
    public void showSettingPassword(boolean setting) {

    }


    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }



}
