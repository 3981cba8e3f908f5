/* Stand-in for the kongzue dialog v2 library (not served): a title, a message and one OK button in an AlertDialog. */
package com.kongzue.dialog.v2;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.kongzue.dialog.util.TextInfo;

public class MessageDialog {
    private final AppCompatActivity activity;
    private final String title;
    private final String content;
    private final String okButtonCaption;
    private final DialogInterface.OnClickListener onOkButtonClickListener;
    private TextInfo titleTextInfo;
    private TextInfo contentTextInfo = DialogSettings.dialogContentTextInfo;
    private TextInfo okButtonTextInfo = DialogSettings.dialogContentTextInfo;

    private MessageDialog(AppCompatActivity activity, String title, String content, String okButtonCaption,
                          DialogInterface.OnClickListener onOkButtonClickListener) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.okButtonCaption = okButtonCaption;
        this.onOkButtonClickListener = onOkButtonClickListener;
    }

    public static MessageDialog build(AppCompatActivity activity, String title, String content, String okButtonCaption,
                                      DialogInterface.OnClickListener onOkButtonClickListener) {
        return new MessageDialog(activity, title, content, okButtonCaption, onOkButtonClickListener);
    }

    public MessageDialog setTitleTextInfo(TextInfo titleTextInfo) {
        this.titleTextInfo = titleTextInfo;
        return this;
    }

    public MessageDialog setContentTextInfo(TextInfo contentTextInfo) {
        this.contentTextInfo = contentTextInfo;
        return this;
    }

    public MessageDialog setOkButtonTextInfo(TextInfo okButtonTextInfo) {
        this.okButtonTextInfo = okButtonTextInfo;
        return this;
    }

    public void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .create();
        DialogSettings.show(dialog);
        DialogSettings.apply((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle), titleTextInfo);
        DialogSettings.apply((TextView) dialog.findViewById(android.R.id.message), contentTextInfo);
        DialogSettings.apply(dialog.getButton(AlertDialog.BUTTON_POSITIVE), okButtonTextInfo);
    }
}
