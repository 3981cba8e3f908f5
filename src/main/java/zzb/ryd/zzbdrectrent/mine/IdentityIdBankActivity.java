/*
 * Screen for editing a user's bank details and uploading a picked image. onCreate binds views,
 * configures the shared ImagePicker and asks the presenter for user info, and showFirstUserInfo
 * fills the three fields and writes id and user id into the one request object. Commit copies the
 * trimmed inputs into that request, validates them and hands it to the presenter. The camera tap
 * opens a picker screen whose chosen images are each compressed with Luban and uploaded as
 * multipart through the presenter. Presenter callbacks report back through toasts, field updates
 * and an EventBus event.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.constant.Constant;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.ModifyImageGridActivity;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdBankConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.IdentityIdBankPresenter;
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.imagepicker.GlideImageLoader;

public class IdentityIdBankActivity extends MvpActivity<IdentityIdBankConstraint.View, IdentityIdBankConstraint.Presenter> implements IdentityIdBankConstraint.View {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.img_camera_zm)
    ImageView imgCameraZm;
    @Bind(R.id.bankid)
    EditText bankid;
    @Bind(R.id.et_bank_name)
    EditText etBankName;
    @Bind(R.id.et_band_total_name)
    EditText etBandTotalName;
    @Bind(R.id.btn_commit)
    Button btnCommit;



    /**
     * Sent as the selected-image-position extra, not as the request code; the request code is the
     * literal 1003.
     */
    private static final int REQUEST_CODE_ZM = 0;

    /**
     * One request per activity: showFirstUserInfo sets its id and userId, and each commit
     * overwrites its three bank fields.
     */
    ModifyUserInfoRequest request;

    @Override
    protected IdentityIdBankConstraint.Presenter createPresenter() {
        return new IdentityIdBankPresenter(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_bank);
        //底部按钮跳转键盘不遮挡
        AndroidBug5497Workaround.assistActivity(this);
        // Must precede initTitle, which dereferences commHeader.
        ButterKnife.bind(this);
        initTitle();
        // Created before getUserInfo so showFirstUserInfo has a request to write into.
        request = new ModifyUserInfoRequest();
        getPresenter().getUserInfo();

    }

    private void initTitle() {
        commHeader.setTitle("\u94f6\u884c\u4fe1\u606f");
        // The header's left button behaves like the system back key.
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                onBackPressed();
            }
        });
        initStatusBar(position_view);
        //ImagePicker
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setMultiMode(false);                        //多选
        imagePicker.setCrop(false);                             //支持裁剪
        imagePicker.setSaveRectangle(true);                     //按矩形区域保存
        imagePicker.setSelectLimit(9);                          //最多选择X张
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素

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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.btn_commit, R.id.img_camera_zm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The request is filled before validation, so an aborted commit leaves these
                // values in it until the next commit overwrites them.
                String bankNo = bankid.getText().toString().trim();
                String bankName = etBankName.getText().toString().trim();
                String bankTotalName = etBandTotalName.getText().toString().trim();
                request.setBankNum(bankNo);
                request.setBankForShort(bankName);
                request.setBankOfDeposit(bankTotalName);
                // Checks run in order card number, short name, deposit bank, and only the first
                // empty one is reported; with all three empty, only the card-number toast appears.
                if (TextUtils.isEmpty(bankNo)) {
                    showToast("\u8bf7\u586b\u5199\u94f6\u884c\u5361\u53f7");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    showToast("\u8bf7\u586b\u5199\u94f6\u884c\u7b80\u79f0");
                    return;
                }

                if (TextUtils.isEmpty(bankTotalName)) {
                    showToast("\u8bf7\u586b\u5199\u5f00\u6237\u884c");
                    return;
                }

                getPresenter().commitMessage(request);

                break;
            case R.id.img_camera_zm:

                Intent intent = new Intent(this, ModifyImageGridActivity.class);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, REQUEST_CODE_ZM);
                intent.putExtra("isOrigin", true);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                // The result is matched in onActivityResult by result code only, so 1003 itself is
                // never checked.
                startActivityForResult(intent, 1003);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null)
                upLoadIdcard(data, 3);
            else {
                Toast.makeText(this, "\u6ca1\u6709\u6570\u636e", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Parses the server reply and refills the card number and short name from its result object;
     * optString yields an empty string for a missing key, so an absent bank_card_number clears
     * that field.
     */
    @Override
    public void showCommitSuccessResult(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.optJSONObject("result") != null) {
                JSONObject result = jsonObject.optJSONObject("result");

                String bank_card_number = result.optString("bank_card_number");
                String bank_name = result.optString("bank_name");
                String bank_full_name = result.optString("bank_full_name");

                bankid.setText(bank_card_number);
                if (TextUtils.isEmpty(bank_name)) {
                    etBankName.setText("");
                } else {
                    etBankName.setText(bank_name);
                }


            }
        } catch (JSONException e) {
            ZZBLogger.te(e);
        }

        // Sits outside the try, so the event with code 2 is posted even when the reply is not
        // valid JSON or has no result object.
        EventBusEntity entity = new EventBusEntity(2);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void showCommitFailedResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxyPersonInfo) {
        // A null field on the object leaves its EditText showing whatever it already had.
        if (poxyPersonInfo != null) {
            // Caches the whole object in shared preferences under the key poxyPersonInfo.
            SharePreferenceUtil.setObj(this, "poxyPersonInfo", poxyPersonInfo);
            if (poxyPersonInfo.getBankNum() != null) {
                bankid.setText(poxyPersonInfo.getBankNum());
            }
            if (poxyPersonInfo.getBankForShort() != null) {
                etBankName.setText(poxyPersonInfo.getBankForShort());
            }
            if (poxyPersonInfo.getBankOfDeposit() != null) {
                etBandTotalName.setText(poxyPersonInfo.getBankOfDeposit());
            }


            // Concatenation with an empty string converts the ids to strings for the request.
            request.setId("" + poxyPersonInfo.getId());
            request.setUserId("" + SharePreferenceUtil.getUserid());

        } else {
            showToast(getString(R.string.str_poxy_data_error));
        }
    }

    @Override
    public void showModifySuccess(String msg) {
        // Dismisses the loading indicator, as onError(String) does; onError(Exception) and
        // showCommitFailedResult only toast.
        CommonUtil.dismissLoading();
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        CommonUtil.dismissLoading();
        showToast(msg);
    }

    /**
     * Compresses each selected image separately and uploads it once compression succeeds, so
     * picking n images leads to n commitIdCard calls, each carrying the same agentId and type.
     */
    private void upLoadIdcard(Intent data, final int type) {
        //照片的选中
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

        for (final ImageItem file : images) {
            // ignoreBy(100) makes Luban skip compressing files under 100 KB; output goes to the
            // directory from Constant.getPathForDown.
            Luban.with(this)
                    .load(new File(file.path))
                    .ignoreBy(100)
                    .setTargetDir(Constant.getPathForDown())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The part is sent under the form name file with the compressed file's
                            // name.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                            Map<String, Object> params = new HashMap<>();
                            params.put("agentId", SharePreferenceUtil.getAgentId());
                            params.put("type", type);
                            getPresenter().commitIdCard(params, part);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression is logged and toasted, and that image is not
                            // uploaded.
                            ZZBLogger.te(e);
                            showToast(e.getMessage());
                        }
                    }).launch();

        }
    }


}
