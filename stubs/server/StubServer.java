/* Server stand-in: the app's backend can't be had, so this small HTTP server (the JDK's com.sun.net.httpserver, on
 * loopback) answers the paths the app calls. Its state is in memory, seeded from stubs/server/seed.json; every
 * answer is computed from that state and the request, in the envelope the app's converter reads:
 * {"code":1,"msg":…,"data":…}, or another code with a message on refusal. It serves the default domain under /cds/
 * and the domains login, crm, zzbcar and carservice under /login/, /crm/, /zzbcar/ and /carservice/ (the base URLs
 * of constant.BaseUrl). Verification codes are kept and written to the log; no SMS is sent.
 * Run alone: java -cp target/classes:gson-2.8.5.jar server.StubServer [port, default 9300] [seed file] */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The seed data, relative to the project directory. */
    public static final String SEED = "stubs/server/seed.json";
    /** The password rule of the app's password screens: 6-12 letters and digits, with upper, lower and digit. */
    static final String PASSWORD_RULE = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{6,12}$";

    /** Answers one request. */
    interface Handler {
        Reply handle(Call call);
    }

    /** A request as the handlers see it: path arguments ({} segments), query (with a multipart form's text fields),
     * JSON body, a multipart form's files, and the agent whose token came in the Authorization header (or null). */
    static class Call {
        final List<String> args = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject agent;

        String body(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** The envelope of an answer, and a token to send in the Authorization header. */
    static class Reply {
        int code;
        String msg;
        JsonElement data = JsonNull.INSTANCE;
        String token;
    }

    private final String seedPath;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();
    /** Agents by phone number: password, mainSystem, authorities and the profile. */
    final Map<String, JsonObject> agents = new LinkedHashMap<>();
    /** Codes waiting to be used, by purpose and phone. */
    private final Map<String, String> codes = new HashMap<>();
    /** The last code "sent" to each phone. */
    private final Map<String, String> sent = new HashMap<>();
    /** Issued tokens and the phone they belong to. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Promotion items, shares and the gold they earned (SpreadRoutes). */
    SpreadRoutes spreads;
    /** Clues, follow-ups and their reviews, with the dictionaries and cars they use (ClueRoutes). */
    ClueRoutes clues;
    /** Distribution customers, their deals, rankings and sub-agents (CustomerRoutes). */
    CustomerRoutes customers;
    /** Daily tasks, distribution and review (TaskRoutes). */
    TaskRoutes tasks;
    /** Home tab, update and push state (HomeRoutes). */
    HomeRoutes home;
    /** Feedback, commissions, gold and the uploaded pictures of the user centre (UserRoutes). */
    UserRoutes users;

    public StubServer(int port, String seedPath) throws IOException {
        this.seedPath = seedPath;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        loginRoutes();
        spreads = SpreadRoutes.install(this);
        clues = ClueRoutes.install(this);
        customers = CustomerRoutes.install(this);
        tasks = TaskRoutes.install(this);
        home = HomeRoutes.install(this);
        WebRoutes.install(this);
        users = UserRoutes.install(this);
        reset();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 9300,
                args.length > 1 ? args[1] : SEED);
        server.start();
    }

    public void start() {
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/, seed " + seedPath);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Back to the seed data: codes and tokens are dropped, changed passwords restored. */
    public synchronized void reset() throws IOException {
        agents.clear();
        codes.clear();
        sent.clear();
        tokens.clear();
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement agent : seed.getAsJsonArray("agents")) {
                JsonObject a = agent.getAsJsonObject();
                agents.put(a.getAsJsonObject("profile").get("phoneNum").getAsString(), a);
            }
            spreads.reload(seed);
            clues.reload(seed);
            customers.reload(seed);
            tasks.reload(seed);
            home.reload(seed);
            users.reload(seed);
        }
    }

    /** The address the server is reached at, ending in "/". */
    String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The profile of the agent with this id, or null. */
    JsonObject profile(int id) {
        for (JsonObject agent : agents.values()) {
            JsonObject profile = agent.getAsJsonObject("profile");
            if (profile.get("id").getAsInt() == id) {
                return profile;
            }
        }
        return null;
    }

    /** The profiles of all agents. */
    List<JsonObject> profiles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject agent : agents.values()) {
            list.add(agent.getAsJsonObject("profile"));
        }
        return list;
    }

    /** Serves paths under prefix with a handler of its own (pages and pictures, not the JSON envelope). */
    void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** The last verification code sent to phone, as its owner would read it from the SMS. */
    public synchronized String sentCode(String phone) {
        return sent.get(phone);
    }

    private void loginRoutes() {
        route("POST /login/api/v1/checkCode", c -> sendCode("login", c.query.get("telephone")));
        route("POST /login/api/v1/checkCode/authenticate", c -> {
            if (!useCode("login", c.body("account"), c.body("checkCode"))) {
                return refuse("验证码错误或已失效");
            }
            return session(c.body("account"));
        });
        route("POST /login/api/v1/authenticate", c -> {
            JsonObject agent = agents.get(c.body("username"));
            String password = agent == null ? "" : agent.get("password").getAsString();
            if (password.isEmpty() || !password.equals(c.body("password"))) {
                return refuse("用户名或密码错误");
            }
            return session(c.body("username"));
        });
        route("GET /cds/api/agent/selectAgentVMByPhone/{}", c -> {
            JsonObject agent = agents.get(c.args.get(0));
            return agent == null ? refuse("该手机号未注册") : ok(agent.get("profile"));
        });
        route("POST /login/api/v1/users/request/password/checkCode", c -> sendCode("password", c.query.get("telephone")));
        route("POST /login/api/v1/users/request/password", c -> {
            if (!useCode("password", c.body("phone"), c.body("code"))) {
                return refuse("验证码错误或已失效");
            }
            return setPassword(agents.get(c.body("phone")), c.body("password"));
        });
    }

    /** Gives the agent a new password, if it follows the rule. */
    Reply setPassword(JsonObject agent, String password) {
        if (password == null || !password.matches(PASSWORD_RULE)) {
            return refuse("密码由6-12位大小写字母、数字组成");
        }
        agent.addProperty("password", password);
        return ok(new JsonPrimitive(true));
    }

    /** Keeps a new six-digit code for the phone of a known agent and writes it to the log. */
    private Reply sendCode(String purpose, String phone) {
        return agents.containsKey(phone) ? keepCode(purpose, phone) : refuse("该手机号未注册");
    }

    /** Keeps a new six-digit code for the phone and writes it to the log. */
    Reply keepCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + " " + phone, code);
        sent.put(phone, code);
        log("verification code for " + phone + " (" + purpose + "): " + code);
        return ok(new JsonPrimitive(true));
    }

    /** True when code is the one kept for the phone; a code works once. */
    private boolean useCode(String purpose, String phone, String code) {
        String kept = codes.get(purpose + " " + phone);
        if (kept == null || !kept.equals(code)) {
            return false;
        }
        codes.remove(purpose + " " + phone);
        return true;
    }

    /** A login: a new token in the Authorization header, and the agent's systems as data. */
    private Reply session(String phone) {
        JsonObject agent = agents.get(phone);
        JsonObject data = new JsonObject();
        data.add("mainSystem", agent.get("mainSystem"));
        data.add("authorities", agent.get("authorities"));
        Reply reply = ok(data);
        reply.token = "Bearer " + UUID.randomUUID();
        tokens.put(reply.token, phone);
        return reply;
    }

    static Reply ok(JsonElement data) {
        Reply reply = new Reply();
        reply.code = 1;
        reply.msg = "成功";
        reply.data = data;
        return reply;
    }

    static Reply refuse(String msg) {
        Reply reply = new Reply();
        reply.code = 0;
        reply.msg = msg;
        return reply;
    }

    /** Adds a route: "METHOD /path", where a {} segment matches any value and is passed in Call.args. */
    void route(String pattern, Handler handler) {
        routes.put(pattern, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status = 200;
        Reply reply;
        try {
            Call call = new Call();
            Handler handler = match(method + " " + path, call);
            if (handler == null) {
                status = 404;
                reply = refuse("没有这个接口: " + method + " " + path);
            } else {
                query(exchange.getRequestURI().getRawQuery(), call.query);
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        raw.write(buffer, 0, n);
                    }
                }
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    multipart(raw.toByteArray(), type.substring(type.indexOf("boundary=") + 9), call);
                } else {
                    JsonElement body = new JsonParser().parse(raw.toString("UTF-8"));
                    if (body.isJsonObject()) {
                        call.body = body.getAsJsonObject();
                    }
                }
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                synchronized (this) {
                    call.agent = agents.get(tokens.get(token));
                    reply = handler.handle(call);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = refuse("服务器异常: " + e);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("msg", reply.msg);
        envelope.add("data", reply.data);
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (reply.token != null) {
            exchange.getResponseHeaders().set("Authorization", reply.token);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        log(method + " " + exchange.getRequestURI() + " -> " + status + " " + reply.code + " " + reply.msg);
    }

    private Handler match(String request, Call call) throws UnsupportedEncodingException {
        String[] parts = request.split("/", -1);
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/", -1);
            if (pattern.length != parts.length) {
                continue;
            }
            List<String> args = new ArrayList<>();
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                if (pattern[i].equals("{}")) {
                    args.add(URLDecoder.decode(parts[i], "UTF-8"));
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                call.args.addAll(args);
                return route.getValue();
            }
        }
        return null;
    }

    private static void query(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A multipart form: text fields into call.query, files (parts with a filename) into call.files by field name,
     * with the file's name in call.query. */
    private static void multipart(byte[] raw, String boundary, Call call) throws UnsupportedEncodingException {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?")
                    .matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                call.query.put(name.group(1), name.group(3) != null ? name.group(3) : new String(value, "UTF-8"));
                if (name.group(3) != null) {
                    call.files.put(name.group(1), value);
                }
            }
        }
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }
}
