/*
 * Drives the practice and exam jobs through the app's own screens. Each test either logs in a
 * fresh user with newUser or stays a guest, opens the home screen of level 2821 with home, and
 * taps from screen to screen. It then checks both what the screens show and what the server
 * stored, read through exam(). Membership is switched on or off directly through server.accounts
 * between steps, which reaches the member and non-member branches of the same screens. A screen's
 * fields are read only after a waitFor condition on their text holds, so the steps hold only in
 * the order written.
 */
package com.norvinex.tc5.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import android.widget.TextView;

import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudleFive.TestRecordActivity;
import com.fentatix.MoudleOne.DatikaActivity;
import com.fentatix.MoudleOne.KaoShiBaogaoActivity;
import com.fentatix.MoudleOne.LiCiChengJiActivity;
import com.fentatix.MoudleOne.LinianMoniActivity;
import com.fentatix.MoudleOne.ShiJuanBaogaoActivity;
import com.fentatix.MoudleOne.ShiJuanDetailActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.fentatix.bean.StartExamBean;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.features.exam.ExamScoreResultActivity;
import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.norvinex.tc5.features.exam.RealExamActivity;
import com.norvinex.tc5.widget.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The practice and exam jobs, each from the home screen against the replacement server. */
public class ExamJobsTest extends ExamScreens {

    /**
     * Paper 0 is handed in with question 1 right and question 2 wrong. Its review of wrong
     * questions lists that one wrong answer plus the questions left open, all read-only.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aPaperFromTheHomeTileToItsReportAndItsWrongQuestions() {
        long uid = newUser();
        StartExamActivity exam = handInOneRightOneWrong(home(), 0);
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        // The report's fields are read only once the done count shows 2, the two questions
        // answered.
        waitFor("the report", () -> "2".equals(text(report, R.id.tv_wancheng_tishu)));
        assertEquals("2", text(report, R.id.tv_done));
        assertEquals("1", text(report, R.id.tv_kaoshi_paiming));
        JsonObject rec = exam().records(uid).get(0);
        assertEquals(2.0, rec.get("score").getAsDouble(), 0); // 2 of 14 points: one single choice right
        assertEquals(1, rec.get("right").getAsInt());
        // the wrong ones only: the wrong answer and the four left open, read-only, with their answers
        report.findViewById(R.id.ll_look_cuoti).performClick();
        StartExamActivity review = follow(report, StartExamActivity.class);
        // Five pages: the one wrong answer plus four unanswered questions. The full review of this
        // paper in the records test shows /6.
        assertEquals("/5", text(review, R.id.tv_total));
        View first = page(review, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_anwer).getVisibility());
        // The first review page is question 2 (70002), answered C against key B, so its answer
        // line is already visible.
        assertTrue(((TextView) first.findViewById(R.id.tv_anwer)).getText().toString().contains("[答案] B"));
        assertTrue(((TextView) first.findViewById(R.id.tv_content)).getText().toString().contains("延期以（ ）次为限"));
        choose(first, 0); // read-only: the answer stays
        // Tapping A in review mode leaves the saved answer alone: the intent's paperSubjects list
        // still holds C for that question.
        assertEquals("C", ((List<StartExamBean.StlistBean>) review.getIntent().getSerializableExtra("paperSubjects")).get(0).getMyAnswer());
    }

    /**
     * Row 1 of the past papers is a members' paper. A user without membership who asks for its
     * analysis gets the membership dialog instead of the review, and its 立即开通 button starts
     * KaiTongVipActivity.
     */
    @Test
    public void theAnalysisOfAMembersPaperAsksANonMemberToBecomeOne() {
        newUser();
        StartExamActivity exam = handInOneRightOneWrong(home(), 1);
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        waitFor("the report", () -> "2".equals(text(report, R.id.tv_wancheng_tishu)));
        report.findViewById(R.id.tv_look_jiexi).performClick();
        // Waits until the latest dialog is showing and carries the button text, since it appears
        // only after the report handles the tap.
        waitFor("the members dialog", () -> dialog() != null && find(dialog().getWindow().getDecorView(), "立即开通") != null);
        assertTrue(find(dialog().getWindow().getDecorView(), "抱歉！该试卷的解析为题库会员专享，开通题库会员即可查看") != null);
        clickInDialog("立即开通");
        // Reads the next activity intent queued on the report, which is the one the dialog's
        // button launched.
        assertEquals(KaiTongVipActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With membership ending one day from now (86,400,000 ms = 24 × 60 × 60 × 1000), the same
     * analysis tap opens the review directly. Retrying the paper then starts a timed exam.
     */
    @Test
    public void aMemberSeesTheAnalysisOfAMembersPaper() {
        long uid = newUser();
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        StartExamActivity exam = handInOneRightOneWrong(home(), 1);
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        waitFor("the report", () -> "2".equals(text(report, R.id.tv_wancheng_tishu)));
        report.findViewById(R.id.tv_look_jiexi).performClick();
        StartExamActivity review = follow(report, StartExamActivity.class);
        assertEquals("/5", text(review, R.id.tv_total));
        assertTrue(((TextView) page(review, 0).findViewById(R.id.tv_jiexi)).getText().toString().contains("投资目标是业主方"));
        // and tries the paper again
        report.findViewById(R.id.ll_chongxin_lianxi).performClick();
        // The report stays under the review, so its retry button can still be tapped; the new exam
        // shows the timer that a review hides.
        StartExamActivity again = follow(report, StartExamActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_time).getVisibility());
        // Starting again counts as a new attempt on the server even before any answer, so two
        // records now exist.
        assertEquals(2, exam().records(uid).size());
    }

    /**
     * Quick practice from the home tile draws ten questions. One right answer is handed in, giving
     * a failing report, a record of type 1 and a score trend.
     */
    @Test
    public void fastPracticeFromTheHomeTileToTheExamReport() {
        long uid = newUser();
        MainNewActivity main = home();
        tile(main, "快速练习");
        FastPricticeActivity fast = follow(main, FastPricticeActivity.class);
        waitFor("the practice types", () -> fast.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        fast.findViewById(R.id.start).performClick();
        StartExamActivity exam = follow(fast, StartExamActivity.class);
        assertEquals("/10", text(exam, R.id.tv_total));
        choose(page(exam, 0), 1); // B of 70001: right
        exam.findViewById(R.id.exam_answer_card).performClick();
        DatikaActivity card = follow(exam, DatikaActivity.class);
        card.findViewById(R.id.tv_jiaojuan).performClick();
        // Handing in asks for confirmation in a dialog, and 确定 confirms it.
        clickInDialog("确定");
        KaoShiBaogaoActivity report = follow(exam, KaoShiBaogaoActivity.class);
        waitFor("the report", () -> "考试不及格".equals(text(report, R.id.tv_fenshu_status)));
        JsonObject rec = exam().records(uid).get(0);
        // Worked: 2 × 100 / 24 ≈ 8.33, stored as 8.3.
        assertEquals(8.3, rec.get("score").getAsDouble(), 0); // 2 of 24 points, out of 100
        assertEquals(1, rec.get("rtype").getAsInt());
        // the score trend, and a new paper from it
        report.findViewById(R.id.ll_chengji_zoushi).performClick();
        LiCiChengJiActivity trend = follow(report, LiCiChengJiActivity.class);
        // The best score in the trend is this only attempt's 8.3.
        waitFor("the trend", () -> "8.3".equals(text(trend, R.id.tv_max_fen)));
        assertEquals("10", text(trend, R.id.tv_zhengquelv)); // one right of ten
        trend.findViewById(R.id.tv_sure).performClick();
        // The trend's button opens another quick practice of ten questions.
        assertEquals("/10", text(follow(trend, StartExamActivity.class), R.id.tv_total));
    }

    /**
     * Hands in paper 0, then opens the records list through the rb_wd tab and its set_ceshijilu
     * entry. The single record can be reviewed and then deleted.
     */
    @Test
    public void theTestRecordsListReviewsAndDeletes() {
        long uid = newUser();
        MainNewActivity main = home();
        StartExamActivity exam = handInOneRightOneWrong(main, 0);
        follow(exam, ShiJuanBaogaoActivity.class);
        main.findViewById(R.id.rb_wd).performClick();
        main.findViewById(R.id.set_ceshijilu).performClick();
        TestRecordActivity records = follow(main, TestRecordActivity.class);
        XListView list = records.findViewById(R.id.dingdan_listview);
        // One row: the record just handed in.
        rows(list, 1);
        assertEquals("2024年二级建造师《建设工程法规》真题", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // The row shows the stored score 2 with the 分 unit.
        assertEquals("2分", ((TextView) row(list, 0).findViewById(R.id.tv_defen)).getText().toString());
        // row builds a new view from the adapter on each call, so the row is fetched again for
        // each tap.
        row(list, 0).findViewById(R.id.tv_title).performClick();
        StartExamActivity review = follow(records, StartExamActivity.class);
        // Opening a record reviews all six questions of the paper with the timer hidden, unlike
        // the wrong-question review's /5.
        assertEquals("/6", text(review, R.id.tv_total));
        assertEquals(View.GONE, review.findViewById(R.id.tv_time).getVisibility());
        // The row's right-hand view deletes the record. The test waits first for the server's list
        // to empty, then for the screen's empty-state view.
        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("the record deleted", () -> exam().records(uid).isEmpty());
        waitFor("an empty list", () -> records.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }

    /**
     * A guest, with no newUser call, filters the mock room's list by type and by popularity, and
     * is sent to the login screen when trying a paper.
     */
    @Test
    public void theFiltersOfThePaperListAndTheGuestsWayToLogin() {
        MainNewActivity main = home();
        tile(main, "模拟考场");
        LinianMoniActivity room = follow(main, LinianMoniActivity.class);
        XListView list = room.findViewById(R.id.fragment1_xlistview);
        rows(list, 1); // the tile opens the mock papers
        assertEquals("二级建造师《建筑工程实务》模拟试卷（一）", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        idle();
        room.findViewById(R.id.exrm_type).performClick();
        // The filter popup lies outside the activity's view tree, so its list is reached through
        // the latest popup window Robolectric recorded.
        AdapterView<?> types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_right);
        // Three types; the tests pick row 0 for past papers (历年真题) and row 2 for daily papers
        // (每日一练).
        assertEquals(3, count(types));
        types.performItemClick(row(types, 0), 0, 0); // 历年真题
        // Past papers give two rows; the popularity filter below keeps one of them.
        rows(list, 2);
        idle();
        room.findViewById(R.id.exrm_hot).performClick();
        AdapterView<?> hot = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_right);
        hot.performItemClick(row(hot, 1), 1, 1); // 热门试卷: practised 1000 times or more
        rows(list, 1);
        assertEquals("2024年二级建造师《建设工程法规》真题", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, 0).findViewById(R.id.tv_status).performClick();
        ShiJuanDetailActivity detail = follow(room, ShiJuanDetailActivity.class);
        // 14分 is the paper's total, the 14 points the first test's score of 2 is counted against.
        waitFor("the paper summary", () -> "14分".equals(text(detail, R.id.paper_all_score)));
        detail.findViewById(R.id.btn_do_paper).performClick();
        // Without a login, doing the paper leads to LoginWeixinActivity instead of an exam.
        follow(detail, LoginWeixinActivity.class);
    }

    /**
     * Starts papers from their detail screens directly. 9001, 9002 and 9003 are three new starts
     * and 9001 again continues an earlier one. 9011 would be the fourth new start within the hour,
     * so it gets the limit dialog instead of an exam.
     */
    @Test
    public void aNonMemberMayStartThreePapersAnHour() {
        newUser();
        home();
        for (String pid : new String[]{"9001", "9002", "9003", "9001", "9011"}) {
            Intent i = new Intent().putExtra("pid", pid).putExtra("compatibleType", 1);
            ShiJuanDetailActivity detail = start(ShiJuanDetailActivity.class, i);
            // Any total ending in 分 will do, since the papers' totals differ.
            waitFor("the paper summary", () -> text(detail, R.id.paper_all_score).endsWith("分"));
            detail.findViewById(R.id.btn_do_paper).performClick();
            if (!pid.equals("9011")) follow(detail, StartExamActivity.class); // going on with a paper is no new start
        }
        // Only the last tap should raise the limit dialog; each earlier one opened an exam.
        waitFor("the members dialog", () -> dialog() != null
                && find(dialog().getWindow().getDecorView(), "抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。") != null);
    }

    /**
     * The daily papers are type row 2. Row 0, today's paper, can be taken without membership and
     * is recorded as type 3. Row 1, a past one, asks for membership.
     */
    @Test
    public void theDailyPaperIsTakenAndPastOnesAreForMembers() {
        long uid = newUser();
        MainNewActivity main = home();
        tile(main, "模拟考场");
        LinianMoniActivity room = follow(main, LinianMoniActivity.class);
        XListView list = room.findViewById(R.id.fragment1_xlistview);
        rows(list, 1);
        room.findViewById(R.id.exrm_type).performClick();
        AdapterView<?> types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_right);
        types.performItemClick(row(types, 2), 2, 2); // 每日一练
        // Waiting on the title tells the daily list apart from the mock list it replaces, before
        // the row count is checked.
        waitFor("the daily papers", () -> "每日一练（建筑工程）".equals(((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString()));
        rows(list, 2);
        row(list, 0).findViewById(R.id.rl_parent).performClick();
        ShiJuanDetailActivity today = follow(room, ShiJuanDetailActivity.class);
        waitFor("the paper summary", () -> "5分".equals(text(today, R.id.paper_all_score)));
        today.findViewById(R.id.btn_do_paper).performClick();
        StartExamActivity exam = follow(today, StartExamActivity.class);
        choose(page(exam, 0), 0); // A of 70012: right
        exam.findViewById(R.id.exam_answer_card).performClick();
        follow(exam, DatikaActivity.class).findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        // The daily paper had one question answered, so the done count is 1.
        waitFor("the report", () -> "1".equals(text(report, R.id.tv_wancheng_tishu)));
        // rtype is 3 here, against 1 for quick practice.
        assertEquals(3, exam().records(uid).get(0).get("rtype").getAsInt());
        // The room's list is still alive behind the exam screens, so its second row can be tapped
        // now.
        row(list, 1).findViewById(R.id.rl_parent).performClick();
        ShiJuanDetailActivity past = follow(room, ShiJuanDetailActivity.class);
        waitFor("the paper summary", () -> "5分".equals(text(past, R.id.paper_all_score)));
        past.findViewById(R.id.btn_do_paper).performClick();
        waitFor("the members dialog", () -> dialog() != null
                && find(dialog().getWindow().getDecorView(), "每日一练往期试卷为会员专享，开通题库会员即可练习") != null);
    }

    /**
     * Knowledge-point practice is reached by starting FastPricticeActivity with pageType 2 and
     * point 1031. For a guest, the start is refused with a toast.
     */
    @Test
    public void aGuestsKnowledgePointPracticeIsToldToLogIn() {
        home();
        FastPricticeActivity point = start(FastPricticeActivity.class, new Intent().putExtra("pageType", 2)
                .putExtra("examPointId", 1031).putExtra("zhishidian", "zhishidian"));
        waitFor("the practice types", () -> point.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        point.findViewById(R.id.start).performClick();
        // No newUser call here, so no one is logged in.
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * After a knowledge-point practice the server counts one answered question for point 1031.
     * 再练一套 on its report sets that count back to 0 and opens a new practice.
     */
    @Test
    public void anotherSetAfterAKnowledgePointPracticeStartsThePointOver() {
        long uid = newUser();
        home();
        FastPricticeActivity point = start(FastPricticeActivity.class, new Intent().putExtra("pageType", 2)
                .putExtra("examPointId", 1031).putExtra("zhishidian", "zhishidian"));
        waitFor("the practice types", () -> point.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        point.findViewById(R.id.start).performClick();
        StartExamActivity exam = follow(point, StartExamActivity.class);
        choose(page(exam, 0), 0); // A of 70011
        exam.findViewById(R.id.exam_answer_card).performClick();
        follow(exam, DatikaActivity.class).findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        follow(exam, ShiJuanBaogaoActivity.class);
        // One question answered for point 1031.
        assertEquals(1, exam().answered(uid, 1031));
        // the report of the practice, as the exam screen opens it after a knowledge point's practice: 再练一套
        JsonObject rec = exam().records(uid).get(0);
        // The report is started directly, with its record and paper ids taken from the stored
        // record.
        ExamScoreResultActivity report = start(ExamScoreResultActivity.class, new Intent().putExtra("paperMode", 2).putExtra("type_", 2)
                .putExtra("paperTestId", rec.get("recid").getAsString()).putExtra("paperId", rec.get("pid").getAsString())
                .putExtra("zhishidian", "zhishidian").putParcelableArrayListExtra("paperSubjects", new ArrayList<PaperSubjectBean>()));
        // Worked: 2 × 100 / 3 ≈ 66.67, shown as 66.7.
        waitFor("the report", () -> "66.7".equals(text(report, R.id.score))); // 2 of 3 points
        report.findViewById(R.id.ll_record).performClick();
        follow(report, RealExamActivity.class);
        // The answered count for the point is back at 0 after the new practice opens.
        assertEquals(0, exam().answered(uid, 1031));
    }

    /**
     * A member starts past daily paper 9005 and leaves it after one answer. Once the membership
     * has run out, choosing 重做 on that record in the records list is refused with a toast.
     */
    @Test
    public void aLapsedMemberMayNotRedoAPastDailyPaperFromTheTestRecords() {
        long uid = newUser();
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        home();
        ShiJuanDetailActivity past = start(ShiJuanDetailActivity.class, new Intent().putExtra("pid", "9005").putExtra("compatibleType", 2));
        waitFor("the paper summary", () -> "5分".equals(text(past, R.id.paper_all_score)));
        past.findViewById(R.id.btn_do_paper).performClick();
        choose(page(follow(past, StartExamActivity.class), 0), 1); // left unfinished
        // Waits until the server holds the one answer, so the unfinished record exists before the
        // membership changes.
        waitFor("the answer kept", () -> exam().records(uid).get(0).getAsJsonObject("answers").size() == 1);
        server.accounts.setVip(uid, System.currentTimeMillis() - 1000); // the membership ran out
        // The records screen is started directly, with no extras.
        TestRecordActivity records = start(TestRecordActivity.class, new Intent());
        XListView list = records.findViewById(R.id.dingdan_listview);
        rows(list, 1);
        row(list, 0).findViewById(R.id.tv_title).performClick();
        // Tapping the unfinished record asks what to do with it, and 重做 is chosen.
        clickInDialog("重做");
        waitFor("the members' rule", () -> "每日一练往期试卷为会员专享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
