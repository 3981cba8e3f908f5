/*
 * Drives the task screens of the app under Robolectric: each UI test logs in through StandIn,
 * opens a menu cell of the home grid, then a kanban card, and reads counts, tab titles and list
 * names off RecyclerViews that the helpers lay out by hand. Replies arrive on the main looper, so
 * every read that depends on a reply goes through StandIn.await. Alongside the UI, post and get
 * call the StubServer directly to check what it stored after an action, and what it refuses. The
 * server field comes from StandIn.start in startServer, which reuses one server per JVM but puts
 * it back on its seed data before each test.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTasBackClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskHaveFollowUpClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskTimeOutClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskWaitFollowUpClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageTaskManagerTaskHaveClueListListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageTaskManagerTaskWaitClueListListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageTaskManagerWorkKanBanActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageWaitDistributeListFragment;
import zzb.ryd.zzbdrectrent.util.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1-E9 (daily tasks, task manager, distribution and review), from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Logs in with "Abc123"; in the direct requests below the manager acts as fxUserId 1.
     */
    private static final String MANAGER = "13800000001";
    /**
     * Logs in with "Sale123"; the direct requests read this user's lists as fxUserId 4.
     */
    private static final String SALES = "13800000004";
    /**
     * Set before each test; post builds its URLs from its port.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The reset inside start matters here: managerDistributesClues and managerRejectsReview
        // change the data the other tests count on.
        server = StandIn.start();
    }

    /** E1-E5: the salesperson's kanban counts and notices, and the four lists its cards open. */
    @Test
    public void dailyKanbanAndItsLists() throws Exception {
        FirstPageEveryDayTaskWorkKanBanActivity kanban = openMenu(StandIn.login(SALES, "Sale123"), "每日任务",
                FirstPageEveryDayTaskWorkKanBanActivity.class);
        RecyclerView cards = kanban.findViewById(R.id.rv_kanban);
        // The four card counters are filled after the reply, so this polls until they read, in
        // card order, "3 1 2 1".
        StandIn.await(() -> "3 1 2 1".equals(cardNumbers(cards)));
        StandIn.assertSeen(cards);
        StandIn.assertSeen(kanban.findViewById(R.id.rv_statistics));
        assertTrue(((RadioButton) kanban.findViewById(R.id.radio_day)).isChecked());
        // message binds a fresh view holder for each position, so both notices are read whether or
        // not the marquee currently shows them.
        assertEquals("线索钱六的降级申请被驳回：客户仍有购车意向", message(kanban.findViewById(R.id.rv_queen), 0));
        assertEquals("您有1条新分配的线索", message(kanban.findViewById(R.id.rv_queen), 1));

        // Card positions 0 to 3 open the pending, followed, timed-out and rejected lists, in that
        // order.
        Activity pending = openCard(kanban, cards, 0, FirstPageEveryDayTaskWaitFollowUpClueListActivity.class);
        assertEquals("钱二 钱一 钱三", names(pending.findViewById(R.id.rv_clue), 3));
        Activity followed = openCard(kanban, cards, 1, FirstPageEveryDayTaskHaveFollowUpClueListActivity.class);
        assertEquals("钱四 钱六 钱五 钱一 钱二", names(followed.findViewById(R.id.rv_clue), 5));

        Activity timedOut = openCard(kanban, cards, 2, FirstPageEveryDayTaskTimeOutClueListActivity.class);
        // Tab titles carry their counts in parentheses; tabs reads the same two radio ids on this
        // screen as on the manager's.
        StandIn.await(() -> "计划跟进超时(1) 首次跟进超时(1)".equals(tabs(timedOut)));
        assertEquals("钱二", names(list(timedOut, 0), 1));
        assertEquals("钱三", names(list(timedOut, 1), 1));

        Activity rejected = openCard(kanban, cards, 3, FirstPageEveryDayTasBackClueListActivity.class);
        StandIn.await(() -> "战败驳回(0) 降级驳回(1)".equals(tabs(rejected)));
        // Tab 1 is the second list fragment, the downgrade rejections.
        View row = row(list(rejected, 1), 0);
        assertEquals("驳回", ((TextView) row.findViewById(R.id.tv_statue)).getText().toString());
        row.findViewById(R.id.btn_reject_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reason shows in a dialog, found by its exact text anywhere in the dialog's view
        // tree.
        assertEquals(true, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "客户仍有购车意向") != null);
    }

    /** E6, E7: the manager's counts; distributing needs a selection, and the clue moves to the salesperson's pending list. */
    @Test
    public void managerDistributesClues() throws Exception {
        FirstPageTaskManagerWorkKanBanActivity kanban = openMenu(StandIn.login(MANAGER, "Abc123"), "任务管理",
                FirstPageTaskManagerWorkKanBanActivity.class);
        RecyclerView cards = kanban.findViewById(R.id.rv_kanban);
        // The manager's kanban has two cards, read as "5 1".
        StandIn.await(() -> "5 1".equals(cardNumbers(cards)));
        StandIn.assertSeen(cards);
        FirstPageTaskManagerTaskWaitClueListListActivity wait = openCard(kanban, cards, 0, FirstPageTaskManagerTaskWaitClueListListActivity.class);
        StandIn.await(() -> "待分配(3) 待审核(2)".equals(tabs(wait)));
        assertTrue(((RadioButton) wait.findViewById(R.id.radio_wait_distribute)).isChecked());

        // With no row selected, the header action is refused with a toast and no menu.
        wait.findViewById(R.id.comm_header_right_text).performClick();
        assertEquals("请选择线索", ShadowToast.getTextOfLatestToast());
        RecyclerView left = list(wait, 0);
        assertEquals("吴八 吴七 王五", names(left, 3));
        // Selects the first row, 吴八, through its check image.
        row(left, 0).findViewById(R.id.ll_img).performClick();
        wait.findViewById(R.id.comm_header_right_text).performClick();
        pickMenu("孙销售");
        // Waits for both the toast and the reloaded tab count, since the list reload follows the
        // distribute reply.
        StandIn.await(() -> "分配成功".equals(ShadowToast.getTextOfLatestToast()) && tabs(wait).startsWith("待分配(2)"));
        assertEquals("吴七 王五", names(left, 2));

        // The salesperson's list with distributeStatus "1" is expected to total 4 once the clue
        // has been handed over.
        JsonObject sales = post("customers/customerVMPageForAPP", "{\"fxUserId\":4,\"distributeStatus\":\"1\",\"apiType\":\"1\",\"current\":1,\"pageSize\":10}");
        assertEquals(4, sales.getAsJsonObject("data").get("total").getAsInt());
        // The user id is part of the path; a null body makes this a GET.
        assertEquals("您有1条新分配的线索", post("customers/app/informTipsForApp/4", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("content").getAsString());
    }

    /** E8, E9: a review is single-select and a rejection needs a reason; the salesperson's rejected list shows it, and the processed lists count it. */
    @Test
    public void managerRejectsReview() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        FirstPageTaskManagerWorkKanBanActivity kanban = openMenu(main, "任务管理", FirstPageTaskManagerWorkKanBanActivity.class);
        RecyclerView cards = kanban.findViewById(R.id.rv_kanban);
        FirstPageTaskManagerTaskWaitClueListListActivity wait = openCard(kanban, cards, 0, FirstPageTaskManagerTaskWaitClueListListActivity.class);
        StandIn.click(wait, R.id.radio_wait_examine);
        RecyclerView right = list(wait, 1);
        assertEquals("钱五 赵六", names(right, 2));
        // Selecting row 1 and then row 0 checks single selection: only 钱五 stays selected, so 钱五 is
        // rejected and 赵六 remains.
        row(right, 1).findViewById(R.id.ll_img).performClick();
        row(right, 0).findViewById(R.id.ll_img).performClick();
        wait.findViewById(R.id.comm_header_right_text).performClick();
        pickMenu("驳回");
        // The rejection reason is typed into the EditText of this AlertDialog, found by class
        // rather than by id.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText("客户还在比价");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One fewer in review: 待审核 goes from 2 to 1 while 待分配 stays at 3.
        StandIn.await(() -> "待分配(3) 待审核(1)".equals(tabs(wait)));
        assertEquals("赵六", names(right, 1));

        // Card 1 is the processed lists; the rejection should bring its second tab to 3.
        Activity done = openCard(kanban, cards, 1, FirstPageTaskManagerTaskHaveClueListListActivity.class);
        StandIn.await(() -> tabs(done).endsWith("(3)"));

        // The salesperson's rejected records (type "1"); the newest, first, must carry the typed
        // reason and result "0".
        JsonObject rejected = post("verifyRecords/pageForApp", "{\"fxUserId\":\"4\",\"type\":\"1\",\"current\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("钱五", rejected.get("name").getAsString());
        assertEquals("客户还在比价", rejected.get("verifyReason").getAsString());
        assertEquals("0", rejected.get("result").getAsString());
    }

    /** The rules: refusals of distribute and audit, counts by date, and the ratio of the statistics. */
    @Test
    public void distributeAndReviewRules() throws Exception {
        // An empty id list is refused before anything else is checked.
        assertEquals("请选择线索", post("customers/distribute/handleForApp", "{\"fxUserId\":\"1\",\"login\":\"13800000004\",\"ids\":[]}").get("msg").getAsString());
        // A login of 13800000002 is refused as an assignee that does not exist.
        assertEquals("分配人不存在", post("customers/distribute/handleForApp", "{\"fxUserId\":\"1\",\"login\":\"13800000002\",\"ids\":[\"3\"]}").get("msg").getAsString());
        // A batch that mixes a clue with one already distributed is refused.
        assertEquals("线索已分配", post("customers/distribute/handleForApp", "{\"fxUserId\":\"1\",\"login\":\"13800000004\",\"ids\":[\"3\",\"21\"]}").get("msg").getAsString());
        // The salesperson, fxUserId 4, may not distribute.
        assertEquals("无权限", post("customers/distribute/handleForApp", "{\"fxUserId\":\"4\",\"login\":\"13800000004\",\"ids\":[\"3\"]}").get("msg").getAsString());
        // With a start date of yesterday, the undistributed (status "0") clues of the manager are
        // expected to number 2.
        assertEquals(2, post("customers/customerVMPageForAPP", "{\"fxUserId\":1,\"distributeStatus\":\"0\",\"dateStartStr\":\""
                + java.time.LocalDate.now().minusDays(1) + "\",\"current\":1,\"pageSize\":10}").getAsJsonObject("data").get("total").getAsInt());
        // A reason of a single space counts as no reason.
        assertEquals("请输入驳回原因", post("verifyRecords/audit", "{\"fxUserId\":\"1\",\"id\":\"21\",\"auditResult\":\"1\",\"reson\":\" \"}").get("msg").getAsString());
        // Record 22 has already been audited, so a second audit is refused.
        assertEquals("该记录已审核", post("verifyRecords/audit", "{\"fxUserId\":\"1\",\"id\":\"22\",\"auditResult\":\"2\"}").get("msg").getAsString());
        assertEquals("无权限", post("verifyRecords/audit", "{\"fxUserId\":\"4\",\"id\":\"21\",\"auditResult\":\"2\"}").get("msg").getAsString());
        // Code 1 marks success for an audit by the manager.
        assertEquals(1, post("verifyRecords/audit", "{\"fxUserId\":\"1\",\"id\":\"21\",\"auditResult\":\"2\"}").get("code").getAsInt());
        // Yesterday 钱一, 钱五 and 钱六 were followed; 钱二's appointment and 钱三's first follow-up fell due.
        JsonObject yesterday = post("customers/customerStatusCountForSales", "{\"fxUserId\":\"4\",\"date\":\"" + java.time.LocalDate.now().minusDays(1) + "\"}");
        assertEquals(3, yesterday.getAsJsonObject("data").get("followedUpCounts").getAsInt());
        assertEquals(2, yesterday.getAsJsonObject("data").get("overtimeDetailsCounts").getAsInt());
        // The type value is passed already percent-encoded, as OkHttp takes it in the URL.
        JsonObject stats = get("customers/CustomerStatistics?fxUserId=4&type=%E6%97%A5").getAsJsonObject("data");
        assertEquals(1, stats.get("zhanbaiCount").getAsInt());
        // A delta of 0 asks for exactly 100.0.
        assertEquals(100.0, stats.get("zhanbaiCountRatio").getAsDouble(), 0);
    }

    // ---- the way through the app

    /** The home grid's cell with this title (the guarded menus take one tap per 2 s). */
    private static <T extends Activity> T openMenu(MainActivity main, String title, Class<T> type) throws Exception {
        // The same reset as StandIn.allowTap, done again before each menu tap so the click guard
        // does not swallow this one.
        java.lang.reflect.Field last = CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, Long.MAX_VALUE);
        RecyclerView grid = main.findViewById(R.id.gv_application);
        // Scans every cell; row lays the grid out so each position has a view holder.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = row(grid, i);
            if (find(item, title) != null) {
                // The click listener sits on the rl view inside the cell, not on the cell itself.
                item.findViewById(R.id.rl).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // follow fails the test unless the next started intent names type.
                return StandIn.follow(shadowOf(main).getNextStartedActivity(), type);
            }
        }
        throw new AssertionError("no " + title + " in the home grid");
    }

    /** A kanban card's screen, once its lists have loaded. */
    private static <T extends Activity> T openCard(Activity kanban, RecyclerView cards, int index, Class<T> type) throws Exception {
        // The whole card item takes the click.
        row(cards, index).performClick();
        T screen = StandIn.follow(shadowOf(kanban).getNextStartedActivity(), type);
        // Advancing the looper clock by 1 s runs what the new screen posts with a delay; lists may
        // still need await after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private static String cardNumbers(RecyclerView cards) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // Counters are joined by single spaces, the form compared against, such as "3 1 2 1".
            s.append(i == 0 ? "" : " ").append(((TextView) row(cards, i).findViewById(R.id.tv_message_num)).getText());
        }
        return s.toString();
    }

    /** The notice the marquee shows at position i. */
    @SuppressWarnings("unchecked")
    private static String message(RecyclerView queen, int i) {
        // Creates a holder of view type 0 and binds position i into it directly, outside the
        // marquee's own layout.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) queen.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(queen, 0);
        adapter.bindViewHolder(holder, i);
        return ((TextView) holder.itemView).getText().toString();
    }

    private static String tabs(Activity activity) {
        return ((TextView) activity.findViewById(R.id.radio_wait_distribute)).getText() + " "
                + ((TextView) activity.findViewById(R.id.radio_wait_examine)).getText();
    }

    /** The list of the left (0) or right (1) tab. */
    private static RecyclerView list(Activity activity, int tab) {
        // Fragments are counted in the fragment manager's order; seen++ == tab compares before
        // counting, so tab 0 is the first FirstPageWaitDistributeListFragment.
        List<Fragment> pages = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        int seen = 0;
        for (Fragment page : pages) {
            if (page instanceof FirstPageWaitDistributeListFragment && seen++ == tab) {
                return page.getView().findViewById(R.id.rv_clue);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The names in a list once it holds n rows. */
    private static String names(RecyclerView list, int n) throws Exception {
        // Waits until the adapter's data holds exactly n items; another size times out after 10 s.
        StandIn.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(i == 0 ? "" : " ").append(((TextView) row(list, i).findViewById(R.id.tv_name)).getText());
        }
        return s.toString();
    }

    private static View row(RecyclerView list, int position) {
        // Exact specs of 1000 by 5000 make the list lay out its rows;
        // findViewHolderForAdapterPosition gives null for a position not laid out, and reading
        // itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View find(View view, Object what) {
        // what is either a Class, matched by type, or a String, matched exactly against a
        // TextView's text; the search is depth-first and returns the first match.
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks text from the bottom menu on screen. */
    private static void pickMenu(String text) throws Exception {
        // Dialogs are searched newest first, skipping any no longer showing; await retries until
        // one holds a ListView.
        ListView list = StandIn.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View found = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), ListView.class) : null;
                if (found != null) {
                    return (ListView) found;
                }
            }
            return null;
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals against the string, so the menu's adapter items must
            // be those strings.
            if (text.equals(list.getAdapter().getItem(i))) {
                // No item view is passed; position serves as both position and id.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " not in the menu");
    }

    private JsonObject post(String path, String json) throws Exception {
        // Every path lives under /crm/api/v1/ on the server's port.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/crm/api/v1/" + path);
        if (json != null) {
            // Without a body the builder stays a GET.
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // A new client for each call; the whole reply body is parsed as one JSON object.
        return new Gson().fromJson(new OkHttpClient().newCall(request.build()).execute().body().string(), JsonObject.class);
    }

    private JsonObject get(String path) throws Exception {
        // A GET is this same call with no body.
        return post(path, null);
    }
}
