/*
 * Shows a daily-task dashboard: a two-column grid of four clue counters, a scrolling message
 * banner and a five-row statistics list with period-over-period percentages. onCreate binds the
 * views, builds a request carrying the agent id from shared preferences, and fills both lists with
 * zero placeholders. onStart then asks the presenter for messages, counters and statistics each
 * time the screen becomes visible. The presenter answers through the show callbacks, which
 * overwrite the placeholders in place by fixed index, so the row order in initRv must match those
 * callbacks. The radio tabs reload only the statistics, and the date picker reloads only the
 * counters.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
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
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageStatisticsMenuBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstpageKanBanClueNumberBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageKanBanClueNumberPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDateUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;
import zzb.ryd.zzbdrectrent.widget.BannerLayoutManager;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

/**
 * 首页 -> 我的日常任务 -》看板
 */

public class FirstPageEveryDayTaskWorkKanBanActivity extends MvpActivity<FirstPageKanBanCuleNumbersContracts.View, FirstPageKanBanCuleNumbersContracts.Presenter> implements FirstPageKanBanCuleNumbersContracts.View {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.rv_kanban)
    RecyclerView rv_kanban;
    @Bind(R.id.rv_queen)
    RecyclerView rv_queen;
    @Bind(R.id.rv_statistics)
    RecyclerView rv_statistics;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.radio_tab)
    RadioGroup radio_tab;

    /**
     * One request is reused for every counter query, so a date chosen in the picker is kept by
     * later reloads in onStart.
     */
    private FirstKanBanClueNumberRequest mRequest;
    /**
     * Backing list of the kanban adapter; showEveryDayTaskKanBanClueNumber writes indexes 0 to 3,
     * so it must hold those four entries.
     */
    private List<EveryDayTaskWorkKanBanBean> mList;
    private BaseQuickAdapter mKanbanAdapter;
    private BaseQuickAdapter mStatisticsAdapter;
    /**
     * Label of the selected period, stamped on every statistics row and also sent to the presenter
     * with its "环比" suffix removed, e.g. "周环比" is sent as "周"; the starting value matches the day
     * tab.
     */
    private String content = "日环比";

    @Override
    protected FirstPageKanBanCuleNumbersContracts.Presenter createPresenter() {
        return new FirstPageKanBanClueNumberPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_every_day_task_work_kan_ban);
        // Views must be bound before initView, which uses commHeader and position_view.
        ButterKnife.bind(this);
        initView();
        // Must exist before onStart sends the first counter query.
        mRequest = new FirstKanBanClueNumberRequest();
        mRequest.setFxUserId("" + SharePreferenceUtil.getAgentId());
        initRv();
        initListener();
    }

    private void initListener() {
        //tab切换监听
        radio_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The label is set before the query because showStatis copies content into the
                // rows when the reply arrives; ids other than the three tabs do nothing.
                switch (i) {
                    case R.id.radio_day:
                        content = "日环比";
                        getPresenter().getStatisticsData("" + SharePreferenceUtil.getAgentId(), content.replace("环比", ""));
                        break;
                    case R.id.radio_week:
                        content = "周环比";
                        getPresenter().getStatisticsData("" + SharePreferenceUtil.getAgentId(), content.replace("环比", ""));
                        break;
                    case R.id.radio_month:
                        content = "月环比";
                        getPresenter().getStatisticsData("" + SharePreferenceUtil.getAgentId(), content.replace("环比", ""));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs on every return to this screen, so counts and messages refresh after coming back
        // from a clue list; the statistics query uses the selected tab's period.
        super.onStart();
        //获取消息数据
        getPresenter().getMessageQueen("" + SharePreferenceUtil.getAgentId());
        //获取看板数据
        getPresenter().getEveryDayTaskKanBanClueNumber(mRequest);
        //看板下方统计数据
        getPresenter().getStatisticsData("" + SharePreferenceUtil.getAgentId(), content.replace("环比", ""));
    }

    private void initRv() {
        //初始化看板数据列表
        mList = new ArrayList<>();
        // Two columns lay the four counters out as a 2x2 grid.
        rv_kanban.setLayoutManager(new GridLayoutManager(baseContext, 2, GridLayoutManager.VERTICAL, false));
        rv_kanban.setHasFixedSize(true);
        rv_kanban.setNestedScrollingEnabled(false);
        //初始数据，menuId 用于点击跳转
        EveryDayTaskWorkKanBanBean bean1 = new EveryDayTaskWorkKanBanBean(R.mipmap.everyday_task_kanban_dgj, getString(R.string.str_wait_clue), 0, R.color.color_wait, 24);
        // The last argument is the menu id read back on click and matched in toMenuId (24 to 27);
        // the zero is the starting count, and the colour resource tints that count.
        EveryDayTaskWorkKanBanBean bean2 = new EveryDayTaskWorkKanBanBean(R.mipmap.everyday_task_kanban_ygj, getString(R.string.str_done_clue), 0, R.color.color_done, 25);
        EveryDayTaskWorkKanBanBean bean3 = new EveryDayTaskWorkKanBanBean(R.mipmap.everyday_task_kanban_timeout, getString(R.string.str_timeout_record), 0, R.color.color_timeout, 26);
        EveryDayTaskWorkKanBanBean bean4 = new EveryDayTaskWorkKanBanBean(R.mipmap.everyday_task_kanban_back, getString(R.string.str_back_record), 0, R.color.colorPrimaryDark, 27);
        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        mList.add(bean4);
        mKanbanAdapter = new BaseQuickAdapter<EveryDayTaskWorkKanBanBean, BaseViewHolder>(R.layout.firstpage_everyday_task_workkanban_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, EveryDayTaskWorkKanBanBean item) {
                helper.setImageResource(R.id.img, item.getImgRes());
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_message_num, "" + item.getClueNumber());  //设置看板数据显示
                // getColor takes the resource id held by the bean, so numberColor must be a colour
                // resource id, not a colour value.
                helper.setTextColor(R.id.tv_message_num, getResources().getColor(item.getNumberColor()));
                QMUIRelativeLayout rl = helper.getView(R.id.rv);
                ShadeUtils.initShadow(rl, baseContext, 6);
            }
        };
        rv_kanban.setAdapter(mKanbanAdapter);
        mKanbanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is mList, so tapping position 1
                // reads menu id 25 and opens the followed-up list.
                List<EveryDayTaskWorkKanBanBean> data = adapter.getData();
                int menuId = data.get(position).getMenuId();
                toMenuId(menuId);
            }
        });

        //初始化统计数据列表
        List<FirstPageStatisticsMenuBean> statisData = new ArrayList<>();
        //初始数据
        FirstPageStatisticsMenuBean sbean1 = new FirstPageStatisticsMenuBean("新建线索", "日环比", "0", 0, R.mipmap.img_statistics_total);
        // This order decides where showStatis writes: cusCount to index 0, liudang to 1, zhanbai
        // to 2, daodian to 3 and chengjiao to 4.
        FirstPageStatisticsMenuBean sbean2 = new FirstPageStatisticsMenuBean("留档", "日环比", "0", 0, R.mipmap.img_statistics_record);
        FirstPageStatisticsMenuBean sbean3 = new FirstPageStatisticsMenuBean("战败", "日环比", "0", 0, R.mipmap.img_statistics_faild);
        FirstPageStatisticsMenuBean sbean4 = new FirstPageStatisticsMenuBean("到店", "日环比", "0", 0, R.mipmap.img_statistics_come);
        FirstPageStatisticsMenuBean sbean5 = new FirstPageStatisticsMenuBean("成交", "日环比", "0", 0, R.mipmap.img_statistics_deal);
        statisData.add(sbean1);
        statisData.add(sbean2);
        statisData.add(sbean3);
        statisData.add(sbean4);
        statisData.add(sbean5);
        rv_statistics.setLayoutManager(new LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
        rv_statistics.setHasFixedSize(true);
        rv_statistics.setNestedScrollingEnabled(false);
        mStatisticsAdapter = new BaseQuickAdapter<FirstPageStatisticsMenuBean, BaseViewHolder>(R.layout.item_statistics, statisData) {
            @Override
            protected void convert(BaseViewHolder helper, FirstPageStatisticsMenuBean item) {
                ZZBViewUtil.setNotNullText(helper, R.id.tv_title, "", item.getTitle());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_content, "", item.getContent());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_number, "", item.getClueNumber() + "");
                TextView tv_precent = helper.getView(R.id.tv_percent);
                //环比数据的处理
                if (!TextUtil.isEmpty(item.getPrecent())) {
                    // A minus sign marks a fall: "-12.5" shows as "12.5%" in the primary dark
                    // colour with a red down arrow, so the icon carries the sign instead of the
                    // text.
                    if (item.getPrecent().contains("-")) {
                        helper.setTextColor(R.id.tv_percent, getResources().getColor(R.color.colorPrimaryDark));
                        tv_precent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_red_down, 0, 0, 0);
                        // 6 dp is converted to pixels so the gap between arrow and text scales
                        // with screen density.
                        tv_precent.setCompoundDrawablePadding(ScreenUtil.dip2px(baseContext, 6));
                        helper.setText(R.id.tv_percent, item.getPrecent().replace("-", "") + "%");
                    } else if (Double.valueOf(item.getPrecent()) == 0.0) {
                        helper.setTextColor(R.id.tv_percent, getResources().getColor(R.color.black));
                        tv_precent.setCompoundDrawables(null, null, null, null);
                        helper.setText(R.id.tv_percent, item.getPrecent() + "%");
                    } else {
                        // Any other value is a rise: "8" shows as "8%" in the colorlv tint with a
                        // green up arrow.
                        Drawable top = getResources().getDrawable(R.mipmap.img_green_up);
                        tv_precent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_green_up, 0, 0, 0);
                        tv_precent.setCompoundDrawablePadding(ScreenUtil.dip2px(baseContext, 6));
                        helper.setTextColor(R.id.tv_percent, getResources().getColor(R.color.colorlv));
                        helper.setText(R.id.tv_percent, item.getPrecent() + "%");
                    }
                }
                helper.setImageResource(R.id.img, item.getImgRes());
            }
        };
        rv_statistics.setAdapter(mStatisticsAdapter);
    }

    //看板点击跳转
    private void toMenuId(int menuId) {
        // Only the four menu ids set in initRv open a screen; any other id does nothing.
        switch (menuId) {
            case 24: //待跟进
                Intent intent = new Intent(baseContext, FirstPageEveryDayTaskWaitFollowUpClueListActivity.class);  //线索列表
                startActivity(intent);
                break;
            case 25: //已跟进
                startActivity(new Intent(baseContext, FirstPageEveryDayTaskHaveFollowUpClueListActivity.class));
                break;
            case 26: //跟进超时
                startActivity(new Intent(baseContext, FirstPageEveryDayTaskTimeOutClueListActivity.class));
                break;
            case 27:  //客户驳回
                startActivity(new Intent(baseContext, FirstPageEveryDayTasBackClueListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Changes in network state trigger no reload here.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        commHeader.setTitle("每日任务");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // The header's left button closes this screen.
                FirstPageEveryDayTaskWorkKanBanActivity.this.finish();
            }
        });
        // Hands the spacer view to the base class's status-bar setup.
        initStatusBar(position_view);
        initTimePicker();
    }

    //初始化消息数据
    private void initQueenMessage(List<String> msgData) {
        FirstPageMessageQueenAdapter myNewsAdapter = new FirstPageMessageQueenAdapter(baseContext);
        // Each call builds a new adapter and layout manager, so a reload replaces the banner
        // instead of adding to it; the banner manager is given the list view and the message
        // count.
        BannerLayoutManager bannerNewsLayoutManager = new BannerLayoutManager(baseContext, rv_queen, msgData.size(), 1);
        bannerNewsLayoutManager.setTimeSmooth(1000);
        rv_queen.setLayoutManager(bannerNewsLayoutManager);
        rv_queen.setAdapter(myNewsAdapter);
        myNewsAdapter.addData(msgData);
    }

    @OnClick({R.id.img_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar:  //日历
                // The picked date is passed with tv_date to ZZBDateUtil.setCurrentDay, and its
                // return value becomes the request date; only the counters reload, not the
                // statistics or messages.
                CommonUtil.showTimePicker(this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String currentDay = ZZBDateUtil.setCurrentDay(tv_date, year, month, day);
                        mRequest.setDate(currentDay);
                        getPresenter().getEveryDayTaskKanBanClueNumber(mRequest);
                    }
                }, null);
                break;
        }
    }


    private void initTimePicker() {

    }

    /**
     * Not used by this screen; counters arrive through showEveryDayTaskKanBanClueNumber.
     */
    @Override
    public void showTaskManageKanBanClueNumber(FirstpageKanBanClueNumberBean bean) {

    }

    @Override
    public void showEveryDayTaskKanBanClueNumber(FirstpageKanBanClueNumberBean bean) {
        //线索数据
        mList.get(0).setClueNumber(bean.getFollowUpCounts());
        // The order matches initRv: waiting, followed up, timed out, rejected. Only the counts
        // change, so the icons, names and menu ids of each bean stay.
        mList.get(1).setClueNumber(bean.getFollowedUpCounts());
        mList.get(2).setClueNumber(bean.getOvertimeDetailsCounts());
        mList.get(3).setClueNumber(bean.getRebutCounts());
        mKanbanAdapter.setNewData(mList);
        mKanbanAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageQueenList(List<FirstPageMessageQueenBean> data) {
        // Only each message's content text goes to the banner; an empty reply still rebuilds it
        // with no items.
        List<String> msg = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            msg.add(data.get(i).getContent());
        }
        initQueenMessage(msg);
    }

    @Override
    public void showStatis(FirstPageStatisBean data) {
        //统计数据
        if (data != null) {
            // Updates the beans the adapter already holds instead of replacing the list. Each
            // ratio becomes text by concatenation, e.g. -3.2 becomes "-3.2", and convert reads its
            // sign from that text; a null reply leaves the rows unchanged.
            List<FirstPageStatisticsMenuBean> menuData = mStatisticsAdapter.getData();
            menuData.get(0).setClueNumber(data.getCusCount());
            menuData.get(0).setPrecent(data.getCusCountRatio() + "");
            menuData.get(0).setContent(content);
            menuData.get(1).setClueNumber(data.getLiudangCount());
            menuData.get(1).setPrecent(data.getLiudangCountRatio() + "");
            menuData.get(1).setContent(content);
            menuData.get(2).setClueNumber(data.getZhanbaiCount());
            menuData.get(2).setPrecent(data.getZhanbaiCountRatio() + "");
            menuData.get(2).setContent(content);
            menuData.get(3).setClueNumber(data.getDaodianCount());
            menuData.get(3).setPrecent(data.getDaodianRatio() + "");
            menuData.get(3).setContent(content);
            menuData.get(4).setClueNumber(data.getChengjiaoCount());
            menuData.get(4).setPrecent(data.getChengjiaoCountRatio() + "");
            menuData.get(4).setContent(content);
            mStatisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBefore() {
    }

    /**
     * Failure callbacks are empty, so after an error the placeholders or the last loaded values
     * stay on screen.
     */
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
    }
}
