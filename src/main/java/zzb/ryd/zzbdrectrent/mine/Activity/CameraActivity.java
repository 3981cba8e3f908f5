/*
 * Captures one photo of an ID card and hands its file path back to the caller. The preview surface
 * drives the camera: surfaceCreated opens and configures it, and surfaceDestroyed releases it. The
 * shutter works only while camera is non-null. A failure to open the camera or to save the photo
 * shows a toast and finishes without a result.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;

/**
 * ID-card camera: a landscape preview with a card frame. The photo is saved in the cache dir and
 * its path returned under "result" with result code RESULT_CODE to request REQUEST_CODE.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    public static final int REQUEST_CODE = 19;
    public static final int RESULT_CODE = 20;
    /** 1: the portrait side of the card, 2: the emblem side. */
    private static final String EXTRA_TYPE = "type";

    private Camera camera;
    private int type;

    /**
     * The caller matches REQUEST_CODE in onActivityResult and reads the path only when the result
     * code is RESULT_CODE.
     */
    public static void openCertificateCamera(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra(EXTRA_TYPE, type), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_camera);
        // Any value other than 2, including a missing extra (default 1), shows the portrait-side
        // hint.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        ((TextView) findViewById(R.id.camera_hint)).setText(type == 2 ? "请将身份证国徽面放入框内" : "请将身份证人像面放入框内");

        // The frame has the shape of an ID card (85.6 x 54 mm) and 70% of the screen's short side.
        View frame = findViewById(R.id.camera_frame);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        // Multiplying before dividing keeps integer precision. On a 1080 x 1920 screen the height
        // is 1080 * 7 / 10 = 756 and the width is 756 * 856 / 540 = 1198, which fits the 1920 long
        // side in landscape.
        params.height = Math.min(dm.widthPixels, dm.heightPixels) * 7 / 10;
        params.width = params.height * 856 / 540;
        frame.setLayoutParams(params);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * dm.density), Color.WHITE);
        border.setCornerRadius(8 * dm.density);
        frame.setBackground(border);

        ((SurfaceView) findViewById(R.id.camera_surface)).getHolder().addCallback(this);
        findViewById(R.id.camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.camera_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    // Disabled before capturing so repeated taps cannot start a second capture. It
                    // is never re-enabled, because the screen finishes once the picture is
                    // handled.
                    v.setEnabled(false);
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera c) {
                            savePicture(data);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /** The camera is held while the preview surface exists, i.e. while the screen is visible. */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera. A busy camera makes
            // it throw a RuntimeException, which the catch below handles.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            // Adding 360 keeps the value non-negative before the modulo. A sensor at 90 degrees
            // with the display at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
            int degrees = (info.orientation - getWindowManager().getDefaultDisplay().getRotation() * 90 + 360) % 360;
            camera.setDisplayOrientation(degrees);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(degrees);
            // The largest picture up to 1920 px wide: sharp enough to read, small enough to upload.
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                // With supported widths 4000, 1920 and 1280 this picks 1920. If every width is
                // above 1920, best stays null and the default size is kept.
                if (size.width <= 1920 && (best == null || size.width > best.width)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPictureSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Frees a camera that opened but then failed to configure, before the screen closes.
            releaseCamera();
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera whenever the surface goes away; surfaceCreated reopens it when the
        // screen returns.
        releaseCamera();
    }

    private void releaseCamera() {
        // The null check makes a second call a no-op, for example when both the error path and
        // surfaceDestroyed run.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void savePicture(byte[] data) {
        // The type and the time in the name give each shot its own file.
        File file = new File(getCacheDir(), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // No result is set on this path, so the caller sees RESULT_CANCELED.
            showToast("照片保存失败");
            finish();
            return;
        }
        setResult(RESULT_CODE, new Intent().putExtra("result", file.getAbsolutePath()));
        finish();
    }
}
