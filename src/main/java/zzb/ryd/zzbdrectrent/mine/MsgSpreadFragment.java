/*
 * Shows a paged list of spread records and lets the user share each one, reporting successful
 * shares to a presenter for gold. Loading starts in onStart and on pull-to-refresh, and the
 * load-more gesture fetches later pages. The presenter answers through the show... callbacks,
 * which refill mDatas and the adapter and set the refresh footer and empty view. isLoadMore tells
 * those callbacks whether an empty answer ends paging or empties the list. Sharing runs from a
 * row's send button: it stores the record id and gold in fields, downloads an image on a worker
 * thread into the shared bitmap field, then posts to mHandler. On the main thread mHandler opens
 * the share panel and, on success, calls the presenter with the stored id and gold.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.contract.MsggSpreadListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MsgSpreadListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ImageUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.BeautyDecoration;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;
import zzb.ryd.zzbdrectrent.widget.topmenu.MenuItem;
import zzb.ryd.zzbdrectrent.widget.topmenu.TopRightMenu;

public class MsgSpreadFragment extends MvpFragment<MsggSpreadListContracts.View, MsggSpreadListContracts.Presenter> implements MsggSpreadListContracts.View {

    /**
     * These fields are package-private because the generated MsgSpreadFragment$$ViewBinder assigns
     * them directly.
     */
    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
      /**
       * Not bound by ButterKnife; it is looked up by id in onCreateView and shown whenever the
       * list ends up empty.
       */
      View emptyView;

    BaseRecyclerAdapter<SpreadListBean.RecordsBean> baseRecyclerAdapter;
    /**
     * Backing list handed to the adapter: showMsgSpreadList replaces its contents, and
     * showMsgSpreadMore appends to it.
     */
    List<SpreadListBean.RecordsBean> mDatas = new ArrayList<>();
    int deletePosition = -1;

    MyHandler       mMyHandler  = new MyHandler(getActivity());
    /**
     * Written by the download threads in the showPicUrl methods and read by mHandler when it
     * builds the share media; the share listeners recycle it when a share ends.
     */
    Bitmap  bitmap;
    /**
     * clickId and mGoldCount are set by a row's send button before the download starts, and read
     * later by the share-success callbacks to report that record and its gold.
     */
    int     clickId;
    private int     mGoldCount;
    /**
     * Passed unchanged to each list request, first page and load-more alike.
     */
    String  type;



    /**
     * Created during fragment construction, so it runs on the looper of the constructing thread;
     * the worker threads send here. what 1 shares the downloaded bitmap as an image, and what 2
     * shares a web link.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is dismissed before the detached check, so it closes even when no
            // share panel can be opened.
            CommonUtil.dismissLoading();
            // A detached fragment has no Activity, and every share object below needs one as its
            // Context.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UMImage web = new UMImage(getActivity(), bitmap);
                    web.setThumb(new UMImage(getActivity(), bitmap));  //缩略图
                    web.setDescription("示例分销平台");
                    new ShareAction(getActivity()).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                    showToast("分享成功");
                                    if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        bitmap.recycle();
                                    }
                                    // The picture share reports setAfterShare for every successful
                                    // target, while the web share in case 2 reports it only for
                                    // WEIXIN_CIRCLE. Both request gold for the record whose id and
                                    // gold the send button stored.
                                    getPresenter().setAfterShare("" + clickId, mGoldCount, 1);
                                    getPresenter().getGold("" + clickId, "" + mGoldCount, "");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    bitmap.recycle();
                                    showToast("分享失败：" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    bitmap.recycle();
                                    showToast("取消分享");
                                }
                            }).open();
                    break;
                case 2:
                    // These keys match the Bundle built by the three-argument showPicUrl.
                    String finalShareUrl = msg.getData().getString("finalShareUrl");
                    String spreadTitle = msg.getData().getString("spreadTitle");
                    String url = msg.getData().getString("url");
                    UMWeb h5Web = new UMWeb(finalShareUrl);
                    h5Web.setTitle(spreadTitle);
                    // The "url" key is only put when no image URL existed, and then it holds "".
                    // In the download branch the key is absent, so getString returns null,
                    // "".equals(null) is false, and the downloaded bitmap becomes the thumbnail.
                    if ("".equals(url)) {
                        h5Web.setThumb(new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.logo_white)));
                    } else {

                        h5Web.setThumb(new UMImage(getActivity(), bitmap));
                    }
                    h5Web.setDescription("示例分销平台");
                    new ShareAction(getActivity()).withMedia(h5Web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // When the logo thumbnail was used, no download ran for this
                                    // share, so bitmap may still be null here.
                                    if (bitmap != null) {
                                        bitmap.recycle();
                                    }
                                    showToast("分享成功");

                                    if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        // Only a WEIXIN_CIRCLE result reports setAfterShare;
                                        // getGold below runs for any successful target.
                                        getPresenter().setAfterShare("" + clickId, mGoldCount, 1);
                                    }
                                    getPresenter().getGold("" + clickId, "" + mGoldCount, "");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    if (bitmap != null) {
                                        bitmap.recycle();
                                    }
                                    showToast("分享失败：" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    if (bitmap != null) {
                                        bitmap.recycle();
                                    }
                                    showToast("取消分享");
                                }
                            }).open();
                    break;
            }
        }
    };
    /**
     * Set before each list request so onNoData can tell an exhausted load-more, which keeps the
     * rows, from an empty first page, which shows the empty view.
     */
    boolean isLoadMore = false;


    @Override
    protected MsggSpreadListContracts.Presenter createPresenter() {
        // Every list, delete, read and gold request in this fragment goes through getPresenter()
        // on the presenter built here.
        return new MsgSpreadListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_msg_spread, container,false);
        // Must run before initView, because initRv dereferences orderRv and refreshLayout, which
        // are null until the binder fills them.
        ButterKnife.bind(this, rootView);
        emptyView = rootView.findViewById(R.id.emptyView);

        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first page is reloaded each time the fragment starts. The flag is reset so that an
        // empty answer is treated as an empty list, not as the end of paging.
        isLoadMore = false;
        getPresenter().getMsgSpreadList(type);
    }

    private void initView() {
        initRv();
    }

    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        orderRv.addItemDecoration(new BeautyDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));   //当下拉刷新时，禁用header中的最近更新时间标签
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(0xffffffff);
        //监听刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads from the first page, so isLoadMore goes back to false.
                isLoadMore = false;
                getPresenter().getMsgSpreadList(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the request so that a later no-data answer closes the
                // footer instead of emptying the list.
                isLoadMore = true;
                getPresenter().getMsgSpreadListMore(type);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The adapter renders mDatas with one item_msg_spread row per record; each row wires its
        // own copy, detail, delete and send actions over that record.
        baseRecyclerAdapter = new BaseRecyclerAdapter<SpreadListBean.RecordsBean>(mDatas, R.layout.item_msg_spread) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SpreadListBean.RecordsBean item, int itemposition) {
                // A null type is written back into the record, so this bind and any later ones
                // treat it as the "H5推广" web kind.
                if (item.getType() == null) {
                    item.setType("H5推广");
                }
                holder.text(R.id.title, item.getSpreadTitle());
                holder.text(R.id.spreadType, item.getType());
                ImageView img_content = (ImageView) holder.findViewById(R.id.img_content);
                LinearLayout textContent = (LinearLayout) holder.findViewById(R.id.text_content);

                holder.text(R.id.content, "点击查看详情");
                img_content.setVisibility(View.GONE);
                String shareUrl;
                final String detailUrl;
                final boolean isPic;
                // Two kinds are handled. "H5推广" records share a web page keyed by client id and
                // record id, and their detail URL is spreadContent. Every other type is treated as
                // a picture: its detail URL is GDHOST plus the first listFx url, or "" when listFx
                // is null or empty. For example, listFx [a.jpg] gives GDHOST + "a.jpg".
                if (item.getType().equals("H5推广")) {
                    isPic = false;
                    shareUrl = "http://promo.example/dmp/page/pickInfo/html/SupportInfo.html?id=" + SharePreferenceUtil.getUClientid() + "&SpreadId=" + item.getId();
                    detailUrl=item.getSpreadContent();
                } else {
                    String imgurl = "";
                    if (item.getListFx()!=null&&!item.getListFx().isEmpty()){
                        imgurl=  BaseUrl.GDHOST + item.getListFx().get(0).getUrl();
                    }
                    shareUrl = "http://promo.example/dmp/page/pickInfo/html/SupportPic.html?" +
                            "speardId=" + item.getId() + "&id=" + SharePreferenceUtil.getUClientid();
                    detailUrl=imgurl;
                    isPic = true;
                }
                holder.text(R.id.time, "日期：" + item.getSpreadTime());
                // Records marked "已获取" show that status; all others show their gold amount.
                if ("已获取".equals(item.getIsSpread())) {
                    holder.text(R.id.tv_gold,item.getIsSpread());
                } else {
                    holder.text(R.id.tv_gold, "金币：" + item.getGold());
                }

                // A long press on the title opens a confirm dialog, and confirming copies the
                // title to the clipboard. Returning false leaves the long click unconsumed.
                holder.findViewById(R.id.title).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        //ClipboardManager 是系统定义的服务类，专门用来管理剪贴板。
                        CommonUtil.showConfirmDialog(getActivity(), item.getSpreadTitle(), "复制", new CommonUtil.OnCommonUtilButClick() {
                            @Override
                            public void OnClick() {
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(item.getSpreadTitle());
                                showToast("已复制到剪贴板");
                            }
                        });

                        return false;
                    }
                });
                holder.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For picture records without listFx, detailUrl is "" and the viewer is
                        // opened with an empty url.
                        startActivity(new Intent(getActivity(), WebViewerActivity.class).putExtra("url", detailUrl));

                    }
                });

                // The overflow button shows a one-entry menu whose only item, position 0, asks the
                // presenter to delete the record. showDeleteResult then reloads the list.
                holder.findViewById(R.id.etit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
                        List<MenuItem> menuItems = new ArrayList<>();
                        menuItems.add(new MenuItem("删除"));
                        mTopRightMenu
                                .setHeight(120)
                                .setWidth(280)
                                .showIcon(false)
                                .dimBackground(true)
                                .needAnimationStyle(true)
                                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                                .addMenuList(menuItems)
                                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(int position) {
                                        if (position == 0) {
                                            getPresenter().deleteSpreadAgentRead(item.getId());
                                        }
                                    }
                                })
                                .showAsDropDown(holder.findViewById(R.id.etit), -225, 0);

                    }
                });
                // The record is marked read first, and its id and gold are stored because the
                // share callbacks run later on mHandler and read only these fields.
                holder.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().setReaded(""+item.getId());
                        clickId = item.getId();
                        mGoldCount= item.getGold();
                        // Picture records download a share picture built on the server for this
                        // agent and record. It goes through the one-argument showPicUrl and ends
                        // as a what 1 image share.
                        if (isPic) {
                            CommonUtil.showLoading(getActivity());
                            String picUrl = BaseUrl.GDHOST + "api/spread/pictureShare?agentId=" + SharePreferenceUtil.getUClientid() + "&spreadId=" + item.getId();
                            showPicUrl(picUrl);
                        } else {
                            CommonUtil.showLoading(getActivity());
                            // Web records use the first listFx image as a thumbnail. With no
                            // listFx, picUrl stays "" and showPicUrl skips the download and shares
                            // with the logo.
                            String picUrl = "";
                            if (item.getListFx()!=null&&!item.getListFx().isEmpty()){
                                picUrl= BaseUrl.GDHOST + item.getListFx().get(0).getUrl();
                            }
                            showPicUrl(picUrl, shareUrl, item.getSpreadTitle());
                        }
                    }
                });

            }


        };

        baseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            }
        });


        orderRv.setAdapter(baseRecyclerAdapter);
        // Load more stays off until the first page arrives; showMsgSpreadList then enables it
        // according to hasMore.
        refreshLayout.setEnableLoadMore(false);
    }




    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        CommonUtil.dismissLoading();
        // A "无数据" message gets no toast, because the empty view or the no-more footer already
        // conveys it.
        if (!e.msg.contains("无数据")) {
            showToast(e.msg);
        }
        onNoData();

    }

    private void onNoData() {
        // After a load-more, an empty page keeps the records gathered so far: the adapter is
        // cleared, refilled from mDatas, and the footer switches to no more data.
        if (isLoadMore) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.loadMore(mDatas);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // After a first-page request, no data means an empty list: the empty view is shown,
            // the refresh animation ends, load more is disabled, and the rows are cleared.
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
            mDatas.addAll(data);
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
        }
    }

    @Override
    public void showDeleteResult(String msg) {
        showToast(msg);
        isLoadMore = false;
        getPresenter().getMsgSpreadList(type);
    }

    @Override
    public void showSharePicUrl(String url) {
        showPicUrl(url);
    }


    /**
     * Android rejects network access on the main thread, so the download runs on a new thread. The
     * full image is decoded with BitmapFactory into bitmap, and a what 1 message is sent 500 ms
     * later. Failures are reported by toasts posted to mHandler.
     */
    private void showPicUrl(final String url) {
        //开启一个线程访问网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    //打开网络上的一张图片
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    //对这张图进行解码
                    Bitmap bitmap0 = BitmapFactory.decodeStream(is);

                    is.close();
                    CommonUtil.dismissLoading();
                    bitmap = bitmap0;

                    // decodeStream returns null when the response is not a decodable image, so no
                    // share is started.
                    if (bitmap == null) {
                        // Toast needs a Looper on the calling thread and this worker thread has
                        // none, so the toast is posted to mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast("图片获取错误");
                            }
                        });
                    } else {

                        mHandler.sendEmptyMessageDelayed(1,500);
                    }


                } catch (IOException e) {
                    CommonUtil.dismissLoading();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("资源加载异常");
                        }
                    });
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Holds its Activity only through a WeakReference, so a queued message does not keep the
     * Activity reachable. handleMessage checks the reference first and ignores messages once it
     * has been cleared.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mWeakReference;

        public MyHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mWeakReference.get();

            if (activity != null) {
                switch (msg.what) {
                    case 1:


                        break;


                }

            }
        }
    }

    /**
     * Prepares a web-link share. An empty url skips the network, and a what 2 message carrying ""
     * under "url" is sent after 200 ms, so the handler uses the logo thumbnail. Otherwise the
     * image is downloaded on a worker thread and used as the thumbnail.
     */
    private void showPicUrl(final String url, final String finalShareUrl, final String spreadTitle) {
        if ("".equals(url)) {


            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("finalShareUrl", finalShareUrl);
            bundle.putString("spreadTitle",spreadTitle);
            bundle.putString("url", url);
            message.setData(bundle);
            message.what = 2;
            mHandler.sendMessageDelayed(message, 200);
            CommonUtil.dismissLoading();
        } else {
            //开启一个线程访问网络
            new Thread(new Runnable() {

                @Override
                public void run() {

                    URL imageurl = null;

                    try {
                        imageurl = new URL(url);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        //打开网络上的一张图片
                        HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        //对这张图进行解码
                        bitmap = ImageUtils.optionBitmap(is, 90, 90);
                        is.close();
                        CommonUtil.dismissLoading();
                        if (bitmap == null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("图片获取错误");
                                }
                            });
                        } else {

                            // The "url" key is left out here, so the handler reads null and uses
                            // the downloaded bitmap instead of the logo.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("finalShareUrl", finalShareUrl);
                            bundle.putString("spreadTitle",spreadTitle);
                            message.setData(bundle);
                            message.what = 2;
                            mHandler.sendMessageDelayed(message, 200);
                        }


                    } catch (IOException e) {
                        CommonUtil.dismissLoading();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast("资源加载异常");
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    @Override
    public void showReadResult(String msg) {
        // The mark-read result is only logged; the row is not changed.
        Log.e("-->", "showReadResult: "+msg);
    }

    @Override
    public void onBefore() {
        // Shows the loading dialog before a presenter request; the result and error callbacks
        // dismiss it.
        CommonUtil.showLoading(getActivity());
    }

    @Override
    public void onError(Exception e) {
        // The loading dialog is dismissed before the toast, so a failed request does not leave it
        // open.
        CommonUtil.dismissLoading();
        showToast(e.getMessage());
    }

    @Override
    public void showGetGoldResult(String msg) {
        // The gold request's result is only shown as a toast; the list is not reloaded.
        showToast(msg);
    }
}
