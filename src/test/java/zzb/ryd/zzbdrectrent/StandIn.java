package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StubServer;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the server stand-in in-process (tests: on a free port), with the app's base URLs pointing at it. */
public class StandIn {
    private static StubServer server;

    /** The stand-in on a free port, back on its seed data; BaseUrl points at it. */
    static StubServer start() throws Exception {
        return start(0);
    }

    /** The same on the given port (0: a free one) when this JVM has none running yet. */
    static StubServer start(int port) throws Exception {
        if (server == null) {
            server = new StubServer(port, StubServer.SEED);
            server.start();
        }
        server.reset();
        allowTap();
        String root = "http://127.0.0.1:" + server.port() + "/";
        BaseUrl.GDHOST = root + "cds/";
        BaseUrl.LOGIN_BASE_UEL = root + "login/";
        BaseUrl.CRM_BASE_URL = root + "crm/";
        BaseUrl.ZZ_BASE_URL = root + "zzbcar/";
        BaseUrl.CARSERVICE_BASE_URL = root + "carservice/";
        BaseUrl.BBZ_CARSERVICE_URL = root + "h5/carservice/";
        BaseUrl.BBZ_CAR_SHOPPINGMALL_URL = root + "h5/mall/";
        return server;
    }

    /** The app's double-tap guard keeps its last tap (2 s) in a static field: the next tap, of this test or the next
     * one, must not be swallowed by an earlier one. */
    static void allowTap() throws Exception {
        Field lastClick = CommonUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MAX_VALUE);
    }

    /** The app's start after the agreement was accepted on an earlier run. */
    static Activity launchAgreed() throws Exception {
        SharePreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "AgreeMent", true);
        return AppStart.launch();
    }

    /**
     * A password login from the app's start on a phone where no user is saved (so no auto-login runs beside it),
     * then MainActivity started as the login asks.
     */
    static MainActivity login(String phone, String password) throws Exception {
        return login(phone, password, MainActivity.class);
    }

    /** The same login, then the screen of the agent's main system, of that type. */
    static <T extends Activity> T login(String phone, String password, Class<T> type) throws Exception {
        SharePreferenceUtil.saveUsername(RuntimeEnvironment.getApplication(), "");
        Activity start = launchAgreed();
        start.findViewById(R.id.tv_password_login).performClick();
        LoginActivity login = follow(shadowOf(start).getNextStartedActivity(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = await(() -> {
            Intent started = shadowOf(login).getNextStartedActivity();
            return started != null && type.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        return follow(next, type);
    }

    /** Starts the activity a started intent names, as Android would. */
    static <T extends Activity> T follow(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks a view and runs the main looper (ButterKnife's click listeners take one click per loop). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps where the user sees word, brought on the screen first, as a finger would: the touch goes to the view that
     * takes it there, the word's own row or the button under the word. */
    static void tap(Activity screen, String word) {
        View seen = find(screen.getWindow().getDecorView(), word);
        assertTrue(word + " unseen", seen != null && seen.isShown());
        seen.requestRectangleOnScreen(new Rect(0, 0, seen.getWidth(), seen.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() / 2f, y = at[1] + seen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        seen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in v's tree that shows text. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fails unless the user sees view after a layout pass of its window: shown, with a size, on the screen. */
    static void assertSeen(View view) {
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " unseen", view.isShown() && view.getGlobalVisibleRect(new Rect()));
    }

    /** Runs the main looper (where replies arrive) until done holds, for at most 10 s. */
    static <T> T await(Callable<T> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = done.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
        return null;
    }
}
