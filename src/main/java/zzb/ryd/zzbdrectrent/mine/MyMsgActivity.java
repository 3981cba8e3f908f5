/*
 * Shows the user's messages in a tabbed pager. onCreate inflates the layout and binds the views.
 * initTitle then sizes the status-bar placeholder and sets up the header, whose back button
 * finishes the activity. Last, it hands the fragment list and its matching titles to the
 * SlidingTabLayout, which drives the ViewPager. The network callbacks are empty.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyMsgActivity extends BaseActivity {

    @Bind(R.id.tablayout)
    SlidingTabLayout tablayout;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.position_view)
    View position_view;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private final String[] mTitles = {
        "客户状态更新消息"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        // Must run before initTitle, since the bound fields stay null until this call.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        initStatusBar();
        commHeader.setTitle("我的消息", getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));

        mFragments.add(new MsgUpdateFragment());

        // mTitles and mFragments pair by index: there is one title for the single
        // MsgUpdateFragment, so adding a tab means adding to both.
        tablayout.setViewPager(vp, mTitles, MyMsgActivity.this, mFragments);
    }

    //设置状态栏占位视图的高度和颜色
    private void initStatusBar() {
        ViewGroup.LayoutParams params = position_view.getLayoutParams();
        params.height = MyApplication.status_bar_height; //沉浸式状态栏高度
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Setting the params back is what makes the new height take effect on the next layout
        // pass.
        position_view.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
