/*
 * Runs the real-name identity-card screen. The user picks a photo of either card side by camera or
 * album, and the photo is uploaded through the presenter, with album images compressed first. A
 * JSON result handed to showCommitSuccessResult fills the card number, address, sex or
 * issuing-authority fields, and the commit button then validates those fields and sends them.
 * Fields carry state between the asynchronous steps: idCardSide records which side the pending
 * photo belongs to, poxyPersonInfo holds the agent profile requested in onCreate and is used to
 * check the recognized name, and request collects ids and field values for the final commit.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import zzb.ryd.zzbdrectrent.mine.Activity.CameraActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.ModifyImageGridActivity;
import zzb.ryd.zzbdrectrent.mine.contract.IdentityIdCardConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.presenter.IdentityIdCardPresenter;
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.imagepicker.GlideImageLoader;

/**
 * 实名认证身份证页面
 */

public class IdentityIdCardActivity extends MvpActivity<IdentityIdCardConstraint.View, IdentityIdCardConstraint.Presenter> implements IdentityIdCardConstraint.View {


    /**
     * These fields are package-private because the generated binder assigns them directly, and
     * each one is null before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.img_camera_zm)
    ImageView imgCameraZm;
    @Bind(R.id.img_camera_fm)
    ImageView imgCameraFm;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.idcard_fanmian)
    EditText idcardFanmian;
    @Bind(R.id.idcard_adress)
    EditText idcardAdress;
    @Bind(R.id.idcard_sex)
    EditText idcardSex;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_idcard_zm)
    TextView tvIdcardZm;
    @Bind(R.id.tv_idcard_fm)
    TextView tvIdcardFm;


    //初始化mPresenter以及泛型的crate（）方法
    @Override
    protected IdentityIdCardConstraint.Presenter createPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // show and onError methods below.
        return new IdentityIdCardPresenter(this);
    }

    /**
     * card_font and card_back are stored in idCardSide and sent as the upload "type".
     * showCommitSuccessResult compares idCardSide against the literals 1 and 2, so changing these
     * values without changing that branch stops the recognized fields from being filled.
     */
    private int card_font=1;
    private int card_back=2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_id_card);
        AndroidBug5497Workaround.assistActivity(IdentityIdCardActivity.this);
        // ButterKnife.bind must come after setContentView and before initTitle, because initTitle
        // dereferences commHeader and position_view.
        ButterKnife.bind(this);
        initTitle();
        // request is created before getUserInfo because showFirstUserInfo writes the agent id and
        // user id into it, and the commit branch of onViewClicked fills the remaining fields.
        request=new ModifyUserInfoRequest();

        getPresenter().getUserInfo();


        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker .setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker .setShowCamera(false);  //显示拍照按钮
        imagePicker .setMultiMode(false);   //多选
        imagePicker .setCrop(false);        //允许裁剪（单选才有效）
        imagePicker .setSaveRectangle(true); //是否按矩形区域保存
        imagePicker .setSelectLimit(9);    //选中数量限制
        imagePicker .setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker .setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker .setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker .setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker .setOutPutY(1000);//保存文件的高度。单位像素
    }



    private void initTitle() {
        commHeader.setTitle("实名认证");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                onBackPressed();
            }
        });

        initStatusBar(position_view);
        ImagePicker.getInstance().setMultiMode(false);

    }

    /**
     * 开始请求网络
     */
    @Override
    public void onBefore() {
    }

    /**
     * 请求网络失败
     *
     * @param e 异常信息
     */
    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());

    }

    /**
     * 请求网络成功没有数据 null
     */
    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

        showToast(e.getMessage());


    }

    /**
     * 网络接通的时候操作
     *
     * @param netType 网络类型
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    /**
     * 无网络的时候操作
     */
    @Override
    protected void onNetworkDisConnected() {


    }

    /**
     * Opening the camera waits for the CAMERA permission. On grant,
     * CameraActivity.openCertificateCamera starts with this activity and type, and its result
     * returns in onActivityResult under CameraActivity.REQUEST_CODE. On denial only a toast is
     * shown, while idCardSide still holds the side chosen in the menu.
     */
    private void takePhoto(int type){
        //去向用户索取相机权限
        AndPermission.with(baseContext)
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> {
                    CameraActivity.openCertificateCamera(this,type);
                })
                .onDenied(permissions -> {
                    ToastUtil.showShort("用户拒绝权限");
                })
                .start();


    }

    @OnClick({R.id.btn_commit,R.id.img_camera_fm,R.id.img_camera_zm})
    public void onViewClicked(View view) {
        // Both image views go to the same menu with a camera type and a side value; for example
        // the zm image gives showPictureDIalog(1, card_font), which is (1, 1).
        switch (view.getId()) {

            case R.id.img_camera_zm://正面
                showPictureDIalog(1,card_font);

                break;
            case R.id.img_camera_fm://反面
                showPictureDIalog(2,card_back);

                break;
            case R.id.btn_commit://提交

                String idNo=idcard.getText().toString().trim();
                String fanmian=idcardFanmian.getText().toString().trim();
                String sex=idcardSex.getText().toString().trim();
                String address=idcardAdress.getText().toString().trim();

                // request is filled before validation, so an early return still leaves the trimmed
                // values in it. The checks run in the order id number, address, sex, issuing
                // authority and stop at the first empty one; for example, a filled id with an
                // address of only spaces shows just the address toast.
                request.setIdCard(idNo);
                request.setIdCardAddress(address);
                request.setLicensingOrganizations(fanmian);
                request.setSex(sex);
                if(TextUtils.isEmpty(idNo)){
                    showToast("请填写身份证号");
                    return;
                }else if(TextUtils.isEmpty(address)){
                    showToast("请填写身份证注册地");
                    return;
                }else if(TextUtils.isEmpty(sex)){
                    showToast("请填写性别");
                    return;
                }
                else if(TextUtils.isEmpty(fanmian)){
                    showToast("请填写发证机关");
                    return;
                }else{
                    // commitMessage receives the whole request, including the id and userId that
                    // showFirstUserInfo set.
                    getPresenter().commitMessage(request);
                }

                break;
            default:
                break;
        }
    }
    /**
     * idCardSide is 0 until a menu choice, then holds card_font or card_back.
     */
    private int idCardSide;
    private void showPictureDIalog(int cameraType,int idCardType) {
        // style is assigned on the DialogSettings class, so the value stays in place for any
        // dialog shown afterwards.
        DialogSettings.style = 2;
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // index follows the list order, with 0 for 拍照 and 1 for 相册. Setting idCardSide
                // after launching is enough because the result only arrives later in
                // onActivityResult.
                switch (index) {
                    case 0:
                        takePhoto(cameraType);
                        idCardSide=idCardType;
                        break;
                    case 1:
                        Intent intent = new Intent(IdentityIdCardActivity.this, ModifyImageGridActivity.class);
                        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                        intent.putExtra("isOrigin", true);
                        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        // onActivityResult recognizes this result by resultCode RESULT_CODE_ITEMS
                        // alone, not by the request code 1003.
                        startActivityForResult(intent, 1003);
                        idCardSide=idCardType;
                        break;
                }
            }
        }, true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The third argument picks the branch in zipAndUpLoadFile, and the side comes from
        // idCardSide rather than from data.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //相册，压缩后上传
            upLoadIdcard(data,idCardSide,1);
        }else if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            //拍照，直接上传
            upLoadIdcard(data,idCardSide,2);
        }
    }

    @Override
    public void showSelectDetail(String result) {

    }

    /**
     * The fields to fill are chosen by idCardSide, not by anything in the response. A response without
     * "result" changes nothing, and malformed JSON is only logged.
     */
    @Override
    public void showCommitSuccessResult(String result) {

        try {
            JSONObject jsonObject=new JSONObject(result);
            if(jsonObject.has("result")){
                JSONObject re=jsonObject.optJSONObject("result");
                if(re==null){
                    return;
                }
                // optString returns an empty string for an absent key, so a result without, say,
                // "address" clears that field instead of keeping its old text.
                if(idCardSide==1){
                    String address=re.optString("address");
                    String birthday=re.optString("birthday");
                    String sex=re.optString("sex");
                    String card=re.optString("code");
                    String name=re.optString("name");

                    // The name check runs only after showFirstUserInfo has stored a non-null
                    // profile; before that, recognized values are written without comparison. On a
                    // mismatch the return skips filling, so the fields keep their previous text.
                    if(poxyPersonInfo!=null){
                        if(!poxyPersonInfo.getName().equals(name)){
                            String noorMSG="读取的身份证姓名与登陆的代理人姓名不一致";
                            //弹出对话框
                            CommonUtil.showConfirmDialogTwo(IdentityIdCardActivity.this, noorMSG, "确定", "取消", new CommonUtil.OnCommonUtilButClick() {
                                @Override
                                public void OnClick() {

                                }
                            }, new CommonUtil.OnCommonUtilButClick() {
                                @Override
                                public void OnClick() {

                                }
                            });
                            return;
                        }
                    }


                    idcard.setText(card);
                    idcardAdress.setText(address);
                    idcardSex.setText(sex);
                }else if (idCardSide==2){
                    String idcardBeFm=re.optString("issue");
                    idcardFanmian.setText(idcardBeFm);
                }


            }
        } catch (JSONException e) {
            ZZBLogger.te(e);
        }
    }

    @Override
    public void showCommitFailedResult(String failed) {
        showToast(failed);
    }
    PoxyPersonInfo poxyPersonInfo;

    @Override
    public void showFirstUserInfo(PoxyPersonInfo poxy) {
        // The field is assigned even when poxy is null, which also turns off the name check in
        // showCommitSuccessResult.
        poxyPersonInfo=poxy;

        if(poxy!=null){
            SharePreferenceUtil.setObj(IdentityIdCardActivity.this,"poxyPersonInfo",poxy);


            // Each field is overwritten only when the profile value is non-null, so a missing
            // value leaves whatever the field already holds.
            if(poxy.getIdCard()!=null)
                idcard.setText(poxy.getIdCard());
            if(poxy.getIdCardAddress()!=null)
                idcardAdress.setText(poxy.getIdCardAddress());
            if(poxy.getSex()!=null)
                idcardSex.setText(poxy.getSex());
            if(poxy.getLicensingOrganizations()!=null){
                idcardFanmian.setText(poxy.getLicensingOrganizations());
            }

            // Concatenating with "" turns both values into the strings that request stores.
            request.setId(poxy.getId()+"");
            request.setUserId(SharePreferenceUtil.getUserid()+"");

        }else{
            showToast(getString(R.string.str_poxy_data_error));
        }

    }

    @Override
    public void showModifySuccess(String result) {
        CommonUtil.dismissLoading();
        showToast(result);
        // The entity is posted on the default EventBus so subscribers on other screens can react;
        // what the value 2 selects is decided by those subscribers.
        EventBusEntity eventBusEntity =new EventBusEntity(2);
        EventBus.getDefault().post(eventBusEntity);

    }

    /**
     * This String overload also dismisses the loading dialog, which onError(Exception) does not.
     */
    @Override
    public void onError(String result) {
        showToast(result);
        CommonUtil.dismissLoading();
    }

    @Override
    public void showSettingPassword(boolean result) {

    }
    ModifyUserInfoRequest request;

    /**
     * Prefers the EXTRA_RESULT_ITEMS list and uploads each entry separately with the same type;
     * for example, two items give two commitIdCard calls, both tagged with the current side.
     * Without a list it falls back to the "result" string extra and skips an empty path.
     */
    private void upLoadIdcard(Intent data,int type,int pictureType) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images != null && !images.isEmpty()) {
            for(ImageItem file:images){

                zipAndUpLoadFile(type, file.path,pictureType);

            }

        } else {
            String imagePath = data.getStringExtra("result");
            if (!TextUtil.isEmpty(imagePath)) {
                //单图
                zipAndUpLoadFile(type, imagePath,pictureType);

            }
        }
    }

    private void zipAndUpLoadFile(int type, String path,int pictureType) {
        switch (pictureType){
            case 1:
                // Luban leaves files under 100 KB uncompressed and writes its output to
                // Constant.getPathForDown(). The upload happens later in onSuccess, after launch.
                Luban.with(this)
                        .load(new File(path))
                        .ignoreBy(100)
                        .setTargetDir(Constant.getPathForDown())
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {


                                // The part is named "file" and uses the compressed file's name.
                                // type was captured when this method was called, so a later menu
                                // choice does not change the side sent with this upload.
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


                                Map<String, Object> map = new HashMap<>();
                                map.put("agentId", SharePreferenceUtil.getAgentId());
                                map.put("type", type);

                                getPresenter().commitIdCard(map, body);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // When compression fails, nothing is uploaded and the user sees
                                // the error.
                                ZZBLogger.te(e);
                                showToast(e.getMessage());
                            }
                        }).launch();//启动压缩
                break;
            case 2:
               // Builds the same form data as the compressed branch, but straight from the
               // original path.
               File file = new File(path);

               RequestBody requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                    );

               MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                Map<String, Object> map = new HashMap<>();
                map.put("agentId", SharePreferenceUtil.getAgentId());
                map.put("type", type);
                getPresenter().commitIdCard(map, body);
                break;
            // Any other pictureType uploads nothing.
            default:
                break;
        }


    }





}
