/*
 * Drives the app from its launch screen, through a saved login, into MainActivity against a local
 * stub server, then checks the home tab, its menus, the update offer and download, and push-token
 * reporting. Each test calls loggedIn to get a MainActivity. The helpers find the home fragment by
 * its tag, force a layout pass on its lists so their rows exist as children, and click rows by
 * their title. Network replies, image loads and downloads are waited for with StandIn.await. Its
 * lambdas return null or false until the awaited result is there. After a click, the main looper
 * is idled so that posted work runs before the assertions.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.hms.aaid.HmsInstanceId;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.HomeRoutes;
import server.StubServer;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.main.ExtensionFragment;
import zzb.ryd.zzbdrectrent.main.UserCenterNewFragment;
import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.main.AchievementActivity;
import zzb.ryd.zzbdrectrent.mine.MyCustomersActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebCarViewerActivity;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddClueActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageRankingListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageTaskManagerWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.MyMessageActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.AllCustomerFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageFragment;
import zzb.ryd.zzbdrectrent.service.ZZBHuaWeiPushService;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1-B6 and L2 (main screen and home tab), I3 (update check) and I4 (push registration), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Saved usernames for two users. MANAGER sees the full menus and is user 101 on the server.
     * SECOND gets the short application menu and the toasts, and is user 102.
     */
    private static final String MANAGER = "13800000001", SECOND = "13800000002";
    /**
     * The Robolectric application of the current test; preference reads and package-info edits go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept for its port, which is part of expected URLs, and for the HomeRoutes queries on what
     * the server received.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh stub for every test, so counters such as downloads and stored push tokens start
        // empty.
        server = StandIn.start();
    }

    /** Glide outlives the test's application: its pools and caches must not pass on to the next test. Its executors
     * stay: the screens of a finished test, still laid out by later ones, load through them. */
    @After
    public void dropGlide() {
        Glide.get(app).clearMemory();
    }

    /** B1: each tab shows its fragment and hides the others, its icon turning red; B4: the poster opens 推广. */
    @Test
    public void tabsAndPoster() throws Exception {
        MainActivity main = loggedIn(MANAGER);
        // The navigation bar's third child is the row of tab buttons; child i of that row is tab
        // i, and that child's first child is its icon.
        ViewGroup tabRow = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(2);
        Class<?>[] fragments = {FirstPageFragment.class, ExtensionFragment.class, AllCustomerFragment.class, UserCenterNewFragment.class};
        int[] red = {R.mipmap.img_tab_firstpage_red, R.mipmap.img_tab_extension_red, R.mipmap.img_tab_customer_red, R.mipmap.img_tab_mine_red};
        // Starting on tab 1 makes the first click a real switch, and ending on tab 0 leaves the
        // home tab showing for the poster tap.
        for (int tab : new int[] {1, 2, 3, 0}) {
            tabRow.getChildAt(tab).performClick();
            // Runs the pending fragment transaction so that show and hide have taken effect before
            // checking.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                // A tab that was never opened may have no fragment yet; the null check counts that
                // as not shown.
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("easy_navigation_" + i);
                ImageView icon = (ImageView) ((ViewGroup) tabRow.getChildAt(i)).getChildAt(0);
                assertEquals(i == tab, f != null && f.isAdded() && !f.isHidden());
                // Compares the resource the icon was inflated from, so exactly the selected tab
                // may carry its red icon.
                assertEquals(i == tab, shadowOf(icon.getDrawable()).getCreatedFromResId() == red[i]);
                if (i == tab) {
                    assertEquals(fragments[i], f.getClass());
                }
            }
        }
        home(main).findViewById(R.id.img_poster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("easy_navigation_1").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("easy_navigation_0").isHidden());
    }

    /** B2 and L2: profile, unread badge, scrolling messages, the three images and the gold rules, from the stand-in. */
    @Test
    public void dashboard() throws Exception {
        MainActivity main = loggedIn(MANAGER);
        View home = home(main);
        // The badge becomes visible only once the unread count has arrived, so the awaited entry
        // already holds its number.
        View message = StandIn.await(() -> {
            View entry = entry(home, R.id.gv_head, "我的消息");
            return entry.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE ? entry : null;
        });
        assertEquals("2", ((TextView) message.findViewById(R.id.tv_message_num)).getText().toString());
        assertEquals("王店长", SharePreferenceUtil.getPoxyInfo(app).getName());
        RecyclerView queen = home.findViewById(R.id.rv_queen);
        // The scrolling list gets its adapter only after its data loads, so the adapter is awaited
        // rather than read at once.
        RecyclerView.Adapter adapter = StandIn.await(queen::getAdapter);
        List<String> rows = new ArrayList<>();
        // Rows are bound by hand rather than laid out. The expected fourth row repeats the first:
        // with three messages, position 3 maps back to message 0, so the adapter wraps around.
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(queen, 0);
            adapter.bindViewHolder(row, i);
            rows.add(((TextView) row.itemView).getText().toString());
        }
        assertEquals(Arrays.asList("城西直营店 本周试驾 12 人", "李二 新增线索 张先生", "王店长 成交 宝马3系 1台", "城西直营店 本周试驾 12 人"), rows);
        StandIn.await(() -> ((ImageView) home.findViewById(R.id.img_poster)).getDrawable() != null
                && ((ImageView) home.findViewById(R.id.img_resource_car)).getDrawable() != null);
        RecyclerView banner = home.findViewById(R.id.rv_banner);
        StandIn.assertSeen(banner);
        StandIn.await(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // getObj yields null until the home screen has saved the rules under "goldRules", which
        // ends the wait.
        GoldRulesBean rules = StandIn.await(() -> SharePreferenceUtil.getObj(app, "goldRules", GoldRulesBean.class));
        assertEquals(67, rules.getGold());
        assertEquals(20, rules.getRmb());
    }

    /** B3: the menus per role, and where their entries lead; B5: the car mall or its toast; B6: the resource cars. */
    @Test
    public void menusByRole() throws Exception {
        MainActivity main = loggedIn(MANAGER);
        View home = home(main);
        // texts lays the grid out first; without a layout pass the RecyclerView would have no
        // child rows to read.
        assertEquals(Arrays.asList("我的消息", "汽车商城", "金币兑换", "佣金提现"), texts(home.findViewById(R.id.gv_head), R.id.tv_title));
        assertEquals(Arrays.asList("每日任务", "任务管理", "新建线索", "邀请好友", "我的好友", "我的业绩", "我的二维码", "排行榜"),
                texts(home.findViewById(R.id.gv_application), R.id.tv_title));
        // Each row holds a list id, an entry title, and the activity that tapping it must start.
        Object[][] taps = {{R.id.gv_head, "我的消息", MyMessageActivity.class}, {R.id.gv_head, "金币兑换", UserCenterMyMoneyActivity.class},
                {R.id.gv_application, "每日任务", FirstPageEveryDayTaskWorkKanBanActivity.class},
                {R.id.gv_application, "任务管理", FirstPageTaskManagerWorkKanBanActivity.class},
                {R.id.gv_application, "新建线索", FirstPageAddClueActivity.class}, {R.id.gv_application, "我的好友", MyCustomersActivity.class},
                {R.id.gv_application, "我的业绩", AchievementActivity.class}, {R.id.gv_application, "排行榜", FirstPageRankingListActivity.class},
                {R.id.gv_head, "汽车商城", WebCarViewerActivity.class}};
        // Waits until the profile, with its clients-information URL, is stored before any entry is
        // tapped; the second user's taps wait the same way.
        StandIn.await(() -> SharePreferenceUtil.getPoxyInfo(app).getClientsInformationUrl());
        for (Object[] tap : taps) {
            if (tap[2] == FirstPageTaskManagerWorkKanBanActivity.class) {
                Thread.sleep(2100); // the task boards take one tap per 2 s (of the wall clock)
            }
            tap(home, (Integer) tap[0], (String) tap[1]);
            // Taking the next started intent also consumes it, so each tap is checked only against
            // the activity it started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(tap[1] + "", started);
            assertEquals(tap[1] + "", ((Class<?>) tap[2]).getName(), started.getComponent().getClassName());
            if (tap[2] == WebCarViewerActivity.class) {
                // The expected car-mall URL is built from the stub's port, so it points at this
                // test's server.
                assertEquals("http://127.0.0.1:" + server.port() + "/" + "h5/shop?agentId=1&channel=app", started.getStringExtra("url"));
                assertEquals("汽车商城", started.getStringExtra("title"));
            }
        }
        // These two entries show dialogs instead of starting activities. Each dialog is dismissed
        // so that the next latest dialog is the new one.
        for (String dialog : new String[] {"邀请好友", "我的二维码"}) {
            tap(home, R.id.gv_application, dialog);
            assertTrue(dialog, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        home.findViewById(R.id.img_resource_car).performClick();
        Intent cars = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCarViewerActivity.class.getName(), cars.getComponent().getClassName());
        assertEquals(main.getString(R.string.str_resource_car_url), cars.getStringExtra("url"));

        // A second login builds a new MainActivity, whose home tab is read on its own.
        View second = home(loggedIn(SECOND));
        assertEquals(Arrays.asList("我的业绩"), texts(second.findViewById(R.id.gv_application), R.id.tv_title));
        StandIn.await(() -> SharePreferenceUtil.getPoxyInfo(app).getClientsInformationUrl());
        tap(second, R.id.gv_head, "金币兑换");
        // Without real-name verification, gold exchange shows this toast and starts nothing.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        tap(second, R.id.gv_head, "汽车商城");
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /** I3: app 0.9.5 is offered 1.0.0; 立即更新 counts the download, fetches the file under a progress notification, then asks to install it. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        // Creates the downloader's separate-process service inside the test and registers its
        // binder for this intent, so the downloader's bindService call is answered under
        // Robolectric.
        Intent si = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, si).create().get().onBind(si);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(si,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // The installed version is lowered before launch, so the start-up check is offered the
        // newer release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        loggedIn(MANAGER);
        Dialog dialog = updateDialog();
        assertEquals("请更新版本", ((TextView) dialog.findViewById(R.id.tipMsg)).getText().toString());
        // The left button is 立即更新.
        dialog.findViewById(R.id.btn_left).performClick();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Notification id 1 is the one checked as the download's progress notification.
        assertNotNull(shadowOf(notifications).getNotification(1));
        // 2 is the offer's id, the same id versionRules expects. Exactly one counted download is
        // required.
        StandIn.await(() -> HomeRoutes.downloads(server, 2) == 1);
        File apk = new File(app.getExternalCacheDir(), "bbz.apk");
        // The fetched file is complete at 204800 bytes, which is 200 KiB.
        StandIn.await(() -> apk.length() == 204800);
        Intent install = StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the downloader's messages are batched on a delay
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** I3: a forced update (0.8.0 skips the forced 0.9.0) leaves on 取消; a plain one only closes; the newest gets none. */
    @Test
    public void forcedAndLatestVersions() throws Exception {
        // Each pass relaunches with a different installed version. 0.8.0 is below a forced
        // release, 0.9.5 is only behind, and 1.0.0 is the newest.
        for (String version : new String[] {"0.8.0", "0.9.5", "1.0.0"}) {
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.versionName = version;
            MainActivity main = loggedIn(MANAGER);
            if (version.equals("1.0.0")) {
                // The reported push token is used as a sign that start-up requests were answered.
                // The looper then runs for another 500 ms, giving any update dialog time to
                // appear.
                StandIn.await(() -> HomeRoutes.pushToken(server, 101, "other") != null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                assertNull(findUpdateDialog());
            } else {
                // The right button is 取消; only the forced case must finish the activity.
                updateDialog().findViewById(R.id.btn_right).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(version.equals("0.8.0"), main.isFinishing());
            }
            // Clears the shown dialogs so the next pass cannot find this pass's update dialog.
            ShadowDialog.reset();
        }
    }

    /** The version rule: dotted numbers, missing parts 0; vendor platforms share the plain releases; forced if any newer is. */
    @Test
    public void versionRules() {
        // Calls the version endpoint directly through Retrofit against the stub, with no screen
        // involved.
        ServerApi api = RetrofitClient.getInstance(app).create(ServerApi.class);
        Object[][] cases = {{"0.9", "安卓平台_huawei", 2L, 0}, {"0.8.9", "安卓平台", 2L, 1}, {"", "安卓平台_oppo", 2L, 1},
                {"0.10.0", "安卓平台", 2L, 0}, {"1.0", "安卓平台", null, 0}, {"1.0.0.1", "安卓平台", null, 0}};
        for (Object[] c : cases) {
            // blockingFirst waits for the single response, so the test needs no await here.
            CompareVersionBean offer = api.getApkUrl((String) c[0], (String) c[1]).blockingFirst().getData();
            assertEquals(c[0] + "", c[2], offer == null ? null : offer.getId());
            if (offer != null) {
                assertEquals(c[0] + "", c[3], offer.getIsForceUpdate());
            }
        }
    }

    /** I4: on EMUI the HMS token goes to the server at start, and a new token broadcast by the push service follows. */
    @Test
    public void pushTokens() throws Exception {
        // The manufacturer decides which push platform the app reports; HUAWEI selects HMS.
        ShadowBuild.setManufacturer("HUAWEI");
        loggedIn(MANAGER);
        // Reads the HMS token the app would get, for comparison with what user 101 reported as
        // "huawei".
        String token = HmsInstanceId.getInstance(app).getToken("YOUR_HUAWEI_APP_ID", "HCM");
        StandIn.await(() -> token.equals(HomeRoutes.pushToken(server, 101, "huawei")));
        // Starts the push service with a token extra, as if the service had received a new token.
        Robolectric.buildService(ZZBHuaWeiPushService.class, new Intent().putExtra("token", "tok-2")).create().startCommand(0, 1);
        StandIn.await(() -> "tok-2".equals(HomeRoutes.pushToken(server, 101, "huawei")));
        assertEquals("tok-2", SharePreferenceUtil.getValue(app, "huawei", ""));

        // On OPPO the second user reports under "oppo". Only the token's presence is checked here.
        ShadowBuild.setManufacturer("OPPO");
        loggedIn(SECOND);
        StandIn.await(() -> HomeRoutes.pushToken(server, 102, "oppo") != null);
        // For an unknown manufacturer the platform is "other" and the reported token is empty.
        ShadowBuild.setManufacturer("unknown");
        loggedIn(SECOND);
        StandIn.await(() -> "".equals(HomeRoutes.pushToken(server, 102, "other")));
    }

    /** The saved user logged in at the app's start (job A2), then MainActivity started as the login asks. */
    private MainActivity loggedIn(String phone) throws Exception {
        // The username and main system are saved before launch so that the start screen logs in
        // automatically.
        SharePreferenceUtil.saveUsername(app, phone);
        SharePreferenceUtil.saveMainSystem("distribute");
        Activity start = StandIn.launchAgreed();
        // Waits until the start screen starts its next activity, then hands that intent to
        // StandIn.follow to obtain the MainActivity.
        return StandIn.follow(StandIn.await(() -> shadowOf(start).getNextStartedActivity()), MainActivity.class);
    }

    /**
     * The home tab's fragment is tagged with index 0.
     */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("easy_navigation_0").getView();
    }

    /**
     * Waits until an update dialog has been shown and returns it.
     */
    static Dialog updateDialog() throws Exception {
        return StandIn.await(HomeJobsTest::findUpdateDialog);
    }

    /**
     * Returns the first showing dialog whose left button reads 立即更新, or null. Dialogs that were
     * shown but are now closed are skipped.
     */
    private static Dialog findUpdateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View left = d.isShowing() ? d.findViewById(R.id.btn_left) : null;
            if (left instanceof TextView && "立即更新".contentEquals(((TextView) left).getText())) {
                return d;
            }
        }
        return null;
    }

    /** The texts of a list's rows, after a layout pass. */
    private static List<String> texts(RecyclerView list, int textId) {
        // Width is exactly 1080 and height at most 4000, enough for every row to be laid out as a
        // child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * An absent title gives index -1, which yields no row.
     */
    static View entry(View home, int listId, String title) {
        RecyclerView list = home.findViewById(listId);
        int i = texts(list, R.id.tv_title).indexOf(title);
        return list.getChildAt(i);
    }

    /**
     * In the application grid the click is taken by the row's inner view, while head rows take it
     * on the row itself. Idling afterwards lets the resulting start or toast happen before callers
     * check.
     */
    static void tap(View home, int listId, String title) {
        View row = entry(home, listId, title);
        (listId == R.id.gv_application ? row.findViewById(R.id.rl) : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
