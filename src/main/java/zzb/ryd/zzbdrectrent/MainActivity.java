/*
 * Main screen of the app. onCreate binds the layout, registers with EventBus, fills four tab
 * fragments and hands them to the bottom navigation bar, then picks a push channel from the ROM
 * checks and starts a version check. Push tokens reach updateToken from three sources: an
 * HmsInstanceId lookup on an IO thread, the PushManager register callback and a "tokens"
 * broadcast. Each accepted token is passed to the presenter. showSucAppDownUrl opens an update
 * dialog whose confirm button downloads an APK with a progress notification and installs it, and
 * onDestroy undoes the EventBus, receiver and view-binding registrations.
 */
package zzb.ryd.zzbdrectrent;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushAdapter;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.umeng.socialize.UMShareAPI;
import com.vivo.push.PushClient;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.bean.NotifacationBean;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.main.ExtensionFragment;
import zzb.ryd.zzbdrectrent.main.UserCenterFragment;
import zzb.ryd.zzbdrectrent.main.UserCenterNewFragment;
import zzb.ryd.zzbdrectrent.main.contract.MainConstraint;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.presenter.MainPresenter;
import zzb.ryd.zzbdrectrent.mine.Fragment.AllCustomerFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageFragment;
import zzb.ryd.zzbdrectrent.mine.Request.UserPushTokenRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.PushUtils.TagAliasOperatorHelper;
import zzb.ryd.zzbdrectrent.util.RomUtils;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.StatusBarUtil;
import zzb.ryd.zzbdrectrent.util.ZZBInstallUtils;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.ZZBNotifacationUtils;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

/**
 * Description: app主页
 */

public class MainActivity extends MvpActivity<MainConstraint.View, MainConstraint.Presenter> implements MainConstraint.View {

    @Bind(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * mTitles, normalIcon, selectIcon and mFragments line up by index, so all four must keep the
     * same order and length; index 0 is the first page and index 1 the extension tab that
     * onMoonEvent jumps to.
     */
    private String[] mTitles = {"首页", "推广", "客户", "我的"};
    private int normalIcon[] = {R.mipmap.img_tab_firstpage, R.mipmap.img_tab_extension, R.mipmap.img_tab_customer, R.mipmap.img_tab_mine};
    private int selectIcon[] = {R.mipmap.img_tab_firstpage_red, R.mipmap.img_tab_extension_red, R.mipmap.img_tab_customer_red, R.mipmap.img_tab_mine_red};
    /**
     * Filled by initNewTab and then passed to the navigation bar in initTab, so onCreate must call
     * them in that order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int data_type = 1;
    /**
     * Static, so the double-back-press flag is shared by every MainActivity instance; it stays
     * true only for the 2000 ms after a first back press.
     */
    private static Boolean isExit = false;
    /**
     * Passed as the flags argument of registerReceiver on API 33 and later.
     */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;
    public int height;
    /**
     * Kept so onDestroy can unregister the same instance that initTokenReceive registered.
     */
    private TokenRecceiver mReceiver;

    @Override
    protected MainConstraint.Presenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen dialog shows at launch only when the intent carries showFullScreen=true;
        // a missing extra defaults to false.
        if (getIntent()!=null && getIntent().getBooleanExtra("showFullScreen", false)) {
            ZZBViewUtil.showFullScreeenAnimal(getContext(), R.style.QRDialog, 1);
        }
        setContentView(R.layout.activity_main);
        StatusBarUtil.setLightMode(this);
        // Must run before initTab, which reads the bound navigationBar field.
        ButterKnife.bind(this);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initNewTab();
        initTab();
        // Chooses the push channel and starts the version check; see initUpDate.
        initUpDate();
        initTokenReceive();
        // Requests tagged with the keys crm, zzbcar or carservice are then routed to the matching
        // BaseUrl host.
        RetrofitUrlManager.getInstance().startAdvancedModel(BaseUrl.GDHOST);
        RetrofitUrlManager.getInstance().putDomain("crm",BaseUrl.CRM_BASE_URL);
        RetrofitUrlManager.getInstance().putDomain("zzbcar",BaseUrl.ZZ_BASE_URL);
        RetrofitUrlManager.getInstance().putDomain("carservice",BaseUrl.CARSERVICE_BASE_URL);

    }


    private void showNotifacation(String downUrl) {
        // A high-importance progress notification; the id from getNotifyId is reused below to
        // update and then cancel this same notification.
        NotifacationBean bean = new NotifacationBean(getString(R.string.str_download_app), getString(R.string.str_downloading), "apk", "apk", getString(R.string.str_app_download), NotificationManagerCompat.IMPORTANCE_HIGH, R.mipmap.app_icon, R.mipmap.app_icon, 1, 100, 0, 1);


        ZZBNotifacationUtils.initNotifaChannel(getContext(), bean);
        NotificationCompat.Builder builder = ZZBNotifacationUtils.showProgressNotifacation(getContext(), bean);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());

        // Any earlier bbz.apk in the external cache is deleted so the download writes a fresh
        // file; completed installs from this same path.
        File file = new File(getExternalCacheDir(), "bbz.apk");
        if (file.exists()) {
            file.delete();
        }
        // Only progress, completed and error have bodies; the other callbacks are left empty.
        FileDownloader.getImpl().create(downUrl).setPath(new File(getExternalCacheDir(), "bbz.apk").getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Progress is the byte fraction rounded half-up to two decimals and scaled to
                // 0..100: 1234 of 5000 bytes gives 0.2468, which rounds to 0.25, so the bar shows
                // 25.
                double precent = new BigDecimal(((float) soFarBytes) / totalBytes).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                int current = (int) (precent * 100);
                builder.setProgress(100, current, false);
                // Posting again with the same id updates the existing notification instead of
                // adding another.
                notificationManager.notify(bean.getNotifyId(), builder.build());

                ZZBLogger.d("progress", "soFarBytes====" + soFarBytes + "totalBytes=====" + totalBytes + "current====" + current);
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The progress notification is removed before the installer is started for the
                // downloaded file.
                notificationManager.cancel(bean.getNotifyId());
                ZZBInstallUtils.install(getContext(), file);

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                ZZBLogger.d("progress", "error====" + e.getMessage());
                // On failure the notification is removed and a toast reports the failed download;
                // nothing is retried here.
                notificationManager.cancel(bean.getNotifyId());
                showToast("下载失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        // Unlike onCreate, a new intent shows the full-screen dialog without checking
        // showFullScreen.
        ZZBViewUtil.showFullScreeenAnimal(getContext(), R.style.QRDialog, 1);
    }

    private void initTokenReceive() {
        // Matches broadcasts with the action tokens; each one carries the token and channel extras
        // that TokenRecceiver reads.
        IntentFilter filter = new IntentFilter("tokens");
        mReceiver = new TokenRecceiver();
        // From API 33 the receiver is registered with the not-exported flag; earlier versions
        // instead require senders to hold the package-scoped permission named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            this.registerReceiver(mReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        ZZBLogger.d("push", "注册时间=====" + CommonUtil.getDate(System.currentTimeMillis()));
    }

    /**
     * Inner class, so onReceive can call this activity's updateToken; a receiver registered
     * without a handler gets onReceive on the main thread.
     */
    class TokenRecceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            String channel = intent.getStringExtra("channel");
            // A missing channel extra is null, so updateToken takes its non-other branch and then
            // needs a non-empty token to act.
            updateToken(channel, token);
        }
    }

    /**
     * Observable.just("") emits once and only triggers the map, which runs the blocking token
     * lookup on Schedulers.io(); the result is delivered on the main thread.
     */
    public void getToken() {
        Observable.just("").map(s -> {
            String token = "";
            try {
                ZZBLogger.d("sssssssssss call", "maptoken=====" + s);
                // On ApiException the token stays empty, so the subscriber below uploads nothing.
                token = HmsInstanceId.getInstance(this).getToken("YOUR_HUAWEI_APP_ID", "HCM");
            } catch (ApiException e) {
                e.printStackTrace();
            }
            return token;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String huaweiToken) {
                ZZBLogger.e("sssssssssss call", "token=====" + huaweiToken);
                // Empty tokens are dropped, so a failed lookup sends nothing to the presenter.
                if (!TextUtils.isEmpty(huaweiToken)) {
                    updateToken("huawei", huaweiToken);
                }

            }
        });
    }

    /**
     * Builds a UserPushTokenRequest from the stored user id, the channel name and the token, then
     * passes it to the presenter. For channel "other" the request is sent even with an empty token
     * and nothing is stored. Any other channel needs a non-empty token, which is first saved in
     * preferences under the channel name; for example ("oppo", "abc") stores "abc" under key oppo
     * and sends it.
     */
    private void updateToken(String channel, String newToken) {
        if ("other".equals(channel)){
            UserPushTokenRequest userPushTokenRequest = new UserPushTokenRequest();
            userPushTokenRequest.setId(SharePreferenceUtil.getUserid() + "");
            userPushTokenRequest.setPhoneChannel(channel);
            userPushTokenRequest.setRegId(newToken);
            getPresenter().updateToken(userPushTokenRequest);
        }else {
            if (!TextUtils.isEmpty(newToken)) {
                SharePreferenceUtil.setValue(baseContext, channel, newToken);
                UserPushTokenRequest userPushTokenRequest = new UserPushTokenRequest();
                userPushTokenRequest.setId(SharePreferenceUtil.getUserid() + "");
                userPushTokenRequest.setPhoneChannel(channel);
                userPushTokenRequest.setRegId(newToken);
                getPresenter().updateToken(userPushTokenRequest);
            }
        }
    }

    private void initOldTab() {
        mFragments.add(new ExtensionFragment());
        mFragments.add(new UserCenterFragment());
        mFragments.add(new AllCustomerFragment());
    }

    /**
     * This order sets the tab order (first page, extension, customers, user center) and matches
     * mTitles.
     */
    private void initNewTab() {
        mFragments.add(new FirstPageFragment());
        mFragments.add(new ExtensionFragment());
        mFragments.add(new AllCustomerFragment());
        mFragments.add(new UserCenterNewFragment());
    }

    /**
     * Exactly one branch runs, tested in this order: isEmui, isVivo with PushClient support,
     * isOppo with PushManager support, isMiui, else the default. A ROM that matches several tests
     * takes the first, and a vivo or oppo ROM without push support falls through to the later
     * tests.
     */
    private void initUpDate() {

        String platform="";
        if (RomUtils.isEmui()){
            platform = "安卓平台_huawei";

            // The token arrives later, through getToken's subscriber.
            initHuaWeiPush();
        }else if (RomUtils.isVivo() && PushClient.getInstance(baseContext).isSupport()){
             platform = "安卓平台_vivo";
             // The stored token is re-sent on each start; if nothing is stored, the empty default
             // makes updateToken do nothing.
             String vivoToken = SharePreferenceUtil.getValue(baseContext, "vivotoken", "");
             updateToken("vivo", vivoToken);
        }else if (RomUtils.isOppo() && PushManager.isSupportPush(baseContext)){
             platform = "安卓平台_oppo";
            // This branch requests notification permission and creates the channel_task channel
            // before registering with PushManager.
            PushManager.getInstance().requestNotificationPermission();
            notifyChannel();
            initOppoPush();

        }else if (RomUtils.isMiui()){
            platform = "安卓平台_xm";
            String xmToken = SharePreferenceUtil.getValue(baseContext, "xiaomitoken", "");
            updateToken("xiaomi", xmToken);
        }else {
             platform = "安卓平台";
            initPusth();
            // This branch still sends a request with an empty regId for channel other.
            updateToken("other", "");
        }

        // Runs after whichever branch was taken, with that branch's platform label and the current
        // versionName.
        getPresenter().compareVersion(getVersion(),platform);
    }

    /**
     * Result code 0 carries the registration id, which is uploaded as the oppo token; -2 is only
     * logged and any other code is ignored. An exception from register is logged and not rethrown.
     */
    private void initOppoPush(){
        try {
            PushManager.getInstance().register(baseContext, "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", new PushAdapter() {
                        @Override
                        public void onRegister(int i, String s) {
                            super.onRegister(i, s);
                            if (i==0){
                                ZZBLogger.d("push", "注册成功id=="+s);
                                updateToken("oppo",s);
                            }else if (i==-2){
                                ZZBLogger.d("push", "注册失败");
                            }
                        }
                    });
        } catch (Exception e) {
           ZZBLogger.te(e);
        }
    }

    private void initHuaWeiPush(){
        getToken();
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public String getVersion() {
        // Returns the installed package's versionName, or an empty string if the lookup throws.
        String version="";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
             version = info.versionName;
        } catch (Exception e) {
            ZZBLogger.te(e);
        }
        return version;
    }


    /**
     * Notification channels exist only from API 26 (O), so older versions skip creating one.
     */
    private void notifyChannel(){

        //Android 8.0 通知渠道统一
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_task";
            String channelName = "任务通知";

            int importance = NotificationManagerCompat.IMPORTANCE_HIGH;
            createNotificationChannel(channelId, channelName, importance);

        }
    }

    /**
     * Creates the channel only when no channel with that id exists, so repeated calls keep the
     * settings of the first creation.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription(getString(R.string.str_channel_description));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.GREEN);//设置Notification的指示灯颜色

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Registers with JPush under an alias and a single tag, both built from the stored
     * PoxyPersonInfo, and passes TagAliasOperatorHelper.sequence as the sequence for both calls.
     */
    private void initPusth() {
        //极光推送
        Set<String> nawTag = new LinkedHashSet<String>();
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(baseContext);

        // The tag is sysType + channel type + "_" + city; for example sysType "A", type "2" and
        // city "X" give "A2_X".
        String tag = poxyInfo.getSysType() + poxyInfo.getChannel().getType() + "_" + poxyInfo.getChannel().getCity();
        nawTag.add(tag);


        // The alias is sysType followed by the id; for example "A" and 15 give "A15".
        JPushInterface.setAlias(getApplicationContext(), TagAliasOperatorHelper.sequence, poxyInfo.getSysType() + poxyInfo.getId());
        JPushInterface.setTags(getApplicationContext(), TagAliasOperatorHelper.sequence, nawTag);
    }

    /**
     * Builds the bar from mTitles, both icon arrays and mFragments; the click listener returns
     * false for every position and does nothing else.
     */
    private void initTab() {
        navigationBar.titleItems(mTitles).normalIconItems(normalIcon).selectIconItems(selectIcon).fragmentList(mFragments).fragmentManager(getSupportFragmentManager()).iconSize(22).tabTextSize(12).tabTextTop(2).normalTextColor(Color.parseColor("#b5b5b6")).selectTextColor(Color.parseColor("#FF484848")).scaleType(ImageView.ScaleType.CENTER_INSIDE).onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                return false;
            }
        }).smoothScroll(false).canScroll(false).lineHeight(2).lineColor(getResources().getColor(R.color.color_bg)).mode(0)
                .anim(Anim.Landing).addIconSize(60).addLayoutHeight(70).navigationHeight(56)
                .addLayoutRule(1).addLayoutBottom(60).hasPadding(true)
                .hintPointLeft(-3).hintPointTop(-3).hintPointSize(6).msgPointLeft(-5).msgPointTop(-10).msgPointTextSize(9).msgPointSize(18)
                .addAlignBottom(true)
                .addTextTopMargin(50).addTextSize(15)
                .addAsFragment(true)
                .build();

        // Starts on index 0, the FirstPageFragment that initNewTab added first.
        navigationBar.selectTab(0);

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

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Delivered on the main thread, so navigationBar may be touched here. Only type 1 switches to
     * index 1, the extension tab; every other type, 888 included, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntity entity) {
        if (entity.getType() != 888) {
            if (entity.getType() == 1) {
                navigationBar.selectTab(1);
            }
        }
    }


    @Override
    public void showrefreshCount(int result) {

    }

    @Override
    public void showrefreshError(String error) {

    }

    @Override
    public void showSucAppDownUrl(CompareVersionBean bean) {
        // An isForceUpdate value of 1 makes the update mandatory; any other value lets the user
        // cancel and keep using the app.
        showNormalDialog(bean.getContents(), bean.getDownloadUrl(), bean.getId(), bean.getIsForceUpdate() == 1);
    }

    @Override
    public void showErrorAppDownUrl(String error) {

    }

    @Override
    public void showSettingPassword(boolean setting) {

    }

    /**
     * 普通带按钮对话框
     */
    private void showNormalDialog(String mes, String url, long id, boolean ismust) {
        // Title and button texts are fixed. Confirm reports the download for this version id to
        // the presenter and starts the APK download; cancel ends the process only when the update
        // is forced and otherwise does nothing more.
        CommonUtil.showConfirmDialogTwo(false, this, "请更新版本", "立即更新", "取消", new CommonUtil.OnCommonUtilButClick() {
            @Override
            public void OnClick() {
                getPresenter().updateDownLoadTimes(id);
                showNotifacation(url);
            }
        }, new CommonUtil.OnCommonUtilButClick() {
            @Override
            public void OnClick() {

                if (ismust) {
                    // Killing the process means cancelling a forced update closes the app.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    finish();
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
    protected void onDestroy() {
        // Undoes the three registrations made in onCreate: view binding, the EventBus subscriber
        // and the tokens receiver.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
         unregisterReceiver(mReceiver);

    }

    /**
     * 监听返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to exitBy2Click; every other key keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出程序
     */
    private void exitBy2Click() {
        // The first press sets isExit, shows a toast and schedules a Timer that clears the flag
        // after 2000 ms. A second press inside that window sends the user to the home screen
        // instead of finishing the activity. Presses at 0 ms and 1500 ms go home, while presses at
        // 0 ms and 2500 ms show the toast again.
        if (isExit == false) {
            isExit = true;
            showToast(getString(R.string.str_exit));
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards results to UMShareAPI so that share or login flows started from this activity
        // get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
