/*
 * Shows one remote picture in a pannable, zoomable view and, on request, saves a copy with a QR
 * code stamped on it. onCreate binds the views and calls initView, which reads the intent extras
 * and sets up the header. initView then has Glide download url.get(0) to a cached file, whose
 * decoded size picks the starting zoom through getInitImageScale before the view loads it in
 * tiles. The download button calls downImage, which needs a storage-permission grant. It fetches
 * the imgUrl extra on a worker thread, merges a QR bitmap for the qrUrl extra on the main thread
 * and writes the result into the Pictures folder.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.BitmapUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.glidebitmappool.GlideBitmapFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

public class PictureViewerActivity extends BaseActivity {
    @Bind(R.id.comm_header)
    CommHeader commHeader;

    @Bind(R.id.img)
    SubsamplingScaleImageView img;
    /**
     * Static, so every instance shares it. A caller fills url before starting this screen, and
     * only url.get(0) is displayed. An empty list makes initView show an error toast and finish.
     */
    public static List<String> url = new ArrayList<>();
    public static List<String> downUrl = new ArrayList<>();
    @Bind(R.id.comm_header_position)
    View position_view;
    /**
     * Set from the imgUrl extra; downImage downloads this address and names the saved file after
     * its last path segment.
     */
    private String mImgUrl;
    private String mImgFilePath;
    /**
     * Set from the qrUrl extra; its text is encoded into the QR bitmap merged onto the saved
     * picture.
     */
    private String mQrUrl;
    private String bigImageUrl = "https://pictures.example/art/long_pic.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewer);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @SuppressLint("CheckResult")
    private void initView() {
        ProgressDialog dialog = new ProgressDialog(PictureViewerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("提示");
        dialog.setMessage("下载中");
        if (getIntent() != null) {
            mQrUrl = getIntent().getStringExtra("qrUrl");
            mImgUrl = getIntent().getStringExtra("imgUrl");
        }
        // A non-empty "title" extra is the title, else a fixed default one; both are drawn in black
        // on the white header.
        if (getIntent() != null && !TextUtil.isEmpty(getIntent().getStringExtra("title"))) {
            commHeader.setTitle(getIntent().getStringExtra("title"), getResources().getColor(R.color.black));
        } else {
            commHeader.setTitle("图片详情", getResources().getColor(R.color.black));
        }
        commHeader.setLeftDrawableBtn(R.mipmap.back_blak_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        commHeader.setCommBackColor(getResources().getColor(R.color.white));
        position_view.setBackgroundColor(getResources().getColor(R.color.white));
        initStatusBar(position_view);
        // The download button appears only when the type extra equals 1. The default 0 leaves the
        // header with just the back button.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            commHeader.setRightDrawableDrawableBtn(R.mipmap.picture_view_down_icon, new CommHeader.OnMenuClickListener() {
                @Override
                public void onMenuClick(View view) {
                    downImage(dialog);

                }
            });
        }

        // Whichever Glide callback fires clears this indicator: ready, stopped or failed.
        showLoading("加载中");
        if (url.isEmpty()) {
            showToast("图片错误");
            finish();
        } else {
            // downloadOnly delivers the cached original file instead of a decoded bitmap, and
            // DiskCacheStrategy.ALL keeps that file on disk. The subsampling view can then read
            // the file in tiles rather than holding the whole picture in memory.
            GlideApp.with(this).load(url.get(0)).placeholder(R.drawable.loading_01).diskCacheStrategy(DiskCacheStrategy.ALL).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    dismissLoading();
                    img.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    // The file is fully decoded here only to learn its width and height. The
                    // bitmap is kept in mBitmap so onDestroy can recycle it.
                    mBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    // Example: on a 1080-wide screen a 540-wide picture gives a scale of 2.0, so
                    // the maximum zoom becomes 4.0.
                    float initImageScale = getInitImageScale(mBitmap);
                    img.setMaxScale(initImageScale + 2);
                    // The image is loaded from the file path at the computed scale, with the
                    // state's center at (0, 0) and no rotation.
                    img.setImage(ImageSource.uri(resource.getAbsolutePath()),
                            new ImageViewState(initImageScale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                }

                @Override
                public void onStop() {
                    super.onStop();
                    dismissLoading();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    dismissLoading();
                    showToast("图片错误");
                }
            });
        }
    }

    /**
     * Every branch that matches returns width divided by bitmap width, the zoom that makes the
     * picture exactly as wide as the screen; height never sets the value. Example: a 1080 by 1920
     * screen and a 2160 by 4000 picture hit the last branch and give 0.5. Two cases match no
     * branch and keep 1: a picture exactly as wide as the screen and no taller, or a narrower
     * picture whose height equals the screen's.
     */
    public float getInitImageScale(Bitmap bitmap) {
        float scale = 1f;
        int width = ScreenUtil.getScreenWidth(baseContext);
        int height = ScreenUtil.getScreenHeight(baseContext);
        int diw = bitmap.getWidth();
        int dih = bitmap.getHeight();
        if (diw > width && dih <= height) {
            scale = (float) width * 1.0f / (float) diw;
        }
        if (diw <= width && dih > height) {
            scale = width * 1.0f / (float) diw;
        }
        if (diw < width && dih < height) {
            scale = width * 1.0f / (float) diw;
        }
        if (diw > width && dih > height) {
            scale = width * 1.0f / (float) diw;
        }
        return scale;
    }

    /**
     * Asks for the storage permission group first, and a refusal only shows a toast. On grant, the
     * target file is prepared on the calling thread and the network fetch runs on a new thread.
     * Decoding, QR merging and saving then run back on the main thread.
     */
    private void downImage(ProgressDialog dialog) {
        AndPermission.with(baseContext)
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    int file;
                    // The name is the text after the last '/'. For a/b/photo.jpg, lastIndexOf
                    // returns 3 and the name is photo.jpg. An address with no '/' gives -1, so the
                    // whole string is used.
                    file = mImgUrl.lastIndexOf("/");
                    String imgFileName = mImgUrl.substring(file + 1, mImgUrl.length());
                    // The picture goes into a weixinshare folder under the public Pictures
                    // directory. mkdir creates only that last folder, so its parent must already
                    // exist.
                    File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "weixinshare");
                    File comBinFile = new File(mFolder.getAbsolutePath(), imgFileName);
                    if (!mFolder.exists()) {
                        mFolder.mkdir();
                    }
                    // A non-empty file with the same name stops the download, so a saved picture is never
                    // overwritten.
                    if (comBinFile.exists() && comBinFile.length() > 0) {
                        showToast("图片已下载");
                        return;
                    }
                    // An empty placeholder is created up front. An empty file left by an earlier
                    // failed attempt therefore does not count as already downloaded. A creation
                    // error is only printed.
                    if (!comBinFile.exists()) {
                        try {
                            comBinFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showLoading();
                    //submit返回的结果相当于FutureTask，并且执行者还是Glide
                    io.reactivex.Flowable.create(new FlowableOnSubscribe<File>() {
                        @Override
                        public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                            try {
                                // submit with SIZE_ORIGINAL asks for the unresized source file,
                                // and get() blocks this worker thread until Glide has the file or
                                // fails.
                                FutureTarget<File> target = Glide.with(baseContext)
                                        .downloadOnly()
                                        .load(mImgUrl)
                                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                File imageFile = target.get();
                                emitter.onNext(imageFile);
                            } catch (ExecutionException e) {
                                dismissLoading();
                                showToast("图片错误");
                                ZZBLogger.te(e);
                                emitter.onComplete();
                                return;
                            } catch (InterruptedException e) {
                                dismissLoading();
                                showToast("下载失败");
                                ZZBLogger.te(e);
                                // Restores the interrupt flag, which catching InterruptedException
                                // cleared.
                                Thread.currentThread().interrupt();
                                emitter.onComplete();
                                return;
                            }

                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Exception {

                                    if (file != null) {
                                        Bitmap bitmapPic = GlideBitmapFactory.decodeFile(file.getAbsolutePath());
                                        // The QR code is square with a side of 23% of the picture
                                        // width. A 1000-pixel-wide picture gets a 230 by 230 code.
                                        int qrWidth = (int) (bitmapPic.getWidth() * 0.23);
                                        Bitmap bitmapQr = CommonUtil.createZxingBitmap(mQrUrl, qrWidth, qrWidth);
                                        ZZBLogger.d("bitmapSIze", "bitmapPicSIze========" + bitmapPic.getByteCount() + "bitmapQrPicSIze========" + bitmapQr.getByteCount());
                                        Bitmap bitmap = CommonUtil.compoundBitmap(bitmapPic, bitmapQr);
                                        // The merged bitmap overwrites the placeholder created
                                        // earlier. The three bitmaps are then recycled to free
                                        // their pixel memory at once.
                                        BitmapUtils.saveBitmap(bitmap, comBinFile);
                                        bitmapPic.recycle();
                                        bitmapQr.recycle();
                                        bitmap.recycle();
                                        // The media-scan broadcast makes the new file visible to
                                        // gallery apps.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + comBinFile.getAbsolutePath())));
                                        ZZBLogger.e("comBinFile", "filepath=====" + comBinFile.getAbsolutePath());
                                        // Success is judged by the file on disk being non-empty,
                                        // not by the save call itself.
                                        if (comBinFile.exists() && comBinFile.length() > 0) {
                                            showToast("图片下载成功");
                                        } else {
                                            showToast("图片下载失败");
                                        }
                                        ZZBLogger.d("bitmapSIze", "bitmapByteSIze========" + bitmap.getByteCount());
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        showToast("图片下载失败");
                                    }


                                }
                            }, throwable -> {
                                // Exceptions from the stream or from the consumer above end up
                                // here and produce a failure toast.
                                dismissLoading();
                                showToast("图片下载失败");
                                throwable.printStackTrace();
                            });
                })
                .onDenied(permissions -> showToast("文件权限拒绝,请求失败"))
                .start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private Bitmap mBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the memory held by the subsampling view, then recycles the measuring bitmap and
        // drops the reference. The null check covers a screen closed before its picture arrived.
        img.recycle();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

}
