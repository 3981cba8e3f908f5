/*
 * Exercises the promotion tab, the share board, the invitation and QR dialogs, the training
 * screens and PictureViewerActivity with native graphics, logging in through StandIn.login and
 * reading the StubServer's pages and JSON API over plain HTTP. Lists are found by searching the
 * fragment tree, laid out by hand at a fixed size so every card gets a view holder, and then read
 * by view id. Shares are observed through the static ShareAction.sentMedia and sentImage fields,
 * and viewer pictures through the static PictureViewerActivity.url list, so these are cleared
 * around each test. Server replies arrive from other threads, so await and idle advance the main
 * looper's clock in 50 ms steps while sleeping briefly in real time.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.StubServer;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.main.ExtensionFragment;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.ExtensionCenterGetGoldSuccessfulAnimationActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.PictureViewerActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterTrinSpaceActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.ExtensionPosterFragment;
import zzb.ryd.zzbdrectrent.mine.ExtensionThemeFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.UserCenterTrainAppStrategyFragment;
import zzb.ryd.zzbdrectrent.mine.Fragment.UserCenterTrainBusinessStrategyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 推广 tab, sharing posters and H5 items, invitations, my QR code, training and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromotionJobsTest {
    private StubServer server;
    /**
     * Base address of the server: pages such as h5/... sit directly under it, while the JSON API
     * is reached under root + cds/.
     */
    private String root;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // Built from the port of the server returned for this test, so the expected links match
        // whatever port it listens on.
        root = "http://127.0.0.1:" + server.port() + "/";
        // These static fields outlive a test, so they are cleared here or a share from an earlier
        // test could satisfy this test's checks.
        ShareAction.sentMedia = null;
        ShareAction.sentImage = null;
    }

    @After
    public void clearViewer() {
        // The empty-intent case in pictureViewer relies on this static list being empty, so it is
        // cleared after each test.
        PictureViewerActivity.url.clear();
    }

    /** H1: posters newest first, ten a page, gold or 已获取 per card; load-more brings the 11th; H5 list apart. */
    @Test
    public void promotionList() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        RecyclerView posters = list(main, ExtensionPosterFragment.class);
        // The first page holds exactly ten cards, newest first.
        await(() -> posters.getAdapter().getItemCount() == 10);
        assertEquals("低息购车，转发即可赚金币！", text(row(posters, 0), R.id.title));
        assertEquals("2024-05-12 10:00:00", text(row(posters, 0), R.id.time));
        assertEquals("+21金币", text(row(posters, 0), R.id.tv_gold));
        assertEquals("已获取", text(row(posters, 9), R.id.tv_gold)); // item 2, earned in the seed
        View parent = posters;
        // Climbs the parents up to the SmartRefreshLayout that wraps the list, since that layout
        // owns load-more.
        while (!(parent instanceof SmartRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        ((SmartRefreshLayout) parent).autoLoadMore();
        // After load-more the list grows to eleven, so the second page adds one item.
        await(() -> posters.getAdapter().getItemCount() == 11);
        // The H5 list lives in another fragment, found the same way.
        RecyclerView h5 = list(main, ExtensionThemeFragment.class);
        await(() -> h5.getAdapter().getItemCount() == 2);
        assertEquals("夏日租车节", text(row(h5, 0), R.id.title));
    }

    /** H2: a poster shared to Moments carries the agent's QR, earns its gold once; no image is refused; 启用 is WeChat only. */
    @Test
    public void sharePoster() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        RecyclerView posters = list(main, ExtensionPosterFragment.class);
        await(() -> posters.getAdapter().getItemCount() == 10);
        View card = row(posters, 7); // newest first: id 4
        card.findViewById(R.id.btn_send).performClick();
        AlertDialog board = board();
        // The full board offers two targets; index 1 is the one that earns gold.
        assertEquals(2, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(1); // 微信朋友圈
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> started(main, ExtensionCenterGetGoldSuccessfulAnimationActivity.class));
        // The shared poster's bottom-left corner is decoded; only the prefix up to t= is compared,
        // since the t value is not fixed here.
        String qr = readQr(BitmapFactory.decodeByteArray(ShareAction.sentImage, 0, ShareAction.sentImage.length), true);
        assertTrue(qr, qr.startsWith(root + "h5/spread/qr?spreadId=4&id=1&t="));
        // The card's label turns to 已获取 once the share is reported.
        await(() -> "已获取".equals(text(row(posters, 7), R.id.tv_gold)));
        // Shared again: reported, but nothing earned.
        row(posters, 7).findViewById(R.id.btn_send).performClick();
        shadowOf(board()).clickOnItem(1);
        // A second of looper time gives the repeated share time to be reported before checking
        // that no gold animation started.
        idle(1000);
        assertFalse(started(main, ExtensionCenterGetGoldSuccessfulAnimationActivity.class));
        // Item 11 has no picture.
        row(posters, 0).findViewById(R.id.btn_send).performClick();
        idle(500);
        // The refusal comes without a board, so no await is needed beyond the short idle.
        assertEquals("没有可分享的图片", ShadowToast.getTextOfLatestToast());
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        // Either no dialog was shown or the latest one is not a list board.
        assertTrue(none == null || none.getListView() == null);
        // Item 3 is shielded: WeChat friends only, which earns nothing.
        View shielded = row(posters, 8);
        assertEquals("+13金币", text(shielded, R.id.tv_gold));
        shielded.findViewById(R.id.btn_send).performClick();
        AlertDialog one = board();
        // The shielded item's board has a single entry.
        assertEquals(1, one.getListView().getAdapter().getCount());
        shadowOf(one).clickOnItem(0);
        idle(1000);
        assertFalse(started(main, ExtensionCenterGetGoldSuccessfulAnimationActivity.class));
        // Sharing to the single target leaves the gold label unchanged.
        assertEquals("+13金币", text(row(posters, 8), R.id.tv_gold));
    }

    /** H3: an H5 item shares its link with the agent's id, which opens a page of the item; one without a picture too. */
    @Test
    public void shareH5() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        RecyclerView h5 = list(main, ExtensionThemeFragment.class);
        await(() -> h5.getAdapter().getItemCount() == 2);
        // Rows 0 and 1 of the H5 list hold items 13 and 14, so the expected link ends in SpreadId
        // 13 + i.
        for (int i = 0; i < 2; i++) {
                row(h5, i).findViewById(R.id.btn_send).performClick();
            shadowOf(board()).clickOnItem(1);
            await(() -> started(main, ExtensionCenterGetGoldSuccessfulAnimationActivity.class));
            // For H5 items the shared media is a UMWeb whose toUrl is the link.
            String link = ((UMWeb) ShareAction.sentMedia).toUrl();
            assertEquals(root + "h5/spread/share?agentId=1&SpreadId=" + (13 + i), link);
            // Fetching the shared link must return a page naming that item.
            assertTrue(get(link).contains(i == 0 ? "夏日租车节" : "会员日专场"));
            // A final copy of i, because the await lambda cannot capture the changing loop
            // variable.
            final int index = i;
            await(() -> "已获取".equals(text(row(h5, index), R.id.tv_gold)));
        }
    }

    /** H4 and H5: copy a promotion's text; open a poster in the picture viewer and an H5 item in the web screen. */
    @Test
    public void copyAndOpen() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        RecyclerView posters = list(main, ExtensionPosterFragment.class);
        await(() -> posters.getAdapter().getItemCount() == 10);
        row(posters, 1).findViewById(R.id.btn_copy).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // The copy button puts the card's text on the clipboard.
        assertEquals("整车分期零首付，转发即可赚金币！", clipboard());
        row(posters, 1).findViewById(R.id.img).performClick();
        Intent viewer = nextStarted(main);
        assertEquals(PictureViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets an absolute image URL built from BaseUrl.GDHOST and the poster's upload
        // path.
        assertEquals(BaseUrl.GDHOST + "upload/spread/p10.png", viewer.getStringExtra("imgUrl"));
        // The static url list is set to just this one picture.
        assertEquals(Collections.singletonList(viewer.getStringExtra("imgUrl")), PictureViewerActivity.url);
        // type 1 marks a poster opened from the list; the default 0 would show the check failing
        // if the extra were missing.
        assertEquals(1, viewer.getIntExtra("type", 0));
        RecyclerView h5 = list(main, ExtensionThemeFragment.class);
        await(() -> h5.getAdapter().getItemCount() == 2);
        row(h5, 0).findViewById(R.id.img).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
        // The web screen's url must serve a page naming the first H5 item.
        assertTrue(get(web.getStringExtra("url")).contains("夏日租车节"));
    }

    /** I2: the viewer shows a poster and saves it once, with the QR composed on; a failed download saves nothing; no picture closes it. */
    @Test
    public void pictureViewer() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        RecyclerView posters = list(main, ExtensionPosterFragment.class);
        await(() -> posters.getAdapter().getItemCount() == 10);
        row(posters, 1).findViewById(R.id.img).performClick();
        Intent intent = nextStarted(main);
        // Storage permissions and a mounted external storage are set before the viewer is built,
        // so its save path is reachable.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PictureViewerActivity viewer = Robolectric.buildActivity(PictureViewerActivity.class, intent).setup().get();
        idle(1000);
        // A second of looper time lets the viewer load; no error toast may appear.
        assertFalse("图片错误".equals(ShadowToast.getTextOfLatestToast()));
        View download = viewer.findViewById(R.id.comm_header_right_icon);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        await(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The picture is expected under the public Pictures directory, in weixinshare, keeping the
        // poster's file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "weixinshare/p10.png");
        // The saved file must carry, in its bottom-left corner, the QR for the qrUrl the list put
        // on the intent.
        assertEquals(intent.getStringExtra("qrUrl"), readQr(BitmapFactory.decodeFile(saved.getPath()), true));
        download.performClick();
        // A second tap finds the file already saved and does not save it again.
        await(() -> "图片已下载".equals(ShadowToast.getTextOfLatestToast()));
        PictureViewerActivity failing = Robolectric.buildActivity(PictureViewerActivity.class,
                new Intent(intent).putExtra("imgUrl", root + "cds/upload/spread/none.png")).setup().get();
        for (int tap = 0; tap < 2; tap++) { // a failed download leaves nothing that counts as saved
            // Reset so each pass waits for its own failure toast and not the previous one.
            ShadowToast.reset();
            failing.findViewById(R.id.comm_header_right_icon).performClick();
            await(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // With the static list empty and no extras, the viewer has no picture at all.
        PictureViewerActivity.url.clear();
        PictureViewerActivity empty = Robolectric.buildActivity(PictureViewerActivity.class, new Intent()).setup().get();
        // The toast and finishing are both checked at once, so they happen during setup.
        assertEquals("图片错误", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    /** H6: the manager invites by sharing the link, or closes and finds it copied; a second-level agent has no entry. */
    @Test
    public void inviteFriends() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        // Invitation link for agent 1, used for both the shared link and the copied one.
        String link = root + "h5/invite?pid=1";
        menu(main, "邀请好友").performClick();
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        // In this dialog btn_shopping_mall leads to the share board, while btn_share below copies
        // the link and closes the dialog.
        dialog.findViewById(R.id.btn_shopping_mall).performClick();
        shadowOf(board()).clickOnItem(0);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(link, ((UMWeb) ShareAction.sentMedia).toUrl());
        // The invitation page names the manager.
        assertTrue(get(link).contains("王店长"));
        menu(main, "邀请好友").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_share).performClick();
        // The dialog is closed as soon as the link is copied.
        assertFalse(again.isShowing());
        assertEquals(link, clipboard());
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // A second-level agent's home grid has no invitation entry, so menu returns null.
        assertNull(menu(loggedIn("13800000002", "Xyz789"), "邀请好友"));
    }

    /** H7: my QR code holds the shop link; shared as a picture, or the shop opened; not offered without a shop. */
    @Test
    public void myQrCode() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        String shop = root + "h5/shop?agentId=1";
        menu(main, "我的二维码").performClick();
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        // android.R.id.content is used as the root, so tv_name is searched across the whole
        // dialog.
        assertEquals("王店长", text(dialog.findViewById(android.R.id.content), R.id.tv_name));
        ImageView qr = dialog.findViewById(R.id.img_qr);
        // A plain QR picture, so readQr decodes the whole bitmap.
        assertEquals(shop, readQr(((BitmapDrawable) qr.getDrawable()).getBitmap(), false));
        dialog.findViewById(R.id.btn_share).performClick();
        shadowOf(board()).clickOnItem(1);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shared image is the QR itself and decodes to the shop link.
        assertEquals(shop, readQr(BitmapFactory.decodeByteArray(ShareAction.sentImage, 0, ShareAction.sentImage.length), false));
        menu(main, "我的二维码").performClick();
        // btn_shopping_mall opens the shop in WebViewerActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shopping_mall).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(shop, web.getStringExtra("url"));
        assertTrue(get(shop).contains("王店长的店铺"));
        // A second-level agent without a shop gets no QR entry.
        assertNull(menu(loggedIn("13800000002", "Xyz789"), "我的二维码"));
    }

    /** H8: the training area's two lists; an APP guide opens the web screen, a business guide the picture viewer. */
    @Test
    public void training() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc123");
        main.findViewById(R.id.img_train_space).performClick();
        // The training screen is not MainActivity, so list skips the tab selection.
        UserCenterTrinSpaceActivity training = StandIn.follow(nextStarted(main), UserCenterTrinSpaceActivity.class);
        RecyclerView app = list(training, UserCenterTrainAppStrategyFragment.class);
        await(() -> app.getAdapter().getItemCount() == 2);
        assertEquals("如何分享海报赚金币", text(row(app, 0), R.id.tv_title));
        assertEquals("时间:2024-04-02 09:00:00", text(row(app, 0), R.id.tv_date));
        assertEquals("培训部", text(row(app, 0), R.id.tv_author));
        // An APP guide opens WebViewerActivity, whose page names the guide.
        row(app, 0).findViewById(R.id.rl).performClick();
        Intent web = nextStarted(training);
        assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(get(web.getStringExtra("url")).contains("如何分享海报赚金币"));
        RecyclerView business = list(training, UserCenterTrainBusinessStrategyFragment.class);
        await(() -> business.getAdapter().getItemCount() == 1);
        // A business guide opens the picture viewer with title 详情 and its single picture in the
        // static list.
        row(business, 0).findViewById(R.id.rl).performClick();
        Intent picture = nextStarted(training);
        assertEquals("详情", picture.getStringExtra("title"));
        assertEquals(Collections.singletonList(BaseUrl.GDHOST + "upload/spread/b17.png"), PictureViewerActivity.url);
        PictureViewerActivity viewer = StandIn.follow(picture, PictureViewerActivity.class);
        // In this viewer the download icon is hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.comm_header_right_icon).getVisibility());
    }

    /** The rules the jobs rest on: type filter and pages, gold once per item and agent from Moments only, refusals. */
    @Test
    public void spreadRules() throws Exception {
        // Page 2 of size 4 over both types: 9 matching items in all, this page full with 4, the
        // first of them id 5.
        JsonObject page = call("GET", "api/spread/spreadListForApp?currentPage=2&pageSize=4&id=1&type=海报推广,其他推广", null);
        JsonObject data = page.getAsJsonObject("data");
        assertEquals(9, data.get("total").getAsInt());
        JsonArray records = data.getAsJsonArray("records");
        assertEquals(4, records.size());
        assertEquals(5, records.get(0).getAsJsonObject().get("id").getAsInt());
        // Page 9 of size 4 lies past every item and returns an empty records array.
        assertEquals(0, call("GET", "api/spread/spreadListForApp?currentPage=9&pageSize=4&id=1&type=海报推广", null)
                .getAsJsonObject("data").getAsJsonArray("records").size());
        // An unknown agent id yields the message 代理人不存在 instead of a page.
        assertEquals("代理人不存在", call("GET", "api/spread/spreadListForApp?currentPage=1&pageSize=4&id=99", null).get("msg").getAsString());
        // data is 1 when gold is earned and 0 otherwise: item 5 by agent 2 on path 1 earns once,
        // then 0 on the repeat.
        assertEquals("1", share(5, 1, 2).get("data").getAsString());
        assertEquals("0", share(5, 1, 2).get("data").getAsString());
        // For item 6 path 2 earns nothing, and path 1 still earns afterwards.
        assertEquals("0", share(6, 2, 2).get("data").getAsString());
        assertEquals("1", share(6, 1, 2).get("data").getAsString());
        assertEquals("1", share(5, 1, 1).get("data").getAsString()); // another agent earns it too
        // An unknown promotion and an unknown agent are each refused with their own message.
        assertEquals("推广不存在", share(99, 1, 1).get("msg").getAsString());
        assertEquals("代理人不存在", share(5, 1, 99).get("msg").getAsString());
        JsonArray agent2 = call("GET", "api/spread/spreadListForApp?currentPage=1&pageSize=20&id=2&type=海报推广", null)
                .getAsJsonObject("data").getAsJsonArray("records");
        // After these calls, agent 2's posters show 已获取 only for items 5 and 6, and 未获取 for the
        // rest.
        for (int i = 0; i < agent2.size(); i++) {
            JsonObject s = agent2.get(i).getAsJsonObject();
            assertEquals(s.get("id").getAsInt() == 5 || s.get("id").getAsInt() == 6 ? "已获取" : "未获取", s.get("isSpread").getAsString());
        }
        // The poster QR page for agent 2 names that agent.
        assertTrue(get(root + "h5/spread/qr?spreadId=1&id=2&t=1").contains("李二"));
    }

    // --- helpers ---
    private MainActivity loggedIn(String phone, String password) throws Exception {
        MainActivity main = StandIn.login(phone, password);
        // Half a second of looper time after StandIn.login before the tests read the main screen.
        idle(500);
        return main;
    }

    /** The list of the screen's fragment of that type, the 推广 tab chosen first on the main screen. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        if (activity instanceof MainActivity) {
            ((EasyNavigationBar) activity.findViewById(R.id.navigationBar)).selectTab(1);
            idle(100);
        }
        // find returns null until the fragment has a view, so await polls it.
        Fragment fragment = await(() -> find(activity.getSupportFragmentManager().getFragments(), type));
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        return rv;
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        // Depth-first search: a fragment counts only once its view exists, and child managers are
        // searched only in added fragments.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The card at position, the list laid out tall enough for all of them. */
    private static View row(RecyclerView rv, int position) {
        // Laid out 1080 by 40000 pixels so every card gets a view holder;
        // findViewHolderForAdapterPosition gives null for a position not laid out, which would
        // throw here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The share board once it shows (the stand-in's list dialog); the next one is waited for after this. */
    private static AlertDialog board() throws Exception {
        // Waits until the latest alert dialog is showing and has a list view.
        AlertDialog board = await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.getListView() != null ? d : null;
        });
        // Reset so the next call cannot return this same dialog again.
        ShadowAlertDialog.reset();
        return board;
    }

    /** The home grid's entry with that label, or null. */
    private static View menu(MainActivity main, String label) throws Exception {
        RecyclerView grid = main.findViewById(R.id.gv_application);
        // The grid is laid out 1080 by 4000 so every entry has a view holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            List<String> texts = new java.util.ArrayList<>();
            // AppStart.visibleTexts collects the entry's texts, and the entry matches if any
            // equals the label.
            AppStart.visibleTexts(item, texts);
            if (texts.contains(label)) {
                // The rl view inside the entry is the one that takes the click.
                return item.findViewById(R.id.rl);
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; getPrimaryClip returns null if nothing was
        // copied, which would throw here.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** True when the activity started one of that type since last asked. */
    private static boolean started(Activity from, Class<? extends Activity> type) {
        Intent next;
        // Drains the queue: starts before a match, or all of them when none matches, are consumed,
        // so a later call sees only newer starts.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static Intent nextStarted(Activity from) throws Exception {
        return await(() -> shadowOf(from).getNextStartedActivity());
    }

    /** The QR code in the picture: its bottom-left corner for a poster, else the whole picture. */
    private static String readQr(Bitmap bitmap, boolean poster) throws Exception {
        // For a poster the region is square, with side 30% of the width: a 1080-wide poster gives
        // 324 by 324 pixels from its bottom-left corner.
        int w = poster ? bitmap.getWidth() * 3 / 10 : bitmap.getWidth();
        int h = poster ? bitmap.getWidth() * 3 / 10 : bitmap.getHeight();
        int[] pixels = new int[w * h];
        // The y offset of bitmap height minus h makes the region start at the bottom edge.
        bitmap.getPixels(pixels, 0, w, 0, bitmap.getHeight() - h, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // TRY_HARDER makes QRCodeReader search more thoroughly.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    private JsonObject share(int spreadId, int path, int agentId) throws Exception {
        // path goes in as a bare number while the other fields are strings; gold 999 is sent on
        // every call.
        return call("POST", "api/spread/isSpread", "{\"spreadId\":\"" + spreadId + "\",\"path\":" + path
                + ",\"agentId\":\"" + agentId + "\",\"gold\":\"999\",\"acquiredResion\":\"1\"}");
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        // The two Chinese type names are replaced by their UTF-8 percent-encoded forms, since URL
        // does not encode them.
        HttpURLConnection c = (HttpURLConnection) new URL(root + "cds/" + path.replace("海报推广", "%E6%B5%B7%E6%8A%A5%E6%8E%A8%E5%B9%BF")
                .replace("其他推广", "%E5%85%B6%E4%BB%96%E6%8E%A8%E5%B9%BF")).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a refused request fails the test.
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper with its clock for ms (animations and delayed refreshes), letting other threads work. */
    private static void idle(long ms) throws InterruptedException {
        // Runs in 50 ms steps, rounding up: idle(120) runs three steps, 150 ms of looper time,
        // with about 30 ms of real sleep.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, clock moving, until done gives a value, for at most 15 s. */
    private static <T> T await(Callable<T> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            T value = done.call();
            // Returns on any non-null value except Boolean.FALSE, so both boolean checks and
            // object lookups can be awaited.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The limit is measured in real time, 15 s from the first call.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass advances the looper 50 ms before trying again.
            idle(50);
        }
    }
}
