/*
 * Starts every activity the app's manifest lists under Robolectric and gathers all failures into
 * one assertion, so one broken screen does not hide the others. The package manager supplies the
 * list. callerIntents builds, once and up front, the intents that carry the extras some screens
 * need. Any screen not in that map gets an explicit intent with no extras. Screens in NEED_USER
 * run last, after a fresh account is created on the stub server and logged in, so every earlier
 * screen starts as a guest.
 */
package com.norvinex.tc5.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fentatix.bean.MyPinTuan;
import com.fentatix.bean.StartExamBean;
import com.google.gson.Gson;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.bean.TimeBean;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.features.kecheng.KechengLixianDetailActivity;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every Activity the manifest declares can be created by its intent: a plain one, or for a screen that needs what
 * its callers pass (ids, a paper's questions, a cached course, a logged-in user) the intent its real caller builds.
 */
public class AllActivitiesTest extends AppTest {
    /**
     * One shared Gson parses every JSON fixture below into the app's beans.
     */
    private static final Gson GSON = new Gson();
    /**
     * Package-private so OtherScreensTest can reuse the same question. callerIntents also parses
     * it into PaperSubjectBean after inserting a lore key.
     */
    static final String QUESTION = "{\"pid\":1,\"stid\":11,\"btid\":1,\"bTitle\":\"单选题\",\"sort\":1,\"itemtype\":0,"
            + "\"options\":4,\"optionsNum\":\"4\",\"title\":\"施工许可证应由谁申领？\",\"content\":\"A.建设单位|B.施工单位|C.监理单位|D.设计单位\","
            + "\"answer\":\"A\",\"analyses\":\"由建设单位申领。\"}";
    /** Screens opened only for a logged-in user (their callers check it first). */
    private static final List<String> NEED_USER = Arrays.asList("com.norvinex.tc5.features.personal.AwardListActivity");

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredActivityStarts() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Without the GET_ACTIVITIES flag the activities array of the returned PackageInfo is left
        // null.
        ActivityInfo[] all = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Built before the loop because building it has side effects the screens rely on: it
        // writes the cached course into preferences and starts a host activity to capture the
        // cropper's intent.
        Map<String, Intent> callers = callerIntents(ctx);
        List<String> failed = new ArrayList<>();
        List<ActivityInfo> ordered = new ArrayList<>();
        // Two passes keep manifest order but move NEED_USER screens to the end, because the login
        // below changes state for every screen started after it.
        for (ActivityInfo info : all) if (!NEED_USER.contains(info.name)) ordered.add(info);
        for (ActivityInfo info : all) if (NEED_USER.contains(info.name)) ordered.add(info);
        for (ActivityInfo info : ordered) {
            // Only the first NEED_USER entry triggers the login, so with one listed entry it
            // happens exactly once.
            if (info.name.equals(NEED_USER.get(0))) {
                // The phone number is '1391' plus seven zero-padded digits from the nanosecond
                // clock, so repeated runs against one server are unlikely to reuse a number. For
                // example, nanoTime 123456789012 gives 6789012, so the phone is 13916789012.
                String phone = String.format("1391%07d", System.nanoTime() % 10_000_000);
                server.accounts.createUser(phone, "Abcd1234", "小李");
                login(phone, "Abcd1234");
            }
            try {
                // A name that cannot be loaded or created as an Activity throws here or in
                // buildActivity, and is recorded like any other failure.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                // Screens absent from callerIntents get a bare explicit intent.
                Intent intent = callers.getOrDefault(info.name, new Intent().setClassName(ctx, info.name));
                // setup runs create, start, postCreate, resume and visible, so a crash at any step
                // up to a shown screen is counted.
                Robolectric.buildActivity(cls, intent).setup();
                awaitReplies();
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
                // Setting the all.trace system property prints each full stack trace; otherwise
                // only the throwable's toString is kept.
                if (System.getProperty("all.trace") != null) t.printStackTrace();
            }
        }
        // Comparing the count with 0, with the joined list as the message, reports every failing
        // screen at once.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The intents the screens' callers build (the caller named beside each). */
    private static Map<String, Intent> callerIntents(Context ctx) {
        // Keys are fully qualified class names, the same form as info.name in the loop, so lookups
        // match.
        Map<String, Intent> m = new HashMap<>();
        ArrayList<StartExamBean.StlistBean> stlist = new ArrayList<>();
        // This one-question list serves as both paperData and paperSubjects below.
        stlist.add(GSON.fromJson(QUESTION, StartExamBean.StlistBean.class));
        ArrayList<PaperSubjectBean> subjects = new ArrayList<>();
        // Adds an empty lore array to the JSON just before the content key, so the parsed
        // PaperSubjectBean has a lore value present; every other field stays the same as QUESTION.
        subjects.add(GSON.fromJson(QUESTION.replace("\"content\"", "\"lore\":[],\"content\""), PaperSubjectBean.class));
        ArrayList<ExamPoint> points = new ArrayList<>();
        points.add(GSON.fromJson("{\"id\":1011,\"loname\":\"建设工程基本法律知识\"}", ExamPoint.class));
        // AdHelper (a group-buying ad), MyPinTuanActivity
        put(m, ctx, "com.fentatix.MoudleFour.TuanGouDetail01Activity").putExtra("id", "1");
        put(m, ctx, "com.fentatix.MoudleFour.TuanGouDetail02Activity").putExtra("id", "1");
        // MyPinTuanActivity (a filled team)
        put(m, ctx, "com.fentatix.MoudleFour.QueRenDingdanActivity").putExtra("bean",
                GSON.fromJson("{\"GroupBuyingId\":21,\"PromotionName\":\"拼团\",\"SalePrice\":39.0,\"GoodsPrice\":78.0}", MyPinTuan.class));
        // StartExamActivity: the answer card and, after handing in, the reports
        put(m, ctx, "com.fentatix.MoudleOne.DatikaActivity").putExtra("paperMode", 1)
                .putExtra("paperData", stlist).putExtra("paperSubjects", stlist);
        // Both report screens take the same extras, so one loop registers them.
        for (String report : new String[]{"KaoShiBaogaoActivity", "ShiJuanBaogaoActivity"}) {
            put(m, ctx, "com.fentatix.MoudleOne." + report).putExtra("paperData", stlist).putExtra("paperSubjects", stlist)
                    .putExtra("paperMode", 1).putExtra("paperTestId", "1").putExtra("title", "模拟试卷")
                    .putExtra("paperId", "1").putExtra("type_", 3);
        }
        // ShiJuanDetailActivity after loading the paper; LinianMoniActivity opens the paper detail
        put(m, ctx, "com.fentatix.MoudleOne.StartExamActivity").putExtra("paperSubjects", stlist).putExtra("paperMode", 1)
                .putExtra("type_", 3).putExtra("paperId", "1").putExtra("paperTitle", "模拟试卷")
                .putExtra("paperTestId", "1").putExtra("leftminutes", 120);
        put(m, ctx, "com.fentatix.MoudleOne.ShiJuanDetailActivity").putExtra("pid", "1").putExtra("compatibleType", 1);
        // a favourite question (as CollectionSubjectDetailActivity's callers pass it)
        put(m, ctx, "com.fentatix.MoudleOne.MyCollectShitiDetailActivity").putExtra("paper", subjects.get(0));
        // Same bean as the favourite screen above, plus a type and a parcelable list holding one
        // exam point.
        put(m, ctx, "com.norvinex.tc5.features.personal.CollectionSubjectDetailActivity").putExtra("paper", subjects.get(0))
                .putExtra("type", 0).putParcelableArrayListExtra("points", points);
        // SearchPapersFragment, TestFragmentNew (the stored subject), RealExamActivity after handing in
        put(m, ctx, "com.norvinex.tc5.features.exam.ExamPaperDetailActivity").putExtra("compatibleType", 1)
                .putExtra("pid", "1").putExtra("name", "模拟试卷");
        put(m, ctx, "com.norvinex.tc5.features.exam.ExamRoomActivity").putExtra("first_type", "21")
                .putExtra("second_type", "282").putExtra("third_type", "2821")
                .putExtra("exam_single_type_name", "模拟考场").putExtra("compatibleType", 1);
        put(m, ctx, "com.norvinex.tc5.features.exam.ExamScoreResultActivity").putParcelableArrayListExtra("paperSubjects", subjects)
                .putExtra("paperMode", 1).putExtra("paperTestId", "1").putExtra("title", "模拟试卷").putExtra("paperId", "1")
                .putExtra("type_", 3).putExtra("timeBean", GSON.fromJson("{\"hour\":0,\"minute\":30,\"second\":0}", TimeBean.class))
                .putExtra("mockId", "");
        // PolyvDownloadActivity caches the course before opening the downloads; those play an offline video
        String course = "建设工程法规精讲";
        // The preferences key is the course string that is also passed as the title extra to both
        // download screens below.
        PreferenceUtils.put(PreferenceUtils.spDefault2, course, "{\"coursezhanglst\":[{\"zhangid\":\"1\",\"zhangname\":\"第一章\","
                + "\"coursejielst\":[{\"jieid\":1,\"jiename\":\"第一节\",\"vid\":\"v1\",\"title\":\"第一节\"}]}]}");
        put(m, ctx, "com.norvinex.tc5.features.kecheng.PolyvDownloadingActivity").putExtra("title", course);
        // This entry comes from the screen's own newIntent factory, with the title added
        // afterwards, rather than from put.
        m.put("com.norvinex.tc5.features.kecheng.KechengLixianDetailActivity", KechengLixianDetailActivity.newIntent(ctx,
                KechengLixianDetailActivity.PlayMode.portrait, "v1", 0, true, true, 0).putExtra("title", course));
        // ChoiceZhuanyeActivity -> CandidateActivity -> SubjectListActivity
        put(m, ctx, "com.norvinex.tc5.features.route.CandidateActivity").putExtra("cid", "21").putExtra("sid", "0").putExtra("tid", "0");
        put(m, ctx, "com.norvinex.tc5.features.route.SubjectListActivity").putExtra("cid", "21").putExtra("sid", "282").putExtra("tid", "0");
        // SearchActivity picks and crops a photo
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                .setOutputUri(Uri.fromFile(new File(ctx.getFilesDir(), "coco_xx.png"))).setGuidelinesThickness(1f).start(host);
        // getNextStartedActivity pops the intent started from host; that intent becomes the
        // CropImageActivity entry.
        m.put("com.norvinex.tc5.widget.cropper.CropImageActivity", shadowOf(host).getNextStartedActivity());
        return m;
    }

    /**
     * Registers a bare explicit intent under the class name and returns the same object, so extras
     * chained onto the result end up in the map's intent.
     */
    private static Intent put(Map<String, Intent> m, Context ctx, String name) {
        Intent i = new Intent().setClassName(ctx, name);
        m.put(name, i);
        return i;
    }
}
