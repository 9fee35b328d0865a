/*
 * Drives single screens against the stub server under Robolectric. Each test builds an activity,
 * waits for its data, reads the shown views, and follows the result, the started intent or the
 * stored preference the screen produces. The region test chains screens by handing the intent one
 * screen started to the next through SubjectRouteTest's next. Tests that need a user call
 * AppTest's login before building their screen.
 */
package com.norvinex.tc5.other;

import static com.norvinex.tc5.other.SubjectRouteTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleOne.MyCollectShitiDetailActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.fentatix.MoudlePublic.SearchAddressActivity;
import com.fentatix.MoudlePublic.XuanzhekaoshiriqiActivity;
import com.google.gson.Gson;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.route.Province;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.main.ZixunListActivity;
import com.norvinex.tc5.features.notify.NotifyEntryActivity;
import com.norvinex.tc5.features.personal.InterestedActivity;
import com.norvinex.tc5.features.route.ProvinceListActivity;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The other versions' province picker, region and exam-date pickers, and favourite question screen, by their intents. */
public class OtherScreensTest extends AppTest {

    @Test
    public void provinceListReturnsTheChosenProvince() {
        // The picker is built with no extras; its rows come from the server, hence the wait on
        // adapter and laid-out children.
        ProvinceListActivity a = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        RecyclerView cities = a.findViewById(R.id.cities);
        waitFor("provinces", () -> cities.getAdapter() != null && cities.getChildCount() > 0);
        // The stub server's list has eight provinces, and the child at index 3 shows 江苏.
        assertEquals(8, cities.getAdapter().getItemCount());
        assertEquals("江苏", ((TextView) cities.getChildAt(3)).getText().toString());
        // Tapping a row finishes the picker with RESULT_OK and the chosen Province under the data
        // extra, the way a caller waiting for a result would read it.
        cities.getChildAt(3).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Province p = shadowOf(a).getResultIntent().getParcelableExtra("data");
        // Joining id and name checks both in one assertion: 32 + " 江苏" is the string "32 江苏".
        assertEquals(32 + " 江苏", p.id + " " + p.name);
    }

    @Test
    public void regionThenExamDateAreStoredAndMainOpens() {
        SearchAddressActivity a = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        TextView located = a.findViewById(R.id.tv_dingwei);
        // contentEquals compares the TextView's CharSequence directly, without toString.
        waitFor("located province", () -> "江苏".contentEquals(located.getText()));
        GridView regions = a.findViewById(R.id.gv_diqu);
        assertEquals(8, regions.getAdapter().getCount());
        // getView builds row 6 fresh from the adapter instead of reading the laid-out grid; its
        // inner tv_dingwei is what the test clicks.
        regions.getAdapter().getView(6, null, regions).findViewById(R.id.tv_dingwei).performClick();
        // Choosing a region writes both its name and its id: row 6 gives 广东 44.
        assertEquals("广东 44", PreferenceUtils.get("ADDRESS_NAME", "") + " " + PreferenceUtils.get("ADDRESS_KID", ""));
        assertEquals(XuanzhekaoshiriqiActivity.class.getName(), next(a).getComponent().getClassName());
        // Tapping the located label overwrites the same two keys, here with 江苏 32, and starts the
        // date screen again; that second intent is the one passed on.
        located.performClick();
        assertEquals("江苏 32", PreferenceUtils.get("ADDRESS_NAME", "") + " " + PreferenceUtils.get("ADDRESS_KID", ""));
        Intent toDate = next(a);

        XuanzhekaoshiriqiActivity date = Robolectric.buildActivity(XuanzhekaoshiriqiActivity.class, toDate).setup().get();
        // Confirming without touching the calendar stores today in yyyy-MM-dd form, with a
        // two-digit month and day.
        date.findViewById(R.id.tv_sure).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtils.get("CURRENT_TIME", ""));
        assertEquals(MainNewActivity.class.getName(), next(date).getComponent().getClassName());
        // a tapped day is stored as the calendar gives it, without zero padding
        chosenDay(date.findViewById(R.id.calendar)).performClick();
        date.findViewById(R.id.tv_sure).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1.
        assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH),
                PreferenceUtils.get("CURRENT_TIME", ""));
    }

    /** The day shown as chosen (today at first) on the calendar's pages. */
    private static View chosenDay(View v) {
        // A cell is recognized as a TextView with a GradientDrawable background; the first match
        // in depth-first order wins.
        if (v.getBackground() instanceof GradientDrawable && v instanceof TextView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = chosenDay(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null when nothing in this subtree matches; the caller's performClick then throws a
        // NullPointerException.
        return null;
    }

    @Test
    public void collectedQuestionShowsItsStemAnswerAndAnalysis() {
        PaperSubjectBean q = new Gson().fromJson(AllActivitiesTest.QUESTION, PaperSubjectBean.class);
        MyCollectShitiDetailActivity a = Robolectric.buildActivity(MyCollectShitiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectShitiDetailActivity.class).putExtra("paper", q)).setup().get();
        assertEquals("单选题", text(a, R.id.tv_tixing));
        assertEquals("施工许可证应由谁申领？", text(a, R.id.tv_content));
        assertEquals("[答案] A", text(a, R.id.tv_anwer));
        assertEquals("[解析] 由建设单位申领。", text(a, R.id.tv_jiexi));
        // a true/false question shows its answer "1" as √; no analysis hides the line
        q.itemtype = 2;
        q.answer = "1";
        q.analyses = "";
        a = Robolectric.buildActivity(MyCollectShitiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectShitiDetailActivity.class).putExtra("paper", q)).setup().get();
        assertEquals("[答案] √", text(a, R.id.tv_anwer));
        assertEquals(View.GONE, a.findViewById(R.id.tv_jiexi).getVisibility());
    }

    private static String text(Activity a, int id) {
        // trim drops surrounding whitespace, so only the visible words are compared.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void newsListShowsTheClassArticlesNewestFirstAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZixunListActivity.class)
                .putExtra("class_id", "21").putExtra("subclass_id", "282").putExtra("threeclass_id", "0");
        ZixunListActivity a = Robolectric.buildActivity(ZixunListActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_zixun);
        waitFor("articles", () -> list.getAdapter().getCount() > 0);
        // Three articles, with rows 0 and 2 showing the newest-first order.
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2027年二级建造师考试报名通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("二级建造师成绩查询入口", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_title)).getText().toString());
        // The click listener is on the row's parent view, not on its title.
        first.findViewById(R.id.parent).performClick();
        Intent web = next(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the page path and the article id are checked; the trailing & shows that more query
        // parameters follow, and their values are not checked.
        assertTrue(web.getStringExtra("url").contains("FaXian/html/ArticleDetail.html?article_id=501&"));
    }

    @Test
    public void messageKindsShowTheLatestMessageAndTheUnreadCountOfTheUser() {
        login("13800000001", "123456");
        NotifyEntryActivity a = Robolectric.buildActivity(NotifyEntryActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_notify);
        waitFor("message kinds", () -> list.getAdapter().getCount() > 0);
        // Each row becomes 'title: content', plus ' (n)' only while the unread badge is visible,
        // so one assertEquals covers every row, its badge and the row order.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView unread = row.findViewById(R.id.tv_unread);
            shown.append(((TextView) row.findViewById(R.id.tv_title)).getText()).append(": ")
                    .append(((TextView) row.findViewById(R.id.tv_content)).getText())
                    .append(unread.getVisibility() == View.VISIBLE ? " (" + unread.getText() + ")" : "").append("\n");
        }
        // Each of the three kinds holds one unread message for this user.
        assertEquals("系统通知: 2027年考试报名即将开始，请留意通知。 (1)\n活动消息: 新用户注册即送7天题库体验。 (1)\n"
                + "答疑回复: 老师已回复了你的笔记提问。 (1)\n", shown.toString());
    }

    @Test
    public void followedExamsAreListedForTheUserOnly() {
        // A guest first: with no login the screen shows its no-data view instead of a list.
        InterestedActivity guest = Robolectric.buildActivity(InterestedActivity.class).setup().get();
        waitFor("guest refused", () -> guest.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        login("13800000001", "123456");
        InterestedActivity a = Robolectric.buildActivity(InterestedActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_interested);
        // Waiting for exactly two children ensures both followed exams are laid out before their
        // texts are read.
        waitFor("followed exams", () -> rv.getChildCount() == 2);
        assertEquals("建筑工程 2026-09-01", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText() + " "
                + ((TextView) rv.getChildAt(0).findViewById(R.id.time)).getText());
        assertEquals("一级建造师 2026-10-12", ((TextView) rv.getChildAt(1).findViewById(R.id.name)).getText() + " "
                + ((TextView) rv.getChildAt(1).findViewById(R.id.time)).getText());
    }
}
