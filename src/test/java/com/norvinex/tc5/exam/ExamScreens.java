package com.norvinex.tc5.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentatix.MoudleOne.DatikaActivity;
import com.fentatix.MoudleOne.LinianMoniActivity;
import com.fentatix.MoudleOne.ShiJuanDetailActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.XListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.ExamApi;

/** Shared steps of the exam tests: a new user on the home screen of level 2821, the screens it opens, taps. */
abstract class ExamScreens extends AppTest {
    /**
     * Counts users made in this class loader, so each new user gets its own phone number.
     */
    private static int phones;

    /** A new user of the server, logged in through the app; returns its userid. */
    static long newUser() {
        // "%04d" pads the count to four digits: the first user is 13920000001.
        String phone = "1392000" + String.format("%04d", ++phones);
        long uid = server.accounts.createUser(phone, "pass123", "考生" + phones);
        login(phone, "pass123");
        return uid;
    }

    static ExamApi exam() {
        return ExamApi.get();
    }

    /** The home screen of level 2821 (建筑工程), as the app's start opens it. */
    MainNewActivity home() {
        // The level is written before pickupUserState and start, so the home screen opens on 2821
        // as it would at app start.
        PreferenceUtils.put("subject_cid", "21");
        PreferenceUtils.put("subject_sid", "282");
        PreferenceUtils.put("subject_tid", "2821");
        PreferenceUtils.put("subject_name", "建筑工程");
        BaseApplication.getAppContext().pickupUserState();
        return start(MainNewActivity.class, new Intent());
    }

    /** Takes the past paper of this row (the mock-exam tile's 历年真题) and hands it in with one right and one wrong answer. */
    StartExamActivity handInOneRightOneWrong(MainNewActivity main, int paper) {
        tile(main, "模拟考场");
        LinianMoniActivity room = follow(main, LinianMoniActivity.class);
        XListView list = room.findViewById(R.id.fragment1_xlistview);
        // Waits for the first load (one mock paper) before switching type, so the two-row wait
        // below sees the new reply, not the old list.
        rows(list, 1); // the mock papers
        room.findViewById(R.id.exrm_type).performClick();
        AdapterView<?> types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_right);
        // Row 0 of the type popup is 历年真题.
        types.performItemClick(row(types, 0), 0, 0); // 历年真题
        rows(list, 2);
        // Paper 0 is always this paper; paper 1 is the other row.
        assertEquals("2024年二级建造师《建设工程法规》真题", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, paper).findViewById(R.id.rl_parent).performClick();
        ShiJuanDetailActivity detail = follow(room, ShiJuanDetailActivity.class);
        waitFor("the paper summary", () -> text(detail, R.id.paper_all_score).endsWith("分"));
        detail.findViewById(R.id.btn_do_paper).performClick();
        StartExamActivity exam = follow(detail, StartExamActivity.class);
        // Letters are zero-based indices, so 1 is B and 3 is D.
        choose(page(exam, 0), paper == 0 ? 1 : 3); // right: B of 70001, D of 70006
        choose(page(exam, 1), 2); // wrong: C of 70002 (B) or of 70009 (A)
        exam.findViewById(R.id.exam_answer_card).performClick();
        DatikaActivity card = follow(exam, DatikaActivity.class);
        card.findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        return exam;
    }

    /** Taps the home tile of this name. */
    static void tile(MainNewActivity main, String name) {
        View t = withText(main.getWindow().getDecorView(), name);
        while (t.getId() != R.id.fl_parent) t = (View) t.getParent();
        t.performClick();
    }

    /** The rows of a list once the server's reply is in (n rows). */
    static ListAdapter rows(AdapterView<?> list, int n) {
        // The adapter is checked first because count dereferences it.
        waitFor(n + " rows", () -> list.getAdapter() != null && count(list) == n);
        return (ListAdapter) list.getAdapter();
    }

    static int count(AdapterView<?> list) {
        // Only a ListView has headers and footers; a grid counts every item.
        int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount()
                + ((android.widget.ListView) list).getFooterViewsCount() : 0;
        return list.getAdapter().getCount() - headers;
    }

    /** The view of row i (after any header rows). */
    static View row(AdapterView<?> list, int i) {
        // Footers come after the rows, so only headers shift the index.
        int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
        // A fresh view with no convertView; taps on it reach only the listeners the adapter sets
        // on its children.
        return ((ListAdapter) list.getAdapter()).getView(i + headers, null, (ViewGroup) list);
    }

    /** The page view of question i of the exam screen. */
    static View page(StartExamActivity exam, int i) {
        ViewPager pager = exam.findViewById(R.id.paper_pager);
        // Without smooth scrolling the page is placed at once, and idle lets its fragment create
        // its view.
        pager.setCurrentItem(i, false);
        idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Taps option `letter` of the choice question shown on the page. */
    static void choose(View page, int letter) {
        AdapterView<?> grid = page.findViewById(R.id.gridview_options);
        row(grid, letter).findViewById(R.id.rl_parent).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the view showing this text in the dialog on top, once it shows it. */
    static void clickInDialog(String text) {
        // Waits, since many dialogs show only after a server reply.
        waitFor("a dialog showing " + text, () -> dialog() != null && find(dialog().getWindow().getDecorView(), text) != null);
        find(dialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static TextView withText(View v, String text) {
        TextView t = find(v, text);
        assertNotNull("no view shows " + text, t);
        return t;
    }

    /**
     * Depth-first in child order; returns the first view whose whole text matches, or null.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
