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
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 14: my messages (L1), the web screen (I1), its page bridge (I1a-I1f) and the WeChat callback (I5), from the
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
