/*
 * Drives the start, SMS-code, password and forgotten-password login screens under Robolectric
 * against the StubServer returned by StandIn.start, checking toasts, started intents and what
 * SharePreferenceUtil holds afterwards. Server replies are handled later on the main looper, so
 * most checks after a click poll through StandIn.await rather than reading the result at once. The
 * server object is shared with the tests, and sentCode returns the code it recorded for a phone.
 * Values saved in preferences, such as the username, main system and token, decide which screen
 * the next launch routes to.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.mine.Activity.ForgetPwdActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WeViewerbShoppingMallActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A2-A5: logging in at start, with an SMS code or a password, and resetting a password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The Robolectric application, passed to the SharePreferenceUtil calls that take a context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned before every test; sentCode gives the code recorded for a phone, or null before
     * one was requested.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every test talks to the server object returned here.
        server = StandIn.start();
    }

    /** A2: a saved user is logged in at start, the profile saved, then routed to MainActivity. */
    @Test
    public void autoLoginWithSavedUser() throws Exception {
        // Only the username and main system are seeded, so the name, user type, agent id and user
        // id checked below must be written during the launch.
        SharePreferenceUtil.saveUsername(app, "13800000002");
        SharePreferenceUtil.saveMainSystem("distribute");
        Activity start = StandIn.launchAgreed();
        // getNextStartedActivity returns null until the launch has routed somewhere, so await
        // keeps polling it.
        Intent next = StandIn.await(() -> shadowOf(start).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PoxyPersonInfo info = SharePreferenceUtil.getPoxyInfo(app);
        assertEquals("李二", info.getName());
        assertEquals("二级", SharePreferenceUtil.getUserType(app));
        assertEquals(2, SharePreferenceUtil.getAgentId());
        assertEquals(102, SharePreferenceUtil.getUserid());
    }

    /** A2's routing rule: carservice opens the car-service web screen; mall with a token opens the mall at once. */
    @Test
    public void routingByMainSystem() throws Exception {
        SharePreferenceUtil.saveUsername(app, "13800000001");
        // With main system carservice the launch must open WebViewerActivity with the car-service
        // URL as its url extra.
        SharePreferenceUtil.saveMainSystem("carservice");
        Activity start = StandIn.launchAgreed();
        Intent next = StandIn.await(() -> shadowOf(start).getNextStartedActivity());
        assertEquals(WebViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BaseUrl.BBZ_CARSERVICE_URL, next.getStringExtra("url"));

        SharePreferenceUtil.saveMainSystem("mall");
        // With main system mall and a token already saved, the next started activity is read
        // directly after AppStart.launch with no await, so this routing has to happen
        // synchronously, before any server reply.
        SharePreferenceUtil.saveToken("Bearer saved");
        Activity again = AppStart.launch();
        next = shadowOf(again).getNextStartedActivity();
        assertEquals(WeViewerbShoppingMallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BaseUrl.BBZ_CAR_SHOPPINGMALL_URL, next.getStringExtra("url"));
    }

    /** A3: an invalid phone can't ask for a code, nor a second one during the countdown; a wrong code is refused with the server's message; the right one logs in. */
    @Test
    public void smsCodeLogin() throws Exception {
        // With no saved username the agreed launch lands on the SMS-code screen, which the
        // instanceof check confirms.
        Activity login = StandIn.launchAgreed();
        assertTrue(login instanceof VerifacationCodeLoginActivity);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText codeField = login.findViewById(R.id.et_verifycode);
        TextView send = login.findViewById(R.id.btn_verify_code);
        // The send button stays disabled for 10 digits and for 11 digits starting with 2, and
        // turns on only for 11 digits starting with 1.
        phone.setText("1380000000");
        assertFalse(send.isEnabled());
        phone.setText("23800000001");
        assertFalse(send.isEnabled());
        phone.setText("13800000001");
        assertTrue(send.isEnabled());
        // No code exists before the click, so a non-null code later proves that this click
        // requested it.
        assertNull(server.sentCode("13800000001"));

        send.performClick();
        String code = StandIn.await(() -> server.sentCode("13800000001"));
        StandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Moves the main looper three seconds into the countdown so that the second tap lands
        // while it is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(2100); // past the double-tap guard, which reads the wall clock
        send.performClick(); // during the countdown no new code replaces the one sent

        // Picks a code that surely differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code and the tap during the countdown, the server still holds the first
        // code it sent.
        assertEquals(code, server.sentCode("13800000001"));
        // A refused code must not navigate anywhere.
        assertNull(shadowOf(login).getNextStartedActivity());

        codeField.setText(code);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = StandIn.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful code login stores a Bearer token, the main system, the phone as username
        // and the fetched profile.
        assertTrue(SharePreferenceUtil.getToken().startsWith("Bearer "));
        assertEquals("distribute", SharePreferenceUtil.getLData().getMainSystem());
        assertEquals("13800000001", SharePreferenceUtil.getUsername(app));
        assertEquals("王店长", SharePreferenceUtil.getPoxyInfo(app).getName());
    }

    /** A4: a wrong password shows the refusal; the right one logs in and, remembered, fills the screen next time. */
    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = openPasswordLogin();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        EditText password = login.findViewById(R.id.et_password);
        password.setText("Wrong123");
        login.findViewById(R.id.btn_login).performClick();
        // The refusal text comes back from the server, so it is awaited.
        StandIn.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        password.setText("Abc123");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = StandIn.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself once it routes to MainActivity.
        assertTrue(login.isFinishing());

        // A fresh LoginActivity built directly, without the start screen, must read the remembered
        // phone and password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("Abc123", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    /** A4's rules: a phone of other than 11 digits or an empty password is refused on the screen. */
    @Test
    public void passwordScreenChecksBeforeSending() throws Exception {
        LoginActivity login = openPasswordLogin();
        ((EditText) login.findViewById(R.id.et_username)).setText("1380000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("Abc123");
        // Checked right after the click without await, so this refusal must come from the screen
        // before any request is sent.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        // Same for the empty password: the toast is already there when the click returns.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** A5: the screen's password rules hold; after a reset the new password logs in and the old one does not. */
    @Test
    public void forgottenPassword() throws Exception {
        LoginActivity login = openPasswordLogin();
        // The forget link starts ForgetPwdActivity for a result, which is why
        // getNextStartedActivityForResult is read.
        login.findViewById(R.id.tv_forgetPsd).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity(); // the same start, kept in the plain list too
        // asked.intent is kept because receiveResult below needs the same request intent.
        ForgetPwdActivity forget = StandIn.follow(asked.intent, ForgetPwdActivity.class);
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000001");
        StandIn.click(forget, R.id.btn_verify_code);
        String code = StandIn.await(() -> server.sentCode("13800000001"));
        StandIn.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.et_verifycode)).setText(code);
        EditText newPwd = forget.findViewById(R.id.et_new_pwd);
        EditText repeat = forget.findViewById(R.id.et_repeat_new_pwd);
        newPwd.setText("new456");
        repeat.setText("new456");
        StandIn.click(forget, R.id.btn_modify_pwd);
        // new456 has six letters and digits but no capital and is refused, while New456 gets past
        // this check.
        assertEquals("密码由6-12位大小写字母、数字组成", ShadowToast.getTextOfLatestToast());
        newPwd.setText("New456");
        repeat.setText("New457");
        StandIn.click(forget, R.id.btn_modify_pwd);
        // With a valid new password, a repeat that differs by one digit is refused.
        assertEquals("确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());

        repeat.setText("New456");
        StandIn.click(forget, R.id.btn_modify_pwd);
        // The reset goes to the server, so the screen's finishing is awaited before reading its
        // toast and result.
        StandIn.await(() -> forget.isFinishing());
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // Robolectric does not pass results between activities on its own, so the forget screen's
        // result is handed to LoginActivity here; the phone it carries ends up in the username
        // field.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_username)).getText().toString());

        EditText password = login.findViewById(R.id.et_password);
        // The password field is left empty after the reset.
        assertEquals("", password.getText().toString());
        password.setText("Abc123");
        login.findViewById(R.id.btn_login).performClick();
        // The old password Abc123 must now be refused by the server.
        StandIn.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("New456");
        login.findViewById(R.id.btn_login).performClick();
        // Only the new password routes to MainActivity.
        Intent next = StandIn.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** "密码登录" on the start screen opens the password login. */
    private LoginActivity openPasswordLogin() throws Exception {
        Activity start = StandIn.launchAgreed();
        // The start screen's password link opens LoginActivity, which follow returns as a running
        // activity.
        start.findViewById(R.id.tv_password_login).performClick();
        return StandIn.follow(shadowOf(start).getNextStartedActivity(), LoginActivity.class);
    }
}
