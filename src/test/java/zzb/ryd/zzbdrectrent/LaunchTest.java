package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher shows the agreement dialog on a first run only. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void agreementIsAskedOnceAtFirstStart() throws Exception {
        Activity first = AppStart.launch();
        assertTrue(first instanceof VerifacationCodeLoginActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharePreferenceUtil.getValue(first, "AgreeMent", false));

        ShadowDialog.reset();
        first.finish();
        AppStart.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
