/*
 * Hosts the customer search result list. It takes the search filters and the agent scope from the
 * launching intent, or for type 1 from the saved agent profile, and passes them in a Bundle to a
 * MyCustomerSearchResultListFragment added into the fragment_inner container. initView fills the
 * fields before initFragment reads them, so that order must be kept. initStatusBar then sets the
 * back button, the header colour and the height of the status-bar spacer.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Fragment.MyCustomerSearchResultListFragment;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;

/**
 * 好友客源  客户查询
 */

public class MyCustomerSearchActivity extends BaseActivity {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.position_view)
    View position_view;
    private String name;
    private String contactWay;


    /**
     * This default is kept unless the intent carries a non-empty status extra.
     */
    protected String status = "全部";
    protected boolean isjump;

    protected String primaryAgentId;
    protected String secondaryAgentId;
    protected String queryType;

    protected String searchStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_search_result_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        Intent intent = getIntent();
        if (getIntent() != null) {

            if (!TextUtil.isEmpty(getIntent().getStringExtra("status"))) {
                status = getIntent().getStringExtra("status");
            }

            // This replaces the empty default even when the extra is absent, in which case
            // searchStr becomes null.
            searchStr = getIntent().getStringExtra("searchStr");
            if (intent.getIntExtra("type", 0) == 1) {
                commHeader.setTitle("客户查询", getResources().getColor(R.color.white));
                commHeader.hideLeftIcon(false);
                // Type 1 reads the agent profile stored in preferences under poxyPersonInfo; the
                // code assumes it is present, since its fields are read without a null check.
                PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(baseContext,"poxyPersonInfo", PoxyPersonInfo.class);
                name = poxyPersonInfo.getName();
                contactWay = poxyPersonInfo.getPhoneNum();
                // Any type other than 一级 is treated as the secondary case, so only one of the two
                // agent ids is set on this path.
                if (poxyPersonInfo.getType().equals("一级")) {
                    primaryAgentId = poxyPersonInfo.getId() + "";
                    queryType = "1";   //  queryType  1是一级
                } else {
                    secondaryAgentId = poxyPersonInfo.getId() + "";
                    queryType = "2";   //  queryType  2是  二级
                }
                isjump = false;

            } else {
                commHeader.setTitle("好友客源查询", getResources().getColor(R.color.white));
                commHeader.hideLeftIcon(false);
                name = intent.getStringExtra("name");
                contactWay = intent.getStringExtra("contactWay");
                primaryAgentId = intent.getStringExtra("primaryAgentId");
                secondaryAgentId = intent.getStringExtra("secondaryAgentId");
                queryType = intent.getStringExtra("queryType");
                // isjump is true only on this intent-driven path and false for type 1, and it is
                // passed on to the fragment unchanged.
                isjump = true;
            }

        }

        initFragment();
        initStatusBar();
    }


    private void initFragment() {

        MyCustomerSearchResultListFragment captureCodeFragment = new MyCustomerSearchResultListFragment();
        Bundle args = new Bundle();
        args.putString("searchStr", searchStr);
        args.putString("contactWay", contactWay);
        args.putString("name", name);
        args.putString("status", status);
        args.putString("primaryAgentId", primaryAgentId);
        args.putString("secondaryAgentId", secondaryAgentId);
        args.putString("queryType", queryType);
        args.putBoolean("isjump", isjump);
        // friends is read straight from the intent here and defaults to false when the extra is
        // absent.
        args.putBoolean("friends", getIntent().getBooleanExtra("friends", false));
        captureCodeFragment.setArguments(args);

        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        // The transaction adds a new fragment each time initFragment runs, and the commit puts it
        // into the fragment_inner container.
        mTransaction.add(R.id.fragment_inner, captureCodeFragment);
        mTransaction.commit();

    }


    private void initStatusBar() {
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));

        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        // The spacer gets the status bar height from MyApplication and the same dark primary
        // colour as the header, so the two look like one bar.
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }


}
