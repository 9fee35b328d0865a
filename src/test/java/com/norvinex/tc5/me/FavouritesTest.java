/*
 * Covers the three lists of the Me tab's favourites screen, one test each: bank questions saved in
 * a practice exam, courses saved on their detail page, and questions saved on the search detail
 * page. Each test saves an item through the app and opens the favourites screen from the Me tab.
 * It then checks the row's text, opens the row, and deletes it with the row's delete control,
 * waiting until the list is empty. Rows are built straight from the list's adapter, and the stub
 * server's APIs confirm saves, notes and deletions.
 */
package com.norvinex.tc5.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.fentatix.MoudleOne.MyCollectActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.features.personal.CollectionSubjectDetailActivity;
import com.norvinex.tc5.features.question.QuestionDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ExamApi;
import stubserver.MeApi;

/** The favourites of the Me tab: saved questions of the bank, saved courses, saved searched questions. */
public class FavouritesTest extends MeScreens {

    /** The rows (not header or footer) of the list, each a view of its adapter. */
    private static View row(ListView list, int i) {
        // A null convert view makes the adapter build and bind a fresh row on every call, so
        // clicks on it run the listeners the adapter sets. The header count is added because a
        // ListView with headers wraps its adapter, and index 0 of the wrapper is the first header.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static int rows(ListView list) {
        // A list with no adapter yet counts as zero rows, so the waits can poll before data
        // arrives. Headers and footers are subtracted because the wrapped count includes them; for
        // example, a count of 3 with one header and one footer gives 1.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aQuestionSavedInAnExamOpensForMembersTakesANoteAndIsDeleted() {
        long uid = newUserLoggedIn("学员小何");
        View me = meTab();
        // save the first question of a fast practice
        View tile = withText(main.getWindow().getDecorView(), "快速练习");
        while (tile.getId() != R.id.fl_parent) tile = (View) tile.getParent();
        // The label found by its text is climbed up to its ancestor with id fl_parent, and that
        // container is clicked instead of the label; the loop relies on such an ancestor existing.
        tile.performClick();
        FastPricticeActivity fast = follow(main, FastPricticeActivity.class);
        // The start button becomes visible only once the practice types have loaded, so it is not
        // clicked before then.
        waitFor("the practice types", () -> fast.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        fast.findViewById(R.id.start).performClick();
        StartExamActivity exam = follow(fast, StartExamActivity.class);
        exam.findViewById(R.id.iv_shoucang).performClick();
        // The save reaches the server asynchronously, so the test waits for exactly one favourite
        // there before opening the list.
        waitFor("saved", () -> ExamApi.get().favourites(uid).size() == 1);

        me.findViewById(R.id.ll_shoucang).performClick();
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        ListView list = collect.findViewById(R.id.shiti_listview);
        waitFor("the saved question", () -> rows(list) == 1);
        assertEquals("建设工程施工许可证应当由（ ）申请领取。", text(row(list, 0), R.id.tv_name));
        // the answer and analysis are for members
        row(list, 0).findViewById(R.id.content).performClick();
        // Without membership, opening the saved question shows an offer dialog instead of the
        // detail. Once the dialog is dismissed, the user is made VIP for one day (86,400,000 ms),
        // so the second click opens the detail.
        waitFor("the member offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        row(list, 0).findViewById(R.id.content).performClick();
        CollectionSubjectDetailActivity detail = follow(collect, CollectionSubjectDetailActivity.class);
        // The intent is kept so the detail can be started again later with the same extras plus a
        // note id.
        Intent opened = detail.getIntent();
        View d = detail.getWindow().getDecorView();
        detail.findViewById(R.id.fast_prictice_see).performClick();
        // Idling the main looper for 400 ms runs the delayed work posted by the tap, so the answer
        // and analysis are on screen before the texts are gathered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        List<String> shown = texts(d);
        assertTrue(shown.toString(), shown.contains("建设工程施工许可证应当由（ ）申请领取。") && shown.contains("[答案]B")
                && shown.contains("建设工程法规及相关知识") && shown.contains("建设工程基本法律知识"));
        // the analysis once, though it was filled on create before the tap
        assertEquals(shown.toString(), 1, shown.stream().filter(t -> t.contains("建设单位应当按照国家有关规定")).count());
        // The statistics row may stay hidden; if it is visible, its text must be the label
        // followed by a whole percentage, such as 全站正确率 85%.
        assertTrue(d.findViewById(R.id.ll_tongji).getVisibility() != View.VISIBLE || text(d, R.id.tv_tongji).matches("全站正确率 \\d+%"));

        // a note, read back with the teacher's reply
        detail.findViewById(R.id.tv_add_biji).performClick();
        // The note dialog is the most recent one shown. Its field is filled and confirmed, and the
        // note is read back from the server only after the success toast.
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_name)).setText("许可证由建设单位申领");
        note.findViewById(R.id.tv_sure).performClick();
        waitFor("the note saved", () -> "保存笔记成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = MeApi.get().notes(uid).get(0);
        assertEquals("70001", saved.get("stid").getAsString());
        // The reply is added on the server, and the detail is then started from the kept intent
        // with the note's id, so the note and the reply load together.
        MeApi.get().replyToNote(saved.get("id").getAsInt(), "正确，注意与施工单位区分");
        CollectionSubjectDetailActivity again = start(CollectionSubjectDetailActivity.class,
                new Intent(opened).putExtra("noteid", saved.get("id").getAsString()));
        View a = again.getWindow().getDecorView();
        waitFor("the note and the reply", () -> a.findViewById(R.id.ll_huifu).getVisibility() == View.VISIBLE);
        assertEquals("笔记：许可证由建设单位申领", text(a, R.id.tv_biji));
        assertEquals("老师答疑：正确，注意与施工单位区分", text(a, R.id.tv_huifu));

        // The row is rebuilt from the still-open favourites list, and its delete control must
        // empty both the list and the server's favourites.
        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("the deletion", () -> rows(list) == 0);
        assertTrue(ExamApi.get().favourites(uid).isEmpty());
    }

    @Test
    public void aSavedCourseIsListedOpensAndIsDeleted() {
        newUserLoggedIn("学员小罗");
        View me = meTab();
        // The home course grid fills asynchronously, so the card is searched for only once its
        // title shows.
        waitFor("the home courses", () -> withText(main.findViewById(R.id.fragment2_grid), "建筑实务精讲班") != null);
        View course = withText(main.findViewById(R.id.fragment2_grid), "建筑实务精讲班");
        while (course.getId() != R.id.rl_parent) course = (View) course.getParent();
        // As with the practice tile, the title is climbed to its rl_parent ancestor and that card
        // is clicked.
        course.performClick();
        KechengDetailActivity detail = follow(main, KechengDetailActivity.class);
        View star = detail.findViewById(R.id.iv_shoucang);
        waitFor("the course info", () -> withText(detail.getWindow().getDecorView(), "二级建造师建筑工程管理与实务精讲班") != null);
        star.performClick();
        // The star is clicked only after the course info has loaded, and the save is confirmed by
        // its toast.
        waitFor("the collect", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));

        me.findViewById(R.id.ll_shoucang).performClick();
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        // The second radio button switches the favourites screen to its course list.
        collect.findViewById(R.id.fragment2_radio2).performClick();
        ListView list = collect.findViewById(R.id.kc_listview);
        waitFor("the saved course", () -> rows(list) == 1);
        assertEquals("二级建造师建筑工程管理与实务精讲班", text(row(list, 0), R.id.tv_name));
        row(list, 0).findViewById(R.id.content).performClick();
        // The launch is read from the activity's started intents rather than followed, so only the
        // target class and the course id 3001 are checked.
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(KechengDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3001, opened.getIntExtra("shipinid", 0));
        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("the deletion", () -> rows(list) == 0);
    }

    @Test
    public void aSavedSearchedQuestionIsListedOpensAndIsDeleted() {
        // The Me tab is opened here before the login, so the favourites it leads to must reflect
        // the user who logs in afterwards.
        View me = meTab();
        long uid = newUserLoggedIn("学员小林");
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("qid", "50002");
        QuestionDetailActivity q = start(QuestionDetailActivity.class, open);
        // The question counts as loaded once the bstask button shows; membership was granted
        // before the screen was started.
        waitFor("the question", () -> q.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        q.findViewById(R.id.iv_collect).performClick();
        waitFor("the collect reply", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        me.findViewById(R.id.ll_shoucang).performClick();
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        // The third radio button shows the list of saved searched questions.
        collect.findViewById(R.id.fragment2_radio3).performClick();
        ListView list = collect.findViewById(R.id.wenti_listview);
        waitFor("the saved question", () -> rows(list) == 1);
        assertEquals("建设单位领取施工许可证后因故不能按期开工的，应当向发证机关申请延期，延期以几次为限？",
                text(row(list, 0), R.id.tv_name));
        row(list, 0).findViewById(R.id.content).performClick();
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("50002", opened.getStringExtra("qid"));

        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("the deletion", () -> rows(list) == 0);
        // Once the list is empty, its parent shows the no-data view.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.rl_nodata).getVisibility());
        QuestionDetailActivity again = start(QuestionDetailActivity.class, open);
        waitFor("the question", () -> again.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        // Reopening the same question must show the unsaved star, so the deletion also reaches the
        // detail page; Robolectric records which resource created a drawable.
        assertEquals(R.drawable.collect_white, shadowOf(again.<android.widget.ImageView>findViewById(R.id.iv_collect).getDrawable()).getCreatedFromResId());
    }
}
