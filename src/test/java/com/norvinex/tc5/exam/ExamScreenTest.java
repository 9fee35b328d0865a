/*
 * Walks one ten-question quick-practice exam through each tool of the exam screen in turn. It
 * checks the server's stored favourites and answers after each action, and finally the
 * per-question results and score of the handed-in paper. The steps share one user, one exam and
 * the record made at its start, so later checks, such as two kept answers and three right results,
 * depend on the earlier taps. idle between steps runs pending main-thread work before the next
 * tap.
 */
package com.norvinex.tc5.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentatix.MoudleOne.DatikaActivity;
import com.fentatix.MoudleOne.KaoShiBaogaoActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.exam.FastPricticeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The exam screen's tools in practice mode: collect, pause, text size, analysis, answers of each kind, answer card, hand-in. */
public class ExamScreenTest extends ExamScreens {

    @Test
    public void theToolsOfTheExamScreen() {
        long uid = newUser();
        MainNewActivity main = home();
        tile(main, "快速练习");
        FastPricticeActivity fast = follow(main, FastPricticeActivity.class);
        waitFor("the practice types", () -> fast.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        fast.findViewById(R.id.start).performClick();
        StartExamActivity exam = follow(fast, StartExamActivity.class);
        View first = page(exam, 0);
        // collect and uncollect the question shown
        exam.findViewById(R.id.iv_shoucang).performClick();
        waitFor("saved", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // 70001 is question 1, the page shown when the exam opens.
        assertEquals(70001, exam().favourites(uid).get(0).get("stid").getAsInt());
        idle();
        // The same button toggles, so a second tap removes the favourite.
        exam.findViewById(R.id.iv_shoucang).performClick();
        waitFor("unsaved", () -> exam().favourites(uid).isEmpty());
        // pause and go on
        awaitReplies();
        exam.findViewById(R.id.tv_time).performClick();
        // The timer is read right after pausing; the test never advances the clock with passTime,
        // so it still reads under ten seconds.
        assertTrue(text(exam, R.id.tv_time).startsWith("00:00:0"));
        clickInDialog("继续做题");
        // text size
        idle();
        exam.findViewById(R.id.iv_more).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.rb_big).performClick();
        // rb_big sets the shared text size factor to 2.0.
        assertEquals(2.0f, Constant.PRESENT_TEXT_SIZE, 0);
        // the analysis of a practice question
        idle();
        first.findViewById(R.id.tv_look_jiexi).performClick();
        waitFor("the answer", () -> first.findViewById(R.id.tv_anwer).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) first.findViewById(R.id.tv_jiexi)).getText().toString().contains("建设单位应当"));
        // judge and free text (questions 7 and 9: 70004, 70005)
        page(exam, 6).findViewById(R.id.right).performClick();
        View text = page(exam, 8);
        ((EditText) text.findViewById(R.id.et_zuoda)).setText("先要约，再承诺");
        text.findViewById(R.id.tv_zuoda_save).performClick();
        // Two answers kept: the judge and the saved free text.
        waitFor("the answers kept", () -> exam().records(uid).get(0).getAsJsonObject("answers").size() == 2);
        awaitReplies();
        // voice input has no microphone here, and says so
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A single ACTION_DOWN press, with RECORD_AUDIO granted, is enough to get the message.
        text.findViewById(R.id.iv_zuoda).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor("the message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no microphone"));
        JsonObject answers = exam().records(uid).get(0).getAsJsonObject("answers");
        // Answer keys read itemMyAns_, then a number, then the question id, as asserted here.
        assertEquals("1", answers.get("itemMyAns_2_70004").getAsString());
        assertEquals("先要约，再承诺", answers.get("itemMyAns_3_70005").getAsString());
        // the answer card jumps to a question
        idle();
        exam.findViewById(R.id.exam_answer_card).performClick();
        DatikaActivity card = follow(exam, DatikaActivity.class);
        AdapterView<?> sections = card.findViewById(R.id.fragment1_xlistview);
        // Four sections. Section 1's grid row 1 is question 6, so the pager moves to index 5 and
        // the card closes.
        rows(sections, 4);
        AdapterView<?> multi = row(sections, 1).findViewById(R.id.gridview);
        row(multi, 1).findViewById(R.id.tv_name).performClick(); // question 6
        idle();
        assertEquals(5, ((ViewPager) exam.findViewById(R.id.paper_pager)).getCurrentItem());
        assertTrue(card.isFinishing());
        // hand in: a multiple choice in another order, the judge and the free text with its key words are right
        View multi5 = page(exam, 4);
        for (int letter : new int[]{2, 0, 1}) choose(multi5, letter); // C, A, B of 70003 (A,B,C)
        exam.findViewById(R.id.exam_answer_card).performClick();
        follow(exam, DatikaActivity.class).findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        KaoShiBaogaoActivity report = follow(exam, KaoShiBaogaoActivity.class);
        waitFor("the report", () -> "考试不及格".equals(text(report, R.id.tv_fenshu_status)));
        JsonObject rec = exam().records(uid).get(0);
        // Only 70003, 70004 and 70005 are marked 1. 70001 is 0, since only its analysis was opened
        // and no option was chosen.
        assertEquals("{\"70001\":0,\"70002\":0,\"70006\":0,\"70009\":0,\"70003\":1,\"70007\":0,\"70004\":1,\"70008\":0,"
                + "\"70005\":1,\"70010\":0}", rec.get("results").toString());
        // Worked: (3 + 1 + 4) × 100 / 24 ≈ 33.33, stored as 33.3.
        assertEquals(33.3, rec.get("score").getAsDouble(), 0); // 3 + 1 + 4 of 24 points
    }
}
