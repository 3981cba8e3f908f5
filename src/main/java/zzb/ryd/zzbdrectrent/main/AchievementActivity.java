/*
 * Shows an agent's achievement list (customer name, contact, vehicle model, place of use and down
 * payment) plus a keyword search over those records, as the view side of an MVP pair driven by
 * AchievementListPresenter. onCreate binds the views and reads the agent info cached in
 * preferences to fill either the primary or the secondary agent id and queryType. It then sets up
 * two RecyclerViews, each inside a SmartRefreshLayout, and asks the presenter for the agent
 * profile, the deal counts and a first search. Presenter callbacks fill the adapters and settle
 * the refresh and load-more states: showList and showListMore for the main list, showListSearch
 * and showListMoreSearch for search, showNoData and showError for empty results. doSearch hides
 * the main list and shows the search list, and picking a date does the reverse and reloads the
 * main list.
 */
package zzb.ryd.zzbdrectrent.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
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
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.main.contract.AchevementListContracts;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.presenter.AchievementListPresenter;
import zzb.ryd.zzbdrectrent.mine.Activity.AchCustomerDetailActivity;
import zzb.ryd.zzbdrectrent.mine.SublimePickerFragment;
import zzb.ryd.zzbdrectrent.mine.UserDetailActivity;
import zzb.ryd.zzbdrectrent.mine.entity.AchievementNumberOfTransactionsBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

/**
 * The presenter comes from createPresenter and is reached through getPresenter(); the contract's
 * callbacks below are how its results come back.
 */
public class AchievementActivity  extends MvpActivity<AchevementListContracts.View, AchevementListContracts.Presenter> implements AchevementListContracts.View {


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
    String searchStr = "";
    /**
     * Backing rows for search results: showListSearch replaces them, showListMoreSearch appends to
     * them, and a tapped search row is looked up here by position.
     */
    List<KeyuanListBean> mDatasSearch = new ArrayList<>();
    @Bind(R.id.layout_header)
    RelativeLayout layout_header;
    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapterSearch;
    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapter;
    /**
     * Rows of the main list: showList replaces them, showListMore appends to them, and a tapped
     * main row is looked up here by position.
     */
    List<KeyuanListBean> mDatas = new ArrayList<>();
    /**
     * Set to true just before a main-list page request and to false before any first-page request;
     * onNoData reads it to choose between ending paging and showing the empty view.
     */
    boolean isLoadMore = false;
    View emptyViewSearch;
    View emptyView;
    private int TYPE;
    /**
     * Becomes true when onGetPoxy hides the header; from then on onMoonEvent no longer re-shows
     * it.
     */
    private boolean isShowHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_acheivement);
        ButterKnife.bind(this);
        CommonUtil.hideSoftKeyboard(tvSearchName,baseContext);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        TYPE = getIntent().getIntExtra("type", 1);
        emptyView = findViewById(R.id.emptyView);
        emptyViewSearch = findViewById(R.id.emptyView_search);
        initView();
        // The header is shown before the profile arrives; onGetPoxy may hide it again.
        layout_header.setVisibility(View.VISIBLE);

        // Three requests start here. The main list itself is first fetched only on a
        // pull-to-refresh, a date pick or a 666 activity result.
        getPresenter().getUserPoxy();
        // Passes 1 when the stored user type contains 一级 and 2 otherwise; the answer arrives in
        // showAgentTaishuCount.
        getPresenter().getAgentTaishu(SharePreferenceUtil.getUserType(this).contains("一级") ? 1 : 2);
        // Depends on initView having run, since that is where one agent id and queryType are
        // filled; the other id stays null.
        getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume. This activity is itself a subscriber, so onMoonEvent receives
        // type 888, which is not 100, and re-shows the header unless isShowHead is set.
        EventBusEntity busEntity = new EventBusEntity(888);
        EventBus.getDefault().post(busEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntity busEntity) {
        // Type 100 is ignored; any other type restores the header while isShowHead is false.
        if (busEntity.getType() == 100) {
        } else {

            if (!isShowHead) {
                layout_header.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate, so a destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected AchevementListContracts.Presenter createPresenter() {
        return new AchievementListPresenter();
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        commHeader.setTitle("我的业绩", getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar();

        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
        // The cached type decides which id is filled. For example, type 一级 with id 12 gives
        // primaryAgentId "12" and queryType "1", and secondaryAgentId stays null.
        poxyPersonInfo = SharePreferenceUtil.getObj(this, "poxyPersonInfo", PoxyPersonInfo.class);
        if (poxyPersonInfo.getType().equals("一级")) {
            primaryAgentId = "" + poxyPersonInfo.getId();
            queryType="1";
        }else {
            secondaryAgentId = "" + poxyPersonInfo.getId();
            queryType="2";
        }
        // These run after the ids are set so the refresh listeners send them, and they create the
        // adapters that the show callbacks later use.
        initRv();
        initRvSearch();
        initSearchEdit();
    }

    private void initStatusBar() {
        // Gives the spacer the status bar height stored in MyApplication and the header's color,
        // so the header content starts below the status bar.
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps searchStr in step with the box, so refresh and load-more on the search
                // list use the text currently typed, even before the search action is pressed.
                searchStr = s.toString();
            }
        });

        tvSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search action or a hardware search key; event is null for
                // editor actions, hence the check. Returning true consumes the action, and any
                // other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //处理事件
                    doSearch();
                    handled = true;
                }
                return handled;
            }

        });
    }

    private void initRvSearch() {
        rvSearch.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        refreshLayoutSearch.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));//传入false表示不显示下拉刷新时间的功能
        refreshLayoutSearch.setRefreshFooter(new ClassicsFooter(this));
        refreshLayoutSearch.setPrimaryColors(0xffffffff);
        //下拉刷新
        refreshLayoutSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-to-refresh on the search list refetches its first page with the current
                // keyword and agent ids.
                getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType);

            }
        });

        refreshLayoutSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next search page; the presenter's reply arrives in
                // showListMoreSearch.
                getPresenter().getListSearchMore(searchStr, primaryAgentId, secondaryAgentId, queryType);

            }
        });


        refreshLayoutSearch.setEnableLoadMore(true);
        refreshLayoutSearch.setEnableRefresh(true);

        baseRecyclerAdapterSearch = new BaseRecyclerAdapter<KeyuanListBean>(mDatas, R.layout.item_achievements) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, KeyuanListBean orderListEntity, int position) {
                QMUILinearLayout linearLayout = (QMUILinearLayout) holder.findViewById(R.id.cardview);
                ShadeUtils.initShadow(linearLayout, baseContext, 6);
                holder.text(R.id.title, "客户姓名: " + orderListEntity.getName());
                holder.text(R.id.tv_phone, orderListEntity.getContactWay());
                holder.text(R.id.tv_car_type, "实际车型：" + orderListEntity.getBuyVehicleModel());
                holder.text(R.id.et_adress, orderListEntity.getActualUsePlace());
                holder.text(R.id.status, "\u00A5" + orderListEntity.getDownPayment());
                holder.text(R.id.tv_phone, orderListEntity.getContactWay());



            }
        };
        baseRecyclerAdapterSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id arrives as a String and is parsed to int for the extra, so a non-numeric
                // id throws NumberFormatException.
                KeyuanListBean entity = mDatasSearch.get(position);
                startActivity(new Intent(AchievementActivity.this, AchCustomerDetailActivity.class).putExtra("title", "业绩详情").putExtra("id", Integer.parseInt(entity.getId())).putExtra("type", 9));
            }
        });
        rvSearch.setAdapter(baseRecyclerAdapterSearch);
        // Load-more starts off; showListSearch turns it on when a first page arrives.
        refreshLayoutSearch.setEnableLoadMore(false);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));//传入false表示不显示下拉刷新时间的功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setPrimaryColors(0xffffffff);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh is a first-page request, so isLoadMore is cleared and onNoData will
                // show the empty view if nothing comes back.
                isLoadMore = false;
                getPresenter().getList(primaryAgentId, secondaryAgentId);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks a page request, so an empty answer only ends paging instead of blanking
                // the list.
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
                holder.text(R.id.tv_car_type, orderListEntity.getBuyVehicleModel());
                holder.text(R.id.et_adress, orderListEntity.getActualUsePlace());
                holder.text(R.id.status, "\u00A5" + orderListEntity.getDownPayment());


            }
        };
        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyuanListBean entity = mDatas.get(position);
                startActivity(new Intent(AchievementActivity.this, UserDetailActivity.class).putExtra("title", "业绩详情").putExtra("id", Integer.parseInt(entity.getId())).putExtra("type", 9));

            }
        });

        orderRv.setAdapter(baseRecyclerAdapter);
        // Load-more starts off; showList turns it on once a first page arrives.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from a started screen triggers a full reload of the main list's first
        // page with the loading dialog shown.
        if (resultCode == 666) {
            showLoading();
            isLoadMore = false;
            getPresenter().getList(primaryAgentId, secondaryAgentId);
        }

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        // Every message except the plain 无数据 notice is toasted, and both cases then fall through
        // to the empty handling.
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    private void onNoData() {
        // After a failed page load the adapter list is cleared and reloaded from mDatas, and the
        // footer shows no more data. After a failed refresh the empty view appears, paging is
        // disabled and the list is emptied.
        if (isLoadMore) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyDataSetInvalidated();

        }
    }


    @Override
    public void showListSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();


        // Resets the footer's no-more-data state first, so a finished earlier search doesn't block
        // paging for the new one.
        refreshLayoutSearch.finishRefresh();
        refreshLayoutSearch.setNoMoreData(false);
        refreshLayoutSearch.setEnableLoadMore(true);
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();
        }
        // A null result shows the empty view and leaves load-more disabled; an empty but non-null
        // list still goes through the refresh below.
        if (data == null) {
            emptyViewSearch.setVisibility(View.VISIBLE);
            refreshLayoutSearch.setEnableLoadMore(false);
            return;
        }
        emptyViewSearch.setVisibility(View.GONE);
        mDatasSearch.clear();
        mDatasSearch.addAll(data);
        baseRecyclerAdapterSearch.refresh(mDatasSearch);

        // For example, hasMore false on a first page marks the footer as no more data and disables
        // load-more, so no further page request is sent.
        if (hasMore) {
            refreshLayoutSearch.finishLoadMore();
        } else {
            refreshLayoutSearch.finishLoadMoreWithNoMoreData();
            refreshLayoutSearch.setEnableLoadMore(false);
        }
    }

    @Override
    public void showListMoreSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();


        refreshLayoutSearch.setNoMoreData(false);
        refreshLayoutSearch.setEnableLoadMore(true);

        emptyViewSearch.setVisibility(View.GONE);
        if (baseRecyclerAdapterSearch != null) {
            baseRecyclerAdapterSearch.getList().clear();
            baseRecyclerAdapterSearch.notifyListDataSetChanged();

        }
        // A non-empty page is appended to mDatasSearch and the adapter is reloaded from the whole
        // list. A null or empty page reloads the existing rows and marks no more data.
        if (data != null && data.size() > 0) {
            mDatasSearch.addAll(data);
            baseRecyclerAdapterSearch.loadMore(mDatasSearch);
            if (hasMore) {
                refreshLayoutSearch.finishLoadMore();
            } else {
                refreshLayoutSearch.setEnableLoadMore(false);
                refreshLayoutSearch.finishLoadMoreWithNoMoreData();

            }
        } else {
            baseRecyclerAdapterSearch.loadMore(mDatasSearch);
            refreshLayoutSearch.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showList(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();


        // Stops the pull-down animation and re-enables paging before the new page is applied.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (mDatas == null || data == null) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        emptyView.setVisibility(View.GONE);
        mDatas.clear();
        mDatas.addAll(data);
        baseRecyclerAdapter.refresh(mDatas);

        // hasMore comes from the presenter; false closes paging until the next refresh re-enables
        // it in this method.
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showListMore(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();


        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();

        }
        // Same append rule as the search list: a non-empty page is appended to mDatas and shown,
        // and an empty or null page reloads the existing rows and ends paging.
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
            baseRecyclerAdapter.loadMore(mDatas);
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.finishLoadMoreWithNoMoreData();

            }
        } else {
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showType(List<UserTypeBean> typeBeanList) {

    }

    @Override
    public void showError(String msg) {
        dismissLoading();

        refreshLayout.finishRefresh();
        // Only 无数据 errors reach onNoData; any other message just closes the loading dialog and the
        // main list's refresh animation.
        if (msg.contains("无数据")) {
            onNoData();
        }
    }

    @Override
    public void showCurrentCount(Double count) {

    }

    @Override
    public void showHistoryCount(Double count) {

    }

    @Override
    public void showAgentTaishuCount(AchievementNumberOfTransactionsBean count) {

        // Fills both count lines from one result object: history deals and deals this month.
        tvCount.setText("历史台数" + count.getHistoryAccount() + "台");
        tvCurrentMoney.setText("当月成交台数：" + count.getForCarAccount() + "台");


    }

    PoxyPersonInfo poxyPersonInfo;
    String name;
    String contactWay;

    @Override
    public void onGetPoxy(PoxyPersonInfo poxyPersonInfoEntity) {
        poxyPersonInfo = poxyPersonInfoEntity;
        name = poxyPersonInfo.getName();
        contactWay = poxyPersonInfo.getPhoneNum();
        // A channel province containing 河北 hides the header and sets isShowHead, which keeps it
        // hidden on later resumes.
        if (poxyPersonInfo != null && poxyPersonInfo.getChannel().getProvince().contains("河北")) {
            isShowHead = true;
            layout_header.setVisibility(View.GONE);
        }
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

    @OnClick({R.id.img_date, R.id.img_search,R.id.tv_cancel, R.id.tv_choose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_date:
                // The date icon opens a range-capable date picker whose result comes back through
                // mFragmentCallback.
                SublimePickerFragment pickerFrag = new SublimePickerFragment();
                pickerFrag.setCallback(mFragmentCallback);

                // Options
                Pair<Boolean, SublimeOptions> optionsPair = getOptions();

                Bundle bundle = new Bundle();
                // Only the options half of the pair is used; it goes into the fragment's arguments
                // under SUBLIME_OPTIONS.
                bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
                pickerFrag.setArguments(bundle);

                pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
                pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");


                break;
            case R.id.img_search:
                doSearch();
                break;
            case R.id.tv_cancel:
                // Clearing the text fires the watcher, so searchStr is cleared too; the search
                // list stays visible.
                tvSearchName.setText(null);

                CommonUtil.hideKeyBoard(this);
                break;
        }
    }

    private void doSearch() {
        // Blank or whitespace-only input only shows a prompt, and nothing is hidden or requested.
        if (tvSearchName.getText().toString().trim().length() <= 0) {
            showToast("请输入搜索关键字");
            return;
        }
        CommonUtil.hideSoftKeyboard(tvSearchName,this);
        // Swaps the visible list before the request, so results land in a list the user can see.
        refreshLayout.setVisibility(View.GONE);
        refreshLayoutSearch.setVisibility(View.VISIBLE);

        // Trimmed before sending, so "  Li " is searched as "Li".
        searchStr = tvSearchName.getText().toString().trim();
        getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType);
    }
    String primaryAgentId;//一级代理商id
    String secondaryAgentId;//二级代理商id
    String queryType;// 1 为一级， 2为二级


    //日期选择
    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {


        @Override
        public void onCancelled() {

        }

        // Runs when the picker confirms a date or a range; hour, minute and recurrence values are
        // not read.
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            String data = "";


            data = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getStartDate().getTime());

            String startDate = data;
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getEndDate().getTime());


            // A range shows as "start ~ end" in yyyy-MM-dd form, and a single day, where both ends
            // format the same, shows just one date.
            data += (endDate != null && !startDate.equals(endDate)) ? " ~ " + new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getEndDate().getTime()) : "";
            // The smaller text size leaves room for a two-date range in the label.
            tvChooseDate.setTextSize(10.0f);
            tvChooseDate.setText(data);
            // Picking a date returns from search to the main list and refetches its first page.
            refreshLayoutSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            isLoadMore = false;
            getPresenter().getList(primaryAgentId, secondaryAgentId);

        }

    };

    /**
     * Builds picker options with only the date picker active and range selection on. The Boolean
     * reports whether any display flag was set, and here the date picker flag is always OR-ed in.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        // Enable/disable the date range selection feature

        return new Pair<>(displayOptions != 0 ? Boolean.TRUE : Boolean.FALSE, options);
    }
}
