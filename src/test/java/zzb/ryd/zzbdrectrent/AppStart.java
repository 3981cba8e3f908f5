/*
 * Launches the app's launcher activity under Robolectric with native graphics, after starting the
 * StandIn server on the port taken from BaseUrl.SERVER_ROOT. It then draws the screen and any open
 * dialog into one bitmap, saves it as a PNG and prints every visible text. launch() resolves and
 * starts the activity. visibleTexts() gathers texts from the activity's view tree and then from
 * the dialog's, so the printed list follows the screenshot's layering.
 */
package zzb.ryd.zzbdrectrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher activity, after MyApplication, with the server stand-in
 * (stubs/server) running in-process where the app's settings point (BaseUrl.SERVER_ROOT, port 9300 by default, as
 * the pages of res/values/strings.xml), so the app can log in. Saves a screenshot to target/start.png and prints the
 * visible texts. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // URI.getPort() yields -1 when SERVER_ROOT names no port; the port printed is the one read
        // back from the started server.
        int port = StandIn.start(URI.create(BaseUrl.SERVER_ROOT).getPort()).port();
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/, agents in " + StubServer.SEED);
        Activity activity = launch();
        // Read right after launch, so only a dialog opened during startup is composited.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a decor of zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        visibleTexts(decor, texts);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Dims the activity with black at alpha 0x99, then centres the dialog: a 1080-wide
            // screen and a 960-wide dialog give an x offset of (1080 - 960) / 2 = 60.
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            visibleTexts(d, texts);
        }
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + activity.getClass().getName() + ", screenshot " + out.getAbsolutePath());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /** The launcher activity of the manifest, started and shown. */
    static Activity launch() throws Exception {
        // The same intent a home screen sends, limited to this package so only the app's own
        // launcher activities match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; a manifest without a launcher activity makes get(0) throw.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor is
        // attached and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Runs whatever startup posted to the main looper, so the captured screen reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first and pre-order: a view that is INVISIBLE or GONE is skipped together with its
     * whole subtree, and TextViews with empty text are left out, so parents' texts come before
     * their children's.
     */
    static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
