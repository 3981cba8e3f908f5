/*
 * Shows the user-center screen: a header with a title and a settings button, the user's name,
 * verification state, commission and avatar, and a vertical menu list. onCreateView inflates and
 * binds the views and builds the static parts. Each onResume asks the presenter for combined data,
 * which comes back through showHeader and showPersonList to fill the changing fields and save
 * profile values to preferences. Every tap, whether on the header button, a bound view or a menu
 * row, ends in toMenuJump, which maps a numeric menu id to an activity launch, a phone call or the
 * logout dialog.
 */
package zzb.ryd.zzbdrectrent.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterMyMessageBean;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterFeedBackActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterRealNameAuthenticationActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.SettingActivity;
import zzb.ryd.zzbdrectrent.mine.contract.PersonalConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.MenuTwoListBean;
import zzb.ryd.zzbdrectrent.mine.entity.PersonalHeaderDataBean;
import zzb.ryd.zzbdrectrent.mine.presenter.PersonalPresenter;
import zzb.ryd.zzbdrectrent.test.TestMainActivity;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GlideApp;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.widget.FullGridLayoutManger;

public class UserCenterNewFragment extends MvpFragment<PersonalConstraint.View, PersonalConstraint.Presenter> implements PersonalConstraint.View {
    @Bind(R.id.gv_menu_one)
    RecyclerView gv_menu_one;
    @Bind(R.id.rv_menu_two)
    RecyclerView rv_menu_two;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.tv_commission)
    TextView tv_commission;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_is_authentication)
    TextView tv_is_authentication;
    @Bind(R.id.tv_car_model)
    TextView tv_car_model;
    @Bind(R.id.img_head)
    ImageView img_head;

    /**
     * Stays null until showPersonList finds a non-empty head icon URL; toMenuJump(5) passes it as
     * the "path" extra whether or not it is set.
     */
    private String mImgAbsolutePath;
    /**
     * Last profile object passed to showPersonList, stored even when it is null.
     */
    PoxyPersonInfo poxyPersonInfo;

    @Override
    protected PersonalConstraint.Presenter createPresenter() {
        return new PersonalPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the root element's layout_ attributes are not resolved
        // against container; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_new_usercenter, null);
        // Binding must happen before initView, because initView and everything it calls use the
        // bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads profile data every time the fragment comes back to the foreground, including
        // after returning from screens opened here.
        getPresenter().getCombineData();
    }

    private void initView() {
        commHeader.setTitle(getString(R.string.str_title_usercenter));
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        // The settings icon uses menu id 5, the same target as tapping the avatar.
        commHeader.setRightDrawableDrawableBtn(R.mipmap.gr_setting_dark, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                toMenuJump(5);
            }
        });
        initMenuTwo();

        // Hidden by default; showSystemImg makes it visible only when the stored authorities allow
        // it.
        tv_car_model.setVisibility(View.GONE);
        showSystemImg();
    }

    /**
     * 根据登录账号的权限决定是否显示车服务入口
     */
    private void showSystemImg() {
        // Reads the login bean saved under "ldata"; if it is absent or has no authorities, the
        // car-model entry keeps the GONE state set in initView.
        LoginDataBean ldata = SharePreferenceUtil.getObj(baseContext, "ldata", LoginDataBean.class);
        boolean showChangeSystemImg = false;
        if (ldata != null && ldata.getAuthorities() != null) {
            List<String> authorities = ldata.getAuthorities();
            for (int i = 0; i < authorities.size(); i++) {
                // Compares against a string resource. For authorities ["A", <value of
                // str_system_carservice>], the loop breaks at index 1 and the entry becomes
                // visible.
                if (getString(R.string.str_system_carservice).equals(authorities.get(i))) {
                    showChangeSystemImg = true;
                    break;
                }
            }
            if (showChangeSystemImg)
                tv_car_model.setVisibility(View.VISIBLE);
            else tv_car_model.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.img_head, R.id.tv_car_model, R.id.tv_is_authentication})
    public void onClick(View view) {
        // Verification text maps to id 4, avatar to 5 and car model to 30; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.tv_is_authentication:
                toMenuJump(4);
                break;
            case R.id.img_head:
                toMenuJump(5);
                break;
            case R.id.tv_car_model:
                toMenuJump(30);
                break;
        }
    }

    /**
     * Builds a three-column grid of three fixed items; a tap looks up the bean at the tapped
     * position and hands its menu id to toMenuJump.
     */
    private void initMenuOne() {
        List<UserCenterMyMessageBean> msgData = new ArrayList<>();
        UserCenterMyMessageBean bean1 = new UserCenterMyMessageBean(R.mipmap.usercenter_suggestion, 2, 18, getString(R.string.str_sugestion), "", true, 0);
        UserCenterMyMessageBean bean2 = new UserCenterMyMessageBean(R.mipmap.usercenter_mystrore, 0, 19, getString(R.string.str_mystrore), "", false, 0);
        UserCenterMyMessageBean bean3 = new UserCenterMyMessageBean(R.mipmap.usercenter_exchange, 0, 20, getString(R.string.str_exchange), "", false, 0);

        msgData.add(bean1);
        msgData.add(bean2);
        msgData.add(bean3);
        gv_menu_one.setLayoutManager(new FullGridLayoutManger(getActivity(), 3, 1, false));
        HomeAdapter mAdapter = new HomeAdapter(R.layout.firstpage_head_item, msgData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter rather than the outer list, so the lookup follows
                // whatever data the adapter holds at tap time.
                List<UserCenterMyMessageBean> msgData = adapter.getData();
                toMenuJump(msgData.get(position).getMenuId());
            }
        });
        gv_menu_one.setAdapter(mAdapter);
    }

    private void initMenuTwo() {
        List<MenuTwoListBean> msgData = new ArrayList<>();
        // The version row carries id -1, which matches no case in toMenuJump, so tapping it has no
        // effect.
        MenuTwoListBean bean1 = new MenuTwoListBean(R.mipmap.usercenter_app_version, -1, getString(R.string.str_app_version, CommonUtil.getVersion(baseContext)));
        MenuTwoListBean bean2 = new MenuTwoListBean(R.mipmap.usercenter_call_phone, 21, getString(R.string.str_call_phone));
        MenuTwoListBean bean3 = new MenuTwoListBean(R.mipmap.usercenter_exit, 0, getString(R.string.str_exit));
        MenuTwoListBean bean4 = new MenuTwoListBean(R.mipmap.usercenter_suggestion, 18, getString(R.string.str_sugestion));
        //测试模块
        MenuTwoListBean bean5 = new MenuTwoListBean(R.mipmap.usercenter_suggestion, 31, getString(R.string.str_auto_mall));

        // Rows appear in the order they are added: feedback (18), version (-1), call (21), exit
        // (0).
        msgData.add(bean4);
        msgData.add(bean1);
        msgData.add(bean2);

        msgData.add(bean3);

        rv_menu_two.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MenuTwoAdapter mAdapter = new MenuTwoAdapter(R.layout.usercenter_menu_two_item, msgData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MenuTwoListBean> msgData = adapter.getData();
                toMenuJump(msgData.get(position).getMenuId());
            }
        });
        rv_menu_two.setAdapter(mAdapter);

    }

    /**
     * Maps ids to actions: 4 verification, 5 settings, 18 feedback, 21 phone call, 0 logout
     * dialog, 30 car-service web page, 31 test screen. Ids with no case are ignored.
     */
    private void toMenuJump(int menuId) {
        switch (menuId) {
            case 4:
                startActivity(new Intent(getActivity(), UserCenterRealNameAuthenticationActivity.class));
                break;
            case 5:
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("path", mImgAbsolutePath));
                break;
            case 18:
                startActivity(new Intent(getActivity(), UserCenterFeedBackActivity.class));
                break;
            case 21:
                // The call starts only after CALL_PHONE is granted, because ACTION_CALL dials
                // straight away without the dialer's confirmation step. If the permission is
                // denied, only a toast is shown.
                AndPermission.with(baseContext)
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted(permissions -> {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400 0000 000"));
                            startActivity(intent);
                        })
                        .onDenied(permissions -> ToastUtil.showShort(getString(R.string.str_permission_delined)))
                        .start();
                break;
            case 0:
                // Logout runs only from the confirm button; the cancel callback does nothing
                // further.
                CommonUtil.showConfirmDialogTwo(getActivity(), getString(R.string.str_exit_system), getString(R.string.confirm), getString(R.string.str_cancel), new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        exit();
                    }
                }, new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {

                    }
                });
                break;
            case 30:
                // Opens the car-service page full screen, with no title or loading indicator and
                // type 2. REORDER_TO_FRONT brings an existing instance of that activity forward
                // instead of stacking a new one.
                startActivity(new Intent(getActivity(), WebViewerActivity.class)
                        .putExtra("url", BaseUrl.BBZ_CARSERVICE_URL)
                        .putExtra("hidetitle", true)
                        .putExtra("hideLoading", true)
                        .putExtra("showFullScreen", true)
                        .putExtra("type", 2)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                // Zero animations make the web page appear without a transition.
                getActivity().overridePendingTransition(0, 0);
                break;
            //测试界面
            case 31:
                startActivity(new Intent(baseContext, TestMainActivity.class));
                break;
        }
    }

    /**
     * Clears the confirm flag, the saved user and the token, and turns off LoginActivity.autoLogin
     * so the next login is not automatic. After 800 ms it starts the code-login screen with
     * auto=false, dismisses the loading dialog and finishes every activity tracked by
     * ActivityManger, in that order.
     */
    private void exit() {
        CommonUtil.showLoading(getActivity(), getString(R.string.str_please_wait));
        SharePreferenceUtil.setIsConfirmInfo(false);
        SharePreferenceUtil.setValue(getActivity(), "user", "");
        SharePreferenceUtil.saveToken(null);
        LoginActivity.autoLogin = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent m = new Intent(baseContext, VerifacationCodeLoginActivity.class);
                m.putExtra("auto", false);
                baseContext.startActivity(m);
                CommonUtil.dismissLoading();
                ActivityManger.getAppManager().finishAllActivity();
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case the fragment is destroyed while exit's dialog is
        // still showing, for example during the 800 ms delay.
        CommonUtil.dismissLoading();
    }

    /**
     * Download-URL results have no use on this screen, so this callback does nothing.
     */
    @Override
    public void onGetDownUrl(String sucessUrl) {

    }

    @Override
    public void showHeader(PersonalHeaderDataBean data) {
        // Only the name is taken from the header data.
        tv_name.setText(data.getName());
    }

    @Override
    public void showPersonList(List<MultipleItem> list, PoxyPersonInfo infoBean) {
        // The profile is saved to preferences even when it is null; the agent id, the user type
        // and the UI are updated only when it is non-null.
        this.poxyPersonInfo = infoBean;
        SharePreferenceUtil.setObj(getActivity(), "poxyPersonInfo", infoBean);
        if (infoBean != null) {
            SharePreferenceUtil.setAgentId(infoBean.getId());
            SharePreferenceUtil.setUserType(getActivity(), infoBean.getType());
            // Verified only when getIsCertification equals the str_verifield resource text; any
            // other value, including null, shows the not-verified text.
            if (getString(R.string.str_verifield).equals(infoBean.getIsCertification())) {
                tv_is_authentication.setText(getString(R.string.str_is_verifield));
            } else {
                tv_is_authentication.setText(getString(R.string.str_is_not_verifield));
            }
            // The avatar and mImgAbsolutePath change only when the stored head icon URL is
            // non-empty; otherwise both keep their previous values.
            if (!TextUtil.isEmpty(CommonUtil.getHeadIconUrl(baseContext))) {
                GlideApp.with(baseContext)
                        .load(CommonUtil.getHeadIconUrl(baseContext))
                        .into(img_head);
                mImgAbsolutePath = CommonUtil.getHeadIconUrl(baseContext);
            }
            // A null value or exactly "0.0" shows "0". For example, "12.5" shows as 12.5, and
            // "0.00" is shown unchanged because it is not equal to "0.0".
            tv_commission.setText(getString(R.string.str_mycommission, infoBean.getForAccount() != null && !infoBean.getForAccount().equals("0.0") ? infoBean.getForAccount() : "0"));

        }
    }

    @Override
    public void showMoney(String value) {

    }

    /**
     * Grid adapter that binds title, message count and icon. An item with showMessageNum false
     * gets its count view set to INVISIBLE, so the view keeps its layout space.
     */
    public class HomeAdapter extends BaseQuickAdapter<UserCenterMyMessageBean, BaseViewHolder> {

        public HomeAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final UserCenterMyMessageBean userDetailBean) {
            holder.setText(R.id.tv_title, userDetailBean.getTitle());
            holder.setText(R.id.tv_message_num, userDetailBean.getMessageNum() + "");
            holder.setImageResource(R.id.img, userDetailBean.getImgRes());
            View view = holder.getView(R.id.tv_message_num);
            if (userDetailBean.isShowMessageNum())
                view.setVisibility(View.VISIBLE);
            else view.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * List adapter that binds each row's text and icon, and hides the divider for the row whose
     * text is the fixed literal below.
     */
    public class MenuTwoAdapter extends BaseQuickAdapter<MenuTwoListBean, BaseViewHolder> {

        public MenuTwoAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MenuTwoListBean userDetailBean) {
            holder.setText(R.id.tv_content, userDetailBean.getContext());
            holder.setImageResource(R.id.img_icon, userDetailBean.getIcon());
            //退出系统不显示下划线
            if ("退出".equals(userDetailBean.getContext())) {
                holder.setVisible(R.id.view_line, false);
            }
        }


    }

    /**
     * Presenter callbacks this screen does not need are left empty, so errors, no-data results,
     * gold rules, images and the loading hook cause no UI change here.
     */
    @Override
    public void onError(Exception e) {

    }

    @Override
    public void getGoldRulesSuccessful(GoldRulesBean data) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override
    public void showAllImage(List<FirstPageAllImageBean> data) {

    }

    @Override
    public void onBefore() {

    }
}
