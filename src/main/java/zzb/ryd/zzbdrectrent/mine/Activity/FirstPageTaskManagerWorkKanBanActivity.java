/*
 * Shows the task-manager kanban: two count tiles for pending and handled clues, a scrolling
 * message banner, and a date picker that reloads the counts. onCreate binds the views, builds
 * mRequest with the agent id, and creates the tiles. onStart asks the presenter for messages and
 * counts each time the screen becomes visible. The presenter answers through showMessageQueenList
 * and showTaskManageKanBanClueNumber, which fill the banner and the tile counts. Tapping a tile
 * opens the pending or handled clue list according to its menu id.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Adapter.FirstPageMessageQueenAdapter;
import zzb.ryd.zzbdrectrent.mine.Request.FirstKanBanClueNumberRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageKanBanCuleNumbersContracts;
import zzb.ryd.zzbdrectrent.mine.entity.EveryDayTaskWorkKanBanBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageMessageQueenBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageStatisBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstpageKanBanClueNumberBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageKanBanClueNumberPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDateUtil;
import zzb.ryd.zzbdrectrent.widget.BannerLayoutManager;

/**
 * 首页-任务管理-看板页面
 */

public class FirstPageTaskManagerWorkKanBanActivity extends MvpActivity<FirstPageKanBanCuleNumbersContracts.View, FirstPageKanBanCuleNumbersContracts.Presenter>implements FirstPageKanBanCuleNumbersContracts.View{

    @Override
    protected FirstPageKanBanCuleNumbersContracts.Presenter createPresenter() {
        return new FirstPageKanBanClueNumberPresenter();
    }

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.rv_kanban)
    RecyclerView rv_kanban;
    @Bind(R.id.rv_queen)
    RecyclerView rv_queen;
    @Bind(R.id.tv_date)
    TextView tv_date;

    /**
     * A single query object is kept for the activity's lifetime; because the picker sets its date,
     * later onStart reloads keep using the last picked day.
     */
    private FirstKanBanClueNumberRequest mRequest;

    private BaseQuickAdapter mKanbanAdapter;
    /**
     * Index 0 is the pending tile and index 1 the handled tile, an order that
     * showTaskManageKanBanClueNumber relies on.
     */
    private List<EveryDayTaskWorkKanBanBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manager);
        // Binding must come before initView, which uses commHeader.
        ButterKnife.bind(this);
        initView();
        // Created in onCreate so it exists before onStart first passes it to the presenter.
        mRequest = new FirstKanBanClueNumberRequest();
        mRequest.setFxUserId(SharePreferenceUtil.getAgentId()+"");
        initRv();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().getMessageQueen(SharePreferenceUtil.getAgentId()+"");
        getPresenter().getTaskManageKanBanClueNumber(mRequest);
    }

    private void initRv() {
        mList = new ArrayList<>();

        // A two-column grid places the two tiles side by side.
        rv_kanban.setLayoutManager(new GridLayoutManager(baseContext, 2,GridLayoutManager.VERTICAL,false));
        rv_kanban.setHasFixedSize(true);
        rv_kanban.setNestedScrollingEnabled(false);

        // The last argument is the menu id used by toMenuId: 22 opens the pending list and 23 the
        // handled list. Counts start at 0 until the presenter answers.
        EveryDayTaskWorkKanBanBean bean1 = new EveryDayTaskWorkKanBanBean(R.mipmap.taskmanager_kanban_waitdeal, getString(R.string.str_wait_deal), 0, R.color.color_wait, 22);
        EveryDayTaskWorkKanBanBean bean2 = new EveryDayTaskWorkKanBanBean(R.mipmap.taskmanager_kanban_deal, getString(R.string.str_deal), 0, R.color.color_done, 23);


        mList.add(bean1);
        mList.add(bean2);

        mKanbanAdapter = new BaseQuickAdapter<EveryDayTaskWorkKanBanBean, BaseViewHolder>(R.layout.firstpage_everyday_task_workkanban_item,mList) {
            @Override
            protected void convert(BaseViewHolder helper, EveryDayTaskWorkKanBanBean item) {
                helper.setImageResource(R.id.img, item.getImgRes());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_message_num, item.getClueNumber()+"");
                helper.setTextColor(R.id.tv_message_num, getResources().getColor(item.getNumberColor()));

                QMUIRelativeLayout rl = helper.getView(R.id.rv);
                ShadeUtils.initShadow(rl,baseContext, 6);
            }
        };
        rv_kanban.setAdapter(mKanbanAdapter);
        mKanbanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<EveryDayTaskWorkKanBanBean> data = adapter.getData();
                // The position indexes the adapter's own data, which is mList.
                toMenuId(data.get(position).getMenuId());
            }
        });
    }

    private void toMenuId(int menuId) {
        Intent intent;

        switch (menuId) {
            case 22:
                  intent = new Intent(baseContext,FirstPageTaskManagerTaskWaitClueListListActivity.class);
                startActivity(intent);
                break;
            case 23:
                startActivity(new Intent(baseContext,FirstPageTaskManagerTaskHaveClueListListActivity.class));
                break;
            // Tiles with any other menu id do nothing on click.
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        commHeader.setTitle("任务管理");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });

        initStatusBar(position_view);
    }

    /**
     * Each call builds a new adapter and layout manager, so every onStart replaces the banner
     * instead of adding to it; the manager receives the message count.
     */
    private void initQueenMessage(List<String> msgData){
        FirstPageMessageQueenAdapter mAdapter = new FirstPageMessageQueenAdapter(baseContext);
        BannerLayoutManager layoutManager = new BannerLayoutManager(baseContext, rv_queen, msgData.size(), 1);
        layoutManager.setTimeSmooth(1000f);
        rv_queen.setLayoutManager(layoutManager);
        rv_queen.setAdapter(mAdapter);
        mAdapter.addData(msgData);
    }
    @OnClick({R.id.img_calendar })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar:
                CommonUtil.showTimePicker(this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The helper gets tv_date and the picked parts; its returned string
                        // becomes the request date before the counts are fetched for that day.
                        String currentDay = ZZBDateUtil.setCurrentDay(tv_date, year,month,day);
                        mRequest.setDate(currentDay);
                        getPresenter().getTaskManageKanBanClueNumber(mRequest);
                    }
                }, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void showStatis(FirstPageStatisBean data) {
    }

    @Override
    public void showMessageQueenList(List<FirstPageMessageQueenBean> data) {
        // Keeps only each message's content text; an empty response leaves the banner with no
        // items.
        List<String> msgData = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            msgData.add(data.get(i).getContent());
        }
        initQueenMessage(msgData);
    }

    @Override
    public void showTaskManageKanBanClueNumber(FirstpageKanBanClueNumberBean bean) {
        // Follow-up counts go to the pending tile and followed-up counts to the handled tile. The
        // same list is then passed back and the adapter is refreshed so the new numbers are drawn.
        mList.get(0).setClueNumber(bean.getFollowUpCounts());
        mList.get(1).setClueNumber(bean.getFollowedUpCounts());
        mKanbanAdapter.setNewData(mList);
        mKanbanAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEveryDayTaskKanBanClueNumber(FirstpageKanBanClueNumberBean bean) {
    }
}
