/*
 * Drives a fresh user through the day-task list, the study-plan builder, the plan it yields, the
 * exam started from that plan, and the wrong-question list with its redo screen. Each step clicks
 * a control and then follows the activity that click launched. Where a screen fills in from the
 * server asynchronously, the test waits on visible text. The server's records are read back
 * afterwards to check what the hand-in stored.
 */
package com.norvinex.tc5.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fentatix.MoudleFive.WodeCuotiListActivity;
import com.fentatix.MoudleOne.CuoTiChongzuoActivity;
import com.fentatix.MoudleOne.HaveXuexiJihuaActivity;
import com.fentatix.MoudleOne.JianliXuexiPlanActivity;
import com.fentatix.MoudleOne.MeiRiRenWuActivity;
import com.fentatix.MoudleOne.ShiJuanBaogaoActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.MoudleOne.DatikaActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;

/** Day tasks and study plans, wrong questions. */
public class PlansAndWrongTest extends ExamScreens {

    /**
     * With the builder's defaults the plan must show 4 days at 30 a day and a total of /16.
     * Handing in after answering only one question must still mark the plan task done, raising the
     * counter from 0/4 to 1/4.
     */
    @Test
    public void aStudyPlanIsMadeFromTheDayTasksAndItsFirstPaperCounts() {
        long uid = newUser();
        home();
        MeiRiRenWuActivity tasks = start(MeiRiRenWuActivity.class, new Intent());
        // The counts load asynchronously, so the plan task's status is only checked once the
        // counter reads 0/4.
        waitFor("the tasks", () -> "0/4".equals(text(tasks, R.id.tv_renwu_num)));
        assertEquals("去完成", text(tasks, R.id.tv_status_jh));
        tasks.findViewById(R.id.ll_jh).performClick();
        JianliXuexiPlanActivity make = follow(tasks, JianliXuexiPlanActivity.class);
        make.findViewById(R.id.tv_submit).performClick(); // 30 a day for 4 days
        HaveXuexiJihuaActivity plan = follow(make, HaveXuexiJihuaActivity.class);
        waitFor("the plan", () -> "4".equals(text(plan, R.id.tv_ts_num)));
        assertEquals("30", text(plan, R.id.tv_tl_num));
        assertEquals("/16", text(plan, R.id.tv_xuewan_02));
        plan.findViewById(R.id.tv_submit).performClick();
        StartExamActivity exam = follow(plan, StartExamActivity.class);
        assertEquals("/16", text(exam, R.id.tv_total));
        choose(page(exam, 0), 1); // B of 70001: right
        // The hand-in goes through the answer card, and its submit takes effect only after the
        // dialog's confirm button is clicked.
        exam.findViewById(R.id.exam_answer_card).performClick();
        DatikaActivity card = follow(exam, DatikaActivity.class);
        card.findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        waitFor("the report", () -> "1".equals(text(report, R.id.tv_wancheng_tishu)));
        // A new tasks screen is started so its statuses are loaded again after the hand-in instead
        // of read from the first instance.
        MeiRiRenWuActivity again = start(MeiRiRenWuActivity.class, new Intent());
        waitFor("the plan task done", () -> "已完成".equals(text(again, R.id.tv_status_jh)));
        assertEquals("1/4", text(again, R.id.tv_renwu_num));
        JsonObject rec = exam().records(uid).get(0);
        // The stored record holds 16 entries, matching the /16 total, even though only one
        // question was answered.
        assertEquals(16, rec.getAsJsonArray("stids").size());
    }

    @Test
    public void aStudyPlanForALevelWithoutQuestionsShowsNoneOfNoneDone() {
        newUser();
        home();
        // Changing the stored subject before the tasks screen opens makes the plan come from level
        // 2823, which this test expects to hold no questions, so done and total read 0 and /0.
        PreferenceUtils.put("subject_tid", "2823");
        MeiRiRenWuActivity tasks = start(MeiRiRenWuActivity.class, new Intent());
        waitFor("the tasks", () -> "去完成".equals(text(tasks, R.id.tv_status_jh)));
        tasks.findViewById(R.id.ll_jh).performClick();
        JianliXuexiPlanActivity make = follow(tasks, JianliXuexiPlanActivity.class);
        make.findViewById(R.id.tv_submit).performClick();
        HaveXuexiJihuaActivity plan = follow(make, HaveXuexiJihuaActivity.class);
        waitFor("the plan", () -> "/0".equals(text(plan, R.id.tv_xuewan_02)));
        assertEquals("0", text(plan, R.id.tv_xuewan_01));
    }

    @Test
    public void theWrongQuestionsTileCountsThemByKnowledgePointAndRedoesThem() {
        newUser();
        MainNewActivity main = home();
        follow(handInOneRightOneWrong(main, 0), ShiJuanBaogaoActivity.class);
        // the home tab's knowledge points count the answered questions once it reloads (as on a level change)
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.norvinex.tc5.bean.EvenBusBean("TAB_KECHENG_KEMU", ""));
        // Posting that event makes the home tab reload; while the answered counter still reads
        // "0", the hand-in has not been counted yet.
        waitFor("the answered count", () -> !"0".equals(text(main, R.id.tv_yidati)));
        tile(main, "错题重做");
        WodeCuotiListActivity wrong = follow(main, WodeCuotiListActivity.class);
        ListView list = wrong.findViewById(R.id.lv_cuoti);
        // Three knowledge-point rows are expected, and only the first holds a wrong answer, so it
        // counts 1题 and the second 0题.
        rows(list, 3);
        assertEquals("建设工程法规及相关知识", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        waitFor("the counts", () -> "1题".equals(((TextView) row(list, 0).findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("0题", ((TextView) row(list, 1).findViewById(R.id.tv_count)).getText().toString());
        list.performItemClick(row(list, 0), 0, 0);
        CuoTiChongzuoActivity redo = follow(wrong, CuoTiChongzuoActivity.class);
        redo.findViewById(R.id.tv_yueduxuanzeti).performClick(); // 错误试题
        // Idling lets the wrong-question choice take effect before the start button is clicked, so
        // the exam opens with just the 1 wrong question, whose text is checked on its first page.
        idle();
        redo.findViewById(R.id.tv_start).performClick();
        StartExamActivity exam = follow(redo, StartExamActivity.class);
        assertEquals("/1", text(exam, R.id.tv_total));
        assertTrue(((TextView) page(exam, 0).findViewById(R.id.tv_content)).getText().toString().contains("延期以（ ）次为限"));
    }
}
