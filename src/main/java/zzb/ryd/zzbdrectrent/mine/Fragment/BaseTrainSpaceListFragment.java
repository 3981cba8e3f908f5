/*
 * Shows a list of records in a RecyclerView inside a SmartRefreshLayout, with pull-to-refresh and
 * load-more, as an MVP view backed by MsgSpreadListPresenter. The first page is requested on every
 * resume and on every pull-down, and load-more asks for the next page; each request sends the
 * current type. The presenter answers through showMsgSpreadList, showMsgSpreadMore, showNoData,
 * showError or onError. Those callbacks fill the shared mDatas list and the adapter, and they
 * drive the empty view and the refresh spinners. Subclasses supply init(), which runs before the
 * list is built, and itemClick(); they can open either browsePictureDetails or browseWeb from it.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.RCImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.mine.Activity.PictureViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.contract.MsggSpreadListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MsgSpreadListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public abstract class BaseTrainSpaceListFragment extends MvpFragment<MsggSpreadListContracts.View, MsggSpreadListContracts.Presenter>
        implements MsggSpreadListContracts.View {

    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Looked up by id rather than bound, and shown whenever the first page has no records.
     */
    View emptyView;
    BaseRecyclerAdapter<SpreadListBean.RecordsBean> baseRecyclerAdapter;
    /**
     * Filter sent with every presenter request and compared to TYPE_APP or TYPE_BUSINESS when
     * picking which image entry a row shows; it stays empty until a subclass sets it.
     */
    String type = "";
    protected String TYPE_APP = "APP攻略发布";
    protected String TYPE_BUSINESS = "业务攻略发布";

    /**
     * Records backing the adapter: a first page replaces them, and each later page is appended to
     * them.
     */
    List<SpreadListBean.RecordsBean> mDatas = new ArrayList<>();

    /**
     * Set before each request so that showNoData and showError can tell whether a first page or a
     * next page came back empty.
     */
    boolean isLoadMore = false;

    @Override
    protected MsggSpreadListContracts.Presenter createPresenter() {
        return new MsgSpreadListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_msg_spread, container, false);
        // Must come before init() and initView(), because initRv uses orderRv and refreshLayout,
        // which are null until bound.
        ButterKnife.bind(this, rootView);
        emptyView = rootView.findViewById(R.id.emptyView);
        init();
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected abstract void init();

    @Override
    public void onResume() {
        super.onResume();
        isLoadMore = false;
        // Reloads the first page each time the fragment resumes, for example after returning from
        // the picture or web viewer.
        getPresenter().getMsgSpreadList(type);
    }

    private void initView() {
        initRv();
    }

    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(0xFFFFFFFF);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                getPresenter().getMsgSpreadList(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                getPresenter().getMsgSpreadListMore(type);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Each row shows title, time and author, and a tap on R.id.rl is passed to the subclass's
        // itemClick.
        baseRecyclerAdapter = new BaseRecyclerAdapter<SpreadListBean.RecordsBean>(mDatas, R.layout.usercenter_train_app_strategy_item) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SpreadListBean.RecordsBean item, int itemposition) {
                holder.text(R.id.tv_title, item.getSpreadTitle());
                holder.text(R.id.tv_date, "时间:" + item.getSpreadTime());
                holder.text(R.id.tv_author, item.getInsertBy());
                holder.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick(item);
                    }
                });
                // With no image entries the row gets the placeholder. Otherwise the APP type looks
                // for entry type 5 and the business type looks for type 6.
                List<SpreadListBean.RecordsBean.ListFxLoginBean> listFx = item.getListFx();
                if (listFx != null && !listFx.isEmpty()) {
                    int size = listFx.size();
                    if (TYPE_APP.equals(type)) {//APP攻略发布
                        loadImagebyType(5, holder, item, listFx, size);
                    } else if (TYPE_BUSINESS.equals(type)) {//业务攻略发布
                        loadImagebyType(6, holder, item, listFx, size);
                    }
                } else {
                    holder.image(R.id.img, R.mipmap.place_icon);
                }


            }
        };

        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        orderRv.setAdapter(baseRecyclerAdapter);
        // Overrides the earlier enable. Load-more stays off until showMsgSpreadList turns it on
        // according to hasMore.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Uses the first entry whose type matches. For example, with entry types [6, 5] and type 5,
     * index 1 is loaded and the loop stops. If nothing matches, imgeError stays true and the
     * placeholder is shown.
     */
    private void loadImagebyType(int type, SmartViewHolder holder, SpreadListBean.RecordsBean item, List<SpreadListBean.RecordsBean.ListFxLoginBean> listFx, int size) {
        boolean imgeError = true;
        for (int i = 0; i < size; i++) {
            if (listFx.get(i).getType() == type) {
                RCImageView img = (RCImageView) holder.findViewById(R.id.img);
                // The server path is appended to BaseUrl.GDHOST with backslashes turned into
                // slashes, so "a\b.jpg" becomes "a/b.jpg".
                String imgUrl = BaseUrl.GDHOST + item.getListFx().get(i).getUrl().replace("\\", "/");
                // Corner radius of 16 pixels; disk caching ALL keeps both the source and the
                // transformed image.
                RoundedCorners roundedCorners = new RoundedCorners(15 + 1);
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                GlideApp.with(getActivity()).load(imgUrl).apply(options).centerCrop().into(img);
                imgeError = false;
                break;
            }
        }
        if (imgeError) {
            holder.image(R.id.img, R.mipmap.place_icon);
        }
    }


    protected abstract void itemClick(SpreadListBean.RecordsBean item);

    /**
     * Opens only the first entry of type 5 in PictureViewerActivity. An absent or empty list, or
     * one with no type 5 entry, opens nothing.
     */
    protected void browsePictureDetails(SpreadListBean.RecordsBean item) {
        List<SpreadListBean.RecordsBean.ListFxLoginBean> listFxBig = item.getListFx();
        if (listFxBig == null || listFxBig.isEmpty()) {
            return;
        }
        int size = listFxBig.size();
        for (int i = 0; i < size; i++) {
            if (listFxBig.get(i).getType() == 5) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(BaseUrl.GDHOST).append(item.getListFx().get(i).getUrl().replace("\\", "/"));
                List<String> url = new ArrayList<>();
                url.add(stringBuffer.toString());
                // The URL list goes to the viewer through its static field, not through the
                // intent, so it has to be set before startActivity.
                PictureViewerActivity.url = url;
                startActivity(new Intent(baseContext, PictureViewerActivity.class)
                        .putExtra("title", "详情"));
                return;
            }
        }
    }

    protected void browseWeb(SpreadListBean.RecordsBean item) {
        // The record's spreadContent is handed to WebViewerActivity as the "url" extra.
        startActivity(new Intent(baseContext, WebViewerActivity.class)
                .putExtra("url", item.getSpreadContent()));
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {// 没有数据
        CommonUtil.dismissLoading();
        // The toast is skipped when the message contains 无数据 (no data), because the empty state
        // already tells the user.
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    private void onNoData() {
        // After a failed next page, the adapter's list is cleared and refilled with the records
        // already held in mDatas, then the footer shows the end of the data. After a first page,
        // the list is emptied and the empty view appears.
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
    public void showMsgSpreadList(List<SpreadListBean.RecordsBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(hasMore);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(data);
            baseRecyclerAdapter.refresh(mDatas);
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMsgSpreadMore(List<SpreadListBean.RecordsBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);
        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (data != null && data.size() > 0) {
            // The new page is appended, and the whole accumulated list goes to loadMore. For
            // example, 10 shown records plus 10 new ones pass 20 records.
            mDatas.addAll(data);
            baseRecyclerAdapter.loadMore(mDatas);
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty page re-passes the records already held and marks the end of the data.
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMsgUpdateList(List<MsgSpreadListBean> data, int totalSize, int pageSize, boolean hasMore) {
    }

    @Override
    public void showMsgUpdateMore(List<MsgSpreadListBean> data, int totalSize, int pageSize, boolean hasMore) {
    }

    @Override
    public void showError(String msg) {
        CommonUtil.dismissLoading();
        showToast(msg);
        refreshLayout.finishRefresh();
        if (msg.contains("无数据")) {
            onNoData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDeleteResult(String msg) {
        showToast(msg);
        // Reloads the first page with the current type after a delete.
        getPresenter().getMsgSpreadList(type);
    }

    @Override
    public void showSharePicUrl(String url) {
    }


    @Override
    public void showReadResult(String msg) {
        Log.e("-->", "showReadResult: " + msg);
    }

    @Override
    public void onBefore() {
        // Shows the loading dialog before a request; showNoData, showMsgSpreadList,
        // showMsgSpreadMore, showError and onError dismiss it.
        CommonUtil.showLoading(getActivity());
    }

    @Override
    public void onError(Exception e) {
        CommonUtil.dismissLoading();
        showToast(e.getMessage());
        // Both spinners are stopped, because the failed request may have been either a refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showGetGoldResult(String msg) {
        showToast(msg);
    }
}
