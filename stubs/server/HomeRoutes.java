/* Server stand-in routes of the main screen's home tab, the app update and the push registration: the unread count,
 * the scrolling messages, the home images (PNGs drawn from the seed), the gold rules, the release
 * list with its version check, download count and APK files (under /cds/files/), and the push tokens. State from the
 * seed's "messages", "images", "goldRules" and "releases"; reloaded by StubServer.reset(). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public class HomeRoutes {
    private static final Map<StubServer, HomeRoutes> INSTALLED = new WeakHashMap<>();

    private final StubServer server;
    private JsonObject seed;
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> images = new ArrayList<>();
    private final List<JsonObject> goldRules = new ArrayList<>();
    private final List<JsonObject> releases = new ArrayList<>();
    /** Downloads reported through updateTotal, by release id. */
    private final Map<Long, Integer> totals = new HashMap<>();
    /** Push registration ids by "userId/phoneChannel". */
    private final Map<String, String> pushTokens = new HashMap<>();

    private HomeRoutes(StubServer server) {
        this.server = server;
    }

    static HomeRoutes install(StubServer s) {
        HomeRoutes home = new HomeRoutes(s);
        INSTALLED.put(s, home);
        home.routes();
        s.context("/cds/files/", home::file);
        return home;
    }

    /** Downloads of a release reported by the app. */
    public static int downloads(StubServer s, long releaseId) {
        synchronized (s) {
            Integer total = INSTALLED.get(s).totals.get(releaseId);
            return total == null ? 0 : total;
        }
    }

    /** The registration id the user sent for a push channel, or null. */
    public static String pushToken(StubServer s, int userId, String channel) {
        synchronized (s) {
            return INSTALLED.get(s).pushTokens.get(userId + "/" + channel);
        }
    }

    void reload(JsonObject seed) {
        this.seed = seed;
        fill(messages, seed.getAsJsonArray("messages"));
        fill(images, seed.getAsJsonArray("images"));
        fill(goldRules, seed.getAsJsonArray("goldRules"));
        fill(releases, seed.getAsJsonArray("releases"));
        totals.clear();
        pushTokens.clear();
    }

    static void fill(List<JsonObject> into, JsonArray from) {
        into.clear();
        for (JsonElement e : from) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    private void routes() {
        server.route("GET /cds/api/spread/unReadSpreadCount", c -> {
            String id = c.query.get("id");
            if (id == null || server.profile(Integer.parseInt(id)) == null) {
                return StubServer.refuse("代理人不存在");
            }
            return StubServer.ok(new JsonPrimitive(unread(Integer.parseInt(id))));
        });
        server.route("GET /cds/api/spread/realTimeMassage", c -> {
            List<JsonObject> newest = new ArrayList<>(messages);
            newest.sort(Comparator.comparing((JsonObject m) -> m.get("insertAt").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject m : newest.subList(0, Math.min(10, newest.size()))) {
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.add("spreadContent", m.get("spreadContent"));
                row.add("insertAt", m.get("insertAt"));
                data.add(row);
            }
            return StubServer.ok(data);
        });
        server.route("GET /cds/api/file/getAPPFirstPageImg", c -> {
            List<JsonObject> ofType = new ArrayList<>();
            for (JsonObject image : images) {
                if (image.get("type").getAsString().equals(c.query.get("type"))) {
                    ofType.add(image);
                }
            }
            ofType.sort(Comparator.comparingInt(i -> i.get("sort").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject image : ofType) {
                JsonObject row = new JsonObject();
                row.addProperty("url", "files/" + image.get("name").getAsString());
                data.add(row);
            }
            return StubServer.ok(data);
        });
        server.route("GET /cds/api/goldRuld/GoldRuldList", c -> {
            JsonObject latest = goldRule();
            if (latest == null) {
                return StubServer.ok(JsonNull.INSTANCE);
            }
            JsonObject rule = latest.deepCopy();
            rule.addProperty("gold", Math.round(rule.get("rmb").getAsInt() / rule.get("goldUnitPrice").getAsDouble()));
            return StubServer.ok(rule);
        });
        server.route("GET /cds/api/apk/compareVersion", c -> {
            JsonObject newer = newest(c.query.get("version"), c.query.get("platform"));
            if (newer == null) {
                StubServer.Reply reply = StubServer.ok(JsonNull.INSTANCE);
                reply.msg = "已是最新版本";
                return reply;
            }
            JsonObject data = new JsonObject();
            data.add("id", newer.get("id"));
            data.add("contents", newer.get("contents"));
            data.addProperty("downloadUrl", server.root() + "cds/files/" + apkName(newer));
            data.add("isForceUpdate", newer.get("isForceUpdate"));
            return StubServer.ok(data);
        });
        server.route("POST /cds/api/apk/updateTotal", c -> {
            for (JsonObject release : releases) {
                if (release.get("id").getAsString().equals(c.body("id"))) {
                    long id = release.get("id").getAsLong();
                    totals.merge(id, 1, Integer::sum);
                    return StubServer.ok(new JsonPrimitive("" + totals.get(id)));
                }
            }
            return StubServer.refuse("版本不存在");
        });
        server.route("POST /cds/api/users/update", c -> {
            String id = c.body("id");
            boolean known = false;
            for (JsonElement agent : seed.getAsJsonArray("agents")) {
                known |= agent.getAsJsonObject().getAsJsonObject("profile").get("userId").getAsString().equals(id);
            }
            if (!known) {
                return StubServer.refuse("用户不存在");
            }
            String channel = c.body("phoneChannel");
            if (channel == null || channel.isEmpty()) {
                return StubServer.refuse("推送渠道不能为空");
            }
            pushTokens.put(id + "/" + channel, c.body("regId") == null ? "" : c.body("regId"));
            return StubServer.ok(new JsonPrimitive(true));
        });
    }

    /** The gold rule in force (the latest inserted; goldUnitPrice is the yuan one gold is worth), or null. */
    JsonObject goldRule() {
        JsonObject latest = null;
        for (JsonObject rule : goldRules) {
            if (latest == null || rule.get("insertAt").getAsString().compareTo(latest.get("insertAt").getAsString()) > 0) {
                latest = rule;
            }
        }
        return latest;
    }

    /** /cds/files/{name}: a home image as a PNG, or the APK of a release. */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/cds/files/".length());
        byte[] bytes = null;
        String type = null;
        synchronized (server) {
            for (JsonObject image : images) {
                if (image.get("name").getAsString().equals(name)) {
                    bytes = png(image);
                    type = "image/png";
                }
            }
            for (JsonObject release : releases) {
                if (name.equals(apkName(release))) {
                    bytes = new byte[release.get("size").getAsInt()];
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = (byte) (i * 31);
                    }
                    type = "application/vnd.android.package-archive";
                }
            }
        }
        int status = bytes == null ? 404 : 200;
        bytes = bytes == null ? new byte[0] : bytes;
        exchange.getResponseHeaders().set("Content-Type", type == null ? "text/plain" : type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        StubServer.log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }

    private int unread(int agentId) {
        int count = 0;
        for (JsonObject m : messages) {
            if (!m.getAsJsonArray("readBy").contains(new JsonPrimitive(agentId))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The release to offer to a client of this version on this platform, or null when none is newer. The vendor
     * platforms ("安卓平台_huawei", ...) fall back to the plain "安卓平台" releases. The offer is the newest release; it
     * is forced when any release newer than the client is forced (a client can't skip a forced release).
     */
    JsonObject newest(String version, String platform) {
        List<JsonObject> rs = onPlatform(platform);
        if (rs.isEmpty()) {
            rs = onPlatform("安卓平台");
        }
        JsonObject latest = null;
        boolean forced = false;
        for (JsonObject r : rs) {
            String v = r.get("version").getAsString();
            if (compare(v, version) > 0) {
                forced |= r.get("isForceUpdate").getAsInt() == 1;
                if (latest == null || compare(v, latest.get("version").getAsString()) > 0) {
                    latest = r;
                }
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject offer = latest.deepCopy();
        offer.addProperty("isForceUpdate", forced ? 1 : 0);
        return offer;
    }

    private List<JsonObject> onPlatform(String platform) {
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject r : releases) {
            if (r.get("platform").getAsString().equals(platform)) {
                rs.add(r);
            }
        }
        return rs;
    }

    /** Compares dotted versions segment by segment as numbers, a missing segment being 0; null, empty or not numeric is "0". */
    static int compare(String a, String b) {
        String[] x = segments(a);
        String[] y = segments(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0;
            long q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static String[] segments(String version) {
        return version == null || !version.matches("\\d+(\\.\\d+)*") ? new String[] {"0"} : version.split("\\.");
    }

    private static String apkName(JsonObject release) {
        return "bbz-" + release.get("version").getAsString() + ".apk";
    }

    /** A w x h PNG filled with the image's colour. */
    private static byte[] png(JsonObject image) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage picture = new BufferedImage(image.get("w").getAsInt(), image.get("h").getAsInt(), BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(image.get("color").getAsString()).getRGB();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
