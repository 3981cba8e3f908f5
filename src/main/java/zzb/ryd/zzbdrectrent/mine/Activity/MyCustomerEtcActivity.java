/*
 * Shows a paged, pull-to-refresh list of ETC customer records for one agent, filtered by either a
 * phone number or a name taken from the launching intent. onCreate works out the agent id and the
 * filters, initRv sets up the adapter and the refresh callbacks, initView styles the header, and
 * then the first page is requested from the presenter. The view callbacks either replace or append
 * rows depending on the refresh flag and switch load-more on or off; showError and showNoData only
 * stop the refresh and load-more indicators. Tapping a row opens the details screen with that
 * record serialized as JSON.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.contract.CustomerEtcListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.CustomerEtcPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

/**
 * 绑定ETC客户
 */

public class MyCustomerEtcActivity extends MvpActivity<CustomerEtcListContracts.View, CustomerEtcListContracts.Presenter> implements CustomerEtcListContracts.View {
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.emptyView)
    LinearLayout emptyView;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.tv_total_count)
    TextView tv_total_count;
    @Override
    protected CustomerEtcListContracts.Presenter createPresenter() {
        return new CustomerEtcPresenter();
    }
    /**
     * Holds the rows currently on screen; its data size also sets the next page number for
     * load-more.
     */
    BaseQuickAdapter mQuickAdapter;
    private String mAgentId;
    private String mResult;
    private String telephone;
    private String name;
    private String time;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_etc);
        ButterKnife.bind(MyCustomerEtcActivity.this);
        if (getIntent()!=null){
            // When no agentId extra is passed, the agent id saved in preferences is used instead,
            // turned into a String by concatenation.
            if (TextUtil.isEmpty(getIntent().getStringExtra("agentId"))){
                mAgentId = "" + SharePreferenceUtil.getAgentId();
            }else{
                mAgentId = getIntent().getStringExtra("agentId");
            }
            mResult = getIntent().getStringExtra("result");
            status = getIntent().getStringExtra("status");
            // Only one filter is set: a value that CommonUtil accepts as a mobile number goes into
            // telephone and leaves name null, and any other value goes into name and leaves
            // telephone null. time is never assigned, so it is always sent as null.
            boolean mobile = CommonUtil.isMobile(mResult);
            if (mobile) {
                telephone = mResult;
            } else {
                name = mResult;
            }

            // initRv must run before the request so that the adapter and refresh layout exist when
            // the result arrives.
            initRv();
            initView();
            getPresenter().getEtcList(true,mAgentId, name, telephone, time, status,1, 10);
        }

    }

    private void initView() {
        // The type extra only chooses the title; type 1 gives the customer query title, and any
        // other value or no extra gives the friend query title.
        if (getIntent().getIntExtra("type",0)==1){
            commHeader.setTitle("客户查询", getResources().getColor(R.color.white));
            commHeader.hideLeftIcon(false);
        }else{
            commHeader.setTitle("好友客源查询", getResources().getColor(R.color.white));
            commHeader.hideLeftIcon(false);
        }
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        initStatusBar();
    }



    private void initStatusBar() {
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        // The spacer is sized to the status bar height kept by MyApplication, so the header sits
        // below the status bar.
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initRv() {
        mQuickAdapter = new BaseQuickAdapter<CustomerEtcListBean.RecordsLoginBean, BaseViewHolder>(R.layout.item_achievement, new ArrayList<CustomerEtcListBean.RecordsLoginBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerEtcListBean.RecordsLoginBean item) {
                QMUILinearLayout linearLayout = helper.getView(R.id.cardview);
                ShadeUtils.initShadow(linearLayout, baseContext, 6);
                StringBuilder sb = new StringBuilder();
                helper.setVisible(R.id.status, true);
                sb.append("状态：").append(item.getStatus());
                helper.setText(R.id.status, sb.toString());
                helper.setText(R.id.title, item.getName());
                helper.setText(R.id.tv_phone, item.getTelephone());
                sb.delete(0, sb.length());
                // Only the first 11 characters of insertAt are shown, so each record's insertAt
                // needs at least 11 characters for substring to succeed.
                sb.append("创建时间：").append(item.getInsertAt().substring(0, 11));
                helper.setText(R.id.tv_car_type, sb.toString());
                helper.setImageResource(R.id.img, R.mipmap.img_item_allcustomer_etc);

            }
        };


        rv.setLayoutManager(new WrapContentLinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());

        refresh_layout.setRefreshHeader(new ClassicsHeader(baseContext).setEnableLastTime(false));
        refresh_layout.setRefreshFooter(new ClassicsFooter(baseContext));
        refresh_layout.setPrimaryColors(0xffffffff);//设置主题颜色
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getPresenter().getEtcList(true,mAgentId, name, telephone, time, status,1, 10);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages hold 10 rows, so the next page is the number of full pages loaded plus
                // one; for example, 20 rows on screen gives 20/10+1 = 3.
                getPresenter().getEtcList(false,mAgentId, name, telephone, time, status,mQuickAdapter.getData().size()/10+1, 10);

            }
        });


        // These enable calls are overridden by the setEnableLoadMore(false) at the end of initRv,
        // so load-more stays off until showListSuccessful gets a full page.
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableRefresh(true);
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CustomerEtcListBean.RecordsLoginBean> data = adapter.getData();
                CustomerEtcListBean.RecordsLoginBean recordsLoginBean = data.get(position);
                Gson gson = GsonBinder.getGson();
                // The whole record goes to CustomerEtcDetailsActivity as a JSON string in the data
                // extra, using the shared Gson from GsonBinder.
                String json = gson.toJson(recordsLoginBean);
                Intent intent = new Intent(baseContext, CustomerEtcDetailsActivity.class);
                intent.putExtra("data",json);
                startActivity(intent);
            }
        });
        rv.setAdapter(mQuickAdapter);
        refresh_layout.setEnableLoadMore(false);


    }

    @Override
    public void showListSuccessful(boolean isRefesh, List<CustomerEtcListBean.RecordsLoginBean> data, int total) {
        // The total count from the response is shown on every success, whether it follows a
        // refresh or a load-more.
        tv_total_count.setText(this.getString(R.string.total_count, total));
        if (isRefesh) {
            refresh_layout.finishRefresh();
            if (data != null && data.size() > 0) {
                emptyView.setVisibility(View.GONE);
                mQuickAdapter.replaceData(data);
                // A page shorter than the page size of 10 is taken as the last one, so load-more
                // is turned off; a full page of 10 leaves it on.
                if (data.size() < 10) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
            } else {
                // On an empty refresh, the rows are cleared, the empty view is shown and load-more
                // is switched off.
                emptyView.setVisibility(View.VISIBLE);
                mQuickAdapter.replaceData(new ArrayList<CustomerEtcListBean.RecordsLoginBean>());
                refresh_layout.setEnableLoadMore(false);
            }

        } else {
            refresh_layout.finishLoadMore();
            // A null page on load-more adds nothing and leaves the load-more setting as it was; an
            // empty list is appended as nothing and turns load-more off.
            if (data != null) {

                mQuickAdapter.addData(data);
                if (data.size() < 10) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
            }

        }
    }

    @Override
    public void showReadResult(String result) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showError(String msg) {
        // Both indicators are finished because the failed request could have come from either a
        // refresh or a load-more.
        showToast(msg);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        // The no-data case only stops the indicators; it does not show the empty view or change
        // the rows.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
}
