/*
 * Shows a two-tab training screen. It has a back button that finishes the activity, a status-bar
 * spacer, and a sliding tab bar over a ViewPager with an app-strategy fragment and a
 * business-strategy fragment. onCreate binds the views with ButterKnife before initTitle, which
 * needs them non-null. initTitle sets the spacer height from MyApplication.status_bar_height and
 * hands the pager, titles and fragments to SlidingTabLayout.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Fragment.UserCenterTrainAppStrategyFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.UserCenterTrainBusinessStrategyFragment;

public class UserCenterTrinSpaceActivity extends BaseActivity {

    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tablayout)
    SlidingTabLayout tablayout;
    @Bind(R.id.vp)
    ViewPager vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so "APP攻略" labels the first fragment added and "业务攻略"
     * the second. Keep both lists in the same order.
     */
    private final String[] mTitles = {
            "APP攻略", "业务攻略"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_trin_space);
        ButterKnife.bind(this);
        initTitle();

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 设置返回键事件和修改状态栏
     */
    private void initTitle() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initStatusBar();

        // initTitle is called only from onCreate, so each activity instance gets exactly these two
        // fragments.
        mFragments.add(new UserCenterTrainAppStrategyFragment());
        mFragments.add(new UserCenterTrainBusinessStrategyFragment());
        tablayout.setViewPager(vp, mTitles, this, mFragments);

    }

    private void initStatusBar(){//将占位视图的高度设为状态栏高度
        // The spacer's layout params are changed and then set again so the new height is applied.
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
    }



}
