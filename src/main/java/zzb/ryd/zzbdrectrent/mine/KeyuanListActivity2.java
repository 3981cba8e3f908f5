/*
 * Opens a customer list screen whose filters come from the launching intent. startAct packs five
 * string filters into extras. onCreate inflates the layout and calls initView, which copies those
 * filters into the arguments of an AllCustomerFragment placed in fragment_inner. The activity
 * keeps no state of its own; everything the list needs travels in the bundle.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Fragment.AllCustomerFragment;

/**
 * 描述： 客源列表页面，按传入的查询条件展示 AllCustomerFragment
 */

public class KeyuanListActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyuan_list);
        ButterKnife.bind(this);

        initView();

    }


    /**
     * Any argument may be null; it is then stored as a null extra, and initView passes it on
     * unchanged.
     */
    public static void startAct(Activity activity,String name,String contactWay,String primaryAgentId,String secondaryAgentId,String queryType) {
        Intent intent = new Intent(activity, KeyuanListActivity2.class);
        intent.putExtra("name",name);
        intent.putExtra("contactWay",contactWay);
        intent.putExtra("primaryAgentId",primaryAgentId);
        intent.putExtra("secondaryAgentId",secondaryAgentId);
        intent.putExtra("queryType",queryType);
        activity.startActivity(intent);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AllCustomerFragment mKeyuanListFragment = new AllCustomerFragment();
        Bundle bundle = new Bundle();
        // Every filter is read back under the same key startAct used, so renaming a key has to
        // happen in both places.
        bundle.putString("name",getIntent().getStringExtra("name"));
        bundle.putString("contactWay",getIntent().getStringExtra("contactWay"));
        bundle.putString("primaryAgentId",getIntent().getStringExtra("primaryAgentId"));
        bundle.putString("secondaryAgentId",getIntent().getStringExtra("secondaryAgentId"));
        bundle.putString("queryType",getIntent().getStringExtra("queryType"));
        // "friends" is always true from this screen; what it changes is up to AllCustomerFragment.
        bundle.putBoolean("friends", true);
        mKeyuanListFragment.setArguments(bundle);
        // replace removes any fragment already in fragment_inner, so running initView again after
        // the activity is recreated still leaves one list fragment, rebuilt from the same intent
        // extras.
        ft.replace(R.id.fragment_inner, mKeyuanListFragment, "mKeyuanListFragment");
        ft.commit();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
