/*
 * Shows a pull-to-refresh list of daily tasks that are not completed, built locally from the
 * integers 0 to 9 rather than from a request. onCreateView binds the views, then initView sets up
 * the adapter, layout manager, refresh header and footer, and click listeners. Each row gets a
 * shadowed card and a phone button that asks for the CALL_PHONE permission and reports the result
 * as a toast. Tapping a row opens FirstPageEveryDayTaskDetailsActivity.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.Manifest;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseFragment;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskDetailsActivity;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.widget.WrapContentLinearLayoutManager;

/**
 * 每日任务未完成页面
 */

public class FirstPageEveryDayNotCompletedTaskFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView orderRv;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_everyday_not_completed_task,null);

        // Binding must happen before initView, which uses orderRv and refreshLayout.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // Ten entries give ten rows; convert never reads the item value, so every row is drawn the
        // same way.
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer,
                BaseViewHolder>(R.layout.item_everyday_task, data) {

            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

                QMUILinearLayout linearLayout = helper.getView(R.id.qmll);

                // The shadow is applied, with the value 6, each time a row is bound, including
                // recycled rows.
                ShadeUtils.initShadow(linearLayout, getActivity(), 6);

                helper.getView(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for CALL_PHONE at runtime; granting or denying only shows a short
                        // toast, and no call is placed here.
                        AndPermission.with(getActivity())
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted(permissions -> ToastUtil.showShort("用户同意"))
                                .onDenied(permissions -> ToastUtil.showShort("用户拒绝权限"))
                                .start();
                    }
                });

                helper.getView(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        };

        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderRv.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with no extras, so that screen is not told which row
                // was tapped.
                Intent intent = new Intent(getActivity(), FirstPageEveryDayTaskDetailsActivity.class);
                startActivity(intent);
            }
        });
        // Both gestures are left enabled here, unlike CustomerEtcFragment, which keeps load-more
        // off until a full page arrives.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        orderRv.setAdapter(adapter);
    }
}
