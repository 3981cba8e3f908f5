/* Stand-in for the EasyNavigation library's EasyNavigationBar (library not served): a bottom tab bar (icon and title per tab) above which it shows the selected tab's fragment. */
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Fixed, so fragments the FragmentManager restores after a restart find their container again. */
    private static final int CONTENT_ID = 0x00ea5001;

    private String[] mTitles = new String[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectIcons = new int[0];
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mIconSize = 22;
    private int mTabTextSize = 12;
    private int mTabTextTop = 2;
    private int mNormalTextColor = 0xFF666666;
    private int mSelectTextColor = 0xFF333333;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private OnTabClickListener mOnTabClickListener;
    private int mLineHeight = 1;
    private int mLineColor = 0xFFEEEEEE;
    private Anim mAnim;
    private int mNavigationHeight = 56;

    private final List<ImageView> mIconViews = new ArrayList<>();
    private final List<TextView> mTitleViews = new ArrayList<>();
    private boolean[] mAdded;
    private int mSelected = -1;

    public interface OnTabClickListener {
        /** Returning true keeps the tab from being selected. */
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titles) {
        mTitles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        mNormalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        mSelectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        mFragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        mIconSize = iconSize;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int textSize) {
        mTabTextSize = textSize;
        return this;
    }

    /** Gap between icon and title, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        mTabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        mNormalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        mSelectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
        return this;
    }

    /** Height in px of the line above the tabs. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        mLineColor = color;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        mAnim = anim;
        return this;
    }

    /** Height of the tab row, in dp. */
    public EasyNavigationBar navigationHeight(int height) {
        mNavigationHeight = height;
        return this;
    }

    // The settings below shape a swipeable pager, a centre "add" button and badge points. This bar
    // switches fragments in place (mode 0) and has no add button or badges, and its content always
    // sits above the tabs, so they are accepted and change nothing.

    public EasyNavigationBar mode(int mode) { return this; }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) { return this; }

    public EasyNavigationBar canScroll(boolean canScroll) { return this; }

    public EasyNavigationBar hasPadding(boolean hasPadding) { return this; }

    public EasyNavigationBar addIconSize(int size) { return this; }

    public EasyNavigationBar addLayoutHeight(int height) { return this; }

    public EasyNavigationBar addLayoutRule(int rule) { return this; }

    public EasyNavigationBar addLayoutBottom(int bottom) { return this; }

    public EasyNavigationBar addAlignBottom(boolean alignBottom) { return this; }

    public EasyNavigationBar addTextTopMargin(int margin) { return this; }

    public EasyNavigationBar addTextSize(int size) { return this; }

    public EasyNavigationBar addAsFragment(boolean asFragment) { return this; }

    public EasyNavigationBar hintPointLeft(int left) { return this; }

    public EasyNavigationBar hintPointTop(int top) { return this; }

    public EasyNavigationBar hintPointSize(int size) { return this; }

    public EasyNavigationBar msgPointLeft(int left) { return this; }

    public EasyNavigationBar msgPointTop(int top) { return this; }

    public EasyNavigationBar msgPointTextSize(int size) { return this; }

    public EasyNavigationBar msgPointSize(int size) { return this; }

    /** Lays out the content frame, the line and the tab row from the settings given so far. */
    public void build() {
        // Unlike the library's bar, which shows the first tab once it is built, nothing here is
        // marked selected and no fragment is added until selectTab is called.
        removeAllViews();
        mIconViews.clear();
        mTitleViews.clear();
        mAdded = new boolean[mFragments.size()];
        mSelected = -1;

        FrameLayout content = new FrameLayout(getContext());
        content.setId(CONTENT_ID);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(getContext());
        line.setBackgroundColor(mLineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, mLineHeight));

        LinearLayout tabRow = new LinearLayout(getContext());
        tabRow.setOrientation(HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(mNavigationHeight)));

        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTabClickListener != null && mOnTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    selectTab(position);
                }
            });

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(mScaleType);
            icon.setImageResource(mNormalIcons[i]);
            tab.addView(icon, new LayoutParams(dp(mIconSize), dp(mIconSize)));

            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
            title.setTextColor(mNormalTextColor);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(mTabTextTop);
            tab.addView(title, titleParams);

            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mIconViews.add(icon);
            mTitleViews.add(title);
        }
    }

    /** Marks the tab selected and shows its fragment, hiding the others. */
    public void selectTab(int position) {
        for (int i = 0; i < mIconViews.size(); i++) {
            mIconViews.get(i).setImageResource(i == position ? mSelectIcons[i] : mNormalIcons[i]);
            mTitleViews.get(i).setTextColor(i == position ? mSelectTextColor : mNormalTextColor);
        }
        if (mAnim == Anim.Landing && position != mSelected) {
            ImageView icon = mIconViews.get(position);
            icon.setTranslationY(-dp(mIconSize) / 2f);
            icon.animate().translationY(0).setInterpolator(new BounceInterpolator()).setDuration(400).start();
        }
        mSelected = position;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            String tag = "easy_navigation_" + i;
            if (!mAdded[i]) {
                // Copies the FragmentManager restored after a restart give way to the new fragments.
                Fragment restored = mFragmentManager.findFragmentByTag(tag);
                if (restored != null) {
                    transaction.remove(restored);
                }
            }
            if (i == position) {
                if (!mAdded[i]) {
                    transaction.add(CONTENT_ID, fragment, tag);
                    mAdded[i] = true;
                }
                transaction.show(fragment);
            } else if (mAdded[i]) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss: tabs can be switched from events that arrive after onSaveInstanceState.
        transaction.commitAllowingStateLoss();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
