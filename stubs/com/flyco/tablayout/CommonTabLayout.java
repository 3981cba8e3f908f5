/* Stand-in for the FlycoTabLayout library's CommonTabLayout (library not served): a row of tabs (title and optional icon) that reports the chosen one. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final TabStrip mStrip;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only FrameLayout here; FlycoTabLayout reads its tl_ attributes for the
     * indicator, text colours and sizes, so those have no effect on this stub.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrip = new TabStrip(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty list is accepted here and leaves no tab selected, whereas FlycoTabLayout throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        mStrip.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            mStrip.addTab(tabEntities.get(i).getTabTitle(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mStrip.getCurrent()) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                        return;
                    }
                    selectTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
        }
        selectTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void selectTab(int position) {
        mStrip.select(position);
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // An icon id of 0 means a tab with text only.
            ((TextView) mStrip.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
