/* Stand-in part of the FlycoTabLayout library (not served): the row of tab titles with an indicator under the selected one, shared by both tab layouts. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabStrip extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF888888;

    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private int mCurrent;
    private float mOffset;

    TabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        // Colour and height are fixed here (the theme's colorAccent or a fallback, and 2dp),
        // whereas the library's tab layouts read them from their tl_indicator_* XML attributes.
        mSelectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                ? value.data : 0xFFE5432F;
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    TextView addTab(String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(NORMAL_COLOR);
        tab.setText(title);
        tab.setOnClickListener(listener);
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        return tab;
    }

    int getCurrent() {
        return mCurrent;
    }

    void select(int position) {
        mCurrent = position;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : NORMAL_COLOR);
        }
        invalidate();
    }

    /** Moves the indicator part way (offset 0 to 1) from the tab at position to the next one. */
    void scroll(int position, float offset) {
        mCurrent = position;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrent >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mCurrent);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mOffset > 0 && mCurrent + 1 < getChildCount()) {
            View next = getChildAt(mCurrent + 1);
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - mIndicatorHeight, right - inset, getHeight(), mIndicatorPaint);
    }
}
