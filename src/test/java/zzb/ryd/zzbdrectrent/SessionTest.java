package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.UserCenterNewFragment;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterRealNameAuthenticationActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.mine.SettingActivity;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A7 (log out, from each entry point) and A8 (leave with Back twice), after a login against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    /** A7 (1): the "退出" row of the 我的 tab, confirmed. */
    @Test
    public void logoutFromUserCenter() throws Exception {
        MainActivity main = loggedIn();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rv_menu_two);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        confirm(R.id.btn_left);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) { // the tab goes during the delay
            if (tab instanceof UserCenterNewFragment) {
                main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
            }
        }
        assertLoggedOut(main, VerifacationCodeLoginActivity.class);
    }

    /** A7 (2) and (3): 设置's "退出登录" and "注销账号" run the same logout. */
    @Test
    public void logoutFromSettings() throws Exception {
        for (int button : new int[] {R.id.btn_exit, R.id.label_user_clear}) {
            SettingActivity settings = StandIn.follow(new Intent(loggedIn(), SettingActivity.class), SettingActivity.class);
            StandIn.click(settings, button);
            confirm(R.id.btn_left);
            assertLoggedOut(settings, VerifacationCodeLoginActivity.class);
        }
    }

    /** A7 (4): 实名认证's "退出" goes to the password login. */
    @Test
    public void logoutFromAuthentication() throws Exception {
        UserCenterRealNameAuthenticationActivity auth = StandIn.follow(
                new Intent(loggedIn(), UserCenterRealNameAuthenticationActivity.class), UserCenterRealNameAuthenticationActivity.class);
        StandIn.click(auth, R.id.btn_exit);
        confirm(R.id.err_dialog_btn);
        assertLoggedOut(auth, LoginActivity.class);
    }

    /** A7 (5): a page's logout (the page bridge's zzbAppLoginout) in the web screen. */
    @Test
    public void logoutFromWebPage() throws Exception {
        WebViewerActivity web = WebJobsTest.carService();
        WebJobsTest.bridge(web).zzbAppLoginout();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut(web, VerifacationCodeLoginActivity.class);
    }

    /** A8: Back once shows "退出", Back again within 2 s goes home. */
    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = loggedIn();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("退出", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
    private MainActivity loggedIn() throws Exception {
        return StandIn.login("13800000001", "Abc123");
    }

    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saved user and token cleared at once; 800 ms later the login screen, and the old screen finished. A new start of
     * the app then stays on the login screen: no saved account to fill in and log in with.
     */
    private static void assertLoggedOut(Activity from, Class<? extends Activity> loginScreen) throws Exception {
        assertEquals("", SharePreferenceUtil.getToken());
        assertEquals("", SharePreferenceUtil.getValue(RuntimeEnvironment.getApplication(), "user", "none"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !loginScreen.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertFalse(next.getBooleanExtra("auto", true));
        assertTrue(from.isFinishing());
        Activity again = AppStart.launch();
        assertEquals("", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
