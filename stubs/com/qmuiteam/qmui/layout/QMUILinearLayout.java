/* Stand-in for the QMUI library's QMUILinearLayout (QMUI not served): a LinearLayout with rounded corners and a shadow. */
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {

    public QMUILinearLayout(Context context) {
        super(context);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Radius and elevation in px; alpha of the shadow from 0 to 1. */
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        QMUILayoutHelper.setRadiusAndShadow(this, radius, shadowElevation, shadowAlpha);
    }

    public void setShadowColor(int shadowColor) {
        QMUILayoutHelper.setShadowColor(this, shadowColor);
    }
}
