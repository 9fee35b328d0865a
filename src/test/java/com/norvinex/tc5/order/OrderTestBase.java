package com.norvinex.tc5.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.google.gson.JsonArray;
import com.norvinex.tc5.AppTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps of the order tests; the server's orders are put back after each test. */
abstract class OrderTestBase extends AppTest {
    /**
     * Shared by every test in the JVM, so each newUserLoggedIn call gets a phone no earlier test
     * used.
     */
    private static int phones;
    private JsonArray savedOrders;

    @Before
    public void saveOrders() {
        // The copy and the restore both hold the server's monitor. The copy is deep because the
        // live array is changed in place as orders are added, paid or deleted.
        synchronized (server) {
            savedOrders = server.data.getAsJsonObject("orders").getAsJsonArray("list").deepCopy();
        }
    }

    @After
    public void restore() {
        // WeChat is removed so a later test starts with no pay app, whatever this test installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
        synchronized (server) {
            JsonArray list = server.data.getAsJsonObject("orders").getAsJsonArray("list");
            while (list.size() > 0) list.remove(0);
            list.addAll(savedOrders);
        }
    }

    /** A new user of the server, logged in through the app; returns its userid. */
    static long newUserLoggedIn() {
        // The first call gives 13950000001 and the name 会员用户1.
        String phone = "1395000" + String.format("%04d", ++phones);
        long uid = server.accounts.createUser(phone, "Abcd1234", "会员用户" + phones);
        login(phone, "Abcd1234");
        return uid;
    }

    /** Installs WeChat on the device (the pay app the screens check for). */
    static void installWeChat() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The app's start for a returning user at level 2821, on the home tab (main). */
    void home() {
        // Sets main, which meTab and the tests then navigate from.
        main = startAsReturningUser("2821", "建筑工程");
    }

    /** The app's start for a returning user at level 2821, on the Me tab; returns the Me tab's view. */
    View meTab() {
        home();
        main.findViewById(com.norvinex.tc5.R.id.rb_wd).performClick();
        // The fragment at index 2 is expected to be the one that clicking rb_wd shows.
        return FragmentManagerNew.getFragment(2).requireView();
    }

    MainNewActivity main;

    /** The texts of the visible TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is GONE or INVISIBLE adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Depth-first, parent before children. A view that is not a ViewGroup ends the loop at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The enclosing view with this id (a list row) of the visible TextView under v that shows the text, or null. */
    static View rowOf(View v, String text, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must match. If no ancestor has the id, the result is null and the search
        // goes on to later views.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = rowOf(((ViewGroup) v).getChildAt(i), text, id);
            if (r != null) return r;
        }
        return null;
    }

    static String fetch(String url) throws Exception {
        // The whole body is read and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
