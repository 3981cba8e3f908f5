/*
 * Shows the customer list for the channel stored in shared preferences, with pull-to-refresh and
 * paging, and a second list for keyword search. The two lists live in separate refresh layouts. A
 * search hides the main list. Emptying the search box shows it again. The presenter is called with
 * channelId and, for searches, searchStr. It answers through showList, showListMore,
 * showListSearch, showListMoreSearch, showNoData and showError. onCreate must read channelId and
 * build both adapters before the first getList request.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.customers.CustomerDetailActivity;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.MyCustomersListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MyCustomerListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MyCustomerListPresenter;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public class MyCustomersActivity extends MvpActivity<MyCustomersListContracts.View, MyCustomersListContracts.Presenter> implements MyCustomersListContracts.View {
    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_search_name)
    EditText tvSearchName;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.tv_total_count)
    TextView tvTotalCount;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.refresh_layout_search)
    SmartRefreshLayout refreshLayoutSearch;
    View emptyView;
    View emptyViewSearch;
    /**
     * Empty until onCreate fills it from the stored person info. Every presenter request sends it.
     */
    private String channelId = "";
    /**
     * Search results in page order. The search item-click handler indexes into this list, so it
     * must match the rows shown.
     */
    List<MyCustomerListBean> mDatasSearch = new ArrayList<>();
    List<MyCustomerListBean> mDatas = new ArrayList<>();
    BaseRecyclerAdapter<MyCustomerListBean> baseRecyclerAdapterSearch;
    BaseRecyclerAdapter<MyCustomerListBean> baseRecyclerAdapter;
    /**
     * Picks the branch in onNoData. True treats the no-data reply as an empty next page, false as
     * an empty first page. It starts false.
     */
    boolean isLoadMore = false;
    /**
     * The trimmed keyword from the last doSearch. Refresh and load-more on the search list reuse
     * it, so typing without searching again does not change their queries.
     */
    String searchStr = "";
    @Bind(R.id.comm_header_position)
    View position_view;

    @Override
    protected MyCustomersListContracts.Presenter createPresenter() {
        return new MyCustomerListPresenter();
    }

    /**
     * The server total from the last showList. onTextChanged writes it back to the count label
     * when the search box becomes empty.
     */
    int sourceTotalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_customers);
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.emptyView);
        emptyViewSearch = findViewById(R.id.emptyView_search);
        // The next line dereferences this result, so onCreate needs an object saved under this key
        // beforehand.
        PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(this, "poxyPersonInfo", PoxyPersonInfo.class);
        channelId = poxyPersonInfo.getChannelId() + "";
        // Runs before getList so the adapters and refresh layouts exist when the list callbacks
        // use them.
        initView();
        getPresenter().getList(channelId);
    }


    private void initView() {
        commHeader.setTitle("我的好友", getResources().getColor(R.color.white));
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
        // Gives the status-bar spacer the header's colour before initStatusBar receives it.
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        initStatusBar(position_view);
        initRv();
        initRvSearch();
        initSearchEdit();
    }

    private void initSearchEdit() {
        tvSearchName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Every edit, including each typed character, empties the search results. When the
            // text length drops to zero, the main list comes back and the label returns to
            // sourceTotalCount. For example, deleting "ab" one character at a time clears the
            // results twice and restores the main list on the second deletion.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() <= 0) {
                    refreshLayoutSearch.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    tvTotalCount.setText(getString(R.string.total_count, sourceTotalCount));
                }
                if (mDatasSearch != null) {
                    mDatasSearch.clear();
                }

                if (baseRecyclerAdapterSearch != null) {
                    baseRecyclerAdapterSearch.getList().clear();
                    baseRecyclerAdapterSearch.notifyListDataSetChanged();
                }
            }
        });
        //点击软键盘上的搜索触发的监听事件
        tvSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The IME search action comes with a null event, so the event is checked for null
                // before reading its key code. Returning true consumes the action. Other actions
                // return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the search list in the same way as initRv. Refresh and load-more here call the search
     * presenter methods with searchStr and channelId.
     */
    private void initRvSearch() {
        rvSearch.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        refreshLayoutSearch.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayoutSearch.setRefreshFooter(new ClassicsFooter(this));
        refreshLayoutSearch.setPrimaryColors(Color.WHITE);
        refreshLayoutSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getListSearch(searchStr, channelId);
            }
        });
        refreshLayoutSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getListSearchMore(searchStr, channelId);
            }
        });

        refreshLayoutSearch.setEnableLoadMore(true);
        refreshLayoutSearch.setEnableRefresh(true);
        // The arrow on each row opens CustomerDetailActivity with the row's id under "clienid" and
        // the whole bean under "data".
        baseRecyclerAdapterSearch = new BaseRecyclerAdapter<MyCustomerListBean>(mDatas, R.layout.item_my_poxy) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MyCustomerListBean model, int position) {
                holder.text(R.id.name, "代理人姓名：" + model.getName());
                // Null or empty values show as "" instead of the text "null".
                holder.text(R.id.tv_phone, model.getPhoneNum() != null && model.getPhoneNum().length() > 0 ? model.getPhoneNum() : "");
                holder.text(R.id.tv_idcard, model.getIdCard() != null && model.getIdCard().length() > 0 ? model.getIdCard() : "");
                holder.text(R.id.et_adress, model.getAddress() != null && model.getAddress().length() > 0 ? model.getAddress() : "");
                holder.textColor(R.id.et_adress, getResources().getColor(R.color.font_color_88888));
                holder.findViewById(R.id.img_go_to_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyCustomersActivity.this, CustomerDetailActivity.class).putExtra("clienid", model.getId()).putExtra("data", model));
                    }
                });
            }
        };
        baseRecyclerAdapterSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDatasSearch, which showListSearch and showListMoreSearch
                // keep filled.
                MyCustomerListBean mDatas = mDatasSearch.get(position);
                startActivity(new Intent(MyCustomersActivity.this, CustomerDetailActivity.class).putExtra("clienid", mDatas.getId()).putExtra("data", mDatas));

            }
        });
        rvSearch.setAdapter(baseRecyclerAdapterSearch);
        // Overrides the enable made earlier in this method. Load-more starts off, and in this
        // class only showListMoreSearch turns it on for the search list.
        refreshLayoutSearch.setEnableLoadMore(false);
    }

    /**
     * Builds the main list. Pull-to-refresh asks for the first page again, and load-more asks for
     * the next page, both with channelId.
     */
    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getList(channelId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getListMore(channelId);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        baseRecyclerAdapter = new BaseRecyclerAdapter<MyCustomerListBean>(mDatas, R.layout.item_my_friend) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MyCustomerListBean model, int position) {

                holder.text(R.id.name, "姓名：" + model.getName());
                holder.text(R.id.tv_phone, model.getPhoneNum() != null && model.getPhoneNum().length() > 0 ? model.getPhoneNum() : "");
                holder.text(R.id.tv_idcard, model.getIdCard() != null && model.getIdCard().length() > 0 ? model.getIdCard() : "");
                holder.text(R.id.et_adress, model.getAddress() != null && model.getAddress().length() > 0 ? model.getAddress() : "");
                holder.findViewById(R.id.img_go_to_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyCustomersActivity.this, CustomerDetailActivity.class).putExtra("clienid", model.getId()).putExtra("data", model));
                    }
                });
            }
        };
        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Qualified with MyCustomersActivity.this because the local variable shadows the
                // field of the same name.
                MyCustomerListBean mDatas = MyCustomersActivity.this.mDatas.get(position);
                startActivity(new Intent(MyCustomersActivity.this, CustomerDetailActivity.class).putExtra("clienid", mDatas.getId()).putExtra("data", mDatas));

            }
        });
        orderRv.setAdapter(baseRecyclerAdapter);
        // Same override as for the search list. Only showListMore turns load-more back on for this
        // list.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Messages containing the no-data marker text get no toast, so an ordinary empty result shows
     * only the empty view.
     */
    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    /**
     * Handles an empty reply for the main list only. The search list is left as it is.
     */
    private void onNoData() {
        if (isLoadMore) {

            // Clears the adapter's own list, hands it mDatas again, and marks the footer as having
            // no more data.
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // An empty first page shows the empty view, stops the refresh spinner, turns load-more
            // off and clears the rows.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Replaces the search results with the first page. A true isHasAllMsg ends the load normally
     * so more pages can follow. A false value marks the footer as having no more data.
     */
    @Override
    public void showListSearch(List<MyCustomerListBean> datas, int total, int pagesize, boolean isHasAllMsg) {
        dismissLoading();
        refreshLayoutSearch.finishRefresh();
        emptyViewSearch.setVisibility(View.GONE);
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();
        }
        if (datas != null && datas.size() > 0) {
            // Puts the search total in the count label in place of the main list's total.
            // onTextChanged restores the main total later.
            tvTotalCount.setText(getString(R.string.total_count, total));
            emptyViewSearch.setVisibility(View.GONE);
            mDatasSearch.clear();
            mDatasSearch.addAll(datas);
            baseRecyclerAdapterSearch.refresh(mDatasSearch);
            if (isHasAllMsg) {
                refreshLayoutSearch.finishLoadMore();
            } else {
                refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            }
        } else {
            // No matches shows the search empty view and turns search load-more off.
            emptyViewSearch.setVisibility(View.VISIBLE);
            refreshLayoutSearch.setEnableLoadMore(false);
        }
    }

    /**
     * Clears the no-more flag and turns load-more on first, so the footer accepts this page. The
     * new page is appended to mDatasSearch. For example, 10 held plus 10 received gives 20. The
     * adapter's own list is then cleared, and all of mDatasSearch is passed to loadMore.
     */
    @Override
    public void showListMoreSearch(List<MyCustomerListBean> datas, int total, int pagesize, boolean isHasAllMsg) {
        dismissLoading();
        refreshLayoutSearch.setNoMoreData(false);
        refreshLayoutSearch.setEnableLoadMore(true);
        emptyViewSearch.setVisibility(View.GONE);
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();
        }
        if (datas != null && datas.size() > 0) {
            mDatasSearch.addAll(datas);
            baseRecyclerAdapterSearch.loadMore(mDatasSearch);
            if (isHasAllMsg) {
                refreshLayoutSearch.finishLoadMore();
            } else {
                refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty page ends paging for the search list.
            refreshLayoutSearch.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showList(List<MyCustomerListBean> datas, int total, int pagesize, boolean isHasAllMsg) {
        dismissLoading();
        // This line shows the page size first. The line after finishRefresh overwrites it with the
        // server total.
        tvTotalCount.setText(getString(R.string.total_count, datas.size()));
        refreshLayout.finishRefresh();
        // Saved so the count label can be restored after a search is cleared.
        sourceTotalCount = total;
        tvTotalCount.setText(getString(R.string.total_count, total));
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        // Same page handling as showListSearch, but for mDatas and the main refresh layout.
        if (datas != null && datas.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(datas);
            baseRecyclerAdapter.refresh(mDatas);
            if (isHasAllMsg) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Same steps as showListMoreSearch, applied to mDatas and the main list. The loaded pages
     * build up in mDatas.
     */
    @Override
    public void showListMore(List<MyCustomerListBean> datas, int total, int pagesize, boolean isHasAllMsg) {
        dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            baseRecyclerAdapter.loadMore(mDatas);
            if (isHasAllMsg) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Always shows the message and stops the main refresh spinner. A message containing the
     * no-data marker is also passed to onNoData, so the empty view appears. The search layout's
     * spinner is not finished here.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        refreshLayout.finishRefresh();
        if (msg.contains("无数据")) {
            onNoData();
        }
    }

    /**
     * Called by the presenter before a request. Every show, showNoData, showError and onError
     * callback dismisses this loading indicator.
     */
    @Override
    public void onBefore() {
        showLoading();
    }

    /**
     * Only dismisses loading and shows the exception message. Neither refresh layout is finished
     * here.
     */
    @Override
    public void onError(Exception e) {
        dismissLoading();
        showToast(e.getMessage());
    }

    /**
     * Wired to the search icon through the binder's debounced listener. It takes the same path as
     * the keyboard's search action.
     */
    @OnClick(R.id.img_search)
    public void onViewClicked() {
        doSearch();
    }

    /**
     * A blank or whitespace-only box shows a toast and leaves the main list in view. Otherwise the
     * lists swap and the first search page is requested. For example, "  Li " becomes searchStr
     * "Li".
     */
    private void doSearch() {
        if (tvSearchName.getText().toString().trim().length() <= 0) {
            showToast("请输入搜索关键字");
            return;

        }
        refreshLayout.setVisibility(View.GONE);
        refreshLayoutSearch.setVisibility(View.VISIBLE);
        searchStr = tvSearchName.getText().toString().trim();
        getPresenter().getListSearch(searchStr, channelId);

    }
}
