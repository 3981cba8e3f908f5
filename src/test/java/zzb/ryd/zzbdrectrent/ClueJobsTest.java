/*
 * Drives the clue and follow-up screens end to end under Robolectric. Each test logs in through
 * StandIn, then walks the home grid, the search list, the details and the add-clue and follow-up
 * forms by tapping views and picking from dialogs. It checks toasts, started intents and on-screen
 * text. Results are also cross-checked by posting JSON straight to the server's crm API with
 * OkHttp, using the port of the server started before each test. The dialog helpers search the
 * newest shown dialogs' view trees, so a menu or wheel must be opened by a tap before picking from
 * it; settle() or StandIn.await covers every screen that loads over the network.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddClueActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddFollowUpActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueSearchResultListActivity;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBStringUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1-C5 and D1 (clues and follow-ups), from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClueJobsTest {
    /**
     * Login phone of the store-manager account; the direct posts in these tests pair it with
     * fxUserId 1.
     */
    private static final String MANAGER = "13800000001";
    /**
     * Login phone of the salesperson account, paired with fxUserId 4 in direct posts.
     */
    private static final String SALES = "13800000004";
    /**
     * Set before each test; post() takes the port from it.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started again before every test; the returned instance is kept for post().
        server = StandIn.start();
    }

    /** C1: the form's checks in order, then a full form sent by the store manager: the clue waits to be distributed. */
    @Test
    public void createClueChecksAndSends() throws Exception {
        // Each submitExpecting taps submit and expects the next validation toast, and each
        // following step fills only the field that toast names. The sequence therefore pins the
        // exact order of the form's checks and fails if two checks swap.
        FirstPageAddClueActivity add = openAddClue(loggedIn(MANAGER, "Abc123"));
        submitExpecting(add, "请输入客户姓名");
        type(add, R.id.edit_customer_name, "钱七");
        submitExpecting(add, "请选择性别");
        tap(add, R.id.ll_sex);
        pickMenu("男");
        submitExpecting(add, "请至少填写一个联系电话");
        // Twelve digits, so the mobile check fails; dropping the last digit leaves eleven and
        // passes.
        type(add, R.id.edit_customer_phone, "139000000071");
        submitExpecting(add, "请输入正确的手机号");
        type(add, R.id.edit_customer_phone, "13900000007");
        submitExpecting(add, "请选择客户类型");
        tap(add, R.id.ll_customer_type);
        pickMenu("个人");
        submitExpecting(add, "请选择信息来源");
        tap(add, R.id.ll_information_source);
        pickWheel("电话邀约");
        submitExpecting(add, "请选择是否老带新");
        tap(add, R.id.ll_oldandnew);
        pickMenu("是");
        // Answering yes to the referral question makes the old customer's name and phone required.
        submitExpecting(add, "请输入老客户姓名");
        type(add, R.id.edit_oldcustomer_name, "张三");
        submitExpecting(add, "请输入老客户手机号");
        type(add, R.id.edit_oldcustomer_phone, "1390000");
        submitExpecting(add, "老客户手机号格式不正确");
        type(add, R.id.edit_oldcustomer_phone, "13900000001");
        // Three decimals break the two-decimal rule, a leading "00" breaks the zeros rule, and a
        // plain integer passes both.
        type(add, R.id.edit_budget, "1.234");
        submitExpecting(add, "预算不能超过两位小数");
        type(add, R.id.edit_budget, "001");
        submitExpecting(add, "不能输入多个0");
        type(add, R.id.edit_budget, "150000");
        submitExpecting(add, "请选择用车地址");
        // The car is filled before the loan and address rows; the address wheel is then confirmed
        // as it opens.
        pickCar(add);
        tap(add, R.id.ll_is_loan);
        pickMenu("是");
        tap(add, R.id.ll_use_caraddress);
        pickWheel(null);
        tap(add, R.id.btn_submission);
        // For the manager the form finishes and starts no further screen, unlike the salesperson
        // case below.
        StandIn.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
        // Reads the new clue back from the server by keyword and takes the first record, so the
        // name must be unique among that agent's clues.
        JsonObject clue = post("customers/customerVMPageForAPP", "{\"fxUserId\":1,\"baseParam\":\"钱七\",\"current\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("未分配", clue.get("distributeStatus").getAsString());
        assertEquals("朗逸 1.5L 舒适版", clue.get("interestedModel").getAsString());
    }

    /** C1 by a salesperson: the clue, with the car typed in, is theirs at once and the follow-up screen opens for it; the same phone again is refused. */
    @Test
    public void salespersonCreateOpensFollowUp() throws Exception {
        MainActivity main = loggedIn(SALES, "Sale123");
        // The same form is filled twice with the same phone: the first pass expects the success
        // toast, the second the existing-customer toast.
        for (String expected : new String[] {"新建成功", "该客户已存在"}) {
            FirstPageAddClueActivity add = openAddClue(main);
            type(add, R.id.edit_customer_name, "孙八");
            tap(add, R.id.ll_sex);
            pickMenu("女");
            type(add, R.id.edit_customer_phone, "13900000008");
            tap(add, R.id.ll_customer_type);
            pickMenu("企业");
            tap(add, R.id.ll_information_source);
            pickWheel("自然到店");
            tap(add, R.id.ll_oldandnew);
            pickMenu("否");
            // The model is typed instead of picked from the brand wheels, and the server record is
            // checked to carry that exact text.
            type(add, R.id.edit_intention_vehicle, "汉兰达");
            tap(add, R.id.ll_use_caraddress);
            pickWheel(null);
            tap(add, R.id.btn_submission);
            StandIn.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        JsonObject clue = post("customers/customerVMPageForAPP", "{\"fxUserId\":4,\"baseParam\":\"孙八\",\"current\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("汉兰达", clue.get("interestedModel").getAsString());
        // The application-wide queue holds every activity started so far, so intents are drained
        // until the follow-up screen is reached. If none is found, next ends as null and reading
        // the cid extra throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !FirstPageAddFollowUpActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("100", next.getStringExtra("cid"));
    }

    /** C4 and C2: a search lists the agent's clues by keyword, ten a page; a row opens the details built from the store. */
    @Test
    public void searchPagesAndOpensDetails() throws Exception {
        MainActivity main = loggedIn(MANAGER, "Abc123");
        // Creates eleven clues through the API. Because i runs from 10 to 20, each phone is the
        // nine-digit prefix plus a two-digit i, eleven digits in all; for example, i = 15 appends
        // "15".
        for (int i = 10; i < 21; i++) {
            post("customers/createCustomerForAPP", "{\"fxUserId\":\"1\",\"name\":\"测试" + i + "\",\"sex\":\"1\",\"telephones\":\"137000000" + i
                    + "\",\"customerType\":\"1\",\"source\":\"zrdd\",\"province\":\"河北省\",\"city\":\"保定市\"}");
        }
        FirstPageClueSearchResultListActivity search = search(main, "测试");
        RecyclerView rows = search.findViewById(R.id.rv_clue);
        // Eleven matches at ten per page, so the first page shows ten.
        assertEquals(10, rowCount(rows));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = search.findViewById(R.id.smart_refresh);
        // Reads the private mLoadMoreListener by reflection and calls it directly instead of
        // simulating a pull gesture; a renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        java.lang.reflect.Field listener = refresh.getClass().getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        // The second page brings the eleventh match.
        StandIn.await(() -> rowCount(rows) == 11);

        search = search(main, "张三");
        // These details come from seeded data, including a single follow-up record shown with its
        // labels.
        FirstPageClueDetailsActivity details = openDetails(search);
        assertEquals("张三", text(details, R.id.tv_customer_name));
        assertEquals("男", text(details, R.id.tv_customer_sex));
        assertEquals("自然到店", text(details, R.id.tv_message_come));
        assertEquals("王店长", text(details, R.id.tv_agent_name));
        assertEquals("朗逸", text(details, R.id.tv_brand_carsystem));
        RecyclerView records = details.findViewById(R.id.rv);
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("意向等级：A级", text(row(records, 0), R.id.tv_intention_level));
        assertEquals("沟通记录：客户想试驾", text(row(records, 0), R.id.tv_record));
    }

    /** C3: edit from the details, which then show the change; a locked source stays locked, on screen and at the server. */
    @Test
    public void editClueFromDetails() throws Exception {
        MainActivity main = loggedIn(MANAGER, "Abc123");
        FirstPageClueDetailsActivity details = openDetails(search(main, "张三"));
        // The header's right text opens the edit form for this clue.
        details.findViewById(R.id.comm_header_right_text).performClick();
        Intent editIntent = shadowOf(details).getNextStartedActivity();
        FirstPageAddClueActivity edit = StandIn.follow(editIntent, FirstPageAddClueActivity.class);
        // settle() waits until no progress dialog shows, so the form has finished loading the clue
        // before its fields are changed.
        settle();
        type(edit, R.id.edit_customer_name, "张三丰");
        type(edit, R.id.edit_budget, "180000");
        tap(edit, R.id.btn_submission);
        StandIn.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric delivers onActivityResult to the details screen as if the edit screen had
        // returned RESULT_OK; the test then waits for the changed name to appear.
        shadowOf(details).receiveResult(editIntent, Activity.RESULT_OK, null);
        StandIn.await(() -> "张三丰".equals(text(details, R.id.tv_customer_name)));
        assertEquals("180000", text(details, R.id.tv_ys));

        FirstPageClueDetailsActivity locked = openDetails(search(main, "李四"));
        locked.findViewById(R.id.comm_header_right_text).performClick();
        FirstPageAddClueActivity lockedEdit = StandIn.follow(shadowOf(locked).getNextStartedActivity(), FirstPageAddClueActivity.class);
        settle();
        // The latest dialog is captured before the tap; identity equality after it shows that the
        // locked source row opened no picker and only toasted.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(lockedEdit, R.id.ll_information_source);
        assertEquals("该信息来源不可修改", ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());
        // The same clue is then sent to the update API directly, and its answer is expected to
        // carry code 0.
        assertEquals(0, post("customers/updateCustomerForApp", "{\"id\":\"2\",\"fxUserId\":\"1\",\"name\":\"李四\",\"sex\":\"2\","
                + "\"telephones\":\"13900000002\",\"customerType\":\"1\",\"source\":\"zrdd\",\"province\":\"山东省\",\"city\":\"济南市\"}")
                .get("code").getAsInt());
    }

    /** C5: a row's phone is copied, or called once the permission is granted. */
    @Test
    public void copyOrCallPhone() throws Exception {
        FirstPageClueSearchResultListActivity search = search(loggedIn(MANAGER, "Abc123"), "张三");
        View row = row(search.findViewById(R.id.rv_clue), 0);
        // The phone row opens a bottom menu with copy and call entries.
        row.findViewById(R.id.ll_phone).performClick();
        pickMenu("复制号码");
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // CALL_PHONE is granted on the shadow application before the second tap, so the call entry
        // can go on to start the call intent the test waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.ll_phone).performClick();
        pickMenu("拨打电话");
        // Runs tasks posted up to half a second ahead, then waits until some activity has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent call = StandIn.await(() -> shadowOf(search).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** D1 (H..C, same level: no review): a follow-up from a search row is saved and listed in the details; the 企业微信 clue has WeChat fixed. */
    @Test
    public void followUpAppearsInDetails() throws Exception {
        MainActivity main = loggedIn(MANAGER, "Abc123");
        FirstPageAddFollowUpActivity follow = openFollowUp(search(main, "李四"));
        // This clue's WeChat row is fixed, so a tap only toasts; fillFollowUp taps that row only
        // when it doesn't already read 是.
        tap(follow, R.id.ll_add_wechat);
        assertEquals("已添加微信，不可修改", ShadowToast.getTextOfLatestToast());
        fillFollowUp(follow, "预约回访", "H级", "跟进李四");
        tap(follow, R.id.btn_submission);
        StandIn.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(follow).getResultCode());
        FirstPageClueDetailsActivity details = openDetails(search(main, "李四"));
        assertEquals("意向等级：H级", text(row(details.findViewById(R.id.rv), 0), R.id.tv_intention_level));
        assertEquals("沟通记录：跟进李四", text(row(details.findViewById(R.id.rv), 0), R.id.tv_record));
    }

    /** D1 downgrade and defeat ask first and go to review (then the row refuses a new follow-up); a clue under review is refused. */
    @Test
    public void downgradeAndDefeatGoToReview() throws Exception {
        MainActivity main = loggedIn(MANAGER, "Abc123");
        FirstPageAddFollowUpActivity follow = openFollowUp(search(main, "张三"));
        fillFollowUp(follow, "预约回访", "C级", "降级");
        // The first submit is cancelled at the confirm dialog and the form stays open; the second
        // submit is confirmed and saved.
        tap(follow, R.id.btn_submission);
        assertEquals("线索降级会提交审核哦！", confirmText("取消"));
        assertFalse(follow.isFinishing());
        tap(follow, R.id.btn_submission);
        assertEquals("线索降级会提交审核哦！", confirmText("确认"));
        StandIn.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        FirstPageClueSearchResultListActivity search = search(main, "张三");
        // While the clue awaits approval, its row's follow-up button only toasts and starts
        // nothing.
        row(search.findViewById(R.id.rv_clue), 0).findViewById(R.id.btn_followup).performClick();
        assertEquals("该线索审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        follow = openFollowUp(search(main, "李四"));
        // The defeat form is filled by hand, with a failure reason and without the product, loan
        // and next-time picks that fillFollowUp makes.
        tap(follow, R.id.ll_followup_statue);
        pickWheel("战败客户");
        tap(follow, R.id.ll_customer_level);
        pickMenu("F级");
        tap(follow, R.id.ll_faild_reason);
        pickMenu("其它");
        type(follow, R.id.edit_communicate_situation, "已买别家");
        tap(follow, R.id.btn_submission);
        assertEquals("线索战败会提交审核哦！", confirmText("确认"));
        StandIn.await(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        FirstPageClueDetailsActivity details = openDetails(search(main, "李四"));
        // The newest record, at position 0, shows the pending status.
        assertEquals("审核中", text(row(details.findViewById(R.id.rv), 0), R.id.tv_statue));

        // A follow-up for clue id 4 sent straight to the API is expected to be refused with the
        // same message the row toasts.
        JsonObject refused = post("customerTrackInfos/saveCustomerTrackInfoForApp",
                "{\"fxUserId\":\"1\",\"cid\":\"4\",\"doingStatus\":\"yyhf\",\"clazz\":\"1\",\"comments\":\"x\"}");
        assertEquals("该线索审核中", refused.get("msg").getAsString());
    }

    /** The rules the forms rest on: budget decimals and phone numbers. */
    @Test
    public void formRules() throws Exception {
        // One decimal too many fails the budget rule; twelve digits, or a first digit other than
        // 1, is not a mobile number.
        assertTrue(ZZBStringUtil.isOverTwoPoint("1.234", 2));
        assertFalse(ZZBStringUtil.isOverTwoPoint("1.23", 2));
        assertTrue(CommonUtil.isMobile("13900000001"));
        assertFalse(CommonUtil.isMobile("139000000011"));
        assertFalse(CommonUtil.isMobile("23900000001"));
    }

    // ---- the way through the app
    private static MainActivity loggedIn(String phone, String password) throws Exception {
        return StandIn.login(phone, password);
    }

    /** The home grid's 新建线索. */
    private static FirstPageAddClueActivity openAddClue(MainActivity main) throws Exception {
        RecyclerView grid = main.findViewById(R.id.gv_application);
        // measure(0, 0) passes UNSPECIFIED specs, since a MeasureSpec of 0 is UNSPECIFIED with
        // size 0; the layout then gives the grid a 1000 by 2000 area so its items get view
        // holders.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // Walks the adapter's positions. row() needs a bound holder at each position, so an item
        // outside the laid-out area would give a null holder.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = row(grid, i);
            if (containsText(item, "新建线索")) {
                // The click goes to the item's R.id.rl child, and the idle lets it queue the start
                // of the form.
                item.findViewById(R.id.rl).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The intent comes from main's own queue of started activities.
                FirstPageAddClueActivity add = StandIn.follow(shadowOf(main).getNextStartedActivity(), FirstPageAddClueActivity.class);
                settle();
                return add;
            }
        }
        throw new AssertionError("no 新建线索 in the home grid");
    }

    /** The clue search (the daily-task lists' search), with a keyword searched. */
    private static FirstPageClueSearchResultListActivity search(MainActivity main, String keyword) throws Exception {
        // The search screen is started directly from an intent rather than through another screen.
        FirstPageClueSearchResultListActivity search = StandIn.follow(new Intent(main, FirstPageClueSearchResultListActivity.class),
                FirstPageClueSearchResultListActivity.class);
        type(search, R.id.edit_search, keyword);
        StandIn.tap(search, "搜索");
        // Runs tasks posted within the next second, then waits for at least one row; a keyword
        // that matches nothing never satisfies that wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = search.findViewById(R.id.rv_clue);
        StandIn.await(() -> rowCount(rows) > 0);
        return search;
    }

    private static FirstPageClueDetailsActivity openDetails(FirstPageClueSearchResultListActivity search) throws Exception {
        // Always opens the first row.
        row(search.findViewById(R.id.rv_clue), 0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // Rows of this search open the details with type 1, whereas CustomerJobsTest's customers
        // tab opens them with type 2.
        assertEquals(1, intent.getIntExtra("type", 0));
        FirstPageClueDetailsActivity details = StandIn.follow(intent, FirstPageClueDetailsActivity.class);
        // A non-empty name marks the details as loaded.
        StandIn.await(() -> text(details, R.id.tv_customer_name).length() > 0);
        return details;
    }

    private static FirstPageAddFollowUpActivity openFollowUp(FirstPageClueSearchResultListActivity search) throws Exception {
        row(search.findViewById(R.id.rv_clue), 0).findViewById(R.id.btn_followup).performClick();
        FirstPageAddFollowUpActivity follow = StandIn.follow(shadowOf(search).getNextStartedActivity(), FirstPageAddFollowUpActivity.class);
        settle();
        return follow;
    }

    /** Status, level, product 以租代购, loan 否, next time and notes. */
    private static void fillFollowUp(FirstPageAddFollowUpActivity follow, String status, String level, String notes) throws Exception {
        tap(follow, R.id.ll_followup_statue);
        pickWheel(status);
        tap(follow, R.id.ll_customer_level);
        pickMenu(level);
        tap(follow, R.id.ll_product_type);
        pickMenu("以租代购");
        tap(follow, R.id.ll_is_loan);
        pickMenu("否");
        // The WeChat, intention and brand rows appear only for some clues, so each is filled only
        // when shown. WeChat is skipped when it already reads 是, and the car is skipped when a
        // brand is already set.
        if (follow.findViewById(R.id.ll_add_wechat).isShown() && !"是".equals(text(follow, R.id.tv_add_wechat))) {
            tap(follow, R.id.ll_add_wechat);
            pickMenu("是");
        }
        if (follow.findViewById(R.id.ll_intention_degree).isShown()) {
            tap(follow, R.id.ll_intention_degree);
            pickMenu("高");
        }
        if (follow.findViewById(R.id.ll_interest_brand).isShown() && text(follow, R.id.tv_interest_brand).isEmpty()) {
            // Brand, series and model are picked in that order, as in pickCar.
            tap(follow, R.id.ll_interest_brand);
            pickWheel("大众");
            tap(follow, R.id.ll_interest_vehicle_system);
            pickWheel("朗逸");
            tap(follow, R.id.ll_interest_vihcle);
            pickWheel("朗逸 1.5L 舒适版");
        }
        tap(follow, R.id.ll_next_followup_time);
        // A null text confirms the time wheel as it opens.
        pickWheel(null);
        type(follow, R.id.edit_communicate_situation, notes);
    }

    /** Brand, series and model of the add-clue form, each list from the stand-in. */
    private static void pickCar(Activity add) throws Exception {
        tap(add, R.id.ll_brand);
        pickWheel("大众");
        tap(add, R.id.ll_vehicle_system);
        pickWheel("朗逸");
        tap(add, R.id.ll_vihcle);
        pickWheel("朗逸 1.5L 舒适版");
    }

    // ---- screen helpers

    /** Waits until no request of the screen is open (each shows a progress dialog). */
    private static void settle() throws Exception {
        // getShownDialogs keeps dialogs that have since closed, hence the isShowing check on each
        // ProgressDialog.
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    private static void submitExpecting(Activity activity, String toast) {
        // The toast is read right after the tap, so the check has to toast synchronously.
        // ShadowToast still reports the previous toast when none is shown, so a missing toast
        // fails only if its text differs.
        tap(activity, R.id.btn_submission);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void tap(Activity activity, int id) {
        // Clicks are delegated to StandIn so both test classes tap views the same way.
        StandIn.click(activity, id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows a list holds (its adapter also counts an empty-view row). */
    private static int rowCount(RecyclerView list) {
        // The cast holds only for BaseQuickAdapter lists; the count stays 0 until data arrives,
        // which is the condition the waits poll.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out 1000 by 5000 exactly so that holders exist for the rows that fit. A
        // position beyond that height has no holder, and reading itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean containsText(View view, String text) {
        // Matches the whole text exactly, depth-first, and stops at the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks text from the bottom menu on screen (waiting for its list to arrive). */
    private static void pickMenu(String text) throws Exception {
        // Scans the shown dialogs newest first and returns the first ListView in a showing one; a
        // null result keeps StandIn.await waiting.
        ListView list = StandIn.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View found = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), ListView.class, null) : null;
                if (found != null) {
                    return (ListView) found;
                }
            }
            return null;
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with String.equals, so only adapters whose items are the label
            // strings themselves can match.
            if (text.equals(list.getAdapter().getItem(i))) {
                // performItemClick with no view, position i and id i runs the list's item click
                // listener; the idle lets the resulting action finish.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + list.getAdapter().getCount() + " items");
    }

    /** Turns the wheel on screen to text (the first wheels stay where they are when text is null), then 确定. */
    private static void pickWheel(String text) throws Exception {
        // The newest showing dialog that contains a NumberPicker is taken, so a picker left open
        // underneath is ignored.
        Dialog picker = StandIn.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), NumberPicker.class, null) != null) {
                    return shown.get(i);
                }
            }
            return null;
        });
        View decor = picker.getWindow().getDecorView();
        if (text != null) {
            // Only the first wheel found depth-first is turned. indexOf gives -1 for a missing
            // text, and the index is used as the value, which lines up only when the wheel's
            // minimum is 0.
            NumberPicker wheel = (NumberPicker) find(decor, NumberPicker.class, null);
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        }
        // A Button is a TextView, so a 确定 button is found the same way as plain text.
        find(decor, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<?> type, String text) {
        // Matches by type first, and checks the text only when the view is a TextView, so a
        // non-TextView of the asked type matches whatever text is given. The search is pre-order
        // and depth-first and returns the first match.
        if (type.isInstance(view) && (text == null || !(view instanceof TextView) || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the confirm dialog on screen, closed with the button named. */
    private static String confirmText(String button) throws Exception {
        Dialog dialog = StandIn.await(() -> {
            // Only the latest dialog is considered, and only once it shows the named button.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), TextView.class, button) != null ? d : null;
        });
        String content = null;
        // content stays null when neither message is in the dialog, which the callers'
        // assertEquals then reports.
        for (String candidate : new String[] {"线索降级会提交审核哦！", "线索战败会提交审核哦！"}) {
            if (find(dialog.getWindow().getDecorView(), TextView.class, candidate) != null) {
                content = candidate;
            }
        }
        // The button is pressed after the text is read, which closes the dialog before control
        // returns.
        find(dialog.getWindow().getDecorView(), TextView.class, button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    /** A request to the stand-in's crm domain, as another client would send it. */
    private JsonObject post(String path, String json) throws Exception {
        // Requests go to the server's port under /crm/api/v1/ and run synchronously, with a new
        // client for each call; the whole body is parsed as one JSON object.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/crm/api/v1/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }
}
