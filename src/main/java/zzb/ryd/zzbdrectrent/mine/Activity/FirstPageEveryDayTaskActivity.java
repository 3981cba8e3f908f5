/*
 * Shows daily tasks in two tabs: a header whose back icon closes the screen, and a tab strip tied
 * to a pager. The spacer above the header is colored to match the header and then passed to
 * initStatusBar. The pager reads the fragment list and the title array by the same index.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageEveryDayNotCompletedTaskFragment;

/**
 * 每日任务
 */
public class FirstPageEveryDayTaskActivity extends BaseActivity {


    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.tablayout)
    SlidingTabLayout tablayout;
    @Bind(R.id.vp)
    ViewPager vp;

    /**
     * Index i in mFragments is the page titled mTitles[i], so the two must be kept in the same
     * order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "未完成任务", "已完成任务"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_every_day_task);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        commHeader.setTitle("每日任务", getResources().getColor(R.color.white));
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });

        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        initStatusBar(position_view);

        // Both tabs use separate instances of the same fragment class, and no arguments are set
        // here to tell them apart.
        mFragments.add(new FirstPageEveryDayNotCompletedTaskFragment());
        mFragments.add(new FirstPageEveryDayNotCompletedTaskFragment());

        vp.setAdapter(new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // The tab labels come from the same title array the adapter uses.
        tablayout.setViewPager(vp, mTitles);


    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

     /**
      * Page count comes from the fragment list, while titles are looked up by position, so the
      * title array needs at least as many entries as there are fragments or getPageTitle throws.
      */
     class InnerPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;


        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * super is not called, so pages that leave the pager's range stay attached with their
         * views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged and
         * instantiate it again.
         */
        @Override
        public int getItemPosition(Object object) {
            // 返回 POSITION_NONE，数据变化时页面重新创建
            return POSITION_NONE;
        }
    }
}
