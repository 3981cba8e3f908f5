/* Stand-in for the QMUI library's QMUIRelativeLayout (QMUI not served): a RelativeLayout with rounded corners and a shadow. */
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRelativeLayout extends RelativeLayout {

    public QMUIRelativeLayout(Context context) {
        super(context);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
