/*
 * Drives the course screens end to end: browsing a course's info, summary and chapters, buying,
 * trial and locked lessons, downloading and playing offline, notes, a teacher's page and
 * collecting. Most tests open the main screen with startAsReturningUser, tap through tabs and
 * rows, and take each started screen with follow. Screen state is checked through view texts, and
 * server effects through server.data, whose per-user arrays userRecords counts. Each test that
 * needs an account creates one with its own phone number, so counts stay per test.
 */
package com.norvinex.tc5.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.kecheng.KechengLixianDetailActivity;
import com.norvinex.tc5.features.kecheng.LiXianKechengActivity;
import com.norvinex.tc5.features.kecheng.MyStudyKechengActivity;
import com.norvinex.tc5.features.kecheng.PolyvCurriculumLixianFragment;
import com.norvinex.tc5.features.kecheng.PolyvDownloadActivity;
import com.norvinex.tc5.features.kecheng.PolyvDownloadingActivity;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.features.kecheng.TeacherDetailActivity;
import com.norvinex.tc5.features.personal.WodeKcBijiActivity;
import com.norvinex.tc5.povly.PolyvDownloadSQLiteHelper;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.kecheng.FragmentDetail;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.povly.PolyvCurriculumFragment;
import com.norvinex.tc5.povly.PolyvSummaryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.CourseApi;

/** The course jobs, each driven from the app's start against the replacement server. */
public class CourseJobsTest extends CourseScreens {

    /**
     * The course list is filled from the server, so each check waits for the text before tapping a
     * row.
     */
    @Test
    public void aCourseOfTheCoursesTabShowsItsInfoSummaryAndChapters() {
        MainNewActivity main = startAsReturningUser("2821", "建筑工程");
        main.findViewById(R.id.rb_kc).performClick();
        View list = main.findViewById(R.id.kecheng_listview1);
        waitFor("the courses", () -> texts(list).contains("二级建造师建筑工程管理与实务精讲班"));
        rowOf(list, "二级建造师建筑工程管理与实务精讲班", R.id.ll_parent).performClick();
        KechengDetailActivity course = follow(main, KechengDetailActivity.class);

        View info = fragment(course, FragmentDetail.class).requireView();
        waitFor("the info tab", () -> texts(info).contains("二级建造师建筑工程管理与实务精讲班"));
        // Checks the duration, lecturer, learner count and both price figures together, printing
        // every text if one is missing.
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("1320分钟", "讲师：李明", "1260人在学", "298.0", "￥398.0")));
        View summary = fragment(course, PolyvSummaryFragment.class).requireView();
        waitFor("the summary tab", () -> texts(summary).contains("李明"));
        // Joining with "|" makes the assertion check order and adjacency. For example, endsWith
        // pins the last six texts of the summary in exactly that sequence.
        String shown = String.join("|", texts(summary));
        assertTrue(shown, shown.contains("一级建造师，建筑实务主讲，授课十五年|课程介绍|本课程系统讲解建筑工程管理与实务的核心考点")
                && shown.endsWith("|￥|298.0|￥398.0|1260人购买|购买"));

        // The chapters tab is tapped before its fragment's view is read.
        course.findViewById(R.id.rb_mulu).performClick();
        View chapters = fragment(course, PolyvCurriculumFragment.class).requireView();
        ExpandableListView tree = chapters.findViewById(R.id.expandablelistview);
        waitFor("the chapters", () -> tree.getExpandableListAdapter() != null);
        // Two chapters, the first expanded, so the flat rows are chapter one, its two trial
        // lessons, then the collapsed chapter two.
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
        assertTrue(tree.isGroupExpanded(0));
        assertEquals(Arrays.asList("第一章 建筑工程技术", "第一讲 建筑构造要求 试听", "第二讲 结构设计与构造 试听", "第二章 建筑工程施工技术"),
                texts(rows(tree)));
    }

    @Test
    public void buyingTakesAGuestToLoginAndAUserToTheOrderAndItsUnpaidPayPage() {
        MainNewActivity main = startAsReturningUser("2821", "建筑工程");
        KechengDetailActivity course = homeCourse(main, "建筑实务精讲班");
        View summary = fragment(course, PolyvSummaryFragment.class).requireView();
        waitFor("the summary", () -> texts(summary).contains("购买"));
        summary.findViewById(R.id.tv_goumai).performClick();
        // As a guest, the buy button opens the login screen at once; getNextStartedActivity also
        // removes that intent from the queue.
        assertEquals(LoginWeixinActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());

        long uid = server.accounts.createUser("13700000071", "123456", "买课学员");
        login("13700000071", "123456");
        // After logging in, the same course is reopened from the home tab, so the new screen loads
        // as this user.
        KechengDetailActivity again = homeCourse(main, "建筑实务精讲班");
        View summary2 = fragment(again, PolyvSummaryFragment.class).requireView();
        waitFor("the summary", () -> texts(summary2).contains("购买"));
        summary2.findViewById(R.id.tv_goumai).performClick();
        // Peeking leaves the intent queued, so follow can still take it once the order screen has
        // been started.
        waitFor("the order screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        QuerenDingdanActivity order = follow(again, QuerenDingdanActivity.class);
        waitFor("the order", () -> texts(order.getWindow().getDecorView()).contains("二级建造师建筑工程管理与实务精讲班"));
        // The order total shows the 298.0 price with two decimals.
        assertEquals("￥298.00", ((TextView) order.findViewById(R.id.tv_total)).getText().toString());

        // Registers a package with this name in Robolectric's package manager, so the order screen
        // finds it installed when submitting.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(order.getPackageManager()).installPackage(wx);
        order.findViewById(R.id.tv_submit).performClick();
        waitFor("the pay page", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject record = null;
        // Takes this user's order from the stub's order list; if there are several, the last one
        // wins.
        for (JsonElement e : server.data.getAsJsonObject("orders").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("userid").getAsLong() == uid) record = e.getAsJsonObject();
        }
        String url = pay.getStringExtra("url");
        // The pay page URL must carry the stored order id, the course id 3001 and the price.
        assertTrue(url, url.startsWith(server.baseUrl + "H5Pay/CoursePay?") && url.contains("orderid=" + record.get("orderid").getAsString())
                && url.contains("shipinid=3001") && url.contains("price=298.0"));
        // The stored order is for course 3001 and is still unpaid, since nothing here pays it.
        assertEquals("course", record.get("kind").getAsString());
        assertEquals(3001, record.get("itemid").getAsInt());
        assertFalse(record.get("paid").getAsBoolean());
    }

    @Test
    public void aFreeTrialPlaysAndALockedLessonSaysSo() {
        // Logs in before the main screen starts, so the trial list loads for this user.
        login("13800000001", "123456");
        MainNewActivity main = startAsReturningUser("2821", "建筑工程");
        main.findViewById(R.id.rb_kc).performClick();
        View trials = main.findViewById(R.id.kecheng_listview);
        waitFor("the free trials", () -> texts(trials).contains("第一讲 建筑构造要求"));
        rowOf(trials, "第一讲 建筑构造要求", R.id.ll_parent).performClick();
        KechengDetailActivity course = follow(main, KechengDetailActivity.class);
        TextView video = course.findViewById(R.id.tv_video);
        // The video view's text names the playing lesson's video id, so the test reads playback
        // from it.
        waitFor("the lesson playing", () -> video.getText().toString().contains("vid300101"));

        ExpandableListView tree = fragment(course, PolyvCurriculumFragment.class).requireView().findViewById(R.id.expandablelistview);
        // Chapter one is expanded with two lessons, so chapter two sits at flat position 3;
        // tapping it expands it and adds its two lessons.
        click(tree, 1, -1);
        assertEquals(Arrays.asList("第一章 建筑工程技术", "第一讲 建筑构造要求 试听", "第二讲 结构设计与构造 试听",
                "第二章 建筑工程施工技术", "第三讲 地基与基础工程", "第四讲 主体结构工程"), texts(rows(tree)));
        // Chapter two's first lesson is now at flat position 4. It is not a trial, so it only
        // shows the lock toast, and the trial video stays.
        click(tree, 1, 0);
        waitFor("the lock", () -> "该课时需购买课程后才能学习".equals(toast()));
        assertTrue(video.getText().toString().contains("vid300101"));
        // Chapter one's second lesson, at flat position 2, is a trial and replaces the video.
        click(tree, 0, 1);
        waitFor("the next lesson playing", () -> video.getText().toString().contains("vid300102"));
    }

    @Test
    public void twoLessonsOfABoughtCourseDownloadAndShowFinishedOffline() {
        long uid = server.accounts.createUser("13700000072", "123456", "下载学员");
        // Marks course 3001 bought before login, so the download buttons are allowed.
        CourseApi.markBought(uid, 3001);
        login("13700000072", "123456");
        MainNewActivity main = startAsReturningUser("2821", "建筑工程");
        main.findViewById(R.id.rb_wd).performClick();
        // Fragment 2 of the main screen's pager holds the personal page with the my-courses link.
        FragmentManagerNew.getFragment(2).requireView().findViewById(R.id.ll_kecheng).performClick();
        MyStudyKechengActivity mine = follow(main, MyStudyKechengActivity.class);
        ListView courses = mine.findViewById(R.id.zixun_listview);
        waitFor("my courses", () -> rows(courses).size() == 1);
        // 365 * 86_400_000L is 31,536,000,000 ms, one year. The long literal keeps the product
        // from overflowing int, so the expected expiry date is one year from now.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365 * 86_400_000L));
        assertEquals(Arrays.asList("建筑实务精讲班 二级建造师建筑工程管理与实务精讲班 有效期至：" + until + " 学习进度：0%"), texts(rows(courses)));
        rows(courses).get(0).findViewById(R.id.ll_parent).performClick();
        KechengDetailActivity course = follow(mine, KechengDetailActivity.class);
        View info = fragment(course, FragmentDetail.class).requireView();
        waitFor("the info tab", () -> texts(info).contains("二级建造师建筑工程管理与实务精讲班"));

        info.findViewById(R.id.tv_xiazai).performClick();
        PolyvDownloadActivity pick = follow(course, PolyvDownloadActivity.class);
        ExpandableListView lessons = pick.findViewById(R.id.expandablelistview);
        // Four flat rows: chapter one, its two lessons, and chapter two; rows 1 and 2 are the two
        // lessons picked below.
        waitFor("the lessons", () -> rows(lessons).size() == 4);
        rows(lessons).get(1).findViewById(R.id.rl_parent_child).performClick();
        rows(lessons).get(2).findViewById(R.id.rl_parent_child).performClick();
        pick.findViewById(R.id.rl_xiazai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reminderdialog_sure).performClick();
        // Robolectric records the permission request as a started activity with this action and
        // does not answer it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(pick).getNextStartedActivity().getAction());
        shadowOf(pick.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand, with request code 5, after the permission is granted in
        // the shadow application.
        pick.onRequestPermissionsResult(5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the downloading screen", () -> shadowOf(pick).peekNextStartedActivity() != null);
        PolyvDownloadingActivity downloading = follow(pick, PolyvDownloadingActivity.class);
        // The server records one download per picked lesson.
        waitFor("the downloads reported", () -> userRecords("downloads", uid) == 2);

        // A download counts as finished when its percent equals its total. Total > 0 excludes
        // entries that have not started, whose percent and total are both 0.
        waitFor("both lessons downloaded", () -> PolyvDownloadSQLiteHelper.getInstance(pick).getAll().stream()
                .filter(d -> d.getTotal() > 0 && d.getPercent() == d.getTotal()).count() == 2);
        main.findViewById(R.id.rb_wd).performClick();
        FragmentManagerNew.getFragment(2).requireView().findViewById(R.id.set_xiazaiguanli).performClick();
        LiXianKechengActivity offline = follow(main, LiXianKechengActivity.class);
        ListView cached = offline.findViewById(R.id.zixun_listview);
        assertEquals(Arrays.asList("建筑实务精讲班 二级建造师建筑工程管理与实务精讲班 已下载任务 2/2"), texts(rows(cached)));
        rows(cached).get(0).findViewById(R.id.ll_parent).performClick();
        PolyvDownloadingActivity list = follow(offline, PolyvDownloadingActivity.class);
        // The outer list holds one row per course, and that row's own list holds the lessons; done
        // is the first course's lessons.
        List<View> done = rows((ListView) rows((ListView) list.findViewById(R.id.listview)).get(0).findViewById(R.id.listview));
        assertEquals(Arrays.asList("第一讲 建筑构造要求 完成", "第二讲 结构设计与构造 完成"), texts(done));
        withText(done.get(0), "第一讲 建筑构造要求").performClick();
        KechengLixianDetailActivity player = follow(list, KechengLixianDetailActivity.class);
        assertTrue(((TextView) player.findViewById(R.id.tv_video)).getText().toString().contains("vid300101"));
        ExpandableListView offlineTree = fragment(player, PolyvCurriculumLixianFragment.class).requireView().findViewById(R.id.expandablelistview);
        // Taps chapter one, then its second lesson, which switches offline playback to the second
        // video.
        click(offlineTree, 0, -1);
        click(offlineTree, 0, 1);
        assertTrue(((TextView) player.findViewById(R.id.tv_video)).getText().toString().contains("vid300102"));

        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        // Each finished lesson leaves one entry in the SDK's download directory.
        assertEquals(2, dir.list().length);
        // Manage, select all, then delete, idling the looper after each tap so every step's UI is
        // in place for the next.
        for (int id : new int[]{R.id.tv_manager, R.id.rl_quanxuan, R.id.rl_delete}) {
            list.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(0, PolyvDownloadSQLiteHelper.getInstance(list).getAll().size());
        assertEquals(0, dir.list().length);
        // Deleting everything also clears the database rows, the files and every key in
        // PreferenceUtils.
        assertTrue(PreferenceUtils.getSpKeys().isEmpty());
    }

    @Test
    public void notesOnABoughtLessonAreListedDeletedAndCleared() {
        long uid = server.accounts.createUser("13700000073", "123456", "笔记学员");
        CourseApi.markBought(uid, 3001);
        login("13700000073", "123456");
        MainNewActivity main = startAsReturningUser("2821", "建筑工程");
        KechengDetailActivity course = homeCourse(main, "建筑实务精讲班");
        course.findViewById(R.id.rb_mulu).performClick();
        View chapters = fragment(course, PolyvCurriculumFragment.class).requireView();
        ExpandableListView tree = chapters.findViewById(R.id.expandablelistview);
        waitFor("the chapters", () -> tree.getExpandableListAdapter() != null);
        // the note bar stays hidden, as the code's comment says; its own handler saves the notes
        click(tree, 1, -1);
        // Chapter two's second lesson is playable here only because the course is bought.
        click(tree, 1, 1);
        TextView video = course.findViewById(R.id.tv_video);
        waitFor("the lesson playing", () -> video.getText().toString().contains("vid300104"));
        for (String text : new String[]{"主体结构的施工顺序", "模板拆除要求"}) {
            chapters.findViewById(R.id.rl_biji).performClick();
            Dialog note = ShadowDialog.getLatestDialog();
            ((EditText) note.findViewById(R.id.et_name)).setText(text);
            // Clearing old toasts first makes the wait see this save's toast, not the previous
            // note's.
            ShadowToast.reset();
            note.findViewById(R.id.tv_sure).performClick();
            waitFor("the note saved", () -> "保存笔记成功！".equals(toast()));
        }
        // Both notes reach the server under this user.
        assertEquals(2, userRecords("notes", uid));

        KechengDetailActivity again = homeCourse(main, "建筑实务精讲班");
        View info = fragment(again, FragmentDetail.class).requireView();
        // The info tab shows the notes link only once it has loaded, so the wait comes before the
        // tap.
        waitFor("the notes link", () -> info.findViewById(R.id.tv_look_biji).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.tv_look_biji).performClick();
        WodeKcBijiActivity notes = follow(again, WodeKcBijiActivity.class);
        ListView list = notes.findViewById(R.id.biji_listview);
        waitFor("my notes", () -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertTrue(texts(row).toString(), texts(row).containsAll(Arrays.asList("二级建造师建筑工程管理与实务精讲班", "讲师：李明")));
        List<View> items = rows((ListView) row.findViewById(R.id.listview_content));
        // Each note row ends with its text and the delete label; the leading part of the row text
        // is not checked.
        assertTrue(texts(items).toString(), texts(items).get(0).endsWith(" 主体结构的施工顺序 删除") && texts(items).get(1).endsWith(" 模板拆除要求 删除"));
        items.get(0).findViewById(R.id.right).performClick();
        // Deleting one note leaves the course row with one inner note and one note on the server.
        waitFor("the note deleted", () -> userRecords("notes", uid) == 1 && rows(list).size() == 1
                && rows((ListView) rows(list).get(0).findViewById(R.id.listview_content)).size() == 1);
        // Idles the main looper so the list is settled before clear-all is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        notes.findViewById(R.id.clear_all).performClick();
        // Clearing needs the confirmation dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor("the notes cleared", () -> notes.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, userRecords("notes", uid));
    }

    @Test
    public void aTeachersPageListsTheirCoursesAndOpensOne() {
        // Starts the teacher screen directly with a lecid extra of 501 instead of navigating to
        // it.
        Intent intent = new Intent().putExtra("lecid", 501);
        TeacherDetailActivity teacher = start(TeacherDetailActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class));
        ListView courses = teacher.findViewById(R.id.kecheng_listview);
        waitFor("the teacher", () -> rows(courses).size() == 2);
        assertEquals("李明", ((TextView) teacher.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("一级建造师，建筑实务主讲，授课十五年", ((TextView) teacher.findViewById(R.id.tv_content)).getText().toString());
        List<String> rows = texts(rows(courses));
        assertTrue(rows.toString(), rows.get(0).contains("二级建造师建筑工程管理与实务精讲班") && rows.get(1).contains("二级建造师建筑实务案例专题"));
        rows(courses).get(1).performClick();
        // The second course row opens course 3004, read from the started intent's shipinid.
        assertEquals(3004, shadowOf(teacher).getNextStartedActivity().getIntExtra("shipinid", 0));
    }

    @Test
    public void theInfoTabsStarCollectsAndUncollectsTheCourse() {
        long uid = server.accounts.createUser("13700000074", "123456", "收藏学员");
        login("13700000074", "123456");
        KechengDetailActivity course = homeCourse(startAsReturningUser("2821", "建筑工程"), "建筑实务精讲班");
        View info = fragment(course, FragmentDetail.class).requireView();
        waitFor("the info tab", () -> texts(info).contains("二级建造师建筑工程管理与实务精讲班"));
        // The star toggles: the first tap adds a collect record, the second removes it.
        info.findViewById(R.id.iv_shoucang).performClick();
        waitFor("the collect", () -> "收藏成功！".equals(toast()));
        assertEquals(1, userRecords("collects", uid));
        info.findViewById(R.id.iv_shoucang).performClick();
        waitFor("the uncollect", () -> "已取消收藏！".equals(toast()));
        assertEquals(0, userRecords("collects", uid));
    }

    /**
     * Counts the entries of server.data's courses array under key that belong to uid, 0 if none.
     * The key must name an array the stub keeps.
     */
    private static long userRecords(String key, long uid) {
        long n = 0;
        for (JsonElement e : server.data.getAsJsonObject("courses").getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("userid").getAsLong() == uid) n++;
        }
        return n;
    }

    /** Taps the lesson of the chapter (child -1: the chapter itself). */
    private static void click(ExpandableListView tree, int group, int child) {
        // A negative child packs a group position, otherwise a child position; getFlatListPosition
        // turns it into the visible row index, which depends on which groups are expanded.
        int flat = tree.getFlatListPosition(child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child));
        tree.performItemClick(null, flat, 0);
    }

    /** The course of the home tab's course card with this title. */
    private KechengDetailActivity homeCourse(MainNewActivity main, String title) {
        // Waits for the home grid's card with this title, taps it and returns the course screen it
        // starts.
        View grid = main.findViewById(R.id.fragment2_grid);
        waitFor("home courses", () -> texts(grid).contains(title));
        rowOf(grid, title, R.id.rl_parent).performClick();
        return follow(main, KechengDetailActivity.class);
    }
}
