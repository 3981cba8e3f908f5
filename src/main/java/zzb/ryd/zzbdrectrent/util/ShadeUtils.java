/*
 * Applies rounded corners and a red drop shadow to QMUI layouts. Each helper converts its dp
 * arguments to pixels through QMUIDisplayHelper before passing them to setRadiusAndShadow.
 */
package zzb.ryd.zzbdrectrent.util;

import android.content.Context;
import android.graphics.Color;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShadeUtils {

    public static void initShadow(QMUILinearLayout layout, Context context, int radue) {
        // The argument is the corner radius in dp. The shadow elevation is fixed at 6dp and its
        // alpha at 0.25. For example, radue = 8 gives an 8dp radius with a 6dp shadow.
        layout.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(context, radue),
                QMUIDisplayHelper.dp2px(context, 6), 0.25f);
        layout.setShadowColor(Color.RED);
    }

    public static void initShadowNoRadius(QMUILinearLayout layout, Context context,int shadeHight) {
        // A radius of 0 keeps square corners. The caller sets the elevation in dp, and the alpha
        // is 0.4, darker than the other helpers.
        layout.setRadiusAndShadow(0,
                QMUIDisplayHelper.dp2px(context,shadeHight), 0.4f);
        layout.setShadowColor(Color.RED);
    }

    public static void initShadow(QMUIRelativeLayout layout, Context context, int dp) {
        // The same settings as the QMUILinearLayout version, for a QMUIRelativeLayout.
        layout.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(context, dp),
                QMUIDisplayHelper.dp2px(context, 6), 0.25f);
        layout.setShadowColor(Color.RED);
    }
    public static void initShadow(QMUILinearLayout layout, Context context, int dp, int shadeHight) {
        // Both the radius and the shadow elevation are set by the caller, in dp.
        layout.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(context, dp),
                QMUIDisplayHelper.dp2px(context, shadeHight), 0.25f);
        layout.setShadowColor(Color.RED);
    }
}
