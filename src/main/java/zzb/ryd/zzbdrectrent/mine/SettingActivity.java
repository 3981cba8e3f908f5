/*
 * Drives the account settings screen: it binds the header, menu rows and avatar, loads the user's
 * profile through the presenter, and routes each row tap to another screen, a password check, an
 * avatar upload or a sign-out. Verification badges come from the profile cached in
 * SharePreferenceUtil, while the avatar comes from the presenter's showFirstUserInfo callback.
 * Changing the avatar runs pick-and-crop, then Luban compression, then a multipart upload via
 * commitIdCard. On success the picked file in mFilePath is shown and an EventBus event of type 1
 * is posted. An EventBus event of type 2 makes the screen reload both profile and badges.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.AboutUsActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.ModifyImageGridActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.SettingPassWordActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterRealNameAuthenticationActivity;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdCardConstraint;
import zzb.ryd.zzbdrectrent.mine.presenter.IdentityIdCardPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.imagepicker.GlideImageLoader;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

public class SettingActivity extends MvpActivity<IdentityIdCardConstraint.View, IdentityIdCardConstraint.Presenter> implements IdentityIdCardConstraint.View {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.label_pwd)
    LinearLayout labelPwd;
    @Bind(R.id.label_info)
    LinearLayout labelInfo;
    @Bind(R.id.label_idcard)
    LinearLayout labelIdcard;
    @Bind(R.id.label_bankcard)
    LinearLayout labelBankcard;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.img)
    CircleImageView img;
    @Bind(R.id.tv_version)
    TextView tv_version;
    private final int COED_UPDEHEAD = 1;
    /**
     * mFilePath holds the path of the image picked in onActivityResult; showCommitSuccessResult
     * later loads this uncompressed local file into the avatar, so it must still hold that path
     * when the upload reply arrives.
     */
    private String mFilePath, mPath;
    /**
     * Sent as the upload's type parameter; showFirstUserInfo selects the avatar from the file list
     * by the same value 4.
     */
    private int type = 4;

    @Override
    protected IdentityIdCardConstraint.Presenter createPresenter() {
        return new IdentityIdCardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binding must come before initTitle, which uses commHeader and position_view; registering
        // with EventBus here pairs with the guarded unregister in onDestroy.
        ButterKnife.bind(this);
        initTitle();
        EventBus.getDefault().register(this);

        // The avatar fills in asynchronously through showFirstUserInfo, whereas the badges below
        // are set at once from the locally cached profile.
        getPresenter().getUserInfo();
        initAuthenticationView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusEntity messageEvent) {
        // Only type 2 is handled; other types, including the type 1 this activity posts itself
        // after an avatar upload, are ignored.
        switch (messageEvent.getType()) {
            case 2:
                getPresenter().getUserInfo();
                initAuthenticationView();
                break;
        }
    }

    /**
     * Each badge pair shows exactly one view. An empty ID card number shows tv_identity_not_sure
     * and hides tv_identity_sure, and a non-empty bank number shows tv_icard_sure. With no cached
     * profile, both pairs keep whatever visibility they already had.
     */
    private void initAuthenticationView() {
        PoxyPersonInfo info = SharePreferenceUtil.getPoxyInfo(baseContext);
        if (info != null) {
            if (TextUtil.isEmpty(info.getIdCard())) {
                findViewById(R.id.tv_identity_not_sure).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_identity_sure).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_identity_not_sure).setVisibility(View.GONE);
                findViewById(R.id.tv_identity_sure).setVisibility(View.VISIBLE);
            }
            if (TextUtil.isEmpty(info.getBankNum())) {
                findViewById(R.id.tv_icard_not_sure).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_icard_sure).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_icard_not_sure).setVisibility(View.GONE);
                findViewById(R.id.tv_icard_sure).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isRegistered keeps unregister from being called for an instance that is not registered.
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
        commHeader.setTitle(getString(R.string.str_setting));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                onBackPressed();
            }
        });
        // position_view is handed to initStatusBar from the MVP base activity.
        initStatusBar(position_view);
    }

    /**
     * Returns the installed versionName, or the empty string if the package lookup throws; the
     * error is only logged.
     */
    public String getVersion() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            ZZBLogger.te(e);
        }
        return versionName;
    }

    @OnClick({R.id.label_pwd, R.id.label_about_us,
            R.id.label_info, R.id.label_idcard, R.id.label_user_clear, R.id.btn_exit, R.id.label_bankcard,
            R.id.label_head_portrait,R.id.label_info_auth})
    public void onViewClicked(View view) {
        // Every tapped row arrives here through the debounced listeners; view ids not in the
        // switch do nothing.
        switch (view.getId()) {
            case R.id.label_idcard:
                startActivity(new Intent(this, IdentityIdCardActivity.class));
                break;
            case R.id.label_info:
                startActivity(new Intent(this, ModifyUserInfoActivity.class));
                break;
            case R.id.label_bankcard:
                startActivity(new Intent(this, IdentityIdBankActivity.class));
                break;
            case R.id.label_pwd:
                // No screen is opened yet: the presenter reports back through showSettingPassword,
                // which picks the screen.
                getPresenter().isSettingPassWord();
                break;
            case R.id.label_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_exit:
                // exit runs only after the confirm button; the cancel handler is empty, so
                // declining just closes the dialog.
                CommonUtil.showConfirmDialogTwo(SettingActivity.this, getString(R.string.str_exit_system), getString(R.string.confirm), getString(R.string.cancel), new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        exit();
                    }
                }, new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {

                    }
                });
                break;
            case R.id.label_head_portrait:
                // ImagePicker is a shared instance, so these settings are applied again on every
                // tap before the picker starts.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setMultiMode(false);
                imagePicker.setShowCamera(true);                        //显示拍照按钮
                imagePicker.setCrop(true);                              //允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
                imagePicker.setSelectLimit(1);              //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                // Width and height are both the screen width, so the crop box is square, for
                // example 1080 by 1080 px on a 1080 px wide screen. The result is saved at 1000 by
                // 1000 px.
                imagePicker.setFocusWidth(ScreenUtil.getScreenWidth(baseContext));                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(ScreenUtil.getScreenWidth(baseContext));                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
                Intent intent = new Intent(this, ModifyImageGridActivity.class);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                intent.putExtra("isOrigin", true);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                // The picked image comes back through onActivityResult.
                startActivityForResult(intent, 1003);
                break;
            case R.id.label_user_clear:
                // The clear-user confirmation ends in the same exit() as sign-out, so confirming
                // it clears the same stored login data.
                CommonUtil.showConfirmDialogTwo(SettingActivity.this, getString(R.string.str_user_clear), getString(R.string.confirm), getString(R.string.cancel), new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        exit();
                    }
                }, new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {

                    }
                });
                break;
            case R.id.label_info_auth:
                startActivity(new Intent(this, UserCenterRealNameAuthenticationActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is taken on the picker's result code alone, without checking requestCode; an
        // empty or missing selection returns without uploading.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images == null || images.isEmpty()) {
                return;
            }
            mFilePath = images.get(0).path;
            // 将筛选出来的图片压缩
            Luban.with(this)
                    .load(new File(mFilePath))                     //传入要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .setTargetDir(Constant.getPathForDown())                        //设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {

                            // The compressed file is sent as a multipart part named file, together
                            // with the agent id and type 4 as plain parameters. The presenter
                            // answers through showCommitSuccessResult or showCommitFailedResult.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                            Map<String, Object> params = new HashMap<>();
                            params.put("agentId", SharePreferenceUtil.getAgentId());
                            params.put("type", type);
                            getPresenter().commitIdCard(params, body);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a compression failure the user sees the error. Nothing is
                            // uploaded and the avatar stays unchanged.
                            ZZBLogger.te(e);
                            showToast(e.getMessage());
                        }
                    }).launch();    //启动压缩
        }
    }
    /**
     * Clears the confirmed-info flag, the stored user and the token and disables auto login before
     * anything else, so the next screen starts logged out. After 800 ms the verification-code
     * login screen is started with auto set to false, the loading dialog is dismissed and all
     * tracked activities are finished.
     */
    private void exit() {
        CommonUtil.showLoading(SettingActivity.this,getString(R.string.str_please_wait));
        SharePreferenceUtil.setIsConfirmInfo(false);
        SharePreferenceUtil.setValue(baseContext, "user", "");
        SharePreferenceUtil.saveToken(null);
        LoginActivity.autoLogin=false;
        // The Handler is created on the main thread, so the delayed run executes there.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                Intent intent = new Intent(baseContext, VerifacationCodeLoginActivity.class);
                intent.putExtra("auto", false);
                startActivity(intent);
                CommonUtil.dismissLoading();
                ActivityManger.getAppManager().finishAllActivity();
            }
        }, 800);
    }

    @Override
    public void showSelectDetail(String detail) {
    }

    @Override
    public void showCommitSuccessResult(String msg) {
        // Shows the picked local file cropped to a circle instead of reloading it from the server;
        // the type 1 event tells other subscribers the avatar changed.
        GlideApp.with(this).load(mFilePath).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(img);
        EventBusEntity defindEntity = new EventBusEntity(1);//发送eventbus
        EventBus.getDefault().post(defindEntity);
    }

    @Override
    public void showCommitFailedResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxyPersonInfo) {
        // A null profile only shows an error toast and leaves the avatar as it is.
        if (poxyPersonInfo == null)
            showToast(getString(R.string.str_poxyinfo_error));
        else {
            List<PoxyPersonInfo.FileListLoginBean> list = poxyPersonInfo.getFileList();
            if (list == null || list.isEmpty()) {
                Glide.with(this).load(R.mipmap.img_default_head).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(img);
            } else {
                // Only the first entry whose type is 4 is shown. Its address is GDHOST plus agent/
                // plus its url with every space removed, so a url of "a b.jpg" loads GDHOST +
                // "agent/ab.jpg". If no entry has type 4, the avatar is left unchanged.
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    PoxyPersonInfo.FileListLoginBean item = list.get(i);
                    if (item.getType() == 4) {
                        String path = BaseUrl.GDHOST + "agent/" + item.getUrl();
                        path = path.replace(" ", "");
                        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(img);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void showModifySuccess(String s) {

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

    @Override
    public void onError(String s) {

    }

    @Override
    public void showSettingPassword(boolean isSet) {
        // isSet: a password exists, so ModifyPwdActivity changes it; else SettingPassWordActivity sets one.
        if (!isSet) {
            startActivity(new Intent(baseContext, SettingPassWordActivity.class));
        } else {
            startActivity(new Intent(this, ModifyPwdActivity.class));
        }
    }
}
