/*
 * Robolectric tests that drive AccessActivity from a fresh start and a later start, using the
 * StartScreens helpers. passTime moves the main looper's clock forward. showingDialog returns the
 * latest dialog only while it is still shown. texts and withText walk only visible views. On a
 * first start the tests follow the agreement dialog, then the exam-level picker, then the home
 * tab. Refusing the agreement, opening the agreement links, and a start with IS_FIRST_START
 * already set are each checked separately.
 */
package com.norvinex.tc5.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fentatix.MoudlePublic.AccessActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.fentatix.MoudlePublic.XuanZhekaoshiActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The launcher: the agreement on a first start, the exam-level picker, and a later start. */
public class FirstStartTest extends StartScreens {

    /**
     * Polls until the latest showing dialog contains a reminderdialog_sure button, then returns
     * that dialog. A dismissed earlier dialog gives null from showingDialog, so it can never
     * satisfy the wait.
     */
    private Dialog agreement() {
        waitFor("the agreement dialog", () -> showingDialog() != null && showingDialog().findViewById(R.id.reminderdialog_sure) != null);
        return showingDialog();
    }

    @Test
    public void acceptingLeadsThroughThePickerToTheHomeTabWithTheServersCourses() {
        AccessActivity access = start(AccessActivity.class);
        Dialog agreement = agreement();
        assertEquals("用户协议和隐私政策", ((TextView) agreement.findViewById(R.id.reminderdialog_title)).getText().toString());
        agreement.findViewById(R.id.reminderdialog_sure).performClick();
        // Accepting stores IS_FIRST_START as true at once, before any screen change happens.
        assertTrue((Boolean) PreferenceUtils.get("IS_FIRST_START", false));
        // The picker has not started at 1900 ms after the click but has by 2000 ms. This pins the
        // hand-over delay between those two points of looper time.
        passTime(1900);
        assertNull(shadowOf(access).getNextStartedActivity());
        passTime(100);
        XuanZhekaoshiActivity picker = follow(access, XuanZhekaoshiActivity.class);
        // The launcher finishes itself as it hands over, so Back from the picker cannot return to
        // it.
        assertTrue(access.isFinishing());

        // only the levels under the stored sid 282 (二级建造师), not those of its sibling 一级建造师
        waitFor("the levels", () -> picker.<android.widget.ListView>findViewById(R.id.listview).getChildCount() == 3);
        // texts gathers every visible TextView in layout order, so this also proves each level row
        // shows exactly one text.
        assertEquals(Arrays.asList("建筑工程", "市政公用工程", "机电工程"), texts(picker.findViewById(R.id.listview)));
        withText(picker.findViewById(R.id.listview), "市政公用工程").performClick();
        // Tapping a level stores its tid and name. The main screen then reads these back, for
        // example as the title checked below.
        assertEquals("2822", PreferenceUtils.get("subject_tid", ""));
        assertEquals("市政公用工程", PreferenceUtils.get("subject_name", ""));

        MainNewActivity main = follow(picker, MainNewActivity.class);
        waitFor("home courses", () -> texts(main.findViewById(R.id.fragment2_grid)).contains("市政实务精讲班"));
        assertTrue(texts(main.findViewById(R.id.fragment2_grid)).contains("第一讲 城镇道路工程结构"));
        assertEquals("市政公用工程", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        waitFor("knowledge points of the level", () -> texts(main.findViewById(R.id.listview)).contains("城镇道路工程"));
    }

    @Test
    public void refusingShowsTheReminderWhoseButtonBringsTheAgreementBack() {
        AccessActivity access = start(AccessActivity.class);
        Dialog agreement = agreement();
        // Cancel opens a second dialog instead of closing the flow. The flag stays false, so a
        // later start would ask again.
        agreement.findViewById(R.id.reminderdialog_cancel).performClick();
        Dialog reminder = showingDialog();
        assertNotSame(agreement, reminder);
        assertEquals("温馨提示", ((TextView) reminder.findViewById(R.id.reminderdialog_title)).getText().toString());
        assertFalse((Boolean) PreferenceUtils.get("IS_FIRST_START", false));

        // The reminder's button is found by its text inside the dialog's decor view rather than by
        // an id.
        withText(reminder.getWindow().getDecorView(), "下一步").performClick();
        Dialog again = showingDialog();
        assertEquals("同意", ((TextView) again.findViewById(R.id.reminderdialog_sure)).getText().toString());
        // Even 3000 ms after the agreement comes back, nothing is launched, because nothing has
        // been accepted yet.
        passTime(3000);
        assertNull(shadowOf(access).getNextStartedActivity());
    }

    @Test
    public void theAgreementLinksOpenPagesTheServerServes() throws Exception {
        AccessActivity access = start(AccessActivity.class);
        TextView content = agreement().findViewById(R.id.reminderdialog_content);
        // The content text carries two ClickableSpans; links[1] is the second one, whose page
        // title is 《隐私政策》.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = shadowOf(access).getNextStartedActivity();
        assertEquals(WebPictureActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("《隐私政策》", page.getStringExtra("title"));
        // Fetches the page at the intent's url over java.net. The check therefore proves the link
        // points at a page that is really served, not just a well-formed string.
        try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
        }
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        // Presetting the flag and tid 2821 makes this a returning user. No dialog may show within
        // 2000 ms, and the home tab loads that level's courses.
        PreferenceUtils.put("IS_FIRST_START", true);
        PreferenceUtils.put("subject_tid", "2821");
        AccessActivity access = start(AccessActivity.class);
        passTime(2000);
        assertNull(showingDialog());
        MainNewActivity main = follow(access, MainNewActivity.class);
        waitFor("home courses", () -> texts(main.findViewById(R.id.fragment2_grid)).contains("建筑实务精讲班"));
        assertTrue(texts(main.findViewById(R.id.fragment2_grid)).contains("第一讲 建筑构造要求"));
    }
}
