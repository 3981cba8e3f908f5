/*
 * Shows a customer's ETC records as a pull-to-refresh card list, loading pages of ten through
 * CustomerEtcPresenter and receiving the results through the View callbacks below. onCreateView
 * binds the views, builds the adapter and listeners, then picks the agent id. onResume,
 * pull-to-refresh and a successful mark-as-read each request page 1, while load-more asks for the
 * next page computed from the rows already held. showListSuccessful replaces or appends rows and
 * turns load-more on only when a full page of ten came back. Tapping a row opens the details
 * screen and, for an unread record, marks it read, which then reloads the list.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.mine.Activity.CustomerEtcDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.contract.CustomerEtcListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.CustomerEtcPresenter;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

/**
 * 所有客户中的etc Fragment
 */
public class CustomerEtcFragment extends MvpFragment<CustomerEtcListContracts.View,CustomerEtcListContracts.Presenter> implements CustomerEtcListContracts.View {

    @Bind(R.id.tv_total_count)
    TextView tv_total_count;//总条数

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @Bind(R.id.rv)
    RecyclerView rv;

    BaseQuickAdapter mQuickAdapter;

    private String agentId;//代理id 传给下一个页面的代理id
    /**
     * These filter values go, together with agentId and in the same argument order, into every
     * getEtcList call below.
     */
    private String name;//客户姓名
    private String telephone;//客户手机号
    private String time;//时间
    private String status;//筛选狀態

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_customer_etc,null);
        ButterKnife.bind(this,mView);

        // initRv must run after ButterKnife.bind, because it configures rv and refresh_layout,
        // which are still null before binding.
        initRv();

        // An "agentId" argument takes precedence; without arguments the stored agent id is used,
        // and concatenating it with "" makes it a String.
        if(getArguments() != null){
            agentId = getArguments().getString("agentId");
        }else{
            agentId =  SharePreferenceUtil.getAgentId()+"";
        }
        return mView;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Reloads the first page of ten on every resume, so returning from the details screen shows
       // updated rows; true marks it as a refresh, so showListSuccessful replaces the list instead
       // of appending.
       getPresenter().getEtcList(true,agentId,name,telephone,time,status,1,10);
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        mQuickAdapter = new BaseQuickAdapter<CustomerEtcListBean.RecordsLoginBean, BaseViewHolder>(R.layout.item_achievement,new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerEtcListBean.RecordsLoginBean item) {

                QMUILinearLayout linearLayout = helper.getView(R.id.cardview);

                ShadeUtils.initShadow(linearLayout,baseContext,6);

                // tips equal to 1 marks an unread record and shows the red tag; any other value
                // hides it, which also resets a recycled row that showed the tag before.
                if(item.getTips()== 1){
                    helper.setVisible(R.id.redTag,true);
                }else {
                    helper.setVisible(R.id.redTag,false);
                }

                StringBuilder sb = new StringBuilder();

                helper.setVisible(R.id.status,true);
                sb.append("状态："+item.getStatus());
                helper.setText(R.id.status,sb.toString());
                helper.setText(R.id.title,item.getName());
                helper.setText(R.id.tv_phone,item.getTelephone());
                // The builder is reused, so it is emptied before the creation-time text is built.
                sb.delete(0,sb.length());
                // substring(0,11) keeps characters 0 through 10 of insertAt, so insertAt must be
                // at least 11 characters long.
                sb.append("创建时间："+item.getInsertAt().substring(0,11));//只取日期部分
                helper.setText(R.id.tv_car_type,sb.toString());
                helper.setImageResource(R.id.img,R.mipmap.img_item_allcustomer_etc);
            }
        };

        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // returns no rows.
        View emptyview = LayoutInflater.from(baseContext).inflate(R.layout.loading_empty, null);
        mQuickAdapter.setEmptyView(emptyview);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh_layout.setPrimaryColors(Color.WHITE);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getPresenter().getEtcList(true,agentId,name,telephone,time,status,1,10);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number comes from the rows already shown: with 20 rows, 20/10+1
                // requests page 3.
                getPresenter().getEtcList(false,agentId,name,telephone,time,status,mQuickAdapter.getData().size()/10+1,10);
            }
        });
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableRefresh(true);

        //点击事件
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, the same list that
                // showListSuccessful fills.
                List<CustomerEtcListBean.RecordsLoginBean> data = adapter.getData();

                CustomerEtcListBean.RecordsLoginBean recordsLoginBean = data.get(position);

                // The whole record is passed to CustomerEtcDetailsActivity as a JSON string under
                // the "data" extra.
                Gson gson = GsonBinder.getGson();
                String json = gson.toJson(recordsLoginBean);
                Intent intent = new Intent(baseContext, CustomerEtcDetailsActivity.class);
                intent.putExtra("data",json);
                startActivity(intent);
                //如果未读，改为已读 ，即改变状态显示
                if(recordsLoginBean.getTips()==1){
                    // Sends the record id with status 0; the outcome arrives in showReadResult,
                    // which reloads the list on success.
                    getPresenter().updateEtcStatue(recordsLoginBean.getId()+"",0);
                }
            }
        });
        rv.setAdapter(mQuickAdapter);
        // Load-more starts disabled, overriding the earlier enable; showListSuccessful turns it on
        // once a page of ten arrives.
        refresh_layout.setEnableLoadMore(false);//取消上拉加载
    }

    @Override
    protected CustomerEtcListContracts.Presenter createPresenter() {
       return new CustomerEtcPresenter();
    }

    /**
     * 展示列表数据
     * @param data
     */
    @Override
    public void showListSuccessful(boolean isRefesh, List<CustomerEtcListBean.RecordsLoginBean> data, int total) {

        // Shows the total passed in, not the number of rows the adapter currently holds.
        tv_total_count.setText(getString(R.string.total_count,total));
        // On refresh, null or empty data clears the current rows and switches load-more off.
        if(isRefesh){
            refresh_layout.finishRefresh();
            if(data != null && data.size() > 0){
                mQuickAdapter.replaceData(data);

                // A page of exactly ten rows may have more behind it, so load-more stays on; a
                // page of 7 rows is taken as the last one and load-more is switched off.
                if(data.size() < 10){
                    refresh_layout.setEnableLoadMore(false);
                }else{
                    refresh_layout.setEnableLoadMore(true);
                }
            }else{
                mQuickAdapter.replaceData(new ArrayList<CustomerEtcListBean.RecordsLoginBean>());
                refresh_layout.setEnableLoadMore(false);
            }
        }else{
            // On load-more, rows are appended; null data leaves both the list and the load-more
            // setting unchanged, and only the footer animation is ended.
            refresh_layout.finishLoadMore();
            if(data != null){
                mQuickAdapter.addData(data);
                if(data.size() < 10){
                    refresh_layout.setEnableLoadMore(false);
                }else{
                    refresh_layout.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        // Ends both animations, since the request may have come from either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // After the toast, only the animation that is still running is finished.
        if(refresh_layout.isRefreshing()){
            refresh_layout.finishRefresh();
        }
        if(refresh_layout.isLoading()){
            refresh_layout.finishLoadMore();
        }
    }

    @Override
    public void showReadResult(String result) {
        // Only an exact match with the str_modify_success text counts as success, and then page 1
        // is reloaded so the row's red tag disappears.
        if(getString(R.string.str_modify_success).equals(result)){
        getPresenter().getEtcList(true,agentId,name,telephone,time,status,1,10);
        }
    }
}
