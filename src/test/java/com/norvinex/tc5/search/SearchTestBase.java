package com.norvinex.tc5.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleOne.SouTiActivity;
import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.features.question.CutImageActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.widget.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.SearchApi;

/** Shared steps of the question-search tests. */
abstract class SearchTestBase extends AppTest {
    /**
     * Counter shared by every test in the run and never reset, so each new user gets a phone
     * number no earlier call used.
     */
    private static int phones;

    /** A new user of the server, logged in through the app; returns its userid. */
    static long newUserLoggedIn() {
        // The first call gives "13910000001". The counter is padded to four digits, so numbers
        // keep eleven digits only for the first 9999 calls.
        String phone = "1391000" + String.format("%04d", ++phones);
        long uid = server.accounts.createUser(phone, "pass123", "搜题用户" + phones);
        login(phone, "pass123");
        return uid;
    }

    /** Makes the user an answer ("找答案") member only, not a question-bank one, as a paid order would. */
    static void answerMember(long uid) {
        // Edits the server's live data in place. A uid with no matching row leaves everything
        // unchanged.
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userid").getAsLong() == uid) {
                u.addProperty("ismember", 1);
                // 86_400_000 ms is 24 hours, so the membership runs until one day after this call.
                u.addProperty("ask_Time", System.currentTimeMillis() + 86_400_000L);
            }
        }
    }

    /** Counts n photo recognitions of the user on the server, as the app's OCRLimiter.updateRecord does. */
    static void usePhotos(long uid, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + "ask/UsePhotoNumber.ashx").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(("userid=" + uid).getBytes());
            // Reading the reply is what sends the POST and waits for it, so each count is on the
            // server before the next request goes out.
            c.getInputStream().close();
        }
    }

    static SearchApi search() {
        return SearchApi.get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The home tab's search bar opens SouTiActivity. */
    static SouTiActivity openSouTiFromHome() {
        FragmentManagerNew.clear(); // a new process: no tab fragments of an earlier home screen
        BaseApplication.getAppContext().pickupUserState(); // as the app's start (AccessActivity) does
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.rl_search).performClick();
        // The click only queues the intent; next() takes it off the queue, so a second call would
        // see a later start or null.
        return start(SouTiActivity.class, next(main));
    }

    /** Home → search bar → the words typed and searched → the results screen. */
    static SearchActivity searchFromHome(String words) {
        SouTiActivity souti = openSouTiFromHome();
        typeAndSearch(souti, words);
        return start(SearchActivity.class, next(souti));
    }

    /** Types the words into the screen's box and submits them as the keyboard's search key does. */
    static void typeAndSearch(Activity a, String words) {
        EditText et = a.findViewById(R.id.et_search_keyword);
        et.setText(words);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The question rows the search screen shows once the server's reply is in (its first row starting so). */
    static List<String> results(SearchActivity s, String first) {
        RecyclerView rv = s.findViewById(R.id.line_recycler);
        // Both conditions must hold. An empty or one-item list fails the count, and a list from an
        // earlier search fails the first-row check.
        waitFor("results starting with " + first, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1
                && rowTitles(rv).get(0).startsWith(first));
        return rowTitles(rv);
    }

    /** The titles of the rows laid out in the list (a tall list, so that every row is). */
    static List<String> rowTitles(RecyclerView rv) {
        // Exact specs of 480 by 20000 px make the list lay out every row as a child. With a
        // screen-sized height, rows past the bottom would not be children and would be missing
        // from the titles.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.title);
            // Children without an R.id.title view are skipped rather than failing.
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    /** The device has a camera and a camera app, and the user grants camera, storage and microphone. */
    static void deviceWithCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Without this entry an ACTION_IMAGE_CAPTURE intent resolves to no activity, as on a
        // device with no camera app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** A picture of one line of text in a large clear font, in the middle of a white page (graphics are NATIVE: robolectric.properties). */
    static Bitmap picture(String line) {
        Bitmap b = Bitmap.createBitmap(1200, 500, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(56);
        p.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, x 600 is the middle of the 1200 px width. The baseline at 270
        // puts 56 px text about the vertical middle of the 500 px page.
        c.drawText(line, 600, 270, p);
        return b;
    }

    static void write(Bitmap b, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the text's pixels reach the file unchanged; the quality argument
            // does not apply to PNG.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hands the result of the started activity back to the one that started it. */
    static void returnResult(Activity from, IntentForResult request, Activity finished) {
        shadowOf(from).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The cropper the screen started (given the picked file when it asks the gallery for one): its frame is kept
     * ("确定"), then the cutter's "完成"; both results go back to the screen.
     */
    static void cropAndCut(Activity screen, File picked) {
        // Takes the screen's next result request, so it must be the cropper's.
        IntentForResult cropRequest = shadowOf(screen).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().get();
        if (picked != null) {
            IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
            // Given a file, the cropper first asks for content with ACTION_GET_CONTENT; the file's
            // Uri comes back as that result.
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        clickText(crop.getWindow().getDecorView(), "确定");
        returnResult(screen, cropRequest, crop);
        // Read only after the crop result has gone back, so the screen's start of the cutter is in
        // the queue by now.
        IntentForResult cutRequest = shadowOf(screen).getNextStartedActivityForResult();
        CutImageActivity cut = start(CutImageActivity.class, cutRequest.intent);
        cut.findViewById(R.id.tv_done).performClick();
        returnResult(screen, cutRequest, cut);
    }

    /** Clicks the view showing exactly this text. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    static View findText(View v, String text) {
        // Depth-first, returning the first match in child order. Hidden views are searched too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper without moving the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the dialog on top, once that dialog shows it. */
    static void clickInDialog(String text) {
        // The dialog can appear only after a server reply, so this waits until the latest dialog
        // is showing and holds the text.
        waitFor("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }
}
