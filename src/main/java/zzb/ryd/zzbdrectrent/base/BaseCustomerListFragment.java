/*
 * Base fragment for a paged, filterable customer list. It takes its query parameters from the
 * fragment arguments or from the stored agent profile, inflates the list layout and wires
 * pull-to-refresh and load-more to the subclass's initData and loadMoreData. Presenter callbacks
 * then fill one adapter. The paging state currentPage is shared by the refresh, load-more, error
 * and display paths, and subclasses must set mRequest before load-more can run. The subclass hook
 * init() runs before ButterKnife binding, and the source picker only has options once
 * showSourceList has delivered the source list.
 */
package zzb.ryd.zzbdrectrent.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.customers.entity.UserTypeBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.contract.KeyuanListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.KeyuanListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

public abstract class BaseCustomerListFragment extends MvpFragment<KeyuanListContracts.View, KeyuanListContracts.Presenter>
        implements KeyuanListContracts.View {

    protected String status = "全部";
    protected String searchStr = "";
    /**
     * One-based page number: reset to 1 on resume and on refresh, raised on load-more, lowered on
     * error, and used by loadDataToAdapter to choose between replacing and appending rows.
     */
    protected int currentPage = 1;
    @Bind(R.id.tv_total_count)
    TextView tv_total_count;
    protected String name;
    protected String contactWay;
    protected String primaryAgentId;
    protected String secondaryAgentId;
    protected String queryType;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @Bind(R.id.rv)
    RecyclerView rv;
    private BaseQuickAdapter mQuickAdapter;
    protected List<KeyuanListBean> mDatas = new ArrayList<>();
    /**
     * True only when the fragment was created with arguments.
     */
    protected boolean isjump;
    /**
     * keyStr of the clue source chosen in the picker, or null when "全部" is chosen.
     */
    protected String clueSource;
    /**
     * Must be set by the subclass, because onLoadMore calls setCurrent on it before loadMoreData.
     */
    protected CRMKeyuanListRequest mRequest;
    protected boolean isFriends;
    private boolean isCRMRole;
    protected TextView tv_sourc;
    protected LinearLayout ll_source;
    /**
     * Source list from the last showSourceList call; the picker searches it by display value to
     * find a keyStr.
     */
    protected List<FirstPageClueSourceListBean> data;

    @Override
    protected KeyuanListContracts.Presenter createPresenter() {
        return new KeyuanListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same instance while unregistering happens only in
        // onDestroy, and EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        return init(inflater);
    }

    /**
     * Without arguments the stored "poxyPersonInfo" must exist, since it is dereferenced directly.
     * A type of "一级" gives queryType "1" and fills primaryAgentId; any other type gives "2" and
     * fills secondaryAgentId. The id is turned into a string by appending "".
     */
    protected View init(LayoutInflater inflater) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(getActivity(), "poxyPersonInfo", PoxyPersonInfo.class);
            name = poxyPersonInfo.getName();
            contactWay = poxyPersonInfo.getPhoneNum();
            if (poxyPersonInfo.getType().equals("一级")) {
                primaryAgentId = poxyPersonInfo.getId() + "";
                queryType = "1";
            } else {
                queryType = "2";
                secondaryAgentId = poxyPersonInfo.getId() + "";
            }
            isjump = false;
        } else {
            // Lets the bundle unmarshal its contents with this fragment's class loader before the
            // values are read.
            bundle.setClassLoader(getClass().getClassLoader());
            name = bundle.getString("name");
            contactWay = bundle.getString("contactWay");
            primaryAgentId = bundle.getString("primaryAgentId");
            secondaryAgentId = bundle.getString("secondaryAgentId");
            queryType = bundle.getString("queryType");
            searchStr = bundle.getString("searchStr");
            // When arguments exist, searchStr and status are replaced even if the key is absent:
            // a missing key gives null for searchStr and "全部" for status.
            status = bundle.getString("status", "全部");
            isjump = true;
            isFriends = bundle.getBoolean("friends", false);
        }
        View mView = inflater.inflate(R.layout.fragment_base_customer_list, null);
        tv_sourc = ((TextView) mView.findViewById(R.id.tv_source));
        ll_source = ((LinearLayout) mView.findViewById(R.id.ll_source));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_empty, null);
        // The subclass init() runs before ButterKnife.bind, so tv_total_count, refresh_layout and
        // rv are still null inside it; initRv must come after the bind because it uses them.
        init();
        ButterKnife.bind(this, mView);
        initListener(mView);
        initRv(emptyView);
        // Set after the adapter is built; convert reads the field each time a row is bound, so the
        // value is in place by the time rows appear.
        isCRMRole = ZZBMenuUtil.isCRMMenu(getActivity());
        return mView;
    }

    private void initListener(View view) {
        view.findViewById(R.id.ll_source).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sourceOptions stays null until showSourceList has run, so the user gets a
                // no-data toast instead of an empty picker.
                if (sourceOptions == null || sourceOptions.length == 0) {
                    showToast(getString(R.string.str_no_data));
                    return;
                }
                CommonUtil.showStringPicker(getActivity(),
                        sourceOptions, null, new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tv_sourc.setText(item);
                                // Example: with data values A and B the options are
                                // ["全部","A","B"]; picking "B" scans data and takes the keyStr of
                                // the first entry whose value is "B". If nothing matches,
                                // clueSource keeps its previous value.
                                if (!"全部".equals(item)){
                                    for (int i = 0; i < data.size(); i++) {
                                        if (item.equals(data.get(i).getValue())) {
                                            clueSource = data.get(i).getKeyStr();
                                            break;
                                        }
                                    }
                                }else {
                                    clueSource=null;
                                }
                                // autoRefresh fires onRefresh, which resets to page 1 and calls
                                // initData with the new clueSource.
                                refresh_layout.autoRefresh();
                            }
                        });
            }
        });
    }

    protected abstract void init();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object myEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on each resume also refreshes the list after returning from the detail
        // screen.
        currentPage = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRv(View emptyView) {
        //初始化recyclerview
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());

        refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));//刷新头
        refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()));//默认加载尾
        refresh_layout.setPrimaryColors(Color.WHITE);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                initData();
                // The refresh animation ends right after initData is called, without waiting for
                // the presenter's result.
                refreshlayout.finishRefresh();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The new page number is copied into mRequest before loadMoreData, so the subclass
                // sends the request with that page.
                currentPage++;
                mRequest.setCurrent(currentPage);
                loadMoreData();
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableRefresh(true);
        mQuickAdapter = new BaseQuickAdapter<KeyuanListBean, BaseViewHolder>(R.layout.item_achievement,
                new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, KeyuanListBean item) {
                QMUILinearLayout linearLayout = holder.getView(R.id.cardview);
                ShadeUtils.initShadow(linearLayout, baseContext, 6);
                holder.setVisible(R.id.status, true);
                holder.setText(R.id.status, "状态：" + item.getStatus());
                holder.setText(R.id.title, item.getName());

                // CRM users outside the friends view see the telephone field; everyone else sees
                // contactWay.
                if (isCRMRole && !isFriends) {
                    holder.setText(R.id.tv_phone, item.getTelephone());
                } else {
                    holder.setText(R.id.tv_phone, item.getContactWay());
                }
                ZZBViewUtil.setNotNullText(holder, R.id.tv_car_type, "意向车型: ", item.getInterestedModel());
                // The red tag shows only for tips values 1 and 3.
                holder.setVisible(R.id.redTag, item.getTips() == 1 || item.getTips() == 3);
            }
        };
        mQuickAdapter.setEmptyView(emptyView);
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyuanListBean entity = (KeyuanListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), FirstPageClueDetailsActivity.class);
                intent.putExtra("id", Integer.valueOf(entity.getId()));
                // Queries the CRM menu again instead of reading isCRMRole, and passes type 1 for
                // CRM users outside the friends view and 2 otherwise.
                if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                if (ZZBMenuUtil.isRBChannelType(getActivity())) {
                    intent.putExtra("show", true);
                }
                intent.putExtra("iscustomer",true);

                startActivity(intent);
            }
        });

        rv.setAdapter(mQuickAdapter);
        // Load-more starts disabled and is enabled only by loadDataToAdapter once a page of at
        // least 10 rows arrives; this overrides the earlier setEnableLoadMore(true).
        refresh_layout.setEnableLoadMore(false);
    }

    protected abstract void loadMoreData();

    protected abstract void initData();

    @Override
    public void showListSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        loadDataToAdapter(data, totalSize, hasMore, true);
    }

    private void loadDataToAdapter(List<KeyuanListBean> data, int totalSize, boolean hasMore,
                                   boolean isRefsh) {
        CommonUtil.dismissLoading();
        // Page 1 replaces the adapter's list; later pages are appended to the list the adapter
        // already holds.
        if (currentPage == 1) {
            mQuickAdapter.setNewData(data);
        } else {
            mQuickAdapter.getData().addAll(data);
        }
        // Example: a page of 10 rows keeps load-more available, while a page of 7 rows, or an
        // empty one, turns it off.
        if (data.size() < 10) {
            refresh_layout.setEnableLoadMore(false);
        } else {
            refresh_layout.setEnableLoadMore(true);
        }
        mQuickAdapter.notifyDataSetChanged();
        // The header shows the server's totalSize, not the number of rows loaded so far.
        tv_total_count.setText(getString(R.string.total_count, totalSize));

    }

    @Override
    public void showListMoreSearch(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        loadDataToAdapter(data, totalSize, hasMore, false);
    }

    @Override
    public void showList(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        loadDataToAdapter(data, totalSize, hasMore, true);
    }

    @Override
    public void showListMore(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        loadDataToAdapter(data, totalSize, hasMore, true);
    }

    @Override
    public void showType(List<UserTypeBean> typeBeanList) {
    }

    @Override
    public void showSourceList(List<FirstPageClueSourceListBean> data) {
        this.data = data;
        // Example: two sources give an array of length 3, with "全部" at index 0 followed by each
        // source's value in order.
        sourceOptions = new String[data.size() + 1];
        sourceOptions[0] = "全部";
        for (int i = 0; i < data.size(); i++) {
            sourceOptions[i + 1] = data.get(i).getValue();
        }

    }

    private String[] sourceOptions;

    @Override
    public void showError(String msg) {
        // Example: load-more moves the page from 2 to 3; if that request fails, the page goes back
        // to 2, so the next load-more asks for page 3 again.
        if (currentPage > 1) currentPage--;
        showToast(msg);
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
