/*
 * Abstract activity that shows a detail list, fetched by a UserDetailPresenter, in a RecyclerView.
 * onCreate registers with EventBus, binds the views and reads title, type, id and isjump from the
 * intent. It then builds the list through initView and initRv, where the subclass's initAdapter
 * supplies the adapter, and finally picks a presenter request by type. The presenter answers
 * through the View callbacks: showDetail replaces mDatas and refreshes the adapter, while
 * showNoData and some showError calls go to onNoData, which empties the list. onDestroy
 * unregisters from EventBus.
 */
package zzb.ryd.zzbdrectrent.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.contract.UserDetailConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserDetailPresenter;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

public abstract class BaseDetailActivity extends MvpActivity<UserDetailConstraint.View, UserDetailConstraint.Presenter> implements UserDetailConstraint.View {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.order_rv)
    RecyclerView orderRv;
    @Bind(R.id.order_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.comm_header_position)
    View position_view;

    /**
     * Looked up with findViewById in onCreate rather than bound. It is shown when there is nothing
     * to list and hidden once showDetail receives a list.
     */
    View emptyView;

    /**
     * Filled from the "title" extra; initView falls back to "个人名片" when it is null or empty.
     */
    String title = "";
    /**
     * Record id passed to the presenter; it is -1 when the intent has no "id" extra.
     */
    int id;
    /**
     * Chooses the request in onCreate: 7 asks for the list, 8 and 16 call getKeyuanDetail with
     * true and false, and 9 calls getYejiDetail. Any other value sends no request. It stays 7 when
     * the extra is absent.
     */
    protected int type = 7;

    /**
     * Assigned by the subclass in initAdapter. initRv hands it to orderRv straight after, so
     * initAdapter must set it before returning. The callbacks below null-check it.
     */
    protected BaseRecyclerAdapter<UserDetailBean> baseRecyclerAdapter;
    /**
     * Holds the latest rows; showDetail clears and refills it before passing it to the adapter.
     */
    protected List<UserDetailBean> mDatas = new ArrayList<>();

    @Override
    protected UserDetailConstraint.Presenter createPresenter() {
        return new UserDetailPresenter();
    }

    /**
     * From the "isjump" extra, default false. When it is false and type is 16, onCreate also marks
     * the record as read.
     */
    boolean isjump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed because onEvent is a @Subscribe method; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_user_detail);
        // Must follow setContentView so the ids resolve. initView below dereferences the bound
        // fields.
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.emptyView);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type", 7);
            id = getIntent().getIntExtra("id", -1);
            isjump = getIntent().getBooleanExtra("isjump", false);
        }
        // Runs before any request is sent, so the header, refresh layout and adapter exist when
        // results arrive.
        initView();

        // Example: type 16, id 5 and isjump false call getKeyuanDetail(5, false) and then
        // setKeyuanReaded(5). With isjump true, only the first call is made.
        switch (type) {
            case 7:
                getPresenter().getDataList();
                break;
            case 8:
                getPresenter().getKeyuanDetail(id, true);
                break;
            case 9:
                //业绩明细
                getPresenter().getYejiDetail(id);
                break;
            case 16:
                getPresenter().getKeyuanDetail(id, false);
                if (!isjump) {
                    getPresenter().setKeyuanReaded(id);
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        commHeader.setTitle(title != null && title.length() > 0 ? title : "个人名片");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                onBackPressed();
            }

        });
        // Hands the placeholder view under the header to the parent activity's initStatusBar.
        initStatusBar(position_view);
        initRv();
    }

    private void initRv() {
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //加载动画
        orderRv.setItemAnimator(new DefaultItemAnimator());
        // Both refresh and load-more are switched off just below, so rows only arrive through the
        // request started in onCreate.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // initAdapter must run before setAdapter so that baseRecyclerAdapter is already assigned.
        initAdapter();
        orderRv.setAdapter(baseRecyclerAdapter);
        refreshLayout.setEnableLoadMore(false);

    }

    protected abstract void initAdapter();

    /**
     * Inflates one label/value row. The label is primary-dark when isChangeColor is set, grey
     * otherwise. A label containing "头像" shows an image from BaseUrl.GDHOST plus the value and
     * hides the text. Other labels show the value as text.
     */
    private View getItemView(UserDetailBean.UserDetailItem userDetailItem) {
        View itemview = LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_inner, null);
        TextView tv_lable = (TextView) itemview.findViewById(R.id.label);
        tv_lable.setText(userDetailItem.getLabel());
        tv_lable.setTextColor(userDetailItem.isChangeColor() ? getResources().getColor(R.color.colorPrimaryDark) :
                getResources().getColor(R.color.text_color666));
        TextView tv_value = (TextView) itemview.findViewById(R.id.value);
        ImageView img_avatar = (ImageView) itemview.findViewById(R.id.img_avatar);
        //头像选取
        if (userDetailItem.getLabel().contains("头像")) {
            img_avatar.setVisibility(View.VISIBLE);
            tv_value.setVisibility(View.GONE);
            // A null value is loaded without the host prefix instead of being concatenated.
            Glide.with(getContext())
                    .load(userDetailItem.getValue() == null ? "" : BaseUrl.GDHOST + userDetailItem.getValue())
                    .into(img_avatar);

        } else {
            img_avatar.setVisibility(View.GONE);
            tv_value.setText(userDetailItem.getValue());
        }
        Glide.with(getContext())
                .load(userDetailItem.getValue() == null ? "" : BaseUrl.GDHOST + userDetailItem.getValue())
                .into(img_avatar);
        // Top padding is in raw pixels: 35 for highlighted rows, 25 for the rest.
        itemview.setPadding(0,
                userDetailItem.isChangeColor() ? 35 : 25
                , 0, 0);
        return itemview;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Delivered on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        if (event.getType() == 1) {

        }
    }

    /**
     * Shows a toast unless the message contains the "无数据" no-data text, then clears the list
     * through onNoData.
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
     * isLoadMore starts false, so the empty-state branch is taken by default. It shows emptyView,
     * ends the refresh and clears the adapter list. The other branch reloads mDatas and marks that
     * there is no more data.
     */
    private void onNoData() {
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

    /**
     * Every error dismisses loading, shows a toast and ends the refresh. Only a message containing
     * "无数据" also empties the list. Example: "无数据" shows the toast plus the empty view, while any
     * other text leaves the current rows in place.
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

    @Override
    public void showDoReadTagResult(String result) {
        Log.e("detail->", "标记未读客源成功: " + result);

    }

    @Override
    public void showDoReadTagResultError(String error) {
        Log.e("detail->", "标记未读客源失败: " + error);
    }

    @Override
    public void onBefore() {
        showLoading();
    }

    /**
     * Dismisses loading and shows a toast with the exception message; the list is left as it is.
     */
    @Override
    public void onError(Exception e) {
        dismissLoading();
        showToast(e.getMessage());
    }

    @Override
    public void showCustomersListCount(int count) {
    }

    @Override
    public void showDetail(List<UserDetailBean> users) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
        emptyView.setVisibility(View.GONE);
        // The old rows are removed first, so they disappear even when users is null.
        if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.getList().clear();
            baseRecyclerAdapter.notifyListDataSetChanged();
        }
        // A null list shows the empty view. A non-null list, even an empty one, hides it and
        // passes a copy held in mDatas to refresh.
        if (users == null) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(users);
            if (baseRecyclerAdapter != null) {
                baseRecyclerAdapter.refresh(mDatas);
            }
        }
    }

    /**
     * Selects the branch taken in onNoData.
     */
    boolean isLoadMore = false;

    @Override
    public void showDetail(List<UserDetailBean> users, PoxyPersonInfo poxyPersonInfo) {

    }

}
