package com.norvinex.tc5.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the account tests: fresh phone numbers, typing and tapping, following intents, toasts. */
public abstract class AccountTest extends AppTest {
    /**
     * Static, so numbers keep growing across all test classes in one run and no two tests register
     * the same phone.
     */
    private static final AtomicInteger phones = new AtomicInteger();

    /** A phone number no other test has used. */
    static String newPhone() {
        // Zero-padded to four digits, giving 11 digits: the 5th call gives 13900000005. From 10000
        // on the number grows to 12 digits.
        return String.format("1390000%04d", phones.incrementAndGet());
    }

    /** The main screen as the start leaves it (exam level chosen), on its Me tab. */
    static MainNewActivity meTab() {
        // Stored before the build so the main screen opens with the level already set.
        PreferenceUtils.put("subject_cid", "21");
        PreferenceUtils.put("subject_sid", "282");
        PreferenceUtils.put("subject_tid", "2821");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tap(main, R.id.rb_wd);
        return main;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted to the main looper; work still on other threads needs
        // waitFor.
        idle();
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        // Fails unless the last started activity is exactly this class.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // getNextStartedActivity removes the intent, so a second call for the same start finds
        // null.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Logs the user in from another device (a plain request to the server), replacing the app's login token. */
    static void loginElsewhere(String phone, String password) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + "user/Login.ashx").openConnection();
        c.setDoOutput(true);
        // The form carries the MD5 of the password.
        c.getOutputStream().write(("username=" + phone + "&pass=" + stubserver.AccountApi.md5(password)).getBytes("UTF-8"));
        String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // CodeID 0 marks success; the whole reply becomes the failure message.
        assertTrue(reply, reply.contains("\"CodeID\":\"0\""));
    }

    /** Waits for a toast with this text (a plain toast, or the app's toast with an icon). */
    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toastText()));
    }

    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast without its own view is read through ShadowToast; the app's icon toast is
        // searched for its first TextView.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return findText(t.getView());
    }

    /**
     * Depth-first: returns the first TextView's text, or null when there is none.
     */
    private static String findText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = findText(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
