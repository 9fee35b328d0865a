package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.ReplacementServer.Fail;
import stubserver.ReplacementServer.Req;

/**
 * Endpoints of practice and exams: papers, questions, answers, scoring, records, wrong questions, tasks, plans.
 * Data: "exam" of data.json: the filters of the paper list, the question pool ("questions": stid, tid, loid, itemtype
 * 0 single / 1 multiple / 2 judge "1"/"0" / 3 free text, answer, analyses, point, and for free text the "keywords" a
 * right answer holds; a case question's "material" has type_gx 1), the papers ("papers": sections of stids; ptype 2
 * past, 3 mock, 8 daily, as the app's paper lists ask for them; vipAnalysis 1 = the analysis is for question-bank
 * members) and the free limits of non-members. State kept under the same key: "records" (one per attempt: its
 * questions, the answers sent, and once submitted its score and right/wrong per question), "gpapers" (papers put
 * together for fast/point/wrong practice, with their "loid", and study plans), "favourites", "tags", "plans", "resets"
 * (a knowledge point started over by a user: the records made before no longer count as answered for it).
 * With isDataEncry=1 the five text fields of a question go out AES-encrypted as the app's AESUtils reads them
 * (AES-128-ECB/PKCS#7, key = the AES setting's bytes zero-padded to 16, base64).
 */
public class ExamApi {
    private static ExamApi current;
    private final ReplacementServer server;
    private final JsonObject exam;
    private final Map<Long, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Long, JsonObject> papers = new LinkedHashMap<>();
    private static final String[] TYPE_NAMES = {"单项选择题", "多项选择题", "判断题", "简答题"};

    ExamApi(ReplacementServer server) {
        this.server = server;
        current = this;
        exam = server.data.getAsJsonObject("exam");
        for (String k : new String[]{"records", "gpapers", "favourites", "tags", "plans", "resets"}) {
            if (!exam.has(k)) exam.add(k, new JsonArray());
        }
        for (JsonElement e : exam.getAsJsonArray("questions")) questions.put(e.getAsJsonObject().get("stid").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : exam.getAsJsonArray("papers")) papers.put(e.getAsJsonObject().get("pid").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : exam.getAsJsonArray("gpapers")) papers.put(e.getAsJsonObject().get("pid").getAsLong(), e.getAsJsonObject());
        // the paper list
        server.on("BaDaYuan/BDY_TestExamPaper.ashx", r -> filters());
        server.on("BaDaYuan/BDY_TestExamPaperList.ashx", this::paperList);
        server.on("BaDaYuan/BDY_TestExamPaperView.ashx", this::paperView);
        server.on("BaDaYuan/BDY_TestDayPaperView.ashx", this::paperView);
        // questions of an attempt, the answers, submit and results
        server.on("BaDaYuan/BDY_TestExamPaperTest_Sign.ashx", r -> questionsOf(r, paperFor(r, false), 0));
        server.on("BaDaYuan/BDY_TestDayTest_Sign.ashx", r -> questionsOf(r, paperFor(r, true), 3));
        server.on("BaDaYuan/BDY_TestKDItemTestView_Sign.ashx", r -> questionsOf(r, generated(r), -1));
        server.on("exam/StudyPlanPaperTest", r -> questionsOf(r, generated(r), -1));
        server.on("BaDaYuan/CommitSmallItem", this::commitSmallItem);
        for (String s : new String[]{"BaDaYuan/BDY_TestExamPaperSubmit.ashx", "BaDaYuan/BDY_TestKDItemTestSubmit.ashx",
                "BaDaYuan/BDY_TestDaySubmit.ashx", "exam/StudyPlanTestSubmit"}) {
            server.on(s, this::submit);
        }
        for (String s : new String[]{"BaDaYuan/BDY_TestExamPaperResult.ashx", "BaDaYuan/BDY_TestKDItemResult.ashx",
                "BaDaYuan/BDY_TestDayResult.ashx"}) {
            server.on(s, r -> result(r, false));
        }
        for (String s : new String[]{"BaDaYuan/BDY_TestExamPaperJieXi.ashx", "BaDaYuan/BDY_TestKDItemResultJX.ashx",
                "BaDaYuan/BDY_TestDayResultJX.ashx"}) {
            server.on(s, r -> result(r, true));
        }
        server.on("exam/t_exam_jiexilimits.ashx", this::analysisLimit);
        server.on("exam/t_ItemResultDayJXlimits.ashx", this::analysisLimit);
        server.on("FaXian/html/rankDetail.html", this::rankPage);
        server.on("exam/t_ItemDetailView.ashx", this::material);
        // fast, knowledge-point and wrong-question practice
        server.on("BaDaYuan/BDY_TestKDItemSelect.ashx", r -> typeList("itemTypes"));
        server.on("PaperCommon/LoadPractiseTypeList", r -> typeList("practiseTypes"));
        server.on("BaDaYuan/BDY_TestKDItemSelectSubmit.ashx", r -> compose(r, r.p("useritemtype"), r.p("examTestType")));
        server.on("exam/t_ItemSelectMaterial", r -> compose(r, r.p("useritemtype"), r.p("examTestType")));
        server.on("exam/t_ItemSelectRate", r -> compose(r, "1", "0"));
        server.on("BaDaYuan/GetUserMyCuoItems", this::wrongCounts);
        server.on("Lore/AgainTest", this::againTest);
        // records
        server.on("BaDaYuan/BDY_Test_Rec.ashx", this::recordList);
        server.on("BaDaYuan/BDY_Test_RecDel.ashx", this::recordDelete);
        server.on("exam/RealExamList", this::scoreTrend);
        // favourites and their tags
        server.on("exam/t_exam_MySavaItemsAdd.ashx", this::favouriteAdd);
        server.on("exam/t_exam_MySavaItemsDel.ashx", this::favouriteDel);
        server.on("exam/GetUserCollectTypes", r -> tagsOf(user(r)));
        server.on("exam/AddUserCollectType", this::tagAdd);
        server.on("exam/GetStCollectType", this::tagOfQuestion);
        // day tasks and study plans
        server.on("exam/DayTaskList", this::dayTasks);
        server.on("exam/GetUserStudyPlan", this::studyPlan);
        server.on("exam/AddUserStudyPlan", this::addStudyPlan);
    }

    // ---- the paper list ----

    private Object filters() {
        JsonArray list = new JsonArray();
        addFilters(list, "paperTypes", 2);
        addFilters(list, "hots", 3);
        addFilters(list, "orders", 4);
        JsonObject o = new JsonObject();
        o.add("typelist", list);
        return o;
    }

    private void addFilters(JsonArray into, String key, int type) {
        for (JsonElement e : exam.getAsJsonArray(key)) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("type", type);
            into.add(f);
        }
    }

    /** Papers of the level (tid) and paper type (ptype; 0 = all), hot filter (key) and order, 20 a page. */
    private Object paperList(Req r) {
        long uid = r.i("userid", 0);
        int ptype = r.i("ptype", 0), hot = r.i("key", 0), order = r.i("order", 1), page = Math.max(1, r.i("page", 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("tid").getAsInt() != r.i("tid", 0) || ptype != 0 && p.get("ptype").getAsInt() != ptype) continue;
            if (hot == 1 && p.get("testcount").getAsInt() < exam.get("hotCount").getAsInt()) continue;
            if (hot == 2 && latestRecord(uid, p.get("pid").getAsLong()) != null) continue;
            found.add(p);
        }
        found.sort(order == 2 ? (a, b) -> Integer.compare(b.get("testcount").getAsInt(), a.get("testcount").getAsInt())
                : (a, b) -> b.get("addtime").getAsString().compareTo(a.get("addtime").getAsString()));
        JsonArray plist = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) {
            JsonObject p = found.get(i);
            JsonObject o = new JsonObject();
            o.add("pid", p.get("pid"));
            o.add("papername", p.get("papername"));
            o.addProperty("isvip", p.get("vipAnalysis").getAsInt());
            o.addProperty("Plevel", 0);
            o.addProperty("TotalPoint", (int) Math.round(totalPoints(p)));
            o.add("testcount", p.get("testcount"));
            JsonObject rec = latestRecord(uid, p.get("pid").getAsLong());
            o.addProperty("isTest", rec == null ? 0 : submitted(rec) ? 1 : 2);
            o.addProperty("recid", rec == null ? 0 : rec.get("recid").getAsInt());
            o.addProperty("recid_type", rec == null ? 0 : rec.get("rtype").getAsInt());
            o.addProperty("lastscore", rec != null && submitted(rec) ? rec.get("score").getAsDouble() : 0);
            plist.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("plist", plist);
        return data;
    }

    /**
     * The summary of a paper; asked with isDataEncry by a logged-in redo (test records) it also starts an attempt, under
     * the non-members' limits of a Test_Sign request.
     */
    private Object paperView(Req r) throws Fail {
        JsonObject p = papers.get(parseId(r.p("pid")));
        if (p == null || p.has("userid")) throw new Fail("1", "试卷不存在");
        JsonObject d = new JsonObject();
        d.addProperty("pid", p.get("pid").getAsString());
        d.add("papername", p.get("papername"));
        d.addProperty("isvip", p.get("vipAnalysis").getAsString());
        d.addProperty("Plevel", "0");
        d.addProperty("TotalPoint", number(totalPoints(p)));
        d.add("papertype", p.get("papertype"));
        d.addProperty("testtime", p.get("testtime").getAsString());
        d.add("analyse", p.get("analyse"));
        d.addProperty("testcount", p.get("testcount").getAsString());
        d.add("paperDes", p.get("paperDes"));
        if (!r.p("isDataEncry").isEmpty() && r.i("userid", 0) > 0) {
            boolean daily = p.get("ptype").getAsInt() == 8;
            JsonObject out = (JsonObject) questionsOf(r, paperFor(r, daily), daily ? 3 : 0);
            out.add("paper", d);
            return out;
        }
        JsonObject data = new JsonObject();
        data.add("paper", d);
        return data;
    }

    /** The paper of a Test_Sign request; a non-member may start 3 papers an hour and today's daily paper only. */
    private JsonObject paperFor(Req r, boolean daily) throws Fail {
        JsonObject u = user(r);
        JsonObject p = papers.get(parseId(r.p("pid")));
        if (p == null || p.has("userid") || (p.get("ptype").getAsInt() == 8) != daily) throw new Fail("1", "试卷不存在");
        if (isVip(u)) return p;
        long uid = u.get("userid").getAsLong();
        if (daily) {
            for (JsonElement e : exam.getAsJsonArray("papers")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("ptype").getAsInt() == 8 && o.get("tid").equals(p.get("tid"))
                        && o.get("addtime").getAsString().compareTo(p.get("addtime").getAsString()) > 0) {
                    throw new Fail("328", "每日一练往期试卷为会员专享");
                }
            }
        } else if (unfinished(uid, p.get("pid").getAsLong()) == null) {
            int started = 0;
            for (JsonObject rec : records()) {
                if (rec.get("userid").getAsLong() == uid && rec.get("rtype").getAsInt() == 0
                        && System.currentTimeMillis() - rec.get("started").getAsLong() < 3_600_000L) started++;
            }
            if (started >= exam.get("freePapersPerHour").getAsInt()) throw new Fail("305", "非会员1小时内最多只能免费练习3套试卷");
        }
        return p;
    }

    /** A paper put together for practice, of the calling user. */
    private JsonObject generated(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject p = papers.get(parseId(r.p("pid")));
        if (p == null) throw new Fail("1", "试卷不存在");
        if (p.has("userid") && p.get("userid").getAsLong() != u.get("userid").getAsLong()) throw new Fail("1", "试卷不存在");
        return p;
    }

    /**
     * The questions of an attempt at the paper: the user's unfinished attempt of it goes on (its answers so far come
     * back as MyAnswer), else a new one starts. rtype is the record's type (0 paper, 1 fast, 2 knowledge point or
     * plan, 3 daily; -1 = the generated paper's own).
     */
    private Object questionsOf(Req r, JsonObject p, int rtype) throws Fail {
        JsonObject u = user(r);
        long uid = u.get("userid").getAsLong();
        JsonObject rec = unfinished(uid, p.get("pid").getAsLong());
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("recid", nextId("records", "recid", 50001));
            rec.addProperty("userid", uid);
            rec.add("pid", p.get("pid"));
            rec.addProperty("rtype", rtype >= 0 ? rtype : p.get("rtype").getAsInt());
            rec.add("title", p.get("papername"));
            rec.addProperty("started", System.currentTimeMillis());
            rec.addProperty("addtime", now());
            JsonArray stids = new JsonArray();
            for (JsonElement s : sections(p)) {
                for (JsonElement id : s.getAsJsonObject().getAsJsonArray("stids")) stids.add(id);
            }
            rec.add("stids", stids);
            rec.add("answers", new JsonObject());
            exam.getAsJsonArray("records").add(rec);
        }
        boolean enc = "1".equals(r.p("isDataEncry"));
        JsonArray stlist = new JsonArray();
        int sort = 0;
        for (JsonElement s : sections(p)) {
            String bTitle = s.getAsJsonObject().get("bTitle").getAsString();
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("stids")) {
                JsonObject item = item(questions.get(id.getAsLong()), p, bTitle, ++sort, uid, enc);
                String mine = answerOf(rec, item.get("itemtype").getAsInt(), id.getAsLong());
                if (!mine.isEmpty()) {
                    item.addProperty("MyAnswer", mine);
                    item.addProperty("isDone", true);
                }
                stlist.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isDataEncry", enc ? 1 : 0);
        data.add("recid", rec.get("recid"));
        data.addProperty("pid", p.get("pid").getAsInt());
        data.addProperty("cid", server.data.getAsJsonObject("levels").get("cid").getAsInt());
        data.addProperty("sid", server.data.getAsJsonObject("levels").get("sid").getAsInt());
        data.add("tid", p.get("tid"));
        data.add("title", p.get("papername"));
        data.add("stlist", stlist);
        return data;
    }

    /** A question as the app reads it (StartExamBean item). */
    private JsonObject item(JsonObject q, JsonObject p, String bTitle, int sort, long uid, boolean enc) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", p.get("pid").getAsInt());
        o.add("stid", q.get("stid"));
        o.addProperty("btid", q.get("itemtype").getAsInt() + 1);
        o.addProperty("bTitle", enc ? encrypt(bTitle) : bTitle);
        for (String f : new String[]{"title", "content", "answer", "analyses"}) {
            String v = q.get(f).getAsString();
            o.addProperty(f, enc ? encrypt(v) : v);
        }
        o.add("itemtype", q.get("itemtype"));
        o.add("options", q.get("options"));
        o.add("optionsNum", q.get("optionsNum"));
        o.addProperty("sort", sort);
        o.add("loid", q.get("loid"));
        o.add("itempoints", q.get("point"));
        o.addProperty("type_gx", q.has("type_gx") ? q.get("type_gx").getAsInt() : 0);
        o.addProperty("collect_status", favourite(uid, q.get("stid").getAsLong()) != null ? "1" : "0");
        return o;
    }

    /** Keeps one answer of an unfinished attempt or mock (a multiple choice collects its letters). */
    private Object commitSmallItem(Req r) throws Fail {
        JsonObject rec = recordOrMock(r);
        if (submitted(rec) || rec.has("score")) throw new Fail("1", "试卷已提交");
        String key = r.p("key");
        if (!key.startsWith("itemMyAns_")) throw new Fail("1", "参数错误");
        JsonObject answers = rec.getAsJsonObject("answers");
        String value = r.p("value");
        if (key.startsWith("itemMyAns_1_") && answers.has(key) && !answers.get(key).getAsString().contains(value)) {
            value = answers.get(key).getAsString() + value;
        }
        answers.addProperty(key, value);
        return null;
    }

    /** Scores the attempt against the answers of the data file and keeps the result. */
    private Object submit(Req r) throws Fail {
        JsonObject rec = ownRecord(r, r.p("recid"));
        if (submitted(rec)) throw new Fail("1", "该试卷已提交，请勿重复提交");
        JsonObject answers = new JsonObject();
        try {
            for (JsonElement e : JsonParser.parseString(r.p("itemMyAnsList")).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("key") && !a.get("key").isJsonNull()) {
                    answers.addProperty(a.get("key").getAsString(), a.has("value") && !a.get("value").isJsonNull() ? a.get("value").getAsString() : "");
                }
            }
        } catch (RuntimeException e) {
            throw new Fail("1", "答案格式错误");
        }
        rec.add("answers", answers);
        JsonObject p = papers.get(rec.get("pid").getAsLong());
        double score = 0, total = 0;
        int right = 0, done = 0, n = 0;
        JsonObject results = new JsonObject();
        for (JsonElement id : rec.getAsJsonArray("stids")) {
            JsonObject q = questions.get(id.getAsLong());
            String mine = answerOf(rec, q.get("itemtype").getAsInt(), id.getAsLong());
            boolean ok = isRight(q, mine);
            n++;
            total += q.get("point").getAsDouble();
            if (!mine.isEmpty()) done++;
            if (ok) {
                right++;
                score += q.get("point").getAsDouble();
            }
            results.addProperty(id.getAsString(), ok ? 1 : 0);
        }
        if (p.has("userid")) { // a practice paper is scored out of 100
            score = total == 0 ? 0 : Math.round(score * 1000 / total) / 10.0;
            total = 100;
        }
        long begin = parseId(r.p("TimeBegin"));
        if (begin <= 0) begin = rec.get("started").getAsLong();
        long seconds = Math.max(0, (System.currentTimeMillis() - begin) / 1000 - Math.max(0, parseId(r.p("StopTimes"))));
        rec.add("results", results);
        rec.addProperty("score", score);
        rec.addProperty("total", total);
        rec.addProperty("right", right);
        rec.addProperty("done", done);
        rec.addProperty("count", n);
        rec.addProperty("seconds", seconds);
        rec.addProperty("submitted", true);
        rec.addProperty("submittime", System.currentTimeMillis());
        if (!p.has("userid")) p.addProperty("testcount", p.get("testcount").getAsInt() + 1);
        JsonObject data = new JsonObject();
        data.addProperty("recid", rec.get("recid").getAsString());
        data.addProperty("realtime", duration(seconds));
        data.addProperty("score", number(score));
        data.addProperty("totalscore", number(total));
        data.addProperty("mysort", String.valueOf(rank(rec)));
        return data;
    }

    /**
     * The result of a submitted attempt: each question with the user's answer and right (1) or wrong (0), the score,
     * the right rate and rank. The analysis endpoints (analysis = true) keep the members' limit of the paper.
     */
    private Object result(Req r, boolean analysis) throws Fail {
        JsonObject rec = ownRecord(r, r.p("recid"));
        if (!submitted(rec)) throw new Fail("317", "该试卷未提交，无法查看结果");
        if (analysis) checkAnalysis(rec, user(r));
        JsonObject p = papers.get(rec.get("pid").getAsLong());
        boolean enc = "1".equals(r.p("isDataEncry"));
        Map<Long, String> bTitles = new LinkedHashMap<>();
        for (JsonElement s : sections(p)) {
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("stids")) {
                bTitles.put(id.getAsLong(), s.getAsJsonObject().get("bTitle").getAsString());
            }
        }
        JsonArray stlist = new JsonArray(), lores = new JsonArray();
        int sort = 0;
        long uid = rec.get("userid").getAsLong();
        java.util.Set<Integer> loids = new java.util.HashSet<>();
        for (JsonElement id : rec.getAsJsonArray("stids")) {
            JsonObject q = questions.get(id.getAsLong());
            if (loids.add(q.get("loid").getAsInt())) {
                JsonObject l = new JsonObject();
                l.add("loid", q.get("loid"));
                l.addProperty("loname", loreName(q.get("loid").getAsInt()));
                lores.add(l);
            }
            JsonObject item = item(q, p, bTitles.get(id.getAsLong()), ++sort, uid, enc);
            item.addProperty("result", rec.getAsJsonObject("results").get(id.getAsString()).getAsInt());
            String mine = answerOf(rec, q.get("itemtype").getAsInt(), id.getAsLong());
            item.addProperty("MyAnswer", mine);
            item.addProperty("userAnswerStr", mine);
            item.addProperty("isDone", !mine.isEmpty());
            stlist.add(item);
        }
        int count = rec.get("count").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("isDataEncry", enc ? 1 : 0);
        data.add("recid", rec.get("recid"));
        data.add("title", rec.get("title"));
        data.add("stlist", stlist);
        data.addProperty("score", number(rec.get("score").getAsDouble()));
        data.addProperty("Allscore", number(rec.get("total").getAsDouble()));
        data.add("yizuo", rec.get("done"));
        data.addProperty("weizuo", count - rec.get("done").getAsInt());
        data.add("alldui", rec.get("right"));
        data.addProperty("allcuo", count - rec.get("right").getAsInt());
        data.addProperty("AllCount", count);
        data.addProperty("Rightlv", String.valueOf(count == 0 ? 0 : rec.get("right").getAsInt() * 100 / count));
        data.addProperty("realtime", duration(rec.get("seconds").getAsLong()));
        data.addProperty("mysort", String.valueOf(rank(rec)));
        // the percentage of the others who handed in the paper that scored lower
        int takers = 0, below = 0;
        for (JsonObject o : records()) {
            if (!o.get("pid").equals(rec.get("pid")) || !submitted(o)) continue;
            takers++;
            if (o.get("score").getAsDouble() < rec.get("score").getAsDouble()) below++;
        }
        data.addProperty("allsort", String.valueOf(takers <= 1 ? 100 : below * 100 / (takers - 1)));
        data.add("lstLore", lores);
        return data;
    }

    /**
     * May the user see the analysis of this attempt: a paper whose analysis is for members answers 311 to others; a
     * mock's is for all who take it.
     */
    private Object analysisLimit(Req r) throws Fail {
        JsonObject rec = recordOrMock(r);
        if (!rec.has("mockId")) checkAnalysis(rec, user(r));
        return "";
    }

    /** The ranking page of a paper (the report's 查看排行): its handed-in attempts, the best score first. */
    private Object rankPage(Req r) throws Fail {
        JsonObject p = paper(parseId(r.p("pid")));
        if (p == null) throw new Fail("1", "试卷不存在");
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject rec : records()) if (rec.get("pid").equals(p.get("pid")) && submitted(rec)) done.add(rec);
        done.sort((x, y) -> Double.compare(y.get("score").getAsDouble(), x.get("score").getAsDouble()));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>排行榜</title></head><body><h3>")
                .append(BankApi.esc(p.get("papername").getAsString())).append(" 排行榜</h3><ol>");
        for (JsonObject rec : done) {
            JsonObject u = server.accounts.byId(rec.get("userid").getAsLong());
            String nick = u != null && u.has("nichen") ? u.get("nichen").getAsString() : "学员";
            h.append("<li>第").append(rank(rec)).append("名 ").append(BankApi.esc(nick)).append(" ")
                    .append(number(rec.get("score").getAsDouble())).append("分 ").append(duration(rec.get("seconds").getAsLong())).append("</li>");
        }
        return ReplacementServer.Raw.html(h.append("</ol></body></html>").toString());
    }

    /** The material of a case question (type_gx 1), which its page shows on 查看材料. */
    private Object material(Req r) throws Fail {
        JsonObject q = questions.get(parseId(r.p("stid")));
        if (q == null || !q.has("material")) throw new Fail("1", "该试题没有材料");
        JsonObject data = new JsonObject();
        data.add("title", q.get("material"));
        return data;
    }

    private void checkAnalysis(JsonObject rec, JsonObject u) throws Fail {
        JsonObject p = papers.get(rec.get("pid").getAsLong());
        if (p.has("vipAnalysis") && p.get("vipAnalysis").getAsInt() == 1 && !isVip(u)) {
            throw new Fail("311", "抱歉！该试卷的解析为题库会员专享，开通题库会员即可查看");
        }
    }

    // ---- practice papers put together from the pool ----

    private Object typeList(String key) {
        JsonObject o = new JsonObject();
        o.add("examType", exam.get(key));
        return o;
    }

    /**
     * Puts together a practice paper of the level (tid) from the pool: of one knowledge point (loid, with its
     * children) if given, of one question type (examTestType: 0 or none = all, else itemtype + 1); useritemtype 1 =
     * not yet answered, 2 = answered before, 3 = the user's wrong questions. Non-members get 10 a day (312).
     */
    private Object compose(Req r, String useritemtype, String examTestType) throws Fail {
        JsonObject u = user(r);
        long uid = u.get("userid").getAsLong();
        int tid = r.i("tid", 0);
        int loid = r.i("loid", 0);
        int itemtype = parseInt(examTestType, 0) - 1;
        int mode = parseInt(useritemtype, 2);
        if (!isVip(u)) {
            int today = 0;
            for (JsonElement e : exam.getAsJsonArray("gpapers")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("userid").getAsLong() == uid && g.get("kind").getAsString().equals("practice")
                        && g.get("addtime").getAsString().startsWith(now().substring(0, 10))) today++;
            }
            if (today >= exam.get("freeFastPerDay").getAsInt()) throw new Fail("312", "非会员每天最多免费练习10次，开通题库会员将不受限制");
        }
        List<Long> wrong = wrongQuestions(uid);
        List<Long> found = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            long stid = q.get("stid").getAsLong();
            if (q.get("tid").getAsInt() != tid || itemtype >= 0 && q.get("itemtype").getAsInt() != itemtype) continue;
            if (loid != 0 && !inLore(q.get("loid").getAsInt(), loid)) continue;
            if (mode == 3 && !wrong.contains(stid) || mode != 3 && answered(uid, stid) != (mode == 2)) continue;
            found.add(stid);
        }
        if (found.isEmpty()) throw new Fail("1", mode == 3 ? "暂无错题" : "暂无符合条件的试题");
        String title = mode == 3 ? "错题重练" : loid != 0 ? "考点练习-" + loreName(loid) : "快速练习";
        JsonObject g = newPaper(uid, tid, title, found.subList(0, Math.min(found.size(), exam.get("kdSize").getAsInt())),
                loid != 0 ? 2 : 1, "practice");
        if (loid != 0) g.addProperty("loid", loid);
        JsonObject data = new JsonObject();
        data.addProperty("pid", g.get("pid").getAsString());
        return data;
    }

    private JsonObject newPaper(long uid, int tid, String title, List<Long> stids, int rtype, String kind) {
        JsonObject g = new JsonObject();
        g.addProperty("pid", nextId("gpapers", "pid", 800001));
        g.addProperty("userid", uid);
        g.addProperty("tid", tid);
        g.addProperty("papername", title);
        g.addProperty("rtype", rtype);
        g.addProperty("kind", kind);
        g.addProperty("addtime", now());
        JsonArray sections = new JsonArray();
        for (int t = 0; t < 4; t++) {
            JsonArray ids = new JsonArray();
            for (long s : stids) if (questions.get(s).get("itemtype").getAsInt() == t) ids.add(s);
            if (ids.size() == 0) continue;
            JsonObject sec = new JsonObject();
            sec.addProperty("bTitle", TYPE_NAMES[t]);
            sec.add("stids", ids);
            sections.add(sec);
        }
        g.add("sections", sections);
        exam.getAsJsonArray("gpapers").add(g);
        papers.put(g.get("pid").getAsLong(), g);
        return g;
    }

    /** The number of wrong questions of the user under each knowledge point of loids (comma-separated). */
    private Object wrongCounts(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        List<Long> wrong = wrongQuestions(uid);
        JsonArray list = new JsonArray();
        for (String l : r.p("loids").split(",")) {
            int loid = parseInt(l.trim(), 0);
            if (loid == 0) continue;
            int n = 0;
            for (long stid : wrong) if (inLore(questions.get(stid).get("loid").getAsInt(), loid)) n++;
            JsonObject o = new JsonObject();
            o.addProperty("loid", loid);
            o.addProperty("counts", n);
            list.add(o);
        }
        return list;
    }

    /** 再练一套 of a knowledge-point practice: the point of the record's paper starts over for the user. */
    private Object againTest(Req r) throws Fail {
        JsonObject rec = ownRecord(r, r.p("recid"));
        JsonObject p = papers.get(rec.get("pid").getAsLong());
        if (!p.has("loid")) throw new Fail("1", "该记录不是考点练习");
        JsonArray recids = new JsonArray();
        for (JsonObject o : records(rec.get("userid").getAsLong())) recids.add(o.get("recid"));
        JsonObject reset = new JsonObject();
        reset.add("userid", rec.get("userid"));
        reset.add("loid", p.get("loid"));
        reset.add("recids", recids);
        exam.getAsJsonArray("resets").add(reset);
        return null;
    }

    // ---- records ----

    /** The user's attempts that were submitted or answered in part, newest first, 10 a page. */
    private Object recordList(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() == uid && (submitted(rec) || rec.getAsJsonObject("answers").size() > 0)) mine.add(0, rec);
        }
        int page = Math.max(1, r.i("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JsonObject rec = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("recid", rec.get("recid").getAsString());
            o.addProperty("pid", rec.get("pid").getAsString());
            o.add("PaperName", rec.get("title"));
            o.addProperty("StartTime", rec.get("addtime").getAsString());
            o.addProperty("score", submitted(rec) ? number(rec.get("score").getAsDouble()) + "分" : "未交卷");
            o.addProperty("testcount", String.valueOf(attempts(rec.get("pid").getAsLong())));
            o.add("type", rec.get("rtype"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("stjiexilist", list);
        return data;
    }

    private Object recordDelete(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        JsonArray all = exam.getAsJsonArray("records");
        int removed = 0;
        for (String id : r.p("ids").split(",")) {
            for (int i = 0; i < all.size(); i++) {
                JsonObject rec = all.get(i).getAsJsonObject();
                if (rec.get("recid").getAsString().equals(id.trim()) && rec.get("userid").getAsLong() == uid) {
                    all.remove(i);
                    removed++;
                    break;
                }
            }
        }
        if (removed == 0) throw new Fail("1", "记录不存在");
        return "删除成功";
    }

    /** The scores of the user's last 6 submitted fast practices ("real exam" mode) of the level. */
    private Object scoreTrend(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : records()) {
            JsonObject p = papers.get(rec.get("pid").getAsLong());
            if (rec.get("userid").getAsLong() == uid && submitted(rec) && rec.get("rtype").getAsInt() == 1
                    && p.get("tid").getAsInt() == r.i("tid", 0)) mine.add(rec);
        }
        List<JsonObject> last = mine.subList(Math.max(0, mine.size() - 6), mine.size());
        JsonArray lst = new JsonArray();
        double max = 0, min = last.isEmpty() ? 0 : Double.MAX_VALUE, rate = 0;
        for (JsonObject rec : last) {
            double s = rec.get("score").getAsDouble();
            max = Math.max(max, s);
            min = Math.min(min, s);
            rate += rec.get("right").getAsDouble() * 100 / rec.get("count").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("score", s);
            o.addProperty("topn", rank(rec));
            lst.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxs", number(max));
        data.addProperty("mins", number(min));
        data.addProperty("avgRightRate", last.isEmpty() ? "0" : String.valueOf(Math.round(rate / last.size())));
        data.add("lst", lst);
        return data;
    }

    // ---- favourites and tags ----

    private Object favouriteAdd(Req r) throws Fail {
        JsonObject u = user(r);
        long uid = u.get("userid").getAsLong();
        long stid = parseId(r.p("stid"));
        if (!questions.containsKey(stid)) throw new Fail("1", "试题不存在");
        JsonObject f = favourite(uid, stid);
        if (f == null) {
            if (!isVip(u) && favourites(uid).size() >= exam.get("freeFavourites").getAsInt()) {
                throw new Fail("326", "非会员最多收藏30道试题，开通题库会员可无限收藏");
            }
            f = new JsonObject();
            f.addProperty("userid", uid);
            f.addProperty("stid", stid);
            f.addProperty("addtime", now());
            exam.getAsJsonArray("favourites").add(f);
        }
        int tag = r.i("tag", 0);
        if (tag != 0 && tag(uid, tag) == null) throw new Fail("1", "标签不存在");
        f.addProperty("tag", tag);
        return "收藏成功";
    }

    private Object favouriteDel(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        JsonArray all = exam.getAsJsonArray("favourites");
        // the favourites list (BDY_UserMySavaItems) gives each row its question's stid as the id it deletes by
        for (String s : (r.p("stids").isEmpty() ? r.p("ids") : r.p("stids")).split(",")) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (f.get("userid").getAsLong() == uid && f.get("stid").getAsString().equals(s.trim())) all.remove(i);
            }
        }
        return null;
    }

    /** The user's tags: the default ones (made on first use) and their own. */
    private Object tagsOf(JsonObject u) {
        long uid = u.get("userid").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("tags")) {
            if (e.getAsJsonObject().get("userid").getAsLong() == uid) list.add(e);
        }
        if (list.size() == 0) {
            for (JsonElement n : exam.getAsJsonArray("defaultTags")) list.add(newTag(uid, n.getAsString()));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("tagname", e.getAsJsonObject().get("tagname"));
            out.add(o);
        }
        return out;
    }

    private Object tagAdd(Req r) throws Fail {
        JsonObject u = user(r);
        String name = r.p("tagname").trim();
        if (name.isEmpty()) throw new Fail("1", "请输入标签名称");
        tagsOf(u);
        for (JsonElement e : exam.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("userid").getAsLong() == u.get("userid").getAsLong() && t.get("tagname").getAsString().equals(name)) {
                throw new Fail("1", "标签已存在");
            }
        }
        newTag(u.get("userid").getAsLong(), name);
        return tagsOf(u);
    }

    private JsonObject newTag(long uid, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId("tags", "id", 1));
        t.addProperty("userid", uid);
        t.addProperty("tagname", name);
        exam.getAsJsonArray("tags").add(t);
        return t;
    }

    /** The tag id of the user's favourite question (0 = none), as a number. */
    private Object tagOfQuestion(Req r) throws Fail {
        JsonObject f = favourite(user(r).get("userid").getAsLong(), parseId(r.p("stid")));
        return f == null ? 0 : f.get("tag").getAsInt();
    }

    // ---- day tasks and study plans ----

    /** Today's four tasks (0 mock paper, 1 past paper, 2 knowledge point, 4 study plan), done when submitted today. */
    private Object dayTasks(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        boolean[] done = new boolean[5];
        String today = now().substring(0, 10);
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() != uid || !submitted(rec)
                    || !new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(rec.get("submittime").getAsLong())).equals(today)) continue;
            JsonObject p = papers.get(rec.get("pid").getAsLong());
            if (p.has("kind") && p.get("kind").getAsString().equals("plan")) done[4] = true;
            else if (rec.get("rtype").getAsInt() == 2) done[2] = true;
            else if (!p.has("userid") && p.get("ptype").getAsInt() == 3) done[0] = true;
            else if (!p.has("userid") && p.get("ptype").getAsInt() == 2) done[1] = true;
        }
        JsonArray lst = new JsonArray();
        int n = 0;
        for (int t : new int[]{0, 1, 2, 4}) {
            JsonObject o = new JsonObject();
            o.addProperty("tasktype", t);
            o.addProperty("status", done[t] ? 1 : 0);
            lst.add(o);
            if (done[t]) n++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("utask", n + "/4");
        data.add("lst", lst);
        return data;
    }

    private Object addStudyPlan(Req r) throws Fail {
        JsonObject u = user(r);
        int itemnum = r.i("itemnum", 0);
        if (itemnum <= 0) throw new Fail("1", "请选择每天的做题量");
        if (r.p("enddate").compareTo(r.p("startdate")) <= 0) throw new Fail("1", "请选择学习天数");
        JsonArray plans = exam.getAsJsonArray("plans");
        for (int i = plans.size() - 1; i >= 0; i--) {
            if (plans.get(i).getAsJsonObject().get("userid").getAsLong() == u.get("userid").getAsLong()) plans.remove(i);
        }
        JsonObject plan = new JsonObject();
        plan.add("userid", u.get("userid"));
        plan.addProperty("tid", r.i("tid", 0));
        plan.addProperty("itemnum", itemnum);
        plan.addProperty("startdate", r.p("startdate"));
        plan.addProperty("enddate", r.p("enddate"));
        plan.addProperty("day", 0);
        plans.add(plan);
        return null;
    }

    /**
     * The user's plan: days left, questions of the level done in plan papers of the total, their right rate, and the
     * next plan paper (itemnum questions not yet done in the plan, made when the last one was submitted).
     */
    private Object studyPlan(Req r) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        JsonObject plan = null;
        for (JsonElement e : exam.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("userid").getAsLong() == uid) plan = e.getAsJsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsExistPlan", plan != null);
        if (plan == null) return data;
        int tid = plan.get("tid").getAsInt();
        List<Long> pool = new ArrayList<>();
        for (JsonObject q : questions.values()) if (q.get("tid").getAsInt() == tid) pool.add(q.get("stid").getAsLong());
        List<Long> done = new ArrayList<>();
        int answered = 0, right = 0;
        JsonObject next = null;
        for (JsonObject rec : records()) {
            JsonObject p = papers.get(rec.get("pid").getAsLong());
            if (rec.get("userid").getAsLong() != uid || !p.has("kind") || !p.get("kind").getAsString().equals("plan")) continue;
            if (!submitted(rec)) continue;
            for (JsonElement id : rec.getAsJsonArray("stids")) {
                if (!done.contains(id.getAsLong())) done.add(id.getAsLong());
                answered++;
                right += rec.getAsJsonObject("results").get(id.getAsString()).getAsInt();
            }
        }
        for (JsonElement e : exam.getAsJsonArray("gpapers")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("userid").getAsLong() == uid && g.get("kind").getAsString().equals("plan") && latestSubmitted(uid, g) == null) next = g;
        }
        List<Long> left = new ArrayList<>(pool);
        left.removeAll(done);
        if (next == null && !left.isEmpty()) {
            plan.addProperty("day", plan.get("day").getAsInt() + 1);
            next = newPaper(uid, tid, "学习计划第" + plan.get("day").getAsInt() + "天",
                    left.subList(0, Math.min(left.size(), plan.get("itemnum").getAsInt())), 2, "plan");
        }
        long leftDays = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            leftDays = Math.max(0, (f.parse(plan.get("enddate").getAsString()).getTime() - f.parse(now().substring(0, 10)).getTime()) / 86_400_000L);
        } catch (java.text.ParseException ignored) {
        }
        data.addProperty("leftday", leftDays);
        data.addProperty("PlanTotalNum", pool.size());
        JsonObject usp = new JsonObject();
        usp.add("itemnum", plan.get("itemnum"));
        usp.addProperty("rightrate", String.valueOf(answered == 0 ? 0 : right * 100 / answered));
        usp.addProperty("paperitem_num", done.size());
        data.add("UserStudyPlan", usp);
        if (next != null) {
            JsonObject rec = new JsonObject();
            rec.add("id", next.get("pid"));
            rec.add("taskname", next.get("papername"));
            data.add("UserStudyRecord", rec);
        }
        return data;
    }

    // ---- for other areas and tests: no endpoint of theirs changes this state ----

    public static ExamApi get() {
        return current;
    }

    /** A question of the pool as the app reads it (plain text, no favourite state), or null. */
    public JsonObject question(long stid) {
        synchronized (server) {
            JsonObject q = questions.get(stid);
            if (q == null) return null;
            JsonObject o = q.deepCopy();
            o.addProperty("bTitle", TYPE_NAMES[q.get("itemtype").getAsInt()]);
            o.addProperty("btid", q.get("itemtype").getAsInt() + 1);
            o.addProperty("sort", 1);
            o.add("itempoints", q.get("point"));
            if (!q.has("type_gx")) o.addProperty("type_gx", 0);
            return o;
        }
    }

    /** A paper of the data file (pid, tid, ptype, papername, sections of stids...), or null. */
    public JsonObject paper(long pid) {
        synchronized (server) {
            JsonObject p = papers.get(pid);
            return p == null || p.has("userid") ? null : p;
        }
    }

    /** The papers of the data file. */
    public List<JsonObject> papers() {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : exam.getAsJsonArray("papers")) out.add(e.getAsJsonObject());
            return out;
        }
    }

    /** The user's saved questions, newest first: {"userid", "stid", "tag" (0 = none), "addtime"}. */
    public List<JsonObject> favourites(long userid) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : exam.getAsJsonArray("favourites")) {
                if (e.getAsJsonObject().get("userid").getAsLong() == userid) out.add(0, e.getAsJsonObject());
            }
            return out;
        }
    }

    /** The name of the user's tag, or null. */
    public String tagName(long userid, int tagId) {
        synchronized (server) {
            JsonObject t = tag(userid, tagId);
            return t == null ? null : t.get("tagname").getAsString();
        }
    }

    /** The user's attempts (records), oldest first. */
    public List<JsonObject> records(long userid) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : records()) if (rec.get("userid").getAsLong() == userid) out.add(rec);
            return out;
        }
    }

    /**
     * How many questions of the knowledge point lore (or one under it) the user has answered in any attempt since
     * starting it over.
     */
    public int answered(long userid, int lore) {
        synchronized (server) {
            java.util.Set<Long> done = new java.util.HashSet<>();
            for (JsonObject rec : records(userid)) {
                for (JsonElement e : rec.getAsJsonArray("stids")) {
                    JsonObject q = questions.get(e.getAsLong());
                    if (q != null && inLore(q.get("loid").getAsInt(), lore) && counts(rec, q)
                            && !answerOf(rec, q.get("itemtype").getAsInt(), e.getAsLong()).isEmpty()) done.add(e.getAsLong());
                }
            }
            return done.size();
        }
    }

    /** How many questions of the pool are of the knowledge point lore (or one under it): those its practice draws from. */
    public int poolSize(int lore) {
        synchronized (server) {
            int n = 0;
            for (JsonObject q : questions.values()) if (inLore(q.get("loid").getAsInt(), lore)) n++;
            return n;
        }
    }

    /** The questions the user answered wrong in their latest submitted answer to each. */
    public List<Long> wrongQuestions(long userid) {
        synchronized (server) {
            Map<Long, Integer> last = new LinkedHashMap<>();
            for (JsonObject rec : records()) {
                if (rec.get("userid").getAsLong() != userid || !submitted(rec)) continue;
                for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("results").entrySet()) {
                    long stid = Long.parseLong(e.getKey());
                    if (!answerOf(rec, questions.get(stid).get("itemtype").getAsInt(), stid).isEmpty()) {
                        last.remove(stid);
                        last.put(stid, e.getValue().getAsInt());
                    }
                }
            }
            List<Long> out = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : last.entrySet()) if (e.getValue() == 0) out.add(e.getKey());
            return out;
        }
    }

    /** The text encrypted as the app's AESUtils.decrypt reads it. */
    public static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return plain;
        try {
            byte[] key = Arrays.copyOf(ReplacementServer.AES_KEY.getBytes(StandardCharsets.UTF_8), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** Right or wrong: choices compare as sets of letters, judge as "1"/"0", free text holds every keyword. */
    private static boolean isRight(JsonObject q, String mine) {
        if (mine.isEmpty()) return false;
        String answer = q.get("answer").getAsString();
        switch (q.get("itemtype").getAsInt()) {
            case 0:
            case 1:
                return letters(mine).equals(letters(answer));
            case 2:
                return mine.trim().equals(answer);
            default:
                for (JsonElement k : q.getAsJsonArray("keywords")) {
                    if (!mine.contains(k.getAsString())) return false;
                }
                return true;
        }
    }

    private static String letters(String s) {
        char[] c = s.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** The user's answer in the record to the question, in the app's MyAnswer form ("A,C" for a multiple choice). */
    private static String answerOf(JsonObject rec, int itemtype, long stid) {
        String key = "itemMyAns_" + itemtype + "_" + stid;
        JsonObject answers = rec.getAsJsonObject("answers");
        String v = "";
        for (String k : new String[]{key + "_1", key}) {
            if (answers.has(k) && !answers.get(k).getAsString().isEmpty()) {
                v = answers.get(k).getAsString();
                break;
            }
        }
        if (itemtype == 1 && !v.isEmpty()) return String.join(",", letters(v).split(""));
        return v;
    }

    private JsonObject user(Req r) throws Fail {
        JsonObject u = server.accounts.optUser(r);
        if (u == null) throw new Fail("1", "请先登录");
        return u;
    }

    private static boolean isVip(JsonObject u) {
        return u.has("isExamMember") && u.get("isExamMember").getAsInt() == 1 && u.get("exam_time").getAsLong() > System.currentTimeMillis();
    }

    private JsonObject ownRecord(Req r, String recid) throws Fail {
        long uid = user(r).get("userid").getAsLong();
        for (JsonObject rec : records()) {
            if (rec.get("recid").getAsString().equals(recid) && rec.get("userid").getAsLong() == uid) return rec;
        }
        throw new Fail("1", "测试记录不存在");
    }

    /** The user's record of the recid: an attempt here, else the user's mock attempt (BankApi) of that recid. */
    private JsonObject recordOrMock(Req r) throws Fail {
        try {
            return ownRecord(r, r.p("recid"));
        } catch (Fail f) {
            JsonObject a = BankApi.get().mockAttempt(user(r).get("userid").getAsLong(), r.p("recid"));
            if (a == null) throw f;
            return a;
        }
    }

    private List<JsonObject> records() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : exam.getAsJsonArray("records")) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean submitted(JsonObject rec) {
        return rec.has("submitted");
    }

    private JsonObject latestRecord(long uid, long pid) {
        JsonObject found = null;
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() == uid && rec.get("pid").getAsLong() == pid
                    && (submitted(rec) || rec.getAsJsonObject("answers").size() > 0)) found = rec;
        }
        return found;
    }

    private JsonObject latestSubmitted(long uid, JsonObject p) {
        JsonObject found = null;
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() == uid && rec.get("pid").equals(p.get("pid")) && submitted(rec)) found = rec;
        }
        return found;
    }

    private JsonObject unfinished(long uid, long pid) {
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() == uid && rec.get("pid").getAsLong() == pid && !submitted(rec)) return rec;
        }
        return null;
    }

    private boolean answered(long uid, long stid) {
        for (JsonObject rec : records()) {
            if (rec.get("userid").getAsLong() == uid && submitted(rec) && counts(rec, questions.get(stid))
                    && !answerOf(rec, questions.get(stid).get("itemtype").getAsInt(), stid).isEmpty()) return true;
        }
        return false;
    }

    /** Does the record count for the question: not made before its user started the question's knowledge point over? */
    private boolean counts(JsonObject rec, JsonObject q) {
        for (JsonElement e : exam.getAsJsonArray("resets")) {
            JsonObject reset = e.getAsJsonObject();
            if (reset.get("userid").equals(rec.get("userid")) && inLore(q.get("loid").getAsInt(), reset.get("loid").getAsInt())
                    && reset.getAsJsonArray("recids").contains(rec.get("recid"))) return false;
        }
        return true;
    }

    /** 1 + the number of submitted attempts at the same paper that scored higher. */
    private int rank(JsonObject rec) {
        int n = 1;
        for (JsonObject o : records()) {
            if (o.get("pid").equals(rec.get("pid")) && submitted(o) && o.get("score").getAsDouble() > rec.get("score").getAsDouble()) n++;
        }
        return n;
    }

    private int attempts(long pid) {
        int n = 0;
        for (JsonObject o : records()) if (o.get("pid").getAsLong() == pid && submitted(o)) n++;
        return n;
    }

    private JsonObject favourite(long uid, long stid) {
        for (JsonElement e : exam.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userid").getAsLong() == uid && f.get("stid").getAsLong() == stid) return f;
        }
        return null;
    }

    private JsonObject tag(long uid, int id) {
        for (JsonElement e : exam.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("userid").getAsLong() == uid && t.get("id").getAsInt() == id) return t;
        }
        return null;
    }

    private static JsonArray sections(JsonObject p) {
        return p.getAsJsonArray("sections");
    }

    private double totalPoints(JsonObject p) {
        double t = 0;
        for (JsonElement s : sections(p)) {
            for (JsonElement id : s.getAsJsonObject().getAsJsonArray("stids")) t += questions.get(id.getAsLong()).get("point").getAsDouble();
        }
        return t;
    }

    /** Is the knowledge point loid, or one under lore? */
    private boolean inLore(int loid, int lore) {
        if (loid == lore) return true;
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsInt() != lore) continue;
            for (JsonElement c : l.getAsJsonArray("list")) if (c.getAsJsonObject().get("id").getAsInt() == loid) return true;
        }
        return false;
    }

    private String loreName(int lore) {
        for (JsonElement e : server.data.getAsJsonArray("lores")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsInt() == lore) return l.get("loname").getAsString();
            for (JsonElement c : l.getAsJsonArray("list")) {
                if (c.getAsJsonObject().get("id").getAsInt() == lore) return c.getAsJsonObject().get("loname").getAsString();
            }
        }
        return String.valueOf(lore);
    }

    private long nextId(String list, String field, long first) {
        long max = first - 1;
        for (JsonElement e : exam.getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
        return max + 1;
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String duration(long seconds) {
        return String.format(Locale.CHINA, "%d分%02d秒", seconds / 60, seconds % 60);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
