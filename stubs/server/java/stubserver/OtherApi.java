package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of the other versions' screens, from data.json "other": the menu buttons hidden per app type,
 * the three-level subject tree of exam/t_getclass.ashx (the categories of "other", the exam levels of "levels" under
 * their category), the provinces, the requester's located province (no IP lookup here: every client is on this
 * machine, so it is the seed's "located" province), news articles and their pages, message kinds with unread counts,
 * and the exams a user follows.
 */
class OtherApi {
    private final ReplacementServer server;
    private final JsonObject conf;

    OtherApi(ReplacementServer server) {
        this.server = server;
        conf = server.data.getAsJsonObject("other");
        server.on("Menu/LoadHideMenuList", this::hiddenMenus);
        server.on("exam/t_getclass.ashx", this::classes);
        server.on("BaDaYuan/BDY_ExamSelectArea.ashx", r -> {
            JsonObject data = new JsonObject();
            data.add("RotationFigure", provinces("id"));
            return data;
        });
        server.on("user/Com_GetUserLocation", this::location);
        server.on("ZiXun/LoadZiXunList", this::articles);
        server.on("FaXian/html/ArticleDetail.html", this::articlePage);
        server.on("BaDaYuan/BDY_User_GetMsgEntry.ashx", this::messageKinds);
        server.on("user/Com_GetUserInterested.ashx", this::interests);
    }

    /** The buttons hidden for the request's app type: {"MenuList": [{"ButtonIndex": n}]}. */
    private Object hiddenMenus(Req r) {
        JsonArray list = new JsonArray();
        JsonArray hidden = conf.getAsJsonObject("hiddenMenus").getAsJsonArray(r.p("GlobalAppType"));
        if (hidden != null) {
            for (JsonElement e : hidden) {
                JsonObject m = new JsonObject();
                m.add("ButtonIndex", e);
                list.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("MenuList", list);
        return data;
    }

    /**
     * The children of a node of the subject tree: cid 0 gives the categories, a cid its exams (sid), a cid and sid
     * the exam's subjects (tid; an exam without subjects gives an empty list). The ids' JSON types are the ones the
     * app casts to: cid and tid strings, sid a string in a category's list and a number in an exam's list.
     */
    private Object classes(Req r) throws Fail {
        int cid = r.i("cid", 0), sid = r.i("sid", 0);
        JsonArray out = new JsonArray();
        if (cid == 0) {
            for (JsonElement e : conf.getAsJsonArray("classes")) {
                JsonObject c = e.getAsJsonObject();
                out.add(node(c.get("cid").getAsString(), "0", "0", c.get("Name").getAsString(), exams(c).size()));
            }
        } else if (sid == 0) {
            for (JsonElement e : exams(category(cid))) {
                JsonObject s = e.getAsJsonObject();
                out.add(node(String.valueOf(cid), s.get("sid").getAsString(), "0", s.get("Name").getAsString(), subjects(s).size()));
            }
        } else {
            for (JsonElement e : subjects(exam(cid, sid))) {
                JsonObject t = e.getAsJsonObject();
                JsonObject n = node(String.valueOf(cid), null, t.get("tid").getAsString(), t.get("tname").getAsString(), 0);
                n.addProperty("sid", sid);
                out.add(n);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Class", out);
        return data;
    }

    private JsonObject category(int cid) throws Fail {
        for (JsonElement e : conf.getAsJsonArray("classes")) {
            if (e.getAsJsonObject().get("cid").getAsInt() == cid) return e.getAsJsonObject();
        }
        throw new Fail("1", "没有该分类");
    }

    /** The exam sid of category cid. */
    private JsonObject exam(int cid, int sid) throws Fail {
        for (JsonElement e : exams(category(cid))) {
            if (e.getAsJsonObject().get("sid").getAsInt() == sid) return e.getAsJsonObject();
        }
        throw new Fail("1", "没有该考试");
    }

    /** A category's exams: the exam level of "levels" when it belongs here, then the category's own. */
    private JsonArray exams(JsonObject category) {
        JsonArray list = new JsonArray();
        JsonObject level = server.data.getAsJsonObject("levels");
        if (level.get("cid").getAsInt() == category.get("cid").getAsInt()) {
            JsonObject s = new JsonObject();
            s.add("sid", level.get("sid"));
            s.add("Name", level.get("sname"));
            s.add("tlist", level.get("tlist"));
            list.add(s);
        }
        if (category.has("exams")) list.addAll(category.getAsJsonArray("exams"));
        return list;
    }

    private static JsonArray subjects(JsonObject exam) {
        return exam.has("tlist") ? exam.getAsJsonArray("tlist") : new JsonArray();
    }

    private static JsonObject node(String cid, String sid, String tid, String name, int children) {
        JsonObject n = new JsonObject();
        n.addProperty("cid", cid);
        n.addProperty("sid", sid);
        n.addProperty("tid", tid);
        n.addProperty("Name", name);
        n.addProperty("children", children);
        return n;
    }

    /** The provinces as {idKey, name}. */
    private JsonArray provinces(String idKey) {
        JsonArray list = new JsonArray();
        for (JsonElement e : conf.getAsJsonArray("provinces")) {
            JsonObject p = new JsonObject();
            p.add(idKey, e.getAsJsonObject().get("id"));
            p.add("name", e.getAsJsonObject().get("name"));
            list.add(p);
        }
        return list;
    }

    /** The located province and the regions to choose from: {province, kid, klist: [{kid, name}]}. */
    private Object location(Req r) throws Fail {
        int located = conf.get("located").getAsInt();
        JsonObject data = new JsonObject();
        for (JsonElement e : conf.getAsJsonArray("provinces")) {
            if (e.getAsJsonObject().get("id").getAsInt() == located) {
                data.add("province", e.getAsJsonObject().get("name"));
                data.addProperty("kid", located);
            }
        }
        if (!data.has("province")) throw new Fail("1", "定位失败");
        data.add("klist", provinces("kid"));
        return data;
    }

    /** A page of the articles of a news class (cid, sid, tid; 0 = any) whose title holds the keyword, newest first. */
    private Object articles(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            boolean in = a.get("title").getAsString().contains(r.p("keyword"));
            for (String k : new String[]{"cid", "sid", "tid"}) {
                in &= r.i(k, 0) == 0 || r.i(k, 0) == a.get(k).getAsInt();
            }
            if (in) found.add(a);
        }
        found.sort((a, b) -> b.get("publish_date").getAsString().compareTo(a.get("publish_date").getAsString()));
        int size = Math.max(1, r.i("pageSize", 20)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (JsonObject a : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"article_id", "title", "author", "publish_date", "ishot", "isnew"}) o.add(k, a.get(k));
            out.add(o);
        }
        return out;
    }

    private Object articlePage(Req r) {
        for (JsonElement e : conf.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("article_id").getAsInt() == r.i("article_id", 0)) {
                return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString()
                        + "</title></head><body><h3>" + a.get("title").getAsString() + "</h3><p>" + a.get("author").getAsString() + " "
                        + a.get("publish_date").getAsString() + "</p>" + a.get("body").getAsString() + "</body></html>");
            }
        }
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>文章不存在</p></body></html>");
    }

    /**
     * The message kinds in their order, each with the latest message sent to the user (or to everyone: userid 0),
     * how many there are and how many the user has not read.
     */
    private Object messageKinds(Req r) {
        JsonObject user = server.accounts.optUser(r);
        long uid = user == null ? 0 : user.get("userid").getAsLong();
        List<JsonObject> kinds = new ArrayList<>();
        for (JsonElement e : conf.getAsJsonArray("messageKinds")) {
            JsonObject k = e.getAsJsonObject(), entry = new JsonObject();
            int counts = 0, unread = 0;
            String latest = null, latestTime = "";
            for (JsonElement m : conf.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                long to = msg.get("userid").getAsLong();
                if (msg.get("type").getAsInt() != k.get("type").getAsInt() || (to != 0 && to != uid)) continue;
                counts++;
                if (!msg.getAsJsonArray("readBy").contains(new JsonPrimitive(uid))) unread++;
                if (msg.get("time").getAsString().compareTo(latestTime) >= 0) {
                    latestTime = msg.get("time").getAsString();
                    latest = msg.get("content").getAsString();
                }
            }
            for (String f : new String[]{"type", "title", "sort", "imgUrl"}) entry.add(f, k.get(f));
            entry.addProperty("content", latest);
            entry.addProperty("counts", counts);
            entry.addProperty("unreadcounts", unread);
            kinds.add(entry);
        }
        kinds.sort(Comparator.comparingInt(k -> k.get("sort").getAsInt()));
        return kinds;
    }

    /** The exams the logged-in user follows, named from the subject tree. */
    private Object interests(Req r) throws Fail {
        long uid = server.accounts.user(r).get("userid").getAsLong();
        JsonArray out = new JsonArray();
        for (JsonElement e : conf.getAsJsonArray("interests")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("userid").getAsLong() != uid) continue;
            JsonObject exam = exam(i.get("cid").getAsInt(), i.get("sid").getAsInt()), o = new JsonObject();
            for (String k : new String[]{"id", "cid", "sid", "tid", "createtime"}) o.add(k, i.get(k));
            o.add("sName", exam.get("Name"));
            for (JsonElement t : subjects(exam)) {
                if (t.getAsJsonObject().get("tid").getAsInt() == i.get("tid").getAsInt()) o.add("tName", t.getAsJsonObject().get("tname"));
            }
            out.add(o);
        }
        return out;
    }
}
