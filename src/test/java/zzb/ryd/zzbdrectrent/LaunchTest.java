/*
 * Launches the app to its first screen, the login screen, and checks the first-run agreement
 * dialog, its two links and the long-press host switch. Consent is stored in the "AgreeMent"
 * preference, and each test checks it or depends on its being unset at the first launch. The host
 * switch rewrites static BaseUrl fields. The test that uses it restores them in a finally block so
 * later tests are not affected.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the agreement dialog on a first run only (A1), and the hidden host switch (A6). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void agreementIsAskedOnceAtFirstStart() throws Exception {
        // On a first run the login screen opens with the agreement dialog already shown.
        Activity first = AppStart.launch();
        assertTrue(first instanceof VerifacationCodeLoginActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button stores consent and closes the dialog; the preference is checked
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharePreferenceUtil.getValue(first, "AgreeMent", false));

        // Resetting the recorded dialogs means a null latest dialog proves the second launch
        // showed none.
        ShadowDialog.reset();
        first.finish();
        AppStart.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A1: "不使用" restarts the login screen without auto-login and closes the rest. */
    @Test
    public void notUsingRestartsLoginScreen() throws Exception {
        Activity first = AppStart.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button refuses the agreement.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(first).getNextStartedActivity();
        assertEquals(VerifacationCodeLoginActivity.class.getName(), restart.getComponent().getClassName());
        // The default is true, so reading false proves the restart passed auto as false.
        assertFalse(restart.getBooleanExtra("auto", true));
        assertTrue(first.isFinishing());
        assertFalse(SharePreferenceUtil.getValue(first, "AgreeMent", false));
    }

    /** A1: the two links in the agreement text open the web screen on the agreement and the policy. */
    @Test
    public void agreementLinksOpenWebScreen() throws Exception {
        Activity first = AppStart.launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // Spans come back in text order, so the agreement link comes before the policy link,
        // matching urls.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] urls = {first.getString(R.string.str_agreement_url), first.getString(R.string.str_policy_url)};
        for (int i = 0; i < 2; i++) {
            // onClick is called directly on the span, as a tap on the link text would.
            links[i].onClick(content);
            Intent web = shadowOf(first).getNextStartedActivity();
            assertEquals(WebViewerActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    /** A6: a long press on the logo shows the host switch; a choice replaces the hosts; "确定" hides it. No request is sent. */
    @Test
    public void hiddenHostSwitch() throws Exception {
        Activity first = AppStart.launch();
        View hosts = first.findViewById(R.id.ll_host);
        assertEquals(View.GONE, hosts.getVisibility());
        first.findViewById(R.id.img_log).performLongClick();
        assertEquals(View.VISIBLE, hosts.getVisibility());
        try {
            ((RadioButton) first.findViewById(R.id.rb_uat)).setChecked(true);
            assertEquals("http://203.0.113.2:8088/cds/", BaseUrl.GDHOST);
            assertEquals("https://uat.example/bbz/auth/", BaseUrl.LOGIN_BASE_UEL);
            first.findViewById(R.id.btn_host).performClick();
            assertEquals(View.GONE, hosts.getVisibility());
        } finally {
            StandIn.start();
        }
    }
}
