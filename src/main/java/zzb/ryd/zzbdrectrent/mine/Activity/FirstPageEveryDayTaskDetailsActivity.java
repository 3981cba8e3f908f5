/*
 * Shows a customer detail screen with three collapsible sections and a list of follow-up records.
 * onCreate inflates the layout, binds the annotated fields, then sets up the header, wires the
 * buttons and fills the list, in that order because each of those steps reads the bound fields.
 * The customer, record and result buttons each toggle one section's visibility while turning its
 * arrow icon. The follow button opens the add-follow-record screen. The list gets five rows from
 * the integers 0 to 4, each drawn from the item layout.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.FullyLinearLayoutManager;
import zzb.ryd.zzbdrectrent.widget.ZZBNestedScrollView;

/**
 * 今日任务-客户详情
 */

public class FirstPageEveryDayTaskDetailsActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.ll_customer)
    LinearLayout ll_customer;
    @Bind(R.id.ll_record)
    LinearLayout ll_record;
    @Bind(R.id.ll_result)
    LinearLayout ll_result;
    @Bind(R.id.img_customer)
    ImageView img_customer;
    @Bind(R.id.img_record)
    ImageView img_record;
    @Bind(R.id.img_result)
    ImageView img_result;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.rs)
    ZZBNestedScrollView rs;

    BaseQuickAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_every_day_task_details);
        // Must follow setContentView, since binding looks the ids up in the inflated layout;
        // initView, initListener and initRv all read the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initRv();
    }

    private void initListener() {
        // The buttons are looked up directly rather than bound, so each id must exist in this
        // layout or findViewById returns null and setOnClickListener throws.
        findViewById(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转添加跟进记录页面
                Intent m = new Intent(baseContext, FirstPagerAddFollowRecordActivity.class);
                startActivity(m);
            }
        });
        findViewById(R.id.btn_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_customer,img_customer);
            }
        });
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_record,img_record);
            }
        });
        findViewById(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_result,img_result);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so this works on whichever section and
     * icon the caller passes. The rotation is chosen from the section's state before the toggle: a
     * visible section turns its icon from 0 to 180 degrees and is hidden, while a hidden one turns
     * from 180 back to 0 and is shown.
     */
    private void animalRetation(LinearLayout ll_record,ImageView img_record) {
        ObjectAnimator mSfanimatorx;
        if (ll_record.getVisibility() == View.VISIBLE) {
            mSfanimatorx = ObjectAnimator.ofFloat(img_record, "rotation", 0f, 180f);
        } else {
            mSfanimatorx = ObjectAnimator.ofFloat(img_record, "rotation", 180f, 0f);
        }

        // Each tap starts a new 500 ms animator from a fixed start angle, so a tap during a
        // running animation makes the icon jump to that start angle.
        mSfanimatorx.setDuration(500);
        mSfanimatorx.start();
        // GONE removes the section from layout so the content below moves up; an INVISIBLE section
        // also counts as not visible and becomes VISIBLE.
        ll_record.setVisibility(ll_record.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
    }

    private void initRv() {
        List<Integer> data = new ArrayList<>();
        for (int i = 0;i < 5;i++){
            data.add(i);
        }
        // Vertical orientation with no reversal, so rows run top to bottom in data order.
        rv.setLayoutManager(new FullyLinearLayoutManager(baseContext, FullyLinearLayoutManager.VERTICAL,false));
        rv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_everyday_task_details_follow_record,data) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

            }
        };
        rv.setAdapter(mAdapter);
    }

    private void initView() {
        commHeader.setTitle("客户详情");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        // Hands the header position view to the base class's status bar setup.
        initStatusBar(position_view);
    }



    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


}
