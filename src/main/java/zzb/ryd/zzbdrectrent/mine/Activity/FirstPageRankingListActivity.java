/*
 * Shows a sales ranking screen: a person/store tab, a week/month toggle, keyword search, an
 * auto-scrolling banner, a header row for a single ranking entry and a paged list. Every control
 * changes the one shared FirstPageRankRequest in place and then calls smart_refresh.autoRefresh.
 * The refresh and load-more listener sends that request to the presenter, which answers through
 * showGetRankListSuccesful, onError or showNoData. currentPage and isLoadingMore are shared
 * between the listener and these callbacks. They decide which indicator to stop, whether rows are
 * replaced or appended, and how a failed page is rolled back.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.entity.TabEntity;
import zzb.ryd.zzbdrectrent.mine.Adapter.FirstPageRankBannerAdapter;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageRankRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageRankContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageRankListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageRankPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;
import zzb.ryd.zzbdrectrent.widget.BannerLayoutManager;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

public class FirstPageRankingListActivity extends MvpActivity<FirstPageRankContracts.View,FirstPageRankContracts.Presenter> implements FirstPageRankContracts.View {


    @Bind(R.id.tl_rank)
    CommonTabLayout tl_rank;
    @Bind(R.id.rv_rank)
    RecyclerView rv_rank;
    @Bind(R.id.rv_banner)
    RecyclerView rv_banner;
    @Bind(R.id.rv_back)
    RelativeLayout rv_back;
    @Bind(R.id.rv_search)
    RelativeLayout rv_search;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.edit_search)
    EditText edit_search;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;
    @Bind(R.id.tv_person_sort)
    TextView tv_person_sort;
    @Bind(R.id.tv_person_name)
    TextView tv_person_name;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_seal_number)
    TextView tv_seal_number;
    @Bind(R.id.tv_title_one)
    TextView tv_title_one;
    @Bind(R.id.tv_title_two)
    TextView tv_title_two;
    @Bind(R.id.tv_title_three)
    TextView tv_title_three;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The order matters: tab position 0 or 1 plus one gives paramMark 1 or 2.
     */
    private String [] mTitles = {"个人榜","门店榜"};
    private int mLastSelectPosition = 0;
    private boolean isSearch;
    private int  dateMark = 1;  //排名类型(周排名-1;月排名-2)
    private int  paramMark = 1;  //成交类型(个人成交-1;门店成交-2)
    /**
     * The page number, kept in step with mRequest.setCurrent. Page 1 replaces the list, and any
     * higher page appends to it.
     */
    private int currentPage = 1;
    /**
     * True from the start of a load-more request until its response or error arrives. The
     * callbacks use it to choose which indicator to finish and whether to roll back the page.
     */
    private boolean isLoadingMore;
    BaseQuickAdapter  mAdapter ;
    /**
     * A single request object that every handler mutates, so a request always carries the latest
     * tab, period, keyword and page together.
     */
    private FirstPageRankRequest mRequest;

    @Override
    protected FirstPageRankContracts.Presenter createPresenter() {
        return new FirstPageRankPresenter();
    }

    /**
     * mRequest must be built before initView and initListener, because their callbacks read it.
     * The banner is fetched once here. The list is loaded from onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_ranking_list);
        ButterKnife.bind(this);
        mRequest = new FirstPageRankRequest();
        mRequest.setCurrent(currentPage);
        // The page size of 10 is the same threshold showGetRankListSuccesful uses to decide that
        // no more pages exist.
        mRequest.setPageSize(10);
        mRequest.setFxUserId(SharePreferenceUtil.getAgentId());
        mRequest.setDateMark(dateMark);
        mRequest.setParamMark(paramMark);
        mRequest.setPlatform("APP");
        getPresenter().getRankBanner();
        initStatusBar(findViewById(R.id.comm_header_position));
        // The layout is inflated without a parent and used only as the adapter's empty view.
        View  mView  =   LayoutInflater.from(baseContext).inflate(R.layout.loading_empty, null);
        initView(mView);
        initListener();
    }

    /**
     * autoRefresh runs on every start, so returning to the screen reloads page 1 through the
     * onRefresh listener.
     */
    @Override
    protected void onStart() {
        super.onStart();
        smart_refresh.autoRefresh();
    }

    private void initListener() {
           rv_back.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   finish();
               }
           });
        // Passes false while the title is visible, which opens the search box. Otherwise it passes
        // true, which restores the title and reloads without a keyword.
        rv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlTitle(tv_title.getVisibility()!= View.VISIBLE);
            }
        });
        findViewById(R.id.ll_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDate();
            }
        });
        // Position 0 gives paramMark 1 (person) and position 1 gives 2 (store). Switching tabs
        // resets the page, the column headings and the keyword. controlTitle(true) also clears the
        // keyword and starts a refresh of its own.
        tl_rank.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                paramMark  =position+1;
                currentPage=1;
                reSetRankListView(paramMark);
                mRequest.setParamMark(paramMark);
                mRequest.setCurrent(currentPage);
                edit_search.setText(null);
                mRequest.setBaseParam(null);
                controlTitle(true);
                smart_refresh.autoRefresh();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Handles both the IME search action and a hardware search key. The event is null for a
        // plain IME action.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                      handled = true;
                      String  result  =edit_search.getText().toString().trim();
                      // An input that is blank after trimming only shows a toast and leaves the
                      // request unchanged. handled is still true, so the key press is consumed.
                      if(TextUtil.isEmpty(result)){
                          showToast("请输入搜索内容");
                      }else{
                          currentPage=1;
                          mRequest.setCurrent(currentPage);
                          mRequest.setBaseParam(result);
                          smart_refresh.autoRefresh();
                          CommonUtil.hideSoftKeyboard(ll_point,FirstPageRankingListActivity.this);
                      }
                }
                return handled;
            }
        });
    }

    /**
     * Only values 1 and 2 change the headings; any other value leaves them as they are.
     */
    private void reSetRankListView(int paramMark) {
          if(paramMark==1){
              tv_title_one.setText("姓名        ");
              tv_title_two.setText("所属门店");
          }else if(paramMark==2){
              tv_title_one.setText("门店名称");
              tv_title_two.setText("所属区域");
          }
    }

    /**
     * Toggles between week (1) and month (2). Any value other than 1 switches to 1. The page is
     * reset to 1 here as well, so a load-more still in flight is not taken for the new period.
     */
    private void exchangeDate() {
        if (dateMark == 1) {
            tv_date.setText("月");
            dateMark = 2;
            mRequest.setDateMark(dateMark);
        } else {
            tv_date.setText("周");
            dateMark = 1;
            mRequest.setDateMark(dateMark);
        }
        currentPage=1;
        mRequest.setCurrent(currentPage);
        smart_refresh.autoRefresh();
    }

    /**
     * Connectivity changes get no reaction; a failed request is handled only through the onError
     * callbacks.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }
    @Override
    protected void onNetworkDisConnected() {

    }
    /**
     * Builds the tab data from mTitles, attaches the paging listener and sets up the list with an
     * initially empty adapter.
     */
    private void initView(View view) {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tl_rank.setTabData(mTabEntities);
        ZZBViewUtil.initSmartRefeshLayout(smart_refresh,baseContext);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                isLoadingMore=true;
                mRequest.setCurrent(currentPage);
                getPresenter().getRankList(mRequest);
            }
            // Every refresh restarts at page 1 and keeps the current tab, period and keyword.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                mRequest.setCurrent(currentPage);
                getPresenter().getRankList(mRequest);
            }
        });
        mAdapter = new BaseQuickAdapter<FirstPageRankListBean.RankingListsVMLoginBean.RecordsLoginBean, BaseViewHolder>(R.layout.item_firstpage_rank, new ArrayList()) {
            private int mAdapterPosition;
            @Override
            protected void convert(BaseViewHolder helper, FirstPageRankListBean.RankingListsVMLoginBean.RecordsLoginBean item) {
                // The medal is chosen by row position, not by item.getRank(), so the first three
                // rows shown always get medals. The field only holds the position for the convert
                // call in progress.
                mAdapterPosition = helper.getAdapterPosition();
                TextView tv_sort = helper.getView(R.id.tv_sort);
                ImageView img_sort = helper.getView(R.id.img_sort);
                if (mAdapterPosition == 0 || mAdapterPosition == 1 || mAdapterPosition == 2) {
                    img_sort.setVisibility(View.VISIBLE);
                    tv_sort.setVisibility(View.GONE);
                } else {
                    img_sort.setVisibility(View.GONE);
                    tv_sort.setVisibility(View.VISIBLE);
                }

                if (mAdapterPosition == 0) img_sort.setImageResource(R.mipmap.img_rank_one);
                if (mAdapterPosition == 1) img_sort.setImageResource(R.mipmap.img_rank_two);
                if (mAdapterPosition == 2) img_sort.setImageResource(R.mipmap.img_rank_three);

                if (mAdapterPosition == 0 || mAdapterPosition == 1 || mAdapterPosition == 2) {
                    helper.setTextColor(R.id.tv_car_number, getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    helper.setTextColor(R.id.tv_car_number, getResources().getColor(R.color.text_color666));
                }

                ZZBViewUtil.setNotNullText(helper,R.id.tv_sort,"",item.getRank()+"");
                ZZBViewUtil.setNotNullText(helper,R.id.tv_car_number,"",item.getSuccessCount()+"辆");
                // paramMark is read each time a row binds, so after a tab switch the rebound rows
                // show the new tab's columns.
                if(paramMark==1){
                    ZZBViewUtil.setNotNullText(helper,R.id.tv_name,"",item.getChargeMan());
                    ZZBViewUtil.setNotNullText(helper,R.id.tv_store_name,"",item.getBelongtoChannel());
                }else{
                    ZZBViewUtil.setNotNullText(helper,R.id.tv_name,"",item.getBelongtoChannel());
                    ZZBViewUtil.setNotNullText(helper,R.id.tv_store_name,"",item.getArea());
                }
            }
        };
        mAdapter.setEmptyView(view);
        rv_rank.setLayoutManager(new LinearLayoutManager(baseContext,LinearLayoutManager.VERTICAL,false));
        rv_rank.setAdapter(mAdapter);

    }

    /**
     * 控制标题
     *
     * @param isShow true 显示标题, false 显示搜索框
     */
    private void controlTitle(boolean isShow) {
        // The search text is cleared in both branches, so switching modes never leaves an old
        // keyword in the box.
        edit_search.setText("");
        if (isShow) {
            tv_title.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.VISIBLE);
            edit_search.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            CommonUtil.hideSoftKeyboard(ll_point, this);
            // Closing search drops the keyword from the request and reloads the unfiltered list.
            mRequest.setBaseParam(null);
            smart_refresh.autoRefresh();
        } else {
            tv_title.setVisibility(View.GONE);
            img_search.setVisibility(View.GONE);
            edit_search.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
            // Opening search does not reload; a reload happens only when a keyword is submitted.
            CommonUtil.showSuperSoftKeyboard(edit_search, this);
        }
    }

    /**
     * Rebuilds the indicator dots and the banner from the given URLs. Each dot is 6dp square with
     * a 5dp left margin.
     */
    private void initBanner(List<String> datas) {
        final List<ImageView> points = new ArrayList<>();
        ImageView img;
        LinearLayout.LayoutParams layout;
        // Old dots are removed first, so calling this again does not stack a second set.
        ll_point.removeAllViews();
        //初始化指示器view
        for (int i = 0; i < datas.size(); i++) {
            img = new ImageView(baseContext);
            layout = new LinearLayout.LayoutParams(ScreenUtil.dip2px(baseContext,6),ScreenUtil.dip2px(baseContext,6));
            layout.setMargins(ScreenUtil.dip2px(baseContext,5),0,0,0);
            img.setLayoutParams(layout);
            // The first dot starts with cirque_gray, the same drawable changeUI gives the selected
            // dot.
            if (i == 0) {
                img.setImageDrawable(getResources().getDrawable(R.drawable.cirque_gray));
            } else {
                img.setImageDrawable(getResources().getDrawable(R.drawable.circle_red));
            }
            ll_point.addView(img);
            points.add(img);
        }
        FirstPageRankBannerAdapter adapter = new FirstPageRankBannerAdapter(baseContext);
        adapter.addData(datas);
        // The layout manager is given the item count and advances every 2000 ms.
        final BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(baseContext,rv_banner,points.size(),0);
        bannerLayoutManager.setTimeDelayed(2000);
        bannerLayoutManager.setTouchSmooth(true);
        // A single item hides the dots and turns smooth scrolling off.
        if(datas.size()==1){
            ll_point.setVisibility(View.GONE);
            bannerLayoutManager.setSmooth(false);
        }else{
            ll_point.setVisibility(View.VISIBLE);
            bannerLayoutManager.setSmooth(true);
        }
        rv_banner.setLayoutManager(bannerLayoutManager);
        rv_banner.setAdapter(adapter);
        //设置监听  用于更换指示器的显示
        bannerLayoutManager.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                // The modulo maps the banner's position onto a dot; with 3 items, position 7
                // selects dot 1. The list is never empty here, so the size is never zero.
                changeUI(position%points.size(),points);
            }
        });
    }

    /**
     * The selected dot gets cirque_gray and every other dot gets circle_red.
     */
    private void changeUI(int position,List<ImageView> mImgList) {
        int size = mImgList.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                mImgList.get(i).setImageDrawable(getResources().getDrawable(R.drawable.cirque_gray));
            } else {
                mImgList.get(i).setImageDrawable(getResources().getDrawable(R.drawable.circle_red));
            }
        }
    }
    @Override
    public void showGetRankBannerSuccesful(List<String> data) {
             // An empty list gets one empty string added to it (the caller's list is changed), so
             // the banner has one item and hides its dots.
             if(data.isEmpty()){
                 data.add("");
             }
             initBanner(data);
    }

    @Override
    public void showGetRankListSuccesful(FirstPageRankListBean data) {
        // A load-more response stops the load-more indicator and any other stops the refresh
        // indicator. If the page was reset to 1 meanwhile, page 1 is requested with the new values.
        if(isLoadingMore){
            isLoadingMore=false;
            smart_refresh.finishLoadMore();
            if(currentPage==1){
                getPresenter().getRankList(mRequest);
                // Returning here discards the stale page before any view or adapter data is
                // touched.
                return;
            }
        }else{
            smart_refresh.finishRefresh();
        }
        // The header row shows a single entry, using the same columns as the list for the current
        // paramMark. A null entry blanks all four fields.
        FirstPageRankListBean.RankingListVMLoginBean rankingListVM = data.getRankingListVM();
        if(rankingListVM!=null){
            if(paramMark==1){
                tv_person_name.setText(rankingListVM.getChargeMan());
                tv_store_name.setText(rankingListVM.getBelongtoChannel());
            }else if(paramMark==2){
                tv_person_name.setText(rankingListVM.getBelongtoChannel());
                tv_store_name.setText(rankingListVM.getArea());
            }
            tv_person_sort.setText(rankingListVM.getRank()+"");
            tv_seal_number.setText(rankingListVM.getSuccessCount()+"辆");
        }else {
            tv_person_sort.setText("");
            tv_person_name.setText("");
            tv_store_name.setText("");
            tv_seal_number.setText("");
        }
        FirstPageRankListBean.RankingListsVMLoginBean  rankingListsVM = data.getRankingListsVM();
        if(rankingListsVM!=null){
            List<FirstPageRankListBean.RankingListsVMLoginBean.RecordsLoginBean> records = rankingListsVM.getRecords();
            if(records!=null){
                // Later pages are appended straight into the adapter's own list, and the
                // notifyDataSetChanged below redraws them.
                if(currentPage==1){
                    mAdapter.setNewData(records);
                }else{
                    mAdapter.getData().addAll(records);
                }
                // Fewer rows than the page size of 10 ends paging. For example, 7 rows disables
                // load-more, while exactly 10 keeps it on, even if the next page returns nothing.
                if(records!=null&&records.size()<10){
                    smart_refresh.setNoMoreData(true);
                }else{
                    smart_refresh.setNoMoreData(false);
                }
            }else if(currentPage==1){
                // Null records on page 1 empties the list and leaves the no-more-data state as
                // it was.
                mAdapter.setNewData(new ArrayList());
            }else{
                // Null records on a later page keeps the loaded rows and ends paging.
                smart_refresh.setNoMoreData(true);
            }
            // This runs only when rankingListsVM is present; when it is null, the list is left
            // untouched.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the adapter's list in place, so its empty view is shown.
     */
    @Override
    public void clearRankData() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes any pending page increment before showing the message.
     */
    @Override
    public void onError(String msg) {
        rollBackLoadMore();
        showToast(msg);
    }

    /**
     * Nothing is done before a request starts; the indicators are driven by autoRefresh and by the
     * callbacks.
     */
    @Override
    public void onBefore() {

    }

    /**
     * Same rollback as the message variant, but without a toast.
     */
    @Override
    public void onError(Exception e) {
        rollBackLoadMore();
    }

    /**
     * Acts only while a load-more is pending. finishLoadMore(false) reports the failure. The page
     * goes down by one but never below 1, so a failed page 3 returns to 2 and the next load-more
     * asks for page 3 again.
     */
    private void rollBackLoadMore() {
        if(isLoadingMore){
            isLoadingMore=false;
            smart_refresh.finishLoadMore(false);
            if(currentPage>1){
                currentPage--;
                mRequest.setCurrent(currentPage);
            }
        }
    }

    /**
     * Shows only the message; the indicators, the list and the page are left as they were.
     */
    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {
        showToast(e.getMessage());
    }


}
