package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Req;

/**
 * Users of the replacement server: accounts from data.json "users" (password kept as the md5 the app sends), login
 * tokens (a newer login replaces the older token, whose requests then get CodeID 4) and the user info endpoints.
 */
public class AccountApi {
    private final ReplacementServer server;
    /** token -> userid of every token handed out; current token per userid */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, String> current = new HashMap<>();

    AccountApi(ReplacementServer server) {
        this.server = server;
        server.on("user/Login.ashx", this::login);
        server.on("user/Com_App_GetUserInfo.ashx", r -> userInfo(user(r)));
    }

    /** CodeID 4 for a request whose localetoken was replaced by a newer login of its user. */
    void checkToken(Req r) throws Fail {
        Long uid = tokens.get(r.p("localetoken"));
        if (uid != null && !r.p("localetoken").equals(current.get(uid))) {
            throw new Fail("4", "您的账号已在其他设备登录");
        }
    }

    private Object login(Req r) throws Fail {
        JsonObject u = byName(r.p("username"));
        if (u == null || !u.get("pass").getAsString().equalsIgnoreCase(r.p("pass"))) {
            throw new Fail("1", "用户名或密码错误");
        }
        return loggedIn(u);
    }

    /** A new token for the user, replacing the older one; the reply's data {"user": ...}. */
    JsonObject loggedIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long uid = u.get("userid").getAsLong();
        tokens.put(token, uid);
        current.put(uid, token);
        JsonObject user = userJson(u);
        user.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.add("user", user);
        return data;
    }

    Object userInfo(JsonObject u) {
        JsonObject data = new JsonObject();
        data.add("user", userJson(u));
        return data;
    }

    /** The user the request names by userid (or Userid), else by its localetoken; a guest gets CodeID 1. */
    JsonObject user(Req r) throws Fail {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail("1", "请先登录");
        return u;
    }

    JsonObject optUser(Req r) {
        String id = r.p("userid").isEmpty() ? r.p("Userid") : r.p("userid");
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userid").getAsString().equals(id)) return u;
        }
        Long uid = tokens.get(r.p("localetoken"));
        return uid == null ? null : byId(uid);
    }

    JsonObject byName(String username) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject byId(long userid) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userid").getAsLong() == userid) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userid", "username", "nichen", "ksname", "ismember", "isyongjiu", "isExamMember",
                "ask_Time", "exam_time"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        return o;
    }

    // ---- for tests and the start command only: no endpoint reaches these ----

    /** Adds a user with this phone and password (not VIP); returns its userid. */
    public synchronized long createUser(String phone, String password, String nickname) {
        long uid = 1000 + server.data.getAsJsonArray("users").size() + 1;
        JsonObject u = new JsonObject();
        u.addProperty("userid", uid);
        u.addProperty("username", phone);
        u.addProperty("pass", md5(password));
        u.addProperty("nichen", nickname);
        u.addProperty("ismember", 0);
        u.addProperty("isyongjiu", 0);
        u.addProperty("isExamMember", 0);
        u.addProperty("ask_Time", 0);
        u.addProperty("exam_time", 0);
        server.data.getAsJsonArray("users").add(u);
        return uid;
    }

    /** Makes the user a question-bank ("exam") and answer VIP until the given time (epoch ms). */
    public synchronized void setVip(long userid, long untilMillis) {
        JsonObject u = byId(userid);
        u.addProperty("ismember", 1);
        u.addProperty("isExamMember", 1);
        u.addProperty("ask_Time", untilMillis);
        u.addProperty("exam_time", untilMillis);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
