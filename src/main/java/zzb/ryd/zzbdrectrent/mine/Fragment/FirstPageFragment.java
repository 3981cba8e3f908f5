/*
 * Builds the app's home page as a presenter-driven fragment. On creation it binds views, reads
 * stored user info, sends two presenter requests, and fills the header menu, the scrolling message
 * ticker and the application grid. Results come back through the PersonalConstraint.View methods
 * it implements: showPersonList updates the unread badge, showAllImage builds the banner and loads
 * two images, and getGoldRulesSuccessful stores the gold rules requested on each resume. Taps from
 * both grids and the image buttons go to toMenuJump. There a numeric menu id selects an activity,
 * a dialog or a share flow. Several of those paths read poxyPersonInfo, which showPersonList
 * replaces.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.constant.Constant;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.main.AchievementActivity;
import zzb.ryd.zzbdrectrent.main.MultipleItem;
import zzb.ryd.zzbdrectrent.main.entity.ExtensionMarQueeMessageBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterMyMessageBean;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddClueActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageRankingListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageTaskManagerWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.MyMessageActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterTrinSpaceActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebCarViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Adapter.FirstPageBannerAdapter;
import zzb.ryd.zzbdrectrent.mine.Adapter.FirstPageMessageQueenAdapter;
import zzb.ryd.zzbdrectrent.mine.MyCustomersActivity;
import zzb.ryd.zzbdrectrent.mine.SettingActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyCommissionActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyActivity;
import zzb.ryd.zzbdrectrent.mine.contract.PersonalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.PersonalHeaderDataBean;
import zzb.ryd.zzbdrectrent.mine.presenter.PersonalPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;
import zzb.ryd.zzbdrectrent.util.ZZBUserInfoUtil;
import zzb.ryd.zzbdrectrent.widget.BannerLayoutManager;
import zzb.ryd.zzbdrectrent.widget.PoxyerShareDialog;
import zzb.ryd.zzbdrectrent.widget.QRCodeDialog;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;
import zzb.ryd.zzbdrectrent.widget.ZZBNestedScrollView;

public class FirstPageFragment extends MvpFragment<PersonalConstraint.View, PersonalConstraint.Presenter> implements PersonalConstraint.View {
    @Bind(R.id.rv_banner)
    RecyclerView rv_banner;
    @Bind(R.id.rv_queen)
    RecyclerView rv_queen;
    @Bind(R.id.gv_head)
    RecyclerView gv_head;
    @Bind(R.id.gv_application)
    RecyclerView gv_application;
    @Bind(R.id.qmll_train)
    QMUILinearLayout qmll_train;
    @Bind(R.id.qmll_car)
    QMUILinearLayout qmll_car;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;
    @Bind(R.id.nes_scroll)
    ZZBNestedScrollView nes_scroll;
    @Bind(R.id.img_poster)
    ImageView img_poster;
    @Bind(R.id.img_resource_car)
    ImageView img_resource_car;
    @Bind(R.id.img_gif)
    ImageView img_gif;

    /**
     * Adapter of the header grid, kept so showPersonList can rewrite the message entry later;
     * initHeadMenu must have run before that happens.
     */
    private BaseQuickAdapter mBannerMenuAdapter;
    /**
     * Current user info, read from preferences in onCreateView and replaced in showPersonList. The
     * certification checks and the invite dialog in toMenuJump read it.
     */
    private PoxyPersonInfo poxyPersonInfo;
    //头部
    private String[] datas_banner = {Constant.IMAGE_BANNER, Constant.IMAGE_BANNER, Constant.IMAGE_BANNER};
    /**
     * Sent to SettingActivity as the "path" extra by menu id 5.
     */
    private String mImgAbsolutePath;


    /**
     * The MvpFragment base returns this instance from getPresenter; its answers arrive through
     * this class's View methods.
     */
    @Override
    protected PersonalConstraint.Presenter createPresenter() {
        return new PersonalPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is guarded because onCreateView can run more than once for the same
        // fragment while onDestroy unregisters only once, and registering twice makes EventBus
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
        // With a null parent, layout params from the fragment container are not applied to the
        // inflated root.
        View view = inflater.inflate(R.layout.fragment_first_pages, null);
        ButterKnife.bind(this, view);
        poxyPersonInfo = SharePreferenceUtil.getPoxyInfo(getActivity());
        // User info is read before the requests and before initView, so menu taps have data even
        // before any reply arrives; ButterKnife.bind comes first because initView uses the bound
        // views.
        getPresenter().getCombineData();
        //获取后台上传的图片
        getPresenter().getAllImageUrl();
        initView();
        return view;
    }


    /**
     * Requesting on every resume keeps the stored gold rules current; getGoldRulesSuccessful saves
     * each answer.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取金币规则
        getPresenter().getGoldRule();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object myEvent) {
    }

    /**
     * Pairs with the registration in onCreateView; without it the default bus would keep
     * referencing the fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);//注销EventBus
        }
    }

    /**
     * Both cards get the same shadow value of 6. The menus and ticker are set up here, while the
     * banner waits for showAllImage.
     */
    private void initView() {

        ShadeUtils.initShadow(qmll_car, baseContext, 6);
        ShadeUtils.initShadow(qmll_train, baseContext, 6);
        initHeadMenu();
        initMarqueeData();//滚动消息
        initApplicationMenu();
        initLitener();
    }




    /**
     * Only asks the nested scroll view for a new layout pass after the grids and ticker were
     * configured; no listener is attached.
     */
    private void initLitener() {
        nes_scroll.requestLayout();
    }

    /**
     * 获取消息数据
     */
    private void initMarqueeData() {
        // The request is tagged with this fragment so it can be cancelled by tag. The stored token
        // goes in the Authorization header.
        OkGo.getInstance()
                .get(BaseUrl.GDHOST + "api/spread/realTimeMassage")
                .tag(this)
                .headers("Authorization", SharePreferenceUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Gson gson = GsonBinder.getGson();
                        ExtensionMarQueeMessageBean bean = null;
                        // A parse error is logged and leaves bean null, so a malformed reply is
                        // dropped. Only code 1 with a non-null data list builds the ticker.
                        try {
                            bean = gson.fromJson(json,
                                    ExtensionMarQueeMessageBean.class);
                        } catch (JsonSyntaxException e) {
                            ZZBLogger.te(e);
                        }
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                //成功1
                                if (bean.getData() != null) {
                                    List<ExtensionMarQueeMessageBean.DataLoginBean> data = bean.getData();
                                    List<String> messageData = new ArrayList<>();
                                    if (data != null) {
                                        // Each entry adds its spreadContent text in server order;
                                        // an empty list still builds the ticker, with zero items.
                                        int size = data.size();
                                        for (int i = 0; i < size; i++) {
                                            ExtensionMarQueeMessageBean.DataLoginBean dataLoginBean = data.get(i);
                                            messageData.add(dataLoginBean.getSpreadContent());
                                        }
                                        initQueenMessage(messageData);
                                    }
                                }
                            }
                        }
                    }

                    // Failures reach only the base callback; the ticker is then never built and
                    // rv_queen stays empty.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Sets rv_queen up as an auto-scrolling ticker. BannerLayoutManager gets the item count and
     * orientation 1, which is RecyclerView.VERTICAL, and a scroll time of 1600. The texts are
     * added after the adapter is attached. Each successful reply replaces both the manager and the
     * adapter.
     */
    private void initQueenMessage(List<String> msgData) {
        FirstPageMessageQueenAdapter myNewsAdapter = new FirstPageMessageQueenAdapter(baseContext);
        BannerLayoutManager bannerNewsLayoutManager = new BannerLayoutManager(baseContext, rv_queen, msgData.size(), 1);
        bannerNewsLayoutManager.setTimeSmooth(1600.0F); //设置滚动速度
        rv_queen.setLayoutManager(bannerNewsLayoutManager);
        rv_queen.setAdapter(myNewsAdapter);
        myNewsAdapter.addData(msgData);

    }

    /**
     * Index of the dot last painted red; starts at 0 and only changeUI changes it.
     */
    private int mLastSelectPosition = 0;

    /**
     * Needs a non-empty list, which showAllImage checks before calling. Every dot, banner entry
     * and the modulo below use the fixed count of 3.
     */
    private void initBanner(List<FirstPageAllImageBean> datas) {
        /**
         *  指示圆点
         */
        // 指示小圆点的ImageView View
        final List<ImageView> points = new ArrayList<>();
        // Each dot is 10dp square with a 5dp left margin and starts gray; the row is then hidden,
        // so the dots change color without being seen.
        for (int i = 0; i < 3; i++) {
            ImageView img = new ImageView(baseContext);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ScreenUtil.dip2px(baseContext, 10), ScreenUtil.dip2px(baseContext, 10));
            layout.setMargins(ScreenUtil.dip2px(baseContext, 5), 0, 0, 0);
            img.setLayoutParams(layout);
            img.setImageDrawable(getResources().getDrawable(R.drawable.cirque_gray));
            // 添加小圆点
            ll_point.addView(img);
            //添加集合
            points.add(img);
        }
        //隐藏小圆点
        ll_point.setVisibility(View.GONE);
        final FirstPageBannerAdapter myAdapter = new FirstPageBannerAdapter(baseContext);
        // The item count passed to the manager is points.size(), which is 3, and smooth scrolling
        // is turned off.
        BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(baseContext, rv_banner, points.size(), RecyclerView.HORIZONTAL);
        bannerLayoutManager.setSmooth(false);//动画失效
        rv_banner.setLayoutManager(bannerLayoutManager);
        rv_banner.setAdapter(myAdapter);
        List<String> data = new ArrayList<>();
        // All three banner entries are built from the first image's relative URL prefixed with
        // GDHOST.
        data.add(BaseUrl.GDHOST + datas.get(0).getUrl());
        data.add(BaseUrl.GDHOST + datas.get(0).getUrl());
        data.add(BaseUrl.GDHOST + datas.get(0).getUrl());

        myAdapter.addData(data);
        bannerLayoutManager.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                // The position is folded onto the dots by modulo: position 7 gives 7 % 3 = 1, so
                // dot 1 is selected.
                changeUI(position % points.size(), points);
            }
        });
    }

    /**
     * Repaints only when the selection moves: the new dot turns red, the previous one gray, and
     * the new index is remembered. Moving from 0 to 2 paints dot 2 red and dot 0 gray; selecting 2
     * again changes nothing.
     */
    private void changeUI(int position, List<ImageView> mImgList) {

        if (position != mLastSelectPosition) {
            //选中的
            mImgList.get(position).setImageDrawable(getResources().getDrawable(R.drawable.circle_red));
            //未选中的
            mImgList.get(mLastSelectPosition).setImageDrawable(getResources().getDrawable(R.drawable.cirque_gray));
            mLastSelectPosition = position;

        }
    }

    private void initApplicationMenu() {
        // Three columns; nested scrolling is off so the outer ZZBNestedScrollView handles
        // scrolling while the grid lays out all of its rows.
        gv_application.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        gv_application.setHasFixedSize(true);
        gv_application.setNestedScrollingEnabled(false);
        List<UserCenterMyMessageBean> msgData = new ArrayList<>();
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        String crmRoleName = poxyInfo != null ? poxyInfo.getCrmRoleName() : null;
        // With no stored user info the list stays empty and the grid shows nothing.
        if (poxyInfo != null) {
            // CRM users get daily task 15, optional task manager 28, add clue 13, invite 2, my
            // friends 3, achievements 1, optional QR 11 and ranking 29, in that order. Other users
            // get invite and my friends only when they are not a two-level channel type, then
            // achievements and the optional QR entry.
            if (ZZBMenuUtil.isCRMMenu(getActivity())) {
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_everyday_task, R.mipmap.img_firstpage_everyday_task_red, 15, getString(R.string.str_everyday_task), "", true, 0));
                // The task manager entry is added only when the role name equals the store-manager
                // string exactly; a null role name fails the check.
                if ("门店经理".equals(crmRoleName)) {
                    msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_task_manager, R.mipmap.img_firstpage_task_manager_red, 28, getString(R.string.str_task_manager), "", false, 0));
                }
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_add_clue, R.mipmap.img_firstpage_add_clue_red, 13, getString(R.string.str_add_cule), "", false, 0));
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_visitor_friends, R.mipmap.img_firstpage_visitor_friends_red, 2, getString(R.string.str_invite_friends), "", false, 0));
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_myfriends, R.mipmap.img_firstpage_myfriends_red, 3, getString(R.string.str_my_friends), "", false, 0));
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_myach, R.mipmap.img_firstpage_myach_red, 1, getString(R.string.str_my_ach), "", false, 0));
                addTwoQode(msgData);
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_rank_black, R.mipmap.img_rank_red, 29, getString(R.string.str_rank), "", false, 0));
            } else {
                if (!ZZBMenuUtil.isTwoLevelChannelType(getActivity())) {
                    msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_visitor_friends, R.mipmap.img_firstpage_visitor_friends_red, 2, getString(R.string.str_invite_friends), "", false, 0));
                    msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_myfriends, R.mipmap.img_firstpage_myfriends_red, 3, getString(R.string.str_my_friends), "", false, 0));
                }
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_firstpage_myach, R.mipmap.img_firstpage_myach_red, 1, getString(R.string.str_my_ach), "", false, 0));
                addTwoQode(msgData);
            }
        }
        BaseQuickAdapter<UserCenterMyMessageBean, BaseViewHolder> appAdapter = new BaseQuickAdapter<UserCenterMyMessageBean, BaseViewHolder>(R.layout.firstpage_myapplication_item, msgData) {
            @Override
            protected void convert(final BaseViewHolder holder, final UserCenterMyMessageBean userDetailBean) {
                holder.setText(R.id.tv_title, userDetailBean.getTitle());
                holder.setImageResource(R.id.img, userDetailBean.getImgRes());
                // On press the icon switches to its red variant and the texts darken. Release or
                // cancel restores the normal icon and colors; a move changes nothing.
                holder.getView(R.id.rl).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Down代码
                                holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.colorPrimaryDark));
                                holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.colorPrimaryDark));
                                holder.setImageResource(R.id.img, userDetailBean.getImgResRed());
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Up代码
                                holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_black1));
                                holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.color_hui));
                                holder.setImageResource(R.id.img, userDetailBean.getImgRes());
                                break;
                        }
                        // Returning false leaves the touch unconsumed, so the click listener set
                        // below still fires.
                        return false;
                    }
                });
                holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each cell forwards its item's menu id, so the ids chosen in the list
                        // above decide where a tap goes.
                        toMenuJump(userDetailBean.getMenuId());
                    }
                });
            }
        };
        gv_application.setAdapter(appAdapter);

    }

    /**
     * Adds the my-QR entry with menu id 11 only when channel info exists and its isShowShop flag
     * is true; otherwise the list is unchanged.
     */
    private void addTwoQode(List<UserCenterMyMessageBean> msgData) {
        if (ZZBUserInfoUtil.getChannelInfo(baseContext) != null) {
            if (ZZBUserInfoUtil.getChannelInfo(baseContext).isShowShop()) {
                msgData.add(new UserCenterMyMessageBean(R.mipmap.img_myqr_black, R.mipmap.img_myqr_red, 11, getString(R.string.str_my_qr), "", false, 0));

            }
        }
    }

    /**
     * Builds the four-column header grid. Only the message entry starts with its badge shown, and
     * showPersonList later finds that entry by title.
     */
    private void initHeadMenu() {
        List<UserCenterMyMessageBean> msgData = new ArrayList<>();
        UserCenterMyMessageBean bean1 = new UserCenterMyMessageBean(R.mipmap.firspage_message, 0, 8, "我的消息", "", true, 0);
        UserCenterMyMessageBean bean2 = new UserCenterMyMessageBean(R.mipmap.firstpage_exchange_gold, 0, 16, "金币兑换", "", false, 0);
        UserCenterMyMessageBean bean3 = new UserCenterMyMessageBean(R.mipmap.firstpage_commission_rush, 0, 6, "佣金提现", "", false, 0);
        UserCenterMyMessageBean bean4 = new UserCenterMyMessageBean(R.mipmap.firstpage_mall, 0, 9, "汽车商城", "", false, 0);
        // Display order is messages 8, mall 9, gold exchange 16, commission withdrawal 6, which
        // differs from the order the beans were created.
        msgData.add(bean1);
        msgData.add(bean4);
        msgData.add(bean2);
        msgData.add(bean3);

        gv_head.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mBannerMenuAdapter = new HomeAdapter(R.layout.firstpage_head_item, msgData);
        // The tapped position indexes the adapter's current data, so entries changed later by
        // showPersonList are still found by position.
        mBannerMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserCenterMyMessageBean> data = adapter.getData();
                toMenuJump(data.get(position).getMenuId());
            }
        });
        gv_head.setAdapter(mBannerMenuAdapter);
    }

    /**
     * Binds one header cell. The badge text is always set from getMessageNum, but the badge is
     * shown only when isShowMessageNum is true; INVISIBLE rather than GONE keeps its space in the
     * cell.
     */
    public class HomeAdapter extends BaseQuickAdapter<UserCenterMyMessageBean, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, UserCenterMyMessageBean userDetailBean) {

            holder.setText(R.id.tv_title, userDetailBean.getTitle());
            holder.setText(R.id.tv_message_num, userDetailBean.getMessageNum() + "");
            holder.setImageResource(R.id.img, userDetailBean.getImgRes());
            View view = holder.getView(R.id.tv_message_num);
            if (userDetailBean.isShowMessageNum()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Routes menu ids from both grids and the image buttons (10 and 12) to their destinations. Ids
     * without a case, such as 4 or 18, do nothing.
     */
    private void toMenuJump(int menuId) {
        switch (menuId) {
            case 1:
                Intent m = new Intent(getActivity(), AchievementActivity.class);
                startActivity(m);
                break;
            case 2:
                inviteFriends();
                break;
            case 3:
                startActivity(new Intent(getActivity(), MyCustomersActivity.class));
                break;
            case 5:
                // Settings receives mImgAbsolutePath as the "path" extra.
                startActivity(new Intent(getActivity(), SettingActivity.class)
                        .putExtra("path", mImgAbsolutePath));
                break;
            case 6:
                // Commission withdrawal needs stored user info and a certification value equal to
                // the verified string; otherwise a toast asks for real-name authentication.
                if (SharePreferenceUtil.getPoxyInfo(baseContext) != null) {
                    if (getString(R.string.str_verifield).equals(poxyPersonInfo.getIsCertification())) {
                        startActivity(new Intent(getActivity(), UserCenterMyCommissionActivity.class));
                    } else {
                        showToast(getString(R.string.str_real_name_authentication));
                    }
                }
                break;
            case 7:
                // Same certification check as id 6 but opens the money screen and uses a centered
                // toast; there is no stored-info check first.
                if (getString(R.string.str_verifield).equals(poxyPersonInfo.getIsCertification())) {
                    Intent m3 = new Intent(getActivity(), UserCenterMyMoneyActivity.class);
                    startActivity(m3);
                } else {
                    showCenterToast(getString(R.string.str_real_name_authentication));
                }
                break;
            case 8:
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case 9:
                PoxyPersonInfo poxyInfoss = SharePreferenceUtil.getPoxyInfo(getActivity());
                // The mall needs channel info with isShowShop true and stored user info. With
                // isShowShop false a coming-soon toast appears; with no channel info nothing
                // happens.
                if (ZZBUserInfoUtil.getChannelInfo(baseContext) != null) {
                    if (ZZBUserInfoUtil.getChannelInfo(baseContext).isShowShop()) {
                        if (poxyInfoss != null) {
                            Intent m1 = new Intent(getActivity(), WebCarViewerActivity.class);
                            // The title bar is kept and the loading view hidden. Appending
                            // &channel=app assumes the stored URL already has a query part.
                            m1.putExtra("hidetitle", false).putExtra("hideLoading", true);
                            m1.putExtra("url", poxyInfoss.getClientsInformationUrl()+ "&channel=app");
                            m1.putExtra("title", getString(R.string.str_mall));
                            startActivity(m1);
                        }
                    } else {
                        showToast("敬请期待");
                    }
                }


                break;
            case 10:
                startActivity(new Intent(getActivity(), UserCenterTrinSpaceActivity.class));
                break;
            case 11:
                PoxyPersonInfo poxyInfos = SharePreferenceUtil.getPoxyInfo(getActivity());
                // The QR dialog needs stored user info; without it the tap does nothing.
                if (poxyInfos != null) {
                    showMyQrDialog(poxyInfos.getName(), poxyInfos.getClientsInformationUrl());
                }
                break;
            case 12:
                // Reached from the img_resource_car button; opens the resource-car URL from string
                // resources with "hide" set to true.
                startActivity(new Intent(getActivity(), WebCarViewerActivity.class)
                        .putExtra("url", getString(R.string.str_resource_car_url))
                        .putExtra("hide", true));
                break;
            case 13:
                startActivity(new Intent(getActivity(), FirstPageAddClueActivity.class));
                break;
            case 14:
                startActivity(new Intent(getActivity(), UserCenterMyCommissionActivity.class));
                break;
            case 15:
                // The activity starts only when CommonUtil.isFastDoubleClick returns true; case 28
                // uses the same check.
                if (CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), FirstPageEveryDayTaskWorkKanBanActivity.class));
                }
                break;
            case 16:
                PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
                if (poxyInfo != null) {
                    if (getString(R.string.str_verifield).equals(poxyPersonInfo.getIsCertification())) {
                        startActivity(new Intent(getActivity(), UserCenterMyMoneyActivity.class));
                    } else {
                        showToast(getString(R.string.str_real_name_authentication));
                    }
                }

                break;
            case 17:
                startActivity(new Intent(getActivity(), UserCenterMyCommissionActivity.class));
                break;
            case 28:
                if (CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), FirstPageTaskManagerWorkKanBanActivity.class));
                }
                break;
            case 29:
                startActivity(new Intent(baseContext, FirstPageRankingListActivity.class));
                break;
        }
    }

    /**
     * Closing only dismisses. Sharing dismisses first and then shares the same URL as a QR image.
     */
    private void showMyQrDialog(String name, final String clientsInformationUrl) {
        QRCodeDialog dialog = new QRCodeDialog(getActivity(), R.style.QRDialog, new QRCodeDialog.CloseListener() {
            @Override
            public void close(QRCodeDialog dialog) {
                dialog.dismiss();
            }
        }, name, clientsInformationUrl, new QRCodeDialog.ShareListener() {

            @Override
            public void share(QRCodeDialog dialog) {
                dialog.dismiss();
                shareUrlImage(clientsInformationUrl);
            }

        });
        dialog.show();
// 设置高度为全屏、宽度为屏宽的28/36、垂直居中。
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing avoids early truncation: a 1080 px screen gives 1080 * 28 =
        // 30240, then / 36 = 840 px.
        wlp.width = ScreenUtil.getScreenWidth(getActivity()) * 28 / 36;
        wlp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(wlp);
    }


    /**
     * Encodes the URL into a 1000 by 1000 QR bitmap through CommonUtil and offers only the two
     * WEIXIN targets. Result, error and cancel each show a toast; start does nothing.
     */
    private void shareUrlImage(String clientsInformationUrl) {

        UMImage web = new UMImage(baseContext, CommonUtil.createZxingBitmap(clientsInformationUrl, 1000, 1000));
        web.setDescription("示例分销平台");
        new ShareAction(getActivity()).withText("分销平台").withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showToast("分享失败：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showToast("取消分享");
                    }
                }).open();
    }

    /**
     * The close listener also dismisses, then copies poxyPersonInfo's secondary agent URL to the
     * clipboard and confirms with a toast. Share sends the same URL as a web card with app name,
     * icon and invitation text to the two WEIXIN targets.
     */
    private void inviteFriends() {
        final PoxyerShareDialog dialog = new PoxyerShareDialog(getActivity(), R.style.QRDialog,
                new PoxyerShareDialog.CloseListener() {

                    @Override
                    public void close(PoxyerShareDialog dialog) {
                        dialog.dismiss();
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData
                                .newPlainText(null, poxyPersonInfo.getSecondaryAgentUrl());
                        cm.setPrimaryClip(mClipData);
                        showToast(getString(R.string.str_has_copyto));
                    }
                }, "", "", new PoxyerShareDialog.ShareListener() {

            @Override
            public void share(PoxyerShareDialog dialog) {
                dialog.dismiss();
                UMWeb web = new UMWeb(poxyPersonInfo.getSecondaryAgentUrl());
                web.setTitle(getString(R.string.app_name));
                web.setThumb(new UMImage(getActivity(), R.mipmap.app_icon));
                web.setDescription(getString(R.string.str_agent_invitation_advertising));
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                showToast(getString(R.string.str_share_success));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                showToast(getString(R.string.str_share_faild) + throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                showToast(getString(R.string.str_share_cancel));
                            }
                        }).open();

            }

        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Width is 23/36 of the screen: 1080 px gives 24840 / 36 = 690 px. Only the width is
        // changed, unlike the QR dialog.
        wlp.width = ScreenUtil.getScreenWidth(getActivity()) * 23 / 36;
        window.setAttributes(wlp);
    }

    @Override
    public void showMoney(String data) {

    }


    /**
     * Replaces the stored user info, then updates the first header entry whose title contains the
     * message string. msgUnread sets the content text, the badge count and its visibility: 0 hides
     * the badge, 3 shows "3". The break stops after that first match. The whole grid is then
     * redrawn; mBannerMenuAdapter must already exist.
     */
    @Override
    public void showPersonList(List<MultipleItem> list, PoxyPersonInfo poxyPersonInfo) {
        this.poxyPersonInfo = poxyPersonInfo;
        List<UserCenterMyMessageBean> data = mBannerMenuAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTitle().contains(getString(R.string.str_message))) {
                UserCenterMyMessageBean bean = data.get(i);
                bean.setContent(getString(R.string.str_unread_messsage, "" + poxyPersonInfo.getMsgUnread()));
                bean.setMessageNum(poxyPersonInfo.getMsgUnread());
                if (poxyPersonInfo.getMsgUnread() == 0) {
                    bean.setShowMessageNum(false);
                } else {
                    bean.setShowMessageNum(true);
                }
                break;
            }
        }
        mBannerMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHeader(PersonalHeaderDataBean data) {

    }


    @Override
    public void onGetDownUrl(String url) {

    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * Saves the rules in preferences under the "goldRules" key so they can be read back by that
     * key.
     */
    @Override
    public void getGoldRulesSuccessful(GoldRulesBean rule) {
        SharePreferenceUtil.setObj(baseContext, "goldRules", rule);
    }

    /**
     * The poster posts an EventBusEntity with value 1 on the default bus. The resource-car image
     * maps to menu id 12 and training space to id 10.
     */
    @OnClick({R.id.img_poster, R.id.img_resource_car, R.id.img_train_space})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_poster:
                EventBusEntity entity = new EventBusEntity(1);
                EventBus.getDefault().post(entity);
                break;
            case R.id.img_resource_car:
                toMenuJump(12);
                break;
            case R.id.img_train_space:
                toMenuJump(10);
                break;
        }
    }

    @Override
    public void showAllImage(List<FirstPageAllImageBean> data) {
        if (data != null && !data.isEmpty()) {
            initBanner(data);
            if (data.size() > 1) GlideApp.with(this).load(BaseUrl.GDHOST + data.get(1).getUrl()).into(img_poster);
            if (data.size() > 2) GlideApp.with(this).load(BaseUrl.GDHOST + data.get(2).getUrl()).fitCenter().into(img_resource_car);
        }
    }
}
