package com.norvinex.tc5;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ReplacementServer;

/**
 * "Start the program": starts the replacement server, resolves the LAUNCHER activity of the manifest, starts it under
 * Robolectric and follows the activities it opens; prints the views of the top activity and of a showing dialog and
 * saves target/screenshots/launch.png. A first start stops at the agreement dialog; with -Dlevel=<tid> the agreement
 * counts as accepted and that exam level as chosen, so the launcher goes on to the main screen.
 * Run with: mvn -q test-compile exec:exec@run [-Dlevel=2821]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Calling get() first starts the replacement server before any activity can send a request
        // to it.
        System.out.println("replacement server: " + ReplacementServer.get().baseUrl);
        Context ctx = RuntimeEnvironment.getApplication();
        String level = System.getProperty("level", "");
        // An empty level property skips storeLevel, so a first start stops at the agreement
        // dialog.
        if (!level.isEmpty()) storeLevel(level);
        // setPackage limits resolution to this app's own manifest, so no other package's launcher
        // can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no LAUNCHER activity in the manifest", ri);
        // The component is set explicitly because start() loads the class from
        // intent.getComponent(), which is null on the implicit intent.
        main.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        Activity a = start(main);
        // the launcher waits 2 s before it moves on (unless a dialog holds it): follow the activities it starts
        while (!showing()) {
            // Check first without moving the clock, for an activity started during setup itself.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                // Moves Robolectric's main-looper clock 2 s ahead so the launcher's delay runs; no
                // real time passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                next = shadowOf(a).getNextStartedActivity();
            }
            // Nothing started even after the wait, so the current activity is the screen to print.
            if (next == null) break;
            a = start(next);
        }
        System.out.println("=== " + ctx.getPackageName() + " / " + a.getClass().getName() + " ===");
        View root = a.getWindow().getDecorView();
        dump(root, "");
        // Math.max(1, ...) because createBitmap throws on a zero width or height, as with a decor
        // view that was never laid out.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (showing()) {
            View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            System.out.println("=== dialog ===");
            dump(d, "");
            // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), dimming the activity
            // behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 720x1280 bitmap (360x640 dp at xhdpi) and a 600x400 dialog
            // give an offset of (60, 440).
            canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File("target/screenshots/launch.png");
        // The directory must exist before FileOutputStream opens the file; mkdirs returns false
        // when it already exists, which is harmless.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** What the app stores when the agreement is accepted and an exam level (tid) is chosen. */
    static void storeLevel(String tid) {
        // Per the class comment, this flag makes the agreement count as accepted, so the launcher
        // passes the dialog.
        PreferenceUtils.put("IS_FIRST_START", true);
        PreferenceUtils.put("subject_tid", tid);
        // subject_name is stored only if levels/tlist has an entry with this tid; an unknown tid
        // leaves it unset. A missing levels or tlist ends in a NullPointerException.
        for (JsonElement e : ReplacementServer.get().data.getAsJsonObject("levels").getAsJsonArray("tlist")) {
            if (e.getAsJsonObject().get("tid").getAsString().equals(tid)) {
                PreferenceUtils.put("subject_name", e.getAsJsonObject().get("tname").getAsString());
            }
        }
    }

    /** Starts the activity and lets its server replies (and images) arrive. */
    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // 75 rounds of idle plus a 20 ms sleep, about 1.5 s of real time, give replies from other
        // threads time to post back to the main looper; idle alone would not wait for them.
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a;
    }

    /**
     * Looks only at the most recently created dialog.
     */
    static boolean showing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static void dump(View v, String indent) {
        // A hidden or fully off-screen view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String txt = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only views with an id, text or more than one child are printed; single-child wrappers
        // pass through without indenting their children, keeping the tree short.
        if (!id.isEmpty() || !txt.isEmpty() || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 1) {
            System.out.println(indent + v.getClass().getSimpleName() + id + txt
                    + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
            indent += "  ";
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids without
     * a resource entry, such as those from View.generateViewId(); the hex id is printed instead.
     */
    static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }

    /** Same thing without Maven's test filter: java -cp <test class path> com.norvinex.tc5.LaunchApp */
    public static void main(String[] args) {
        // The exit status is 0 only when every test passed, so a script can check it.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
