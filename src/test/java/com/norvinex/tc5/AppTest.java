package com.norvinex.tc5;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fentatix.MoudleFive.LoginPwdActivity;
import com.fentatix.MoudlePublic.AccessActivity;
import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.ReplacementServer;

/** Base of the app's tests: the replacement server runs (and the app's settings point at it) before any app class loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ReplacementServer server = ReplacementServer.get();

    /** The activities the test opened, oldest first. */
    private final List<Activity> opened = new ArrayList<>();

    /** Each test is a fresh process for the app's static state that outlives an Activity. */
    @Before
    public void freshProcess() throws Exception {
        // Registered on this test's application; every Activity created during the test is
        // recorded for teardown.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle saved) {
                opened.add(a);
            }

            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
        FragmentManagerNew.clear();
        MultiDeviceLoginReceiver.isOnShowing = false;
        // ButterKnife takes a click only after its re-enabling post has run on the main looper; a test that ended
        // right after a click leaves it off (the looper's queue is cleared between tests)
        Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /**
     * What a test started ends with it, so that nothing of it reaches the next test's main thread (which runs before
     * that test's application is set up): replies still on their way and the app's background work are waited for,
     * dialogs still showing are dismissed, the activities it opened are paused, stopped and destroyed (their
     * onDestroy stops the count-downs they run), and windows still open are removed. EventBus (one per JVM) keeps
     * its main-thread poster marked busy while its message waits, so the queue is run to its end.
     */
    @After
    public void endWhatTheTestStarted() {
        closeScreens();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // true removes each window at once instead of posting the removal.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dismisses the dialogs showing and destroys the activities opened so far, once the replies on their way are in. */
    public void closeScreens() {
        // Replies are awaited first so their callbacks do not land on screens being torn down, and
        // again afterwards for work the teardown started.
        awaitReplies();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        // Newest first, as a back stack is finished from the top.
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity a = opened.get(i);
            if (a.isDestroyed()) continue;
            // An Activity that is not a LifecycleOwner is treated as only created, so it gets just
            // onDestroy.
            Lifecycle.State state = a instanceof LifecycleOwner ? ((LifecycleOwner) a).getLifecycle().getCurrentState() : Lifecycle.State.CREATED;
            if (!state.isAtLeast(Lifecycle.State.CREATED)) continue; // its onCreate failed
            // Pause and stop run only as far as the Activity got, so each callback runs once and
            // in order.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) getInstrumentation().callActivityOnPause(a);
            if (state.isAtLeast(Lifecycle.State.STARTED)) reflector(ActivityReflector.class, a).performStop(true, "stop()");
            getInstrumentation().callActivityOnDestroy(a);
        }
        opened.clear();
        awaitReplies();
    }

    /**
     * Runs the main looper until no request of the app is on its way and its background pool is idle (up to 10 s):
     * then every reply has been handled.
     */
    public static void awaitReplies() {
        Dispatcher d;
        try {
            // The private client is read by reflection; only its dispatcher's calls are counted.
            Field f = OkHttpManager.class.getDeclaredField("clientDefault");
            f.setAccessible(true);
            d = ((OkHttpClient) f.get(OkHttpManager.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // getActiveCount counts running tasks only, not tasks waiting in the pool's queue.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getInstance().get();
        // All three must be zero at the same check, so a reply that starts another call keeps the
        // wait going.
        waitFor("the replies on their way", () -> d.runningCallsCount() + d.queuedCallsCount() + pool.getActiveCount() == 0);
    }

    /** Starts the intent's activity as the system would; an intent that names its activity names this one. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Checked only when the intent names a component.
        if (intent.getComponent() != null) assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the Activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that `from` asked for (once it has), which must be of class cls. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start " + cls.getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return start(cls, next[0]);
    }

    /** The app's start for a returning user who chose this exam level: the launcher opens the main screen. */
    public static MainNewActivity startAsReturningUser(String tid, String tname) {
        PreferenceUtils.put("IS_FIRST_START", true);
        PreferenceUtils.put("subject_tid", tid);
        PreferenceUtils.put("subject_name", tname);
        AccessActivity access = start(AccessActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)); // the launcher's delay
        return follow(access, MainNewActivity.class);
    }

    /** Logs in through the app's password login screen, as a user would; returns when the app holds the user. */
    public static void login(String phone, String password) {
        LoginPwdActivity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        // Login completes through a server reply, so the main looper is run until the app holds
        // the user.
        waitFor("login of " + phone, () -> BaseApplication.getAppContext().isUserLogin());
    }

    /** Runs the main looper (where the app's server replies arrive) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The limit uses the wall clock, not the looper's clock, because replies come from real
        // threads; hence the 20 ms sleeps.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only what is due at the looper's current time; delayed posts need idleFor.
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
