package com.norvinex.tc5.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support of the start area. */
public abstract class StartScreens extends AppTest {
    <T extends Activity> T start(Class<T> cls) {
        // An empty intent, for screens started with no extras.
        return start(cls, new Intent());
    }

    static void passTime(long millis) {
        // Moves the main looper's clock forward and runs every task that becomes due, so delayed
        // posts fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen of a returning user who chose this exam level (a later start), once the home tab shows its courses. */
    MainNewActivity mainWithLevel(String tid, String tname) {
        MainNewActivity main = startAsReturningUser(tid, tname);
        // An empty grid means the home courses have not arrived yet.
        waitFor("home courses", () -> ((ViewGroup) main.findViewById(R.id.fragment2_grid)).getChildCount() > 0);
        return main;
    }

    static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked. Null if it was dismissed, even when an earlier dialog
        // still shows.
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the visible TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, View.NO_ID, out);
        return out;
    }

    /** The texts of the visible TextViews with this id (e.g. the row titles) under v, in layout order. */
    static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        collect(v, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // GONE and INVISIBLE views and everything under them are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (id == View.NO_ID || v.getId() == id)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The visible TextView under v showing exactly this text. */
    static TextView withText(View v, String text) {
        TextView t = find(v, text);
        assertNotNull("no view shows " + text + " in " + texts(v), t);
        return t;
    }

    /** The enclosing view with this id (a list row) of the TextView under v that shows the text. */
    static View rowOf(View v, String text, int id) {
        View row = withText(v, text);
        while (row.getId() != id) row = (View) row.getParent();
        return row;
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        // The instanceof test in the loop condition means a plain view runs no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
