/* Server stand-in, user centre (the 我的 tab and the screens under it): feedback, the agent's card, phone, ID-card and
 * bank data (both cards given: certified), setting and changing the password of the logged-in user, uploaded
 * pictures (the avatar and card photos, served under /cds/agent/), commission items with their withdrawal
 * applications, and the gold balance with its exchanges for phone credit. No OCR is done: a card photo is answered
 * with the fields that the seed's "userCenter.ocr" holds for that agent and photo type (1 and 2 the ID card's sides,
 * 3 the bank card). State from the seed's "userCenter"; reloaded by StubServer.reset(). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.ClueRoutes.str;
import static server.HomeRoutes.fill;
import static server.CustomerRoutes.blank;
import static server.CustomerRoutes.num;
import static server.StubServer.ok;
import static server.StubServer.refuse;

public class UserRoutes {
    private final StubServer server;
    /** Card fields by agent id, then photo type. */
    private JsonObject ocr;
    /** Commission items: {id, agentId, cusid, name, buyVehicleModel, dealtime, payAmount (the whole, tax included),
     * firstPay, firsttollage, secondPay, secondtollage (a first- or second-level agent's part and its tax),
     * closeAccountStatus 未提现 / 处理中 (applied for) / 已提现 / 驳回}; listed, they carry personalPayment, the agent's
     * own part after tax (firstPay, or secondPay for a second-level agent). */
    private final List<JsonObject> commissions = new ArrayList<>();
    /** Gold acquired other than by sharing: {agentId, gold, time}. */
    private final List<JsonObject> gold = new ArrayList<>();
    /** Gold exchanged for phone credit: {agentId, acPhoneNumber, gold, money, time}. */
    private final List<JsonObject> exchanges = new ArrayList<>();
    /** Feedback: {agentId, questionType, remark, time}. */
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Uploaded pictures by their url under /cds/agent/. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    private UserRoutes(StubServer server) {
        this.server = server;
    }

    static UserRoutes install(StubServer s) {
        UserRoutes r = new UserRoutes(s);
        s.route("POST /cds/api/suggestions/create", r::feedback);
        s.route("GET /login/api/v1/users/password/exist",
                c -> c.agent == null ? refuse("请先登录") : ok(new JsonPrimitive(!str(c.agent, "password").isEmpty())));
        s.route("POST /login/api/v1/users/password", c -> c.agent == null ? refuse("请先登录")
                : str(c.agent, "password").isEmpty() ? s.setPassword(c.agent, c.body("password")) : refuse("已设置过密码"));
        s.route("POST /login/api/v1/users/password/reset", c -> {
            if (c.agent == null || !str(c.agent.getAsJsonObject("profile"), "userId").equals(c.body("id"))) {
                return refuse("请先登录");
            }
            return str(c.agent, "password").equals(c.body("currentPassword")) ? s.setPassword(c.agent, c.body("newPassword"))
                    : refuse("原密码错误");
        });
        s.route("GET /cds/api/channel/sendCode", c -> {
            String phone = String.valueOf(c.query.get("telephone"));
            return !phone.matches("1\\d{10}") ? refuse("手机号格式不正确")
                    : s.agents.containsKey(phone) ? refuse("该手机号已注册") : s.keepCode("phone", phone);
        });
        s.route("POST /cds/api/agent/update", r::update);
        s.route("POST /cds/api/agent/updateIdCard",
                c -> r.certify(c, "isUpdateIdCard", "idCard", "idCardAddress", "sex", "licensingOrganizations"));
        s.route("POST /cds/api/agent/updatebankInfo", c -> r.certify(c, "isUpdateBankInfo", "bankNum", "bankForShort", "bankOfDeposit"));
        s.route("POST /cds/api/agent/uploadImg", r::upload);
        s.context("/cds/agent/", r::picture);
        s.route("GET /cds/api/payAmount/listOrderPaymentDetailPage", c -> ok(CustomerRoutes.page(r.items(c.query.get("agentId"), null),
                num(c.query.get("currentPage"), 1), num(c.query.get("pageSize"), 20))));
        s.route("GET /cds/api/payAmount/listOrderPaymentPage", r::sections);
        s.route("POST /cds/api/orderApply/create", r::apply);
        s.route("GET /cds/api/goldAcquireRecord/getAgentGold", c -> {
            JsonObject p = s.profile(num(c.query.get("agentId"), 0));
            return p == null ? refuse("代理人不存在") : ok(r.gold(p.get("id").getAsInt()));
        });
        s.route("POST /cds/api/goledExchange/exchange", r::exchange);
        return r;
    }

    void reload(JsonObject seed) {
        JsonObject all = seed.getAsJsonObject("userCenter");
        ocr = all.getAsJsonObject("ocr");
        fill(commissions, all.getAsJsonArray("commissions"));
        fill(gold, all.getAsJsonArray("gold"));
        fill(exchanges, all.getAsJsonArray("exchanges"));
        feedback.clear();
        pictures.clear();
    }

    /** The feedback the server received, oldest first. */
    public static List<JsonObject> feedback(StubServer s) {
        synchronized (s) {
            return new ArrayList<>(s.users.feedback);
        }
    }

    private StubServer.Reply feedback(StubServer.Call c) {
        if (c.agent == null) {
            return refuse("请先登录");
        }
        if (blank(c.body("questionType"))) {
            return refuse("请选择问题类型");
        }
        JsonObject f = new JsonObject();
        f.add("agentId", c.agent.getAsJsonObject("profile").get("id"));
        f.addProperty("questionType", c.body("questionType"));
        f.addProperty("remark", c.body("remark"));
        f.addProperty("time", ClueRoutes.now());
        feedback.add(f);
        return ok(JsonNull.INSTANCE);
    }

    /** api/agent/update: the given (not empty) card fields replace the profile's; a new phone must be free, and the
     * agent logs in with it from then on. */
    private StubServer.Reply update(StubServer.Call c) {
        JsonObject p = server.profile(num(c.body("id"), 0));
        if (p == null) {
            return refuse("代理人不存在");
        }
        String phone = c.body("phoneNum");
        if (!blank(phone) && !phone.equals(str(p, "phoneNum"))) {
            if (server.agents.containsKey(phone)) {
                return refuse("该手机号已注册");
            }
            server.agents.put(phone, server.agents.remove(str(p, "phoneNum")));
        }
        copy(c.body, p, "name", "sex", "phoneNum", "weChat", "qq", "address", "comments");
        return ok(JsonNull.INSTANCE);
    }

    /** updateIdCard and updatebankInfo: every field is needed; they replace the profile's and mark that card done;
     * with both cards done the agent is certified. */
    private StubServer.Reply certify(StubServer.Call c, String done, String... fields) {
        JsonObject p = server.profile(num(c.body("id"), 0));
        if (p == null) {
            return refuse("代理人不存在");
        }
        for (String field : fields) {
            if (blank(c.body(field))) {
                return refuse("请填写完整信息");
            }
        }
        copy(c.body, p, fields);
        p.addProperty(done, 1);
        if ("1".equals(str(p, "isUpdateIdCard")) && "1".equals(str(p, "isUpdateBankInfo"))) {
            p.addProperty("isCertification", "已验证");
        }
        return ok(JsonNull.INSTANCE);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (!blank(str(from, field))) {
                to.addProperty(field, str(from, field));
            }
        }
    }

    /** api/agent/uploadImg: the picture becomes the agent's file of its type (4 the avatar); a card photo is answered
     * with the card's fields as "result", and refused when the seed holds none for that agent and type. */
    private StubServer.Reply upload(StubServer.Call c) {
        JsonObject p = server.profile(num(c.query.get("agentId"), 0));
        byte[] file = c.files.get("file");
        int type = num(c.query.get("type"), 0);
        if (p == null || file == null) {
            return refuse("上传失败");
        }
        JsonObject cards = ocr.getAsJsonObject(p.get("id").getAsString());
        JsonElement result = cards == null ? null : cards.get(String.valueOf(type));
        if (type != 4 && result == null) {
            return refuse("无法识别该图片");
        }
        String name = String.valueOf(c.query.get("file"));
        String url = "upload/" + p.get("id").getAsString() + "-" + type + "-" + (pictures.size() + 1) + name.substring(Math.max(0, name.lastIndexOf('.')));
        pictures.put(url, file);
        JsonArray files = new JsonArray();
        for (JsonElement f : p.getAsJsonArray("fileList")) {
            if (f.getAsJsonObject().get("type").getAsInt() != type) {
                files.add(f);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("url", url);
        files.add(entry);
        p.add("fileList", files);
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        if (result != null) {
            data.add("result", result);
        }
        return ok(data);
    }

    /** /cds/agent/{url}: an uploaded picture. */
    private void picture(HttpExchange exchange) throws IOException {
        String url = exchange.getRequestURI().getPath().substring("/cds/agent/".length());
        byte[] bytes;
        synchronized (server) {
            bytes = pictures.get(url);
        }
        SpreadRoutes.send(exchange, bytes == null ? 404 : 200, String.valueOf(URLConnection.guessContentTypeFromName(url)),
                bytes == null ? new byte[0] : bytes);
    }

    /** The agent's commission items with this status (all when null), the latest deal first. */
    private List<JsonObject> items(String agentId, String status) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject agent = server.profile(num(agentId, 0));
        String part = agent != null && "二级".equals(str(agent, "type")) ? "secondPay" : "firstPay";
        for (JsonObject item : commissions) {
            if (item.get("agentId").getAsString().equals(agentId) && (status == null || status.equals(str(item, "closeAccountStatus")))) {
                item.add("personalPayment", item.get(part));
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JsonObject item) -> str(item, "dealtime")).reversed());
        return rows;
    }

    /** listOrderPaymentPage: the items not applied for yet, by month of the deal, the latest month last. */
    private StubServer.Reply sections(StubServer.Call c) {
        Map<String, JsonArray> months = new TreeMap<>();
        for (JsonObject item : items(c.query.get("agentId"), "未提现")) {
            months.computeIfAbsent(str(item, "dealtime").substring(0, 7), m -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> month : months.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("date", month.getKey());
            section.add("payAmountList", month.getValue());
            data.add(section);
        }
        return ok(data);
    }

    /** orderApply/create: a certified agent applies for items not applied for yet (cusids "a,b,"), together at least
     * 1 yuan; they turn 处理中 and leave the amount available. */
    private StubServer.Reply apply(StubServer.Call c) {
        JsonObject p = server.profile(num(c.body("agentId"), 0));
        if (p == null) {
            return refuse("代理人不存在");
        }
        if (!"已验证".equals(str(p, "isCertification"))) {
            return refuse("请先完成实名认证");
        }
        List<JsonObject> chosen = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject item : items(p.get("id").getAsString(), "未提现")) {
            if (("," + c.body("cusids") + ",").contains("," + str(item, "cusid") + ",")) {
                chosen.add(item);
                total = total.add(item.get("payAmount").getAsBigDecimal());
            }
        }
        if (total.compareTo(BigDecimal.ONE) < 0) {
            return refuse("提现金额需大于1元");
        }
        for (JsonObject item : chosen) {
            item.addProperty("closeAccountStatus", "处理中");
        }
        p.addProperty("forAccount", new BigDecimal(str(p, "forAccount")).subtract(total).setScale(2).toPlainString());
        return ok(new JsonPrimitive("提交成功"));
    }

    /** The agent's gold: exchangeCount (the balance: acquired, shares included, less exchanged), exchangedCount and
     * exchangedMoney (all exchanges), currentMonthCount (acquired this month) and currentMonthMoney (credit this month). */
    private JsonObject gold(int agentId) {
        String month = ClueRoutes.now().substring(0, 7);
        List<JsonObject> acquired = new ArrayList<>(gold);
        acquired.addAll(server.spreads.goldRecords);
        int balance = 0, monthGold = 0, exchanged = 0, money = 0, monthMoney = 0;
        for (JsonObject g : acquired) {
            if (g.get("agentId").getAsInt() == agentId) {
                balance += g.get("gold").getAsInt();
                monthGold += str(g, "time").startsWith(month) ? g.get("gold").getAsInt() : 0;
            }
        }
        for (JsonObject e : exchanges) {
            if (e.get("agentId").getAsInt() == agentId) {
                exchanged += e.get("gold").getAsInt();
                money += e.get("money").getAsInt();
                monthMoney += str(e, "time").startsWith(month) ? e.get("money").getAsInt() : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("agentId", agentId);
        data.addProperty("exchangeCount", balance - exchanged);
        data.addProperty("exchangedCount", exchanged);
        data.addProperty("exchangedMoney", money);
        data.addProperty("currentMonthCount", monthGold);
        data.addProperty("currentMonthMoney", monthMoney);
        return data;
    }

    /** goledExchange/exchange: phone credit of at least 10 yuan for the gold it is worth under the rule in force
     * (rounded up), out of the agent's balance. */
    private StubServer.Reply exchange(StubServer.Call c) {
        JsonObject p = server.profile(num(c.body("agentId"), 0));
        if (p == null) {
            return refuse("代理人不存在");
        }
        int money = num(c.body("money"), 0);
        if (money < 10) {
            return refuse("最低面值10元");
        }
        if (!String.valueOf(c.body("acPhoneNumber")).matches("1\\d{10}")) {
            return refuse("手机号格式不正确");
        }
        int cost = new BigDecimal(money).divide(server.home.goldRule().get("goldUnitPrice").getAsBigDecimal(), 0, RoundingMode.CEILING).intValue();
        if (cost > gold(p.get("id").getAsInt()).get("exchangeCount").getAsInt()) {
            return refuse("金币不足");
        }
        JsonObject e = new JsonObject();
        e.add("agentId", p.get("id"));
        e.addProperty("acPhoneNumber", c.body("acPhoneNumber"));
        e.addProperty("gold", cost);
        e.addProperty("money", money);
        e.addProperty("time", ClueRoutes.now());
        exchanges.add(e);
        return ok(new JsonPrimitive("兑换成功"));
    }
}
