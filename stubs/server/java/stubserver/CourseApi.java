package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of courses: course detail, chapters, lessons and their video files, teachers, study records, notes, downloads.
 * Data: "courses" -> "list" (each course with "description" and "chapters" of "lessons"; a lesson of "freejie" is a
 * free trial), "teachers", "useDays" (how long a bought course stays open) and the users' state "bought", "played",
 * "notes", "collects", "downloads". A course is bought when "bought" holds it or a paid course order of "orders"
 * -> "list" names it. Course/GenerateOrder writes the unpaid order record into "orders" -> "list". Each lesson has a
 * small video file made in memory, served with its video info at "polyv/video/<vid>" and "polyv/videojson/<vid>",
 * where the Polyv stand-ins of stubs/java fetch them.
 */
public class CourseApi {
    private static CourseApi current;
    private final ReplacementServer server;
    private final JsonObject courses;

    CourseApi(ReplacementServer server) {
        current = this;
        this.server = server;
        this.courses = server.data.getAsJsonObject("courses");
        server.on("Course/LoadCourseDetail", this::detail);
        server.on("Course/CheckHasLore", this::hasLore);
        server.on("Course/SaveCollect", r -> collect(r, true));
        server.on("Course/DeleteCollect", r -> collect(r, false));
        server.on("Course/LoadMyCollectList", this::collectList);
        server.on("Course/SaveStudy", this::saveNote);
        server.on("Course/LoadMyStduyList", this::noteList);
        server.on("Course/DeleteStudy", this::deleteNote);
        server.on("Course/ClearStudy", this::clearNotes);
        server.on("Course/LoadMyCourseList", this::myCourses);
        server.on("Course/LoadLectureInfo", this::teacher);
        server.on("Course/SaveCourseDown", this::saveDownloads);
        server.on("Course/GenerateOrder", this::generateOrder);
        for (JsonElement c : list("list")) {
            for (JsonObject l : lessons(c.getAsJsonObject())) {
                String vid = vid(l);
                int playid = l.get("playid").getAsInt();
                server.on("polyv/videojson/" + vid, r -> videoJson(vid, playid));
                server.on("polyv/video/" + vid, r -> new Raw("video/mp4", video(playid, r.i("bitrate", 1))));
            }
        }
    }

    private JsonArray list(String key) {
        return courses.getAsJsonArray(key);
    }

    private static List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("chapters")) {
            for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) out.add(l.getAsJsonObject());
        }
        return out;
    }

    private static String vid(JsonObject lesson) {
        return "vid" + lesson.get("playid").getAsInt();
    }

    private JsonObject find(int shipinId) {
        for (JsonElement e : list("list")) {
            if (e.getAsJsonObject().get("shipin_id").getAsInt() == shipinId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject course(Req r, String param) throws Fail {
        JsonObject c = find(r.i(param, 0));
        if (c == null) throw new Fail("1", "课程不存在");
        return c;
    }

    /** The user named by the request's userid; 0 or none is a guest (null). */
    private JsonObject optUser(Req r) {
        long id;
        try {
            id = Long.parseLong(r.p("userid").trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return server.accounts.byId(id);
    }

    private long user(Req r) throws Fail {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail("1", "请先登录");
        return u.get("userid").getAsLong();
    }

    private static boolean mine(JsonObject o, long uid, int shipinId) {
        return o.get("userid").getAsLong() == uid && (shipinId == 0 || o.get("shipin_id").getAsInt() == shipinId);
    }

    private List<JsonObject> records(String key, long uid, int shipinId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (mine(e.getAsJsonObject(), uid, shipinId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The "bought" record of the user's course, or for a paid course order one made from it; null if not bought. */
    private JsonObject bought(long uid, int shipinId) {
        List<JsonObject> b = records("bought", uid, shipinId);
        if (!b.isEmpty()) return b.get(0);
        JsonObject orders = server.data.getAsJsonObject("orders");
        if (orders == null || !orders.has("list")) return null;
        for (JsonElement e : orders.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            if ("course".equals(o.get("kind").getAsString()) && o.get("userid").getAsLong() == uid
                    && o.get("itemid").getAsInt() == shipinId && o.get("paid").getAsBoolean()) {
                return record(uid, shipinId, o.get("addtime").getAsString().substring(0, 10));
            }
        }
        return null;
    }

    private JsonObject record(long uid, int shipinId, String day) {
        JsonObject b = new JsonObject();
        b.addProperty("userid", uid);
        b.addProperty("shipin_id", shipinId);
        try {
            Date from = new SimpleDateFormat("yyyy-MM-dd").parse(day);
            b.addProperty("enddate", new SimpleDateFormat("yyyy-MM-dd").format(
                    new Date(from.getTime() + courses.get("useDays").getAsLong() * 86_400_000L)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        list("bought").add(b);
        return b;
    }

    private boolean isTrial(JsonObject course, int playid) {
        for (JsonElement e : course.getAsJsonArray("freejie")) {
            if (e.getAsJsonObject().get("play_id").getAsInt() == playid) return true;
        }
        return false;
    }

    private boolean played(long uid, int shipinId, int playid) {
        for (JsonObject p : records("played", uid, shipinId)) {
            if (p.get("playid").getAsInt() == playid) return true;
        }
        return false;
    }

    private JsonObject teacherOf(int lecId) {
        for (JsonElement e : list("teachers")) {
            if (e.getAsJsonObject().get("lec_id").getAsInt() == lecId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject basicInfo(JsonObject c, long uid) {
        JsonObject o = StartApi.course(c);
        o.remove("freejie");
        JsonObject t = teacherOf(c.get("author").getAsInt());
        o.addProperty("lec_name", t == null ? "" : t.get("lec_name").getAsString());
        o.addProperty("useDays", courses.get("useDays").getAsInt());
        o.addProperty("hasBuy", uid != 0 && bought(uid, c.get("shipin_id").getAsInt()) != null);
        o.addProperty("hasCollected", uid != 0 && !records("collects", uid, c.get("shipin_id").getAsInt()).isEmpty());
        return o;
    }

    /**
     * A course with its teacher and chapter tree for the user. With a playid, that lesson is opened: a free course's,
     * a trial or a bought course's lesson plays (playinfo) and counts as studied; any other is locked.
     */
    private Object detail(Req r) throws Fail {
        JsonObject c = course(r, "shipinid");
        JsonObject u = optUser(r);
        long uid = u == null ? 0 : u.get("userid").getAsLong();
        int shipinId = c.get("shipin_id").getAsInt();
        boolean open = c.get("buyprice").getAsDouble() == 0 || (uid != 0 && bought(uid, shipinId) != null);
        int playid = r.i("playid", 0);
        JsonObject playing = null;
        if (playid != 0) {
            for (JsonObject l : lessons(c)) {
                if (l.get("playid").getAsInt() == playid) playing = l;
            }
            if (playing == null) throw new Fail("1", "课时不存在");
            if (!open && !isTrial(c, playid)) throw new Fail("1", "该课时需购买课程后才能学习");
            if (uid != 0 && !played(uid, shipinId, playid)) {
                JsonObject p = new JsonObject();
                p.addProperty("userid", uid);
                p.addProperty("shipin_id", shipinId);
                p.addProperty("playid", playid);
                list("played").add(p);
            }
        }
        JsonObject data = new JsonObject();
        data.add("coursebasicinfo", basicInfo(c, uid));
        JsonObject t = teacherOf(c.get("author").getAsInt());
        JsonObject lec = new JsonObject();
        lec.addProperty("lec_id", c.get("author").getAsInt());
        lec.addProperty("lec_name", t == null ? "" : t.get("lec_name").getAsString());
        lec.addProperty("lec_image", "");
        lec.addProperty("lec_des", t == null ? "" : t.get("lec_des").getAsString());
        data.add("lectureinfo", lec);
        JsonObject play = new JsonObject();
        play.addProperty("polyv_vid", playing == null ? "" : vid(playing));
        play.addProperty("file_path", playing == null ? "" : server.baseUrl + "polyv/video/" + vid(playing));
        data.add("playinfo", play);
        JsonArray chapters = new JsonArray();
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            JsonObject z = new JsonObject();
            z.add("zhangid", ch.getAsJsonObject().get("zhangid"));
            z.add("zhangname", ch.getAsJsonObject().get("zhangname"));
            JsonArray jie = new JsonArray();
            for (JsonElement e : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject();
                int pid = l.get("playid").getAsInt();
                JsonObject o = l.deepCopy();
                o.addProperty("vid", vid(l));
                o.addProperty("fee", isTrial(c, pid) ? 1 : 0);
                o.addProperty("isstuding", pid == playid);
                o.addProperty("hasstudy", pid != playid && uid != 0 && played(uid, shipinId, pid));
                jie.add(o);
            }
            z.add("coursejielst", jie);
            chapters.add(z);
        }
        data.add("coursezhanglst", chapters);
        data.addProperty("loreid", 0);
        data.addProperty("hasstudyed", uid == 0 ? 0 : records("played", uid, shipinId).size());
        return data;
    }

    /** Whether the exam level has knowledge points to practise (data.json "lores"). */
    private Object hasLore(Req r) {
        boolean has = false;
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject l = e.getAsJsonObject();
            has |= !l.has("tid") || l.get("tid").getAsInt() == r.i("tid", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("haslore", has);
        return data;
    }

    private Object collect(Req r, boolean save) throws Fail {
        long uid = user(r);
        int shipinId = course(r, "shipin_id").get("shipin_id").getAsInt();
        List<JsonObject> have = records("collects", uid, shipinId);
        if (save && have.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("userid", uid);
            o.addProperty("shipin_id", shipinId);
            o.addProperty("collectdate", now());
            list("collects").add(o);
        }
        if (!save) {
            if (have.isEmpty()) throw new Fail("1", "未收藏该课程");
            have.forEach(o -> list("collects").remove(o));
        }
        return null;
    }

    private Object collectList(Req r) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records("collects", user(r), 0)) {
            JsonObject c = StartApi.course(find(o.get("shipin_id").getAsInt()));
            c.add("collectdate", o.get("collectdate"));
            out.add(c);
        }
        return page(r, out);
    }

    /** A note on the lesson being studied (ispublic 1: shared). */
    private Object saveNote(Req r) throws Fail {
        long uid = user(r);
        JsonObject c = course(r, "shipinid");
        int playid = r.i("playid", 0);
        if (lessons(c).stream().noneMatch(l -> l.get("playid").getAsInt() == playid)) throw new Fail("1", "课时不存在");
        if (r.p("notecontent").trim().isEmpty()) throw new Fail("1", "请输入你的笔记内容");
        int id = 1;
        for (JsonElement e : list("notes")) id = Math.max(id, e.getAsJsonObject().get("study_id").getAsInt() + 1);
        JsonObject n = new JsonObject();
        n.addProperty("study_id", id);
        n.addProperty("userid", uid);
        n.addProperty("shipin_id", c.get("shipin_id").getAsInt());
        n.addProperty("playid", playid);
        n.addProperty("notecontent", r.p("notecontent"));
        n.addProperty("ispublic", r.i("ispublic", 0));
        n.addProperty("study_time", now());
        list("notes").add(n);
        return null;
    }

    /** The user's notes grouped by course (courses of the requested exam level), a page of courses. */
    private Object noteList(Req r) throws Fail {
        long uid = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("list")) {
            JsonObject c = e.getAsJsonObject();
            if (!ofLevel(r, c)) continue;
            JsonArray notes = new JsonArray();
            for (JsonObject n : records("notes", uid, c.get("shipin_id").getAsInt())) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"study_id", "study_time", "notecontent"}) o.add(k, n.get(k));
                notes.add(o);
            }
            if (notes.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.add("shipin_id", c.get("shipin_id"));
            o.add("title", c.get("title"));
            o.add("shortertitle", c.get("shortertitle"));
            JsonObject t = teacherOf(c.get("author").getAsInt());
            o.addProperty("lec_name", t == null ? "" : t.get("lec_name").getAsString());
            o.add("studylist", notes);
            out.add(o);
        }
        return page(r, out);
    }

    private Object deleteNote(Req r) throws Fail {
        long uid = user(r);
        for (JsonElement e : list("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("study_id").getAsInt() == r.i("study_id", 0) && n.get("userid").getAsLong() == uid) {
                list("notes").remove(e);
                return null;
            }
        }
        throw new Fail("1", "笔记不存在");
    }

    /** Deletes the user's notes on the courses of the requested subject (sid 0: all). */
    private Object clearNotes(Req r) throws Fail {
        long uid = user(r);
        for (JsonObject n : records("notes", uid, 0)) {
            JsonObject c = find(n.get("shipin_id").getAsInt());
            if (r.i("sid", 0) == 0 || c.get("sid").getAsInt() == r.i("sid", 0)) list("notes").remove(n);
        }
        return null;
    }

    /** The user's bought courses with their study progress and expiry. */
    private Object myCourses(Req r) throws Fail {
        long uid = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("list")) {
            JsonObject c = e.getAsJsonObject();
            int shipinId = c.get("shipin_id").getAsInt();
            JsonObject b = bought(uid, shipinId);
            if (b == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("IsPlayOnMine", 1);
            o.addProperty("userid", uid);
            o.addProperty("shipin_id", shipinId);
            o.addProperty("shipin_image", "");
            o.add("shipin_title", c.get("title"));
            o.add("shortertitle", c.get("shortertitle"));
            o.add("enddate", b.get("enddate"));
            o.addProperty("totalplaycount", lessons(c).size());
            o.addProperty("hasstudyedcount", records("played", uid, shipinId).size());
            out.add(o);
        }
        return page(r, out);
    }

    private Object teacher(Req r) throws Fail {
        JsonObject t = teacherOf(r.i("lec_id", 0));
        if (t == null) throw new Fail("1", "讲师不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : list("list")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("author").getAsInt() != t.get("lec_id").getAsInt()) continue;
            JsonObject o = StartApi.course(c);
            o.add("lec_name", t.get("lec_name"));
            o.addProperty("tag", c.get("buyprice").getAsDouble() == 0 ? "免费" : "精品");
            list.add(o);
        }
        JsonObject basic = new JsonObject();
        basic.add("lecname", t.get("lec_name"));
        basic.addProperty("lec_pic", "");
        basic.addProperty("coursecount", list.size());
        basic.add("lec_des", t.get("lec_des"));
        JsonObject data = new JsonObject();
        data.add("basicinfo", basic);
        data.add("courselist", list);
        return data;
    }

    /** Records the lessons the user downloads; only a bought (or free) course's lessons can be. */
    private Object saveDownloads(Req r) throws Fail {
        long uid = user(r);
        JsonObject c = course(r, "shipinid");
        int shipinId = c.get("shipin_id").getAsInt();
        if (c.get("buyprice").getAsDouble() != 0 && bought(uid, shipinId) == null) throw new Fail("1", "请先购买该课程");
        JsonArray lessons;
        try {
            lessons = JsonParser.parseString(r.p("xiaojiejsonarray")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("1", "下载课时有误");
        }
        for (JsonElement e : lessons) {
            int playid = e.getAsJsonObject().get("playid").getAsInt();
            if (lessons(c).stream().noneMatch(l -> l.get("playid").getAsInt() == playid)) throw new Fail("1", "课时不存在");
            JsonObject d = new JsonObject();
            d.addProperty("userid", uid);
            d.addProperty("shipin_id", shipinId);
            d.addProperty("playid", playid);
            d.addProperty("downtime", now());
            list("downloads").add(d);
        }
        return null;
    }

    /** A new unpaid order of the course for the user (the record format of OWNERS: orders are OrderApi's). */
    private Object generateOrder(Req r) throws Fail {
        long uid = user(r);
        JsonObject c = course(r, "shipin_id");
        int shipinId = c.get("shipin_id").getAsInt();
        if (bought(uid, shipinId) != null) throw new Fail("1", "你已购买该课程");
        JsonObject orders = server.data.getAsJsonObject("orders");
        if (!orders.has("list")) orders.add("list", new JsonArray());
        long next = 700001;
        for (JsonElement e : orders.getAsJsonArray("list")) {
            try {
                next = Math.max(next, Long.parseLong(e.getAsJsonObject().get("orderid").getAsString()) + 1);
            } catch (NumberFormatException ignored) {
                // an order id of another form does not count
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderid", String.valueOf(next));
        o.addProperty("userid", uid);
        o.addProperty("kind", "course");
        o.addProperty("itemid", shipinId);
        o.add("title", c.get("title"));
        o.add("price", c.get("buyprice"));
        o.addProperty("paid", false);
        o.addProperty("addtime", now());
        orders.getAsJsonArray("list").add(o);
        JsonObject data = new JsonObject();
        data.addProperty("id", next);
        data.addProperty("orderid", String.valueOf(next));
        return data;
    }

    /** Polyv's video info of a lesson: two bitrates, the file size of each. */
    private Raw videoJson(String vid, int playid) {
        JsonObject o = new JsonObject();
        o.addProperty("title", vid);
        o.addProperty("df_num", 2);
        // The duration comes from playid rather than from the served file: for a non-negative
        // playid it is 10 to 49 minutes (playid 45 gives "00:15:00"). A real Polyv video reports
        // the length of its actual media.
        o.addProperty("duration", "00:" + (10 + playid % 40) + ":00");
        JsonArray sizes = new JsonArray();
        sizes.add(video(playid, 1).length);
        sizes.add(video(playid, 2).length);
        o.add("filesize", sizes);
        return new Raw("application/json; charset=utf-8", o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The lesson's small video file at the bitrate: an mp4 "ftyp" box and then bytes of the lesson. */
    private static byte[] video(int playid, int bitrate) {
        // The file is 24 KB for bitrate 1 or below and 48 KB for 2 or above, because the bitrate
        // is clamped to 1..2. It holds only a 24-byte ftyp box followed by the pattern i*7+playid.
        // A video served by Polyv carries encoded media instead.
        byte[] b = new byte[24 * 1024 * Math.max(1, Math.min(bitrate, 2))];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, b, 0, head.length);
        for (int i = head.length; i < b.length; i++) b[i] = (byte) (i * 7 + playid);
        return b;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonArray page(Req r, List<JsonObject> all) {
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    /** Whether the course is of the request's cid/sid/tid (0 matches all). */
    private static boolean ofLevel(Req r, JsonObject c) {
        for (String k : new String[]{"cid", "sid", "tid"}) {
            if (r.i(k, 0) != 0 && r.i(k, 0) != c.get(k).getAsInt()) return false;
        }
        return true;
    }

    // ---- for tests and the other areas' server code only: no endpoint reaches these ----

    /** The course entry of data.json "courses" -> "list" (live), or null. */
    public static JsonObject course(int shipinId) {
        ReplacementServer s = ReplacementServer.get();
        synchronized (s) {
            return current.find(shipinId);
        }
    }

    /** Marks the course bought by the user from today (as a paid order would). */
    public static void markBought(long userid, int shipinId) {
        ReplacementServer s = ReplacementServer.get();
        synchronized (s) {
            if (current.bought(userid, shipinId) == null) {
                current.record(userid, shipinId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            }
        }
    }
}
