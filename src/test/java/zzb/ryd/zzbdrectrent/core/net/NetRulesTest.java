/*
 * Tests the app's network stack against an in-process HTTP server on a free localhost port: each
 * test sets the reply body or token, makes a ServerApi call and checks which MvpObserver callback
 * ran. setUp starts the server and points the URL manager's global and named domains at it before
 * building the API, so every request lands locally and is logged with its path and headers. The
 * await helper subscribes on the io scheduler, delivers on the main looper and turns that looper
 * until a callback records an outcome.
 */
package zzb.ryd.zzbdrectrent.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * The network rules, through RetrofitClient and ServerApi against a local HTTP server: how replies
 * reach MvpObserver, the Authorization token round trip, and the Domain-Name routing.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private HttpServer server;
    /** Path, Authorization and Domain-Name header of each request the server received. */
    private final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());
    /**
     * Default reply is code 1 with data 0, so a test that never sets a body gets "next:0"; both
     * fields are volatile because the server's handler thread reads them while the test thread
     * writes them.
     */
    private volatile String replyBody = "{\"code\":1,\"data\":0}";
    private volatile String replyToken;
    private ServerApi api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, read back below to build the root URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" catches every path, so the cds/, login/ and crm/ prefixes all arrive
        // here.
        server.createContext("/", exchange -> {
            // Logged before the reply is sent, so the entry exists by the time the client sees the
            // response.
            requests.add(new String[]{exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("Domain-Name")});
            if (replyToken != null) {
                exchange.getResponseHeaders().add("Authorization", replyToken);
            }
            byte[] body = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Declaring the exact body length makes this a fixed-length response; the whole array
            // must then be written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // As the login screen does, with the hosts pointing at the local server.
        RetrofitUrlManager.getInstance().startAdvancedModel(BaseUrl.GDHOST);
        RetrofitUrlManager.getInstance().setGlobalDomain(root + "cds/");
        RetrofitUrlManager.getInstance().putDomain("login", root + "login/");
        RetrofitUrlManager.getInstance().putDomain("crm", root + "crm/");
        // Built only after the domains are registered, so its calls resolve to the local server.
        api = RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).create(ServerApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void repliesReachTheObserverCallbackOfTheirCode() throws Exception {
        replyBody = "{\"code\":1,\"msg\":\"ok\",\"data\":7}";
        assertEquals("next:7", await(api.getMsgCount(1)));

        replyBody = "{\"code\":0,\"msg\":\"暂无数据\"}";
        // Code 0 with this message goes to onNoDataError, while code 0 with any other message goes
        // to onError as a ServerException, and code 0 without a message becomes an ApiException.
        assertEquals("noData:暂无数据", await(api.getMsgCount(1)));

        replyBody = "{\"code\":0,\"msg\":\"参数错误\"}";
        assertEquals("error:ServerException:参数错误", await(api.getMsgCount(1)));

        replyBody = "{\"code\":0}";
        assertEquals("error:ApiException:服务器异常", await(api.getMsgCount(1)));
    }

    @Test
    public void tokenFromReplyIsSentWithTheNextRequest() throws Exception {
        replyToken = "Bearer t-1";
        assertEquals("next:0", await(api.getMsgCount(1)));
        // The first request carries no Authorization; the token comes only from the reply's header
        // and is then stored.
        assertNull(requests.get(0)[1]);
        assertEquals("Bearer t-1", SharePreferenceUtil.getToken());

        replyToken = null;
        assertEquals("next:0", await(api.getMsgCount(1)));
        // The stored token is still sent after the server stops replying with one.
        assertEquals("Bearer t-1", requests.get(1)[1]);
    }

    @Test
    public void requestsGoToTheBaseUrlOfTheirDomain() throws Exception {
        replyBody = "{\"code\":1,\"data\":true}";
        assertEquals("next:true", await(api.loginSendCode("13800000000")));
        assertEquals("/login/api/v1/checkCode?telephone=13800000000", requests.get(0)[0]);
        // The Domain-Name header picks the login base URL and never reaches the server.
        assertNull(requests.get(0)[2]);

        replyBody = "{\"code\":1,\"data\":3}";
        assertEquals("next:3", await(api.getMsgCount(5)));
        // Without a Domain-Name the request goes to the global cds/ domain.
        assertEquals("/cds/api/spread/unReadSpreadCount?id=5", requests.get(1)[0]);
    }

    /**
     * Subscribes as the presenters do and returns which MvpObserver callback ran, with its value.
     */
    private <T> String await(Observable<BaseResponse<T>> call) throws InterruptedException {
        // One-element array so the anonymous observer can write the result back.
        final String[] outcome = new String[1];
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MvpObserver<BaseResponse<T>>(null, null) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        outcome[0] = "next:" + response.getData();
                    }

                    @Override
                    public void onError(Exception e) {
                        outcome[0] = "error:" + e.getClass().getSimpleName() + ":" + e.getMessage();
                    }

                    @Override
                    public void onNoDataError(ExceptionHandle.NoDataExcepttion e) {
                        outcome[0] = "noData:" + e.msg;
                    }
                });
        // Ten-second limit; on timeout this returns null, which fails the caller's equality check.
        long deadline = System.currentTimeMillis() + 10000;
        while (outcome[0] == null && System.currentTimeMillis() < deadline) {
            // idle() runs the callbacks that observeOn posted to the main looper, and the sleep
            // leaves time for the io thread to finish the call.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome[0];
    }
}
