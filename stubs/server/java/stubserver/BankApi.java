package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Raw;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of the question bank of the other version: the class tree, a subject's exam home, announcements,
 * knowledge points, paper search (ExamApi's papers and the mocks' papers), the test left unfinished and its figures
 * (over ExamApi's attempts), and the mock exams (data.json "bank"): their H5 notice and ranking pages, the paper of a
 * mock, its submission (scored here against the paper's answers), result, analysis and ranking. Also the other
 * version's collection screens: the wrong questions (ExamApi's, less those the user removed since answering them wrong;
 * "wrongRemoved") and the saved news articles ("articleCollects", over data "other"."articles").
 */
public class BankApi {
    private static BankApi current;
    private final ReplacementServer server;
    private final JsonObject bank;
    /** mock attempts by recid: userid, mockId, start time, answers, score once handed in */
    private final Map<String, JsonObject> attempts = new LinkedHashMap<>();
    private int nextRecid = 700001;
    /** times of the paper searches of each user ("u<userid>") or guest device ("d<iden>") */
    private final Map<String, List<Long>> searches = new HashMap<>();

    BankApi(ReplacementServer server) {
        this.server = server;
        bank = server.data.getAsJsonObject("bank");
        server.on("exam/t_getclass_new.ashx", this::classes);
        server.on("exam/t_examindex_new.ashx", this::examIndex);
        server.on("user/Com_LatestAnnoun.ashx", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.getAsJsonArray("announcements")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject n = new JsonObject();
                n.add("title", a.get("title"));
                n.addProperty("LinkUrl", server.baseUrl + "FaXian/html/mockExamMeg.html?mockId=" + a.get("mockId").getAsString());
                list.add(n);
            }
            JsonObject o = new JsonObject();
            o.add("Announcement", list);
            return o;
        });
        server.on("BaDaYuan/BDY_TestKDLore2.ashx", this::lore2);
        server.on("exam/t_exam_paper_search.ashx", this::searchPapers);
        server.on("FaXian/html/mockExamMeg.html", this::mockPage);
        server.on("FaXian/html/MockrankDetail.html", this::rankPage);
        server.on("Mock/GetMockPaperData", this::mockPaper);
        server.on("Mock/SaveMockExamData", this::mockSubmit);
        server.on("Mock/LoadMockResult", this::mockResult);
        server.on("Mock/LoadMockJieXi", this::mockAnalysis);
        server.on("user/Ask_OpinionApp.ashx", this::errorReport);
        server.on("BaDaYuan/LastTestStatus", this::lastTest);
        server.on("BaDaYuan/ContinueTest", this::continueTest);
        server.on("exam/TestPaperStatistic", this::paperStatistic);
        if (!bank.has("reports")) bank.add("reports", new JsonArray());
        server.on("BaDaYuan/BDY_UserMyCuoItems.ashx", this::wrongList);
        server.on("exam/t_exam_MyCuoItemsDel.ashx", this::wrongDelete);
        server.on("ZiXun/LoadMyCollectList", this::articleCollects);
        server.on("ZiXun/DeleteCollect", this::articleUncollect);
        for (String k : new String[]{"wrongRemoved", "articleCollects"}) if (!bank.has(k)) bank.add(k, new JsonArray());
        current = this;
    }

    // ---- wrong questions and saved articles of the collection screens ----

    /** The user's wrong questions not removed since, newest first, 10 a page; each row's id is its stid. */
    private synchronized Object wrongList(Req r) throws Fail {
        long uid = userid(r);
        List<JsonObject> recs = ExamApi.get().records(uid);
        List<JsonObject> rows = new ArrayList<>();
        for (long stid : ExamApi.get().wrongQuestions(uid)) {
            JsonObject last = null, removed = null;
            for (JsonObject rec : recs) {
                JsonElement res = rec.has("results") ? rec.getAsJsonObject("results").get(String.valueOf(stid)) : null;
                boolean answered = rec.getAsJsonObject("answers").entrySet().stream().anyMatch(a -> !a.getValue().getAsString().isEmpty()
                        && (a.getKey().endsWith("_" + stid) || a.getKey().endsWith("_" + stid + "_1")));
                if (res != null && res.getAsInt() == 0 && answered) last = rec;
            }
            for (JsonElement e : bank.getAsJsonArray("wrongRemoved")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("userid").getAsLong() == uid && w.get("stid").getAsLong() == stid) removed = w;
            }
            // removed, unless answered wrong again in an attempt made since
            if (last == null || (removed != null && removed.getAsJsonArray("recids").contains(last.get("recid")))) continue;
            JsonObject q = ExamApi.get().question(stid), o = new JsonObject();
            o.addProperty("id", String.valueOf(stid));
            o.addProperty("stid", String.valueOf(stid));
            o.add("title", q.get("title"));
            o.add("context", q.get("content"));
            o.addProperty("sid", server.data.getAsJsonObject("levels").get("sid").getAsString());
            o.add("addTime", last.get("addtime"));
            rows.add(0, o);
        }
        int size = Math.max(1, r.i("pagesize", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("stjiexilist", list);
        return data;
    }

    /** Removes the wrong questions (ids: stids) until the user answers them wrong in a later attempt. */
    private synchronized Object wrongDelete(Req r) throws Fail {
        long uid = userid(r);
        JsonArray recids = new JsonArray();
        for (JsonObject rec : ExamApi.get().records(uid)) recids.add(rec.get("recid"));
        for (String s : r.p("ids").split(",")) {
            if (s.trim().isEmpty()) continue;
            JsonObject w = new JsonObject();
            w.addProperty("userid", uid);
            w.addProperty("stid", Long.parseLong(s.trim()));
            w.add("recids", recids);
            bank.getAsJsonArray("wrongRemoved").add(w);
        }
        return "删除成功";
    }

    private JsonObject article(int articleId) {
        for (JsonElement e : server.data.getAsJsonObject("other").getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("article_id").getAsInt() == articleId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's saved articles, newest first, a page (pageIndex, pageSize). */
    private synchronized Object articleCollects(Req r) throws Fail {
        long uid = userid(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : bank.getAsJsonArray("articleCollects")) {
            JsonObject c = e.getAsJsonObject(), a = article(c.get("article_id").getAsInt());
            if (c.get("userid").getAsLong() != uid || a == null) continue;
            JsonObject o = new JsonObject();
            o.add("article_id", a.get("article_id"));
            o.add("title", a.get("title"));
            o.add("collectdate", c.get("collectdate"));
            rows.add(0, o);
        }
        int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())).forEach(list::add);
        return list;
    }

    private synchronized Object articleUncollect(Req r) throws Fail {
        long uid = userid(r);
        JsonArray all = bank.getAsJsonArray("articleCollects");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("userid").getAsLong() == uid && c.get("article_id").getAsInt() == r.i("article_id", 0)) {
                all.remove(i);
                return null;
            }
        }
        throw new Fail("1", "未收藏该文章");
    }

    // ---- for tests: the article pages save articles, which no screen of the app does ----

    public static BankApi get() {
        return current;
    }

    /** Saves the article for the user, as its page's collect button does. */
    public void collectArticle(long userid, int articleId) {
        synchronized (server) {
            if (article(articleId) == null) throw new IllegalArgumentException("no article " + articleId);
            JsonObject c = new JsonObject();
            c.addProperty("userid", userid);
            c.addProperty("article_id", articleId);
            c.addProperty("collectdate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            bank.getAsJsonArray("articleCollects").add(c);
        }
    }

    /** An error report on an exam question (kinds 1-4), kept under "reports". */
    private Object errorReport(Req r) throws Fail {
        long userid = userid(r);
        int kind = r.i("jiucuotype", 0);
        if (kind < 1 || kind > 4) throw new Fail("1", "请选择错误类型");
        if (r.p("opinionContext").trim().isEmpty()) throw new Fail("1", "请填写错误描述");
        JsonObject o = new JsonObject();
        o.addProperty("userid", userid);
        o.addProperty("stid", r.p("stid"));
        o.addProperty("jiucuotype", kind);
        o.addProperty("opinionContext", r.p("opinionContext").trim());
        o.addProperty("addtime", System.currentTimeMillis());
        bank.getAsJsonArray("reports").add(o);
        return null;
    }

    // ---- class tree, exam home, knowledge points ----

    /** (0,0,0): first-level classes; (cid,0,0): their exams; (cid,sid,0): the exam's subjects. "children" counts the next level. */
    private Object classes(Req r) {
        long cid = r.i("cid", 0), sid = r.i("sid", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (cid == 0) {
                out.add(cls(c.get("cid").getAsLong(), 0, 0, c.get("Name").getAsString(), c.getAsJsonArray("children").size(), c));
                continue;
            }
            if (c.get("cid").getAsLong() != cid) continue;
            for (JsonElement se : c.getAsJsonArray("children")) {
                JsonObject s = se.getAsJsonObject();
                if (sid == 0) {
                    out.add(cls(cid, s.get("sid").getAsLong(), 0, s.get("Name").getAsString(), s.getAsJsonArray("children").size(), s));
                } else if (s.get("sid").getAsLong() == sid) {
                    for (JsonElement te : s.getAsJsonArray("children")) {
                        JsonObject t = te.getAsJsonObject();
                        out.add(cls(cid, sid, t.get("tid").getAsLong(), t.get("Name").getAsString(), 0, t));
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("Class", out);
        return o;
    }

    private static JsonObject cls(long cid, long sid, long tid, String name, int children, JsonObject src) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", cid);
        o.addProperty("sid", sid);
        o.addProperty("tid", tid);
        o.addProperty("id", tid != 0 ? tid : sid != 0 ? sid : cid);
        o.addProperty("Name", name);
        o.addProperty("clogo", src.has("clogo") ? src.get("clogo").getAsString() : "");
        o.addProperty("children", children);
        return o;
    }

    /**
     * The exam home of a subject: its entries, its papers (ExamApi's and the mocks') and the user's figures over them:
     * papers taken, average score, time spent, and rank by average among the users who took any.
     */
    private Object examIndex(Req r) {
        JsonObject u = server.accounts.optUser(r);
        long userid = u == null ? 0 : u.get("userid").getAsLong();
        JsonObject levels = server.data.getAsJsonObject("levels");
        List<String> pids = new ArrayList<>();
        for (JsonObject p : ExamApi.get().papers()) {
            if (ofSubject(r, levels.get("cid").getAsInt(), levels.get("sid").getAsInt(), p.get("tid").getAsInt())) pids.add(p.get("pid").getAsString());
        }
        for (JsonObject m : mocks()) {
            JsonObject p = m.getAsJsonObject("paper");
            if (ofSubject(r, p.get("cid").getAsInt(), p.get("sid").getAsInt(), p.get("tid").getAsInt())) pids.add(p.get("pid").getAsString());
        }
        double[] mine = taken(userid, pids);
        double avg = mine[0] == 0 ? 0 : mine[1] / mine[0];
        int sort = 1;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            long other = e.getAsJsonObject().get("userid").getAsLong();
            double[] t = other == userid ? null : taken(other, pids);
            if (t != null && t[0] > 0 && t[1] / t[0] > avg) sort++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("vvid", "");
        info.add("model", bank.get("entries"));
        info.addProperty("pcount", pids.size());
        info.addProperty("testcount", (int) mine[0]);
        info.addProperty("completeness", pids.isEmpty() ? 0 : (int) (mine[3] * 100 / pids.size()));
        info.addProperty("Avgs", fmt(Math.round(avg * 10) / 10.0));
        info.addProperty("testtime", (int) mine[2] / 60);
        info.addProperty("sort", mine[0] == 0 ? 0 : sort);
        info.addProperty("oneHundred", "100");
        JsonObject o = new JsonObject();
        o.add("info", info);
        return o;
    }

    private static boolean ofSubject(Req r, int cid, int sid, int tid) {
        return cid == r.i("cid", -1) && sid == r.i("sid", -1) && (r.i("tid", 0) == 0 || tid == r.i("tid", 0));
    }

    /** The user's handed-in tests of these papers: {count, score sum, seconds, papers taken}. */
    private double[] taken(long userid, List<String> pids) {
        double[] t = new double[4];
        java.util.Set<String> papers = new java.util.HashSet<>();
        for (JsonObject rec : ExamApi.get().records(userid)) {
            if (!rec.has("submitted") || !pids.contains(rec.get("pid").getAsString())) continue;
            t[0]++;
            t[1] += rec.get("score").getAsDouble();
            t[2] += rec.get("seconds").getAsDouble();
            papers.add(rec.get("pid").getAsString());
        }
        for (JsonObject a : attempts.values()) {
            if (!a.has("score") || a.get("userid").getAsLong() != userid) continue;
            String pid = mocks().stream().filter(m -> m.get("mockId").equals(a.get("mockId"))).findFirst().get()
                    .getAsJsonObject("paper").get("pid").getAsString();
            if (!pids.contains(pid)) continue;
            t[0]++;
            t[1] += a.get("score").getAsDouble();
            t[2] += a.get("seconds").getAsDouble();
            papers.add(pid);
        }
        t[3] = papers.size();
        return t;
    }

    /**
     * The knowledge points under point "loid" (data.json "lores"), each with the questions its practice draws from and
     * those of them the user answered; 308 when none.
     */
    private Object lore2(Req r) throws Fail {
        int loid = r.i("loid", -1);
        JsonObject u = server.accounts.optUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject top = e.getAsJsonObject();
            if (top.get("id").getAsInt() != loid) continue;
            for (JsonElement ce : top.getAsJsonArray("list")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.add("id", c.get("id"));
                p.addProperty("pid", 0);
                p.add("loname", c.get("loname"));
                p.addProperty("allCounts", ExamApi.get().poolSize(c.get("id").getAsInt()));
                p.addProperty("currentCounts", u == null ? 0 : ExamApi.get().answered(u.get("userid").getAsLong(), c.get("id").getAsInt()));
                p.addProperty("lv", 1);
                p.add("shortertitle", c.get("loname"));
                out.add(p);
            }
        }
        if (out.size() == 0) throw new Fail("308", "暂无考点");
        JsonObject o = new JsonObject();
        o.add("lorelist2", out);
        return o;
    }

    // ---- paper search ----

    /** Papers whose name holds every word of the keyword; at most 3 searches a minute (340). */
    private Object searchPapers(Req r) throws Fail {
        String[] words = r.p("keyword").trim().split("\\s+");
        if (words[0].isEmpty()) throw new Fail("1", "请输入关键词");
        JsonObject u = server.accounts.optUser(r);
        long userid = u == null ? 0 : u.get("userid").getAsLong();
        List<Long> times = searches.computeIfAbsent(u == null ? "d" + r.p("iden") : "u" + userid, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        times.removeIf(t -> now - t >= 60_000L);
        if (times.size() >= 3) throw new Fail("340", "搜索过于频繁，请稍后再试");
        times.add(now);
        JsonArray plist = new JsonArray();
        for (JsonObject p : ExamApi.get().papers()) {
            if (named(p, words)) plist.add(examSubject(p, userid));
        }
        for (JsonObject mock : mocks()) {
            JsonObject p = mock.getAsJsonObject("paper");
            if (named(p, words)) plist.add(roomSubject(p, mock, userid));
        }
        JsonObject o = new JsonObject();
        o.add("plist", plist);
        return o;
    }

    private static boolean named(JsonObject p, String[] words) {
        for (String w : words) {
            if (!p.get("papername").getAsString().contains(w)) return false;
        }
        return true;
    }

    /** A paper of ExamApi as a list row, with the user's latest attempt at it. */
    private JsonObject examSubject(JsonObject p, long userid) {
        double total = 0;
        for (JsonElement sec : p.getAsJsonArray("sections")) {
            for (JsonElement id : sec.getAsJsonObject().getAsJsonArray("stids")) {
                total += ExamApi.get().question(id.getAsLong()).get("point").getAsDouble();
            }
        }
        JsonObject rec = null;
        for (JsonObject o : ExamApi.get().records(userid)) {
            if (o.get("pid").getAsLong() == p.get("pid").getAsLong()) rec = o;
        }
        JsonObject s = new JsonObject();
        s.add("pid", p.get("pid"));
        s.add("papername", p.get("papername"));
        s.addProperty("isvip", p.get("vipAnalysis").getAsInt());
        s.addProperty("Plevel", 0);
        s.addProperty("TotalPoint", (int) Math.round(total));
        s.add("testcount", p.get("testcount"));
        s.addProperty("isTest", rec == null ? 0 : rec.has("submitted") ? 1 : 2);
        s.addProperty("recid", rec == null ? 0 : rec.get("recid").getAsInt());
        s.addProperty("recid_type", rec == null ? 0 : rec.get("rtype").getAsInt());
        s.addProperty("lastscore", rec != null && rec.has("submitted") ? rec.get("score").getAsDouble() : 0);
        return s;
    }

    private JsonObject roomSubject(JsonObject p, JsonObject mock, long userid) {
        JsonObject s = new JsonObject();
        s.add("pid", p.get("pid"));
        s.add("papername", p.get("papername"));
        s.addProperty("isvip", 0);
        s.addProperty("Plevel", 3);
        s.add("TotalPoint", p.get("TotalPoint"));
        int count = 0;
        JsonObject mine = null;
        for (JsonObject a : attempts.values()) {
            if (!a.has("score") || a.get("mockId").getAsInt() != mock.get("mockId").getAsInt()) continue;
            count++;
            if (a.get("userid").getAsLong() == userid) mine = a;
        }
        s.addProperty("testcount", count);
        s.addProperty("isTest", mine == null ? 0 : 1);
        s.addProperty("recid", mine == null ? 0 : mine.get("recid").getAsInt());
        s.addProperty("recid_type", 0);
        s.addProperty("lastscore", mine == null ? 0 : mine.get("score").getAsDouble());
        return s;
    }

    // ---- tests in progress (the attempts of ExamApi) ----

    /** The user's latest attempt at a paper that has answers and is not handed in, or null. */
    private JsonObject openAttempt(long userid) {
        JsonObject last = null;
        for (JsonObject rec : ExamApi.get().records(userid)) {
            if (!rec.has("submitted") && rec.getAsJsonObject("answers").size() > 0) last = rec;
        }
        return last;
    }

    /** The answer kept for a question of an attempt, as the app joins it ("A", "A,C" per blank, "1", text). */
    private static String answerOf(JsonObject rec, JsonObject q) {
        JsonObject answers = rec.getAsJsonObject("answers");
        String key = "itemMyAns_" + q.get("itemtype").getAsInt() + "_" + q.get("stid").getAsString();
        if (q.get("itemtype").getAsInt() > 1) return answers.has(key) ? answers.get(key).getAsString() : "";
        List<String> slots = new ArrayList<>();
        boolean any = false;
        for (int n = 1; n <= q.get("options").getAsInt(); n++) {
            String v = answers.has(key + "_" + n) ? answers.get(key + "_" + n).getAsString() : "";
            any |= !v.isEmpty();
            slots.add(v);
        }
        return any ? String.join(",", slots) : "";
    }

    /** The last test the user left unfinished: its paper name, the index of its last answered question and that question. */
    private Object lastTest(Req r) throws Fail {
        JsonObject rec = openAttempt(userid(r));
        if (rec == null) throw new Fail("1", "没有未完成的测试");
        JsonArray stids = rec.getAsJsonArray("stids");
        int last = 0;
        for (int i = 0; i < stids.size(); i++) {
            if (!answerOf(rec, ExamApi.get().question(stids.get(i).getAsLong())).isEmpty()) last = i;
        }
        JsonObject o = new JsonObject();
        o.add("papername", rec.get("title"));
        o.addProperty("lastitem", last);
        o.addProperty("stid", stids.get(last).getAsInt());
        return o;
    }

    /** The questions of the last unfinished test with the answers given so far; type 0 paper, 2 practice, 3 daily. */
    private Object continueTest(Req r) throws Fail {
        JsonObject rec = openAttempt(userid(r));
        if (rec == null) throw new Fail("1", "没有未完成的测试");
        int rtype = rec.get("rtype").getAsInt();
        JsonArray stlist = new JsonArray();
        int sort = 0;
        for (JsonElement id : rec.getAsJsonArray("stids")) {
            JsonObject q = ExamApi.get().question(id.getAsLong());
            q.add("pid", rec.get("pid"));
            q.addProperty("sort", ++sort);
            q.addProperty("collect_status", 0);
            String mine = answerOf(rec, q);
            if (!mine.isEmpty()) {
                q.addProperty("userAnswerStr", mine);
                q.addProperty("isDone", 1);
            }
            stlist.add(q);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isDataEncry", 0);
        o.add("recid", rec.get("recid"));
        o.addProperty("pid", rec.get("pid").getAsInt());
        o.addProperty("type", rtype == 0 ? 0 : rtype == 3 ? 3 : 2);
        o.add("stlist", stlist);
        return o;
    }

    /** Figures of an attempt in progress: answered, right and wrong so far, unanswered, right rate. */
    private Object paperStatistic(Req r) throws Fail {
        long userid = userid(r);
        JsonObject rec = null;
        for (JsonObject o : ExamApi.get().records(userid)) {
            if (o.get("recid").getAsString().equals(r.p("recid"))) rec = o;
        }
        if (rec == null) throw new Fail("1", "没有该考试记录");
        int total = 0, answered = 0, right = 0;
        for (JsonElement id : rec.getAsJsonArray("stids")) {
            JsonObject q = ExamApi.get().question(id.getAsLong());
            total++;
            String mine = answerOf(rec, q);
            if (mine.isEmpty()) continue;
            answered++;
            String answer = q.get("answer").getAsString();
            if (q.get("itemtype").getAsInt() <= 1 ? letters(mine).equals(letters(answer)) : mine.trim().equals(answer.trim())) right++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("answered", answered + "/" + total);
        o.addProperty("rightcount", right);
        o.addProperty("errorcount", answered - right);
        o.addProperty("unanswered", total - answered);
        o.addProperty("rightrate", answered == 0 ? 0 : right * 100 / answered);
        o.addProperty("total", total);
        o.addProperty("totalanswered", answered);
        o.addProperty("currentanswered", answered);
        return o;
    }

    // ---- mock exams ----

    private List<JsonObject> mocks() {
        List<JsonObject> l = new ArrayList<>();
        bank.getAsJsonArray("mocks").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject mock(String mockId) throws Fail {
        for (JsonObject m : mocks()) {
            if (m.get("mockId").getAsString().equals(mockId.trim())) return m;
        }
        throw new Fail("1", "模考不存在");
    }

    private long userid(Req r) throws Fail {
        return server.accounts.user(r).get("userid").getAsLong();
    }

    /** The user's mock attempt of this recid (its "answers" kept by ExamApi's CommitSmallItem), or null. */
    synchronized JsonObject mockAttempt(long userid, String recid) {
        JsonObject a = attempts.get(recid);
        return a == null || a.get("userid").getAsLong() != userid ? null : a;
    }

    private JsonObject attempt(Req r) throws Fail {
        JsonObject a = attempts.get(r.p("recid"));
        if (a == null || a.get("userid").getAsLong() != userid(r)) throw new Fail("1", "没有该考试记录");
        return a;
    }

    /** The user's attempt at a mock: the handed-in one, else the open one, else null. */
    private JsonObject attemptOf(long userid, String mockId) {
        JsonObject open = null;
        for (JsonObject a : attempts.values()) {
            if (a.get("userid").getAsLong() != userid || !a.get("mockId").getAsString().equals(mockId)) continue;
            if (a.has("score")) return a;
            open = a;
        }
        return open;
    }

    /**
     * The questions of a mock's paper; an open attempt goes on with the minutes it has left and the answers kept;
     * one attempt per user.
     */
    private Object mockPaper(Req r) throws Fail {
        long userid = userid(r);
        JsonObject mock = mock(r.p("mockId"));
        JsonObject paper = mock.getAsJsonObject("paper");
        if (!paper.get("pid").getAsString().equals(r.p("pid"))) throw new Fail("1", "试卷不属于该模考");
        JsonObject a = attemptOf(userid, mock.get("mockId").getAsString());
        if (a != null && a.has("score")) throw new Fail("1", "你已参加过本次模考，可查看成绩与解析");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("recid", String.valueOf(nextRecid++));
            a.addProperty("userid", userid);
            a.add("mockId", mock.get("mockId"));
            a.addProperty("started", System.currentTimeMillis());
            a.add("answers", new JsonObject());
            attempts.put(a.get("recid").getAsString(), a);
        }
        double used = (System.currentTimeMillis() - a.get("started").getAsLong()) / 60000.0;
        JsonObject o = new JsonObject();
        o.addProperty("isDataEncry", 0);
        o.addProperty("recid", a.get("recid").getAsString());
        o.addProperty("pid", paper.get("pid").getAsInt());
        o.addProperty("cid", paper.get("cid").getAsString());
        o.addProperty("sid", paper.get("sid").getAsString());
        o.addProperty("tid", paper.get("tid").getAsString());
        o.addProperty("type", 0);
        o.addProperty("leftminutes", Math.max(0, mock.get("minutes").getAsDouble() - used));
        o.add("stlist", questions(paper, a, false));
        return o;
    }

    /** The paper's questions as the app reads them: with the user's answers so far, or when reviewing with the answers too. */
    private JsonArray questions(JsonObject paper, JsonObject attempt, boolean withAnswers) {
        JsonArray out = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("stlist")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("pid", paper.get("pid"));
            q.addProperty("collect_status", 0);
            q.addProperty("type_gx", 0);
            if (!withAnswers) {
                q.remove("answer");
                q.remove("analyses");
                String mine = attempt == null ? "" : answerOf(attempt, q);
                if (!mine.isEmpty()) {
                    q.addProperty("userAnswerStr", mine);
                    q.addProperty("isDone", 1);
                }
            } else if (attempt != null) {
                JsonObject res = attempt.getAsJsonObject("results").getAsJsonObject(q.get("stid").getAsString());
                q.add("userAnswerStr", res.get("mine"));
                q.addProperty("isDone", res.get("mine").getAsString().replace(",", "").isEmpty() ? 0 : 1);
                q.addProperty("isRight", res.get("right").getAsBoolean() ? 1 : 0);
            }
            out.add(q);
        }
        return out;
    }

    /**
     * Scores a handed-in mock: per question the answer slots of itemMyAnsList ("itemMyAns_&lt;type&gt;_&lt;stid&gt;[_n]")
     * joined as the app joins them; a choice is right when its letters equal the answer's, a judge or written answer
     * when it equals the answer.
     */
    private Object mockSubmit(Req r) throws Fail {
        JsonObject a = attempt(r);
        if (a.has("score")) throw new Fail("1", "试卷已提交");
        JsonObject mock = mock(a.get("mockId").getAsString());
        JsonObject paper = mock.getAsJsonObject("paper");
        Map<String, String> given = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("itemMyAnsList")).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject k = e.getAsJsonObject();
                given.put(k.get("key").getAsString(), k.get("value").isJsonNull() ? "" : k.get("value").getAsString());
            }
        } catch (RuntimeException e) {
            throw new Fail("1", "答案格式错误");
        }
        JsonObject results = new JsonObject();
        double score = 0;
        for (JsonElement e : paper.getAsJsonArray("stlist")) {
            JsonObject q = e.getAsJsonObject();
            String key = "itemMyAns_" + q.get("itemtype").getAsInt() + "_" + q.get("stid").getAsString();
            String mine;
            boolean right;
            String answer = q.get("answer").getAsString();
            if (q.get("itemtype").getAsInt() <= 1) {
                List<String> slots = new ArrayList<>();
                for (int n = 1; n <= Integer.parseInt(q.get("options").getAsString()); n++) {
                    String v = given.get(key + "_" + n);
                    slots.add(v == null ? "" : v);
                }
                mine = String.join(",", slots);
                right = letters(mine).equals(letters(answer)) && !letters(mine).isEmpty();
            } else {
                mine = given.getOrDefault(key, "");
                right = mine.trim().equals(answer.trim());
            }
            JsonObject res = new JsonObject();
            res.addProperty("mine", mine);
            res.addProperty("right", right);
            results.add(q.get("stid").getAsString(), res);
            if (right) score += q.get("itempoints").getAsDouble();
        }
        long begin = parseLong(r.p("TimeBegin"), a.get("started").getAsLong());
        int seconds = (int) Math.max(0, (System.currentTimeMillis() - begin) / 1000 - parseLong(r.p("StopTimes"), 0));
        a.add("results", results);
        a.addProperty("score", score);
        a.addProperty("seconds", seconds);
        JsonObject o = new JsonObject();
        o.add("recid", a.get("recid"));
        o.addProperty("realtime", duration(seconds));
        o.addProperty("score", fmt(score));
        // the mock's result dialog shows totalscore as the points the user scored
        o.addProperty("totalscore", fmt(score));
        o.addProperty("mysort", rank(a));
        return o;
    }

    private static String letters(String s) {
        char[] c = s.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 1 + the handed-in attempts of the same mock with a higher score. */
    private int rank(JsonObject a) {
        int rank = 1;
        for (JsonObject o : attempts.values()) {
            if (o.has("score") && o.get("mockId").equals(a.get("mockId"))
                    && o.get("score").getAsDouble() > a.get("score").getAsDouble()) rank++;
        }
        return rank;
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.1f", d);
    }

    private static String duration(int seconds) {
        return (seconds >= 3600 ? seconds / 3600 + "时" : "") + (seconds % 3600) / 60 + "分" + seconds % 60 + "秒";
    }

    /** The report of a handed-in mock: counts, score, time, rank, per question result and the knowledge points. */
    private Object mockResult(Req r) throws Fail {
        JsonObject a = attempt(r);
        if (!a.has("score")) throw new Fail("1", "试卷未提交");
        JsonObject paper = mock(a.get("mockId").getAsString()).getAsJsonObject("paper");
        JsonObject results = a.getAsJsonObject("results");
        int done = 0, right = 0, all = 0;
        JsonArray stlist = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("stlist")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject res = results.getAsJsonObject(q.get("stid").getAsString());
            all++;
            if (!res.get("mine").getAsString().replace(",", "").trim().isEmpty()) done++;
            if (res.get("right").getAsBoolean()) right++;
            JsonObject s = new JsonObject();
            for (String k : new String[]{"sort", "stid", "btid", "bTitle", "title", "content", "itemtype", "options", "optionsNum", "answer", "analyses", "loid"}) {
                s.add(k, q.get(k));
            }
            s.add("pid", paper.get("pid"));
            s.add("MyAnswer", res.get("mine"));
            s.addProperty("result", res.get("right").getAsBoolean() ? "1" : "0");
            s.addProperty("score", res.get("right").getAsBoolean() ? q.get("itempoints").getAsString() : "0");
            stlist.add(s);
        }
        int takers = 0, below = 0;
        for (JsonObject o : attempts.values()) {
            if (!o.has("score") || !o.get("mockId").equals(a.get("mockId"))) continue;
            takers++;
            if (o.get("score").getAsDouble() < a.get("score").getAsDouble()) below++;
        }
        JsonObject o = new JsonObject();
        o.add("recid", a.get("recid"));
        o.addProperty("cid", paper.get("cid").getAsString());
        o.addProperty("sid", paper.get("sid").getAsString());
        o.addProperty("tid", paper.get("tid").getAsString());
        o.addProperty("score", fmt(a.get("score").getAsDouble()));
        o.addProperty("realtime", duration(a.get("seconds").getAsInt()));
        o.addProperty("mysort", String.valueOf(rank(a)));
        o.addProperty("allsort", String.valueOf(takers <= 1 ? 100 : below * 100 / (takers - 1)));
        o.addProperty("yizuo", String.valueOf(done));
        o.addProperty("weizuo", String.valueOf(all - done));
        o.addProperty("alldui", String.valueOf(right));
        o.addProperty("allcuo", String.valueOf(done - right));
        o.addProperty("AllCount", String.valueOf(all));
        o.addProperty("Rightlv", String.valueOf(all == 0 ? 0 : right * 100 / all));
        o.add("stlist", stlist);
        o.add("lstLore", paper.get("lores"));
        return o;
    }

    /** The questions of a handed-in mock with the answers, analyses and the user's own answers. */
    private Object mockAnalysis(Req r) throws Fail {
        JsonObject a = attempt(r);
        if (!a.has("score")) throw new Fail("1", "交卷后才能查看解析");
        JsonObject o = new JsonObject();
        o.addProperty("isDataEncry", 0);
        o.add("stlist", questions(mock(a.get("mockId").getAsString()).getAsJsonObject("paper"), a, true));
        return o;
    }

    // ---- H5 pages of the mocks (their buttons call the app's JS bridge "android") ----

    private Object mockPage(Req r) throws Fail {
        JsonObject mock = mock(r.p("mockId"));
        JsonObject paper = mock.getAsJsonObject("paper");
        JsonObject u = server.accounts.optUser(r);
        JsonObject a = u == null ? null : attemptOf(u.get("userid").getAsLong(), mock.get("mockId").getAsString());
        String name = esc(paper.get("papername").getAsString());
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(mock.get("title").getAsString())).append("</title></head><body><h3>")
                .append(esc(mock.get("title").getAsString())).append("</h3><p>考试时间：")
                .append(mock.get("begin").getAsString()).append(" 至 ").append(mock.get("end").getAsString())
                .append("</p><p>试卷：").append(name).append("，满分").append(paper.get("TotalPoint").getAsString())
                .append("分，限时").append(mock.get("minutes").getAsString()).append("分钟</p>");
        if (a != null && a.has("score")) {
            h.append("<p>你的成绩：").append(fmt(a.get("score").getAsDouble())).append("分，第").append(rank(a))
                    .append("名</p><button onclick=\"android.getMockAnalysis('").append(mock.get("mockId").getAsString())
                    .append("','").append(a.get("recid").getAsString()).append("','").append(name).append("')\">查看解析</button>");
        } else {
            h.append("<button onclick=\"android.JumpToMock('").append(paper.get("pid").getAsString()).append("','")
                    .append(mock.get("mockId").getAsString()).append("','").append(name).append("')\">")
                    .append(a == null ? "开始考试" : "继续考试").append("</button>");
        }
        h.append("<a href=\"MockrankDetail.html?mockId=").append(mock.get("mockId").getAsString()).append("\">排行榜</a></body></html>");
        return Raw.html(h.toString());
    }

    private Object rankPage(Req r) throws Fail {
        JsonObject mock = mock(r.p("mockId"));
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject a : attempts.values()) {
            if (a.has("score") && a.get("mockId").equals(mock.get("mockId"))) done.add(a);
        }
        done.sort((x, y) -> Double.compare(y.get("score").getAsDouble(), x.get("score").getAsDouble()));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>排行榜</title></head><body><h3>")
                .append(esc(mock.get("title").getAsString())).append(" 排行榜</h3><ol>");
        for (JsonObject a : done) {
            JsonObject u = server.accounts.byId(a.get("userid").getAsLong());
            String nick = u != null && u.has("nichen") ? u.get("nichen").getAsString() : "学员";
            h.append("<li>第").append(rank(a)).append("名 ").append(esc(nick)).append(" ")
                    .append(fmt(a.get("score").getAsDouble())).append("分 ").append(duration(a.get("seconds").getAsInt()));
            if (String.valueOf(a.get("userid").getAsLong()).equals(r.p("userid"))) {
                h.append(" <button onclick=\"android.getMockAnalysis('").append(mock.get("mockId").getAsString()).append("','")
                        .append(a.get("recid").getAsString()).append("','")
                        .append(esc(mock.getAsJsonObject("paper").get("papername").getAsString())).append("')\">查看解析</button>");
            }
            h.append("</li>");
        }
        return Raw.html(h.append("</ol></body></html>").toString());
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
