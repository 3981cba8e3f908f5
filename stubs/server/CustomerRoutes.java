/* Server stand-in, customers of the distribution side (cds) and rankings: the customers an agent brought (primary and
 * secondary agent), their deals (status 成功客户 with a successAt date, credited to chargeManId), the counts and
 * rankings computed from those deals, an agent's sub-agents (friends) and a customer's details. State is reloaded
 * from the seed's "customers" on reset(); its "today" (yyyy-MM-dd) pins the date weeks and months count from. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.ClueRoutes.str;
import static server.StubServer.ok;
import static server.StubServer.refuse;

class CustomerRoutes {
    private final StubServer server;
    /** Customers: {id, name, contactWay, gender, status, tips, interestedModel, buyVehicleModel, actualUsePlace,
     * currentLocation, downPayment, monthlyPayment, periods, insertAt, successAt, primaryAgentId, secondaryAgentId,
     * chargeManId, dccInfo}. */
    final List<JsonObject> customers = new ArrayList<>();
    LocalDate today;

    private CustomerRoutes(StubServer server) {
        this.server = server;
    }

    static CustomerRoutes install(StubServer s) {
        CustomerRoutes r = new CustomerRoutes(s);
        s.route("GET /cds/api/customer/AlllistPage", r::list);
        s.route("GET /cds/api/customer/viewAgentCusList", r::list);
        s.route("GET /cds/api/customer/selcetCarCount", r::count);
        s.route("GET /cds/api/customer/view/{}", c -> {
            JsonObject cu = r.customer(c.args.get(0));
            return cu == null ? refuse("无数据") : ok(r.detail(cu));
        });
        s.route("GET /cds/api/agent/selectAgentById/{}", c -> {
            JsonObject a = s.profile(Integer.parseInt(c.args.get(0)));
            if (a == null) {
                return refuse("无数据");
            }
            JsonObject p = a.deepCopy();
            p.addProperty("totalCustomer", r.mine(a.get("id").getAsString(), "一级".equals(str(a, "type")) ? "1" : "2", false).size());
            return ok(p);
        });
        s.route("GET /cds/api/agent/selectAgent", r::agents);
        s.route("POST /cds/api/customer/update", c -> { // type 0: the status-change reminder is read (我的消息 deletes it)
            JsonObject cu = r.customer(c.body("id"));
            if (cu == null) {
                return refuse("客户不存在");
            }
            cu.addProperty("tips", 0);
            return ok(new JsonPrimitive("成功"));
        });
        s.route("GET /crm/api/v1/customers/getThreeSuccessedMessage", r::banner);
        s.route("POST /crm/api/v1/customers/getRankingVM", r::ranking);
        return r;
    }

    void reload(JsonObject all) {
        JsonObject seed = all.getAsJsonObject("customers");
        today = seed.has("today") ? LocalDate.parse(seed.get("today").getAsString()) : LocalDate.now();
        customers.clear();
        for (JsonElement e : seed.getAsJsonArray("list")) {
            customers.add(e.getAsJsonObject().deepCopy());
        }
    }

    JsonObject customer(String id) {
        for (JsonObject cu : customers) {
            if (cu.get("id").getAsString().equals(id)) {
                return cu;
            }
        }
        return null;
    }

    /** AlllistPage and viewAgentCusList: the customers of the primary agent (queryType 1, or no queryType with a
     * primary id) or else of the secondary agent, filtered by status, name, phone and tips (a list), newest first; a row
     * carries its follow-up's cusType and trackRecord. */
    private StubServer.Reply list(StubServer.Call c) {
        String type = c.query.get("queryType");
        String primary = c.query.get("primaryAgentId");
        boolean byPrimary = "1".equals(type) || (blank(type) && !blank(primary));
        String status = c.query.get("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cu : mine(byPrimary ? primary : c.query.get("secondaryAgentId"), byPrimary ? "1" : "2", false)) {
            if ((blank(status) || "全部".equals(status) || status.equals(str(cu, "status")))
                    && (blank(c.query.get("name")) || str(cu, "name").contains(c.query.get("name")))
                    && (blank(c.query.get("contactWay")) || str(cu, "contactWay").contains(c.query.get("contactWay")))
                    && (blank(c.query.get("tips")) || Arrays.asList(c.query.get("tips").split(",")).contains(str(cu, "tips")))) {
                JsonObject row = cu.deepCopy();
                if (cu.has("dccInfo")) {
                    row.add("cusType", cu.getAsJsonObject("dccInfo").get("cusType"));
                    row.add("trackRecord", cu.getAsJsonObject("dccInfo").get("trackRecord"));
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject cu) -> str(cu, "insertAt")).thenComparing(cu -> cu.get("id").getAsInt()).reversed());
        return ok(page(rows, num(c.query.get("currentPage"), 1), num(c.query.get("pageSize"), 10)));
    }

    /** A page of rows: {total, records}; past the end the records are empty. */
    static JsonObject page(List<JsonObject> rows, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = (Math.max(1, current) - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("records", records);
        return data;
    }

    /** The customers (or only the deals) of an agent as primary (type "1") or secondary agent. */
    private List<JsonObject> mine(String agentId, String type, boolean deals) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cu : customers) {
            if (agentId != null && agentId.equals(str(cu, "1".equals(type) ? "primaryAgentId" : "secondaryAgentId"))
                    && (!deals || isDeal(cu))) {
                list.add(cu);
            }
        }
        return list;
    }

    private static boolean isDeal(JsonObject cu) {
        return "成功客户".equals(str(cu, "status")) && str(cu, "successAt") != null;
    }

    private StubServer.Reply count(StubServer.Call c) {
        List<JsonObject> deals = mine(c.query.get("agentId"), c.query.get("type"), true);
        int month = 0;
        for (JsonObject cu : deals) {
            month += in(cu, 2) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("historyAccount", deals.size());
        data.addProperty("forCarAccount", month);
        return ok(data);
    }

    /** True when the deal falls in this week (Monday to Sunday, dateMark 1) or this month (2). */
    boolean in(JsonObject cu, int dateMark) {
        LocalDate d = LocalDate.parse(str(cu, "successAt"));
        LocalDate from = dateMark == 1 ? today.with(DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        LocalDate to = dateMark == 1 ? from.plusDays(6) : today.withDayOfMonth(today.lengthOfMonth());
        return !d.isBefore(from) && !d.isAfter(to);
    }

    private JsonObject detail(JsonObject cu) {
        JsonObject d = new JsonObject();
        for (String name : new String[] {"name", "gender", "contactWay", "interestedModel", "actualUsePlace", "currentLocation",
                "insertAt", "buyVehicleModel", "downPayment", "monthlyPayment", "periods", "dccInfo"}) {
            d.add(name, cu.has(name) ? cu.get(name) : JsonNull.INSTANCE);
        }
        JsonObject agent = server.profile(cu.get("primaryAgentId").getAsInt());
        for (JsonObject a : server.profiles()) {
            if ("门店经理".equals(str(a, "crmRoleName")) && a.get("channelId").equals(agent.get("channelId"))) {
                d.add("channelManagerName", a.get("name"));
                d.add("channelManagerPhone", a.get("phoneNum"));
            }
        }
        return d;
    }

    /** The same customer as a clue's details (type 2 of api/v1/customers/{type}/{id}). */
    JsonObject clueDetails(JsonObject cu) {
        JsonObject d = new JsonObject();
        d.add("id", cu.get("id"));
        d.add("name", cu.get("name"));
        d.add("telephones", cu.get("contactWay"));
        d.add("sex", cu.get("gender"));
        d.add("insertAt", cu.get("insertAt"));
        d.add("actualUsePlace", cu.get("actualUsePlace"));
        d.add("echoCarModel", cu.get("interestedModel"));
        JsonObject agent = server.profile(cu.get("primaryAgentId").getAsInt());
        d.add("agent", agent.get("name"));
        d.add("agentTelephone", agent.get("phoneNum"));
        d.add("channel", agent.get("channelName"));
        d.add("customerTrackInfoVMList", new JsonArray());
        return d;
    }

    /** selectAgent?pid=X: the agents under X (friends); selectAgent?userId=X: the agent of that user. */
    private StubServer.Reply agents(StubServer.Call c) {
        String pid = c.query.get("pid");
        JsonArray list = new JsonArray();
        for (JsonObject a : server.profiles()) {
            if (pid != null ? pid.equals(str(a, "pid")) : String.valueOf(c.query.get("userId")).equals(str(a, "userId"))) {
                JsonObject o = new JsonObject();
                for (String name : new String[] {"id", "name", "phoneNum", "idCard", "address"}) {
                    o.add(name, a.has(name) ? a.get(name) : JsonNull.INSTANCE);
                }
                list.add(o);
            }
        }
        return ok(list);
    }

    private List<JsonObject> dealsByDate() {
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject cu : customers) {
            if (isDeal(cu)) {
                deals.add(cu);
            }
        }
        deals.sort(Comparator.comparing((JsonObject cu) -> str(cu, "successAt")).thenComparing(cu -> cu.get("id").getAsInt()).reversed());
        return deals;
    }

    private StubServer.Reply banner(StubServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject cu : dealsByDate()) {
            JsonObject a = server.profile(cu.get("chargeManId").getAsInt());
            if (list.size() < 3) {
                list.add("恭喜" + str(a, "channelName") + str(a, "name") + "成交" + str(cu, "buyVehicleModel"));
            }
        }
        return ok(list);
    }

    /** Deals of the week or month counted per agent (paramMark 1) or per store (2), highest first; ties share a rank. */
    private StubServer.Reply ranking(StubServer.Call c) {
        int param = num(c.body("paramMark"), 1);
        int date = num(c.body("dateMark"), 1);
        JsonObject me = server.profile(num(c.body("fxUserId"), 0));
        List<JsonObject> entries = new ArrayList<>();
        JsonObject own = null;
        for (JsonObject a : server.profiles()) {
            if (!a.has("channelId") || (param == 2 && find(entries, "channelId", str(a, "channelId")) != null)) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.addProperty("chargeMan", param == 1 ? str(a, "name") : null);
            e.addProperty("belongtoChannel", str(a, "channelName"));
            e.addProperty("area", str(a.getAsJsonObject("channel"), "city"));
            e.add("channelId", a.get("channelId"));
            int n = 0;
            for (JsonObject cu : customers) {
                JsonObject charge = isDeal(cu) && in(cu, date) ? server.profile(cu.get("chargeManId").getAsInt()) : null;
                if (charge != null && (param == 1 ? charge == a : charge.get("channelId").equals(a.get("channelId")))) {
                    n++;
                }
            }
            e.addProperty("successCount", n);
            entries.add(e);
            if (me != null && (param == 1 ? a == me : a.get("channelId").equals(me.get("channelId")))) {
                own = e;
            }
        }
        String key = param == 1 ? "chargeMan" : "belongtoChannel";
        entries.sort(Comparator.comparing((JsonObject e) -> -e.get("successCount").getAsInt()).thenComparing(e -> str(e, key)));
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject e : entries) {
            int greater = 0;
            for (JsonObject o : entries) {
                greater += o.get("successCount").getAsInt() > e.get("successCount").getAsInt() ? 1 : 0;
            }
            e.addProperty("rank", greater + 1);
            String kw = c.body("baseParam");
            if (e.get("successCount").getAsInt() > 0 && (blank(kw) || str(e, key).contains(kw))) {
                listed.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rankingListVM", own == null ? JsonNull.INSTANCE : own);
        data.add("rankingListsVM", page(listed, num(c.body("current"), 1), num(c.body("pageSize"), 10)));
        return ok(data);
    }

    private static JsonObject find(List<JsonObject> list, String name, String value) {
        for (JsonObject o : list) {
            if (value.equals(str(o, name))) {
                return o;
            }
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int num(String s, int otherwise) {
        return blank(s) ? otherwise : Integer.parseInt(s);
    }
}
