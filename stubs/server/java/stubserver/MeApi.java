package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of the Me tab, from data.json "me": the users' prizes (coupons of the kinds in "coupons", each
 * with its code, dates and use) and the coupons usable for a price, customer service, the invite-share info and the
 * H5 pages ("pages": path -> title, body); the saved questions of the bank (ExamApi's favourites) with their
 * detail; members' notes on questions ("notes") with a teacher's reply; the saved searched questions of "search"."collects" (list and delete).
 */
public class MeApi {
    private static MeApi current;
    private final ReplacementServer server;
    private final JsonObject me;

    MeApi(ReplacementServer server) {
        current = this;
        this.server = server;
        me = server.data.getAsJsonObject("me");
        if (!me.has("notes")) me.add("notes", new JsonArray());
        server.on("SignIn/LoadMyPrizeListByCondition", this::prizes);
        server.on("SignIn/LoadMyCanUseCouponList", this::usableCoupons);
        server.on("SignIn/LoadAppShareInfo", r -> shareInfo());
        server.on(me.getAsJsonObject("share").get("logo").getAsString(), r -> logo());
        server.on("user/Com_KeFuInfo.ashx", r -> kefu());
        server.on("BaDaYuan/BDY_UserMySavaItems.ashx", this::savedQuestions);
        server.on("BaDaYuan/BDY_UserMyItemView.ashx", this::savedQuestion);
        server.on("exam/AddUserNote", this::addNote);
        server.on("exam/GetUserNote", this::note);
        server.on("ask/Ask_Collect_MySavaItems.ashx", this::askCollects);
        server.on("ask/Ask_Collect_MySavaItemsDel.ashx", this::askCollectsDel);
        for (Map.Entry<String, JsonElement> e : me.getAsJsonObject("pages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            server.on(e.getKey(), r -> Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + page.get("title").getAsString() + "</title></head><body><h3>" + page.get("title").getAsString() + "</h3>"
                    + page.get("body").getAsString() + "</body></html>"));
        }
    }

    // ---- prizes and coupons ----

    /** The user's prizes: all, unused (hasUse 0) or used (1), newest first (sort Desc) or oldest, a page at a time. */
    private Object prizes(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : me.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userid").getAsLong() != uid) continue;
            if (!r.p("hasUse").isEmpty() && p.get("used").getAsBoolean() != r.p("hasUse").equals("1")) continue;
            if (!r.p("queryTime").isEmpty() && p.get("addtime").getAsString().compareTo(r.p("queryTime")) > 0) continue;
            mine.add(p);
        }
        mine.sort((a, b) -> a.get("addtime").getAsString().compareTo(b.get("addtime").getAsString()));
        if (!"Asc".equalsIgnoreCase(r.p("sort"))) java.util.Collections.reverse(mine);
        int size = Math.max(1, r.i("pagesize", 10));
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject p = mine.get(i);
            JsonObject kind = kind(p.get("coupon").getAsInt());
            JsonObject a = new JsonObject();
            a.add("CreateDate", p.get("addtime"));
            a.add("Amount", kind.get("amount"));
            a.add("Description", kind.get("description"));
            a.add("PrizeName", kind.get("name"));
            a.add("Unit", kind.get("category"));
            a.addProperty("HasTimeOut", expired(p) ? 1 : 0);
            a.add("Purpose", kind.get("purpose"));
            a.add("IsUsed", p.get("used"));
            a.addProperty("CouponUrl", "");
            a.addProperty("UseDescription", p.get("start").getAsString() + "至" + p.get("end").getAsString());
            list.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("PrizeList", list);
        return data;
    }

    /**
     * The user's coupons that can pay for an order of orderprice: not used, not past their end date, of the
     * requested Purpose (2 VIP, 3 course; none asked: any) and with orderprice reaching their condition.
     */
    private Object usableCoupons(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        double price;
        try {
            price = Double.parseDouble(r.p("orderprice"));
        } catch (NumberFormatException e) {
            throw new Fail("1", "订单金额有误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : me.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject kind = kind(p.get("coupon").getAsInt());
            if (p.get("userid").getAsLong() != uid || p.get("used").getAsBoolean() || expired(p)
                    || r.i("Purpose", 0) != 0 && kind.get("purpose").getAsInt() != r.i("Purpose", 0)
                    || price < kind.get("condition").getAsDouble()) continue;
            JsonObject c = new JsonObject();
            c.add("CouponCode", p.get("code"));
            c.add("CouponName", kind.get("name"));
            c.add("CouponCategory", kind.get("category"));
            c.add("Amount", kind.get("amount"));
            c.add("ConditionAmount", kind.get("condition"));
            c.add("Description", kind.get("description"));
            c.add("StartDate", p.get("start"));
            c.add("EndDate", p.get("end"));
            c.addProperty("IsUsed", false);
            c.addProperty("UseDescription", p.get("start").getAsString() + "至" + p.get("end").getAsString());
            c.addProperty("CanUse", true);
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("Coupon", list);
        return data;
    }

    private JsonObject kind(int id) {
        for (JsonElement e : me.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no coupon kind " + id);
    }

    /** A prize whose last day (end, yyyy-MM-dd) is before today. */
    private static boolean expired(JsonObject p) {
        return p.get("end").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    // ---- customer service, share ----

    private Object kefu() {
        JsonObject k = me.getAsJsonObject("kefu");
        JsonObject o = new JsonObject();
        o.add("type", k.get("type"));
        o.addProperty("LinkUrl", k.get("type").getAsInt() == 1 ? server.baseUrl + k.get("page").getAsString() : k.get("qq").getAsString());
        JsonArray list = new JsonArray();
        list.add(o);
        JsonObject data = new JsonObject();
        data.add("KeFuInfo", list);
        return data;
    }

    private Object shareInfo() {
        JsonObject s = me.getAsJsonObject("share");
        JsonObject o = new JsonObject();
        o.add("share_title", s.get("title"));
        o.add("share_des", s.get("des"));
        o.addProperty("share_logo", server.baseUrl + s.get("logo").getAsString());
        o.addProperty("share_url", server.baseUrl + s.get("page").getAsString());
        return o;
    }

    /** The share logo: a small plain picture. */
    private static Raw logo() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x2b, 0x8c, 0xf0));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw("image/png", png.toByteArray());
    }

    // ---- saved questions of the bank (kept by ExamApi) ----

    /** The user's saved questions, newest first, a page at a time; a row's id is its question's stid. */
    private Object savedQuestions(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        List<JsonObject> all = ExamApi.get().favourites(uid);
        int size = Math.max(1, r.i("pagesize", 10));
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject f = all.get(i);
            JsonObject q = ExamApi.get().question(f.get("stid").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("id", f.get("stid").getAsString());
            o.addProperty("stid", f.get("stid").getAsString());
            o.add("title", q.get("title"));
            o.add("context", q.get("content"));
            o.addProperty("sid", server.data.getAsJsonObject("levels").get("sid").getAsString());
            o.add("addTime", f.get("addtime"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("stjiexilist", list);
        return data;
    }

    /**
     * One saved question with its answer and analysis (question-bank members only, else 326), its knowledge points
     * (loidlist, the point's parent first) and the site's rate of right answers to it.
     */
    private Object savedQuestion(Req r) throws Fail {
        JsonObject u = server.accounts.user(r);
        long uid = u.get("userid").getAsLong();
        long stid = parseStid(r);
        JsonObject q = ExamApi.get().question(stid);
        if (q == null) throw new Fail("1", "试题不存在");
        if (!examVip(u)) throw new Fail("326", "查看试题答案和解析为题库会员专享，开通题库会员即可查看");
        boolean enc = "1".equals(r.p("isDataEncry"));
        JsonObject o = new JsonObject();
        o.add("stid", q.get("stid"));
        for (String f : new String[]{"title", "content", "answer", "analyses", "bTitle"}) {
            o.addProperty(f, enc ? ExamApi.encrypt(q.get(f).getAsString()) : q.get(f).getAsString());
        }
        for (String f : new String[]{"itemtype", "options", "optionsNum", "sort", "btid", "itempoints", "loid", "type_gx"}) o.add(f, q.get(f));
        boolean saved = false;
        for (JsonObject f : ExamApi.get().favourites(uid)) saved |= f.get("stid").getAsLong() == stid;
        o.addProperty("collect_status", saved ? 1 : 0);
        JsonArray points = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject l = e.getAsJsonObject();
            for (JsonElement c : l.getAsJsonArray("list")) {
                if (c.getAsJsonObject().get("id").getAsInt() != q.get("loid").getAsInt()) continue;
                points.add(point(l, 1));
                points.add(point(c.getAsJsonObject(), 2));
                names.add(c.getAsJsonObject().get("loname"));
            }
        }
        o.add("lore", names);
        o.addProperty("siterate", siteRate(stid));
        JsonObject data = new JsonObject();
        data.addProperty("isDataEncry", enc ? 1 : 0);
        data.add("stlist", o);
        data.add("loidlist", points);
        return data;
    }

    private static long parseStid(Req r) throws Fail {
        try {
            return Long.parseLong(r.p("stid").trim());
        } catch (NumberFormatException e) {
            throw new Fail("1", "试题不存在");
        }
    }

    private static JsonObject point(JsonObject lore, int lv) {
        JsonObject p = new JsonObject();
        p.add("id", lore.get("id"));
        p.add("loname", lore.get("loname"));
        p.addProperty("lv", lv);
        return p;
    }

    /** The share of right answers among the handed-in papers that hold the question ("" while it has none), e.g. "67%". */
    private String siteRate(long stid) {
        int right = 0, all = 0;
        for (JsonElement e : server.data.getAsJsonObject("exam").getAsJsonArray("records")) {
            JsonObject results = e.getAsJsonObject().getAsJsonObject("results");
            if (results == null || !results.has(String.valueOf(stid))) continue;
            all++;
            right += results.get(String.valueOf(stid)).getAsInt();
        }
        return all == 0 ? "" : Math.round(right * 100.0 / all) + "%";
    }

    // ---- notes on questions, answered by a teacher ----

    /** Keeps the member's note on a question (authtype 0 public, 1 private); the reply's data is the note's id. */
    private Object addNote(Req r) throws Fail {
        JsonObject u = server.accounts.user(r);
        if (r.p("content").trim().isEmpty()) throw new Fail("1", "请输入你想记录的内容");
        if (ExamApi.get().question(parseStid(r)) == null) throw new Fail("1", "试题不存在");
        if (!examVip(u)) throw new Fail("326", "添加笔记为题库会员专享，开通题库会员即可记录笔记");
        JsonArray notes = me.getAsJsonArray("notes");
        JsonObject n = new JsonObject();
        n.addProperty("id", notes.size() == 0 ? 1 : notes.get(notes.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        n.add("userid", u.get("userid"));
        n.addProperty("stid", r.p("stid"));
        n.addProperty("content", r.p("content").trim());
        n.addProperty("authtype", r.i("authtype", 0));
        n.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        n.addProperty("reply", "");
        notes.add(n);
        return n.get("id").getAsString();
    }

    /** The user's note of this id and the teacher's reply to it (null while there is none). */
    private Object note(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        JsonObject n = noteOf(uid, r.p("id"));
        if (n == null) throw new Fail("1", "笔记不存在");
        JsonObject data = new JsonObject();
        JsonObject note = new JsonObject();
        note.add("notecontent", n.get("content"));
        data.add("UserNote", note);
        if (!n.get("reply").getAsString().isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.add("reply_content", n.get("reply"));
            data.add("UserReply", reply);
        } else {
            data.add("UserReply", null);
        }
        return data;
    }

    private JsonObject noteOf(long uid, String id) {
        for (JsonElement e : me.getAsJsonArray("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("userid").getAsLong() == uid && n.get("id").getAsString().equals(id)) return n;
        }
        return null;
    }

    /** A question-bank member now (or one for good). */
    private static boolean examVip(JsonObject u) {
        return u.get("isyongjiu").getAsInt() == 1
                || u.get("isExamMember").getAsInt() == 1 && u.get("exam_time").getAsLong() > System.currentTimeMillis();
    }

    // ---- saved searched questions (kept by SearchApi in "search"."collects") ----

    private Object askCollects(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonObject("search").getAsJsonArray("collects")) {
            if (e.getAsJsonObject().get("userid").getAsLong() == uid) mine.add(0, e.getAsJsonObject());
        }
        int size = Math.max(1, r.i("pagesize", 10));
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject c = mine.get(i);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "askid", "addTime", "context"}) o.addProperty(k, c.get(k).getAsString());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("askCollectList", list);
        return data;
    }

    /** Deletes the user's saved questions whose ids (comma-separated) are given. */
    private Object askCollectsDel(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        List<String> ids = java.util.Arrays.asList(r.p("ids").split(","));
        JsonArray all = server.data.getAsJsonObject("search").getAsJsonArray("collects");
        int before = all.size();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("userid").getAsLong() == uid && ids.contains(c.get("id").getAsString())) all.remove(i);
        }
        if (all.size() == before) throw new Fail("1", "收藏不存在");
        return "删除成功";
    }

    // ---- for tests and the start command only: no endpoint reaches these ----

    /** The Me-tab endpoints of this JVM's server. */
    public static MeApi get() {
        ReplacementServer.get();
        return current;
    }

    /**
     * Gives the user a prize: a coupon of the kind couponId, valid from today for the kind's days (a negative
     * startDaysAgo starts it that many days in the future; a start far enough back makes it expired). Returns its code.
     */
    public String givePrize(long userid, int couponId, int startDaysAgo) {
        synchronized (server) {
            JsonObject kind = kind(couponId);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -startDaysAgo);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            JsonObject p = new JsonObject();
            String code = String.format("YH%d%04d", userid, me.getAsJsonArray("prizes").size() + 1);
            p.addProperty("code", code);
            p.addProperty("userid", userid);
            p.addProperty("coupon", couponId);
            p.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
            p.addProperty("start", day.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, kind.get("days").getAsInt() - 1);
            p.addProperty("end", day.format(c.getTime()));
            p.addProperty("used", false);
            me.getAsJsonArray("prizes").add(p);
            return code;
        }
    }

    /** The user's notes, oldest first: {"id", "userid", "stid", "content", "authtype", "addtime", "reply"}. */
    public List<JsonObject> notes(long userid) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : me.getAsJsonArray("notes")) {
                if (e.getAsJsonObject().get("userid").getAsLong() == userid) out.add(e.getAsJsonObject());
            }
            return out;
        }
    }

    /** A teacher answers the note (the teachers' side is outside the app). */
    public void replyToNote(int noteId, String reply) {
        synchronized (server) {
            for (JsonElement e : me.getAsJsonArray("notes")) {
                if (e.getAsJsonObject().get("id").getAsInt() == noteId) e.getAsJsonObject().addProperty("reply", reply);
            }
        }
    }

    /** Marks the prize with this code used (as an order paid with it would). */
    public void usePrize(String code) {
        synchronized (server) {
            for (JsonElement e : me.getAsJsonArray("prizes")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) e.getAsJsonObject().addProperty("used", true);
            }
        }
    }
}
