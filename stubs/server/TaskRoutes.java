/* Server stand-in, daily tasks and the task manager (CRM): the kanban counts and statistics, the salesperson's
 * pending, followed-up, timed-out and rejected lists, and the store manager's distribution and review of clues. All
 * is computed from the clue store (server.clues) and the notices kept here; the seed's "tasks" adds its clues,
 * follow-ups and reviews to that store on reset(). A review record is audited when status is "1", with auditResult
 * "2" passed / "1" rejected, auditReason, auditedBy and auditedAt. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.ClueRoutes.str;
import static server.StubServer.ok;
import static server.StubServer.refuse;

/**
 * Registers task routes on the server that compute salesperson and store-manager kanban counts,
 * paged lists, statistics, clue distribution and review audits, all from the clue store's clues,
 * tracks and verify records plus the notices list kept here. reload copies the seed's "tasks"
 * clues into store.clues keyed by id and appends its tracks, verify records and notices, clearing
 * only the notices. The pending and timeout lists start from owned, which keeps distributed clues
 * charged to the user whose mapped class contains neither O nor F. distribute and audit change the
 * shared clue, track and record objects in place and append a notice for the affected salesperson;
 * the marquee route returns up to ten of that agent's notices, newest first. Statistics compare
 * the current day, week or month with the one before, and ratio gives the percent change to one
 * decimal, or 100 when the earlier count is zero and the current one is not.
 */
class TaskRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern(ClueRoutes.TIME);
    /** Hours a newly distributed clue may wait for its first follow-up. */
    static final int FIRST_FOLLOW_HOURS = 24;

    private final StubServer server;
    private final ClueRoutes store;
    /** Messages for the kanbans' marquee: {agentId, content, insertAt}. */
    final List<JsonObject> notices = new ArrayList<>();

    private TaskRoutes(StubServer server) {
        this.server = server;
        this.store = server.clues;
    }

    static TaskRoutes install(StubServer s) {
        TaskRoutes routes = new TaskRoutes(s);
        routes.routes();
        return routes;
    }

    void reload(JsonObject all) {
        JsonObject seed = all.getAsJsonObject("tasks");
        notices.clear();
        for (String key : new String[] {"clues", "tracks", "verifyRecords", "notices"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                ClueRoutes.resolveTimes(o);
                if (key.equals("clues")) {
                    store.clues.put(o.get("id").getAsInt(), o);
                } else {
                    (key.equals("tracks") ? store.tracks : key.equals("notices") ? notices : store.verifyRecords).add(o);
                }
            }
        }
    }

    private void routes() {
        server.route("GET /crm/api/v1/customers/app/informTipsForApp/{}", c -> {
            JsonArray list = new JsonArray();
            for (int i = notices.size() - 1; i >= 0 && list.size() < 10; i--) {
                if (c.args.get(0).equals(str(notices.get(i), "agentId"))) {
                    JsonObject n = new JsonObject();
                    n.add("content", notices.get(i).get("content"));
                    list.add(n);
                }
            }
            return ok(list);
        });
        server.route("POST /crm/api/v1/customers/customerStatusCountForSales", c -> {
            JsonObject u = store.profile(c.body("fxUserId"));
            if (u == null) {
                return refuse("用户不存在");
            }
            LocalDate d = date(c.body("date"));
            String id = id(u);
            int overdue = 0;
            for (JsonObject clue : timeouts(id, null)) {
                if (!overdueDate(clue).isAfter(d)) {
                    overdue++;
                }
            }
            int rebut = 0;
            for (JsonObject r : store.verifyRecords) {
                if (id.equals(str(r, "agentId")) && "1".equals(str(r, "auditResult")) && d.equals(day(str(r, "auditedAt")))) {
                    rebut++;
                }
            }
            return ok(counts(pending(id, d).size(), followed(id, d).size(), overdue, rebut));
        });
        server.route("POST /crm/api/v1/customers/customerStatusCountForManager", c -> {
            JsonObject m = store.profile(c.body("fxUserId"));
            if (!manager(m)) {
                return refuse("无权限");
            }
            LocalDate d = date(c.body("date"));
            int waiting = 0;
            int done = 0;
            for (JsonObject clue : store.clues.values()) {
                if (inStore(m, clue) && "0".equals(str(clue, "distributeStatus"))) {
                    waiting++;
                }
                if (id(m).equals(str(clue, "distributedBy")) && d.equals(day(str(clue, "distributedAt")))) {
                    done++;
                }
            }
            for (JsonObject r : store.verifyRecords) {
                JsonObject clue = store.clues.get(r.get("cid").getAsInt());
                if ("0".equals(str(r, "status")) && clue != null && inStore(m, clue)) {
                    waiting++;
                }
                if (id(m).equals(str(r, "auditedBy")) && d.equals(day(str(r, "auditedAt")))) {
                    done++;
                }
            }
            return ok(counts(waiting, done, 0, 0));
        });
        server.route("GET /crm/api/v1/customers/CustomerStatistics", this::statistics);
        server.route("POST /crm/api/v1/customers/customerVMPageForAPP", c -> {
            JsonObject u = store.profile(c.body("fxUserId"));
            if (u == null || (c.body("apiType") == null && c.body("dateStartStr") == null)) {
                return store.page(c);
            }
            List<JsonObject> rows = new ArrayList<>();
            String t = c.body("appointmentTime");
            if ("1".equals(c.body("apiType"))) {
                for (JsonObject clue : pending(id(u), date(t))) {
                    if (c.body("clazz") == null || c.body("clazz").equals(str(clue, "clazz"))) {
                        rows.add(clue);
                    }
                }
                rows.sort(Comparator.comparing(clue -> or(str(clue, "appointmentTime"), "9")));
            } else if ("2".equals(c.body("apiType"))) {
                rows = followed(id(u), t == null || t.isEmpty() ? null : LocalDate.parse(t));
                rows.sort(Comparator.comparing(this::lastTrackAt).reversed());
            } else {
                LocalDate d = LocalDate.parse(c.body("dateStartStr"));
                String status = c.body("distributeStatus");
                for (JsonObject clue : store.clues.values()) {
                    if (inStore(u, clue) && status != null && status.equals(str(clue, "distributeStatus"))
                            && d.equals(day(str(clue, "0".equals(status) ? "insertAt" : "distributedAt")))) {
                        rows.add(clue);
                    }
                }
                rows.sort(Comparator.comparing((JsonObject clue) -> str(clue, "insertAt")).reversed());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject clue : rows) {
                out.add(store.row(clue));
            }
            return page(c, out);
        });
        server.route("POST /crm/api/v1/overTime/overTimePageForAppVM", c -> {
            JsonObject u = store.profile(c.body("fxUserId"));
            if (u == null) {
                return refuse("用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject clue : timeouts(id(u), c.body("type"))) {
                if (c.body("startTime") == null || LocalDate.parse(c.body("startTime")).equals(overdueDate(clue))) {
                    rows.add(store.row(clue));
                }
            }
            rows.sort(Comparator.comparing(r -> or(str(r, "appointmentTime"), "")));
            return page(c, rows);
        });
        server.route("POST /crm/api/v1/verifyRecords/pageForApp", c -> {
            JsonObject u = store.profile(c.body("fxUserId"));
            if (u == null) {
                return refuse("用户不存在");
            }
            JsonArray audited = c.body.has("audited") && c.body.get("audited").isJsonArray() ? c.body.getAsJsonArray("audited") : null;
            String type = c.body("type");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = store.verifyRecords.size() - 1; i >= 0; i--) {
                JsonObject r = store.verifyRecords.get(i);
                JsonObject clue = store.clues.get(r.get("cid").getAsInt());
                boolean take;
                if (audited != null) {
                    take = id(u).equals(str(r, "auditedBy")) && audited.contains(r.get("auditResult"))
                            && (c.body("startTime") == null || LocalDate.parse(c.body("startTime")).equals(day(str(r, "auditedAt"))));
                } else if (type != null) {
                    take = id(u).equals(str(r, "agentId")) && "1".equals(str(r, "auditResult")) && type.equals(str(r, "type"));
                } else {
                    take = manager(u) && "0".equals(str(r, "status")) && clue != null && inStore(u, clue);
                }
                if (take && clue != null) {
                    JsonObject row = store.row(clue);
                    row.addProperty("id", str(r, "id"));
                    row.addProperty("result", "2".equals(str(r, "auditResult")) ? "1" : "1".equals(str(r, "auditResult")) ? "0" : null);
                    row.addProperty("verifyReason", str(r, "auditReason"));
                    rows.add(row);
                }
            }
            return page(c, rows);
        });
        server.route("POST /crm/api/v1/verifyRecords/audit", this::audit);
        server.route("GET /crm/api/v1/person/getUsersListByFxUserIdWithoutManager", c -> {
            JsonObject m = store.profile(c.query.get("fxUserId"));
            JsonArray list = new JsonArray();
            for (JsonObject p : manager(m) ? salespeople(m) : new ArrayList<JsonObject>()) {
                JsonObject o = new JsonObject();
                o.add("name", p.get("name"));
                o.add("login", p.get("phoneNum"));
                list.add(o);
            }
            return ok(list);
        });
        server.route("POST /crm/api/v1/customers/distribute/handleForApp", this::distribute);
    }

    // ---- manager actions

    private StubServer.Reply distribute(StubServer.Call c) {
        JsonObject m = store.profile(c.body("fxUserId"));
        if (!manager(m)) {
            return refuse("无权限");
        }
        JsonArray ids = c.body.has("ids") && c.body.get("ids").isJsonArray() ? c.body.getAsJsonArray("ids") : new JsonArray();
        if (ids.size() == 0) {
            return refuse("请选择线索");
        }
        JsonObject to = null;
        for (JsonObject p : salespeople(m)) {
            if (str(p, "phoneNum").equals(c.body("login"))) {
                to = p;
            }
        }
        if (to == null) {
            return refuse("分配人不存在");
        }
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject clue = store.clues.get(Integer.valueOf(id.getAsString()));
            if (clue == null || !inStore(m, clue) || !"0".equals(str(clue, "distributeStatus"))) {
                return refuse("线索已分配");
            }
            picked.add(clue);
        }
        for (JsonObject clue : picked) {
            clue.addProperty("distributeStatus", "1");
            clue.add("chargeId", to.get("id"));
            clue.addProperty("distributedAt", ClueRoutes.now());
            clue.addProperty("distributedBy", id(m));
            clue.add("appointmentTime", JsonNull.INSTANCE);
        }
        notice(id(to), "您有" + picked.size() + "条新分配的线索");
        StubServer.Reply reply = ok(JsonNull.INSTANCE);
        reply.msg = "分配成功";
        return reply;
    }

    private StubServer.Reply audit(StubServer.Call c) {
        JsonObject m = store.profile(c.body("fxUserId"));
        if (!manager(m)) {
            return refuse("无权限");
        }
        JsonObject r = null;
        for (JsonObject v : store.verifyRecords) {
            if (str(v, "id").equals(c.body("id"))) {
                r = v;
            }
        }
        JsonObject clue = r == null ? null : store.clues.get(r.get("cid").getAsInt());
        if (clue == null || !inStore(m, clue)) {
            return refuse("审核记录不存在");
        }
        if (!"0".equals(str(r, "status"))) {
            return refuse("该记录已审核");
        }
        String result = c.body("auditResult");
        String reason = c.body("reson");
        if (!"1".equals(result) && !"2".equals(result)) {
            return refuse("审核结果错误");
        }
        if ("1".equals(result) && (reason == null || reason.trim().isEmpty())) {
            return refuse("请输入驳回原因");
        }
        if ("2".equals(result)) {
            clue.add("clazz", r.get("toClazz"));
            if ("1".equals(str(r, "type"))) {
                clue.add("appointmentTime", JsonNull.INSTANCE);
            }
        } else {
            clue.addProperty("reson", reason);
            clue.addProperty("appointmentTime", ClueRoutes.now());
        }
        clue.addProperty("verifyStatus", "0");
        for (JsonObject t : store.tracks) {
            if (str(t, "cid").equals(str(clue, "id")) && "审核中".equals(str(t, "verifyStatus"))) {
                t.addProperty("verifyStatus", "2".equals(result) ? "已通过" : "已驳回");
            }
        }
        r.addProperty("status", "1");
        r.addProperty("auditResult", result);
        r.addProperty("auditReason", reason);
        r.addProperty("auditedBy", id(m));
        r.addProperty("auditedAt", ClueRoutes.now());
        notice(str(r, "agentId"), "线索" + str(clue, "name") + "的" + ("1".equals(str(r, "type")) ? "战败" : "降级") + "申请"
                + ("2".equals(result) ? "已通过" : "被驳回：" + reason));
        StubServer.Reply reply = ok(JsonNull.INSTANCE);
        reply.msg = "审核成功";
        return reply;
    }

    // ---- the lists' rules

    /** Clues in u's charge that are still open (no O or F class). */
    private List<JsonObject> owned(String u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject clue : store.clues.values()) {
            String clazz = store.value("customerClazz", str(clue, "clazz"));
            if ("1".equals(str(clue, "distributeStatus")) && u.equals(str(clue, "chargeId"))
                    && (clazz == null || !(clazz.contains("O") || clazz.contains("F")))) {
                list.add(clue);
            }
        }
        return list;
    }

    /** Due on d: never followed, or the appointment falls on or before d; less those u followed on d. */
    List<JsonObject> pending(String u, LocalDate d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject clue : owned(u)) {
            String appt = str(clue, "appointmentTime");
            boolean due = tracks(clue).isEmpty() || (day(appt) != null && !day(appt).isAfter(d));
            if (due && !followedOn(clue, u, d)) {
                list.add(clue);
            }
        }
        return list;
    }

    /** Followed by u on d, or ever when d is null (closed clues included). */
    List<JsonObject> followed(String u, LocalDate d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject clue : store.clues.values()) {
            if ("1".equals(str(clue, "distributeStatus")) && u.equals(str(clue, "chargeId")) && followedOn(clue, u, d)) {
                list.add(clue);
            }
        }
        return list;
    }

    /** Timed out now: type "1" the appointment passed with no follow-up since, "0" no first follow-up in time; null both. */
    List<JsonObject> timeouts(String u, String type) {
        String now = ClueRoutes.now();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject clue : owned(u)) {
            List<JsonObject> ts = tracks(clue);
            String appt = str(clue, "appointmentTime");
            boolean late = appt != null && !appt.isEmpty() && appt.compareTo(now) < 0;
            for (JsonObject t : ts) {
                late = late && str(t, "insertAt").compareTo(appt) < 0;
            }
            boolean byAppt = !ts.isEmpty() && late;
            boolean first = ts.isEmpty() && firstDue(clue).compareTo(now) < 0;
            if ((byAppt && !"0".equals(type)) || (first && !"1".equals(type))) {
                list.add(clue);
            }
        }
        return list;
    }

    private static String firstDue(JsonObject clue) {
        String from = or(str(clue, "distributedAt"), str(clue, "insertAt"));
        return LocalDateTime.parse(from, TIME).plusHours(FIRST_FOLLOW_HOURS).format(TIME);
    }

    private LocalDate overdueDate(JsonObject clue) {
        return day(tracks(clue).isEmpty() ? firstDue(clue) : str(clue, "appointmentTime"));
    }

    private List<JsonObject> tracks(JsonObject clue) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.tracks) {
            if (str(t, "cid").equals(str(clue, "id"))) {
                list.add(t);
            }
        }
        return list;
    }

    private String lastTrackAt(JsonObject clue) {
        String last = "";
        for (JsonObject t : tracks(clue)) {
            last = str(t, "insertAt").compareTo(last) > 0 ? str(t, "insertAt") : last;
        }
        return last;
    }

    private boolean followedOn(JsonObject clue, String u, LocalDate d) {
        for (JsonObject t : tracks(clue)) {
            if (u.equals(str(t, "agentId")) && (d == null || d.equals(day(str(t, "insertAt"))))) {
                return true;
            }
        }
        return false;
    }

    // ---- statistics

    private StubServer.Reply statistics(StubServer.Call c) {
        JsonObject u = store.profile(c.query.get("fxUserId"));
        if (u == null) {
            return refuse("用户不存在");
        }
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate prevFrom;
        String type = c.query.get("type");
        if ("周".equals(type)) {
            from = today.with(DayOfWeek.MONDAY);
            prevFrom = from.minusWeeks(1);
        } else if ("月".equals(type)) {
            from = today.withDayOfMonth(1);
            prevFrom = from.minusMonths(1);
        } else {
            from = today;
            prevFrom = today.minusDays(1);
        }
        int[] cur = period(u, from, "周".equals(type) ? from.plusWeeks(1) : "月".equals(type) ? from.plusMonths(1) : from.plusDays(1));
        int[] prev = period(u, prevFrom, from);
        String[] names = {"cusCount", "liudangCount", "zhanbaiCount", "daodianCount", "chengjiaoCount"};
        String[] ratios = {"cusCountRatio", "liudangCountRatio", "zhanbaiCountRatio", "daodianRatio", "chengjiaoCountRatio"};
        JsonObject data = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            data.addProperty(names[i], cur[i]);
            data.addProperty(ratios[i], ratio(cur[i], prev[i]));
        }
        return ok(data);
    }

    static double ratio(int cur, int prev) {
        if (prev == 0) {
            return cur == 0 ? 0 : 100;
        }
        return Math.round((cur - prev) * 1000.0 / prev) / 10.0;
    }

    /** New clues, first follow-ups, passed defeats, visits and deals in [from, to), over u's scope. */
    private int[] period(JsonObject u, LocalDate from, LocalDate to) {
        int[] n = new int[5];
        Set<String> visits = new LinkedHashSet<>();
        Set<String> deals = new LinkedHashSet<>();
        for (JsonObject clue : store.clues.values()) {
            if (manager(u) ? !inStore(u, clue) : !id(u).equals(str(clue, "chargeId"))) {
                continue;
            }
            n[0] += in(str(clue, "insertAt"), from, to) ? 1 : 0;
            List<JsonObject> ts = tracks(clue);
            n[1] += !ts.isEmpty() && in(str(ts.get(0), "insertAt"), from, to) ? 1 : 0;
            for (JsonObject t : ts) {
                if (in(str(t, "insertAt"), from, to) && "ddkh".equals(str(t, "doingStatus"))) {
                    visits.add(str(clue, "id"));
                }
                if (in(str(t, "insertAt"), from, to) && "cjkh".equals(str(t, "doingStatus"))) {
                    deals.add(str(clue, "id"));
                }
            }
            for (JsonObject r : store.verifyRecords) {
                if (str(r, "cid").equals(str(clue, "id")) && "1".equals(str(r, "type")) && "2".equals(str(r, "auditResult"))
                        && in(str(r, "auditedAt"), from, to)) {
                    n[2]++;
                }
            }
        }
        n[3] = visits.size();
        n[4] = deals.size();
        return n;
    }

    // ---- helpers

    private static boolean in(String time, LocalDate from, LocalDate to) {
        LocalDate d = day(time);
        return d != null && !d.isBefore(from) && d.isBefore(to);
    }

    private List<JsonObject> salespeople(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : server.profiles()) {
            if (p.get("channelId").getAsInt() == m.get("channelId").getAsInt() && str(p, "crmRoleName") != null && !manager(p)) {
                list.add(p);
            }
        }
        return list;
    }

    private void notice(String agentId, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("agentId", agentId);
        n.addProperty("content", content);
        n.addProperty("insertAt", ClueRoutes.now());
        notices.add(n);
    }

    private static JsonObject counts(int followUp, int followedUp, int overtime, int rebut) {
        JsonObject o = new JsonObject();
        o.addProperty("followUpCounts", followUp);
        o.addProperty("followedUpCounts", followedUp);
        o.addProperty("overtimeDetailsCounts", overtime);
        o.addProperty("rebutCounts", rebut);
        return o;
    }

    private static StubServer.Reply page(StubServer.Call c, List<JsonObject> rows) {
        int current = Math.max(1, c.body("current") == null ? 1 : Integer.parseInt(c.body("current")));
        int size = c.body("pageSize") == null || Integer.parseInt(c.body("pageSize")) <= 0 ? 10 : Integer.parseInt(c.body("pageSize"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("records", records);
        return ok(data);
    }

    private static boolean manager(JsonObject p) {
        return p != null && "门店经理".equals(str(p, "crmRoleName"));
    }

    private static boolean inStore(JsonObject agent, JsonObject clue) {
        return clue.get("channelId").getAsInt() == agent.get("channelId").getAsInt();
    }

    private static String id(JsonObject p) {
        return p.get("id").getAsString();
    }

    /** The request's date, or today when none is given. */
    private static LocalDate date(String s) {
        return s == null || s.isEmpty() ? LocalDate.now() : LocalDate.parse(s);
    }

    private static LocalDate day(String time) {
        return time == null || time.length() < 10 ? null : LocalDate.parse(time.substring(0, 10));
    }

    private static String or(String s, String other) {
        return s == null || s.isEmpty() ? other : s;
    }
}
