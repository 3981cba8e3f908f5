/*
 * Dialog that inflates poxy_share_dialog_layout when created and wires three controls. The
 * shopping-mall button forwards to the ShareListener, the share button forwards to the
 * CloseListener, and the close image dismisses the dialog directly. Only the six-argument
 * constructor sets the listeners, so with the other constructors the two buttons do nothing. The
 * listeners receive the dialog and decide for themselves whether to dismiss it.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import zzb.ryd.zzbdrectrent.R;

public class PoxyerShareDialog extends Dialog {

    private Context mContext;
    CloseListener mCloseListener;
    private ShareListener shareListener;
    private String qrString;
    private String name;

    public interface CloseListener {
        void close(PoxyerShareDialog dialog);
    }

    public interface ShareListener {
        void share(PoxyerShareDialog dialog);
    }

    public PoxyerShareDialog(@NonNull Context context) {
        super(context);
    }

    public PoxyerShareDialog(@NonNull Context context, int themeResId, CloseListener closeListener, String name, String string, ShareListener shareReequest) {
        super(context, themeResId);
        this.mContext = context;
        this.name = name;
        this.qrString = string;
        this.mCloseListener = closeListener;
        this.shareListener = shareReequest;
    }

    public PoxyerShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected PoxyerShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogView();
    }

    /**
     * Views are looked up through the window, so this only works after setContentView, which
     * initDialogView calls first.
     */
    public void initDialog() {
        Button btn_cha = getWindow().findViewById(R.id.btn_share);
        Button btn_queding = getWindow().findViewById(R.id.btn_shopping_mall);
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers construction without a ShareListener.
                if (shareListener != null) {
                    shareListener.share(PoxyerShareDialog.this);
                }
            }
        });
        ImageView imgClose = getWindow().findViewById(R.id.img_close);
        ImageView imgQr=getWindow().findViewById(R.id.img_qr);
        btn_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to the listener; this button does not dismiss the dialog itself.
                if (mCloseListener != null) {
                    mCloseListener.close(PoxyerShareDialog.this);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoxyerShareDialog.this.dismiss();
            }
        });
    }

    private void initDialogView() {
        setContentView(R.layout.poxy_share_dialog_layout);
        initDialog();
    }

}
