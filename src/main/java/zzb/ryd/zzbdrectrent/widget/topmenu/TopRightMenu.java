/*
 * Builds and shows a PopupWindow menu from settings gathered through chained setters. Nothing is
 * created until showAsDropDown. That call builds fresh content from the current MenuItem list,
 * shows it under the anchor and, if enabled, dims the activity window. The dismiss listener
 * restores full opacity however the popup closes. A row tap passes the row's index to the
 * listener, then dismisses.
 */
package zzb.ryd.zzbdrectrent.widget.topmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;

/**
 * Popup menu shown at the top right (below an anchor view): a white card with one row per
 * MenuItem (icon and text). A tap on a row reports its position and closes the menu. Sizes are
 * in px; the setters chain.
 */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity mActivity;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private OnMenuItemClickListener mListener;
    /**
     * WRAP_CONTENT until set; a fixed height is shared evenly by the rows, which are all weighted
     * 1.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mShowIcon = true;
    private boolean mDimBackground = true;
    private boolean mNeedAnimationStyle = true;
    /**
     * Applied only while mNeedAnimationStyle is true; otherwise the popup gets style 0.
     */
    private int mAnimationStyle = R.style.TRM_ANIM_STYLE;

    public TopRightMenu(Activity activity) {
        mActivity = activity;
    }

    public TopRightMenu setHeight(int height) {
        mHeight = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        mWidth = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        mShowIcon = show;
        return this;
    }

    /** Darkens the screen behind the menu while it is shown. */
    public TopRightMenu dimBackground(boolean dim) {
        mDimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        mNeedAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> items) {
        // Appends to the items already added, so calling it twice shows both lists, duplicates
        // included.
        mMenuItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // A new window on each call; dismiss() closes the one shown last. The true flag makes it
        // focusable, so it takes touches and the back key.
        mPopupWindow = new PopupWindow(buildContent(), mWidth, mHeight, true);
        // Together with outside touch, the background drawable lets a tap outside the menu close
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(mNeedAnimationStyle ? mAnimationStyle : 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close (row tap, outside tap, back key or dismiss()), so the window
                // is never left dimmed.
                setBackgroundAlpha(1f);
            }
        });
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        if (mDimBackground) {
            // Dims only after showing; 0.75 keeps three quarters of the window's opacity behind
            // the menu.
            setBackgroundAlpha(0.75f);
        }
        return this;
    }

    public void dismiss() {
        // Does nothing before the first show or when the popup is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private View buildContent() {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        content.setBackground(background);
        for (int i = 0; i < mMenuItems.size(); i++) {
            MenuItem item = mMenuItems.get(i);
            LinearLayout row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(15), dp(10), dp(15), dp(10));
            // The icon view is added only when icons are enabled and the item's resource id is not
            // 0.
            if (mShowIcon && item.getIcon() != 0) {
                ImageView icon = new ImageView(mActivity);
                icon.setImageResource(item.getIcon());
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(20), dp(20));
                iconParams.rightMargin = dp(10);
                row.addView(icon, iconParams);
            }
            TextView text = new TextView(mActivity);
            text.setText(item.getText());
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(text);
            // The index is copied into a final local so that each listener reports its own row.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMenuItemClick(position);
                    }
                    dismiss();
                }
            });
            // Zero height with weight 1 splits a fixed popup height equally: 3 rows in 300 px get
            // 100 px each.
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return content;
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, which darkens the screen behind the
        // menu.
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    private int dp(float value) {
        // Truncates to whole px: 15 dp at density 1.5 is 22.5, which gives 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }
}
