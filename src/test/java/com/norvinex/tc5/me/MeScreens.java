package com.norvinex.tc5.me;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps of the Me-tab tests. */
abstract class MeScreens extends AppTest {
    /**
     * Shared by every test in the JVM and never reset, so each newPhone() call gives a number no
     * earlier test has registered.
     */
    private static int phones;
    /** The main screen opened by meTab(). */
    MainNewActivity main;

    /**
     * FileProvider keeps the roots of the first app it served (one per JVM), whose files dirs a later test's app no
     * longer has: each test starts and ends without them.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private static cache is reached by reflection. Clearing it before and after each
        // test means no test starts with roots from another test's app.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        // The map is cleared while holding its own monitor, so a lookup that holds the same lock
        // never sees it half-cleared.
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** A new user of the server (not VIP), logged in through the app; returns its userid. */
    static long newUserLoggedIn(String nick) {
        String phone = newPhone();
        long uid = server.accounts.createUser(phone, "pass123", nick);
        login(phone, "pass123");
        return uid;
    }

    /**
     * The counter goes up before formatting, so the first number is 13788000001 and the third is
     * 13788000003. Past 9999 the suffix grows to five digits.
     */
    static String newPhone() {
        return "1378800" + String.format("%04d", ++phones);
    }

    /** The main screen of a returning user (exam level 2821) from the app's start, on the Me tab. */
    View meTab() {
        main = startAsReturningUser("2821", "建筑工程");
        main.findViewById(R.id.rb_wd).performClick();
        // Fragment index 2 is the one rb_wd switches to. requireView() throws if that fragment has
        // no view yet.
        return FragmentManagerNew.getFragment(2).requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView under v showing exactly this text. */
    static TextView withText(View v, String text) {
        // An invisible or gone view hides its whole subtree, so the search stops there. The first
        // match in depth-first order wins, and null means none.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The texts of the visible TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // The same visibility rule as withText. A parent's text is added before its children's,
        // and every TextView subclass counts.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
