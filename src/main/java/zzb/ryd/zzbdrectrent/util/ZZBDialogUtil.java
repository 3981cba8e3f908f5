/*
 * Shows the app's standard pop-ups. Three helpers build kongzue dialogs: a bottom menu, a message
 * box and a text input. Three build qqtheme wheel pickers: a two-column linked picker, and
 * single-column option pickers fed by an array or a list. Every kongzue helper first writes the
 * static DialogSettings.style and DialogSettings.dialogContentTextInfo, so those global values
 * stay in force for any dialog built later elsewhere. The picker helpers keep no state: each
 * creates, styles and shows a new picker, and results come back only through the caller's
 * listeners.
 */
package zzb.ryd.zzbdrectrent.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.MessageDialog;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;

public class ZZBDialogUtil {
    /**
     * 显示底部对话框
     */
    public static void showBottomDialog(AppCompatActivity context, List<String> data, OnMenuItemClickListener listener) {

        // Style 2 and black 14-point text are written again on every call, overwriting whatever
        // another screen last stored in these shared settings.
        DialogSettings.style = 2;
        DialogSettings.dialogContentTextInfo = new TextInfo().setFontColor(Color.rgb(0, 0, 0)).setFontSize(14);
        // The 取消 label is given for the cancel button, and the menu items and buttons share the
        // same black 14-point TextInfo; the tapped item reaches listener.
        BottomMenu.build(context, data, listener, true, "取消").setButtonTextInfo(DialogSettings.dialogContentTextInfo).setMenuTextInfo(DialogSettings.dialogContentTextInfo).showDialog();
    }

    /**
     * 提醒设置弹框
     *
     * @param context
     * @param title
     * @param msg
     * @param btbTex
     */
    public static void showMsgDialog(AppCompatActivity context, String title, String msg, String btbTex) {

        DialogSettings.style = 2;
        DialogSettings.dialogContentTextInfo = new TextInfo().setFontColor(Color.rgb(0, 0, 0)).setFontSize(14);
        // The OK button gets a null listener, so the caller is not called back. The title uses its
        // own bold 16-point TextInfo, larger than the body text.
        MessageDialog.build(context, title, msg, btbTex, null).setContentTextInfo(DialogSettings.dialogContentTextInfo).setOkButtonTextInfo(DialogSettings.dialogContentTextInfo).setTitleTextInfo(new TextInfo().setBold(true).setFontColor(Color.rgb(0, 0, 0)).setFontSize(16)).showDialog();


    }

    /**
     * 显示输入弹框
     *
     * @param context
     * @param title
     * @param hint
     * @param listener
     */
    public static void showInputDialog(AppCompatActivity context, String title, String hint, InputDialogOkButtonClickListener listener) {

        DialogSettings.style = 2;
        DialogSettings.dialogContentTextInfo = new TextInfo().setFontColor(Color.rgb(0, 0, 0)).setFontSize(14);
        // Only the 确定 button carries the caller's listener; the 取消 button has none. Unlike the
        // message dialog, the title shares the 14-point body TextInfo, so it is not bold.
        InputDialog.build(context, title, hint, "确定", listener, "取消", null).setButtonTextInfo(DialogSettings.dialogContentTextInfo).setContentTextInfo(DialogSettings.dialogContentTextInfo).setOkButtonTextInfo(DialogSettings.dialogContentTextInfo).setTitleTextInfo(DialogSettings.dialogContentTextInfo).showDialog();
    }

    /**
     * Builds a two-column linked picker whose columns come from provider; the chosen strings come
     * back through pickListener.
     */
    public static void showAddressPicker(Activity context, LinkagePicker.DataProvider provider, LinkagePicker.OnStringPickListener pickListener) {
        LinkagePicker picker = new LinkagePicker<>(context, provider);

        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        // One blank label per column, so no readable text follows the items.
        picker.setLabel(" ", " ");
        // Both columns open on their first entry.
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(pickListener);
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        picker.setTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setTextSize(18);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        // Dividers are hidden, so the divider colour set above shows only if this is turned back
        // on.
        picker.setDividerVisible(false);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(context.getResources().getColor(R.color.color_dc));
        picker.setTitleText("请选择");
        picker.setTitleTextColor(context.getResources().getColor(R.color.color_black1));
        picker.show();
    }

    /**
     * 显示数组类型的pick
     *
     * @param context
     * @param pickListener
     */
    public static void showStringPicker(Activity context, String[] yearCodes, DialogInterface.OnDismissListener listener, OptionPicker.OnOptionPickListener pickListener) {
        // One-column picker over the array, with offset 2 here against 3 in showListStringPicker.
        OptionPicker picker = new OptionPicker(context, yearCodes);
        picker.setOffset(2);

        picker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        picker.setTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setTopLineColor(context.getResources().getColor(R.color.color_black1));
        // The dismiss listener is optional; null leaves none attached.
        if (null != listener) {
            picker.setOnDismissListener(listener);
        }

        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        // Unlike the other two pickers, this one hides its top line and shows no title.
        picker.setTopLineVisible(false);
        picker.setOnOptionPickListener(pickListener);
        picker.show();
    }

    /**
     * 显示列表类型的pick
     *
     * @param context
     * @param pickListener
     */
    public static void showListStringPicker(Activity context, List yearCodes, DialogInterface.OnDismissListener listener, OptionPicker.OnOptionPickListener pickListener) {
        // Same setup as showStringPicker, but it takes a raw List, adds the 请选择 title and uses
        // offset 3.
        OptionPicker picker = new OptionPicker(context, yearCodes);
        picker.setOffset(3);

        picker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        picker.setTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setTopLineColor(context.getResources().getColor(R.color.color_black1));
        picker.setTitleText("请选择");
        picker.setTitleTextColor(context.getResources().getColor(R.color.color_black1));
        if (null != listener) {
            picker.setOnDismissListener(listener);
        }

        picker.setDividerVisible(false);
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setTopLineVisible(true);
        // This colour replaces the black top-line colour set a few lines above, because the later
        // setter call wins.
        picker.setTopLineColor(context.getResources().getColor(R.color.color_dc));
        picker.setOnOptionPickListener(pickListener);
        picker.show();
    }
}
