/* Stand-in for the kongzue dialog v2 library (not served): process-wide dialog settings and the list of open dialogs. */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.kongzue.dialog.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

public class DialogSettings {
    /** Look asked for by the app (it sets 2); the dialogs here always use the AppCompat alert look. */
    public static int style;
    /** Default text style of dialogs built afterwards. */
    public static TextInfo dialogContentTextInfo;

    private static final List<Dialog> openDialogs = new ArrayList<>();

    /** Dismisses every dialog still open. */
    public static void unloadAllDialog() {
        for (Dialog dialog : new ArrayList<>(openDialogs)) {
            dialog.dismiss();
        }
        openDialogs.clear();
    }

    static void show(final Dialog dialog) {
        openDialogs.add(dialog);
        dialog.setOnDismissListener(d -> openDialogs.remove(dialog));
        dialog.show();
    }

    static void apply(TextView view, TextInfo info) {
        if (view == null || info == null) {
            return;
        }
        if (info.getFontSize() > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.getFontSize());
        }
        if (info.getFontColor() != null) {
            view.setTextColor(info.getFontColor());
        }
        if (info.isBold()) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
