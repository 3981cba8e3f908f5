/*
 * Dialog that shows a name and a QR image built from qrString. The content is inflated from
 * qr_dialog_layout and centered at wrap-content size when the dialog is created. The shopping-mall
 * button dismisses the dialog and opens WebViewerActivity with qrString under the "url" extra. The
 * share button forwards to the ShareListener, and the close image forwards to the CloseListener.
 * Name, string and both listeners are set only by the six-argument constructor.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

public class QRCodeDialog extends Dialog {

    /**
     * Used to start WebViewerActivity; only the constructors that take a theme set it.
     */
    private Context mContext;
    CloseListener mCloseListener;
    private ShareListener shareListener;
    private String qrString;
    private String name;

    public interface CloseListener {
        void close(QRCodeDialog dialog);
    }

    public interface ShareListener {
        void share(QRCodeDialog dialog);
    }

    public QRCodeDialog(@NonNull Context context) {
        super(context);
    }

    public QRCodeDialog(@NonNull Context context, int themeResId, CloseListener closeListener, String name, String string, ShareListener shareReequest) {
        super(context, themeResId);
        this.mContext = context;
        this.name = name;
        this.qrString = string;
        this.mCloseListener = closeListener;
        this.shareListener = shareReequest;
    }

    public QRCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected QRCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogView();
    }

    /**
     * Window lookups require the content view, so initDialogView calls this right after
     * setContentView.
     */
    public void initDialog() {
        TextView tv_name = getWindow().findViewById(R.id.tv_name);
        Button btn_cha = getWindow().findViewById(R.id.btn_share);
        Button btn_queding = getWindow().findViewById(R.id.btn_shopping_mall);
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the activity then opens with the same qrString
                // the QR image is built from.
                QRCodeDialog.this.dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewerActivity.class);
                intent.putExtra("url", qrString);
                mContext.startActivity(intent);
            }
        });
        ImageView imgClose = getWindow().findViewById(R.id.img_close);
        ImageView imgQr = getWindow().findViewById(R.id.img_qr);
        tv_name.setText(name);
        btn_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.share(QRCodeDialog.this);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to the listener; without one, the close image does nothing.
                if (mCloseListener != null) {
                    mCloseListener.close(QRCodeDialog.this);
                }
            }
        });
        // The bitmap is requested at 1000x1000 pixels from qrString and set once each time the
        // dialog is created.
        imgQr.setImageBitmap(CommonUtil.createZxingBitmap(qrString, 1000, 1000));
    }

    private void initDialogView() {
        FrameLayout.LayoutParams vLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        vLp.gravity = Gravity.CENTER;
        // Inflated without a parent, so its size and gravity come from vLp passed to
        // setContentView.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.qr_dialog_layout, null);
        setContentView(view, vLp);
        initDialog();
    }


}
