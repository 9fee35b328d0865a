/*
 * Tests the splash screen and the three-level subject chooser with Robolectric against the
 * replacement server. Screens are stepped with next(), which waits for and takes the activity's
 * next started intent. tapRow renders adapter rows to find a label and clicks a chosen view in
 * that row. returnResult hands a finished screen's result back to the screen that started it for
 * result. The chooser writes the subject_cid, subject_sid and subject_tid ids and the subject
 * names into preferences, and later splash starts read them to pick the main screen or the
 * chooser. One test swaps a server handler and restores it in finally.
 */
package com.norvinex.tc5.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.main.FaceActivity;
import com.norvinex.tc5.features.main.MainActivity;
import com.norvinex.tc5.features.route.CandidateActivity;
import com.norvinex.tc5.features.route.ChoiceZhuanyeActivity;
import com.norvinex.tc5.features.route.SubjectListActivity;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ReplacementServer;

/** The other version's splash FaceActivity and its subject chooser ChoiceZhuanye -> Candidate -> SubjectList. */
public class SubjectRouteTest extends AppTest {

    @Test
    public void faceAsksTheHiddenMenusAndSendsAFirstStartToTheChooser() {
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        // With no subject stored, the splash sends the user to the chooser and finishes itself.
        assertEquals(ChoiceZhuanyeActivity.class.getName(), next(face).getComponent().getClassName());
        assertTrue(face.isFinishing());
        // The hidden-menu reply is stored under HIDE_MULU, read back through CacheUtils.
        waitFor("hidden menus", () -> "1,".equals(CacheUtils.getString(face, "HIDE_MULU")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailingHiddenMenuRequestIsAskedThreeTimesInAll() throws Exception {
        // Reads the server's private handler map by reflection to keep the original handler, since
        // the test replaces it and must put it back.
        Field f = ReplacementServer.class.getDeclaredField("handlers");
        f.setAccessible(true);
        Map<String, ReplacementServer.Handler> handlers = (Map<String, ReplacementServer.Handler>) f.get(server);
        ReplacementServer.Handler menus = handlers.get("Menu/LoadHideMenuList");
        AtomicInteger asked = new AtomicInteger();
        // Counts each request and always fails it.
        server.on("Menu/LoadHideMenuList", r -> {
            asked.incrementAndGet();
            throw new ReplacementServer.Fail("1", "服务暂不可用");
        });
        try {
            Robolectric.buildActivity(FaceActivity.class).setup();
            // After reaching three, replies are drained twice, so a fourth request, if any, would
            // be counted before the exact check.
            waitFor("three requests", () -> asked.get() >= 3);
            awaitReplies();
            awaitReplies(); // it first runs the last reply's callback, if still queued
            assertEquals(3, asked.get());
        } finally {
            // Restores the original handler in finally, so later tests get the normal reply even
            // if an assertion failed.
            server.on("Menu/LoadHideMenuList", menus);
        }
    }

    @Test
    public void theChooserChainStoresTheChosenSubjectAndALaterStartOpensMain() {
        ChoiceZhuanyeActivity choice = Robolectric.buildActivity(ChoiceZhuanyeActivity.class).setup().get();
        tapRow(choice, R.id.can_listview, "建筑工程", R.id.tv_name);
        Intent toCandidate = next(choice);
        // The chosen category's id is passed on to Candidate as the string "21".
        assertEquals("21", toCandidate.getStringExtra("cid"));
        CandidateActivity candidate = Robolectric.buildActivity(CandidateActivity.class, toCandidate).setup().get();
        tapRow(candidate, R.id.can_listview, "二级建造师", R.id.rl_parent);
        Intent toSubjects = next(candidate);
        assertEquals(SubjectListActivity.class.getName(), toSubjects.getComponent().getClassName());
        SubjectListActivity subjects = Robolectric.buildActivity(SubjectListActivity.class, toSubjects).setup().get();
        tapRow(subjects, R.id.subject_listview, "市政公用工程", R.id.text);
        // Results flow back up the chain, from SubjectList to Candidate and then from Candidate to
        // the chooser. The chooser then starts MainNewActivity and finishes.
        Intent picked = returnResult(subjects, candidate, toSubjects);
        returnResult(candidate, choice, toCandidate);

        assertEquals(MainNewActivity.class.getName(), next(choice).getComponent().getClassName());
        assertTrue(choice.isFinishing());
        assertEquals("2822", picked.getStringExtra("tid"));
        assertEquals("21/282/2822", PreferenceUtils.get("subject_cid", "") + "/" + PreferenceUtils.get("subject_sid", "")
                + "/" + PreferenceUtils.get("subject_tid", ""));
        assertEquals("建筑工程 市政公用工程", PreferenceUtils.get("subject_parent_name", "") + " " + PreferenceUtils.get("subject_name", ""));

        // Now that a subject is stored, a new splash goes to MainActivity instead.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(face).getComponent().getClassName());
    }

    @Test
    public void anExamWithoutSubjectsIsChosenAtTheSecondLevel() {
        ChoiceZhuanyeActivity choice = Robolectric.buildActivity(ChoiceZhuanyeActivity.class).setup().get();
        tapRow(choice, R.id.can_listview, "学历提升", R.id.tv_name);
        Intent toCandidate = next(choice);
        CandidateActivity candidate = Robolectric.buildActivity(CandidateActivity.class, toCandidate).setup().get();
        tapRow(candidate, R.id.can_listview, "专升本", R.id.rl_parent);
        // At this level Candidate finishes by itself, since the exam has no third level, and the
        // stored tid is 0.
        waitFor("leaf choice", candidate::isFinishing);
        returnResult(candidate, choice, toCandidate);
        assertEquals("31/311/0 专升本", PreferenceUtils.get("subject_cid", "") + "/" + PreferenceUtils.get("subject_sid", "")
                + "/" + PreferenceUtils.get("subject_tid", "") + " " + PreferenceUtils.get("subject_name", ""));
        assertEquals(MainNewActivity.class.getName(), next(choice).getComponent().getClassName());
    }

    @Test
    public void faceOpensMainOnlyWithAParentNameAndAStoredId() {
        // A parent name alone still leads to the chooser, and adding a tid leads to the main
        // screen. Clearing the name sends the next start back to the chooser.
        PreferenceUtils.put("subject_parent_name", "建筑工程");
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        assertEquals(ChoiceZhuanyeActivity.class.getName(), next(face).getComponent().getClassName());
        PreferenceUtils.put("subject_tid", "2821");
        face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(face).getComponent().getClassName());
        PreferenceUtils.put("subject_parent_name", "");
        face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        assertEquals(ChoiceZhuanyeActivity.class.getName(), next(face).getComponent().getClassName());
    }

    /** The next screen the activity starts (waiting for the server reply that may start it). */
    static Intent next(Activity a) {
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes it from the queue, so it is not found twice.
        Intent[] i = new Intent[1];
        waitFor("a screen started by " + a.getClass().getSimpleName(), () -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /** Waits for the server's rows, taps the view `clicked` of the row labelled `name` (tv_name or text). */
    static void tapRow(Activity a, int listId, String name, int clicked) {
        // Builds each row afresh through the adapter rather than from the list's children, reading
        // tv_name or else text. A row with neither label makes label null and throws.
        AdapterView<?> list = a.findViewById(listId);
        waitFor("rows of " + a.getClass().getSimpleName(), () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView label = row.findViewById(R.id.tv_name);
            if (label == null) label = row.findViewById(R.id.text);
            if (name.contentEquals(label.getText())) {
                row.findViewById(clicked).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands the finished screen's result to the screen that started it for result; returns the result. */
    static Intent returnResult(Activity from, Activity to, Intent request) {
        // Waits for the screen to finish, then delivers its result code and data to the starter
        // with the original request intent. This is what the framework would pass to
        // onActivityResult.
        waitFor(from.getClass().getSimpleName() + " finishing", from::isFinishing);
        ShadowActivity s = shadowOf(from);
        shadowOf(to).receiveResult(request, s.getResultCode(), s.getResultIntent());
        return s.getResultIntent();
    }
}
