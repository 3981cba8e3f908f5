/*
 * Shows the agent's personal center: a three-tile message grid, a banner of service entries,
 * commission, gold count and rule text, all under pull-to-refresh. onCreateView binds the views,
 * and initView then builds the tiles and the banner from the agent info saved in preferences. For
 * a two-level channel it also starts a location lookup whose text replaces the commission line. On
 * every resume and every refresh the presenter is asked for agent data, the download URL and the
 * gold rules, while initGold fetches the gold count itself. Results come back through the View
 * callbacks at the end of the class, which fill the views and save the agent info. Taps on the
 * grid, the banner and the header open other activities, and actions that need agent info start a
 * refresh while poxyPersonInfo is still null.
 */
package zzb.ryd.zzbdrectrent.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.main.Adapter.UserCenterBannerAdapter;
import zzb.ryd.zzbdrectrent.main.entity.ImageBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterMyMessageBean;
import zzb.ryd.zzbdrectrent.mine.Activity.MyMessageActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyQrActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterTrinSpaceActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebCarViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.MyCustomersActivity;
import zzb.ryd.zzbdrectrent.mine.SettingActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyCommissionActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyActivity;
import zzb.ryd.zzbdrectrent.mine.contract.PersonalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.PersonalHeaderDataBean;
import zzb.ryd.zzbdrectrent.mine.presenter.PersonalPresenter;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.LocationUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;
import zzb.ryd.zzbdrectrent.widget.FullGridLayoutManger;
import zzb.ryd.zzbdrectrent.widget.PoxyerShareDialog;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;
import zzb.ryd.zzbdrectrent.widget.RecycleViewBanner.BannerLayout;

/**
 * Implements PersonalConstraint.View so the presenter made in createPresenter can push its results
 * into the callbacks at the bottom of the class.
 */
public class UserCenterFragment extends MvpFragment<PersonalConstraint.View, PersonalConstraint.Presenter> implements PersonalConstraint.View {
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.gv_my_message)
    RecyclerView gv_my_message;
    @Bind(R.id.rv_more_service)
    BannerLayout rv_more_service;
    @Bind(R.id.tv_commission)
    TextView tv_commission;
    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_commission_withdrawal)
    TextView tv_commission_withdrawal;
    @Bind(R.id.tv_rules)
    TextView tv_rules;
    @Bind(R.id.tv_mymoney_number)
    TextView tv_mymoney_number;

    @Bind(R.id.img)
    ImageView img;
    /**
     * Head image URL built in showPersonList. It stays null until that runs and is passed as the
     * "path" extra each time SettingActivity is opened.
     */
    private String mImgAbsolutePath;
    /**
     * Channel level read from the stored agent info in initView; the only thing checked is whether
     * it contains str_two_level.
     */
    private String mLevel;
    /**
     * Latest agent info handed over by the presenter. It is null until showPersonList first runs,
     * and the click paths that need it call autoRefresh instead of acting while it is null.
     */
    private PoxyPersonInfo poxyPersonInfo;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @Override
    protected PersonalConstraint.Presenter createPresenter() {
        return new PersonalPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_center_fragment, container, false);
        // Binding has to happen before initView, which reads smart_refresh, position_view and the
        // other bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        // Registering before the post puts this fragment among the subscribers of the type-888
        // event; receiveMessage here acts only on type 1.
        EventBus.getDefault().register(this);
        EventBusEntity entity = new EventBusEntity(888);
        EventBus.getDefault().post(entity);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the same four sources as pull-to-refresh. The presenter requests
        // answer through the View callbacks below, and by this point initView has already created
        // mAdapter, which showPersonList depends on.
        getPresenter().getCombineData();
        getPresenter().getApkDownUrl();
        getPresenter().getGoldRule();
        initGold();
    }

    private void initGold() {
        // Fetches the agent's gold count directly rather than through the presenter; tag(this)
        // groups the request under this fragment so it can be cancelled by tag.
        String upUrl = BaseUrl.GDHOST + "api/goldAcquireRecord/getAgentGold";
        OkGo.get(upUrl)
                .tag(this)
                .headers("Authorization", SharePreferenceUtil.getToken())
                .params("agentId", SharePreferenceUtil.getAgentId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // In this file only the gold request ends the refresh animation, so a
                        // pull-to-refresh stops when this call returns, whatever the presenter
                        // calls are doing. A null smart_refresh means the bound views were
                        // cleared, so the callback stops before it touches tv_mymoney_number.
                        if (smart_refresh != null) {
                            smart_refresh.finishRefresh();
                        } else {
                            return;
                        }
                        Gson gson = GsonBinder.getGson();
                        Log.d("getAgentGold", "onSuccess: " + s);
                        MyGoldInfoBean bean = null;
                        // Malformed JSON is logged and leaves bean null, so the shown count stays
                        // as it was.
                        try {
                            bean = gson.fromJson(s, MyGoldInfoBean.class);
                        } catch (JsonSyntaxException e) {
                            ZZBLogger.te(e);
                        }
                        // Only code 1 with a non-null data block updates the count, and
                        // exchangeCount is shown as plain text, for example 35 becomes "35".
                        if (bean != null && bean.getCode() == 1) {
                            if (bean.getData() == null) {
                                return;
                            }
                            tv_mymoney_number.setText(bean.getData().getExchangeCount() + "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors still end the refresh animation so the header does not keep
                        // spinning.
                        if (smart_refresh != null) {
                            smart_refresh.finishRefresh();
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is done only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private HomeAdapter mAdapter;

    //在主线程中执行的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(EventBusEntity messageEvent) {
        // Only type 1 reloads the combined data; any other type, including the 888 posted from
        // onCreateView, passes through with no effect.
        switch (messageEvent.getType()) {
            case 1:
                getPresenter().getCombineData();
                break;
        }
    }

    private List<UserCenterMyMessageBean> msgData;

    private void initView() {
        // Pull-to-refresh only: load-more is off and the header hides the last-refresh time.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        smart_refresh.setRefreshHeader(classicsHeader);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getCombineData();
                getPresenter().getApkDownUrl();
                getPresenter().getGoldRule();
                //加金币的数量
                initGold();
            }
        });
        /*
         * 状态栏的高
         */
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        // The placeholder above the header takes the status bar height stored in MyApplication, so
        // the header content sits below the status bar.
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        //权限 控制UI
        PoxyPersonInfo.ChannelLoginBean channel = SharePreferenceUtil.getPoxyInfo(baseContext) == null ? null : SharePreferenceUtil.getPoxyInfo(baseContext).getChannel();
        // Channel comes from agent info saved by showPersonList on an earlier load; when nothing
        // is saved yet the whole check is skipped.
        if (channel != null) {
            mLevel = channel.getLevel();
            // For a two-level channel the withdrawal link is hidden, the icon is swapped, and
            // tv_commission is taken over for the location text filled in by initLoction.
            if (mLevel.contains(getString(R.string.str_two_level))) {
                tv_commission_withdrawal.setVisibility(View.INVISIBLE);
                img.setImageResource(R.mipmap.usercenter_two_loc_icon);
                initLoction();
            }
        }
        // Agent type decides the banner: a type containing str_two_level gets three entries with
        // menu ids 0, 4 and 1, and any other type gets five with ids 0, 4, 1, 2 and 3. The message
        // tiles are the same in both branches, and their order matters because HomeAdapter
        // dispatches clicks by position.
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        //二级业务员的权限
        if (poxyInfo != null && poxyInfo.getType().contains(getString(R.string.str_two_level))) {
            List<UserCenterMyMessageBean> msgData = new ArrayList();
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_message_normal_icon, R.mipmap.usercenter_mymessage_message_pressed_icon, "我的消息", "未读消息2条", true, 0));
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_micralmall_normal_icon, R.mipmap.store_icon_red, "微商城", "邀好友选购", false, 0));
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_trainspace_normal_icon, R.mipmap.usercenter_mymessage_trainspace_red_icon, "培训专区", "最新营销攻略", false, 0));

            //二级权限
            List<ImageBean> moreServiceData = new ArrayList();
            ImageBean userCenterMoreServiceBean1 = new ImageBean(R.mipmap.usercenter_moreservice_qrcode_bg, R.mipmap.usercenter_moreservice_qrcode_hui_bg, 0, false);
            // Only this entry, at index 1, is built with true as its last argument, the same index
            // the banner is scrolled to in initApplicationAndServiceView.
            ImageBean userCenterMoreServiceBean3 = new ImageBean(R.mipmap.usercenter_moreservice_car_bg, R.mipmap.usercenter_moreservice_car_hui_bg, 4, true);
            ImageBean userCenterMoreServiceBean4 = new ImageBean(R.mipmap.usercenter_moreservice_myach_bg, R.mipmap.usercenter_moreservice_myach_hui_bg, 1, false);
            moreServiceData.add(userCenterMoreServiceBean1);
            moreServiceData.add(userCenterMoreServiceBean3);
            moreServiceData.add(userCenterMoreServiceBean4);
            initApplicationAndServiceView(msgData, moreServiceData);
        } else {
            //一级权限
            List<UserCenterMyMessageBean> msgData = new ArrayList();
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_message_normal_icon, R.mipmap.usercenter_mymessage_message_pressed_icon, "我的消息", "未读消息2条", true, 0));
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_micralmall_normal_icon, R.mipmap.store_icon_red, "微商城", "邀好友选购", false, 0));
            msgData.add(new UserCenterMyMessageBean(R.mipmap.usercenter_mymessage_trainspace_normal_icon, R.mipmap.usercenter_mymessage_trainspace_red_icon, "培训专区", "最新营销攻略", false, 0));
            List<ImageBean> moreServiceData = new ArrayList();
            ImageBean userCenterMoreServiceBean1 = new ImageBean(R.mipmap.usercenter_moreservice_qrcode_bg, R.mipmap.usercenter_moreservice_qrcode_hui_bg, 0, false);
            ImageBean userCenterMoreServiceBean3 = new ImageBean(R.mipmap.usercenter_moreservice_car_bg, R.mipmap.usercenter_moreservice_car_hui_bg, 4, true);
            ImageBean userCenterMoreServiceBean4 = new ImageBean(R.mipmap.usercenter_moreservice_myach_bg, R.mipmap.usercenter_moreservice_myach_hui_bg, 1, false);
            ImageBean userCenterMoreServiceBean5 = new ImageBean(R.mipmap.usercenter_moreservice_vistorfriends_bg, R.mipmap.usercenter_moreservice_vistorfriends_hui_bg, 2, false);
            ImageBean userCenterMoreServiceBean6 = new ImageBean(R.mipmap.usercenter_moreservice_myfriends_bg, R.mipmap.usercenter_moreservice_myfriends_hui_bg, 3, false);
            moreServiceData.add(userCenterMoreServiceBean1);
            moreServiceData.add(userCenterMoreServiceBean3);
            moreServiceData.add(userCenterMoreServiceBean4);
            moreServiceData.add(userCenterMoreServiceBean5);
            moreServiceData.add(userCenterMoreServiceBean6);
            initApplicationAndServiceView(msgData, moreServiceData);
        }
    }

    private void initApplicationAndServiceView(List<UserCenterMyMessageBean> msgData, List<ImageBean> moreServiceData) {
        gv_my_message.setLayoutManager(new FullGridLayoutManger(getActivity(), 3, 1, false));

        // mAdapter is kept in a field because showPersonList later edits its data in place and
        // then calls notifyDataSetChanged.
        mAdapter = new HomeAdapter(R.layout.usercenter_mymessage_item, msgData);

        gv_my_message.setAdapter(mAdapter);

        UserCenterBannerAdapter adapter = new UserCenterBannerAdapter(baseContext, moreServiceData);
        rv_more_service.setAdapter(adapter);
        // The banner opens on its second entry rather than the first.
        rv_more_service.getLayoutManager().scrollToPosition(1);

        adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The click position indexes moreServiceData directly. This is the same list given
                // to the banner adapter, so position and entry match as long as the adapter keeps
                // that order.
                ImageBean userCenterMoreServiceBean = moreServiceData.get(position);
                toMenuJump(userCenterMoreServiceBean);
            }
        });
        rv_more_service.addPagerChangeListener(new BannerLayout.PagerChangeListener() {
            @Override
            public void onPageChanger(int position) {
                List<ImageBean> list = adapter.getList();
                // Exactly one entry, the current page, ends up selected: with three entries and
                // position 2, indexes 0 and 1 are cleared and index 2 is set. The updated list is
                // then handed back to the adapter.
                for (int i = 0, size = list.size(); i < size; i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);

                    } else {
                        list.get(i).setSelected(false);

                    }
                }
                adapter.setList(list);

            }
        });

    }

    private void toMenuJump(ImageBean userCenterMoreServiceBean) {
        // Menu ids come from the third ImageBean constructor argument; the banner lists built in
        // initView use ids 0 to 4.
        switch (userCenterMoreServiceBean.getMenuId()) {
            case 0:
                //我的二维码
                PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
                // Reads the agent info stored in preferences rather than the poxyPersonInfo field,
                // so it works once any earlier load has saved it; with nothing saved the tap does
                // nothing.
                if (poxyInfo != null) {
                    Intent intent = new Intent(baseContext, UserCenterMyQrActivity.class);
                    intent.putExtra("url", poxyInfo.getClientsInformationUrl());
                    startActivity(intent);
                }
                break;
            case 1:
                //我的绩效
                Intent intent2 = new Intent(baseContext, AchievementActivity.class);
                startActivity(intent2);
                break;
            // The dialog has two actions: close copies the secondary agent URL to the clipboard,
            // and share opens the share panel. Both need poxyPersonInfo; while it is still null
            // they start a refresh and return, so the user has to tap again after the data
            // arrives.
            case 2:
                //访问好友
                final PoxyerShareDialog dialog = new PoxyerShareDialog(baseContext, R.style.QRDialog, new PoxyerShareDialog.CloseListener() {
                    @Override
                    public void close(PoxyerShareDialog dialog) {
                        dialog.dismiss();
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                        if (poxyPersonInfo == null) {
                            smart_refresh.autoRefresh();
                            return;
                        }
                        cm.setText(poxyPersonInfo.getSecondaryAgentUrl());
                        showToast(getString(R.string.str_has_copyto));

                    }
                }, "", "", new PoxyerShareDialog.ShareListener() {
                    @Override
                    public void share(PoxyerShareDialog dialog) {
                        dialog.dismiss();
                        if (poxyPersonInfo == null) {
                            smart_refresh.autoRefresh();
                            return;
                        }
                        // The shared page points at the same secondary agent URL, with the app
                        // name, icon and an invitation text. The panel lists only the two targets
                        // passed to setDisplayList, and its callback reports success, failure with
                        // the error message, or cancel by toast.
                        UMWeb web = new UMWeb(poxyPersonInfo.getSecondaryAgentUrl());
                        web.setTitle(getString(R.string.app_name));//标题
                        web.setThumb(new UMImage(getActivity(), R.mipmap.app_icon));  //缩略图
                        web.setDescription(getString(R.string.str_agent_invitation_advertising));//描述
                        //显示微信分享
                        new ShareAction(getActivity())
                                .withMedia(web)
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
                                })
                                .open();
                    }
                });
                // The dialog is shown before its window attributes are changed. The width is then
                // set to 23/36 of the screen width in integer math, multiplying first: a
                // 1080-pixel screen gives 24840 / 36 = 690 pixels.
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = ScreenUtil.getScreenWidth(baseContext) * 23 / 36;
                dialog.getWindow().setAttributes(params);
                break;
            case 3:
                //我的客户
                startActivity(new Intent(getActivity(), MyCustomersActivity.class));
                break;
            case 4:
                //轮播车
                Intent carIntent = new Intent(baseContext, WebCarViewerActivity.class);

                carIntent.putExtra("url", "http://fx.carhost.example/zzbs/regioncar/index.html");
                startActivity(carIntent);
                break;
            case 5:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("path", mImgAbsolutePath));
                break;
            case 6:
                //佣金详情
                startActivity(new Intent(getActivity(), UserCenterMyCommissionActivity.class));
                break;
            // Withdrawal needs loaded agent info whose certification field equals str_verifield.
            // Otherwise a centered toast asks for verification, and if no info is loaded yet a
            // refresh is started instead.
            case 7:
                //提现
                if (poxyPersonInfo != null) {
                    if (getString(R.string.str_verifield).equals(poxyPersonInfo.getIsCertification())) {
                        Intent intent = new Intent(getActivity(), UserCenterMyMoneyActivity.class);
                        startActivity(intent);
                    } else {
                        showCenterToast(getString(R.string.str_real_name_authentication));
                    }
                } else {
                    smart_refresh.autoRefresh();
                }
                break;
            case 8:
                //我的消息
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case 9:
                //微商城
                PoxyPersonInfo poxyInfoss = SharePreferenceUtil.getPoxyInfo(baseContext);
                if (poxyInfoss != null) {
                    Intent intent = new Intent(baseContext, WebViewerActivity.class);
                    intent.putExtra("url", poxyInfoss.getClientsInformationUrl());
                    intent.putExtra("title", getString(R.string.str_mall));
                    startActivity(intent);
                }
                break;
            case 10:
                //培训专区
                startActivity(new Intent(baseContext, UserCenterTrinSpaceActivity.class));
                break;
            case 11:
                //二级
                PoxyPersonInfo poxyInfos = SharePreferenceUtil.getPoxyInfo(baseContext);
                if (poxyInfos != null) {
                    startActivity(new Intent(baseContext, UserCenterMyQrActivity.class).putExtra("url", poxyInfos.getClientsInformationUrl()));

                }
                break;
            case 12:
                startActivity(new Intent(baseContext, WebCarViewerActivity.class).putExtra("url", "http://fx.carhost.example/zzbs/regioncar/index.html"));

                break;
        }
    }

    /**
     * Grid adapter for the message tiles. Each bound row gets a pressed look on touch and a click
     * action chosen by its current position.
     */
    public class HomeAdapter extends BaseQuickAdapter<UserCenterMyMessageBean, BaseViewHolder> {


        public HomeAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final UserCenterMyMessageBean userDetailBean) {
            holder.setText(R.id.tv_title, userDetailBean.getTitle());
            holder.setText(R.id.tv_content, userDetailBean.getContent());
            // The count is always written; whether the badge shows is decided at the end of
            // convert from isShowMessageNum.
            holder.setText(R.id.tv_message_num, userDetailBean.getMessageNum() + "");
            holder.setImageResource(R.id.img, userDetailBean.getImgRes());
            View view = holder.getView(R.id.tv_message_num);
            QMUILinearLayout qmll = holder.getView(R.id.cv);
            ShadeUtils.initShadow(qmll, baseContext, 6);
            holder.getView(R.id.rl).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Down switches title and content to the dark primary colour and shows the red
                    // icon; up and cancel restore the normal colours and icon. Returning false
                    // leaves the event unconsumed, so the click listener below still fires.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.colorPrimaryDark));
                            holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.colorPrimaryDark));
                            holder.setImageResource(R.id.img, userDetailBean.getImgResRed());

                            break;
                        case MotionEvent.ACTION_UP:
                            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_black1));
                            holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.color_hui));
                            holder.setImageResource(R.id.img, userDetailBean.getImgRes());
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            holder.setTextColor(R.id.tv_title, getResources().getColor(R.color.color_black1));
                            holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.color_hui));
                            holder.setImageResource(R.id.img, userDetailBean.getImgRes());

                            break;
                    }
                    return false;
                }
            });
            holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at bind time, so it reflects the
                    // row's current place. 0 opens messages, 1 opens the mall page through
                    // showQRDialog and 2 opens training; a row with no position (-1) does nothing.
                    if (holder.getAdapterPosition() == 0) {
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));

                    } else if (holder.getAdapterPosition() == 1) {
                        showQRDialog();

                    } else if (holder.getAdapterPosition() == 2) {
                        startActivity(new Intent(baseContext, UserCenterTrinSpaceActivity.class));

                    }
                }
            });
            // Visibility is set in both branches so a recycled row never keeps the badge state of
            // its previous item.
            if (userDetailBean.isShowMessageNum()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void showQRDialog() {
        // Opens the mall page in the web viewer from the stored agent info; without saved info
        // nothing happens.
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);
        if (poxyInfo != null) {
            Intent intent = new Intent(baseContext, WebViewerActivity.class);
            intent.putExtra("url", poxyInfo.getClientsInformationUrl());
            intent.putExtra("title", getString(R.string.str_mall));
            startActivity(intent);
        }
    }


    /**
     * 二级权限定位
     */
    private void initLoction() {
        // Location is requested only after the location permission group is granted. On success
        // tv_commission shows province followed by city with no separator, and a non-zero error
        // code or a null result shows the failure text. Denial shows a toast and puts the refusal
        // text in the same view.
        AndPermission.with(this)
                .permission(Permission.Group.LOCATION)
                .onGranted(permissions -> {
                    LocationUtil.getInstance();
                    LocationUtil.getLoc(baseContext, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            if (aMapLocation != null) {
                                if (aMapLocation.getErrorCode() == 0) {
                                    tv_commission.setText(aMapLocation.getProvince() + aMapLocation.getCity());
                                    ZZBLogger.d("AMapLocation", "onLocationChanged: " + aMapLocation.toString());
                                } else {
                                    tv_commission.setText(getString(R.string.str_location_faild));
                                }
                            } else {
                                tv_commission.setText(getString(R.string.str_location_faild));

                            }

                        }
                    });

                })
                .onDenied(permissions -> {
                    showToast(getString(R.string.str_loction_permission_refuse));
                    tv_commission.setText(getString(R.string.str_loction_permission_refuse_show));
                }).start();
    }

    @OnClick({R.id.header_settings, R.id.img_head, R.id.rl_my_commission, R.id.tv_commission_withdrawal})
    public void onViewClicked(View view) {
        // The head image and the settings button both open SettingActivity with the head image URL
        // as "path", which is null until showPersonList has found one.
        switch (view.getId()) {
            case R.id.header_settings:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("path", mImgAbsolutePath);
                startActivity(intent);
                break;
            case R.id.img_head:
                Intent intent2 = new Intent(getActivity(), SettingActivity.class);
                intent2.putExtra("path", mImgAbsolutePath);
                startActivity(intent2);
                break;
            case R.id.rl_my_commission:

                // Same certification check as menu id 7: verified agents open
                // UserCenterMyMoneyActivity, others get a centered toast, and missing agent info
                // starts a refresh.
                if (poxyPersonInfo != null) {
                    if (getString(R.string.str_verifield).equals(poxyPersonInfo.getIsCertification())) {
                        Intent intent3 = new Intent(getActivity(), UserCenterMyMoneyActivity.class);
                        startActivity(intent3);
                    } else {
                        showCenterToast(getString(R.string.str_real_name_authentication));
                    }
                } else {
                    smart_refresh.autoRefresh();
                }
                break;
            case R.id.tv_commission_withdrawal:
                startActivity(new Intent(getActivity(), UserCenterMyCommissionActivity.class));
                break;
        }
    }


    @Override
    public void onBefore() {

    }

    @Override
    public void showPersonList(List<MultipleItem> list, PoxyPersonInfo poxyPersonInfo) {
        // The info is kept both in the field and in preferences; the stored copy, agent id and
        // user type are what initView and the menu actions read on later loads.
        this.poxyPersonInfo = poxyPersonInfo;
        SharePreferenceUtil.setObj(getActivity(), "poxyPersonInfo", poxyPersonInfo);
        SharePreferenceUtil.setAgentId(poxyPersonInfo.getId());
        SharePreferenceUtil.setUserType(getActivity(), poxyPersonInfo.getType());
        PoxyPersonInfo.ChannelLoginBean channel = poxyPersonInfo.getChannel();
        // The commission text is skipped for two-level channels, where tv_commission shows the
        // location instead. A null forAccount or exactly "0.0" shows 0, and any other value, such
        // as "12.5", is shown as given.
        if (channel == null || !channel.getLevel().contains(getString(R.string.str_two_level))) {
            tv_commission.setText(getString(R.string.str_mycommission, poxyPersonInfo.getForAccount() == null || poxyPersonInfo.getForAccount().equals("0.0") ? "0" : poxyPersonInfo.getForAccount()));
        }
        //获取所有消息
        List<UserCenterMyMessageBean> data = mAdapter.getData();
        // The message tile is found by its content containing the str_message text, not by
        // position, and only the first match is updated. Its content becomes the unread-count
        // text: with 3 unread the badge shows 3, and a count of 0 hides it.
        for (int i = 0; i < data.size(); i++) {
            UserCenterMyMessageBean userCenterMyMessageBean = data.get(i);
            if (userCenterMyMessageBean.getContent().contains(getString(R.string.str_message))) {
                userCenterMyMessageBean.setContent(getString(R.string.str_unread_messsage, poxyPersonInfo.getMsgUnread() + ""));
                userCenterMyMessageBean.setMessageNum(poxyPersonInfo.getMsgUnread());
                if (poxyPersonInfo.getMsgUnread() == 0) {
                    userCenterMyMessageBean.setShowMessageNum(false);
                } else {
                    userCenterMyMessageBean.setShowMessageNum(true);
                }
                break;
            }
        }
        // Only the first file of type 4 becomes the head image. Its URL is GDHOST plus "agent/"
        // plus the file path, with every space removed, and it is also stored in mImgAbsolutePath
        // for SettingActivity.
        List<PoxyPersonInfo.FileListLoginBean> fileList = poxyPersonInfo.getFileList();
        if (fileList != null && !fileList.isEmpty()) {
            for (int i = 0, size = fileList.size(); i < size; i++) {
                PoxyPersonInfo.FileListLoginBean fileListLoginBean = fileList.get(i);
                if (fileListLoginBean.getType() == 4) {
                    String headUrl = BaseUrl.GDHOST + "agent/" + fileListLoginBean.getUrl();
                    ZZBLogger.e("headUrl", headUrl);
                    headUrl = headUrl.replace(" ", "");
                    ZZBLogger.e("headUrl", headUrl);
                    Uri.parse(headUrl);
                    mImgAbsolutePath = headUrl;

                    Glide.with(getActivity()).load(headUrl).into(imgHead);
                    break;
                }
            }
        }
        // A single notify after the loop redraws the message tile with its new count and badge
        // state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }


    @Override
    public void showHeader(PersonalHeaderDataBean data) {
        tv_name.setText(data.getName());
    }

    @Override
    public void showMoney(String data) {
        // Guarded because the view may already be cleared when the result arrives; the amount is
        // formatted into str_mycommission.
        if (tv_commission != null) {
            tv_commission.setText(getString(R.string.str_mycommission, data));
        }
    }

    @Override
    public void showAllImage(List<FirstPageAllImageBean> data) {

    }


    @Override
    public void onGetDownUrl(String url) {

    }

    @Override
    public void getGoldRulesSuccessful(GoldRulesBean bean) {
        // Builds the rule line from the two amounts, so gold 100 and rmb 1 give "100金币兑换1元话费", and
        // caches the bean in preferences under "goldRules".
        tv_rules.setText(bean.getGold() + "金币兑换" + bean.getRmb() + "元话费");
        SharePreferenceUtil.setObj(baseContext, "goldRules", bean);
    }

}
