/*
 * Shows the logged-in agent's customer messages in a pull-to-refresh RecyclerView and lets each
 * entry be deleted after a confirmation. onCreate reads the stored agent record to choose the
 * agent id and query type sent with every presenter call. onStart auto-refreshes, which runs the
 * refresh listener and requests the first page, while pulling up requests the next page. The
 * presenter answers through the View callbacks, which rebuild mDatas and the adapter and set the
 * refresh layout's load-more state. The isLoadMore flag, set by whichever request started last,
 * tells the no-data path whether to end a load-more or show the empty view.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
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

public class MyMessageActivity extends MvpActivity<MsgUpdateListContracts.View, MsgUpdateListContracts.Presenter> implements MsgUpdateListContracts.View {
    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //标题框
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.position_view)
    View position_view;

    BaseRecyclerAdapter<KeyuanListBean> baseRecyclerAdapter;
    /**
     * Backing list handed to the adapter at construction and again to refresh and loadMore; it
     * accumulates every page shown since the last full reload.
     */
    List<KeyuanListBean> mDatas = new ArrayList<>();
    View emptyView;
    /**
     * Only one of the two ids is set in onCreate; the other stays null and is still passed to
     * every presenter call.
     */
    String primaryAgentId, secondaryAgentId;
    String queryType;  //何种类型人登陆
    /**
     * Set before each request starts and read by onNoData to choose between ending a load-more and
     * showing the empty state.
     */
    boolean isLoadMore = false;

    @Override
    protected MsgUpdateListContracts.Presenter createPresenter() {
        return new MsgUpdateListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.emptyView);
        //登陆类型
        PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getObj(baseContext, "poxyPersonInfo", PoxyPersonInfo.class);
        // A type of "一级" selects the primary id and query type "1". Any other value, including
        // null, selects the secondary id and "2", so an id of 42 becomes the string "42".
        if ("一级".equals(poxyPersonInfo.getType())) {
            primaryAgentId = poxyPersonInfo.getId() + "";
            queryType = "1";   //一级
        } else {
            secondaryAgentId = poxyPersonInfo.getId() + "";
            queryType = "2";  //二级
        }

        // Runs after binding because both setup steps touch the bound header, placeholder and list
        // views.
        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    public void onStart() {
        super.onStart();
        // Triggers the refresh listener on every start, so the first page is reloaded each time
        // the screen becomes visible again, for example after returning from another activity.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        initTitle();
        initRv();
    }

    private void initTitle() {
        initStatusBar();
        commHeader.setTitle("我的消息", getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                MyMessageActivity.this.finish();
            }
        });
        commHeader.setCommBackColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void initStatusBar() {
        // Sizes the placeholder view to the status bar height stored in MyApplication so the
        // header is drawn below the system bar.
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        position_view.setLayoutParams(layoutParams);
    }

    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(baseContext, RecyclerView.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        ClassicsHeader classicsHeader = new ClassicsHeader(baseContext);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.alph_white));
        classicsHeader.setAccentColor(getResources().getColor(R.color.text_color666));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_tm));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(baseContext));
        refreshLayout.setPrimaryColors(getResources().getColor(R.color.color_tm));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
            }
        });
        //加载更多方法
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                getPresenter().getMsgUpdateListMore(primaryAgentId, secondaryAgentId, queryType);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The adapter is built around mDatas. Only items with tips 2 or 3 get their views filled
        // and their delete button wired.
        baseRecyclerAdapter = new BaseRecyclerAdapter<KeyuanListBean>(mDatas, R.layout.item_msg_update) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, KeyuanListBean orderListEntity, int position) {
                // 只展示 tips 为 2 或 3 的消息
                if (orderListEntity.getTips() == 2 || orderListEntity.getTips() == 3) {
                    QMUILinearLayout qmuiLinearLayout = (QMUILinearLayout) holder.findViewById(R.id.layout_item);
                    ShadeUtils.initShadow(qmuiLinearLayout, baseContext, 6);
                    // A null name is shown as an empty string rather than the text "null".
                    holder.text(R.id.title, "客户姓名：" + (orderListEntity.getName() == null ? "" : orderListEntity.getName()));
                    holder.text(R.id.etit, "删除");
                    holder.text(R.id.status, "状态:" + orderListEntity.getStatus());
                    // Failed customers get the yellow file icon; every other status gets the
                    // default one.
                    if ("失败客户".equals(orderListEntity.getStatus())) {
                        holder.image(R.id.img, R.mipmap.usercenter_mymessage_file_yellow_icon);
                    } else {
                        holder.image(R.id.img, R.mipmap.usercenter_mymessage_file_icon);
                    }
                    holder.text(R.id.tv_phone, orderListEntity.getContactWay());
                    holder.text(R.id.tv_cartype, orderListEntity.getCusType());
                    holder.text(R.id.tv_client, orderListEntity.getTrackRecord());
                    holder.text(R.id.tv_date, orderListEntity.getUpdateAt());
                    holder.findViewById(R.id.etit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.showConfirmDialogTwo(MyMessageActivity.this, "删除后所有相关信息将被清空，请确认", "确定", "取消", new CommonUtil.OnCommonUtilButClick() {
                                @Override
                                public void OnClick() {
                                    // The id is parsed from a string, so a non-numeric id throws
                                    // here. On success the presenter calls showDeleteResult, which
                                    // reloads the list.
                                    getPresenter().deleteSpreadAgentRead(Integer.parseInt(orderListEntity.getId()));
                                }
                            }, new CommonUtil.OnCommonUtilButClick() {
                                @Override
                                public void OnClick() {

                                }
                            });

                        }
                    });

                }

            }
        };
        orderRv.setAdapter(baseRecyclerAdapter);
        // Load-more is switched off again after setup and stays off until showMsgUpdateList
        // re-enables it.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from a launched screen triggers a full reload with the loading indicator
        // shown.
        if (resultCode == 666) {
            isLoadMore = false;
            showLoading(); getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
        }
    }

    /**
     * An event of type 1 causes the same full reload as result code 666, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        if (event.getType() == 1) {
            isLoadMore = false;
            showLoading(); getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
        }
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        // Messages containing "无数据" are not shown as a toast; any other no-data message is.
        if(!e.msg.contains("无数据")) showToast( e.msg);
        onNoData();
    }
    /**
     * In the load-more case, the adapter list is cleared and refilled from mDatas, so rows already
     * loaded stay visible and the footer reports no more data. In the refresh case, the empty view
     * is shown, load-more is disabled and the adapter list is emptied.
     */
    private void onNoData() {
        if (isLoadMore) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyDataSetInvalidated();
        }
    }
    @Override
    public void showMsgSpreadList(List<SpreadListBean.RecordsBean> data, int totalSize, int pageSize, boolean hasMore) {

    }

    @Override
    public void showMsgSpreadMore(List<SpreadListBean.RecordsBean> data, int totalSize, int pageSize, boolean hasMore) {

    }

    @Override
    public void showMsgUpdateList(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();
        //结束下拉刷新
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        //如果返回的data有数据，就是说下拉刷新成功，就不走else
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            if (data != null && data.size() > 0) {
                mDatas.addAll(data);
                baseRecyclerAdapter.refresh(mDatas);
                // hasMore decides whether the footer stays ready for another page or shows the
                // no-more-data state.
                if (hasMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A null or empty first page shows the empty view and blocks pull-up until a later
            // refresh returns data.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void showMsgUpdateMore(List<KeyuanListBean> data, int totalSize, int pageSize, boolean hasMore) {
        dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (data != null && data.size() > 0) {
            List<KeyuanListBean> selectData = new ArrayList<>();
            for (int i=0;i<data.size();i++){
                KeyuanListBean item  = data.get(i);
                if (item.getTips()==2||item.getTips()==3){
                    selectData.add(item);
                }
            }
            // When no item on the page has tips 2 or 3, the footer shows no more data even if
            // hasMore is true. For example, a page of ten items all with tips 1 ends paging.
            if (selectData != null && selectData.size() > 0) {
                mDatas.addAll(selectData);
                baseRecyclerAdapter.loadMore(mDatas);
                if (hasMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                baseRecyclerAdapter.loadMore(mDatas);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null or empty page keeps the existing rows and ends paging.
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        refreshLayout.finishRefresh();
        // Only empty-data messages go to onNoData; other errors end the refresh and any load-more.
        if (msg.contains("无数据")) {
            onNoData();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showDeleteResult(String msg) {
        showToast("删除成功");
        isLoadMore = false;
        getPresenter().getMsgUpdateList(primaryAgentId, secondaryAgentId, queryType);
    }

    @Override
    public void showReadResult(String msg) {

    }

    @Override
    public void onBefore() {
        showLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        // Only the indicator and a toast are handled here; the refresh layout's state is left
        // unchanged.
        showToast(e.getMessage());
    }

}
