/* Server stand-in, the web systems: the home pages of the car-service and mall systems (under /h5/carservice/ and
 * /h5/mall/, where BBZ_CARSERVICE_URL and BBZ_CAR_SHOPPINGMALL_URL point), whose scripts call the app's page bridge
 * (window.ZZBAndroidJavaScriptInterface) and show what it calls back, and the car-service upload: POST
 * /carservice/upload?project&code keeps each multipart file and answers the JSON array of their URLs, which serve the
 * kept files under /carservice/files/. No payment is made: the pay button hands the bridge a fresh unsigned order. */
package server;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WebRoutes {
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private final StubServer server;
    /** Uploaded files by the name they are served under. */
    private final Map<String, byte[]> files = new HashMap<>();

    private WebRoutes(StubServer server) {
        this.server = server;
    }

    static WebRoutes install(StubServer s) {
        WebRoutes r = new WebRoutes(s);
        s.context("/h5/carservice/", e -> home(e, "车服务", "AM", "汽车用品商城"));
        s.context("/h5/mall/", e -> home(e, "汽车用品商城", "CO", "车服务"));
        s.context("/carservice/upload", r::upload);
        s.context("/carservice/files/", r::file);
        return r;
    }

    /** A system's home page: on load it asks for the token and the login data; its buttons call the bridge. */
    private static void home(HttpExchange e, String title, String other, String otherTitle) throws IOException {
        String order = "{partnerid: '', prepayid: 'wx" + UUID.randomUUID().toString().replace("-", "") + "', noncestr: '"
                + UUID.randomUUID().toString().substring(0, 8) + "', timestamp: '" + System.currentTimeMillis() / 1000
                + "', package: 'Sign=WXPay', sign: ''}";
        String[][] buttons = {{"分销系统", "zzbAppSwitchFXSystem('1')"}, {otherTitle, "zzbAppSwitch" + other + "System()"},
                {"分享", "zzbAppNativeShare(location.href, document.title, '" + title + "', '2')"},
                {"微信支付", "zzbAppWeiXinPay(JSON.stringify(" + order + "))"}, {"上传照片", "zzbAppShowPhotoAction()"},
                {"定位", "zzbAppLocationInfo()"}, {"客服电话", "zzbAppCallPhone(JSON.stringify({phone: '4000000000'}))"},
                {"新窗口打开", "zzbAppOpenBlankWebView(JSON.stringify({urlString: location.href}))"},
                {"清除缓存", "zzbAppClearWebViewCache()"}, {"退出登录", "zzbAppLoginout()"}, {"返回", "zzbAppNativeBack('1')"}};
        StringBuilder body = new StringBuilder("<p id=\"user\"></p><p id=\"result\"></p><p id=\"location\"></p>"
                + "<img id=\"photo\" alt=\"\"><script>var app = window.ZZBAndroidJavaScriptInterface;"
                + "function show(id, text) { document.getElementById(id).textContent = text; }"
                + "function zzbAppCallBackToken(token) { window.token = token; }"
                + "function zzbAppLoginDataCallBack(data) { show('user', JSON.parse(data).authorities.join(' ')); }"
                + "function zzbAppLocationInfoCallBack(json) { var l = JSON.parse(json); show('location', l.city ? l.province + l.city : '未定位'); }"
                + "function zzbAppShareToAddTimes(n) { show('result', n == 1 ? '已分享到微信' : n == 2 ? '已分享到朋友圈' : '未分享'); }"
                + "function zzbAppCallBackWeiXinPay(paid) { show('result', paid ? '支付成功' : '未支付'); }"
                + "function zzbAppShowPhotoCallBackWithString(url) { document.getElementById('photo').src = url; }"
                + "window.onload = function () { app.zzbAppCurrentPosition('1'); app.zzbAppToken(); app.zzbAppLoginData(); };</script>");
        for (String[] b : buttons) {
            body.append("<button onclick=\"app.").append(b[1].replace("\"", "&quot;")).append("\">").append(b[0]).append("</button>");
        }
        SpreadRoutes.page(e, 200, title, body.toString());
    }

    /** The multipart files of the request, each kept under a new name; answers their URLs, or 400 and [] for none. */
    private void upload(HttpExchange e) throws IOException {
        String type = String.valueOf(e.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        JsonArray urls = new JsonArray();
        if ("POST".equals(e.getRequestMethod()) && at >= 0) {
            String body = new String(readAll(e.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + type.substring(at + "boundary=".length())))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = FILE_NAME.matcher(head < 0 ? "" : part.substring(0, head));
                if (name.find() && part.endsWith("\r\n")) {
                    String kept = UUID.randomUUID() + "-" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    synchronized (server) {
                        files.put(kept, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    }
                    urls.add(server.root() + "carservice/files/" + kept);
                }
            }
        }
        SpreadRoutes.send(e, urls.size() > 0 ? 200 : 400, "application/json;charset=UTF-8", urls.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange e) throws IOException {
        String name = e.getRequestURI().getPath().substring("/carservice/files/".length());
        byte[] bytes;
        synchronized (server) {
            bytes = files.get(name);
        }
        if (bytes == null) {
            SpreadRoutes.send(e, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            SpreadRoutes.send(e, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
