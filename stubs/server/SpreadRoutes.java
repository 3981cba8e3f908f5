/* Server stand-in, promotion part: the promotion items (seed key "spreads"), their list by type and page, the share
 * reports that earn an item's gold once per agent, the items' pictures (drawn as PNG), and the small H5 pages the
 * app's share links and QR codes point at (share page, QR target, H5 item, invitation, shop), and the pages of
 * res/values/strings.xml (service agreement, privacy policy, resource cars listed from the car catalogue). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class SpreadRoutes {
    /** Types whose content is a page of this server rather than text. */
    private static final List<String> PAGE_TYPES = Arrays.asList("H5推广", "APP攻略发布");

    private final StubServer server;
    /** Items by id, in seed order: the seed fields, without earnedBy. */
    private final Map<Integer, JsonObject> spreads = new LinkedHashMap<>();
    /** The gold ledger: {agentId, spreadId, gold, reason, path, time}, one per item and agent at most. */
    final List<JsonObject> goldRecords = new ArrayList<>();
    /** Every share report: {agentId, spreadId, path, time}. */
    private final List<JsonObject> shares = new ArrayList<>();

    private SpreadRoutes(StubServer server) {
        this.server = server;
    }

    static SpreadRoutes install(StubServer s) {
        SpreadRoutes r = new SpreadRoutes(s);
        s.route("GET /cds/api/spread/spreadListForApp", r::list);
        s.route("POST /cds/api/spread/isSpread", r::report);
        s.context("/cds/upload/spread/", r::picture);
        s.context("/h5/spread/", r::spreadPage);
        s.context("/h5/invite", r::invitePage);
        s.context("/h5/shop", r::shopPage);
        s.context("/h5/agreement.html", e -> page(e, 200, "服务协议", "<p>使用本应用即表示您同意本服务协议。</p>"));
        s.context("/h5/policy.html", e -> page(e, 200, "隐私政策", "<p>我们仅为提供服务收集您的手机号和客户资料。</p>"));
        s.context("/h5/resourcecar.html", r::resourceCarPage);
        return r;
    }

    /** Back to the seed: its items, a gold record for each agent in an item's earnedBy, no shares; agent links set. */
    void reload(JsonObject seed) {
        spreads.clear();
        goldRecords.clear();
        shares.clear();
        for (JsonElement e : seed.getAsJsonArray("spreads")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            JsonArray earnedBy = (JsonArray) s.remove("earnedBy");
            spreads.put(s.get("id").getAsInt(), s);
            if (earnedBy != null) {
                for (JsonElement agent : earnedBy) {
                    earn(agent.getAsInt(), s, 1);
                }
            }
        }
        String root = server.root();
        for (JsonElement e : seed.getAsJsonArray("agents")) {
            int id = e.getAsJsonObject().getAsJsonObject("profile").get("id").getAsInt();
            JsonObject profile = server.profile(id);
            profile.addProperty("shareUrl", root + "h5/spread/share?agentId=");
            profile.addProperty("secondaryAgentUrl", root + "h5/invite?pid=" + id);
            profile.addProperty("clientsInformationUrl", root + "h5/shop?agentId=" + id);
        }
    }

    private StubServer.Reply list(StubServer.Call c) {
        JsonObject agent = server.profile(number(c.query.get("id")));
        if (agent == null) {
            return StubServer.refuse("代理人不存在");
        }
        String type = c.query.get("type");
        List<String> types = type == null || type.isEmpty() ? null : Arrays.asList(type.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : spreads.values()) {
            if (types == null || types.contains(s.get("type").getAsString())) {
                rows.add(s);
            }
        }
        rows.sort((a, b) -> {
            int byTime = b.get("spreadTime").getAsString().compareTo(a.get("spreadTime").getAsString());
            return byTime != 0 ? byTime : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        int page = Math.max(number(c.query.get("currentPage")), 1);
        int size = number(c.query.get("pageSize")) > 0 ? number(c.query.get("pageSize")) : 10;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, rows.size()); i++) {
            JsonObject s = rows.get(i);
            JsonObject rec = s.deepCopy();
            rec.addProperty("qrUrl", server.root() + "h5/spread/qr?spreadId=");
            if (PAGE_TYPES.contains(s.get("type").getAsString())) {
                rec.addProperty("spreadContent", server.root() + "h5/spread/" + s.get("id").getAsInt());
            }
            rec.addProperty("isSpread", earned(agent.get("id").getAsInt(), s.get("id").getAsInt()) ? "已获取" : "未获取");
            records.add(rec);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("records", records);
        return StubServer.ok(data);
    }

    /** A share report: kept; a Moments share (path 1) earns the item's gold, once per item and agent. */
    private StubServer.Reply report(StubServer.Call c) {
        JsonObject s = spreads.get(number(c.body("spreadId")));
        if (s == null) {
            return StubServer.refuse("推广不存在");
        }
        JsonObject agent = server.profile(number(c.body("agentId")));
        if (agent == null) {
            return StubServer.refuse("代理人不存在");
        }
        int agentId = agent.get("id").getAsInt();
        int path = number(c.body("path"));
        JsonObject share = new JsonObject();
        share.addProperty("agentId", agentId);
        share.addProperty("spreadId", s.get("id").getAsInt());
        share.addProperty("path", path);
        share.addProperty("time", now());
        shares.add(share);
        if (path == 1 && !earned(agentId, s.get("id").getAsInt())) {
            earn(agentId, s, path);
            StubServer.Reply reply = StubServer.ok(new JsonPrimitive("1"));
            reply.msg = "分享成功,获得" + s.get("gold").getAsInt() + "金币";
            return reply;
        }
        StubServer.Reply reply = StubServer.ok(new JsonPrimitive("0"));
        reply.msg = "分享成功";
        return reply;
    }

    private void earn(int agentId, JsonObject s, int path) {
        JsonObject record = new JsonObject();
        record.addProperty("agentId", agentId);
        record.addProperty("spreadId", s.get("id").getAsInt());
        record.addProperty("gold", s.get("gold").getAsInt());
        record.addProperty("reason", "1");
        record.addProperty("path", path);
        record.addProperty("time", now());
        goldRecords.add(record);
    }

    private boolean earned(int agentId, int spreadId) {
        for (JsonObject r : goldRecords) {
            if (r.get("agentId").getAsInt() == agentId && r.get("spreadId").getAsInt() == spreadId) {
                return true;
            }
        }
        return false;
    }

    /** A picture of an item: a PNG of its seeded size, grey with a coloured block in the top half. */
    private void picture(HttpExchange exchange) throws IOException {
        String url = exchange.getRequestURI().getPath().substring("/cds/".length());
        JsonObject fx = null;
        synchronized (server) {
            for (JsonObject s : spreads.values()) {
                for (JsonElement e : s.getAsJsonArray("listFx")) {
                    if (url.equals(e.getAsJsonObject().get("url").getAsString())) {
                        fx = e.getAsJsonObject();
                    }
                }
            }
        }
        if (fx == null) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int width = fx.get("width").getAsInt();
        int height = fx.get("height").getAsInt();
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(Math.abs(url.hashCode()) & 0x7F7F7F));
        g.fillRect(width / 10, height / 10, width * 8 / 10, height * 3 / 10);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** /h5/spread/qr?spreadId&id&t (a poster's QR), /h5/spread/share?agentId&SpreadId (an H5 share), /h5/spread/{id};
     * the page names the item, and the agent who shared it when known. */
    private void spreadPage(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring("/h5/spread/".length());
        Map<String, String> q = query(exchange);
        synchronized (server) {
            JsonObject agent = null;
            JsonObject s;
            if (rest.equals("qr")) {
                s = spreads.get(number(q.get("spreadId")));
                agent = server.profile(number(q.get("id")));
            } else if (rest.equals("share")) {
                s = spreads.get(number(q.get("SpreadId")));
                agent = server.profile(number(q.get("agentId")));
            } else {
                s = spreads.get(number(rest));
            }
            if (s == null) {
                page(exchange, 404, "推广不存在", "");
                return;
            }
            page(exchange, 200, s.get("spreadTitle").getAsString(),
                    (agent != null ? "<p>推广人: " + agent.get("name").getAsString() + "</p>" : "")
                            + "<p>" + s.get("spreadTitleCopy").getAsString() + "</p>");
        }
    }

    /** /h5/invite?pid: the invitation to become the agent's second-level agent. */
    private void invitePage(HttpExchange exchange) throws IOException {
        synchronized (server) {
            JsonObject agent = server.profile(number(query(exchange).get("pid")));
            if (agent == null) {
                page(exchange, 404, "代理人不存在", "");
            } else {
                page(exchange, 200, "邀请注册", "<p>" + agent.get("name").getAsString() + " 邀请您成为二级代理人</p>");
            }
        }
    }

    /** /h5/shop?agentId: the agent's shop. */
    private void shopPage(HttpExchange exchange) throws IOException {
        synchronized (server) {
            JsonObject agent = server.profile(number(query(exchange).get("agentId")));
            if (agent == null) {
                page(exchange, 404, "代理人不存在", "");
            } else {
                page(exchange, 200, agent.get("name").getAsString() + "的店铺",
                        "<p>" + agent.get("channelName").getAsString() + "</p>");
            }
        }
    }

    /** /h5/resourcecar.html: the cars of the catalogue with their guide prices. */
    private void resourceCarPage(HttpExchange exchange) throws IOException {
        StringBuilder rows = new StringBuilder();
        synchronized (server) {
            for (JsonElement e : server.clues.products) {
                JsonObject car = e.getAsJsonObject();
                rows.append("<li>").append(car.get("model").getAsString()).append(" 指导价 ")
                        .append(car.get("guidePrice").getAsInt()).append(" 元</li>");
            }
        }
        page(exchange, 200, "资源车", "<ul>" + rows + "</ul>");
    }

    static void page(HttpExchange exchange, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        send(exchange, status, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        StubServer.log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return q;
    }

    /** The integer in text, or 0 when there is none. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
