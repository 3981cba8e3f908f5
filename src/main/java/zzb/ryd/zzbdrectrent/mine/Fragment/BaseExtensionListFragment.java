/*
 * Shows a two-column staggered grid of spread records that MsgSpreadListPresenter fetches page by
 * page, and lets the user copy, view or share each one. Pull-to-refresh and load-more set
 * isLoadMore and call the presenter with type. The presenter answers through the show* callbacks,
 * which refill or extend mDatas and settle the refresh layout. Sharing downloads an image on a
 * background thread, then either adds a QR code to a poster or uses the image as a link thumbnail,
 * and opens a share panel whose callback reports back to the presenter. Subclasses supply init,
 * extensionShare and extensionDetails.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.BitmapUtils;
import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.glidebitmappool.GlideBitmapFactory;
import com.lzy.imagepicker.util.Utils;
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

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.ExtensionCenterGetGoldSuccessfulAnimationActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.PictureViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Adapter.NewBaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.mine.contract.MsggSpreadListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.MsgSpreadListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.ImageUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.widget.StaggeredGridLayoutItemDecoration;

public abstract class BaseExtensionListFragment extends MvpFragment<MsggSpreadListContracts.View, MsggSpreadListContracts.Presenter> implements MsggSpreadListContracts.View {
    View emptyView;
    /**
     * Selectors for the int type argument of getCompositeQrPicture: 1 builds a poster with a QR
     * code, 2 builds a link thumbnail.
     */
    public static final int EXTENSION_TYPE_H5 = 2;
    public static final int EXTENSION_TYPE_POSTER = 1;
    @Bind(R.id.rv)
    RecyclerView orderRv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    NewBaseRecyclerAdapter<SpreadListBean.RecordsBean> baseRecyclerAdapter;
    Bitmap bitmap;
    /**
     * Comma-separated category string passed unchanged to every getMsgSpreadList and
     * getMsgSpreadListMore call; subclasses may overwrite it, for example in init.
     */
    protected String type = "海报推广,其他推广,整车金融";
    private PoxyPersonInfo mPoxyInfo;
    private String mQrUrl;
    private LocalBroadcastManager mBroadcastManager;
    /**
     * Reloads the list whenever a local broadcast with the str_message_update action arrives;
     * registerReceiver adds it and onDestroy removes it.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    };

    @Override
    protected MsggSpreadListContracts.Presenter createPresenter() {
        return new MsgSpreadListPresenter();
    }

    private void registerReceiver(Activity mContext) {
        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getString(R.string.str_message_update));
        mBroadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreateView; mBroadcastManager is only set there, so this
        // relies on the view having been created.
        mBroadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_msg_spread, container, false);
        ButterKnife.bind(this, v);
        emptyView = v.findViewById(R.id.emptyView);
        // mPoxyInfo is read here, so shareH5 needs onCreateView to have run first, because it
        // builds the link from mPoxyInfo.getShareUrl().
        mPoxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        // init runs before initView, so any field a subclass sets in it, such as type, is in place
        // before the refresh listeners that read it are attached.
        init();
        initView();
        refreshLayout.autoRefresh();
        registerReceiver(getActivity());
        return v;
    }

    protected abstract void init();

    private void initView() {
        refreshLayout.autoRefresh();
        initRv();
    }

    public void shareH5(SpreadListBean.RecordsBean item, Bitmap bitmap) {
        String isShields = item.getIsShield();
        StringBuilder builder = new StringBuilder();
        builder.append(mPoxyInfo.getShareUrl())
        .append(SharePreferenceUtil.getUClientid())
        .append("&SpreadId=")
        .append(item.getId());
        String finalShareUrl = builder.toString();
        UMWeb web = new UMWeb(finalShareUrl);
        web.setTitle(item.getSpreadTitleCopy());//标题
        if (bitmap == null) {
            web.setThumb(new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon)));
        } else {
            web.setThumb(new UMImage(getActivity(), bitmap));  //缩略图
        }
        web.setDescription(item.getSpreadTitleCopy());//描述
        ShareAction shareAction;
        // A record whose isShield equals the str_activation string gets only the
        // SHARE_MEDIA.WEIXIN target; every other record also gets WEIXIN_CIRCLE.
        if (getString(R.string.str_activation).equals(isShields)) {
            shareAction = new ShareAction(getActivity())
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN);
        } else {
            shareAction = new ShareAction(getActivity())
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        addShareCallBack(item, bitmap, shareAction);
    }
    /**
     * Unlike shareH5, no fallback image exists here: a null bitmap only shows a retry toast and
     * opens no share panel.
     */
    public void sharePicture(SpreadListBean.RecordsBean item, Bitmap bitmap) {
        String isShield = item.getIsShield();
        if (bitmap == null) {
            showToast(getString(R.string.str_picture_error_retry));
        } else {
            UMImage web = new UMImage(getActivity(), bitmap);
            web.setThumb(new UMImage(getActivity(), bitmap));  //缩略图
            web.setDescription(item.getSpreadTitleCopy());//描述
            ShareAction shareAction;
            if (getString(R.string.str_activation).equals(isShield)) {
                shareAction = new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN);
            } else {
                shareAction = new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            addShareCallBack(item, bitmap, shareAction);
        }
    }

    /**
     * Attaches a listener and opens the share panel. Whatever the outcome (result, error or
     * cancel), the listener recycles the bitmap, so the caller must not use the bitmap after
     * sharing.
     */
    private void addShareCallBack(final SpreadListBean.RecordsBean item, final Bitmap bitmap, ShareAction shareAction) {
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                showToast(getString(R.string.str_share_success));
                // Only these two targets are reported to the presenter. Circle shares send the
                // record's gold with 1; friend shares send 0 with 2. Any other platform gets only
                // the toast.
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    getPresenter().setAfterShare(item.getId() + "", item.getGold(), 1);
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    getPresenter().setAfterShare(item.getId() + "", 0, 2);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                showToast(getString(R.string.str_share_faild) + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                showToast(getString(R.string.str_share_cancel));
            }
        }).open();
    }
    public void gotoWebViewer(SpreadListBean.RecordsBean item) {
        Intent intent = new Intent(baseContext, WebViewerActivity.class);
        intent.putExtra("url", item.getSpreadContent());
        startActivity(intent);
    }
    /**
     * Returns at once when the record has no images. Otherwise it puts the first image's address
     * in PictureViewerActivity's static lists before starting it, so that activity reads shared
     * static state, not just intent extras.
     */
    public void browsePictureDetails(SpreadListBean.RecordsBean item) {
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getListFx() == null || item.getListFx().isEmpty()) {
            return;
        }
        // Backslashes in the stored path become forward slashes before the path is joined to
        // BaseUrl.GDHOST, for example "img\\a.jpg" becomes GDHOST + "img/a.jpg".
        stringBuffer.append(BaseUrl.GDHOST).append(item.getListFx().get(0).getUrl().replace("\\", "/"));
        List<String> url = new ArrayList<>();
        url.add(stringBuffer.toString());
        PictureViewerActivity.url.clear();
        PictureViewerActivity.url.addAll(url);
        // addAll has already placed the display URL in PictureViewerActivity.url, so the local
        // list can be cleared and reused for the download address.
        url.clear();
        String imgUrl = "";
        if (item.getListFx() != null && !item.getListFx().isEmpty()) {
            imgUrl = item.getListFx().get(0).getUrl();
        }
        // Server address for the image with the QR code added, built from agent id, spread id and
        // the raw (unconverted) first image path.
        String picUrl = BaseUrl.GDHOST + "api/spread/pictureShare?" + "agentId=" + SharePreferenceUtil.getUClientid() + "&spreadId=" + item.getId() + "&url=" + imgUrl;
        url.add(picUrl);
        PictureViewerActivity.downUrl = url;
        Intent intent = new Intent(baseContext, PictureViewerActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("imgUrl", BaseUrl.GDHOST + item.getListFx().get(0).getUrl().replace("\\", "/"));
        intent.putExtra("qrUrl", item.getQrUrl() + item.getId());
        startActivity(intent);
    }


    /**
     * Sets up a two-span vertical staggered grid with 12 dp spacing, the refresh header and footer
     * with their listeners, and the adapter over mDatas. Load-more starts disabled until a page
     * reports hasMore.
     */
    private void initRv() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items to fill gaps by itself;
        // initRecycleTop instead triggers a reassignment when scrolling stops near the top.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        orderRv.setLayoutManager(layoutManager);
        orderRv.setHasFixedSize(false);
        // With no item animator, the inserts from showMsgSpreadMore and the full reloads appear at
        // once.
        orderRv.setItemAnimator(null);
        orderRv.addItemDecoration(new StaggeredGridLayoutItemDecoration(Utils.dp2px(baseContext, 12)));
        initRecycleTop(layoutManager);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(0xffffffff);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets isLoadMore so onNoData treats an empty reply as an empty first
                // page. It also broadcasts "msg" through refeshMsg so other listeners can update.
                isLoadMore = false;
                getPresenter().getMsgSpreadList(type);
                refeshMsg();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Marks the request as a page append, so an empty reply only ends paging and
                // leaves the current items shown.
                isLoadMore = true;
                getPresenter().getMsgSpreadListMore(type);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        baseRecyclerAdapter = new NewBaseRecyclerAdapter<SpreadListBean.RecordsBean>(mDatas, R.layout.extension_poster_item) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SpreadListBean.RecordsBean item, int itemposition) {
                // Records with no type are set to the str_extension_h5 string in place, so later
                // reads of the same object see that default.
                if (item.getType() == null) {
                    item.setType(getString(R.string.str_extension_h5));
                }
                holder.text(R.id.title, item.getSpreadTitleCopy());
                holder.text(R.id.time, item.getSpreadTime());
                // When isSpread equals the str_get string, that text is shown as is; otherwise the
                // gold amount is formatted with str_goldcount, e.g. gold 5 passes "5".
                if (getString(R.string.str_get).equals(item.getIsSpread())) {
                    holder.text(R.id.tv_gold, item.getIsSpread());

                } else {
                    holder.text(R.id.tv_gold, getString(R.string.str_goldcount,item.getGold()+""));
                }
                loadImage(holder, item);
                // Listeners are set again on every bind because holders are reused, and each one
                // must capture the record now bound to it.
                holder.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        extensionDetails(item);
                    }
                });

                holder.findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText(null, item.getSpreadTitleCopy());
                        cm.setPrimaryClip(mClipData);
                        showToast(getString(R.string.str_has_copy));
                    }
                });
                holder.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        extensionShare(item);
                    }
                });
            }
        };
        orderRv.setAdapter(baseRecyclerAdapter);
        // Disables load-more after the enable above, so paging stays off until showMsgSpreadList
        // passes hasMore true.
        refreshLayout.setEnableLoadMore(false);
    }

    protected abstract void extensionShare(SpreadListBean.RecordsBean item);

    protected abstract void extensionDetails(SpreadListBean.RecordsBean item);

    /**
     * Each cell is half the screen width minus 24 dp. On a 1080 px screen with 24 dp = 72 px, the
     * cell is (1080 - 72) / 2 = 504 px wide. An 800x600 image then gets 504 * 600 / 800 = 378 px
     * height. When the stored height is 0, the cell is square (504x504). Records with no images
     * get the placeholder icon.
     */
    private void loadImage(SmartViewHolder holder, SpreadListBean.RecordsBean item) {
        List<SpreadListBean.RecordsBean.ListFxLoginBean> listFx = item.getListFx();
        if (listFx == null || listFx.isEmpty()) {
            holder.image(R.id.img, R.mipmap.place_icon);
        } else {
            ImageView img = (ImageView) holder.findViewById(R.id.img);
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            int imgwiht = (ScreenUtils.widthPixels(baseContext) - CommonUtil.dip2px(baseContext, 24)) / 2;
            int imgHeght;
            if (listFx.get(0).getHeight() != 0) {
                int height = listFx.get(0).getHeight();
                int width = listFx.get(0).getWidth();
                // Multiplying before dividing keeps integer precision; dividing height by width
                // first would truncate to 0 for any landscape image.
                imgHeght = imgwiht * height / width;
            } else imgHeght = imgwiht;
            layoutParams.width = imgwiht;
            layoutParams.height = imgHeght;
            img.setLayoutParams(layoutParams);
            String imgUrl = BaseUrl.GDHOST + item.getListFx().get(0).getUrl().replace("\\", "/");
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The cell size is fixed before Glide loads, so the staggered layout can place the
            // item before the image arrives. DiskCacheStrategy.ALL keeps loaded images on disk for
            // reuse.
            GlideApp.with(getActivity()).load(imgUrl).apply(options).centerCrop().into(img);
        }
    }

    private void refeshMsg() {
        Intent update = new Intent("msg");
        LocalBroadcastManager.getInstance(baseContext).sendBroadcast(update);
    }

    /**
     * When scrolling stops and position 1 is the first fully visible item in either span,
     * invalidateSpanAssignments makes the layout redo span placement, closing gaps left near the
     * top.
     */
    private void initRecycleTop(final StaggeredGridLayoutManager layoutManager) {
        orderRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Matches the two spans of the layout manager built in initRv;
            // findFirstCompletelyVisibleItemPositions fills one slot per span.
            int spanCount = 2;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] positions = new int[spanCount];
                layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (positions[0] == 1 || positions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        CommonUtil.dismissLoading();
        // Messages containing the str_no_data string are not shown as a toast; the empty state
        // from onNoData is enough for them.
        if (!e.msg.contains(getString(R.string.str_no_data))) {
            showToast(e.msg);
        }
        onNoData();
    }

    /**
     * Shared by showNoData and showError. During load-more it only marks the footer as finished so
     * existing items stay. On refresh it shows the empty view, stops refreshing, disables paging
     * and clears the adapter's list.
     */
    private void onNoData() {
        if (isLoadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Backing list passed to the adapter's constructor. The show* methods clear and refill it in
     * place rather than reassigning the field.
     */
    List<SpreadListBean.RecordsBean> mDatas = new ArrayList<>();

    @Override
    public void showMsgSpreadList(List<SpreadListBean.RecordsBean> data, int totalSize, int pageSize, boolean hasMore) {
        CommonUtil.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(hasMore);
        emptyView.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(data);
            baseRecyclerAdapter.notifyDataSetChanged();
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
        if (data != null && data.size() > 0) {
            int startSize = mDatas.size();
            mDatas.addAll(data);
            baseRecyclerAdapter.notifyItemRangeInserted(startSize, data.size());
            if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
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
        refreshLayout.finishLoadMore();
        // Besides the toast, an error whose text contains the str_no_data string is treated like
        // an empty reply, so the empty view or no-more-data footer still appears.
        if (!TextUtil.isEmpty(msg) && msg.contains(getString(R.string.str_no_data))) {
            onNoData();
        }
    }

    @Override
    public void showDeleteResult(String msg) {
        showToast(msg);
        // A delete changes the list, so the first page is reloaded and isLoadMore is reset so an
        // empty reply counts as an empty list.
        isLoadMore = false;
        getPresenter().getMsgSpreadList(type);
    }

    @Override
    public void showSharePicUrl(String url) {
    }

    /**
     * Set by the refresh and load-more listeners and by showDeleteResult; onNoData reads it to
     * tell an empty first page from the end of paging.
     */
    boolean isLoadMore = false;

    /**
     * The int parameter type hides the String field type inside this method, so the switch below
     * uses the selector constants. The QR text is qUrl + clickId + "&id=" + agent id + "&t=" +
     * current millis, so each call encodes a different timestamp.
     */
    public void getCompositeQrPicture(final SpreadListBean.RecordsBean item, final int type, final String url, String qUrl, String clickId) {
        final String qrUrl = qUrl + clickId + "&id=" + SharePreferenceUtil.getAgentId() + "&t=" + System.currentTimeMillis();
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                // The image is downloaded on a new thread because FutureTarget.get blocks. On
                // ExecutionException or InterruptedException nothing is emitted and the stream
                // just completes, so accept never runs and no toast appears.
                try {
                    FutureTarget<File> target = Glide.with(baseContext)
                            .downloadOnly()
                            .load(url).submit();
                    File imageFile = target.get();
                    emitter.onNext(imageFile);
                } catch (ExecutionException e) {
                    ZZBLogger.te(e);
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    ZZBLogger.te(e);
                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // code later on this thread can still see the interrupt.
                    Thread.currentThread().interrupt();
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The result arrives on the main thread after an unknown delay, so a
                        // fragment already detached from its activity skips sharing.
                        if (getActivity() == null) {
                            return;
                        }
                        if (file != null) {
                            switch (type) {
                                case EXTENSION_TYPE_POSTER:
                                    Bitmap bitmapPic = GlideBitmapFactory.decodeFile(file.getAbsolutePath());
                                    // The QR code is 23% of the poster width: a 1000 px wide
                                    // poster gets a 230 x 230 px code. It is added to the poster
                                    // and the result is compressed with arguments true and 80
                                    // before sharing.
                                    int qrWidth = (int) (bitmapPic.getWidth() * 0.23);
                                    Bitmap bitmapQr = CommonUtil.createZxingBitmap(qrUrl, qrWidth, qrWidth);
                                    Bitmap bitmap = ImageUtils.compressBitmap(CommonUtil.compoundBitmap(bitmapPic, bitmapQr), true, 80);
                                    sharePicture(item, bitmap);
                                    break;
                                case EXTENSION_TYPE_H5:
                                    // For links, the downloaded image only becomes the thumbnail,
                                    // compressed with arguments true, 90, 90 before it is passed
                                    // to shareH5.
                                    Bitmap bitmaps = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    bitmaps = BitmapUtils.compressBitmap(bitmaps, true, 90, 90);
                                    shareH5(item, bitmaps);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            showToast(getString(R.string.str_pic_error));
                        }
                    }
                }, throwable -> showToast(baseContext.getString(R.string.str_pic_error)));
    }

    @Override
    public void showReadResult(String msg) {
        // After a read result, the list reloads and the gold animation screen starts.
        refreshLayout.autoRefresh();
        Intent intent = new Intent(baseContext, ExtensionCenterGetGoldSuccessfulAnimationActivity.class);
        startActivity(intent);
    }

    @Override
    public void showGetGoldResult(String msg) {
    }

    @Override
    public void onBefore() {
        // Paired with the dismissLoading calls in the show* and error callbacks, which close the
        // dialog opened here.
        CommonUtil.showLoading(getActivity());
    }

    @Override
    public void onError(Exception e) {
        CommonUtil.dismissLoading();
        showToast(e.getMessage());
    }
}
