/*
 * Builds a screen with a status bar placeholder and a ViewPager of two fragments. The ViewPager is
 * linked to a SlidingTabLayout that shows mTitles as the tab labels.
 */
package zzb.ryd.zzbdrectrent.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseFragment;
import zzb.ryd.zzbdrectrent.mine.ExtensionPosterFragment;
import zzb.ryd.zzbdrectrent.mine.ExtensionThemeFragment;

/**
 * 推广 tab of the main screen: the poster list and the H5 list in two tabs.
 */
public class ExtensionFragment extends BaseFragment {
    /**
     * The order of these titles must match getItem: index 0 is the poster page and index 1 the H5
     * page.
     */
    private final String[] mTitles = {
            "海报推广", "H5推广"
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_extension, container, false);
        initStatusBar(v.findViewById(R.id.position_view));
        ViewPager vp = v.findViewById(R.id.vp);
        SlidingTabLayout tablayout = v.findViewById(R.id.tablayout);
        // The pages live in this fragment's child fragment manager, which keeps them across view
        // re-creation, so getItem only runs for a page that does not exist yet.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the theme page; getCount keeps positions within
                // 0..1.
                return position == 0 ? new ExtensionPosterFragment() : new ExtensionThemeFragment();
            }

            @Override
            public int getCount() {
                // The page count follows the title array, so adding a title also needs a matching
                // case in getItem.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The titles are passed here explicitly, so the tabs do not depend on getPageTitle.
        tablayout.setViewPager(vp, mTitles);
        return v;
    }

    /**
     * BaseFragment offers no status bar helper, so this fragment keeps its own copy of the one in
     * BaseActivity.
     */
    private void initStatusBar(View position_view) {
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        // The height stays 0 if MyApplication did not find the system dimension.
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }
}
