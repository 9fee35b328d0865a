package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Users of the replacement server: accounts from data.json "users" (password kept as the md5 the app sends), login
 * tokens (a newer login replaces the older token, whose requests then get CodeID 4) and the user info endpoints;
 * SMS codes (the gateway is outside: a code is kept here with its expiry and printed to the log), register, code
 * login, password reset and change, third-party accounts bound to a phone account, and the agreement pages of
 * data.json "account".
 */
public class AccountApi {
    private final ReplacementServer server;
    /** token -> userid of every token handed out; current token per userid */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, String> current = new HashMap<>();
    /** phone -> {code, expiry ms} of the last SMS code sent; password-reset key -> userid */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Long> resetKeys = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject conf;

    AccountApi(ReplacementServer server) {
        this.server = server;
        conf = server.data.getAsJsonObject("account");
        server.on("user/Login.ashx", this::login);
        server.on("user/Com_App_GetUserInfo.ashx", r -> userInfo(user(r)));
        server.on("user/SendSMS.ashx", r -> {
            if (byName(r.p("mobile")) != null) throw new Fail("1", "该手机号已注册，请直接登录");
            return sendCode(r.p("mobile"));
        });
        server.on("user/Com_SendSMS.ashx", r -> sendCode(r.p("mobile")));
        server.on("user/Register.ashx", r -> userInfo(register(r)));
        server.on("user/MCodeLogin", this::codeLogin);
        server.on("user/Com_RetPassword.ashx", this::resetCheck);
        server.on("user/Com_UpdatePwdNewSet.ashx", this::resetSet);
        server.on("user/UpdatePwd.ashx", this::changePassword);
        server.on("user/ThirdRegister.ashx", r -> userInfo(bind(register(unbound(r)), r)));
        server.on("user/ThirdLogin.ashx", r -> loggedIn(bind(checked(unbound(r)), r)));
        server.on("user/GetH5XieYiPath", this::pagePath);
        for (Map.Entry<String, JsonElement> e : conf.getAsJsonObject("pages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            String title = page.get("title").getAsString();
            server.on("H5/XieYi/" + e.getKey() + ".html", r -> Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h3>" + title + "</h3>" + page.get("body").getAsString() + "</body></html>"));
        }
    }

    /** CodeID 4 for a request whose localetoken was replaced by a newer login of its user. */
    void checkToken(Req r) throws Fail {
        Long uid = tokens.get(r.p("localetoken"));
        if (uid != null && !r.p("localetoken").equals(current.get(uid))) {
            throw new Fail("4", "您的账号已在其他设备登录");
        }
    }

    private Object login(Req r) throws Fail {
        return loggedIn(checked(r));
    }

    /** The user named by username whose password is pass (a user without a password can't log in by one). */
    private JsonObject checked(Req r) throws Fail {
        JsonObject u = byName(r.p("username"));
        String pass = u == null ? "" : u.get("pass").getAsString();
        if (pass.isEmpty() || !pass.equalsIgnoreCase(r.p("pass"))) {
            throw new Fail("1", "用户名或密码错误");
        }
        return u;
    }

    /** Keeps a new 6-digit code for the phone (replacing an older one) and prints the SMS to the log. */
    private Object sendCode(String phone) throws Fail {
        if (!phone.matches("^1\\d{10}$")) throw new Fail("1", "手机号码格式不正确");
        int minutes = conf.get("smsMinutes").getAsInt();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + minutes * 60_000L)});
        // Nothing is sent to the phone. The code only reaches the log, so a client or test has to
        // read it from there or through smsCode.
        ReplacementServer.log("SMS to " + phone + ": 您的验证码是" + code + "，" + minutes + "分钟内有效");
        return null;
    }

    /** Checks the code sent to the phone; a right code is used up. */
    private void useCode(String phone, String code) throws Fail {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code)) throw new Fail("1", "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new Fail("1", "验证码已过期，请重新获取");
        codes.remove(phone);
    }

    private JsonObject register(Req r) throws Fail {
        String phone = r.p("mobile");
        if (byName(phone) != null) throw new Fail("1", "该手机号已注册，请直接登录");
        if (r.p("pass").isEmpty()) throw new Fail("1", "请输入密码");
        useCode(phone, r.p("mcode"));
        return addUser(phone, r.p("pass"), "学员" + phone.substring(7));
    }

    /** Logs in by SMS code; a phone without an account gets one, with no password. */
    private Object codeLogin(Req r) throws Fail {
        String phone = r.p("username");
        useCode(phone, r.p("mcode"));
        JsonObject u = byName(phone);
        return loggedIn(u != null ? u : addUser(phone, "", "学员" + phone.substring(7)));
    }

    /** Password reset, step 1: the code proves the phone; the reply's key allows one new password. */
    private Object resetCheck(Req r) throws Fail {
        JsonObject u = byName(r.p("mobile"));
        if (u == null) throw new Fail("1", "该手机号未注册");
        useCode(r.p("mobile"), r.p("mcode"));
        String key = UUID.randomUUID().toString().replace("-", "");
        resetKeys.put(key, u.get("userid").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("userid", u.get("userid").getAsString());
        data.addProperty("key", key);
        return data;
    }

    private Object resetSet(Req r) throws Fail {
        Long uid = resetKeys.get(r.p("key"));
        JsonObject u = uid == null ? null : byId(uid);
        if (u == null || !r.p("userid").equals(String.valueOf(uid)) || !u.get("username").getAsString().equals(r.p("mobile"))) {
            throw new Fail("1", "验证已失效，请重新获取验证码");
        }
        if (r.p("newpassword").isEmpty()) throw new Fail("1", "请输入新密码");
        resetKeys.remove(r.p("key"));
        u.addProperty("pass", r.p("newpassword"));
        return null;
    }

    /** Changes the password of the user whose current login token the request carries. */
    private Object changePassword(Req r) throws Fail {
        JsonObject u = byName(r.p("username"));
        if (u == null || !r.p("token").equals(current.get(u.get("userid").getAsLong()))) throw new Fail("2", "token错误！");
        if (!u.get("pass").getAsString().equalsIgnoreCase(r.p("oldpass"))) throw new Fail("1", "原密码错误");
        if (r.p("pass").isEmpty()) throw new Fail("1", "请输入新密码");
        u.addProperty("pass", r.p("pass"));
        return null;
    }

    /** The third-party account (thirdtype, openid) of the request must be bound to no user yet. */
    private Req unbound(Req r) throws Fail {
        if (r.p("openid").isEmpty()) throw new Fail("1", "第三方账号信息有误");
        if (byThird("third" + r.p("thirdtype"), r.p("openid")) != null) throw new Fail("1", "该第三方账号已绑定其他账号");
        return r;
    }

    private JsonObject bind(JsonObject u, Req r) {
        u.addProperty("third" + r.p("thirdtype"), r.p("openid"));
        return u;
    }

    private JsonObject byThird(String key, String openid) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(openid)) return u;
        }
        return null;
    }

    /** The URL of an agreement page by its file name (RegisterNote, Privacy, MemberNote, ReportComplaint...). */
    private Object pagePath(Req r) throws Fail {
        JsonObject page = conf.getAsJsonObject("pages").getAsJsonObject(r.p("filename"));
        if (page == null) throw new Fail("1", "没有该协议");
        JsonObject data = new JsonObject();
        data.addProperty("title", page.get("title").getAsString());
        data.addProperty("xieyipath", server.baseUrl + "H5/XieYi/" + r.p("filename") + ".html");
        return data;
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
    public long createUser(String phone, String password, String nickname) {
        synchronized (server) {
            return addUser(phone, md5(password), nickname).get("userid").getAsLong();
        }
    }

    /** The SMS code last sent to the phone and still kept (null if none). */
    public String smsCode(String phone) {
        synchronized (server) {
            String[] c = codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The stored password (md5; "" for an account made by code login) of the phone's user, or null if none. */
    public String passwordOf(String phone) {
        synchronized (server) {
            JsonObject u = byName(phone);
            return u == null ? null : u.get("pass").getAsString();
        }
    }

    /** The phone of the user that the third-party account (1 Weibo, 2 QQ, 4 WeChat) is bound to, or null. */
    public String boundTo(int thirdtype, String openid) {
        synchronized (server) {
            JsonObject u = byThird("third" + thirdtype, openid);
            return u == null ? null : u.get("username").getAsString();
        }
    }

    /** Lets the code sent to the phone run out, as if its time had passed. */
    public void expireSmsCode(String phone) {
        synchronized (server) {
            codes.get(phone)[1] = String.valueOf(System.currentTimeMillis() - 1);
        }
    }

    private JsonObject addUser(String phone, String passMd5, String nickname) {
        long uid = 1000 + server.data.getAsJsonArray("users").size() + 1;
        JsonObject u = new JsonObject();
        u.addProperty("userid", uid);
        u.addProperty("username", phone);
        u.addProperty("pass", passMd5);
        u.addProperty("nichen", nickname);
        u.addProperty("ismember", 0);
        u.addProperty("isyongjiu", 0);
        u.addProperty("isExamMember", 0);
        u.addProperty("ask_Time", 0);
        u.addProperty("exam_time", 0);
        server.data.getAsJsonArray("users").add(u);
        return u;
    }

    /** Makes the user a question-bank ("exam") and answer VIP until the given time (epoch ms). */
    public void setVip(long userid, long untilMillis) {
        synchronized (server) {
            JsonObject u = byId(userid);
            u.addProperty("ismember", 1);
            u.addProperty("isExamMember", 1);
            u.addProperty("ask_Time", untilMillis);
            u.addProperty("exam_time", untilMillis);
        }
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
