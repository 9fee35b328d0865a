/*
 * Drives OkHttpManager.doPost against the stub server and records what reaches a ResultCallback.
 * The UserResp callback writes the username on success, or the message and code on error, into the
 * shared result array. Each test waits until one of those slots is filled before it asserts. The
 * cases are a parsed success, a server error code, bodies that are not the JSON envelope, and a
 * String callback that gets the raw body even when the code reports failure.
 */
package com.norvinex.tc5.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.manager.net.OkHttpManager;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.ReplacementServer.Raw;

/** How OkHttpManager hands the server's replies to its callbacks. */
public class OkHttpManagerTest extends AppTest {
    /**
     * Slot 0 holds the username from onSuccess; slots 1 and 2 hold the message and code from
     * onError. JUnit makes a new instance for each test method, so each test starts with all three
     * slots null.
     */
    private final String[] result = new String[3];

    private OkHttpManager.ResultCallback<UserResp> userCallback() {
        return new OkHttpManager.ResultCallback<UserResp>() {
            @Override
            public void onSuccess(UserResp resp) {
                result[0] = resp.data.user.username;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                result[1] = msg;
                result[2] = code;
            }
        };
    }

    private static Map<String, String> login(String pass) {
        Map<String, String> p = new HashMap<>();
        p.put("username", "13800000001");
        p.put("pass", pass);
        return p;
    }

    @Test
    public void successCarriesTheParsedData() {
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "user/Login.ashx", login("e10adc3949ba59abbe56e057f20f883e"), userCallback());
        // Either outcome ends the wait, so a wrong outcome fails on the assertion instead of
        // timing out.
        waitFor("reply", () -> result[0] != null || result[2] != null);
        assertEquals("13800000001", result[0]);
    }

    @Test
    public void failureCarriesTheServersCodeAndMessage() {
        // a guest's request: no stored login token, so localetoken goes out empty
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "user/Login.ashx", login("wrong"), userCallback());
        waitFor("reply", () -> result[0] != null || result[2] != null);
        assertNull(result[0]);
        assertEquals("用户名或密码错误", result[1]);
        assertEquals("1", result[2]);
    }

    @Test
    public void bodiesThatAreNotTheEnvelopeAreLocalFailures() {
        server.on("test/notjson", r -> new Raw("text/plain", "not json".getBytes(StandardCharsets.UTF_8)));
        server.on("test/html", r -> new Raw("text/html", "<html><body>502</body></html>".getBytes(StandardCharsets.UTF_8)));
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "test/notjson", new HashMap<>(), userCallback());
        waitFor("reply", () -> result[2] != null);
        assertEquals(OkHttpManager.NET_FAILED_JSON_MSG, result[1]);
        assertEquals("975", result[2]);

        // Clears the code slot so that the next wait does not end at once on the first request's
        // "975".
        result[2] = null;
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "test/html", new HashMap<>(), userCallback());
        waitFor("reply", () -> result[2] != null);
        // An HTML body gets a different message from plain text, but both carry the same code.
        assertEquals(OkHttpManager.NET_FAILED_LINK_UNAVIlABLE_MSG, result[1]);
        assertEquals("975", result[2]);
    }

    @Test
    public void aStringCallbackGetsTheRawBodyWhateverTheCode() {
        String[] body = new String[1];
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "user/Login.ashx", login("wrong"), new OkHttpManager.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                body[0] = response;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                body[0] = "error " + code;
            }
        });
        waitFor("reply", () -> body[0] != null);
        // onError would have stored "error 1", which has no CodeID field, so a match proves that
        // onSuccess received the raw body despite the failure code.
        assertEquals(true, body[0].contains("\"CodeID\":\"1\""));
    }
}
