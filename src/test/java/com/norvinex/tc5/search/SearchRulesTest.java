/*
 * Checks the rules and error paths of question search against the stub server. It covers empty and
 * unmatched words, the two-entry history, paged results, the photo quota, member-only answers and
 * favourites, and the error report form. Most tests reach a screen the way a user does: through
 * SearchTestBase's helpers that open home, type and submit words, and start each intent a screen
 * starts. Server state such as users, photo counts and reports is set or read through search() and
 * the shared server. Between steps that raise a toast or dialog, idle drains the main looper so
 * the next click starts from a settled screen.
 */
package com.norvinex.tc5.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleOne.SouTiActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.features.question.QuestionErrorActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.widget.ImgRenewDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules and error paths the search jobs rest on. */
public class SearchRulesTest extends SearchTestBase {

    @Test
    public void anEmptySearchIsRefused() {
        SouTiActivity souti = openSouTiFromHome();
        typeAndSearch(souti, "");
        // An empty submission from SouTiActivity starts no screen, so next returns null.
        assertNull(next(souti));
        // A real search comes first, so the result screen is loaded before its own box is cleared.
        SearchActivity s = searchFromHome("施工许可证");
        results(s, "施工许可证的申请单位");
        ((EditText) s.findViewById(R.id.et_search_keyword)).setText("");
        s.findViewById(R.id.btn_search_key).performClick();
        assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
        // Lets the toast and pending posts finish before the next click.
        idle();
        // the entry to the search screen sends no words: the server finds nothing for them
        souti.findViewById(R.id.ll_souti).performClick();
        // The entry intent, carrying no words, still opens the search screen, whose reply is the
        // empty state checked below.
        SearchActivity empty = start(SearchActivity.class, next(souti));
        waitFor("the empty result", () -> empty.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("很抱歉！没有找到相关的题目", ((TextView) empty.findViewById(R.id.tv_nodata)).getText().toString());
    }

    @Test
    public void wordsMatchingNoQuestionShowTheEmptyState() {
        SearchActivity s = searchFromHome("区块链");
        waitFor("the empty result", () -> s.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // The empty-state text quotes the searched words.
        assertEquals("很抱歉！没有找到与\"区块链\"相关的题目", ((TextView) s.findViewById(R.id.tv_nodata)).getText().toString());
        // its two links: contact a teacher, upload the question; each opens the page the server names
        TextView links = s.findViewById(R.id.tv_contact_post);
        // The spans are read in text order: index 0 is contact, index 1 is upload.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) links.getText()).getSpans(0, links.length(), android.text.style.ClickableSpan.class);
        String[] pages = {"H5/Contact.html", "H5/UploadShiTi.html?userid=0"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            // A page is started only after the server's reply, so the loop waits for the start
            // before popping it.
            waitFor("the page", () -> org.robolectric.Shadows.shadowOf(s).peekNextStartedActivity() != null);
            assertEquals(server.baseUrl + pages[i], org.robolectric.Shadows.shadowOf(s).getNextStartedActivity().getStringExtra("url"));
        }
    }

    @Test
    public void theLastTwoSearchesAreOfferedAgain() {
        // Two searches from one SouTiActivity; each result screen is started and awaited so that
        // both words are recorded.
        SouTiActivity souti = openSouTiFromHome();
        typeAndSearch(souti, "脚手架");
        results(start(SearchActivity.class, next(souti)), "脚手架的搭设高度");
        typeAndSearch(souti, "大体积混凝土");
        results(start(SearchActivity.class, next(souti)), "大体积混凝土施工时");
        // A fresh SouTiActivity reads the stored history.
        SouTiActivity again = openSouTiFromHome();
        TextView one = again.findViewById(R.id.tv_jilu_one), two = again.findViewById(R.id.tv_jilu_two);
        // Compared as sets, because the test fixes which two words appear but not which slot each
        // takes.
        assertEquals(new HashSet<>(Arrays.asList("脚手架", "大体积混凝土")),
                new HashSet<>(Arrays.asList(one.getText().toString(), two.getText().toString())));
        two.performClick();
        Intent i = next(again);
        // Tapping a history entry searches that word alone, so keyList's toString is [word].
        assertEquals("[" + two.getText() + "]", i.getStringArrayListExtra("keyList").toString());
        idle();
        // Clearing the history hides both of its views.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(View.GONE, one.getVisibility());
        assertEquals(View.GONE, two.getVisibility());
    }

    @Test
    public void moreResultsComeAPageAtATime() {
        SearchActivity s = searchFromHome("施工");
        RecyclerView rv = s.findViewById(R.id.line_recycler);
        // The first page holds ten rows.
        assertEquals(10, results(s, "施工").size());
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // the list's end: its footer asks for the next page
        // Five more rows arrive with the second page.
        waitFor("the second page", () -> rowTitles(rv).size() == 15);
        List<String> rows = rowTitles(rv);
        // All fifteen titles are distinct, so the second page does not repeat the first.
        assertEquals(15, rows.stream().distinct().count());
        // The footer shows its end text once the server has no further page.
        waitFor("the end of the list", () -> "没有更多了".equals(footer(rv)));
    }

    @Test
    public void photoSearchQuotaRefusalsLeadToVipOrRenewal() throws Exception {
        // A fresh user, so the three free uses below start from zero.
        long uid = newUserLoggedIn();
        deviceWithCamera();
        usePhotos(uid, 3); // the free uses
        SearchActivity s = searchFromHome("施工许可证");
        results(s, "施工许可证的申请单位");
        // With no uses left, the camera button offers a purchase.
        s.findViewById(R.id.ib_search_img).performClick();
        clickInDialog("立即购买");
        Intent vip = next(s);
        assertEquals(KaiTongVipActivity.class.getName(), vip.getComponent().getClassName());
        // Defaults opposite to the expected values (true and 0) make a missing extra fail the
        // assertion.
        assertFalse(vip.getBooleanExtra("isQuestion", true));
        assertEquals(1, vip.getIntExtra("rechargeType", 0));

        // One use is bought directly on the server; idle settles the closed dialog before the
        // button is pressed again.
        search().addPhotoNumber(uid, 1);
        idle();
        s.findViewById(R.id.ib_search_img).performClick();
        clickInDialog("拍照"); // one bought use left
        // Spending that last use on the server makes the next press take the renewal path.
        usePhotos(uid, 1);
        idle();
        s.findViewById(R.id.ib_search_img).performClick();
        clickInDialog("确定");
        // The renewal sheet may appear only after a server reply, hence the wait.
        waitFor("the renewal sheet", () -> ShadowDialog.getLatestDialog() instanceof ImgRenewDialog);
        ImgRenewDialog renew = (ImgRenewDialog) ShadowDialog.getLatestDialog();
        // Three renewal options, with a shown price of 6.
        assertEquals(3, ((GridView) renew.findViewById(R.id.gv)).getAdapter().getCount());
        assertEquals("6", ((TextView) renew.findViewById(R.id.new_price)).getText().toString());
    }

    @Test
    public void answersAndFavouritesAreForMembers() {
        // A plain logged-in user, with no answerMember call.
        newUserLoggedIn();
        SearchActivity s = searchFromHome("施工许可证");
        results(s, "施工许可证的申请单位");
        ((RecyclerView) s.findViewById(R.id.line_recycler)).getChildAt(0).performClick();
        // The first result row was clicked, and this is the detail intent it started.
        Intent open = next(s);
        QuestionDetailActivity d = start(QuestionDetailActivity.class, open);
        // The answer button becomes visible once the question has loaded.
        waitFor("the question", () -> d.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btn_see_bstask).performClick();
        // The VIP screen starts only after a delay, so the test waits for it before popping the
        // intent.
        waitFor("the VIP screen", () -> shadowOf(d).peekNextStartedActivity() != null);
        Intent vip = next(d);
        assertEquals(KaiTongVipActivity.class.getName(), vip.getComponent().getClassName());
        // needJump2Update defaults to false, so only an explicit true passes.
        assertTrue(vip.getBooleanExtra("needJump2Update", false));
        idle();
        // The favourite star sends the same non-member towards joining through the dialog's 马上开通
        // button.
        d.findViewById(R.id.iv_collect).performClick();
        clickInDialog("马上开通");
        assertEquals(KaiTongVipActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void aMemberCollectsAQuestion() {
        // The user is created and logged in, then given only the answer membership on the server
        // record.
        answerMember(newUserLoggedIn());
        SearchActivity s = searchFromHome("施工许可证");
        results(s, "施工许可证的申请单位");
        ((RecyclerView) s.findViewById(R.id.line_recycler)).getChildAt(0).performClick();
        Intent open = next(s);
        QuestionDetailActivity d = start(QuestionDetailActivity.class, open);
        waitFor("the question", () -> d.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.iv_collect).performClick();
        waitFor("the collect reply", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen built from the same intent must show the red star, so the favourite is
        // stored and not just shown on the first screen.
        QuestionDetailActivity reopened = start(QuestionDetailActivity.class, open);
        ImageView star = reopened.findViewById(R.id.iv_collect);
        // getCreatedFromResId tells which drawable resource the star was last set from.
        waitFor("the collected star", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collect_red);
    }

    @Test
    public void anErrorReportNeedsContentAndAValidContact() {
        newUserLoggedIn();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuestionErrorActivity.class).putExtra("questionId", "50001");
        QuestionErrorActivity e = start(QuestionErrorActivity.class, i);
        // The report count before submitting shows that refused submissions send nothing.
        int before = search().reports().size();
        e.findViewById(R.id.tv_submit).performClick();
        // Empty content is refused first, before the contact is looked at.
        assertEquals("请填写纠错内容", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) e.findViewById(R.id.content)).setText("答案解析有误");
        ((EditText) e.findViewById(R.id.contact)).setText("wx_abc");
        e.findViewById(R.id.tv_submit).performClick();
        // wx_abc is refused as a contact.
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(before, search().reports().size());
        ((EditText) e.findViewById(R.id.contact)).setText("");
        // An empty contact is accepted, so the contact is checked only when one is given.
        e.findViewById(R.id.tv_submit).performClick();
        // The screen finishes after the report is sent, so the test polls isFinishing.
        waitFor("the report sent", e::isFinishing);
        assertEquals(before + 1, search().reports().size());
    }

    private static String footer(RecyclerView rv) {
        // The last laid-out child is taken to be the footer when it is a plain TextView; otherwise
        // null is returned, which never equals the end text.
        View last = rv.getChildAt(rv.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }
}
