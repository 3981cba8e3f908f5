/*
 * Shows a sales agent's achievement screen: a pageable list of customer records, a keyword search
 * that swaps in a second pageable list, the current month's earnings, and a date-range picker. The
 * presenter fetches data, and results come back through the contract callbacks (showList,
 * showListMore, showListSearch, showListMoreSearch, showNoData, showError), which refill the
 * adapters and settle the SmartRefreshLayout states. The isLoadMore flag records whether the
 * latest main request was a refresh or a next page, and onNoData reads it to choose between the
 * empty view and a no-more-data footer. The agent ids and queryType come from a stored profile in
 * initView and are passed to every presenter request. An EventBus subscription ties header and
 * search-bar visibility to app-wide events, including the one this fragment posts in onResume.
 */
package zzb.ryd.zzbdrectrent.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.main.contract.AchevementListContracts;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.presenter.AchievementListPresenter;
import zzb.ryd.zzbdrectrent.mine.SublimePickerFragment;
import zzb.ryd.zzbdrectrent.mine.UserDetailActivity;
import zzb.ryd.zzbdrectrent.mine.entity.AchievementNumberOfTransactionsBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.BeautyDecoration;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public class AchievementFragment extends MvpFragment<AchevementListContracts.View, AchevementListContracts.Presenter> implements AchevementListContracts.View {

    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.tv_search_name)
    EditText tvSearchName;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.tv_choose_date)
    TextView tvChooseDate;
    @Bind(R.id.img_date)
    ImageView imgDate;
    @Bind(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.empty_image)
    ImageView emptyImage;
    @Bind(R.id.refresh_layout_search)
    SmartRefreshLayout refreshLayoutSearch;

    @Bind(R.id.layout_search)
    LinearLayout layout_search;
    @Bind(R.id.layout_header)
    RelativeLayout layout_header;

    /**
     * Adapter for the search-results list; its rows are read back through mDatasSearch on item
     * click.
     */
    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapterSearch;
    /**
     * Last submitted keyword. Pull-to-refresh and load-more on the search list reuse it rather
     * than the live text, so edits after a search have no effect until the next search.
     */
    String searchStr = "";

    private int TYPE;
    List<KeyuanListBean> mDatasSearch = new ArrayList<>();

    List<KeyuanListBean> mDatas = new ArrayList<>();
    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapter;
    View emptyView;
    View emptyViewSearch;
    /**
     * True while the last main-list request was a next-page load; onNoData uses it to decide how
     * to show an empty response.
     */
    boolean isLoadMore = false;
    /**
     * Only one of the two agent ids is set, by initView, depending on the stored profile's level;
     * the other stays null and is sent as null.
     */
    String primaryAgentId;
    String secondaryAgentId;
    String queryType;
    String name;
    String contactWay;
    PoxyPersonInfo poxyPersonInfo;

    /**
     * Set once onGetPoxy finds a province containing "河北"; after that, onMoonEvent no longer shows
     * the header again.
     */
    private boolean isShowHead;
    @Override
    protected AchevementListContracts.Presenter createPresenter() {
        return new AchievementListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_acheivement, container, false);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // is paired with the guarded unregister in onDestroyView and onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TYPE = getActivity().getIntent().getIntExtra("type", 1);

        emptyView = rootView.findViewById(R.id.emptyView);
        emptyViewSearch = rootView.findViewById(R.id.emptyView_search);
        initView();
        // This can be hidden again later by onGetPoxy when the profile arrives.
        layout_header.setVisibility(View.VISIBLE);
        //代理人用
        getPresenter().getUserPoxy();
        // The stored user type chooses the argument: a type containing "一级" sends 1, any other
        // type sends 2.
        getPresenter().getAgentTaishu(SharePreferenceUtil.getUserType(getActivity()).contains("一级") ? 1 : 2);

        // The first page loads here with the ids set by initView, so initView must run first.
        getPresenter().getList(primaryAgentId, secondaryAgentId);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The search bar is hidden on every return to this screen.
        layout_search.setVisibility(View.GONE);
        EventBusEntity entity = new EventBusEntity(888);
        // Because this fragment is registered and 888 is not 100, it receives this event in
        // onMoonEvent too, which re-shows the header unless isShowHead is set.
        EventBus.getDefault().post(entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntity entity) {
        // Every event type except 100 hides the search bar and restores the header. Type 100
        // leaves both as they are.
        if (entity.getType() != 100) {
            layout_search.setVisibility(View.GONE);
            if (!isShowHead) {
                layout_header.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroyView usually unregisters first, and unregistering twice would
        // not be a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {

        String title = "我的业绩";
        commHeader.setTitle(title,getResources().getColor(R.color.white));
        initStatusBar();
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));

        // Assumes a stored profile with a non-null type; otherwise the equals call throws during
        // view creation. A type equal to "一级" makes the agent primary with queryType "1"; anything
        // else makes it secondary with "2".
        poxyPersonInfo = SharePreferenceUtil.getObj(getActivity(), "poxyPersonInfo", PoxyPersonInfo.class);
        if (poxyPersonInfo.getType().equals("一级")){
            primaryAgentId = poxyPersonInfo.getId() + "";
            queryType = "1";
        }else {
            secondaryAgentId =poxyPersonInfo.getId() + "";
            queryType = "2";
        }
        // Both adapters are built before initSearchEdit attaches the watcher that clears the
        // search adapter.
        initRv();
        initRvSearch();

        initSearchEdit();
    }

    private void initStatusBar() {
        // Sizes the placeholder view to the status-bar height kept on MyApplication, so the header
        // starts below the system bar.
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);

        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void initSearchEdit() {
        tvSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box fully switches back from search results to the main list.
                if (s.length() <= 0) {
                    refreshLayoutSearch.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                // Any edit drops the shown search results, so results never stand beside a keyword
                // that no longer produced them.
                if (mDatasSearch != null) {
                    mDatasSearch.clear();
                }

                if (baseRecyclerAdapterSearch != null) {
                    baseRecyclerAdapterSearch.getList().clear();
                    baseRecyclerAdapterSearch.notifyListDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        tvSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the soft keyboard's search action and a hardware search key;
                // returning true consumes the event so the keyboard does not act on it again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    doSearch();

                    return true;
                }
                return false;
            }
        });
    }

    private void initRvSearch() {
        rvSearch.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        refreshLayoutSearch.setRefreshHeader(header);
        refreshLayoutSearch.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Opaque white ARGB for the refresh header and footer.
        refreshLayoutSearch.setPrimaryColors(0xffffffff);

        refreshLayoutSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType);
            }
        });
        refreshLayoutSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getListSearchMore(searchStr, primaryAgentId, secondaryAgentId, queryType);
            }
        });
        // Load-more is switched on here and switched off again at the end of this method, so it
        // stays off until showListSearch enables it after the first result.
        refreshLayoutSearch.setEnableLoadMore(true);
        refreshLayoutSearch.setEnableRefresh(true);
        baseRecyclerAdapterSearch = new BaseRecyclerAdapter<KeyuanListBean>(mDatas, R.layout.item_poxy_keyuan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, KeyuanListBean orderListEntity, int position) {
                holder.text(R.id.title, orderListEntity.getName());
                holder.text(R.id.tv_phone, "电话: " + orderListEntity.getContactWay());
                holder.text(R.id.tv_car_type, "实际车型: " + orderListEntity.getInterestedModel());
                holder.text(R.id.status, "成交价格");
                holder.visible(R.id.status, false);
            }

        };
        baseRecyclerAdapterSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are looked up in mDatasSearch by adapter position, so that list must stay
                // in step with what the adapter shows.
                KeyuanListBean bean = mDatasSearch.get(position);
                startActivity(new Intent(getActivity(), UserDetailActivity.class)
                        .putExtra("title", "业绩详情")
                        .putExtra("id", Integer.parseInt(bean.getId()))
                        .putExtra("type", 9));
            }
        });
        rvSearch.setAdapter(baseRecyclerAdapterSearch);
        refreshLayoutSearch.setEnableLoadMore(false);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        orderRv.addItemDecoration(new BeautyDecoration(getActivity(), WrapContentLinearLayoutManager.VERTICAL, R.drawable.shape_divider,0));
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(0xffffffff);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the flag before the request lets onNoData treat an empty result as an
                // empty list rather than an exhausted page.
                isLoadMore = false;
                getPresenter().getList(primaryAgentId, secondaryAgentId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                getPresenter().getListMore(primaryAgentId, secondaryAgentId);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        baseRecyclerAdapter = new BaseRecyclerAdapter<KeyuanListBean>(mDatas, R.layout.item_poxy_keyuan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, KeyuanListBean orderListEntity, int position) {
                holder.text(R.id.title, "客户姓名: " + orderListEntity.getName());
                holder.text(R.id.tv_phone, orderListEntity.getContactWay());
                holder.text(R.id.tv_car_type, orderListEntity.getInterestedModel());
                holder.text(R.id.et_adress, orderListEntity.getActualUsePlace());
                holder.text(R.id.status, "成交价格");
                holder.visible(R.id.status, false);
            }
        };
        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyuanListBean entity = mDatas.get(position);
                startActivity(new Intent(getActivity(), UserDetailActivity.class)
                        .putExtra("title", "业绩详情")
                        .putExtra("id", Integer.parseInt(entity.getId()))
                        .putExtra("type", 9));
            }
        });
        orderRv.setAdapter(baseRecyclerAdapter);
        // Starts with load-more off; showList turns it on once the first page arrives.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from a launched screen reloads the first page with a loading dialog;
        // other codes are ignored.
        if (resultCode==666){
            CommonUtil.showLoading(getActivity());
            isLoadMore = false;
            getPresenter().getList(primaryAgentId, secondaryAgentId);
        }
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        CommonUtil.dismissLoading();
        // Messages containing "无数据" are expected empty results and get no toast; any other message
        // is shown before the empty handling.
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    private void onNoData() {
        // On a next-page request, the rows already in mDatas are handed back to the adapter and
        // the footer switches to no more data. On a refresh, the empty view appears, the refresh
        // ends and load-more is disabled.
        if (isLoadMore) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyDataSetInvalidated();//设置数据集改变
        }
    }


    @Override
    public void showListSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayoutSearch.finishRefresh();
        // Clearing the no-more-data mark and enabling load-more first lets a new search page again
        // even if the previous search ran out.
        refreshLayoutSearch.setNoMoreData(false);
        refreshLayoutSearch.setEnableLoadMore(true);

        emptyViewSearch.setVisibility(View.GONE);
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();
        }
        // Only null counts as no results here. A non-null empty list takes the else branch, keeps
        // the empty view hidden and, with hasMore false, ends in a no-more-data footer.
        if (data == null) {
            emptyViewSearch.setVisibility(View.VISIBLE);
            refreshLayoutSearch.setEnableLoadMore(false);
        } else {
            emptyViewSearch.setVisibility(View.GONE);
            // The first page replaces mDatasSearch, not appends to it, so a new keyword never
            // mixes with the old one's rows.
            mDatasSearch.clear();
            mDatasSearch.addAll(data);
            baseRecyclerAdapterSearch.refresh(mDatasSearch);
            // hasMore from the presenter decides whether the footer stays loadable or shows no
            // more data.
            if (hasMore) {
                refreshLayoutSearch.finishLoadMore();
            } else {
                refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showListMoreSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayoutSearch.setNoMoreData(false);
        refreshLayoutSearch.setEnableLoadMore(true);

        emptyViewSearch.setVisibility(View.GONE);
        // The adapter's list is emptied first, so loadMore below is given the whole accumulated
        // mDatasSearch and not just the new page.
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();
        }
        // An empty or null page restores the rows already held and marks the end of the data, and
        // returns early.
        if (data == null || data.size() <= 0) {
            baseRecyclerAdapterSearch.loadMore(mDatasSearch);
            refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            return;
        } else {
            // Example: with 10 rows held and a page of 10, mDatasSearch grows to 20 before it is
            // passed to the adapter.
            mDatasSearch.addAll(data);
            baseRecyclerAdapterSearch.loadMore(mDatasSearch);
            if (hasMore) {
                refreshLayoutSearch.finishLoadMore();
            } else {
                refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void showList(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);

        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        // The empty view appears only when the presenter passes null; it stays hidden for an empty
        // list.
        if (mDatas == null || data == null) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            // A refresh replaces mDatas with the first page, which is also the list item clicks
            // read from.
            mDatas.clear();
            mDatas.addAll(data);
            baseRecyclerAdapter.refresh(mDatas);
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


    }

    @Override
    public void showListMore(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);

        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            // As in the search version, the adapter list is emptied so loadMore is given all of
            // mDatas after the new page is appended.
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        // An empty page keeps the rows already loaded, marks the end of the data and returns.
        if (data == null || data.size() <= 0) {
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else {
            mDatas.addAll(data);
            baseRecyclerAdapter.loadMore(mDatas);
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showType(List<UserTypeBean> data) {

    }

    @Override
    public void showError(String msg) {
        CommonUtil.dismissLoading();
        // The refresh spinner always stops. Only "无数据" errors reach onNoData; other messages get
        // no toast here.
        refreshLayout.finishRefresh();
        if (msg.contains("无数据")) {
            onNoData();
        }
    }


    @Override
    public void onGetPoxy(PoxyPersonInfo poxyPersonInfo) {
        this.poxyPersonInfo = poxyPersonInfo;
        // name and contactWay are only stored here.
        this.name = poxyPersonInfo.getName();
        this.contactWay = poxyPersonInfo.getPhoneNum();
        // Remuneration strings "0.0" and "0" both show as "0元"; any other value is shown with "元"
        // appended, so "1500.5" becomes "1500.5元". showCurrentCount writes the same view, so
        // whichever callback arrives last sets the text.
        tvCurrentMoney.setText(poxyPersonInfo.getMonth_remuneration().equals("0.0") || poxyPersonInfo.getMonth_remuneration().equals("0") ? "0元" : poxyPersonInfo.getMonth_remuneration() + "元");
        if (poxyPersonInfo!=null){
            // A channel province containing "河北" hides the header for good; isShowHead keeps later
            // EventBus events from bringing it back.
            if (poxyPersonInfo.getChannel().getProvince().contains("河北")){
                isShowHead = true;
                layout_header.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCurrentCount(Double count) {
        tvCurrentMoney.setText(count + "元");
    }

    @Override
    public void showHistoryCount(Double count) {

    }

    @Override
    public void showAgentTaishuCount(AchievementNumberOfTransactionsBean count) {
    }

    @Override
    public void onBefore() {
        // Starts the loading dialog that the result and error callbacks dismiss.
        CommonUtil.showLoading(getActivity());
    }

    @Override
    public void onError(Exception e) {
        CommonUtil.dismissLoading();
        // Shows the exception's own message as a toast.
        showToast(e.getMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here so events stop reaching views that are about to be unbound; onDestroy's
        // guarded call then does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Must come after unregistering, since an event handled after this would touch nulled
        // fields.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_search, R.id.img_date, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Same path as the keyboard search action, so both get the empty-keyword check.
                doSearch();
                break;
            case R.id.img_date:
                // Initialize SublimePicker
                final SublimePickerFragment pickerFrag = new SublimePickerFragment();
                pickerFrag.setCallback(mFragmentCallback);

                // Options
                Pair<Boolean, SublimeOptions> optionsPair = getOptions();

                Bundle bundle = new Bundle();
                // The picker fragment reads its options from this argument key; only the options
                // half of the pair is used.
                bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
                pickerFrag.setArguments(bundle);

                pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
                pickerFrag.show(getActivity().getSupportFragmentManager(), "SUBLIME_PICKER");
                break;
            case R.id.tv_choose_date:
                // The date text is bound for clicks but does nothing; only the icon opens the
                // picker.
                break;
        }
    }

    private void doSearch() {
        // A keyword of spaces only is rejected with a toast and makes no request.
        if (tvSearchName.getText().toString().trim().length() <= 0) {
            showToast("请输入搜索关键字");
        } else {
            CommonUtil.hideSoftKeyboard(tvSearchName, getActivity());
            // Hides the main list before the search list appears, so only one list is visible at a
            // time.
            refreshLayout.setVisibility(View.GONE);
            refreshLayoutSearch.setVisibility(View.VISIBLE);
            searchStr = tvSearchName.getText().toString().trim();
            getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType);
        }
    }

    /*选中的日期监听*/
    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // Both ends of the picked range are formatted as yyyy-MM-dd. A single-day pick shows
            // one date; a longer range shows "start ~ end".
            String str = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getStartDate().getTime());
            String end = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getEndDate().getTime());
            str += (end == null || str.equals(end)) ? "" : " ~ " + new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getEndDate().getTime());

            if (end == null || str.equals(end)) {
                tvChooseDate.setTextSize(10);
            } else {
                tvChooseDate.setTextSize(10);
            }
            tvChooseDate.setText(str);
            // Reloads the first page of the main list. Only the agent ids are passed, and the
            // picked range is only shown in tvChooseDate.
            isLoadMore = false;
            getPresenter().getList(primaryAgentId, secondaryAgentId);
        }
    };


    /*显示日期选择*/
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;

        // Only the date-picker flag is set, so the dialog shows a calendar with range selection
        // and no time or recurrence pages. isValid is therefore always true.
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        // Valid options
        boolean isValid = displayOptions != 0;
        return new Pair<>(isValid, options);
    }
}
