/*
 * Shows a customer list as one tab in a ViewPager under a custom header, in one of two modes
 * chosen by whether the fragment got arguments. Without arguments it reads the agent profile saved
 * in preferences (type 1). With arguments it takes the names and ids passed in (type 2).
 * onCreateView binds the views, then initView sets the mode fields, initTitle builds the pager and
 * initHeader wires the back and search buttons. The search button later reads type and the page
 * index kept by the pager listener to choose the extras sent to CustomerScreenActivity.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseFragment;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.KeyuanListFragment;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.CustomerScreenActivity;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * 说明：我的客户
 */
public class AllCustomerFragment extends BaseFragment {
    private static final int CODE_SCREEN_RESULT = 1;// 筛选请求码
    @Bind(R.id.tablayout)
    SlidingTabLayout tablayout;
    @Bind(R.id.vp)
    ViewPager vp;

    /**
     * The adapter holds this same list, and it must not grow past mTitles' length, because titles
     * are indexed by page position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "购车客户"
    };
    private int type;// 1 我的客户（无参数）, 2 好友客户（带参数）
    boolean isjump;
    String contactWay;
    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Starts at 0, is updated by the page listener in initTitle and is read only when the search
     * button is tapped.
     */
    private int currentPage;
    String name;
    /**
     * In no-argument mode only one of the two agent ids is filled, picked by the agent's level,
     * and queryType says which one ("1" primary, "2" secondary).
     */
    String primaryAgentId, secondaryAgentId, queryType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_all_customer, null);
        // Binding must come first: initView, initTitle (through initStatusBar) and initHeader all
        // dereference bound fields.
        ButterKnife.bind(this, mView);
        initView();
        initTitle();
        initHeader();
        return mView;
    }

    /**
     * Fills name, contact, agent ids, queryType and type from either the saved profile or the
     * arguments, and sets the matching header title and left-icon visibility.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            commHeader.setTitle(getString(R.string.str_title_mycustomer), getResources().getColor(R.color.white));
            commHeader.hideLeftIcon(true);
            PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(getActivity(), "poxyPersonInfo",
                    PoxyPersonInfo.class);
            name = poxyPersonInfo.getName();
            contactWay = poxyPersonInfo.getPhoneNum();
            // Literal string comparison: only a type exactly equal to this label takes the primary
            // path, and any other value, including null-free variants with extra spaces, falls to
            // the secondary path.
            if (poxyPersonInfo.getType().equals("一级")) {
                // Appending "" stores the id as a String, the same form the argument mode reads
                // with getString.
                primaryAgentId = poxyPersonInfo.getId() + "";
                queryType = "1";
            } else {
                secondaryAgentId = poxyPersonInfo.getId() + "";
                queryType = "2";
            }
            isjump = false;
            type = 1;
        } else {
            commHeader.setTitle(getString(R.string.str_title_friendscustomer), getResources().getColor(R.color.white));
            commHeader.hideLeftIcon(false);
            // Setting the class loader before the reads lets any Parcelable values in the bundle
            // be unparcelled with this app's classes.
            bundle.setClassLoader(this.getClass().getClassLoader());
            name = bundle.getString("name");
            contactWay = bundle.getString("contactWay");
            primaryAgentId = bundle.getString("primaryAgentId");
            secondaryAgentId = bundle.getString("secondaryAgentId");
            queryType = bundle.getString("queryType");
            isjump = true;
            type = 2;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeader() {
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                getActivity().finish();   //关闭当前页面
            }
        });

        commHeader.setRightDrawableDrawableBtn(R.mipmap.icon_search_white_short, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // The four branches differ only in extras. First page versus other pages, crossed
                // with own customers (type 1) versus argument mode (type 2). Every branch uses the
                // same request code.
                if (currentPage == 0) {
                    if (type == 1) {
                        Intent intent = new Intent(getActivity(), CustomerScreenActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("position", currentPage);
                        startActivityForResult(intent, CODE_SCREEN_RESULT);
                    } else {
                        Intent intent = new Intent(getActivity(), CustomerScreenActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("contactWay", contactWay);
                        intent.putExtra("position", currentPage);
                        intent.putExtra("name", name);
                        intent.putExtra("primaryAgentId", primaryAgentId);
                        intent.putExtra("secondaryAgentId", secondaryAgentId);
                        intent.putExtra("queryType", queryType);
                        // getArguments() is non-null here, because type 2 is set only in the
                        // branch where arguments exist, and "friends" falls back to false when the
                        // key is absent.
                        intent.putExtra("friends", getArguments().getBoolean("friends", false));
                        startActivityForResult(intent, CODE_SCREEN_RESULT);
                    }

                } else {
                    if (type == 1) {// 我的客户
                        Intent intent = new Intent(getActivity(), CustomerScreenActivity.class);
                        intent.putExtra("type", type);
                        // On pages other than the first, own-customer mode also sends the agent id
                        // from preferences, converted to a String.
                        intent.putExtra("agentId", SharePreferenceUtil.getAgentId() + "");
                        intent.putExtra("position", currentPage);
                        startActivityForResult(intent, CODE_SCREEN_RESULT);
                    } else {// 好友客户
                        Intent intent = new Intent(getActivity(), CustomerScreenActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("contactWay", contactWay);
                        intent.putExtra("position", currentPage);
                        intent.putExtra("name", name);
                        intent.putExtra("primaryAgentId", primaryAgentId);
                        // On these pages the secondary agent id travels under the key agentId, not
                        // secondaryAgentId as on the first page.
                        intent.putExtra("agentId", secondaryAgentId);
                        intent.putExtra("queryType", queryType);
                        startActivityForResult(intent, CODE_SCREEN_RESULT);
                    }

                }
            }
        });
        // The header takes the same colorPrimaryDark as the status-bar spacer set in
        // initStatusBar, so the two read as one band.
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));

    }

    private void initTitle() {
        initStatusBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These puts write into the fragment's own arguments bundle and mostly rewrite
            // existing values. The one new entry is agentId, a copy of secondaryAgentId, which the
            // child list then sees.
            bundle.putString("name", getArguments().getString("name"));
            bundle.putString("contactWay", getArguments().getString("contactWay"));
            bundle.putString("primaryAgentId", getArguments().getString("primaryAgentId"));
            bundle.putString("secondaryAgentId", getArguments().getString("secondaryAgentId"));
            bundle.putString("agentId", getArguments().getString("secondaryAgentId"));
            bundle.putString("queryType", getArguments().getString("queryType"));
            KeyuanListFragment keyuanListFragment = new KeyuanListFragment();
            // The child receives this same bundle object, not a copy.
            keyuanListFragment.setArguments(bundle);
            CustomerEtcFragment etcFragment = new CustomerEtcFragment();
            etcFragment.setArguments(bundle);
            mFragments.add(keyuanListFragment);
        } else {
            mFragments.add(new KeyuanListFragment());
        }
        // One fragment and one title, so the pager has a single page.
        InnerPagerAdapter innerPagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp.setAdapter(innerPagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected index for the search button, for example 0 while the first
                // tab is showing.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after setAdapter so the tab strip can build its tabs from the pager's adapter
        // and these titles.
        tablayout.setViewPager(vp, mTitles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    class InnerPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            // Keeps the caller's list by reference, so later changes to mFragments show up through
            // getCount and getItem.
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // If there are more pages than titles, this throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every item as changed, so a notifyDataSetChanged call makes the
            // pager rebuild its pages.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

    private void initStatusBar() {
        // Sizes the spacer view to the status-bar height kept in MyApplication, so the header
        // content starts below the system bar.
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

}
