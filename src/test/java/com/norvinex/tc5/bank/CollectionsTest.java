/*
 * Exercises the personal screens for wrong questions, saved questions, practice history and saved
 * articles, each opened straight from an intent. Each test makes a fresh user with newUser and
 * seeds data on the stub server, either by posting the forms the app sends (takePaper) or by
 * calling the stub API. It then opens a screen, waits for the list to load and deletes a row,
 * checking both the list and the server's records. The phone counter is static, so numbers stay
 * distinct across the tests of one run.
 */
package com.norvinex.tc5.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.features.personal.ErrorSubjectCollectionActivity;
import com.norvinex.tc5.features.personal.FragmentCollectWenzhang;
import com.norvinex.tc5.features.personal.MyCollectionActivity;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.features.personal.WodeShoucangActivity;
import com.norvinex.tc5.features.personal.WrongLibActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BankApi;
import stubserver.ExamApi;

/** The other version's collection and history screens, opened by intent. */
public class CollectionsTest extends AppTest {
    /**
     * Counts the users made so far, bumped before use, so the first number is 13961000001 and the
     * second 13961000002.
     */
    private static int phones;

    /**
     * Returns the new uid only once the app's current user carries it, so screens opened
     * afterwards load this user's data.
     */
    private static long newUser() {
        String phone = "1396100" + String.format("%04d", ++phones);
        long uid = server.accounts.createUser(phone, "pass123", "收藏用户" + phones);
        login(phone, "pass123");
        waitFor("user " + uid, () -> BaseApplication.getAppContext().getUser_2() != null
                && BaseApplication.getAppContext().getUser_2().getUserid() == uid);
        return uid;
    }

    /** Posts the form to the server as the app does, and returns the reply. */
    private static String post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Reads kv as key, value pairs, so it needs an even length. Only the values are
        // URL-encoded, and the first pair gets no "&", giving for example "userid=7&pid=9001".
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // setDoOutput(true) turns the request into a POST. getInputStream throws an IOException
        // for an error status, which fails the test instead of returning a body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Takes paper 9001 answering 70001 right (B), 70002 wrong (C), and saves 70001. */
    private static void takePaper(long uid) throws Exception {
        String u = String.valueOf(uid);
        // The quote before the digits is optional, so the record id matches whether the reply
        // holds it as a JSON string or a number. The submit below needs that id.
        Matcher m = Pattern.compile("\"recid\":\"?(\\d+)").matcher(post("BaDaYuan/BDY_TestExamPaperTest_Sign.ashx", "userid", u, "pid", "9001"));
        assertTrue(m.find());
        // With 70002 answered wrong, the user's wrong-question list holds exactly the one entry
        // asserted below.
        post("BaDaYuan/BDY_TestExamPaperSubmit.ashx", "userid", u, "recid", m.group(1),
                "itemMyAnsList", "{\"list\":[{\"key\":\"itemMyAns_0_70001\",\"value\":\"B\"},{\"key\":\"itemMyAns_0_70002\",\"value\":\"C\"}]}");
        post("exam/t_exam_MySavaItemsAdd.ashx", "userid", u, "stid", "70001");
        assertEquals(1, ExamApi.get().wrongQuestions(uid).size());
    }

    /**
     * Lays the list out 1000 pixels wide and up to 2000 high, because view holders exist only for
     * laid-out rows. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts only the quick adapter's data items, not rows the adapter adds. It gives 0 until the
     * screen has set an adapter, so waitFor can poll before loading ends.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void wrongAndSavedQuestionsAreListedAndDeleted() throws Exception {
        long uid = newUser();
        takePaper(uid);
        WrongLibActivity lib = Robolectric.buildActivity(WrongLibActivity.class).setup().get();
        lib.findViewById(R.id.tv_lib_all).performClick();
        ErrorSubjectCollectionActivity all = BankJobsTest.next(lib, ErrorSubjectCollectionActivity.class);
        RecyclerView allList = all.findViewById(R.id.recycle_error);
        waitFor("the library's wrong question", () -> allList.getAdapter() != null && allList.getAdapter().getItemCount() > 0);
        // With the one wrong question loaded, the no-data view must be hidden.
        assertEquals(View.GONE, all.findViewById(R.id.rl_nodata).getVisibility());
        // the wrong questions: edit, select all, delete
        MyCollectionActivity wrong = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("type", MyCollectionActivity.TYPE_ERR)).setup().get();
        RecyclerView list = wrong.findViewById(R.id.recycle_error);
        waitFor("the wrong question", () -> count(list) == 1);
        // Idling the main looper after each click lets the debounce frame pass, so the second
        // click on the same button is not dropped.
        for (int id : new int[]{R.id.edit, R.id.edit}) { // edit, select all (clicks are debounced to one a frame)
            wrong.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        wrong.findViewById(R.id.iv_trash).performClick();
        // The trash removes the selected rows, and the wait also needs the no-data view shown.
        waitFor("deleted", () -> count(list) == 0 && wrong.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(1, ExamApi.get().wrongQuestions(uid).size()); // kept by the records, no longer listed
        // the saved ones, through the wrong-question library's twin screen too
        MyCollectionActivity saved = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("type", MyCollectionActivity.TYPE_COLLECTION)).setup().get();
        RecyclerView savedList = saved.findViewById(R.id.recycle_error);
        waitFor("the saved question", () -> count(savedList) == 1);
        // The first row's right button removes the saving; the wait checks both the stub's
        // favourites and the list.
        row(savedList, 0).findViewById(R.id.right).performClick();
        waitFor("unsaved", () -> ExamApi.get().favourites(uid).isEmpty() && count(savedList) == 0);
    }

    @Test
    public void theHistoryAndTheSavedArticlesDeleteARow() throws Exception {
        long uid = newUser();
        takePaper(uid);
        PricticeHistoryActivity history = Robolectric.buildActivity(PricticeHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycle_pricetice);
        // The attempt made by takePaper is the single history row, and deleting it empties the
        // user's records on the server.
        waitFor("the attempt", () -> count(list) == 1);
        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("deleted", () -> ExamApi.get().records(uid).isEmpty() && count(list) == 0);

        // Saves article 501 through the stub API, without any article screen.
        BankApi.get().collectArticle(uid, 501);
        // The screen starts with an index extra of 3. The loop then keeps the view of the
        // FragmentCollectWenzhang among its fragments.
        WodeShoucangActivity mine = Robolectric.buildActivity(WodeShoucangActivity.class, new Intent().putExtra("index", 3)).setup().get();
        View page = null;
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCollectWenzhang) page = f.getView();
        }
        // page is reassigned in the loop, so it is not effectively final; the lambdas below need
        // this final copy.
        View shown = page;
        ListView articles = shown.findViewById(R.id.wenzhang_listview);
        // A data row exists once the adapter counts more items than the headers and footers
        // together.
        waitFor("the saved article", () -> articles.getAdapter() != null && articles.getAdapter().getCount() > articles.getHeaderViewsCount() + articles.getFooterViewsCount());
        // Asks the adapter directly for the first position after the headers, so no layout pass is
        // needed to get the row.
        View first = articles.getAdapter().getView(articles.getHeaderViewsCount(), null, articles);
        first.findViewById(R.id.right).performClick();
        waitFor("unsaved", () -> shown.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
