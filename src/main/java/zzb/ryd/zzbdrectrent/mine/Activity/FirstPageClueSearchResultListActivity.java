/*
 * Searches clue records by keyword and shows the results as a paged list. A keyword, sent from the
 * keyboard's search action or the search icon, is written into the one shared request, and then a
 * refresh is started. The refresh callback resets the page to 1 and asks the presenter for data.
 * Load more asks for the next page. The presenter answers through showClueList, which replaces or
 * appends rows and turns load more on or off, or through onError(String), which rolls the page
 * back. Each row can copy or dial its phone number, show a rejection reason, open the clue
 * details, or open the follow-up screen; a successful return from that screen refreshes the list.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageCuleListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CRMDistributePersonListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageClueListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

/**
 * 线索搜索
 */

public class FirstPageClueSearchResultListActivity extends MvpActivity<FirstPageCuleListContracts.View, FirstPageCuleListContracts.Presenter> implements FirstPageCuleListContracts.View {

    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @Bind(R.id.rv_clue)
    RecyclerView rv_clue;
    @Bind(R.id.edit_search)
    EditText edit_search;

    /**
     * showClueList adds later pages straight into this adapter's data list.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * One request object is reused for every fetch; the keyword and page number are overwritten in
     * place before each call.
     */
    private CRMKeyuanListRequest mRequest;

    /**
     * Starts at 0, but every fetch sets it first: refresh sets 1, and load more adds 1.
     */
    private int currentPage;

    private static final int CODE_ADD_FOLLOWUP = 1;

    @Override
    protected FirstPageCuleListContracts.Presenter createPresenter() {
        return new FirstPageClueListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_clue_search_result_list);
        ButterKnife.bind(this);

        // Inflated with no parent, so it is attached only when the adapter shows it as the empty
        // view.
        View view_list_empty = LayoutInflater.from(baseContext).inflate(R.layout.loading_empty, null);

        // The request must exist before initRv installs the refresh callbacks that read it.
        initRequest();

        initListener();
        initRv(view_list_empty);

    }

    private void initListener() {

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for IME actions, so the null check lets the IME search action
                // and a hardware search key both pass.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    String resut = edit_search.getText().toString().trim();
                    if (TextUtil.isEmpty(resut)) {
                        showToast("请输入搜索内容");
                    } else {
                        // autoRefresh runs onRefresh, which resets the page to 1, so a new keyword
                        // always starts from the first page. A blank entry shows a toast and keeps
                        // the old keyword and list.
                        mRequest.setBaseParam(resut);
                        smart_refresh.autoRefresh();
                    }
                    //隐藏键盘
                    CommonUtil.hideKeyBoard(FirstPageClueSearchResultListActivity.this);
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void initRequest() {
        mRequest = new CRMKeyuanListRequest();
        // The page size of 10 must match the threshold in showClueList that decides whether more
        // pages exist.
        mRequest.setFxUserId(SharePreferenceUtil.getAgentId());
        mRequest.setPageSize(10);
        mRequest.setCurrent(currentPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the follow-up screen reloads the list; cancelling leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_ADD_FOLLOWUP) {
                smart_refresh.autoRefresh();
            }
        }
    }

    private void initRv(View emptyView) {

        rv_clue.setLayoutManager(new LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));

        //下拉刷新
        ZZBViewUtil.initSmartRefeshLayout(smart_refresh, baseContext);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent; onError(String) lowers it again
                // so that the next load more asks for the same page.
                currentPage++;
                mRequest.setCurrent(currentPage);
                getPresenter().getCRMClueList(mRequest);
                // The spinner stops as soon as the request is sent, not when its results arrive.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mRequest.setCurrent(currentPage);
                getPresenter().getCRMClueList(mRequest);
                refreshLayout.finishRefresh();
            }
        });

        final List<KeyuanListBean> data = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<KeyuanListBean, BaseViewHolder>(R.layout.firstpage_everyday_task_clue_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, final KeyuanListBean item) {

                loadItme(helper, item, this);


                //添加跟进记录按钮
                final Button btn_followup = helper.getView(R.id.btn_followup);

                // && binds tighter than ||, so this reads (class is non-empty and contains O or F)
                // or the status is "未分配". For example, class "H" with status "未分配" disables the
                // button.
                if (!TextUtil.isEmpty(item.getClazz()) && (item.getClazz().contains("O") || item.getClazz().contains("F")) || "未分配".equals(item.getDistributeStatus())) {//该线索最终状态不让填写跟进记录
                    // Both branches set the background and the enabled state, because recycled
                    // rows keep whatever the previous item set.
                    btn_followup.setBackground(getResources().getDrawable(R.drawable.bg_gradient_gray_login));
                    btn_followup.setEnabled(false);
                } else {
                    btn_followup.setBackground(getResources().getDrawable(R.drawable.selector_btn_login));
                    btn_followup.setEnabled(true);
                }
                btn_followup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A verify status of "1" or "2" only shows a toast; any other status opens
                        // the follow-up screen for a result.
                        if ("1".equals(item.getVerifyStatus()) || "2".equals(item.getVerifyStatus())) {
                            showToast("该线索审核中");
                        } else {
                            String id = item.getId();
                            Intent m = new Intent(baseContext, FirstPageAddFollowUpActivity.class);
                            m.putExtra("cid", id);
                            m.putExtra("source", item.getSource());
                            startActivityForResult(m, CODE_ADD_FOLLOWUP);
                        }
                    }
                });
            }
        };
        // The empty view is shown whenever the adapter's data list is empty, including before the
        // first search.
        mAdapter.setEmptyView(emptyView);

        rv_clue.setAdapter(mAdapter);


        //线索点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is read from the adapter's current list when it is clicked, so rows
                // appended later map correctly.
                final List<KeyuanListBean> datas = adapter.getData();
                String id = datas.get(position).getId();
                Intent m = new Intent(baseContext, FirstPageClueDetailsActivity.class);

                // The string id is passed as an Integer under "id", and type 1 is passed with it.
                m.putExtra("id", Integer.valueOf(id));
                m.putExtra("type", 1);

                startActivity(m);
            }
        });
    }

    /**
     * Runs from convert each time a row is bound. Every view whose state is set here is set in
     * both branches, so recycled rows do not show stale state.
     */
    private void loadItme(BaseViewHolder helper, final KeyuanListBean item, BaseQuickAdapter adapter) {
        ZZBViewUtil.setNotNullText(helper, R.id.tv_name, "", item.getName());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_telphone, "", item.getTelephone());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_car_model, "意向车型：", item.getInterestedModel());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_followup_person, "跟进人：", item.getChargeMan());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_time, "", item.getAppointmentTime());

        LinearLayout ll_phone = helper.getView(R.id.ll_phone);
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu order gives the indexes checked below: 0 copies the number and 1 dials it.
                List<String> data = new ArrayList<>();
                data.add("复制号码");
                data.add("拨打电话");
                ZZBDialogUtil.showBottomDialog(FirstPageClueSearchResultListActivity.this, data, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            //复制号码
                            CommonUtil.copyToClipboard(baseContext, item.getTelephone());
                            showToast(getString(R.string.str_has_copy));
                        } else if (index == 1) {
                            //拨打电话
                            doCallPhone(item.getTelephone());
                        }
                    }
                });
            }
        });
        ImageView img_sex = helper.getView(R.id.img_sex);

        // A row with no appointment time hides the time view.
        if (TextUtil.isEmpty(item.getAppointmentTime())) {
            helper.setVisible(R.id.tv_time, false);
        } else {
            helper.setVisible(R.id.tv_time, true);
        }

        // Overdue rows show the time in the primary dark color, and the rest in black.
        if (item.isOverTime()) {
            helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.colorPrimaryDark));
        } else {
            helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.black));
        }


        if (!TextUtil.isEmpty(item.getClazz())) {
            // Shows at most the first two characters of the class: "A级客户" gives "A级". Math.min
            // keeps a one-character class such as "H" from going out of bounds.
            helper.setText(R.id.tv_level, item.getClazz().substring(0, Math.min(2, item.getClazz().length())));
        } else {
            helper.setText(R.id.tv_level, "");
        }
        // Any value other than "男" or "女", null included, hides the sex icon.
        if ("男".equals(item.getSex())) {
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_man);
            img_sex.setVisibility(View.VISIBLE);
        } else if ("女".equals(item.getSex())) {
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_woman);
            img_sex.setVisibility(View.VISIBLE);
        } else {
            img_sex.setVisibility(View.GONE);
        }

        Button btn_reson = helper.getView(R.id.btn_rejection);
        btn_reson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZZBDialogUtil.showMsgDialog(FirstPageClueSearchResultListActivity.this, "驳回原因", item.getReson(), "确定");
            }
        });
        // The rejection button appears only when a reason exists, so its dialog never opens with
        // an empty reason.
        if (TextUtil.isEmpty(item.getReson())) {
            btn_reson.setVisibility(View.GONE);
        } else {
            btn_reson.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Asks for CALL_PHONE at runtime. When it is granted, ACTION_CALL dials the number at once
     * rather than opening the dialer; when it is denied, a toast is shown.
     */
    private void doCallPhone(final String phone) {
        AndPermission.with(baseContext)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // Checks the permission again before startActivity; if it is not granted, the
                    // call is silently skipped.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                })
                .onDenied(permissions -> {
                    ToastUtil.showShort(getString(R.string.str_permission_delined));
                })
                .start();
    }

    /**
     * Network changes do not refetch the list.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made in onLoadMore. Page 1 is never lowered, so a failed refresh
        // stays on page 1.
        if (currentPage > 1) currentPage--;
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

    @Override
    public void showClueList(List<KeyuanListBean> data, int total) {
        // Page 1, from a refresh or a new search, replaces the whole list. Later pages are
        // appended, and a null later page adds nothing.
        if (this.currentPage == 1) {
            mAdapter.setNewData(data);
        } else if (data != null) {
            mAdapter.getData().addAll(data);
        }
        // A short page means there is no more data. For example, 7 rows turns load more off and 10
        // rows keeps it on; a null result also keeps it on.
        if (data != null && data.size() < 10) {
            smart_refresh.setEnableLoadMore(false);
        } else {
            smart_refresh.setEnableLoadMore(true);
        }
        // Needed because addAll on getData() does not notify the adapter itself.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The distribute and review callbacks of the shared contract have no effect on this screen.
     */
    @Override
    public void showDistributePersonList(List<CRMDistributePersonListBean> data) {

    }

    @Override
    public void showDistributeSuccessful(String result) {

    }


    @Override
    public void showExamineSuccessful(String result) {

    }

    /**
     * Bound to the back and search icons. The search case repeats the keyboard action's check,
     * request update and refresh.
     */
    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search://搜索
                String resut_search = edit_search.getText().toString().trim();
                if (TextUtil.isEmpty(resut_search)) {
                    showToast("请输入搜索内容");
                } else {
                    mRequest.setBaseParam(resut_search);
                    smart_refresh.autoRefresh();
                }
                //隐藏键盘
                CommonUtil.hideKeyBoard(FirstPageClueSearchResultListActivity.this);
                break;
        }
    }
}
