/* Stand-in for the kongzue dialog v2 library (not served): a list of choices in an AlertDialog at the bottom of the screen. */
package com.kongzue.dialog.v2;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;

import java.util.List;

public class BottomMenu {
    private final AppCompatActivity activity;
    private final List<String> menuTexts;
    private final OnMenuItemClickListener listener;
    private final boolean showCancelButton;
    private final String cancelButtonCaption;
    private TextInfo menuTextInfo = DialogSettings.dialogContentTextInfo;
    private TextInfo buttonTextInfo = DialogSettings.dialogContentTextInfo;

    private BottomMenu(AppCompatActivity activity, List<String> menuTexts, OnMenuItemClickListener listener,
                       boolean showCancelButton, String cancelButtonCaption) {
        this.activity = activity;
        this.menuTexts = menuTexts;
        this.listener = listener;
        this.showCancelButton = showCancelButton;
        this.cancelButtonCaption = cancelButtonCaption;
    }

    public static BottomMenu build(AppCompatActivity activity, List<String> menuTexts, OnMenuItemClickListener listener,
                                   boolean showCancelButton, String cancelButtonCaption) {
        return new BottomMenu(activity, menuTexts, listener, showCancelButton, cancelButtonCaption);
    }

    public static BottomMenu show(AppCompatActivity activity, List<String> menuTexts, OnMenuItemClickListener listener,
                                  boolean showCancelButton) {
        BottomMenu menu = build(activity, menuTexts, listener, showCancelButton, "取消");
        menu.showDialog();
        return menu;
    }

    public BottomMenu setMenuTextInfo(TextInfo menuTextInfo) {
        this.menuTextInfo = menuTextInfo;
        return this;
    }

    public BottomMenu setButtonTextInfo(TextInfo buttonTextInfo) {
        this.buttonTextInfo = buttonTextInfo;
        return this;
    }

    public void showDialog() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, menuTexts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                DialogSettings.apply(view, menuTextInfo);
                return view;
            }
        };
        // The choices are shown as an AppCompat AlertDialog list moved to the bottom of the
        // window; the kongzue library draws its own bottom menu layouts, chosen by
        // DialogSettings.style, which this stub does not read.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> listener.onClick(menuTexts.get(which), which));
        if (showCancelButton) {
            builder.setNegativeButton(cancelButtonCaption, null);
        }
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DialogSettings.show(dialog);
        DialogSettings.apply(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), buttonTextInfo);
    }
}
