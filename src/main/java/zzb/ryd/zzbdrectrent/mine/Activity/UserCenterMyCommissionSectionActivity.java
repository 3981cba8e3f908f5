/*
 * Shows the agent's commission entries as sticky sections, lets the user select them, and opens a
 * cash-out screen with the selected totals. The presenter's getCommissionList runs on start, on
 * pull-to-refresh and after a successful cash-out result. Its success callback passes the sections
 * to QDListSectionAdapter. The adapter reports selection changes back through AllChooseListener
 * into the total, real-amount, tax and cuid fields, and the next button sends those fields as
 * extras. The isDeal flag makes the first list load after a successful cash-out clear every
 * selection.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Adapter.QDListSectionAdapter;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterMyCommissionCashSectionAndResultConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.SectionHeader;
import zzb.ryd.zzbdrectrent.mine.entity.SectionItem;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterMyCommissionCashSectionAndResultPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

public class UserCenterMyCommissionSectionActivity extends MvpActivity<UserCenterMyCommissionCashSectionAndResultConstraint.View, UserCenterMyCommissionCashSectionAndResultConstraint.Presenter>
        implements UserCenterMyCommissionCashSectionAndResultConstraint.View{

    protected QDListSectionAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    @Bind(R.id.section_layout)
    QMUIStickySectionLayout mSectionLayout;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.img_all_selected)
    ImageView img_all_selected;
    @Bind(R.id.tv_total_moeny)
    TextView tv_total_moeny;

    @Bind(R.id.emptyView)
    LinearLayout emptyView;

    /**
     * Mirrors the adapter's select-all state. The select-all row flips it, and each
     * AllChooseListener report overwrites it.
     */
    private boolean isAllSelecteds;

    /**
     * Hold the last aggregates reported by the adapter listener. They stay 0 until the first
     * report, so the next button stops at its minimum-amount check until then.
     */
    private double mTotalMoney=0,mRealTotalMeony=0,mTotalTax=0;
    private String mTotalCuid;

    /**
     * Request code for the cash result screen. onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    private static  final int CODE_CASH_RESULT=1;

    /**
     * Set by a successful cash-out result and consumed once by the next
     * showgetCommissionListSucces call.
     */
    private boolean isDeal;

    @Override
    protected UserCenterMyCommissionCashSectionAndResultConstraint.Presenter createPresenter() {
        return new UserCenterMyCommissionCashSectionAndResultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_my_commission_section);
        // Binding must follow setContentView so the ids resolve. The init calls below rely on the
        // bound fields, and the layout manager is installed before initData attaches the adapter.
        ButterKnife.bind(this);
        initListener();
        initRefreshLayout();
        initStickyLayout();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so the list is reloaded on
        // every return to this screen.
        getPresenter().getCommissionList(SharePreferenceUtil.getAgentId());
    }

    private void initListener() {

        findViewById(R.id.ll_all_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips even when the list is empty. The count check below only skips
                // pushing the state into the adapter.
                isAllSelecteds = !isAllSelecteds;

                if(isAllSelecteds){
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
                }else{
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
                }

                int count = mAdapter.getItemCount();
                if (count == 0) {
                    return;
                }
                mAdapter.setAllSelected(isAllSelecteds);
            }
        });

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code continues only when CommonUtil.isFastDoubleClick() returns true; on
                // false the click is dropped.
                if(!CommonUtil.isFastDoubleClick()){

                    return;
                }

                // A total of 0.5 shows the toast ("withdrawal amount must exceed 1 yuan") and
                // stops. A total of exactly 1.0 passes, because the test is strictly less than 1.
                if(mTotalMoney<1){

                    showToast("提现金额需大于1元");
                    return;
                }
                // Sends the four aggregates last reported by the adapter. The outcome comes back
                // through onActivityResult with CODE_CASH_RESULT.
                Intent intent=new Intent(baseContext,UserCenterMyCommissionCashResultActivity.class);
                intent.putExtra("totalMoney",mTotalMoney);
                intent.putExtra("realTotalMoney",mRealTotalMeony);
                intent.putExtra("totalTax",mTotalTax);
                intent.putExtra("totalCuid",mTotalCuid);
                startActivityForResult(intent,CODE_CASH_RESULT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both conditions are required, so a cancelled or other result leaves the list and the
        // selection untouched.
        if (resultCode == RESULT_OK && requestCode == CODE_CASH_RESULT) {
            //刷新界面
            getPresenter().getCommissionList(SharePreferenceUtil.getAgentId());
            //需要重新设置
            isDeal=true;
        }
    }

    private void initData(){

        // The adapter is created here, after initListener has run. The click handlers dereference
        // mAdapter only when clicked, by which time it exists.
        mAdapter = createAdapter();
        // 设置监听回调
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, SectionItem>() {
            @Override
            public void loadMore(QMUISection<SectionHeader, SectionItem> section, boolean loadMoreBefore) {
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return true;
            }
        });
        mSectionLayout.setAdapter(mAdapter, true);

        // This listener is the only place the totals and mTotalCuid are assigned, so the next
        // button sees exactly what the adapter last reported.
        mAdapter.addAllChooseListener(new QDListSectionAdapter.AllChooseListener() {
            @Override
            public void updateStatue(boolean isAllSelected,double totalMoney,double realMoney,double tax,String cuid) {
                if(isAllSelected){
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
                }else{
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
                }
                isAllSelecteds=isAllSelected;
                mTotalMoney=totalMoney;
                mRealTotalMeony=realMoney;
                mTotalTax=tax;
                mTotalCuid=cuid;

                // Plain string concatenation of a double: 12.5 shows as "12.5元" and 12 shows as
                // "12.0元".
                tv_total_moeny.setText(mTotalMoney+"元");
            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initRefreshLayout() {
        // Pull-to-refresh header without the last-refresh time. Load-more is disabled below, so
        // the footer never triggers.
        smart_refresh.setRefreshHeader(new ClassicsHeader(baseContext).setEnableLastTime(false));
        smart_refresh.setRefreshFooter(new ClassicsFooter(baseContext));
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the same list that onStart loads. The indicator is stopped in
                // showgetCommissionListSucces or showError.
                getPresenter().getCommissionList(SharePreferenceUtil.getAgentId());
            }
        });
        commHeader.setTitle("提现申请");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
               finish();
            }
        });
        // The status-bar placeholder under the header is passed to the base activity's
        // initStatusBar.
        initStatusBar(position_view);
    }

    protected void initStickyLayout() {

        mLayoutManager = createLayoutManager();
        mSectionLayout.setLayoutManager(mLayoutManager);
    }

    protected QDListSectionAdapter createAdapter() {
        return new QDListSectionAdapter(this);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Overrides default child params so rows without their own params take the full width and
        // wrap their height.
        return new LinearLayoutManager(baseContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
    }

    @Override
    public void showgetCommissionListSucces(ArrayList<QMUISection<SectionHeader, SectionItem>> list) {

        // Only a pull-started refresh has an indicator to stop; loads from onStart or
        // onActivityResult skip this.
        if(smart_refresh.isRefreshing()){

            smart_refresh.finishRefresh();
        }

        // An empty list is still handed to the adapter so stale sections are replaced before the
        // empty view shows.
        if(list.isEmpty()){

            mAdapter.setData(list);
            emptyView.setVisibility(View.VISIBLE);

        }else{

            emptyView.setVisibility(View.GONE);
            // The last section is taken before setData and then scrolled to, so the view lands on
            // the newest group. This relies on the list being non-empty, which the else branch
            // guarantees.
            QMUISection<SectionHeader, SectionItem> sectionHeaderSectionItemQMUISection = list.get(list.size() - 1);
            mAdapter.setData(list);
            mAdapter.scrollToSectionHeader(sectionHeaderSectionItemQMUISection, true);
        }

        // Runs only on the first load after a successful cash-out, turning off select-all so
        // earlier choices do not carry over.
        if(isDeal){

            isAllSelecteds=false;
            //需要重新设置
            mAdapter.setAllSelected(isAllSelecteds);
            isDeal=false;
        }


    }

    @Override
    public void showCommissionOrderApplySuccesss() {

    }

    @Override
    public void showError(String msg) {
        // A failure only stops the refresh indicator; the current list and empty-view state stay
        // as they were.
        if(smart_refresh.isRefreshing()){

            smart_refresh.finishRefresh();
        }
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }
}
