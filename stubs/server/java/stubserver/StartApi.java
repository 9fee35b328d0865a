package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of start: the agreement prompt and its pages, the exam levels, the home and course-tab course
 * lists and free lessons, the home knowledge points, ads, the update info, the recogniser choice and statistics.
 * Data: "start" (protocol, pages, version, ads, recogSDK), "levels", "lores", "courses" (list).
 */
public class StartApi {
    private static StartApi current;
    private final ReplacementServer server;
    private final JsonObject start;

    StartApi(ReplacementServer server) {
        current = this;
        this.server = server;
        this.start = server.data.getAsJsonObject("start");
        start.add("operations", new JsonArray());
        start.add("buttonClicks", new JsonArray());
        server.on("user/GetProtocolTip", r -> protocolTip());
        server.on("BaDaYuan/BDY_HomeIndexNew.ashx", this::levels);
        server.on("VersionUpdate/GetAndoridUpdateInfo", r -> version());
        server.on("ask/RecogUseSDK", r -> new Raw("application/json; charset=utf-8",
                ("{\"CodeID\":\"0\",\"msg\":\"\",\"RecogSDK\":" + start.get("recogSDK") + "}").getBytes(StandardCharsets.UTF_8)));
        server.on("Ad/LoadAdList", this::ads);
        server.on("Ad/TriggerLiuLiang", this::adClick);
        for (JsonElement e : start.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            server.on(ad.get("image").getAsString(), r -> adImage(ad));
            if (ad.has("link")) server.on(ad.get("link").getAsString(), r -> Raw.html("<html><body><h3>" + ad.get("name").getAsString()
                    + "</h3></body></html>"));
        }
        server.on("Course/LoadCourseList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : courses(r)) out.add(course(c));
            return page(r, out);
        });
        server.on("Course/LoadFreeCourseJieList", this::freeLessons);
        server.on("Lore/LoadHomeLores", this::homeLores);
        server.on("Statistics/StatisticsUserOperate", r -> record("operations", r, "userid", "operatecategory"));
        server.on("Statistics/StatisticsButtonClick", r -> record("buttonClicks", r, "userid", "buttonCode"));
    }

    private Object protocolTip() {
        JsonObject p = start.getAsJsonObject("protocol").deepCopy();
        JsonArray links = new JsonArray();
        for (JsonElement e : p.remove("links").getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            // the agreement pages that AccountApi serves for user/GetH5XieYiPath
            l.addProperty("xieyipath", server.baseUrl + "H5/XieYi/" + l.remove("page").getAsString() + ".html");
            links.add(l);
        }
        p.add("linklist", links);
        return p;
    }

    /** The second-level classes under the requested cid ("0": all), each with its third-level classes. */
    private Object levels(Req r) {
        JsonObject levels = server.data.getAsJsonObject("levels");
        int cid = levels.get("cid").getAsInt();
        JsonArray subs = new JsonArray();
        if (r.i("cid", 0) == 0 || r.i("cid", 0) == cid) {
            List<JsonObject> all = new ArrayList<>();
            all.add(levels);
            if (levels.has("siblings")) levels.getAsJsonArray("siblings").forEach(e -> all.add(e.getAsJsonObject()));
            for (JsonObject s : all) {
                JsonObject sub = new JsonObject();
                sub.addProperty("cid", cid);
                sub.add("sid", s.get("sid"));
                sub.add("sname", s.get("sname"));
                JsonArray three = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("tlist")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("cid", cid);
                    t.add("sid", s.get("sid"));
                    three.add(t);
                }
                sub.add("ThreeClassList", three);
                subs.add(sub);
            }
        }
        JsonObject data = new JsonObject();
        data.add("SubClassList", subs);
        data.addProperty("hometype", true);
        return data;
    }

    private Object version() {
        JsonObject v = start.getAsJsonObject("version").deepCopy();
        if (v.has("file")) v.addProperty("url", server.baseUrl + v.remove("file").getAsString());
        return v;
    }

    private Object ads(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : start.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.get("space").getAsString().equals(r.p("advertisingSpaceID"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "type", "adSubtitle", "valuationMethodID", "tuiJian"}) {
                if (ad.has(k)) o.add(k, ad.get(k));
            }
            o.addProperty("imageUrl", server.baseUrl + ad.get("image").getAsString());
            // a group-buy ad ("PingTuan", its id the group buy's Id) has no link: the app opens the offer
            if (ad.has("link")) o.addProperty("adlinkUrl", server.baseUrl + ad.get("link").getAsString());
            out.add(o);
        }
        return out;
    }

    /** Counts a click (operationType 1) on the ad. */
    private Object adClick(Req r) throws Fail {
        for (JsonElement e : start.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("id").getAsString().equals(r.p("advertisementID"))) {
                ad.addProperty("clicks", ad.has("clicks") ? ad.get("clicks").getAsInt() + 1 : 1);
                return "";
            }
        }
        throw new Fail("1", "广告不存在");
    }

    /** The banner picture: a plain image in the ad's colour. */
    private Raw adImage(JsonObject ad) {
        BufferedImage img = new BufferedImage(690, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(ad.get("color").getAsString()));
        g.fillRect(0, 0, 690, 280);
        g.setColor(Color.WHITE);
        g.fillOval(520, 60, 160, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw("image/png", png.toByteArray());
    }

    /** The courses of the requested class and course type whose title holds the keyword. */
    private List<JsonObject> courses(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonObject("courses").getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            if (matches(r, c, "cid") && matches(r, c, "sid") && matches(r, c, "tid")
                    && c.get("coursetype").getAsInt() == r.i("coursetype", 0)
                    && c.get("title").getAsString().contains(r.p("keyword"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** An id of 0 in the request, or none on the entry, matches all. */
    private static boolean matches(Req r, JsonObject c, String id) {
        return r.i(id, 0) == 0 || !c.has(id) || r.i(id, 0) == c.get(id).getAsInt();
    }

    /** The free lessons of those courses, each with its course's fields. */
    private Object freeLessons(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses(r)) {
            for (JsonElement e : c.getAsJsonArray("freejie")) {
                JsonObject o = course(c);
                o.add("play_id", e.getAsJsonObject().get("play_id"));
                o.add("jietitle", e.getAsJsonObject().get("jietitle"));
                out.add(o);
            }
        }
        return page(r, out);
    }

    /** A course as the lists send it: its plain fields, without nested lists. */
    static JsonObject course(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : c.keySet()) {
            if (!c.get(k).isJsonArray() && !c.get(k).isJsonObject()) o.add(k, c.get(k));
        }
        return o;
    }

    /** Page pageIndex (from 1) of pageSize items. */
    private static JsonArray page(Req r, List<JsonObject> all) {
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The knowledge points of the requested exam level, two levels deep; nothing answered yet. */
    private Object homeLores(Req r) {
        long uid = r.i("userid", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject l = e.getAsJsonObject();
            if (!matches(r, l, "tid")) continue;
            JsonObject o = new JsonObject();
            o.add("id", l.get("id"));
            o.add("loname", l.get("loname"));
            o.addProperty("answered", "" + ExamApi.get().answered(uid, l.get("id").getAsInt()));
            JsonArray children = new JsonArray();
            for (JsonElement c : l.getAsJsonArray("list")) {
                JsonObject child = new JsonObject();
                child.add("id", c.getAsJsonObject().get("id"));
                child.add("loname", c.getAsJsonObject().get("loname"));
                child.addProperty("answered", "" + ExamApi.get().answered(uid, c.getAsJsonObject().get("id").getAsInt()));
                children.add(child);
            }
            o.add("list", children);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("lorelist", list);
        return data;
    }

    private Object record(String key, Req r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, r.p(f));
        start.getAsJsonArray(key).add(o);
        return "";
    }

    // ---- for tests and the start command only: no endpoint reaches these ----

    /** The start endpoints of this JVM's server. */
    public static StartApi get() {
        ReplacementServer.get();
        return current;
    }

    /**
     * Publishes the latest app version (type 1 = forced update). A code above the app's 370 is a newer version, whose
     * package this server then serves for download; 370 (the seed) means none.
     */
    public void publishVersion(int code, String details, int type) {
        synchronized (server) {
            JsonObject v = start.getAsJsonObject("version");
            v.addProperty("code", code);
            v.addProperty("name", code / 100 + "." + code / 10 % 10 + "." + code % 10);
            v.addProperty("details", details);
            v.addProperty("type", type);
            v.remove("file");
            v.addProperty("url", "");
            if (code <= 370) return;
            v.addProperty("file", "download/exam-" + code + ".apk");
            byte[] apk = new byte[256 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + code);
            server.on("download/exam-" + code + ".apk", r -> new Raw("application/vnd.android.package-archive", apk));
        }
    }

    /** The statistics recorded so far ("operations" or "buttonClicks"). */
    public JsonArray statistics(String key) {
        synchronized (server) {
            return start.getAsJsonArray(key).deepCopy();
        }
    }
}
