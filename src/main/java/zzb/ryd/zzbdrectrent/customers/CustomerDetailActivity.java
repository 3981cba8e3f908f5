/*
 * Shows a customer detail screen as cards of label/value rows. onCreate reads the passed customer
 * and client id, builds the header, list and refresh layout, then asks the presenter for the
 * detail. The presenter answers through the view callbacks, which update the adapter, the empty
 * view, the refresh layout and the total-count card. The total-count card opens the
 * customer-source list for the passed customer. Refresh and load-more are switched off, so the
 * list changes only through these callbacks.
 */
package zzb.ryd.zzbdrectrent.customers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.KeyuanListActivity2;
import zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity;
import zzb.ryd.zzbdrectrent.mine.contract.UserDetailConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.MyCustomerListBean;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserDetailPresenter;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

/**
 * Acts as the UserDetailConstraint view, and createPresenter supplies the UserDetailPresenter that
 * calls back into it.
 */
public class CustomerDetailActivity extends MvpActivity<UserDetailConstraint.View, UserDetailConstraint.Presenter> implements UserDetailConstraint.View {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View comm_header_position;

    @Bind(R.id.order_rv)
    RecyclerView orderRv;
    @Bind(R.id.order_refresh_layout)
    SmartRefreshLayout refreshLayout;

    View emptyView;
    private QuickAdapter baseRecyclerAdapter;
    List<UserDetailBean> mDatas = new ArrayList<>();

    /**
     * onNoData branches on this flag. It starts false, so onNoData shows the empty view and clears
     * the list.
     */
    boolean isLoadMore = false;

    /**
     * Taken from the "data" extra. When it is null, clicking the count card does nothing.
     */
    MyCustomerListBean entity;
    /**
     * Falls back to -1 when the "clienid" extra is missing, and is passed to the presenter
     * unchanged.
     */
    int clientId;
    PoxyPersonInfo poxyPersonInfo;
    @Override
    protected UserDetailConstraint.Presenter createPresenter() {
        return new UserDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_customer_detail);
        // Must run before initView, which dereferences commHeader, comm_header_position, orderRv
        // and refreshLayout.
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.emptyView);
        // The spinner stays up until a callback calls dismissLoading.
        showLoading();
        if (getIntent() != null) {
            entity = getIntent().getParcelableExtra("data");
            clientId=getIntent().getIntExtra("clienid",-1);
        }
        initView();
        // Sent after initView so the adapter and the empty view exist when showDetail arrives.
        getPresenter().getCustomerDetail(clientId);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
        showToast("网络错误");
    }

    private void initView() {
        commHeader.setTitle("好友详情", getResources().getColor(R.color.white));
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        comm_header_position.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        initRv();
    }


    /**
     * The card's text view and clickable layout are kept in fields so showCustomersListCount can
     * update the count later. The text is first formatted with 1000 and is replaced when the count
     * arrives.
     */
    private View getFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_customer_detail, null);
        QMUILinearLayout qmll = (QMUILinearLayout) view.findViewById(R.id.qmll);
        ShadeUtils.initShadow(qmll, baseContext, 6);

        tv_total_customer = (TextView) view.findViewById(R.id.tv_total_customer);
        layout_footer = (LinearLayout) view.findViewById(R.id.layout_footer);
        tv_total_customer.setText(getString(R.string.dailiren_my_total_customer, 1000));

        layout_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看客源信息详情
                if (entity!=null){
                    // Passes the customer id as a string together with "2" and three nulls.
                    KeyuanListActivity2.startAct(CustomerDetailActivity.this,
                            null, null, null, "" + entity.getId(), "2");
                }
            }
        });

        return view;
    }

    private void initRv() {
        baseRecyclerAdapter = new QuickAdapter();

        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        orderRv.setAdapter(baseRecyclerAdapter);
        //数据
        baseRecyclerAdapter.replaceData(mDatas);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setPrimaryColors(Color.WHITE);
        // With both disabled the layout never starts a refresh or load-more itself. The
        // finishRefresh and setNoMoreData calls in the callbacks only reset its state.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);


        // Placed as the adapter's header, so the count card sits above the detail cards.
        baseRecyclerAdapter.addHeaderView(getFooterView());
        baseRecyclerAdapter.openLoadAnimation();
        orderRv.setAdapter(baseRecyclerAdapter);


    }

    /**
     * 创建内层的列表
     *
     * @param item
     * @return
     */
    private View getInnerItemView(UserDetailBean.UserDetailItem item) {
        // Builds one label/value row for a card. When isChangeColor is true the label is
        // colorPrimaryDark with 35 top padding, otherwise black with 25.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_inner, null);

        TextView textView1 = (TextView) view.findViewById(R.id.label);
        textView1.setText(item.getLabel());
        textView1.setTextColor(item.isChangeColor() ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.black));

        TextView textView2 = (TextView) view.findViewById(R.id.value);
        textView2.setText(item.getValue());


        view.setPadding(0, item.isChangeColor() ? 35 : 25, 0, 0);
        return view;
    }

    /**
     * Left empty: only the two-argument overload renders results.
     */
    @Override
    public void showDetail(List<UserDetailBean> list) {
    }


    @Override
    public void showDetail( List<UserDetailBean> list, PoxyPersonInfo poxyPersonInfo) {
        // The adapter is cleared before the list is checked, so no rows from a previous result
        // stay on screen.
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getData().clear();
            baseRecyclerAdapter.notifyDataSetChanged();
        }
        // For a null or zero-size list, the empty view is shown and onNoData runs. poxyPersonInfo
        // is left unchanged in that case.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            onNoData();
            return;
        }
        this.poxyPersonInfo=poxyPersonInfo;

        emptyView.setVisibility(View.GONE);
        // mDatas is refilled first and then handed to replaceData as the adapter's content.
        mDatas.clear();
        mDatas.addAll(list);
        baseRecyclerAdapter.replaceData(mDatas);
    }

    LinearLayout layout_footer;
    TextView tv_total_customer;
    /**
     * showCustomersListCount sets it: a count of 0 gives false, a count of 3 gives true.
     */
    boolean isCangoToDetail;//是否能查看客源列表
    @Override
    public void showCustomersListCount(int custermlistcount) {
        // If the count card was never inflated, both the text and the flag stay unchanged.
        if (tv_total_customer != null) {
            tv_total_customer.setText(getString(R.string.dailiren_my_total_customer, custermlistcount));
           isCangoToDetail=custermlistcount > 0;
        }


    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        // Messages containing the no-data string are not toasted; every other message is.
        if (!e.msg.contains(getString(R.string.str_no_data))) {
            showToast(e.msg);
        }

        onNoData();
    }

    private void onNoData() {
        if (isLoadMore) {
            baseRecyclerAdapter.getData().clear();
            baseRecyclerAdapter.replaceData(mDatas);

            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getData().clear();
            baseRecyclerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showError(String msg) {

        dismissLoading();
        showToast(msg);
        refreshLayout.finishRefresh();
        // The toast is shown every time. The list is cleared only when the message contains the
        // no-data string.
        if (msg.contains(getString(R.string.str_no_data))) {
            onNoData();
        }
    }

    @Override
    public void showDoReadTagResult(String msg) {
    }

    @Override
    public void showDoReadTagResultError(String msg) {
    }

    @Override
    public void onBefore() {
        showLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        showToast(e.getMessage());
    }

    /**
     * An inner class, so convert can call getInnerItemView and startActivity on the activity.
     */
    public class QuickAdapter extends BaseQuickAdapter<UserDetailBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_user_detail_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserDetailBean entity) {
            helper.setText(R.id.title, entity.getTitle());
            helper.setGone(R.id.etit, entity.isShowEdit());
            helper.setGone(R.id.edit_img, entity.isShowEdit());
            LinearLayout innerlayout = (LinearLayout) helper.getView(R.id.detail_inner_layout);//内层的item
            QMUILinearLayout qmll = (QMUILinearLayout) helper.getView(R.id.qmll);
            ShadeUtils.initShadow(qmll, baseContext, 6);

            final TextView etit = (TextView) helper.getView(R.id.etit);

            // Recycled holders still hold the previous item's rows. Without this call, rows would
            // pile up on scroll.
            innerlayout.removeAllViews();
            if (entity.getList() != null && entity.getList().size() > 0) {
                for (int i = 0; i < entity.getList().size(); i++) {
                    innerlayout.addView(getInnerItemView(entity.getList().get(i)));
                }
            }

            etit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ModifyUserInfoActivity without extras, whichever card's edit button
                    // was clicked.
                    startActivity(new Intent(CustomerDetailActivity.this,ModifyUserInfoActivity.class));
                }
            });

        }
    }

}
