/*
 * Shows a paged list of commission records filtered to two statuses and lets the user tick 未提现
 * rows, showing a BigDecimal total of the ticked rows. onCreate binds the views and builds the
 * list and refresh controls. It then asks the presenter for page 1 of 20 when agent info is
 * stored, and the presenter answers through showSucces, showError or onError. Selection lives in
 * the selected flags of the adapter's row objects. Each change to them is followed by
 * calculatedCommission and the select-all update, so the total text and the select-all icon follow
 * those flags. The submit button only shows a notice.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyCommissionCashWithDrawalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.CommissionListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterMyCommissionCashWithDrawaPresenter;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public class UserCenterMyCommissionCashWithDrawalActivity extends MvpActivity<UserCenterMyCommissionCashWithDrawalConstraint.View, UserCenterMyCommissionCashWithDrawalConstraint.Presenter> implements UserCenterMyCommissionCashWithDrawalConstraint.View {


    @Bind(R.id.rv)
    RecyclerView cashRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    /*
     * 高度位置*/
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.emptyView)
    View emptyView;
    /*
     * 总金额*/
    @Bind(R.id.tv_total_moeny)
    TextView tv_total_moeny;
    /*
     * 全选*/
    @Bind(R.id.tv_all_choose)
    TextView tv_all_choose;

    @Bind(R.id.img_all_selected)
    ImageView img_all_selected;
    /*
     * 查询的提现状态：未提现和驳回*/
    private String closeAccountStatus = "未提现,驳回";
    /**
     * Stays null when no agent info is stored; then onCreate makes no request and the refresh
     * listener ends at once.
     */
    private PoxyPersonInfo mPoxyInfo;
    private BaseRecyclerAdapter mQuickAdapter;
    /*
     * 区别代理人 1：一级代理；2：二级代理*/
    private int userTypes;
    /**
     * Whether the select-all control is on; flipped by the select-all click and recomputed from
     * the rows by judgeIsAllSelectedOrCancelAll.
     */
    private boolean allselected;


    @Override
    protected UserCenterMyCommissionCashWithDrawalConstraint.Presenter createPresenter() {
        return new UserCenterMyCommissionCashWithDrawaPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound header, list and refresh layout.
        setContentView(R.layout.activity_user_center_my_commission_cash_with_drawal);
        ButterKnife.bind(this);
        initView();

        // Any user type string containing 二级 maps to 2; every other value maps to 1.
        if (SharePreferenceUtil.getUserType(baseContext).contains("二级")) {
            userTypes = 2;
        } else
            userTypes = 1;

        if (SharePreferenceUtil.getPoxyInfo(baseContext) != null) {
            mPoxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
            // Requests page 1 with 20 rows; true marks it as a refresh, so showSucces replaces the
            // list instead of appending.
            getPresenter().getCommissionList(true, 1, 20, mPoxyInfo.getType(), closeAccountStatus, SharePreferenceUtil.getAgentId());
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Sets up the header, the list and both click handlers; it must run after binding because it
     * uses the bound views.
     */
    private void initView() {
        commHeader.setTitle("佣金明细");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        // The left header button closes this screen.
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                UserCenterMyCommissionCashWithDrawalActivity.this.finish();
            }
        });

        initStatusBar(position_view);
        intRv();

        findViewById(R.id.btn_submission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("该功能暂未开放,敬请期待");
            }
        });

        findViewById(R.id.ll_all_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 未提现 rows are changed; selected flags on rows of other statuses are left
                // alone. Example: row A is 未提现 and unselected, row B is 驳回 and selected; selecting
                // all marks A and leaves B selected, and B still adds nothing to the total.
                if (allselected) {
                    /*
                     * 全部取消选择*/
                    List<CommissionListBean.RecordsLoginBean> mdata = mQuickAdapter.getList();
                    int size = mdata.size();
                    for (int i = 0; i < size; i++) {
                        CommissionListBean.RecordsLoginBean recordsLoginBean = mdata.get(i);
                        if (recordsLoginBean.isSelected() && "未提现".equals(recordsLoginBean.getCloseAccountStatus()))
                            recordsLoginBean.setSelected(false);
                    }

                } else {
                    /*
                     全部选择*/
                    List<CommissionListBean.RecordsLoginBean> mdata = mQuickAdapter.getList();
                    int size = mdata.size();
                    for (int i = 0; i < size; i++) {
                        CommissionListBean.RecordsLoginBean recordsLoginBean = mdata.get(i);
                        if (!recordsLoginBean.isSelected() && "未提现".equals(recordsLoginBean.getCloseAccountStatus()))
                            recordsLoginBean.setSelected(true);

                    }
                }
                // Redraws the rows and recomputes the total, then flips the flag and icon. The
                // flag is flipped rather than recomputed, so it follows the click, not a check of
                // each row.
                mQuickAdapter.notifyDataSetChanged();
                calculatedCommission();
                allselected = !allselected;
                initAllSelected();
            }
        });

        // Sets the icon for the starting unselected state.
        initAllSelected();


    }

    /**
     * Only the icon follows allselected; tv_all_choose is not changed here.
     */
    private void initAllSelected() {
        if (allselected) {
            img_all_selected.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
        } else {
            img_all_selected.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
        }
    }


    private void intRv() {
        cashRv.setLayoutManager(new WrapContentLinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
        cashRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(baseContext).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(baseContext));
        refreshLayout.setPrimaryColors(Color.WHITE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With no stored agent info there is nothing to request, so the refresh is ended
                // at once instead of being left spinning.
                if (mPoxyInfo == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                getPresenter().getCommissionList(true, 1, 20, mPoxyInfo.getType(), closeAccountStatus, SharePreferenceUtil.getAgentId());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false makes showSucces append the rows. The next page number comes from the rows
                // already held: 40 rows after two full pages give 40 / 20 + 1 = 3.
                getPresenter().getCommissionList(false, mQuickAdapter.getList().size() / 20 + 1, 20, mPoxyInfo.getType(), closeAccountStatus, SharePreferenceUtil.getAgentId());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        mQuickAdapter = new BaseRecyclerAdapter<CommissionListBean.RecordsLoginBean>(
                new ArrayList<CommissionListBean.RecordsLoginBean>(),
                R.layout.usercenter_commission_list_item) {

            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final CommissionListBean.RecordsLoginBean model, int position) {
                // Each bind fills the row's texts from its model, and the commission field is
                // chosen by userTypes.
                holder.text(R.id.tv_name, "姓名:" + model.getName());
                if (userTypes == 1) {
                    holder.text(R.id.tv_commisson, "¥" + model.getFirstPay());
                } else if (userTypes == 2) {
                    holder.text(R.id.tv_commisson, "¥" + model.getSecondPay());
                }
                holder.text(R.id.tv_car_model, "车型：" + model.getBuyVehicleModel());
                holder.text(R.id.tv_statue, model.getCloseAccountStatus());
                // 处理中 is drawn in the primary dark color, every other status in black.
                if ("处理中".equals(model.getCloseAccountStatus())) {
                    holder.textColor(R.id.tv_statue, getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    holder.textColor(R.id.tv_statue, getResources().getColor(R.color.black));
                }
                holder.text(R.id.tv_date, "日期：" + model.getDealtime());
                final ImageView imageView = (ImageView) holder.findViewById(R.id.img);
                // A new listener is set on each bind so that it captures this row's model. Taps on
                // 驳回 rows leave the flag unchanged but still rerun the total and the select-all
                // check.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!"驳回".equals(model.getCloseAccountStatus())) {
                            if (model.isSelected()) {
                                model.setSelected(false);
                            } else {
                                model.setSelected(true);
                            }
                            notifyDataSetChanged();
                        }
                        calculatedCommission();
                        judgeIsAllSelectedOrCancelAll();
                    }
                });

                // The selected icon needs both the flag and a status other than 驳回, so a 驳回 row
                // never looks selected even when its flag is set.
                if (model.isSelected() && !"驳回".equals(model.getCloseAccountStatus())) {
                    imageView.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
                } else {
                    imageView.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
                }

            }
        };
        cashRv.setAdapter(mQuickAdapter);
        // This overrides the enable above. Only showSucces turns load more back on, for a
        // result of exactly 20 records.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * 判断是全选状态还是取消全选状态
     */
    private void judgeIsAllSelectedOrCancelAll() {

        // The select-all flag becomes true only when every 未提现 row is selected, and rows of other
        // statuses are ignored. With no 未提现 rows at all, including an empty list, nothing clears
        // allChoose and the flag ends true.
        List<CommissionListBean.RecordsLoginBean> mdata = mQuickAdapter.getList();
        int size = mdata.size();
        boolean allChoose = true;
        for (int i = 0; i < size; i++) {
            CommissionListBean.RecordsLoginBean recordsLoginBean = mdata.get(i);
            if ("未提现".equals(recordsLoginBean.getCloseAccountStatus())) {
                if (!recordsLoginBean.isSelected()) {
                    allChoose = false;
                }
            }
        }
        allselected = allChoose;
        initAllSelected();
    }

    private void calculatedCommission() {
        // Sums the personal payment of each selected 未提现 row. Each Double goes through its string
        // form into BigDecimal, so 0.1 and 0.2 add to exactly 0.3 instead of the double sum
        // 0.30000000000000004. With nothing selected, the text reads 0元.
        BigDecimal totalMoneyDecimal = new BigDecimal("0");
        List<CommissionListBean.RecordsLoginBean> mdata = mQuickAdapter.getList();
        int size = mdata.size();
        for (int i = 0; i < size; i++) {
            CommissionListBean.RecordsLoginBean recordsLoginBean = mdata.get(i);
            if (recordsLoginBean.isSelected() && "未提现".equals(recordsLoginBean.getCloseAccountStatus())) {
                /*
                 * 拿到佣金计算总数*/
                Double rebatePrice = recordsLoginBean.getPersonalPayment();
                BigDecimal currentMoneyDecimal = new BigDecimal(rebatePrice + "");
                totalMoneyDecimal = totalMoneyDecimal.add(currentMoneyDecimal);
            }
        }
        tv_total_moeny.setText(totalMoneyDecimal.toString() + "元");
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void showCommissionOrderApplySuccesss() {
        showToast("提交成功");
        getPresenter().getCommissionList(true, 1, 20, mPoxyInfo.getType(), closeAccountStatus, SharePreferenceUtil.getAgentId());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Both refresh and load more are ended because the failed request could have been either
        // one.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Exception e) {
        // Same as showError, but no message is shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }


    @Override
    public void showSucces(boolean isRefesh, CommissionListBean data) {
        List<CommissionListBean.RecordsLoginBean> records = data.getRecords();
        // A null or empty refresh clears the current rows; an empty load more keeps them. The
        // running refresh or load more is ended, and the empty view shows only when no rows remain.
        if (records != null && !records.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            if (isRefesh) {
                refreshLayout.finishRefresh();
                mQuickAdapter.getList().clear();
                mQuickAdapter.refresh(records);
                refreshLayout.setEnableRefresh(true);
                // A full page of 20 means more rows may follow, so load more is turned on; a
                // shorter page turns it off.
                refreshLayout.setEnableLoadMore(records.size() == 20);
            } else {
                refreshLayout.finishLoadMore();
                mQuickAdapter.loadMore(records);
                if (records.size() == 20)
                    refreshLayout.setEnableLoadMore(true);
                else refreshLayout.setEnableLoadMore(false);
            }

            // Recomputes the total and the select-all icon for the new set of rows.
            calculatedCommission();
            judgeIsAllSelectedOrCancelAll();

        } else {
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
            if (isRefesh) {
                mQuickAdapter.getList().clear();
                mQuickAdapter.notifyDataSetChanged();
                calculatedCommission();
                judgeIsAllSelectedOrCancelAll();
            } else {
                refreshLayout.finishLoadMore();
            }
            if (mQuickAdapter.getList().isEmpty())
                emptyView.setVisibility(View.VISIBLE);

        }
    }
}
