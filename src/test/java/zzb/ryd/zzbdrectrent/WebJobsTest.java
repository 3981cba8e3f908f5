package zzb.ryd.zzbdrectrent;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.mine.Activity.ModifyImageGridActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.MyMessageActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WeViewerbShoppingMallActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebCarViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.ZZBFullScreenAnimalDialog;
import zzb.ryd.zzbdrectrent.wxapi.WXEntryActivity;
import zzb.ryd.zzbdrectrent.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My messages (L1), the web screen (I1), its page bridge (I1a-I1f) and the WeChat callback (I5), from the
 * app's start. The pages' WebView records what it loads and its bridge object but runs no script (README), so the
 * tests fetch the stand-in's pages and call the bridge as their scripts would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest {
    private static final String MANAGER = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    /** L1: customers whose status changed, newest first, ten a page; a deleted message is gone from the reloaded list. */
    @Test
    public void myMessages() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        HomeJobsTest.tap(HomeJobsTest.home(main), R.id.gv_head, "我的消息");
        MyMessageActivity messages = StandIn.follow(shadowOf(main).getNextStartedActivity(), MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("客户姓名：尤十四", text(first, R.id.title));
        assertEquals("状态:跟踪客户", text(first, R.id.status));
        assertEquals("13800000028", text(first, R.id.tv_phone));
        assertEquals("2024-05-13 10:00:00", text(first, R.id.tv_date));
        assertEquals("A级", text(row(list, 7), R.id.tv_cartype)); // 陈五's deal and its follow-up
        assertEquals("已提车", text(row(list, 7), R.id.tv_client));
        ((SmartRefreshLayout) messages.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        row(list, 0).findViewById(R.id.etit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 10
                && "客户姓名：秦十三".equals(text(row(list, 0), R.id.title)));
        ServerApi api = RetrofitClient.getInstance(app).create(ServerApi.class);
        for (KeyuanListBean m : api.getNewKeyuanList(1, 20, "2,3", null, null, "1", null, "1").blockingFirst().getData().getRecords()) {
            assertFalse(m.getName().equals("尤十四") || m.getTips() < 2);
        }
    }

    /** L1: a delete that fails says so, not 删除成功, and the message stays; a page that fails is asked for again. */
    @Test
    public void failedDelete() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        HomeJobsTest.tap(HomeJobsTest.home(main), R.id.gv_head, "我的消息");
        MyMessageActivity messages = StandIn.follow(shadowOf(main).getNextStartedActivity(), MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 10);
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/cds/"); // the server out of reach
        row(list, 0).findViewById(R.id.etit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        await(() -> "Failed to connect to /127.0.0.1:1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客户姓名：尤十四", text(row(list, 0), R.id.title));
        SmartRefreshLayout refresh = messages.findViewById(R.id.refresh_layout);
        ShadowToast.reset();
        refresh.autoLoadMore();
        await(() -> "Failed to connect to /127.0.0.1:1".equals(ShadowToast.getTextOfLatestToast()));
        RetrofitUrlManager.getInstance().setGlobalDomain(BaseUrl.GDHOST);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    /** I1: a page in the web screen with its title and no loading bar, the update check; loading shown, back. */
    @Test
    public void webScreen() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        HomeJobsTest.updateDialog().findViewById(R.id.btn_right).performClick(); // the main screen's own check (I3)
        ShadowDialog.reset();
        View home = HomeJobsTest.home(main);
        HomeJobsTest.tap(home, R.id.gv_head, "汽车商城");
        WebCarViewerActivity shop = StandIn.follow(shadowOf(main).getNextStartedActivity(), WebCarViewerActivity.class);
        assertEquals("汽车商城", text(shop.findViewById(R.id.comm_header), R.id.comm_header_title));
        assertTrue(PromotionJobsTest.get(loaded(shop)).contains("王店长的店铺"));
        HomeJobsTest.updateDialog().findViewById(R.id.btn_right).performClick(); // 取消: 1.0.0 is no forced update
        assertFalse(shop.isFinishing());
        progress(shop, 40);
        assertEquals(View.GONE, shop.findViewById(R.id.wb_probar).getVisibility());
        shop.findViewById(R.id.comm_header_left_layout).performClick();
        assertTrue(shop.isFinishing());

        HomeJobsTest.tap(home, R.id.gv_application, "我的二维码");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shopping_mall).performClick();
        WebViewerActivity web = StandIn.follow(shadowOf(main).getNextStartedActivity(), WebViewerActivity.class);
        assertEquals("详情", text(web.findViewById(R.id.comm_header), R.id.comm_header_title));
        progress(web, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.wb_probar).getVisibility());
        progress(web, 100);
        assertEquals(View.GONE, web.findViewById(R.id.wb_probar).getVisibility());
        shadowOf(page(web)).pushEntryToHistory(loaded(web)); // the page went on to an inner page
        shadowOf(page(web)).pushEntryToHistory(loaded(web) + "#/detail");
        bridge(web).zzbAppCurrentPosition("2"); // an inner page goes back in the page
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page(web)).getGoBackInvocations());
        bridge(web).zzbAppCurrentPosition("1"); // the page's home: twice leaves for the launcher
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("退出", ShadowToast.getTextOfLatestToast());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(web).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** I1b: 车服务 opens the car-service system, which loads the distribute data; its page switches to the mall, back, and to the main screen. */
    @Test
    public void switchSystems() throws Exception {
        WebViewerActivity web = carService();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ZZBFullScreenAnimalDialog));
        assertEquals(View.GONE, web.findViewById(R.id.comm_header).getVisibility());
        assertEquals(BaseUrl.BBZ_CARSERVICE_URL, loaded(web));
        assertTrue(PromotionJobsTest.get(loaded(web)).contains("<title>车服务</title>"));
        bridge(web).zzbAppSwitchAMSystem();
        WeViewerbShoppingMallActivity mall = StandIn.follow(shadowOf(web).getNextStartedActivity(), WeViewerbShoppingMallActivity.class);
        assertEquals(BaseUrl.BBZ_CAR_SHOPPINGMALL_URL, loaded(mall));
        assertTrue(PromotionJobsTest.get(loaded(mall)).contains("<title>汽车用品商城</title>"));
        bridge(mall).zzbAppSwitchCOSystem();
        Intent co = shadowOf(mall).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), co.getComponent().getClassName());
        assertEquals(BaseUrl.BBZ_CARSERVICE_URL, co.getStringExtra("url"));
        Intent fx = await(() -> {
            bridge(mall).zzbAppSwitchFXSystem("1"); // until the distribute data is in: 正在登录分销系统
            return shadowOf(mall).getNextStartedActivity();
        });
        assertEquals(MainActivity.class.getName(), fx.getComponent().getClassName());
        assertTrue(fx.getBooleanExtra("showFullScreen", false));
    }

    /** The switch's authority: a mall-only agent starts in the mall and is refused the others; distribute alone shows no 车服务. */
    @Test
    public void systemAuthority() throws Exception {
        WeViewerbShoppingMallActivity mall = StandIn.login("13800000003", "Mall123", WeViewerbShoppingMallActivity.class);
        WebViewerActivity.ZZBAndroidJavaScriptInterface js = bridge(mall);
        js.zzbAppSwitchFXSystem("1");
        assertEquals("您没有该系统的权限", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        js.zzbAppSwitchCOSystem();
        assertEquals("您没有该系统的权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mall).getNextStartedActivity());
        js.zzbAppSwitchAMSystem();
        assertEquals(WeViewerbShoppingMallActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, mine(StandIn.login("13800000002", "Xyz789")).findViewById(R.id.tv_car_model).getVisibility());
    }

    /** I1a, I1c, I5: the share's platform goes back to the page, or the link is copied; WeChat pay and its unpaid answer; the WeChat callback. */
    @Test
    public void shareAndPay() throws Exception {
        WebViewerActivity web = carService();
        WebViewerActivity.ZZBAndroidJavaScriptInterface js = bridge(web);
        String url = BaseUrl.BBZ_CARSERVICE_URL;
        for (String type : new String[] {"1", "2"}) {
            js.zzbAppNativeShare(url, "车服务", "车服务", type);
            AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(type.equals("1") ? 2 : 3, board.getListView().getAdapter().getCount()); // 微信 [朋友圈] 复制链接
            shadowOf(board).clickOnItem(Integer.parseInt(type) - 1);
            await(() -> ("javascript:zzbAppShareToAddTimes(" + type + ")").equals(loaded(web)));
            assertEquals(url, ((UMWeb) ShareAction.sentMedia).toUrl());
        }
        js.zzbAppNativeShare(url, "车服务", "车服务", "2");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // The served WeChat SDK finds no WeChat here: nothing is paid, nothing starts. WeChat's part: its answer, unpaid,
        // handed to the app's payment callback as WeChat hands it; the page is told.
        js.zzbAppWeiXinPay("{\"partnerid\":\"\",\"prepayid\":\"wx1\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"\"}");
        assertNull(shadowOf(web).getNextStartedActivity());
        Bundle answer = new Bundle();
        PayResp unpaid = new PayResp();
        unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        unpaid.toBundle(answer);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, wechat));
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get().isFinishing());
        assertEquals("javascript:zzbAppCallBackWeiXinPay(false)", loaded(web));
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    /** I1d: photos picked for the page, also across a turn of the phone, are shrunk and uploaded to the car-service
     * domain; the page gets the first one's URL. */
    @Test
    public void uploadPhotos() throws Exception {
        WebViewerActivity web = carService();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bridge(web).zzbAppShowPhotoAction();
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(1003, pick.requestCode);
        ActivityController<ModifyImageGridActivity> grid = Robolectric.buildActivity(ModifyImageGridActivity.class, pick.intent).setup();
        shadowOf(grid.get()).receiveResult(shadowOf(grid.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        grid.recreate(); // the phone turns while the picture is copied
        ModifyImageGridActivity picker = grid.get();
        await(picker::isFinishing);
        shadowOf(web).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String callback = await(() -> loaded(web).startsWith("javascript:zzbAppShowPhotoCallBackWithString") ? loaded(web) : null);
        String uploaded = callback.substring(callback.indexOf('\'') + 1, callback.lastIndexOf('\''));
        assertTrue(uploaded, uploaded.startsWith(BaseUrl.CARSERVICE_BASE_URL + "files/"));
        Bitmap kept = BitmapFactory.decodeStream(new URL(uploaded).openStream());
        assertEquals(300, kept.getWidth());
        assertEquals(Color.RED, kept.getPixel(150, 100));
    }

    /** I1e and I1f: token, login data and location handed to the page; cache cleared; a blank web screen; a call; back. */
    @Test
    public void pageData() throws Exception {
        WebViewerActivity web = carService();
        WebViewerActivity.ZZBAndroidJavaScriptInterface js = bridge(web);
        js.zzbAppToken();
        assertTrue(SharePreferenceUtil.getToken().startsWith("Bearer "));
        assertEquals("javascript:zzbAppCallBackToken('" + SharePreferenceUtil.getToken() + "')", loaded(web));
        js.zzbAppLoginData();
        assertTrue(loaded(web), loaded(web).startsWith("javascript:zzbAppLoginDataCallBack('{"));
        assertTrue(loaded(web), loaded(web).contains("\"authorities\":[\"distribute\",\"carservice\",\"mall\"]"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        js.zzbAppLocationInfo(); // no position on this machine: AMap gives up and the page gets an empty one
        await(() -> "javascript:zzbAppLocationInfoCallBack('{\"latitude\":0.0,\"longitude\":0.0}')".equals(loaded(web)));
        js.zzbAppClearWebViewCache();
        await(() -> "缓存清理成功".equals(ShadowToast.getTextOfLatestToast()));
        js.zzbAppOpenBlankWebView("{\"urlString\":\"" + BaseUrl.BBZ_CAR_SHOPPINGMALL_URL + "\"}");
        WebCarViewerActivity blank = StandIn.follow(shadowOf(web).getNextStartedActivity(), WebCarViewerActivity.class);
        assertEquals(BaseUrl.BBZ_CAR_SHOPPINGMALL_URL, loaded(blank));
        js.zzbAppCallPhone("{\"phone\":\"4000000000\"}");
        Intent call = await(() -> shadowOf(web).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        js.zzbAppNativeBack("1");
        assertTrue(web.isFinishing());
    }

    /** The manager from the app's start: 我的 → 车服务, the car-service system's web screen. */
    static WebViewerActivity carService() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        mine(main);
        StandIn.tap(main, "车服务");
        return StandIn.follow(shadowOf(main).getNextStartedActivity(), WebViewerActivity.class);
    }

    /** The 我的 tab's view, the tab chosen. */
    private static View mine(MainActivity main) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("easy_navigation_3").getView();
    }

    /** The system WebView inside the screen's tbssdk WebView. */
    private static WebView page(WebViewerActivity web) {
        return (WebView) web.getWebView().getView();
    }

    /** The bridge object the screen hands its pages. */
    static WebViewerActivity.ZZBAndroidJavaScriptInterface bridge(WebViewerActivity web) {
        return (WebViewerActivity.ZZBAndroidJavaScriptInterface) shadowOf(page(web)).getJavascriptInterface("ZZBAndroidJavaScriptInterface");
    }

    /** The last URL the screen loaded: a page, or a javascript: call to it. */
    private static String loaded(WebViewerActivity web) {
        return shadowOf(page(web)).getLastLoadedUrl();
    }

    /** The page's loading progress, as the WebView reports it. */
    private static void progress(WebViewerActivity web, int percent) {
        shadowOf(page(web)).getWebChromeClient().onProgressChanged(page(web), percent);
    }

    /** The row at position, the list laid out tall enough for all. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** StandIn.await with the main looper's clock moving (the refresh layout's and the bridge's delays). */
    private static <T> T await(Callable<T> done) throws Exception {
        return StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.call();
        });
    }
}
