/*
 * Shows a QR code built from the "url" intent extra and lets the user share that code as an image
 * through Umeng's share panel. onCreate first makes the status bar transparent, then binds views.
 * Inside the intent check it tints the placeholder, loads the QR bitmap with Glide, and wires two
 * share buttons and a back button. All three handlers capture the same url.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;

public class UserCenterMyQrActivity extends BaseActivity {
    @Bind(R.id.img)
    ImageView img;

    @Bind(R.id.comm_header_position)
    View position_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window's status bar flags and colours are in place
        // when the content is laid out.
        initWindows();
        setContentView(R.layout.activity_user_center_my_qr);
        ButterKnife.bind(this);

        if(getIntent()!=null){
            final String url=getIntent().getStringExtra("url");

            // The status bar itself is made transparent in initWindows, so this placeholder view
            // supplies the visible colour behind it.
            position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            initStatusBar(position_view);

           // Builds a 1000x1000 QR bitmap from url and has Glide round its corners with a 16-pixel
           // radius before showing it.
           GlideApp.with(this)
                    .load(CommonUtil.createZxingBitmap(url, 1000, 1000))
                   .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                    .into(img);

            findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A fresh 1000x1000 bitmap is generated on each click rather than reusing the
                    // one shown in img.
                    UMImage web = new UMImage(baseContext, CommonUtil.createZxingBitmap(url, 1000, 1000));
                    web.setDescription("示例分销平台");//描述

                    // The display list limits the share panel to WeChat chat and Moments. Each
                    // outcome of the share is reported with a toast from the callback.
                    new ShareAction(UserCenterMyQrActivity.this).withText("分销平台")
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    showToast("分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    // The throwable's message is appended to the failure toast.
                                    showToast("分享失败：" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    showToast("取消分享");
                                }
                            }).open();
                }
            });

            // Same share setup as btn_share, so any change to the shared content has to be made in
            // both handlers.
            findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    UMImage web = new UMImage(baseContext, CommonUtil.createZxingBitmap(url, 1000, 1000));
                    web.setDescription("示例分销平台");//描述

                    new ShareAction(UserCenterMyQrActivity.this).withText("分销平台")
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    showToast("分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    showToast("分享失败：" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    showToast("取消分享");
                                }
                            }).open();
                }
            });

            findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    finish();
                }
            });
        }
    }

    /**
     * 初始化沉浸式
     * Init immersive
     */
    private void initWindows() {
        // setStatusBarColor and setNavigationBarColor need API 21, so older devices keep their
        // default window styling.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window=getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the layout extend under the status bar. position_view fills that strip once
            // initStatusBar has run.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is needed for the transparent status bar and black navigation bar colours
            // set below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
