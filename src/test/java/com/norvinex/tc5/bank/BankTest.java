package com.norvinex.tc5.bank;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.manager.net.OkHttpManager;

import org.junit.After;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Base of the question bank's tests: a test ends only when the server replies its screens asked for are in. */
abstract class BankTest extends AppTest {

    /** A reply arriving after the test would be posted to the next test's main thread before its app is set up. */
    @After
    public void repliesIn() throws Exception {
        Field f = OkHttpManager.class.getDeclaredField("clientDefault");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) f.get(OkHttpManager.getInstance());
        waitFor("server replies", () -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
    }
}
