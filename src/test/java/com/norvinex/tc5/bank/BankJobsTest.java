/*
 * Drives the question bank end to end in Robolectric against the replacement server, from a fresh
 * logged-in user through the real screens. The helpers step between screens by waiting for the
 * next started intent and building that activity. They lay out RecyclerViews so rows and answer
 * cells can be found and clicked, and they hand a paper in through the answer card and its
 * dialogs. Tests chain these helpers, starting from the exam room, paper search, the subject
 * chooser or an H5 page's JS bridge, and check the report, the ranking page or the resumed
 * answers. The static phones counter is shared across the class, so each login gets a distinct
 * phone number and display name.
 */
package com.norvinex.tc5.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.exam.ExamPaperDetailActivity;
import com.norvinex.tc5.features.exam.ExamRoomActivity;
import com.norvinex.tc5.features.exam.ExamSingleTypeFragment;
import com.norvinex.tc5.features.main.TikuFragment;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.features.exam.ExamScoreResultActivity;
import com.norvinex.tc5.features.exam.ExamSearchActivity;
import com.norvinex.tc5.features.exam.RealExamActivity;
import com.norvinex.tc5.features.exam.RealExamFragment;
import com.norvinex.tc5.widget.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The question bank's jobs, driven through the real screens against the replacement server. */
public class BankJobsTest extends AppTest {
    /**
     * Counts the users made so far. It is incremented before use, so the first user's phone ends
     * in 0001. aPapersReportOpensItsRanking reads it back to build the expected display name.
     */
    private static int phones;

    /**
     * Creates a user on the replacement server with the next phone number and the matching name
     * suffix, logs in, and returns the server's user id. For example, the third call uses phone
     * 13951000003 and a name ending in 3.
     */
    static long newUserLoggedIn() {
        String phone = "1395100" + String.format("%04d", ++phones);
        long uid = server.accounts.createUser(phone, "pass123", "题库用户" + phones);
        login(phone, "pass123");
        // an earlier test's user may still be held: wait for this one
        waitFor("user " + uid, () -> BaseApplication.getAppContext().getUser_2() != null
                && BaseApplication.getAppContext().getUser_2().getUserid() == uid);
        return uid;
    }

    /**
     * Reads the whole response as UTF-8 so a test can inspect a served HTML page directly.
     * Try-with-resources closes the stream even when reading throws.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Calls the JS bridge of the WebActivity as the page's button named by its label does (its onclick "android.M('a','b',..)"). */
    static void pressPageButton(WebActivity web, String page, String label) throws Exception {
        // Group 1 captures the bridge method name and group 2 the raw argument text. The match is
        // for the button whose visible text starts with the label right after the tag's closing
        // '>'.
        Matcher m = Pattern.compile("onclick=\"android\\.(\\w+)\\(([^)]*)\\)\">" + label + "<").matcher(page);
        assertTrue("button " + label + " on the page", m.find());
        // Strips the outer quotes and splits on "','", so 'a','b' gives [a, b]. An empty argument
        // list gives a single empty string, so the lookup then expects one String parameter.
        String[] args = m.group(2).replaceAll("^'|'$", "").split("','");
        // The X5WebView wraps a platform WebView, and that WebView's shadow keeps the objects
        // registered as JavaScript interfaces, here under "android".
        android.webkit.WebView wv = (android.webkit.WebView) ((X5WebView) web.findViewById(R.id.webView)).getView();
        Object bridge = shadowOf(wv).getJavascriptInterface("android");
        // Every argument is passed as a String. The bridge method must therefore take exactly that
        // many String parameters, or getMethod throws NoSuchMethodException.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(m.group(1), types);
        method.invoke(bridge, (Object[]) args);
    }

    /**
     * Peeks while waiting so the check doesn't consume the intent. It then takes the intent off
     * the shadow's queue and asserts that it targets cls, so a later call sees only later starts.
     */
    static Intent nextIntent(Activity from, Class<?> cls) {
        waitFor(cls.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Builds the named activity from that intent and runs it through create, start and resume, so
     * a test can step from screen to screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get();
    }

    /**
     * A pager may keep neighbouring pages resumed, so the user-visible hint is what singles out
     * the question currently shown.
     */
    static RealExamFragment page(RealExamActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof RealExamFragment && f.isResumed() && f.getUserVisibleHint()) return (RealExamFragment) f;
        }
        throw new AssertionError("no question page shown");
    }

    /**
     * Switches pages without smooth scrolling and runs the main looper, so the new page is resumed
     * and visible before page() or pick() looks for it.
     */
    static void goTo(RealExamActivity exam, int index) {
        ((androidx.viewpager.widget.ViewPager) exam.findViewById(R.id.paper_pager)).setCurrentItem(index, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the letter cells of the current question's grid. */
    static void pick(RealExamActivity exam, String letters) {
        RecyclerView grid = page(exam).getView().findViewById(R.id.container);
        for (char c : letters.toCharArray()) {
            // A layout pass at 1000 px wide is needed before findViewHolderForAdapterPosition can
            // return a holder. It is redone for each letter because a click may change the grid.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 1000, grid.getMeasuredHeight());
            // The letter maps to the adapter position, so 'A' is 0 and 'C' is 2. A letter beyond
            // the grid's cells gives a null holder and a NullPointerException.
            grid.findViewHolderForAdapterPosition(c - 'A').itemView.performClick();
            // Runs the click's posted work before the next letter. "AB" thus checks A and then B,
            // and a second pick of "AB" unchecks both.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // Height is capped at 2000 px, so rows that don't fit are not laid out and come back null
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Sets the keyword and fires the search IME action as the keyboard's search key would, so the
     * activity's editor-action handling runs the search.
     */
    static void search(ExamSearchActivity a, String words) {
        EditText et = a.findViewById(R.id.et_search_keyword);
        et.setText(words);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The shown child screen of the question-bank container. */
    static Fragment shown(TikuFragment tiku) {
        // Idles first so the container's pending fragment transactions have run. The first child
        // that is neither hidden nor paused wins.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : tiku.getChildFragmentManager().getFragments()) {
            if (!f.isHidden() && f.isResumed()) return f;
        }
        throw new AssertionError("no screen shown");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. A partial match
     * does not count, so "建筑" does not match a row reading "建筑工程".
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Waits until the fragment's list has rows, then lays out each position in turn. It returns
     * the first row whose views hold exactly that name, skipping positions that were not laid out.
     */
    static View rowNamed(Fragment f, int listId, String name) {
        RecyclerView list = f.getView().findViewById(listId);
        waitFor(name + " listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            if (v != null && hasText(v, name)) return v;
        }
        throw new AssertionError(name + " not in the list");
    }

    /** A screen holding the question-bank container (the app has no route to it). */
    public static class Host extends BaseActivity {
        /**
         * Uses the container's own layout as the screen's content, so tiku_container exists for
         * questionBankChooserToTheExamRoom to add the TikuFragment into.
         */
        @Override
        public int getContentView() {
            return R.layout.frag_tiku;
        }
    }

    /**
     * Same search as the fragment overload, for a list the test already holds, such as the exam
     * room's subject list.
     */
    static View rowNamed(RecyclerView list, String name) {
        waitFor(name + " listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            if (v != null && hasText(v, name)) return v;
        }
        throw new AssertionError(name + " not in the list");
    }

    /**
     * Returns a new intent on each call, so a test can overwrite one extra (putExtra replaces the
     * key) without affecting other tests.
     */
    static Intent roomIntent() {
        // as the exam home (ExamSingleTypeFragment) builds it: the subject ids as longs
        return new Intent().putExtra("first_type", 21L).putExtra("second_type", 282L).putExtra("third_type", 2821L)
                .putExtra("exam_single_type_name", "模拟考场").putExtra("compatibleType", 1);
    }

    /** The exam room's paper of this name, from its summary to the exam screen. */
    static RealExamActivity fromTheRoom(Intent roomIntent, String paper) {
        // Opens the room, clicks the paper's row, and waits on the detail screen until its title
        // shows this paper, meaning its summary has loaded. Only then does it press the start
        // button and return the exam screen.
        ExamRoomActivity room = Robolectric.buildActivity(ExamRoomActivity.class, roomIntent).setup().get();
        rowNamed((RecyclerView) room.findViewById(R.id.recycle_subject), paper).performClick();
        ExamPaperDetailActivity detail = next(room, ExamPaperDetailActivity.class);
        waitFor("paper summary", () -> paper.equals(((TextView) detail.findViewById(R.id.paper_title)).getText().toString()));
        detail.findViewById(R.id.btn_do_paper).performClick();
        return next(detail, RealExamActivity.class);
    }

    /** Hands the paper in from the answer card and opens its report (a mock's from its result dialog). */
    static ExamScoreResultActivity handIn(RealExamActivity exam) {
        // Opens the answer card popup, presses its hand-in button, then confirms in the dialog
        // that follows.
        exam.findViewById(R.id.exam_answer_card_ll).performClick();
        shadowOf(exam.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.post_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The hand-in leads either straight to the report or to a result dialog with a button to
        // it, so both outcomes are waited for together.
        waitFor("the report or the result dialog", () -> shadowOf(exam).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.exam_result_to_result) != null);
        // The dialog's button is pressed only when no screen has started yet; after that, next()
        // finds the report in either case.
        if (shadowOf(exam).peekNextStartedActivity() == null) ShadowDialog.getLatestDialog().findViewById(R.id.exam_result_to_result).performClick();
        ExamScoreResultActivity report = next(exam, ExamScoreResultActivity.class);
        // Waits until the report's score text is filled.
        waitFor("the report", () -> ((TextView) report.findViewById(R.id.score)).length() > 0);
        return report;
    }

    @Test
    public void examRoomListAndPaperDetail() {
        newUserLoggedIn();
        // In the room built with compatibleType 1 this paper is listed, and it opens at its first
        // question.
        RealExamActivity exam = fromTheRoom(roomIntent(), "二级建造师《建筑工程实务》模拟试卷（一）"); // 模拟考场: the mock papers
        assertEquals("9003", exam.getIntent().getStringExtra("paperId"));
        assertEquals("1/", ((TextView) exam.findViewById(R.id.count)).getText().toString());
        // handed in: the report ranks the user among those who handed the paper in, and groups it by knowledge point
        pick(exam, "A");
        ExamScoreResultActivity report = handIn(exam);
        assertEquals("100%", ((TextView) report.findViewById(R.id.tv_allsort)).getText().toString()); // the only one so far
        android.view.ViewGroup points = report.findViewById(R.id.ll_point_item);
        assertEquals(2, points.getChildCount());
        assertEquals("建筑工程技术(2)", ((TextView) points.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPapersReportOpensItsRanking() throws Exception {
        newUserLoggedIn();
        // Same subject ids but compatibleType 3. The extra is overwritten, and under it the room
        // lists this paper.
        RealExamActivity exam = fromTheRoom(roomIntent().putExtra("compatibleType", 3), "2024年二级建造师《建设工程法规》真题");
        pick(exam, "B");
        ExamScoreResultActivity report = handIn(exam);
        report.findViewById(R.id.tv_all_ranking).performClick();
        // Takes the URL the report hands to WebActivity and reads that page's HTML directly
        // instead of rendering it.
        String page = get(nextIntent(report, WebActivity.class).getStringExtra("url"));
        assertTrue(page, page.contains("2024年二级建造师《建设工程法规》真题 排行榜"));
        // phones still holds this test's number, so the expected row names the user just created
        // with a score of 2.
        assertTrue(page, page.contains("名 题库用户" + phones + " 2分"));
    }

    @Test
    public void paperInProgressIsResumed() throws Exception {
        newUserLoggedIn();
        // a paper link on an H5 page (the bridge's JumpToPaper), one answer given, then left unfinished
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", server.baseUrl)).setup().get();
        // Calls the bridge's JumpToPaper directly with a paper id and title, as a paper link on
        // the page would.
        Object bridge = shadowOf((android.webkit.WebView) ((X5WebView) web.findViewById(R.id.webView)).getView()).getJavascriptInterface("android");
        bridge.getClass().getMethod("JumpToPaper", String.class, String.class).invoke(bridge, "9001", "2024年二级建造师《建设工程法规》真题");
        org.robolectric.android.controller.ActivityController<RealExamActivity> first =
                Robolectric.buildActivity(RealExamActivity.class, nextIntent(web, RealExamActivity.class)).setup();
        pick(first.get(), "B");
        // leaving asks through the statistics dialog; "结束答题" leaves the paper unfinished
        first.get().onBackPressed();
        waitFor("statistics", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title1) != null);
        Dialog stats = ShadowDialog.getLatestDialog();
        // One question answered out of six.
        assertEquals("已做：1/6", ((TextView) stats.findViewById(R.id.tv_title1)).getText().toString());
        stats.findViewById(R.id.tv_sure).performClick();
        assertTrue(first.get().isFinishing());
        // Tears the finishing screen down. The wait below then lets the ThreadManager pool finish
        // before the room reads the unfinished paper back.
        first.pause().stop().destroy();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getInstance().get();
        waitFor("answers kept on the device", () -> pool.getActiveCount() == 0);

        ExamRoomActivity room = Robolectric.buildActivity(ExamRoomActivity.class, roomIntent()).setup().get();
        TextView bar = room.findViewById(R.id.tv_jixu);
        // The room's bar names the paper left unfinished and offers to continue it.
        waitFor("continue bar", () -> bar.getText().toString().equals("继续上次：2024年二级建造师《建设工程法规》真题"));
        room.findViewById(R.id.rl_jixu).performClick();
        RealExamActivity again = next(room, RealExamActivity.class);
        // Resumes at the second question, the one after the answered one, and the first question
        // keeps the answer B.
        assertEquals("2/", ((TextView) again.findViewById(R.id.count)).getText().toString());
        ArrayList<PaperSubjectBean> items = again.getIntent().getParcelableArrayListExtra("paperSubjects");
        assertEquals("B", items.get(0).getUserAnswerList().get(0));
    }

    @Test
    public void questionBankChooserToTheExamRoom() {
        newUserLoggedIn();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TikuFragment tiku = new TikuFragment();
        // commitNow adds the fragment synchronously, so shown() can find its first screen
        // immediately.
        host.getSupportFragmentManager().beginTransaction().add(R.id.tiku_container, tiku).commitNow();

        // Three levels of choice, each replacing the shown child screen. The leaf's id then ends
        // up stored as subject_tid.
        rowNamed(shown(tiku), R.id.gv_big_class, "建筑工程").performClick();
        rowNamed(shown(tiku), R.id.second_class, "二级建造师").performClick();
        rowNamed(shown(tiku), R.id.third_class, "市政公用工程").performClick();
        Fragment exam = shown(tiku);
        assertTrue(exam instanceof ExamSingleTypeFragment);
        assertEquals("2822", PreferenceUtils.get("subject_tid", ""));
        View examView = rowNamed(exam, R.id.gv_exam_item, "模拟考场");
        assertEquals(" / 1", ((TextView) exam.getView().findViewById(R.id.all_subject)).getText().toString()); // its papers
        examView.performClick();
        // Taken straight from the shadow without next(), since the click starts the room directly.
        Intent room = shadowOf(host).getNextStartedActivity();
        assertEquals(ExamRoomActivity.class.getName(), room.getComponent().getClassName());
        ExamRoomActivity a = Robolectric.buildActivity(ExamRoomActivity.class, room).setup().get();
        assertEquals("模拟考场", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void paperSearchOpensThePaperFound() {
        newUserLoggedIn();
        ExamSearchActivity a = Robolectric.buildActivity(ExamSearchActivity.class).setup().get();
        // A two-word keyword separated by a space.
        search(a, "全国模考 建筑");
        RecyclerView list = a.findViewById(R.id.recycle_papers);
        waitFor("papers found", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        assertEquals("2026年12月二建全国模考·建筑工程", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the paper's id under "pid".
        assertEquals("9101", detail.getStringExtra("pid"));
    }

    @Test
    public void aMockLeftOpenGoesOnWithItsAnswersAndItsReportOpensTheAnalysis() throws Exception {
        long uid = newUserLoggedIn();
        String url = server.baseUrl + "FaXian/html/mockExamMeg.html?mockId=1";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        // Fetched without userid, the page offers the start button.
        pressPageButton(web, get(url), "开始考试");
        org.robolectric.android.controller.ActivityController<RealExamActivity> first =
                Robolectric.buildActivity(RealExamActivity.class, nextIntent(web, RealExamActivity.class)).setup();
        pick(first.get(), "C");
        goTo(first.get(), 1);
        pick(first.get(), "AB");
        pick(first.get(), "AB"); // unchecked again: no answer
        awaitReplies(); // the answers' CommitSmallItem have reached the server
        // The remaining time handed to the exam, in minutes. For example, 90 minutes becomes 5401
        // seconds of idling below, moving the clock just past the mock's end.
        double minutes = first.get().getIntent().getDoubleExtra("leftminutes", 0);
        first.pause().stop().destroy();
        // the screen is gone, so its count-down hands in nothing when the mock's time is up
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds((long) (minutes * 60) + 1));
        awaitReplies();
        // With the userid the page offers a continue button for this user's open mock.
        pressPageButton(web, get(url + "&userid=" + uid), "继续考试");
        RealExamActivity exam = next(web, RealExamActivity.class);
        ArrayList<PaperSubjectBean> items = exam.getIntent().getParcelableArrayListExtra("paperSubjects");
        // The first answer C was kept, and the second question is empty because both of its
        // letters were unchecked.
        assertEquals("C", items.get(0).getUserAnswerStr());
        assertEquals("", items.get(1).getUserAnswerStr());
        ExamScoreResultActivity report = handIn(exam);
        report.findViewById(R.id.see_answer).performClick();
        // The report's analysis button opens the paper with paperMode 3, the same mode the mock
        // page's analysis button uses below.
        assertEquals(3, nextIntent(report, RealExamActivity.class).getIntExtra("paperMode", 0));
    }

    @Test
    public void mockPaperFromTheBridgeToItsReport() throws Exception {
        long uid = newUserLoggedIn();
        String url = server.baseUrl + "FaXian/html/mockExamMeg.html?mockId=1";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        pressPageButton(web, get(url), "开始考试");
        RealExamActivity exam = next(web, RealExamActivity.class);
        assertEquals("1/", ((TextView) exam.findViewById(R.id.count)).getText().toString());

        pick(exam, "C");           // single choice: right (2 points)
        goTo(exam, 1);
        pick(exam, "AB");          // multiple choice: wrong (answer ABD)
        goTo(exam, 2);
        page(exam).getView().findViewById(R.id.right).performClick(); // judge: right (1 point)

        exam.findViewById(R.id.exam_answer_card_ll).performClick();
        PopupWindow card = shadowOf(exam.getApplication()).getLatestPopupWindow();
        card.getContentView().findViewById(R.id.post_card).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_positive).performClick();
        waitFor("result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.exam_result_to_result) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // 2 points for the single choice plus 1 for the judge question give 3; the wrong multiple
        // choice adds nothing.
        assertTrue(((TextView) result.findViewById(R.id.exam_result_des)).getText().toString().startsWith("得分：3分"));
        result.findViewById(R.id.exam_result_to_result).performClick();

        ExamScoreResultActivity report = next(exam, ExamScoreResultActivity.class);
        waitFor("score", () -> "3".equals(((TextView) report.findViewById(R.id.score)).getText().toString()));
        // Three answered and one left, so four questions: two right and one wrong among those
        // counted.
        assertEquals("3", ((TextView) report.findViewById(R.id.tv_done)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_not_finish)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(R.id.tv_alldui)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_allcuo)).getText().toString());

        // the mock's page now offers its analysis: the questions with the answers and the user's own
        String mine = url + "&userid=" + uid;
        WebActivity again = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", mine)).setup().get();
        pressPageButton(again, get(mine), "查看解析");
        RealExamActivity review = next(again, RealExamActivity.class);
        assertEquals(3, review.getIntent().getIntExtra("paperMode", 0));
        // In the review each page shows its analysis area.
        assertEquals(View.VISIBLE, page(review).getView().findViewById(R.id.ll_jiexi).getVisibility());
        review.onBackPressed(); // leaves the review without asking about unfinished questions
        assertTrue(review.isFinishing());
        // Either the last dialog is not one holding a msg view, or it is no longer showing.
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last.findViewById(R.id.msg) == null || !last.isShowing());
    }
}
