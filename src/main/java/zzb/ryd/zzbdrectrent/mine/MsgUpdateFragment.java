/*
 * Shows a pull-to-refresh list of KeyuanListBean records for the agent profile stored in shared
 * preferences, fetched through the MVP presenter. onCreateView reads that profile to fix the agent
 * id and query type that every presenter request sends, then configures the list; onStart triggers
 * an automatic refresh whose listener asks for the first page. The presenter answers through the
 * View callbacks: showMsgUpdateList replaces the shared mDatas list, showMsgUpdateMore appends a
 * filtered page, and showNoData, showError and onError close the refresh and load-more indicators.
 * The isLoadMore field, set by whichever listener or trigger fired last, decides how the no-data
 * path resets the list.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.MsgUpdateListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MsgUpdateListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public class MsgUpdateFragment extends MvpFragment<MsgUpdateListContracts.View, MsgUpdateListContracts.Presenter>
        implements MsgUpdateListContracts.View {

    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapter;
    /**
     * Backing list handed to the adapter at construction; both the refresh and the load-more
     * callbacks write rows into it.
     */
    List<KeyuanListBean> mDatas = new ArrayList<>();
    View emptyView;
    /**
     * Set true only by the load-more listener; refresh, activity result, event and delete all
     * reset it to false before asking for the first page, and onNoData reads it.
     */
    boolean isLoadMore = false;
    /**
     * Only one of the two agent ids is ever assigned; the other stays null but is still passed on
     * each presenter call.
     */
    String primaryAgentId, secondaryAgentId, queryType;


    @Override
    protected MsgUpdateListContracts.Presenter createPresenter() {
        return new MsgUpdateListPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_extension, container, false);
        ButterKnife.bind(this, rootView);
        emptyView = rootView.findViewById(R.id.emptyView);
        PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(getActivity(), "poxyPersonInfo", PoxyPersonInfo.class);
        // The literal 一级 selects the primary id with query type "1"; any other type, including
        // null, selects the secondary id with "2". For example, a profile with id 42 and type 一级
        // gives primaryAgentId "42".
        if ("一级".equals(poxyPersonInfo.getType())) {
            primaryAgentId = poxyPersonInfo.getId() + "";
            queryType = "1";
        } else {
            secondaryAgentId = poxyPersonInfo.getId() + "";
            queryType = "2";
        }
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh shows the header and fires the refresh listener, so the first page is
        // reloaded every time the fragment starts again.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        initRv();
    }

    private void initRv() {

        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                getPresenter().getMsgUpdateListMore(primaryAgentId, secondaryAgentId, queryType);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Binding only passes the card layout and 6 to ShadeUtils.initShadow; no field of the
        // record is written into the item view here.
        baseRecyclerAdapter = new BaseRecyclerAdapter<KeyuanListBean>(mDatas, R.layout.item_poxy_keyuan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, KeyuanListBean orderListEntity, int position) {
                QMUILinearLayout linearLayout = (QMUILinearLayout) holder.findViewById(R.id.cardview);
                ShadeUtils.initShadow(linearLayout, baseContext, 6);
            }
        };
        orderRv.setAdapter(baseRecyclerAdapter);
        // Load more ends disabled; only a response through showMsgUpdateList or showMsgUpdateMore
        // turns it on, so the footer cannot ask for a next page before a first page arrives.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from a launched activity reloads the first page with a loading dialog,
        // the same path as event type 1.
        if (resultCode == 666) {
            isLoadMore = false;
            CommonUtil.showLoading(getActivity());
            getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity eventBusEntity) {

        if (eventBusEntity.getType() == 1) {
            isLoadMore = false;
            CommonUtil.showLoading(getActivity());
            getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
        }
    }

    /**
     * These contract callbacks are left empty in this screen.
     */
    @Override
    public void showMsgSpreadList(List<SpreadListBean.RecordsBean> data, int total, int pageSize, boolean isLoadMore) {

    }

    @Override
    public void showMsgSpreadMore(List<SpreadListBean.RecordsBean> data, int total, int pageSize, boolean isLoadMore) {

    }

    @Override
    public void showReadResult(String msg) {

    }

    @Override
    public void showMsgUpdateList(List<KeyuanListBean> data, int total, int pageSize, boolean isLoadMore) {
        CommonUtil.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);

        // Clearing the adapter's list first makes a refresh replace the rows; mDatas is then
        // cleared and refilled from data.
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }

        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            if (data != null && data.size() > 0) {
                mDatas.addAll(data);
                baseRecyclerAdapter.refresh(mDatas);
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Null or empty data shows the empty view and disables load more.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void showMsgUpdateMore(List<KeyuanListBean> data, int total, int pageSize, boolean isLoadMore) {
        CommonUtil.dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);

        if (baseRecyclerAdapter != null) {
            // The adapter's list is cleared and then loadMore receives mDatas, which holds every
            // page so far, so the view ends up with all accumulated rows.
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }

        if (data != null && data.size() > 0) {
            List<KeyuanListBean> selectData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                KeyuanListBean keyuanListBean = data.get(i);
                // Only rows whose tips is 2 or 3 are kept; a page with tips 1, 2, 3, 2, 0 adds
                // three rows to mDatas.
                if (keyuanListBean.getTips() == 2 || keyuanListBean.getTips() == 3) {
                    selectData.add(keyuanListBean);
                }
            }

            if (selectData != null && selectData.size() > 0) {
                mDatas.addAll(selectData);
                baseRecyclerAdapter.loadMore(mDatas);
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A page with no kept rows still redraws the existing mDatas and ends with no more
                // data.
                baseRecyclerAdapter.loadMore(mDatas);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        CommonUtil.dismissLoading();
        // A message containing 无数据 is not shown as a toast; any other message is, and onNoData
        // runs either way.
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    private void onNoData() {
        // After a load more, the rows already in mDatas are redrawn and the footer marks no more
        // data; after a refresh, the empty view appears, load more is disabled and the adapter's
        // list is emptied.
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
    public void showError(String msg) {
        CommonUtil.dismissLoading();
        showToast(msg);
        refreshLayout.finishRefresh();
        // Both indicators are closed before the check; only messages containing 无数据 go on to reset
        // the list through onNoData.
        refreshLayout.finishLoadMore(false);
        if (msg.contains("无数据")) {
            onNoData();
        }
    }

    @Override
    public void showDeleteResult(String msg) {
        // The toast text is fixed whatever msg holds, and the first page is reloaded afterwards.
        showToast("删除成功");
        isLoadMore = false;
        getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
    }

    @Override
    public void onBefore() {
        // The loading dialog opened here is closed by dismissLoading in the result and error
        // callbacks.
        CommonUtil.showLoading(getActivity());
    }

    @Override
    public void onError(Exception e) {
        CommonUtil.dismissLoading();
        // Passing false closes whichever indicator is running as failed, leaving the current rows
        // in place.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showToast(e.getMessage());
    }

}
