/* Stand-in for the FlycoTabLayout library's SlidingTabLayout (library not served): a scrollable tab strip bound to a ViewPager. */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are passed only to HorizontalScrollView; FlycoTabLayout reads its tl_
     * attributes for the indicator and text styling, which this stub ignores.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new TabStrip(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; tapping a tab turns the pager to its page, and turning the pager moves the selection. */
    public void setViewPager(final ViewPager viewPager, String[] titles) {
        // No titles are checked here, whereas FlycoTabLayout throws IllegalStateException when
        // titles are empty or their count differs from the adapter's page count.
        mStrip.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            mStrip.addTab(titles[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mStrip.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    /** Gives the pager an adapter over the fragments first (the activity's fragment manager holds them). */
    public void setViewPager(ViewPager viewPager, final String[] titles, FragmentActivity activity,
                             final ArrayList<Fragment> fragments) {
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(viewPager, titles);
    }

    private void selectTab(int position) {
        mStrip.select(position);
        View tab = mStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }
}
