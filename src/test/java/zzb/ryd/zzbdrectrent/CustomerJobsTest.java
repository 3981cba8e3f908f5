/*
 * Walks the ranking, achievement, customer-tab and friend screens under Robolectric after logging
 * in through StandIn, either as the manager or as a second-level agent. Each list is checked
 * against the server's seeded data. Lists are read through rows(), which lays a RecyclerView out
 * 1000 by 20000 and turns each child into its texts joined by '|', so the assertions match
 * substrings of those joined strings. Screens are reached with fromHome() or the bottom bar, and
 * StandIn.follow turns each started intent into the next activity. Delayed refreshes get simulated
 * time on the main looper before the expected rows are awaited.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zzb.ryd.zzbdrectrent.customers.CustomerDetailActivity;
import zzb.ryd.zzbdrectrent.main.AchievementActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.AchCustomerDetailActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageRankingListActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.MyCustomerSearchActivity;
import zzb.ryd.zzbdrectrent.mine.CustomerScreenActivity;
import zzb.ryd.zzbdrectrent.mine.KeyuanListActivity2;
import zzb.ryd.zzbdrectrent.mine.MyCustomersActivity;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F1-F3 and G1-G5 (ranking, achievements, customers, friends), from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    /**
     * Login phone of the store manager, whose account gets the CRM menus.
     */
    private static final String MANAGER = "13800000001";
    /**
     * Login phone of a second-level agent, whose account lacks the CRM menus.
     */
    private static final String SUB = "13800000002";

    @Before
    public void startServer() throws Exception {
        // The returned server isn't kept, because these tests go only through the app.
        StandIn.start();
    }

    /** F1: own row and rows counted from this week's deals, then the month, the store list, a search and the list's end. */
    @Test
    public void ranking() throws Exception {
        FirstPageRankingListActivity rank = fromHome(StandIn.login(MANAGER, "Abc123"), "排行榜", FirstPageRankingListActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_rank);
        // refreshed() gives the screen's auto refresh 1.5 simulated seconds before waiting for
        // three laid-out rows.
        refreshed(() -> rows(list).size() == 3);
        // The header row for the logged-in agent shows name, rank and deal count.
        assertEquals(Arrays.asList("王店长", "1", "2辆"), Arrays.asList(text(rank, R.id.tv_person_name), text(rank, R.id.tv_person_sort), text(rank, R.id.tv_seal_number)));
        // Each row string reads "rank|name|store|count|" from texts(), so contains() checks a
        // row's leading fields in order.
        assertTrue(rows(list).get(0).contains("1|王店长|城西直营店|2辆") && rows(list).get(1).contains("2|李二|城西直营店|1辆"));
        assertEquals("周", text(rank, R.id.tv_date));
        String banner = String.join("", rows(rank.findViewById(R.id.rv_banner)));
        // Passes when any one of the three congratulation lines appears anywhere in the joined
        // banner rows.
        assertTrue(banner, banner.matches(".*恭喜(城西直营店李二成交速腾|汽车商城赵商城成交宝来|城西直营店王店长成交朗逸).*"));
        // Tapping the exchange row switches the period from week to month and reloads, after which
        // the top two rows trade places.
        StandIn.click(rank, R.id.ll_exchange);
        assertEquals("月", text(rank, R.id.tv_date));
        refreshed(() -> rows(list).size() == 3 && rows(list).get(0).contains("李二|城西直营店|2辆") && rows(list).get(1).contains("王店长"));
        ViewGroup tabs = rank.findViewById(R.id.tl_rank);
        // 门店榜 switches to the store board, which shows two rows, with the header showing the
        // manager's store and its count.
        StandIn.find(tabs, "门店榜").performClick();
        refreshed(() -> rows(list).size() == 2 && "4辆".equals(text(rank, R.id.tv_seal_number)));
        assertEquals("城西直营店", text(rank, R.id.tv_person_name));
        StandIn.click(rank, R.id.rv_search);
        EditText search = rank.findViewById(R.id.edit_search);
        search.setText("汽车");
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener just as
        // the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        refreshed(() -> rows(list).size() == 1 && rows(list).get(0).contains("汽车商城"));
    }

    /** F2, F2x, F3: counts of the agent's deals, a search by name, the date filter's list, and a deal's details. */
    @Test
    public void achievements() throws Exception {
        AchievementActivity ach = fromHome(StandIn.login(MANAGER, "Abc123"), "我的业绩", AchievementActivity.class);
        // History counts five deals, four of them in the current month.
        StandIn.await(() -> "历史台数5台".equals(text(ach, R.id.tv_count)));
        assertEquals("当月成交台数：4台", text(ach, R.id.tv_current_money));
        RecyclerView found = ach.findViewById(R.id.rv_search);
        StandIn.await(() -> rows(found).size() == 5); // the screen's first, unfiltered list, before the search
        StandIn.assertSeen(found);
        ((EditText) ach.findViewById(R.id.tv_search_name)).setText("周一");
        StandIn.tap(ach, "搜索");
        // The name search leaves one row, which carries the matched customer's phone.
        StandIn.await(() -> rows(found).size() == 1 && rows(found).get(0).contains("13800000011"));
        StandIn.tap(ach, "日历");
        // The calendar is a fragment under the tag SUBLIME_PICKER; its OK is pressed with the
        // preselected date, after which the chosen date text and the filtered deal list fill in.
        Fragment picker = ach.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        picker.getView().findViewById(R.id.sublime_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text(ach, R.id.tv_choose_date).isEmpty());
        RecyclerView deals = ach.findViewById(R.id.rv);
        StandIn.await(() -> rows(deals).size() == 5);
        StandIn.assertSeen(deals);
        // The first search row opens the deal's details.
        rowView(found, 0).performClick();
        AchCustomerDetailActivity detail = StandIn.follow(shadowOf(ach).getNextStartedActivity(), AchCustomerDetailActivity.class);
        // tall() lays the whole detail screen out, so texts below the fold are collected too.
        StandIn.await(() -> texts(tall(detail.getWindow().getDecorView())).contains("客户姓名：周一"));
        String all = texts(tall(detail.getWindow().getDecorView()));
        assertTrue(all, all.contains("销售结果") && all.contains("朗逸 1.5L 舒适版") && all.contains("30000"));
    }

    /** F2 for a second-level agent: the deals counted as secondary agent. */
    @Test
    public void achievementsOfSubAgent() throws Exception {
        AchievementActivity ach = fromHome(StandIn.login(SUB, "Xyz789"), "我的业绩", AchievementActivity.class);
        // For the sub agent, history and the current month both count three.
        StandIn.await(() -> "历史台数3台".equals(text(ach, R.id.tv_count)));
        assertEquals("当月成交台数：3台", text(ach, R.id.tv_current_money));
    }

    /** G1: the CRM manager's tab lists the store's clues with a source filter; another agent's lists their customers,
     * ten a page, and a row opens the customer as a clue of type 2. */
    @Test
    public void customersTab() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        // isCRMMenu separates the two accounts: the manager's tab shows the source filter and the
        // other agent's tab hides it.
        assertTrue(ZZBMenuUtil.isCRMMenu(main));
        View tab = customersTab(main);
        StandIn.await(() -> "共13条".equals(text(tab, R.id.tv_total_count)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_source).getVisibility());
        // The first main screen is finished before the second login.
        main.finish();

        main = StandIn.login(SUB, "Xyz789");
        assertFalse(ZZBMenuUtil.isCRMMenu(main));
        View other = customersTab(main);
        RecyclerView list = other.findViewById(R.id.rv);
        // Twelve customers at ten per page, so the first page shows ten.
        StandIn.await(() -> "共12条".equals(text(other, R.id.tv_total_count)) && rows(list).size() == 10);
        assertEquals(View.GONE, other.findViewById(R.id.ll_source).getVisibility());
        SmartRefreshLayout refresh = other.findViewById(R.id.refresh_layout);
        // Load more stays on while a page remains and is off once all twelve are listed.
        assertTrue(loadMoreOn(refresh));
        refresh.autoLoadMore();
        // autoLoadMore is given 1.5 simulated seconds for its animation before the rows are
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StandIn.await(() -> rows(list).size() == 12);
        assertFalse(loadMoreOn(refresh));
        rowView(list, 0).performClick();
        // Read from the application-wide queue, which holds activities started from any context.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("type", 0));
        FirstPageClueDetailsActivity details = StandIn.follow(open, FirstPageClueDetailsActivity.class);
        StandIn.await(() -> texts(details.getWindow().getDecorView()).contains("许十五"));
    }

    /** G2: the search screen by phone, then by status, over the other agent's customers. */
    @Test
    public void searchCustomers() throws Exception {
        MainActivity main = StandIn.login(SUB, "Xyz789");
        View tab = customersTab(main);
        // Each entry is {text typed, status chip or null, name expected in the first row}; the
        // phone alone expects one row and the status chip three.
        for (String[] search : new String[][] {{"13800000011", null, "周一"}, {"", "成功客户", "陈五"}}) {
            tab.findViewById(R.id.comm_header_right_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CustomerScreenActivity screen = StandIn.follow(nextStarted(), CustomerScreenActivity.class);
            ((EditText) screen.findViewById(R.id.tv_search_name)).setText(search[0]);
            if (search[1] != null) {
                // The chip grid is laid out tall so every chip is a child, and every chip whose
                // texts contain the status is tapped.
                ViewGroup chips = (ViewGroup) tall(screen.findViewById(R.id.gv));
                for (int i = 0; i < chips.getChildCount(); i++) {
                    if (texts(chips.getChildAt(i)).contains(search[1])) {
                        chips.getChildAt(i).findViewById(R.id.ll).performClick();
                    }
                }
            }
            StandIn.click(screen, R.id.btn_search);
            MyCustomerSearchActivity result = StandIn.follow(shadowOf(screen).getNextStartedActivity(), MyCustomerSearchActivity.class);
            RecyclerView list = result.findViewById(R.id.rv);
            StandIn.await(() -> rows(list).size() > 0 && rows(list).get(0).contains(search[2]));
            assertEquals(search[1] == null ? 1 : 3, rows(list).size());
        }
    }

    /** G3-G5: the manager's friends with the local search, a friend's details and that friend's customers. */
    @Test
    public void friends() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        MyCustomersActivity friends = fromHome(main, "我的好友", MyCustomersActivity.class);
        RecyclerView list = friends.findViewById(R.id.rv);
        StandIn.await(() -> rows(list).size() == 1 && rows(list).get(0).contains("姓名：李二"));
        assertEquals("共1条", text(friends, R.id.tv_total_count));
        RecyclerView found = friends.findViewById(R.id.rv_search);
        // Each pair is {text typed into the local search, expected row count as a string}.
        for (String[] search : new String[][] {{"0002", "1"}, {"zz", "0"}}) {
            ((EditText) friends.findViewById(R.id.tv_search_name)).setText(search[0]);
            StandIn.tap(friends, "搜索");
            StandIn.await(() -> String.valueOf(rows(found).size()).equals(search[1]));
        }
        rowView(list, 0).performClick();
        CustomerDetailActivity detail = StandIn.follow(shadowOf(friends).getNextStartedActivity(), CustomerDetailActivity.class);
        StandIn.await(() -> texts(detail.getWindow().getDecorView()).contains("共12位客户"));
        // The found view is a text inside the footer, so the walk climbs parents up to the
        // R.id.layout_footer view that takes the click.
        View footer = StandIn.find(detail.getWindow().getDecorView(), "共12位客户");
        while (footer.getId() != R.id.layout_footer) {
            footer = (View) footer.getParent();
        }
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KeyuanListActivity2 customers = StandIn.follow(shadowOf(detail).getNextStartedActivity(), KeyuanListActivity2.class);
        RecyclerView rows = customers.findViewById(R.id.rv);
        StandIn.await(() -> rows(rows).size() == 10 && "共12条".equals(text(customers, R.id.tv_total_count)));
    }

    /** The rule the searches split on: a phone is eleven digits starting with 1, anything else is a name. */
    @Test
    public void phoneOrName() {
        // Eleven digits starting with 1 make a phone; ten digits, a name and the empty string do
        // not.
        assertTrue(CommonUtil.isMobile("13800000011"));
        for (String s : new String[] {"1380000001", "张三", ""}) {
            assertFalse(CommonUtil.isMobile(s));
        }
    }

    // ---- helpers

    /** Taps the home grid item with this title and starts what it opens. */
    private static <T extends Activity> T fromHome(MainActivity main, String title, Class<T> type) throws Exception {
        // Titles are matched with contains() on each row's joined texts, so the first row
        // containing the title wins.
        RecyclerView grid = main.findViewById(R.id.gv_application);
        for (int i = 0; i < rows(grid).size(); i++) {
            if (rows(grid).get(i).contains(title)) {
                // The item's R.id.rl child is clicked, then the looper is idled so the start
                // request is queued before it is followed.
                rowView(grid, i).findViewById(R.id.rl).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return StandIn.follow(shadowOf(main).getNextStartedActivity(), type);
            }
        }
        throw new AssertionError("no " + title + " in the home grid");
    }

    /** Selects the bottom bar's 客户 tab; the view of its customer list. */
    private static View customersTab(MainActivity main) throws Exception {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        // Idling lets the selected tab's fragment attach; its view is then found as the visible
        // fragment that holds R.id.tv_total_count.
        shadowOf(Looper.getMainLooper()).idle();
        return StandIn.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.tv_total_count) != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /** Whether the list offers another page (SmartRefreshLayout keeps it in a field). */
    private static boolean loadMoreOn(SmartRefreshLayout refresh) throws Exception {
        // Reads SmartRefreshLayout's private mEnableLoadMore by reflection; a renamed field makes
        // getDeclaredField throw.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(refresh);
    }

    private static Intent nextStarted() {
        // The application-wide queue of started activities, covering every context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets an autoRefresh run (it waits for an animation), then waits for done. */
    private static void refreshed(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Advances the main looper 1.5 simulated seconds so delayed work runs, then awaits done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StandIn.await(done);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts of each laid-out row of a list. */
    private static List<String> rows(RecyclerView list) {
        // 20000 pixels is tall enough to lay out every row these tests expect. Only laid-out
        // children are read, so rows beyond that height or not yet loaded are absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The view laid out tall enough for all its rows. */
    private static View tall(View v) {
        // Uses the same exact 1000 by 20000 measure and layout as rows(), applied to a whole
        // screen or grid.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 20000);
        return v;
    }

    private static View rowView(RecyclerView list, int i) {
        // rows() is called only for its layout side effect; child i is counted in layout order.
        rows(list);
        return list.getChildAt(i);
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Appends '|' after every TextView in pre-order, empty ones included, so a row with an
        // empty middle field reads "a||c|".
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
