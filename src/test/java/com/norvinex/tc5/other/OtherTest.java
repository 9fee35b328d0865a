package com.norvinex.tc5.other;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvinex.tc5.AppTest;

import org.junit.After;

/**
 * Base of this area's tests. Main-thread work a test leaves queued is run before the next test: EventBus (one per
 * JVM) keeps its main-thread poster marked busy while its message waits, so a later test's events would never arrive.
 */
public abstract class OtherTest extends AppTest {
    @After
    public void runQueuedMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
