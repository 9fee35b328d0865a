package com.norvinex.tc5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fentatix.MoudleFive.LoginPwdActivity;
import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;
import com.norvinex.tc5.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/** Base of the app's tests: the replacement server runs (and the app's settings point at it) before any app class loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ReplacementServer server = ReplacementServer.get();

    /** Each test is a fresh process for the app's static state that outlives an Activity. */
    @Before
    public void freshProcess() throws Exception {
        FragmentManagerNew.clear();
        MultiDeviceLoginReceiver.isOnShowing = false;
        // ButterKnife takes a click only after its re-enabling post has run on the main looper; a test that ended
        // right after a click leaves it off (the looper's queue is cleared between tests)
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /**
     * Main-thread work a test leaves queued is run before the next test: EventBus (one per JVM) keeps its main-thread
     * poster marked busy while its message waits, so a later test's events would never arrive. Replies still on their
     * way are waited for first (up to 10 s): one arriving later would be posted to the next test's main thread before
     * its app is set up.
     */
    @After
    public void runQueuedMainThreadWork() throws Exception {
        java.lang.reflect.Field f = com.norvinex.tc5.manager.net.OkHttpManager.class.getDeclaredField("clientDefault");
        f.setAccessible(true);
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(com.norvinex.tc5.manager.net.OkHttpManager.getInstance())).dispatcher();
        for (long end = System.currentTimeMillis() + 10_000; d.runningCallsCount() + d.queuedCallsCount() > 0
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's password login screen, as a user would; returns when the app holds the user. */
    public static void login(String phone, String password) {
        LoginPwdActivity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        waitFor("login of " + phone, () -> BaseApplication.getAppContext().isUserLogin());
    }

    /** Runs the main looper (where the app's server replies arrive) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
