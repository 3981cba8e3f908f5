/*
 * Abstract screen showing two instances of one list fragment in a ViewPager, switched by a
 * two-button RadioGroup, with a header, search entry, date filter and select-all row. onCreate
 * inflates the layout and binds views, then calls the subclass's initType to set type_clue and the
 * left and right status values. It then builds the header and pager from those values, wires
 * listeners, and lastly runs the subclass's initChildView. Page changes keep the radio buttons,
 * the select-all row and the header's right button in step, and a picked date refreshes both
 * fragments.
 */
package zzb.ryd.zzbdrectrent.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.next.easynavigation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueSearchResultListActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageWaitDistributeListFragment;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDateUtil;

/**
 * 首页任务/任务管理/任务清单基类
 *
 */
public abstract class BaseFirstPageTaskManagerTaskClueListActivity extends BaseActivity implements FirstPageWaitDistributeListFragment.OnFragmentInteractionListener {

    @Bind(R.id.radio_tab)
    RadioGroup radio_tab;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.radio_wait_distribute)
    RadioButton radio_wait_distribute;
    @Bind(R.id.radio_wait_examine)
    RadioButton radio_wait_examine;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.ll_all_selected)
    LinearLayout ll_all_selected;
    @Bind(R.id.img_all_selected)
    protected ImageView img_all_selected;


    /**
     * When true, every page change shows the select-all row on page 0 and makes it INVISIBLE on
     * page 1.
     */
    protected boolean isChangeAllChoose;//切换页面时是否控制全选显示
    /**
     * Flipped by each click on the select-all row; starts false.
     */
    protected boolean isAllSelected;//是否全选

    /**
     * Only sets the flag; unlike showAllSelected(boolean), it leaves the row's current visibility
     * unchanged.
     */
    public void setChangeAllChoose(boolean changeAllChoose) {
        isChangeAllChoose = changeAllChoose;
    }

    protected boolean isEveryDayTaskClue;//是否是每日任务进入的界面

    /**
     * Left is page 0 and right is page 1; both are null until initViewPage runs inside onCreate.
     */
    protected FirstPageWaitDistributeListFragment mLeftFragment, mRightFragment;
    protected int type_clue;//线索与房源
    protected int type_statue_left;//左侧待分发未审核
    protected int type_statue_right;//右侧审核状态
    /**
     * Holds the same two fragments in page order; the date callback iterates it and casts each
     * entry back.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_wait_deal_list);
        // Binding must follow setContentView, since views are looked up in the inflated layout,
        // and must precede the init calls that use bound fields.
        ButterKnife.bind(this);

        // initType must run first: initView reads type_clue for the distribute button, and
        // initViewPage passes type_clue and both status values into the fragments, which would
        // otherwise get the field defaults of 0.
        initType();
        initView();
        initListener();
        initChildView();//由子类自己处理
    }

    protected void setTitleName(String titleName) {
        commHeader.setTitle(titleName);
    }

    public void setLeftRadioButtonText(String text) {
        radio_wait_distribute.setText(text);
    }

    public void hideDateView() {
        // ll_date is not a bound field, so it is looked up here; GONE also removes the space it
        // takes.
        findViewById(R.id.ll_date).setVisibility(View.GONE);
    }

    public void setRightRadioButtonText(String text) {
        radio_wait_examine.setText(text);
    }

    /**
     * 每日任务进入需要控制是否为全选
     *
     * @param show
     */
    public void showAllSelected(boolean show) {
        // Also sets isChangeAllChoose, so later swipes keep toggling the row. For example, after
        // showAllSelected(true), swiping to page 1 makes it INVISIBLE, and returning to page 0
        // shows it again.
        isChangeAllChoose = show;
        if (show) {
            ll_all_selected.setVisibility(View.VISIBLE);
        } else {
            ll_all_selected.setVisibility(View.GONE);
        }
    }

    //由子类去处理
    protected abstract void initType();

    private void initView() {
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });

        //如果是线索类型，右侧为到待分发
        if (type_clue == 1) {
            // Matches page 0, the pager's first item; onPageSelected replaces this button whenever
            // the page changes.
            commHeader.setRightTextBtn("分发", new CommHeader.OnMenuClickListener() {
                @Override
                public void onMenuClick(View view) {
                    clueDistribute();
                }
            });
        }

        initStatusBar(position_view);

        initViewPage();
    }

    //分发线索
    protected void clueDistribute() {

    }

    //审核线索
    protected void clueExamine() {

    }

    private void initViewPage() {
        // Both fragments share type_clue and differ only in the status value they are given.
        mLeftFragment = FirstPageWaitDistributeListFragment.newInstance(type_clue, type_statue_left);
        mRightFragment = FirstPageWaitDistributeListFragment.newInstance(type_clue, type_statue_right);


        mFragments.add(mLeftFragment);
        mFragments.add(mRightFragment);


        // The adapter keeps mFragments' order, so index 0 is the left fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(adapter);



        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // The radio listener then asks the pager for the page it already shows, so the
                    // two listeners do not keep calling each other.
                    radio_wait_distribute.setChecked(true);
                    radio_wait_examine.setChecked(false);
                } else if (position == 1) {
                    radio_wait_distribute.setChecked(false);
                    radio_wait_examine.setChecked(true);
                }

                //是否出现全选控制
                if (isChangeAllChoose) {
                    showAllSelected(position);
                }

                //如果是线索，修改右侧按钮text
                if (type_clue == 1) {
                    // The header's right button is replaced on each selection, giving page 0 the
                    // distribute action and page 1 the examine action.
                    if (position == 0) {//未审核
                        commHeader.setRightTextBtn(getString(R.string.str_distribute), new CommHeader.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(View view) {
                                clueDistribute();
                            }
                        });

                    } else if (position == 1) {//待审核
                        commHeader.setRightTextBtn(getString(R.string.str_examine), new CommHeader.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(View view) {
                                clueExamine();
                            }
                        });

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * INVISIBLE on page 1 keeps the row's layout space, so the header area does not shift between
     * pages.
     */
    private void showAllSelected(int position) {
        if (position == 0) {
            ll_all_selected.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            ll_all_selected.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {

        // Opens the search results screen with no extras in the Intent.
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, FirstPageClueSearchResultListActivity.class));
            }
        });

        findViewById(R.id.ll_all_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows the new state, but only mLeftFragment is told, so the right
                // page's selection is untouched.
                isAllSelected = !isAllSelected;
                if (isAllSelected) {
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
                } else {
                    img_all_selected.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
                }

                // mLeftFragment is already set here because initView, which builds the pager, runs
                // before initListener.
                mLeftFragment.setAllSelected(isAllSelected);
            }
        });

        // Setting a listener on rl_search again replaces the earlier one; both open the same
        // screen.
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(baseContext, FirstPageClueSearchResultListActivity.class));
            }
        });

        radio_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Maps the checked button to its page; any other id leaves the current page as it
                // is.
                switch (checkId) {
                    case R.id.radio_wait_distribute:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.radio_wait_examine:
                        vp.setCurrentItem(1);
                        break;
                }
            }
        });


        findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showTimePicker(BaseFirstPageTaskManagerTaskClueListActivity.this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // setCurrentDay writes the picked date into tv_date and returns the string
                        // each fragment uses to reload its data.
                        String date = ZZBDateUtil.setCurrentDay(tv_date, year, month, day);
                        // Both pages are refreshed, so they always filter by the same date.
                        for (int i = 0; i < mFragments.size(); i++) {
                            FirstPageWaitDistributeListFragment fragment = (FirstPageWaitDistributeListFragment) mFragments.get(i);
                            fragment.refeshData(date);
                        }

                    }
                }, null);
            }
        });
    }

    /**
     * 具体的请求在子fragment去处理，但是他们的父布局是同一个，所以初始化请求在此处
     */
    protected abstract void initChildView();


    /**
     * Network state changes are ignored here; subclasses may override these.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Parameters sent up by the fragments are discarded at this level.
     */
    @Override
    public void onFragmentInteraction(JSONObject params) {

    }
}
