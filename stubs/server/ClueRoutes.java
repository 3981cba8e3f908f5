/* Server stand-in, clues and follow-ups (CRM): dictionaries, the location tree, the car catalogue with its loan
 * figures, clues (create, edit, details, paged search) and follow-up records with the reviews a defeat or a downgrade
 * asks for. State is JSON objects kept here and reloaded from the seed's "crm" on reset(). Clue fields hold keys (sex, customerType, source, clazz, doingStatus, productType);
 * answers turn them into the display values of the dictionaries. Other route classes reach the store as server.clues. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.ok;
import static server.StubServer.refuse;

class ClueRoutes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StubServer server;
    /** Dictionaries by type: [{id, keyStr, value}]. */
    final Map<String, JsonArray> dicts = new LinkedHashMap<>();
    /** Class keys allowed for each follow-up status key. */
    final Map<String, JsonArray> classes = new LinkedHashMap<>();
    JsonArray tree;
    /** Cars: {brand, series, model, guidePrice, ratios, periods, monthlyRate, rebate}. */
    JsonArray products;
    /** Clues by id (see the seed's "clues" for the fields). */
    final Map<Integer, JsonObject> clues = new LinkedHashMap<>();
    /** Follow-up records: {id, cid, agentId, insertAt, the request's fields, verifyStatus}. */
    final List<JsonObject> tracks = new ArrayList<>();
    /** Reviews: {id, cid, agentId, type "1" defeat / "0" downgrade, fromClazz, toClazz, status "0" pending, reason, insertAt}. */
    final List<JsonObject> verifyRecords = new ArrayList<>();
    int nextId;

    private ClueRoutes(StubServer server) {
        this.server = server;
    }

    static ClueRoutes install(StubServer s) {
        ClueRoutes routes = new ClueRoutes(s);
        routes.routes();
        return routes;
    }

    void reload(JsonObject all) {
        JsonObject seed = all.getAsJsonObject("crm");
        dicts.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("dictionaries").entrySet()) {
            dicts.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        classes.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("classesByStatus").entrySet()) {
            classes.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        tree = seed.getAsJsonArray("tree").deepCopy();
        products = seed.getAsJsonArray("products").deepCopy();
        clues.clear();
        tracks.clear();
        verifyRecords.clear();
        nextId = 100;
        for (JsonElement e : seed.getAsJsonArray("clues")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            resolveTimes(c);
            clues.put(c.get("id").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("tracks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            resolveTimes(t);
            tracks.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("verifyRecords")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            resolveTimes(v);
            verifyRecords.add(v);
        }
    }

    /** Seed times may be written relative to today: "today+1 10:00:00" or "today-2 09:30:00". */
    static void resolveTimes(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("today")) {
                String s = e.getValue().getAsString();
                int space = s.indexOf(' ');
                int days = space > 5 ? Integer.parseInt(s.substring(5, space).replace("+", "")) : 0;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, days);
                e.setValue(new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + s.substring(space)));
            }
        }
    }

    private void routes() {
        server.route("GET /crm/api/v1/dictionary/{}/dictionaryList", c -> ok(dict(c.args.get(0))));
        server.route("GET /crm/api/v1/dictionary/queryByType", c -> ok(dict(c.query.get("dictionaryType"))));
        server.route("GET /crm/api/v1/locations/entireTree", c -> ok(tree));
        server.route("GET /crm/api/v1/customerTrackInfos/getClazz/{}", c -> {
            JsonObject status = byId("customerFollowStatus", c.args.get(0));
            if (status == null) {
                return refuse("无数据");
            }
            JsonArray list = new JsonArray();
            for (JsonElement key : classes.get(str(status, "keyStr"))) {
                list.add(byKey("customerClazz", key.getAsString()));
            }
            return ok(list);
        });
        server.route("GET /zzbcar/api/v1/rentProduct/productCarBrandListForFX", c -> ok(distinct("brand", null, null)));
        server.route("GET /zzbcar/api/v1/rentProduct/productCarSeriesListForFX/{}", c -> ok(distinct("series", c.args.get(0), null)));
        server.route("GET /zzbcar/api/v1/rentProduct/productCarModelListForFX/{}/{}",
                c -> ok(distinct("model", c.args.get(0), c.args.get(1))));
        server.route("GET /zzbcar/api/v1/rentProduct/firstRatioForFX/{}/{}/{}", c -> {
            JsonObject p = product(c.args.get(0), c.args.get(1), c.args.get(2));
            if (p == null) {
                return refuse("无数据");
            }
            JsonArray list = new JsonArray();
            for (JsonElement r : p.getAsJsonArray("ratios")) {
                list.add(r.getAsString() + "%");
            }
            return ok(list);
        });
        server.route("GET /zzbcar/api/v1/rentProduct/periodsNumListForFX/{}/{}/{}/{}", c -> {
            JsonObject p = product(c.args.get(0), c.args.get(1), c.args.get(2));
            if (p == null || !p.getAsJsonArray("ratios").contains(new JsonPrimitive(num(c.args.get(3))))) {
                return refuse("无数据");
            }
            JsonArray list = new JsonArray();
            for (JsonElement n : p.getAsJsonArray("periods")) {
                list.add(n.getAsString());
            }
            return ok(list);
        });
        server.route("POST /zzbcar/api/v1/rentProduct/otherInfoListForFX", c -> {
            JsonObject p = product(c.body("carBrand"), c.body("carSeries"), c.body("carModel"));
            if (p == null || c.body("downPayments") == null || c.body("periodsNumber") == null) {
                return refuse("无数据");
            }
            BigDecimal guide = p.get("guidePrice").getAsBigDecimal();
            BigDecimal down = guide.multiply(new BigDecimal(c.body("downPayments"))).divide(new BigDecimal(100));
            BigDecimal n = new BigDecimal(c.body("periodsNumber"));
            BigDecimal month = guide.subtract(down).multiply(BigDecimal.ONE.add(p.get("monthlyRate").getAsBigDecimal().multiply(n)))
                    .divide(n, 2, BigDecimal.ROUND_HALF_UP);
            JsonObject info = new JsonObject();
            info.addProperty("downPayments", money(down));
            info.addProperty("monthlySupply", money(month));
            info.addProperty("carGuidePrice", money(guide));
            info.addProperty("rebate", money(p.get("rebate").getAsBigDecimal()));
            JsonArray list = new JsonArray();
            list.add(info);
            return ok(list);
        });
        server.route("POST /crm/api/v1/customers/createCustomerForAPP", this::create);
        server.route("POST /crm/api/v1/customers/updateCustomerForApp", this::update);
        server.route("GET /crm/api/v1/customers/{}/{}", c -> {
            if ("2".equals(c.args.get(0))) {
                JsonObject customer = server.customers.customer(c.args.get(1));
                return customer == null ? refuse("无数据") : ok(server.customers.clueDetails(customer));
            }
            JsonObject clue = clues.get(Integer.valueOf(c.args.get(1)));
            return !"1".equals(c.args.get(0)) || clue == null ? refuse("无数据") : ok(details(clue));
        });
        server.route("POST /crm/api/v1/customers/customerVMPageForAPP", this::page);
        server.route("GET /crm/api/v1/customerTrackInfos/getIntentionByid/{}", c -> {
            JsonObject clue = clues.get(Integer.valueOf(c.args.get(0)));
            if (clue == null) {
                return refuse("线索不存在");
            }
            JsonObject o = new JsonObject();
            o.add("clazz", clue.get("clazz"));
            o.add("interestedBrand", clue.get("echoBrand"));
            o.add("interestedSeries", clue.get("echoSeries"));
            o.add("interestedModel", clue.get("echoModel"));
            return ok(o);
        });
        server.route("GET /crm/api/v1/customerTrackInfos/getLastActualModelCustomerTrackInfoById/{}", c -> {
            JsonObject last = null;
            for (JsonObject t : tracks) {
                if (t.get("cid").getAsString().equals(c.args.get(0)) && classes.get(str(t, "doingStatus")) != null
                        && isRSO(str(t, "doingStatus"))) {
                    last = t;
                }
            }
            return ok(last == null ? JsonNull.INSTANCE : crmInfo(last));
        });
        server.route("POST /crm/api/v1/customerTrackInfos/saveCustomerTrackInfoForApp", this::follow);
    }

    // ---- clues

    private StubServer.Reply create(StubServer.Call c) {
        JsonObject agent = profile(c.body("fxUserId"));
        if (agent == null) {
            return refuse("用户不存在");
        }
        String invalid = invalid(c);
        if (invalid != null) {
            return refuse(invalid);
        }
        String phone = c.body("telephones");
        for (JsonObject other : clues.values()) {
            if (!empty(phone) && phone.equals(str(other, "telephones")) && other.get("channelId").getAsInt() == agent.get("channelId").getAsInt()) {
                return refuse("该客户已存在");
            }
        }
        JsonObject clue = new JsonObject();
        int id = nextId++;
        clue.addProperty("id", id);
        clue.add("channelId", agent.get("channelId"));
        clue.add("creatorId", agent.get("id"));
        clue.addProperty("insertAt", now());
        copy(c.body, clue);
        clue.addProperty("verifyStatus", "0");
        if ("门店经理".equals(str(agent, "crmRoleName"))) {
            clue.addProperty("distributeStatus", "0");
        } else {
            clue.addProperty("distributeStatus", "1");
            clue.add("chargeId", agent.get("id"));
        }
        clues.put(id, clue);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("distributeStatus", "1".equals(str(clue, "distributeStatus")) ? "已分配" : "未分配");
        return ok(data);
    }

    private StubServer.Reply update(StubServer.Call c) {
        JsonObject agent = profile(c.body("fxUserId"));
        JsonObject clue = c.body("id") == null ? null : clues.get(Integer.valueOf(c.body("id")));
        if (agent == null || clue == null || clue.get("channelId").getAsInt() != agent.get("channelId").getAsInt()) {
            return refuse("无数据");
        }
        String invalid = invalid(c);
        if (invalid != null) {
            return refuse(invalid);
        }
        if (byKey("customerSourceCanNotSelect", str(clue, "source")) != null && !str(clue, "source").equals(c.body("source"))) {
            return refuse("该信息来源不可修改");
        }
        String other = str(clue, "otherContcatWay");
        copy(c.body, clue);
        if (!empty(other)) {
            clue.addProperty("otherContcatWay", other);
        }
        StubServer.Reply reply = ok(JsonNull.INSTANCE);
        reply.msg = "编辑成功";
        return reply;
    }

    /** The checks create and edit share, or null when the form is complete. */
    private String invalid(StubServer.Call c) {
        if (empty(c.body("name"))) {
            return "请输入客户姓名";
        }
        if (empty(c.body("telephones")) && empty(c.body("otherContcatWay"))) {
            return "请至少填写一个联系电话";
        }
        if (byKey("sex", c.body("sex")) == null || byKey("customerType", c.body("customerType")) == null
                || byKey("customerSource", c.body("source")) == null) {
            return "字典值错误";
        }
        if (empty(c.body("province")) || empty(c.body("city"))) {
            return "请选择用车地址";
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject clue) {
        for (String name : new String[] {"name", "sex", "telephones", "otherContcatWay", "customerType", "source",
                "province", "city", "budget", "ifLoan", "oldBeltNew", "oldName", "oldTelephone"}) {
            clue.add(name, from.has(name) ? from.get(name) : JsonNull.INSTANCE);
        }
        clue.add("echoBrand", from.has("brand") ? from.get("brand") : JsonNull.INSTANCE);
        clue.add("echoSeries", from.has("series") ? from.get("series") : JsonNull.INSTANCE);
        clue.add("echoModel", from.has("interestedModel") ? from.get("interestedModel") : JsonNull.INSTANCE);
    }

    private JsonObject details(JsonObject clue) {
        JsonObject d = new JsonObject();
        JsonObject creator = profile(str(clue, "creatorId"));
        d.add("id", clue.get("id"));
        for (String name : new String[] {"name", "telephones", "otherContcatWay", "insertAt", "budget", "ifLoan",
                "province", "city", "oldBeltNew", "oldName", "oldTelephone", "carBrand", "carSeries", "carModel"}) {
            d.add(name, clue.has(name) ? clue.get(name) : JsonNull.INSTANCE);
        }
        d.addProperty("sex", value("sex", str(clue, "sex")));
        d.addProperty("customerType", value("customerType", str(clue, "customerType")));
        d.addProperty("source", value("customerSource", str(clue, "source")));
        d.addProperty("agent", creator == null ? null : str(creator, "name"));
        d.addProperty("agentTelephone", creator == null ? null : str(creator, "phoneNum"));
        d.addProperty("channel", creator == null ? null : str(creator, "channelName"));
        d.addProperty("productType", value("productType", str(clue, "productType")));
        d.add("echoCarBrand", or(clue.get("echoBrand")));
        d.add("echoCarSeries", or(clue.get("echoSeries")));
        d.add("echoCarModel", or(clue.get("echoModel")));
        d.addProperty("actualUsePlace", (empty(str(clue, "province")) ? "" : str(clue, "province")) + (empty(str(clue, "city")) ? "" : str(clue, "city")));
        d.addProperty("clazz", value("customerClazz", str(clue, "clazz")));
        d.addProperty("firstPayment", num(str(clue, "firstPayment")));
        d.addProperty("finalPayment", num(str(clue, "finalPayment")));
        d.addProperty("periods", (int) num(str(clue, "periods")));
        JsonArray list = new JsonArray();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            JsonObject t = tracks.get(i);
            if (t.get("cid").getAsString().equals(clue.get("id").getAsString())) {
                list.add(trackVM(t));
            }
        }
        d.add("customerTrackInfoVMList", list);
        return d;
    }

    private JsonObject trackVM(JsonObject t) {
        JsonObject v = new JsonObject();
        for (String name : new String[] {"ifLoan", "ifInterested", "carBrand", "carSeries", "carModel", "interestedBrand",
                "interestedSeries", "interestedModel", "budget", "appointmentTime", "insertAt", "comments", "verifyStatus"}) {
            v.add(name, or(t.get(name)));
        }
        v.addProperty("doingStatus", value("customerFollowStatus", str(t, "doingStatus")));
        v.addProperty("dictionaryValue", value("customerClazz", str(t, "clazz")));
        v.addProperty("productType", value("productType", str(t, "productType")));
        JsonObject agent = profile(str(t, "agentId"));
        v.addProperty("chargeMan", agent == null ? null : str(agent, "name"));
        return v;
    }

    StubServer.Reply page(StubServer.Call c) {
        JsonObject agent = profile(c.body("fxUserId"));
        if (agent == null) {
            return refuse("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clue : clues.values()) {
            if (visible(agent, clue) && matches(c, clue)) {
                rows.add(clue);
            }
        }
        rows.sort((a, b) -> {
            int byTime = str(b, "insertAt").compareTo(str(a, "insertAt"));
            return byTime != 0 ? byTime : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        int current = Math.max(1, c.body("current") == null ? 1 : Integer.parseInt(c.body("current")));
        int size = c.body("pageSize") == null || Integer.parseInt(c.body("pageSize")) <= 0 ? 10 : Integer.parseInt(c.body("pageSize"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(row(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("records", records);
        return ok(data);
    }

    /** A store manager sees the clues of the store, anyone else the clues in their charge. */
    boolean visible(JsonObject agent, JsonObject clue) {
        if ("门店经理".equals(str(agent, "crmRoleName"))) {
            return clue.get("channelId").getAsInt() == agent.get("channelId").getAsInt();
        }
        return agent.get("id").getAsString().equals(str(clue, "chargeId"));
    }

    /** The filters of a list request that are set: keyword, distribute status, class, source, follow status, name, phone. */
    private boolean matches(StubServer.Call c, JsonObject clue) {
        String kw = c.body("baseParam");
        if (!empty(kw) && !contains(str(clue, "name"), kw) && !contains(str(clue, "telephones"), kw)
                && !contains(str(clue, "otherContcatWay"), kw)) {
            return false;
        }
        String distribute = c.body("distributeStatus");
        if (!empty(distribute) && !distribute.equals(str(clue, "distributeStatus"))
                && !distribute.equals(("1".equals(str(clue, "distributeStatus")) ? "已分配" : "未分配"))) {
            return false;
        }
        String clazz = c.body("clazz");
        if (!empty(clazz) && !clazz.equals(str(clue, "clazz")) && !clazz.equals(value("customerClazz", str(clue, "clazz")))) {
            return false;
        }
        String source = c.body("source");
        if (!empty(source) && !source.equals(str(clue, "source")) && !source.equals(value("customerSource", str(clue, "source")))) {
            return false;
        }
        String doing = c.body("doingStatus");
        if (!empty(doing) && !doing.equals(str(clue, "doingStatus")) && !doing.equals(value("customerFollowStatus", str(clue, "doingStatus")))) {
            return false;
        }
        return (empty(c.body("name")) || contains(str(clue, "name"), c.body("name")))
                && (empty(c.body("telephone")) || contains(str(clue, "telephones"), c.body("telephone")));
    }

    /** A list row of a clue. */
    JsonObject row(JsonObject clue) {
        JsonObject r = new JsonObject();
        r.addProperty("id", clue.get("id").getAsString());
        r.addProperty("cid", clue.get("id").getAsString());
        r.addProperty("name", str(clue, "name"));
        r.addProperty("telephone", empty(str(clue, "telephones")) ? str(clue, "otherContcatWay") : str(clue, "telephones"));
        r.addProperty("sex", value("sex", str(clue, "sex")));
        r.addProperty("interestedModel", str(clue, "echoModel"));
        JsonObject charge = profile(str(clue, "chargeId"));
        r.addProperty("chargeMan", charge == null ? null : str(charge, "name"));
        String time = str(clue, "appointmentTime");
        r.addProperty("appointmentTime", time);
        r.addProperty("isOverTime", !empty(time) && time.compareTo(now()) < 0);
        r.addProperty("clazz", value("customerClazz", str(clue, "clazz")));
        r.addProperty("distributeStatus", "1".equals(str(clue, "distributeStatus")) ? "已分配" : "未分配");
        r.addProperty("verifyStatus", str(clue, "verifyStatus"));
        r.addProperty("reson", str(clue, "reson"));
        r.addProperty("source", value("customerSource", str(clue, "source")));
        r.addProperty("insertAt", str(clue, "insertAt"));
        return r;
    }

    // ---- follow-ups

    private StubServer.Reply follow(StubServer.Call c) {
        JsonObject clue = c.body("cid") == null ? null : clues.get(Integer.valueOf(c.body("cid")));
        if (clue == null) {
            return refuse("线索不存在");
        }
        String verify = str(clue, "verifyStatus");
        if ("1".equals(verify) || "2".equals(verify)) {
            return refuse("该线索审核中");
        }
        if ("0".equals(str(clue, "distributeStatus"))) {
            return refuse("线索未分配");
        }
        String last = str(clue, "clazz");
        String lastValue = value("customerClazz", last);
        if (lastValue != null && (lastValue.contains("O") || lastValue.contains("F"))) {
            return refuse("线索已结束");
        }
        String status = c.body("doingStatus");
        String clazz = c.body("clazz");
        if (empty(status) || classes.get(status) == null || clazz == null || !classes.get(status).contains(new JsonPrimitive(clazz))
                || empty(c.body("comments"))) {
            return refuse("跟进信息不完整");
        }
        JsonObject t = c.body.deepCopy();
        t.addProperty("id", nextId++);
        t.addProperty("agentId", c.body("fxUserId"));
        t.addProperty("insertAt", now());
        t.addProperty("verifyStatus", "");
        String review = review(last, clazz);
        if (review != null) {
            clue.addProperty("verifyStatus", "1".equals(review) ? "1" : "2");
            JsonObject v = new JsonObject();
            v.addProperty("id", nextId++);
            v.add("cid", clue.get("id"));
            v.addProperty("agentId", c.body("fxUserId"));
            v.addProperty("type", review);
            v.addProperty("fromClazz", last);
            v.addProperty("toClazz", clazz);
            v.addProperty("status", "0");
            v.addProperty("reason", c.body("defeatReason"));
            v.addProperty("insertAt", now());
            verifyRecords.add(v);
            t.addProperty("verifyStatus", "审核中");
        } else {
            clue.addProperty("clazz", clazz);
        }
        tracks.add(t);
        clue.addProperty("doingStatus", status);
        clue.addProperty("appointmentTime", c.body("appointmentTime"));
        clue.addProperty("lastFollowAt", now());
        if (!empty(c.body("interestedBrand"))) {
            clue.addProperty("echoBrand", c.body("interestedBrand"));
            clue.addProperty("echoSeries", c.body("interestedSeries"));
            clue.addProperty("echoModel", c.body("interestedModel"));
        }
        clue.addProperty("productType", c.body("productType"));
        if (!empty(c.body("carBrand"))) {
            for (String name : new String[] {"carBrand", "carSeries", "carModel", "firstPayment", "periods", "finalPayment"}) {
                clue.addProperty(name, c.body(name));
            }
        }
        StubServer.Reply reply = ok(JsonNull.INSTANCE);
        reply.msg = "新建成功";
        return reply;
    }

    /** The review a new class asks for after the last one: "1" a defeat (F, key 7), "0" a downgrade within H..C
     * (keys 0-3, a higher key is a lower class), or null when the class is taken at once. */
    static String review(String last, String next) {
        int n = Integer.parseInt(next);
        if (n == 7) {
            return "1";
        }
        if (n <= 3 && last != null && Integer.parseInt(last) <= 3 && n > Integer.parseInt(last)) {
            return "0";
        }
        return null;
    }

    private JsonObject crmInfo(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("cid", Integer.valueOf(str(t, "cid")));
        for (String name : new String[] {"carBrand", "carSeries", "carModel", "firstPaymentProportion", "guidPayment", "ifInterested",
                "ifLoan", "insertAt", "isAddWechat", "productType"}) {
            o.add(name, or(t.get(name)));
        }
        o.addProperty("firstPayment", num(str(t, "firstPayment")));
        o.addProperty("monthPayment", num(str(t, "monthPayment")));
        o.addProperty("backPayment", num(str(t, "backPayment")));
        o.addProperty("finalPayment", num(str(t, "finalPayment")));
        o.addProperty("periods", (int) num(str(t, "periods")));
        return o;
    }

    private boolean isRSO(String statusKey) {
        JsonObject s = byKey("customerFollowStatus", statusKey);
        String v = s == null ? "" : str(s, "value");
        return v.startsWith("进件") || v.startsWith("签约") || v.startsWith("成交");
    }

    // ---- helpers

    JsonArray dict(String type) {
        JsonArray list = dicts.get(type);
        return list == null ? new JsonArray() : list;
    }

    JsonObject byKey(String type, String key) {
        for (JsonElement e : dict(type)) {
            if (e.getAsJsonObject().get("keyStr").getAsString().equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject byId(String type, String id) {
        for (JsonElement e : dict(type)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The display value of a key, or null. */
    String value(String type, String key) {
        JsonObject d = key == null ? null : byKey(type, key);
        return d == null ? null : str(d, "value");
    }

    private JsonArray distinct(String field, String brand, String series) {
        JsonArray list = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonPrimitive v = new JsonPrimitive(str(p, field));
            if ((brand == null || brand.equals(str(p, "brand"))) && (series == null || series.equals(str(p, "series"))) && !list.contains(v)) {
                list.add(v);
            }
        }
        return list;
    }

    private JsonObject product(String brand, String series, String model) {
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "brand").equals(brand) && str(p, "series").equals(series) && str(p, "model").equals(model)) {
                return p;
            }
        }
        return null;
    }

    /** The profile of the agent with this id, or null. */
    JsonObject profile(String id) {
        return id == null ? null : server.profile(Integer.parseInt(id));
    }

    static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonElement or(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    private static double num(String s) {
        return empty(s) ? 0 : Double.parseDouble(s);
    }

    /** At most two decimals, no trailing zeros, plain digits. */
    private static String money(BigDecimal v) {
        BigDecimal r = v.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0).toPlainString() : r.toPlainString();
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
