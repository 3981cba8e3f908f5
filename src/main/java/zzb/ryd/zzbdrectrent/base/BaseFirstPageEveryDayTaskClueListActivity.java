/*
 * Abstract activity that hosts one FirstPageEveryDayTaskClueListFragment in a ViewPager, with
 * controls above it for a date, "all time", a follow-up status filter and a search button.
 * onCreate binds the views and asks the presenter for the "customerClazz" list. It then calls the
 * subclass's initType to set the type fields, followed by initView, initListener and the
 * subclass's initChildView. Filter taps call mLeftFragment.refeshData with a date or a status
 * code. The status choices come from clazzData, which is filled by showCustomerClazzList. The
 * remaining presenter callbacks do nothing.
 */
package zzb.ryd.zzbdrectrent.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.next.easynavigation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueSearchResultListActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageEveryDayTaskClueListFragment;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageGetClazzContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageGetClazzPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDateUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBStringUtil;

public abstract class BaseFirstPageEveryDayTaskClueListActivity extends MvpActivity<FirstPageGetClazzContracts.View, FirstPageGetClazzContracts.Presenter> implements FirstPageGetClazzContracts.View, FirstPageEveryDayTaskClueListFragment.OnFragmentInteractionListener {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.radio_tab)
    RadioGroup radio_tab;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.vp)
    ViewPager vp;

    @Bind(R.id.radio_wait_distribute)
    RadioButton radio_wait_distribute;
    @Bind(R.id.radio_wait_examine)
    RadioButton radio_wait_examine;

    @Bind(R.id.ll_all_selected)
    LinearLayout ll_all_selected;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_statue)
    TextView tv_statue;

    /**
     * Pages of the ViewPager; initViewPage adds only mLeftFragment.
     */
    protected List<Fragment> mFragments = new ArrayList<>();
    protected FirstPageEveryDayTaskClueListFragment mLeftFragment;
    /**
     * Set by the subclass in initType. type_clue and type_statue_left are passed to the fragment's
     * newInstance. A type_statue_left of 1 also swaps the all-time control for the status control.
     */
    protected int type_clue;
    protected int type_statue_left;
    protected int type_statue_right;

    @Override
    protected FirstPageGetClazzContracts.Presenter createPresenter() {
        return new FirstPageGetClazzPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_first_page_everyday_task_clue_list);
        ButterKnife.bind(this);
        // The result is only stored in clazzData; until it arrives, the status menu shows a
        // "数据未加载" toast.
        getPresenter().getCustomerClazzList("customerClazz");
        // Must run before initView, because initViewPage and the control visibility read the type
        // fields.
        initType();
        initView();
        initListener();
        initChildView();
    }

    /**
     * For subclasses to call once the views are bound, for example from initType or initChildView.
     */
    protected void setTitleName(String titleName) {
        commHeader.setTitle(titleName);
    }

    /**
     * 初始化控件
     */
    private void initView() {

        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }

        });
        initStatusBar(position_view);

        initViewPage();
        // A value of 2 keeps the layout's default visibility, and so does any value other than 1.
        if (type_statue_left == 2) {
        }else if (type_statue_left == 1) {
            findViewById(R.id.ll_all_time).setVisibility(View.GONE);
            findViewById(R.id.ll_followup_statue).setVisibility(View.VISIBLE);
        }
    }

    protected abstract void initType();

    private void initViewPage() {
        mLeftFragment = FirstPageEveryDayTaskClueListFragment.newInstance(type_clue, type_statue_left);

        mFragments.add(mLeftFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(adapter);
    }

    protected abstract void initChildView();

    private void initListener() {
        findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showTimePicker(BaseFirstPageEveryDayTaskClueListActivity.this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked date goes through ZZBDateUtil.setCurrentDay together with
                        // tv_date. Its result becomes the date filter, sent with an empty status.
                        mLeftFragment.refeshData(ZZBDateUtil.setCurrentDay(tv_date, year, month, day), "");
                    }
                }, null);

            }
        });
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(baseContext, FirstPageClueSearchResultListActivity.class));
            }
        });

        findViewById(R.id.ll_all_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "全部" as the date filter and resets the label to "选择日期".
                mLeftFragment.refeshData("全部", "");
                tv_date.setText("选择日期");
            }
        });
        findViewById(R.id.ll_followup_statue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu starts with "全部" and then lists each clazzData value in order. Example:
                // values A and B give the menu 全部, A, B, so entry i above 0 matches clazzData
                // entry i-1.
                List<String> data = new ArrayList<>();
                data.add("全部");
                if (clazzData == null) {
                    showToast("数据未加载");
                } else {
                    for (int i = 0; i < clazzData.size(); i++) {
                        data.add(clazzData.get(i).getValue());
                    }
                    ZZBDialogUtil.showBottomDialog(BaseFirstPageEveryDayTaskClueListActivity.this, data, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            tv_statue.setText(text);
                            // "全部" is passed on as the status unchanged. Any other text is mapped
                            // against clazzData by ZZBStringUtil.getTargetString. Both send an
                            // empty date.
                            if ("全部".equals(text)) {
                                mLeftFragment.refeshData("", text);
                            } else {
                                mLeftFragment.refeshData("", ZZBStringUtil.getTargetString(clazzData, text));
                            }

                        }
                    });
                }

            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onFragmentInteraction(JSONObject json) {

    }

    /**
     * Null until showCustomerClazzList runs; the status control checks for that.
     */
    List<FirstPageClueSourceListBean> clazzData;

    @Override
    public void showCustomerClazzList(List<FirstPageClueSourceListBean> clazzDatas) {
        this.clazzData = clazzDatas;
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }
}
