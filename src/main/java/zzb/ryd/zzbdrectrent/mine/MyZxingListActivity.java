/*
 * Lists the user's QR codes with pull-to-refresh and paging, and lets each one be shared. onCreate
 * reads the list type from the intent, builds the list UI and asks the presenter for the first
 * page; the refresh and load-more gestures ask again with the same type. The presenter answers
 * through the View callbacks: showZxingList replaces the data, showZxingMore appends to it, and
 * showNoData or showError fall back to onNoData. mDatas holds everything loaded so far and is what
 * gets handed to the adapter.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.mine.contract.MsyZxingListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MyZxingBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MyZxingPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public class MyZxingListActivity extends MvpActivity<MsyZxingListContracts.View,MsyZxingListContracts.Presenter> implements MsyZxingListContracts.View {

    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    /**
     * Not bound by ButterKnife; onCreate finds it by id, and it is shown when a first-page load
     * yields no list.
     */
    View emptyView;

    BaseRecyclerAdapter<MyZxingBean> baseRecyclerAdapter;
    /**
     * A first-page result replaces the contents and each further page is appended; the whole list
     * is then passed to the adapter.
     */
    List<MyZxingBean> mDatas = new ArrayList<>();

    /**
     * onNoData reads this to decide whether the no-data case belongs to a load-more or to a
     * first-page load.
     */
    boolean isLoadMore = false;
    /**
     * List type taken from the intent extra "type"; it is sent with every list and load-more
     * request.
     */
    private int TYPE;

    @Override
    protected MsyZxingListContracts.Presenter createPresenter() {
        return  new MyZxingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zxing_list);
        ButterKnife.bind(this);

        // With no intent, TYPE keeps the int default of 0; with an intent that lacks the extra, it
        // becomes 1.
        if(getIntent()!=null)
        {
            TYPE=getIntent().getIntExtra("type",1);
        }

        emptyView = findViewById(R.id.emptyView);
        initView();

        // Requested only after initView, so the adapter and refresh layout exist before any
        // presenter callback touches them.
        getPresenter().getZxingList(TYPE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView()
    {
        initStatusBar(position_view);
        commHeader.setTitle("我的二维码",getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initRv();
    }

    private void initRv()
    {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        orderRv.setItemAnimator(new DefaultItemAnimator());

        // The header hides the last-refresh time; 0xffffffff is opaque white, used as the refresh
        // layout's primary color.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setPrimaryColors(0xffffffff);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the first page; the result arrives in showZxingList.
                getPresenter().getZxingList(TYPE);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; the result arrives in showZxingMore.
                getPresenter().getZxingListMore(TYPE);
            }
        });
        //加载更多
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        baseRecyclerAdapter=new BaseRecyclerAdapter<MyZxingBean>(mDatas, R.layout.item_my_ewm) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final MyZxingBean item, int position) {
                CircleImageView img_avatar = (CircleImageView) holder.findViewById(R.id.img_avatar);
                ImageView img_zxing = (ImageView) holder.findViewById(R.id.img_zxing);
                holder.text(R.id.tv_name, item.getName());
                holder.text(R.id.tv_platform,item.getPlatform());
                Glide.with(MyZxingListActivity.this.getContext()).load(item.getAvatar()).into(img_avatar);
                // The QR bitmap is encoded from the item's URL at 1000 by 1000 every time a row is
                // bound; nothing here caches it.
                img_zxing.setImageBitmap(CommonUtil.createZxingBitmap(item.getZxingUrl(),1000,1000));


                // Tapping the code goes through three steps: a confirm dialog, then a
                // write-storage permission check with request code 110. Only when that callback
                // fires is the share opened.
                img_zxing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.showConfirmDialog(MyZxingListActivity.this, "分享二维码", new CommonUtil.OnCommonUtilButClick() {
                            @Override
                            public void OnClick() {
                                CommonUtil.getPermissionSec(MyZxingListActivity.this,"读写", Manifest.permission.WRITE_EXTERNAL_STORAGE,110,new CommonUtil.OnCommonUtilButClick() {
                                    @Override
                                    public void OnClick() {

                                        // The bitmap is encoded again from the same URL instead of
                                        // being read back from the ImageView.
                                        UMImage web =  new UMImage(MyZxingListActivity.this,CommonUtil.createZxingBitmap(item.getZxingUrl(),1000,1000));
                                        web.setDescription("中之保分销平台");
                                        // Offers WeChat chat and Moments as targets; the callback
                                        // only reports success, failure with its message, or
                                        // cancel as a toast.
                                        new ShareAction(MyZxingListActivity.this)
                                                .withText("分销平台")
                                                .withMedia(web)
                                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .setCallback(new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {
                                                        showToast("分享成功");
                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                        showToast("分享失败：" + throwable.getMessage());
                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {
                                                        showToast("取消分享");
                                                    }
                                                }).open();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        };

        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        orderRv.setAdapter(baseRecyclerAdapter);
        // Load-more is switched off again after being enabled above, so the footer stays inactive
        // until showZxingList re-enables it when the first page arrives.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Messages containing "无数据" (no data) are not toasted, while any other message is; either way
     * the screen then goes through onNoData.
     */
    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        dismissLoading();
        if(!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();
    }

    //没有数据时的操作
    private void onNoData() {
        // On a load-more, the adapter's list is rebuilt from the pages already in mDatas and the
        // footer is marked as having no more data. On a first-page load, the empty view is shown,
        // the refresh indicator is stopped, load-more is disabled and the adapter is emptied.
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
    public void showZxingList(List<MyZxingBean> data, int totalSize,int pageSize,boolean hasMore) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);

        emptyView.setVisibility(View.GONE);
        // The adapter list is cleared and notified first, so rows from the previous load disappear
        // even when data is null.
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();//清空数据集合
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (data==null) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(data);
            baseRecyclerAdapter.refresh(mDatas);
            // hasMore chooses the footer's end state: true leaves load-more available, false shows
            // the no-more-data footer.
            if (hasMore) {
                refreshLayout.finishLoadMore();
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showZxingMore(List<MyZxingBean> data, int totalSize,int pageSize,boolean hasMore) {
        dismissLoading();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(true);

        emptyView.setVisibility(View.GONE);
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();//清空数据集合
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        if (data!=null&&data.size()>0) {
            mDatas.addAll(data);
            baseRecyclerAdapter.loadMore(mDatas);

            if (hasMore) {
                refreshLayout.finishLoadMore();
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty or null page still reloads mDatas into the cleared adapter, so earlier rows
            // come back, and then paging is ended.
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Always stops the refresh indicator; only a message containing "无数据" goes on to onNoData,
     * while any other error just shows a toast.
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
     * Called before a request starts; each result and error callback in this class dismisses the
     * loading indicator shown here.
     */
    @Override
    public void onBefore() {
        showLoading();
    }

    /**
     * Only dismisses loading and toasts the exception message; the refresh and load-more
     * indicators are left as they are.
     */
    @Override
    public void onError(Exception e) {
        dismissLoading();
        showToast(e.getMessage());
    }

}
