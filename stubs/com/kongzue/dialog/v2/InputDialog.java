/* Stand-in for the kongzue dialog v2 library (not served): an AlertDialog with a message and a text field that hands the typed text to the OK listener. */
package com.kongzue.dialog.v2;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.TextInfo;

public class InputDialog {
    private final AppCompatActivity activity;
    private final String title;
    private final String content;
    private final String okButtonCaption;
    private final InputDialogOkButtonClickListener onOkButtonClickListener;
    private final String cancelButtonCaption;
    private final DialogInterface.OnClickListener onCancelButtonClickListener;
    private TextInfo titleTextInfo;
    private TextInfo contentTextInfo = DialogSettings.dialogContentTextInfo;
    private TextInfo okButtonTextInfo = DialogSettings.dialogContentTextInfo;
    private TextInfo buttonTextInfo = DialogSettings.dialogContentTextInfo;

    private InputDialog(AppCompatActivity activity, String title, String content, String okButtonCaption,
                        InputDialogOkButtonClickListener onOkButtonClickListener, String cancelButtonCaption,
                        DialogInterface.OnClickListener onCancelButtonClickListener) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.okButtonCaption = okButtonCaption;
        this.onOkButtonClickListener = onOkButtonClickListener;
        this.cancelButtonCaption = cancelButtonCaption;
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    public static InputDialog build(AppCompatActivity activity, String title, String content, String okButtonCaption,
                                    InputDialogOkButtonClickListener onOkButtonClickListener, String cancelButtonCaption,
                                    DialogInterface.OnClickListener onCancelButtonClickListener) {
        return new InputDialog(activity, title, content, okButtonCaption, onOkButtonClickListener,
                cancelButtonCaption, onCancelButtonClickListener);
    }

    public InputDialog setTitleTextInfo(TextInfo titleTextInfo) {
        this.titleTextInfo = titleTextInfo;
        return this;
    }

    public InputDialog setContentTextInfo(TextInfo contentTextInfo) {
        this.contentTextInfo = contentTextInfo;
        return this;
    }

    public InputDialog setOkButtonTextInfo(TextInfo okButtonTextInfo) {
        this.okButtonTextInfo = okButtonTextInfo;
        return this;
    }

    /** Style of the cancel button. */
    public InputDialog setButtonTextInfo(TextInfo buttonTextInfo) {
        this.buttonTextInfo = buttonTextInfo;
        return this;
    }

    public void showDialog() {
        final EditText input = new EditText(activity);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setView(input)
                .setPositiveButton(okButtonCaption, null)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .create();
        DialogSettings.show(dialog);
        // OK does not close the dialog by itself: the listener gets the dialog and closes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                v -> onOkButtonClickListener.onClick(dialog, input.getText().toString()));
        DialogSettings.apply((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle), titleTextInfo);
        DialogSettings.apply((TextView) dialog.findViewById(android.R.id.message), contentTextInfo);
        DialogSettings.apply(input, contentTextInfo);
        DialogSettings.apply(dialog.getButton(AlertDialog.BUTTON_POSITIVE), okButtonTextInfo);
        DialogSettings.apply(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), buttonTextInfo);
    }
}
