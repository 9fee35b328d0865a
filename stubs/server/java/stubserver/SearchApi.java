package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of question search: searchable questions with answers (data.json "search"), favourites of
 * searched questions, error reports, the photo-search quota, and the COS stand-in's storage (uploads are kept in
 * memory and served back at the URL the upload returns). A keyword that is the URL of a stored upload is read with
 * tesseract first, as the cloud's own OCR would read the picture.
 */
public class SearchApi {
    private static SearchApi current;
    private final ReplacementServer server;
    private final JsonObject search;
    /** photo recognitions used / bought, by "u<userid>" or, for guests, "d<iden>" */
    private final Map<String, Integer> photoUsed = new HashMap<>();
    private final Map<String, Integer> photoBought = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    SearchApi(ReplacementServer server) {
        this.server = server;
        current = this;
        search = server.data.getAsJsonObject("search");
        for (String k : new String[]{"collects", "reports"}) {
            if (!search.has(k)) search.add(k, new JsonArray());
        }
        server.on("ask/SearchMultiplyAsk", this::searchAsk);
        server.on("ask/getinfo.ashx", this::info);
        server.on("ask/getzuijia.ashx", this::answers);
        server.on("ask/Ask_Collect_MySavaItemsAdd.ashx", this::collect);
        server.on("ask/SaveJiuCuoOrUploadAsk", this::report);
        server.on("ask/BuyPhotoNumber.ashx", r -> {
            JsonObject o = new JsonObject();
            o.add("PhotoNumber", search.get("photoPackages"));
            return o;
        });
        server.on("ask/CheckPhotoNumber.ashx", this::checkPhoto);
        server.on("ask/UsePhotoNumber.ashx", r -> {
            checkPhoto(r);
            photoUsed.merge(photoKey(r), 1, Integer::sum);
            return null;
        });
        // the no-match line's two links: the teachers' contact page and the question upload page (its form posts an
        // upload, typeid 2, to ask/SaveJiuCuoOrUploadAsk)
        server.on("Contact/LoadContactLink", r -> server.baseUrl + "H5/Contact.html");
        server.on("H5/Contact.html", r -> Raw.html("<html><body><h3>联系老师</h3><p>" + search.get("contact").getAsString() + "</p></body></html>"));
        server.on("user/GetH5UploadShiTiAddress", r -> server.baseUrl + "H5/UploadShiTi.html?userid=" + r.p("userid"));
        server.on("H5/UploadShiTi.html", r -> Raw.html("<html><body><h3>上传试题</h3><form method=\"post\" action=\"/ask/SaveJiuCuoOrUploadAsk\">"
                + "<input type=\"hidden\" name=\"typeid\" value=\"2\"><input type=\"hidden\" name=\"userid\" value=\"" + r.p("userid").replaceAll("\\D", "") + "\">"
                + "<textarea name=\"content\"></textarea><button type=\"submit\">提交</button></form></body></html>"));
        server.on("cos/upload", this::upload);
        server.on("cos/file", r -> {
            byte[] b = uploads.get(r.p("key"));
            if (b == null) throw new Fail("404", "no such file");
            return new Raw(r.p("key").endsWith(".png") ? "image/png" : "image/jpeg", b);
        });
    }

    /** Questions matching any keyword, best first, a page of "pageSize"; rows in a top-level "list". */
    private Object searchAsk(Req r) throws Fail {
        List<String> words = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("keywords")).getAsJsonArray()) {
                String w = e.getAsJsonObject().get("keyword").getAsString();
                if (w.startsWith(server.baseUrl + "cos/file?key=")) w = recognise(w.substring(w.indexOf("key=") + 4));
                if (!norm(w).isEmpty()) words.add(w.trim());
            }
        } catch (RuntimeException e) {
            throw new Fail("1", "参数错误");
        }
        if (words.isEmpty()) throw new Fail("1", "请输入要搜索的题目");
        List<JsonObject> hits = new ArrayList<>();
        Map<JsonObject, Double> scores = new HashMap<>();
        for (JsonElement e : search.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            double best = 0;
            for (String w : words) best = Math.max(best, score(norm(w), norm(q.get("title").getAsString() + q.get("content").getAsString())));
            if (best >= 0.5) {
                hits.add(q);
                scores.put(q, best);
            }
        }
        hits.sort((a, b) -> Double.compare(scores.get(b), scores.get(a)));
        int size = search.get("pageSize").getAsInt();
        int from = Math.max(0, r.i("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            JsonObject q = hits.get(i);
            JsonObject row = new JsonObject();
            row.add("id", q.get("id"));
            row.addProperty("title", mark(q.get("title").getAsString(), words));
            row.addProperty("content", mark(q.get("content").getAsString(), words));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("CodeID", "0");
        out.addProperty("msg", "");
        out.add("list", list);
        return new Raw("application/json; charset=utf-8", server.gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Letters and digits only, lower case: OCR spacing and punctuation don't count. */
    private static String norm(String s) {
        return s.replaceAll("<[^>]*>", "").replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase();
    }

    /** Share of the keyword's character pairs (its characters, when it has one) found in the text. */
    private static double score(String word, String text) {
        if (word.isEmpty()) return 0;
        if (text.contains(word)) return 1;
        int n = Math.max(1, word.length() - 1), found = 0;
        for (int i = 0; i < n; i++) {
            if (text.contains(word.substring(i, Math.min(word.length(), i + 2)))) found++;
        }
        return found / (double) n;
    }

    /** The keywords that occur in the text as they are, marked in the colour the app re-colours. */
    private static String mark(String text, List<String> words) {
        for (String w : words) {
            if (!w.contains("<") && !w.contains("\n")) text = text.replace(w, "<font color=\"#ff5c34\">" + w + "</font>");
        }
        return text;
    }

    private JsonObject question(String id) throws Fail {
        for (JsonElement e : search.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail("1", "题目不存在");
    }

    private Object info(Req r) throws Fail {
        JsonObject q = question(r.p("id"));
        JsonObject u = server.accounts.optUser(r);
        JsonObject ask = new JsonObject();
        ask.add("id", q.get("id"));
        ask.add("title", q.get("title"));
        ask.addProperty("context", "<p>" + q.get("title").getAsString() + "</p>" + q.get("content").getAsString());
        ask.add("addDate", q.get("addDate"));
        ask.addProperty("collect_status", u != null && collected(u, q.get("id").getAsString()) ? "1" : "0");
        ask.addProperty("existAnswer", q.getAsJsonArray("answers").size() > 0);
        JsonObject o = new JsonObject();
        o.add("AskInfo", ask);
        return o;
    }

    /** The best answers: for answer ("找答案") or question-bank members only, else 202. */
    private Object answers(Req r) throws Fail {
        JsonObject q = question(r.p("id"));
        if (!member(server.accounts.optUser(r))) throw new Fail("202", "开通会员即可查看答案");
        JsonArray list = new JsonArray();
        for (JsonElement a : q.getAsJsonArray("answers")) {
            JsonObject o = new JsonObject();
            o.add("context", a);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("ZJAnswer", list);
        return o;
    }

    private static boolean member(JsonObject u) {
        if (u == null) return false;
        long now = System.currentTimeMillis();
        return u.get("isyongjiu").getAsInt() == 1
                || u.get("ismember").getAsInt() == 1 && u.get("ask_Time").getAsLong() > now
                || u.get("isExamMember").getAsInt() == 1 && u.get("exam_time").getAsLong() > now;
    }

    private boolean collected(JsonObject u, String askid) {
        for (JsonElement e : search.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userid").getAsLong() == u.get("userid").getAsLong() && c.get("askid").getAsString().equals(askid)) return true;
        }
        return false;
    }

    /** Keeps a searched question in the user's favourites ("search"."collects"); members only (330). */
    private Object collect(Req r) throws Fail {
        JsonObject u = server.accounts.user(r);
        JsonObject q = question(r.p("askid"));
        if (!member(u)) throw new Fail("330", "收藏题目是会员专享功能，开通会员即可收藏");
        if (!collected(u, r.p("askid"))) {
            JsonArray collects = search.getAsJsonArray("collects");
            JsonObject c = new JsonObject();
            c.addProperty("id", collects.size() == 0 ? 1 : collects.get(collects.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            c.add("userid", u.get("userid"));
            c.add("askid", q.get("id"));
            c.addProperty("context", q.get("title").getAsString());
            c.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            collects.add(c);
        }
        return "收藏成功";
    }

    /** An error report on a question (typeid 0 answer, 1 question) or an uploaded question (2), kept in "reports". */
    private Object report(Req r) throws Fail {
        int type = r.i("typeid", -1);
        if (type < 0 || type > 2) throw new Fail("1", "请选择纠错类型");
        if (r.p("content").trim().isEmpty()) throw new Fail("1", "请填写纠错内容");
        if (type != 2) question(r.p("askid"));
        JsonArray reports = search.getAsJsonArray("reports");
        JsonObject o = new JsonObject();
        o.addProperty("id", reports.size() + 1);
        for (String k : new String[]{"typeid", "askid", "userid", "username", "content", "QQ", "email", "cid", "sid", "tid"}) {
            o.addProperty(k, r.p(k));
        }
        reports.add(o);
        return null;
    }

    private String photoKey(Req r) {
        JsonObject u = server.accounts.optUser(r);
        return u != null ? "u" + u.get("userid").getAsString() : "d" + r.p("iden");
    }

    /** Members recognise freely; others have "photoFree" uses plus those bought: then 205 if they had bought, else 206. */
    private Object checkPhoto(Req r) throws Fail {
        if (member(server.accounts.optUser(r))) return null;
        String key = photoKey(r);
        int bought = photoBought.getOrDefault(key, 0);
        if (photoUsed.getOrDefault(key, 0) < search.get("photoFree").getAsInt() + bought) return null;
        if (bought > 0) throw new Fail("205", "图片识别次数已用完，请续费");
        throw new Fail("206", "免费图片识别次数已用完");
    }

    /** Stores the multipart field "file"; replies {"url": ...} (top level, as the COS stand-in reads it). */
    private Object upload(Req r) throws Fail {
        String type = r.headers.getOrDefault("Content-Type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Fail("1", "not multipart");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delim = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String name = m.find() ? m.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : "file";
            String key = (uploads.size() + 1) + "_" + name;
            uploads.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject o = new JsonObject();
            o.addProperty("CodeID", "0");
            o.addProperty("msg", "");
            o.addProperty("url", server.baseUrl + "cos/file?key=" + key);
            return new Raw("application/json; charset=utf-8", server.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        throw new Fail("1", "no file");
    }

    /** The text of a stored picture (tesseract, Chinese and English), "" when it can't be read. */
    private String recognise(String key) {
        byte[] b = uploads.get(key);
        if (b == null) return "";
        try {
            File f = File.createTempFile("cos", key.replaceAll(".*(\\.[a-z]+)$", "$1"));
            Files.write(f.toPath(), b);
            Process p = new ProcessBuilder("tesseract", f.getAbsolutePath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.getInputStream().transferTo(out);
            p.waitFor();
            f.delete();
            return out.toString(StandardCharsets.UTF_8.name()).trim();
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    // ---- for tests only: no endpoint reaches these ----

    /** The search endpoints of the server of this JVM. */
    public static SearchApi get() {
        ReplacementServer.get();
        return current;
    }

    /** The photo recognitions a user has bought (as a paid PhotoPay order would add them). */
    public void addPhotoNumber(long userid, int times) {
        synchronized (server) {
            photoBought.merge("u" + userid, times, Integer::sum);
        }
    }

    /** The error reports received, oldest first. */
    public JsonArray reports() {
        synchronized (server) {
            return search.getAsJsonArray("reports");
        }
    }
}
