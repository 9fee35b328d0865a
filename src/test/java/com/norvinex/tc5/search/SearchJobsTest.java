/*
 * Tests the search features against the replacement server: text search from the home tab and
 * photo search from the camera or gallery. It also covers showing an answer, the history of viewed
 * questions kept in a GreenDao table, error reports, and the no-microphone and no-camera messages.
 * Helpers such as openSouTiFromHome, results, clickInDialog and cropAndCut come from
 * SearchTestBase. The private helpers at the end read the history list through its adapter,
 * skipping the XListView's header and footer rows, and open the DAO the history screen reads from.
 */
package com.norvinex.tc5.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleOne.SouTiActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.personal.SearchHistoryActivity;
import com.norvinex.tc5.features.question.CameraActivity;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.features.question.QuestionErrorActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.gen.SubjectSearchRecordDao;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The search jobs, each from the home tab's search bar (or the screen's intent) against the replacement server. */
public class SearchJobsTest extends SearchTestBase {

    @Test
    public void textSearchShowsTheMatchingQuestionsAndOpensOne() {
        SouTiActivity souti = openSouTiFromHome();
        typeAndSearch(souti, "施工许可证");
        Intent i = next(souti);
        // A text search starts SearchActivity with type 3, and the keyword gives two results.
        assertEquals(3, i.getIntExtra("type", 0));
        SearchActivity s = start(SearchActivity.class, i);
        assertEquals(2, results(s, "施工许可证的申请单位").size());
        ((RecyclerView) s.findViewById(R.id.line_recycler)).getChildAt(1).performClick();
        QuestionDetailActivity d = start(QuestionDetailActivity.class, next(s));
        TextView subject = d.findViewById(R.id.subject);
        waitFor("the question", () -> subject.getText().toString().contains("延期以几次为限"));
    }

    @Test
    public void photoSearchMakesTheTextOnThePictureTheKeyword() throws Exception {
        newUserLoggedIn();
        deviceWithCamera();
        SearchActivity s = searchFromHome("项目经理");
        results(s, "施工项目经理");
        s.findViewById(R.id.ib_search_img).performClick();
        clickInDialog("拍照");
        clickInDialog("继续");
        IntentForResult camera = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a picture carrying the text to ocrimg/coco.png under the app's path before
        // returning RESULT_OK from the capture.
        write(picture("施工许可证的申请单位"), new File(FileUtils.createPathBasedOnApp(s, "/ocrimg"), "coco.png"));
        shadowOf(s).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // A null file goes on with the captured picture.
        cropAndCut(s, null);
        EditText box = s.findViewById(R.id.et_search_keyword);
        // Spaces are dropped before comparing, so recognised text with spaces between characters
        // still matches.
        waitFor("the recognised keyword", () -> box.getText().toString().replace(" ", "").equals("施工许可证的申请单位"));
        results(s, "施工许可证的申请单位");
    }

    @Test
    public void photoSearchOverTencentUploadsThePictureAndSearchesFromItsUrl() throws Exception {
        newUserLoggedIn();
        deviceWithCamera();
        SearchActivity s = searchFromHome("项目经理");
        results(s, "施工项目经理");
        // the home screen keeps the reply of ask/RecogUseSDK (StartApi's); here it is the reply naming the Tencent path
        waitFor("the recogniser setting", () -> !"".equals(PreferenceUtils.get("recognize_use_sdk_bean", "")));
        // Written only after the home screen's own reply has been stored, so that reply cannot
        // overwrite this one. RecogSDK 1 selects the upload path.
        PreferenceUtils.put("recognize_use_sdk_bean", "{\"CodeID\":\"0\",\"msg\":\"\",\"RecogSDK\":1}");
        s.findViewById(R.id.ib_search_img).performClick();
        clickInDialog("从相册选择");
        clickInDialog("继续");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        write(picture("施工成本控制的步骤"), photo);
        // Continues with the gallery file instead of a capture.
        cropAndCut(s, photo);
        EditText box = s.findViewById(R.id.et_search_keyword);
        // The box then holds the uploaded picture's URL on the server's storage endpoint rather
        // than recognised text.
        waitFor("the picture's URL", () -> box.getText().toString().startsWith(server.baseUrl + "cos/file?key="));
        results(s, "施工成本控制的步骤");
    }

    @Test
    public void theAnswerIsShownOnTap() {
        answerMember(newUserLoggedIn());
        SearchActivity s = searchFromHome("施工成本控制");
        results(s, "施工成本控制的步骤");
        ((RecyclerView) s.findViewById(R.id.line_recycler)).getChildAt(0).performClick();
        QuestionDetailActivity d = start(QuestionDetailActivity.class, next(s));
        TextView subject = d.findViewById(R.id.subject);
        waitFor("the question", () -> subject.getText().toString().contains("比较之后的下一步"));
        View answers = d.findViewById(R.id.aswer_layout);
        // The answer stays hidden until the button is tapped.
        assertEquals(View.GONE, answers.getVisibility());
        d.findViewById(R.id.btn_see_bstask).performClick();
        waitFor("the answer", () -> answers.getVisibility() == View.VISIBLE
                && ((TextView) answers.findViewById(R.id.item)).getText().toString().contains("比较、分析、预测、纠偏、检查"));
    }

    @Test
    public void historyKeepsTheViewedQuestionsNewestFirst() {
        answerMember(newUserLoggedIn());
        SearchActivity s = searchFromHome("施工许可证");
        results(s, "施工许可证的申请单位");
        RecyclerView rv = s.findViewById(R.id.line_recycler);
        // For each of two rows it opens the question, shows its answer, and waits until the table
        // holds row + 1 records, so each answered view adds one. n is a long because count()
        // returns long.
        for (int row = 0; row < 2; row++) {
            rv.getChildAt(row).performClick();
            QuestionDetailActivity d = start(QuestionDetailActivity.class, next(s));
            waitFor("the question", () -> d.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
            d.findViewById(R.id.btn_see_bstask).performClick();
            long n = row + 1;
            waitFor("history row " + n, () -> historyDao().count() == n);
        }
        SearchHistoryActivity h = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        XListView list = h.findViewById(R.id.xlistview);
        waitFor("the history", () -> rows(list) == 2);
        // Newest first: the second question viewed is now at position 0.
        assertTrue(rowText(list, 0).startsWith("建设单位领取施工许可证后"));
        assertTrue(rowText(list, 1).startsWith("施工许可证的申请单位"));
        // Deleting a row shrinks both the list and the table to one.
        row(list, 1).findViewById(R.id.right).performClick();
        clickInDialog("确定");
        assertEquals(1, rows(list));
        assertEquals(1, historyDao().count());
        // Tapping the remaining row reopens its question with its answer.
        row(list, 0).findViewById(R.id.content).performClick();
        QuestionDetailActivity again = start(QuestionDetailActivity.class, next(h));
        waitFor("the question again", () -> again.findViewById(R.id.subject) != null
                && ((TextView) again.findViewById(R.id.subject)).getText().toString().contains("延期以几次为限")
                && again.findViewById(R.id.item) != null); // question and answer come in separate replies
        assertTrue(((TextView) again.findViewById(R.id.item)).getText().toString().contains("延期以两次为限"));
        // Clearing all empties the table and shows the no-data view.
        h.findViewById(R.id.clear_all).performClick();
        clickInDialog("确定");
        assertEquals(0, historyDao().count());
        assertEquals(View.VISIBLE, h.findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void anErrorReportReachesTheServer() {
        newUserLoggedIn();
        SearchActivity s = searchFromHome("脚手架");
        results(s, "脚手架的搭设高度");
        ((RecyclerView) s.findViewById(R.id.line_recycler)).getChildAt(0).performClick();
        QuestionDetailActivity d = start(QuestionDetailActivity.class, next(s));
        d.findViewById(R.id.tv_exam_error).performClick();
        clickInDialog("我要纠错");
        QuestionErrorActivity e = start(QuestionErrorActivity.class, next(d));
        e.findViewById(R.id.rb_error_2).performClick();
        idle(); // ButterKnife takes the next click after the main looper has run
        ((EditText) e.findViewById(R.id.content)).setText("选项C应为60米");
        ((EditText) e.findViewById(R.id.contact)).setText("12345678");
        e.findViewById(R.id.tv_submit).performClick();
        waitFor("the report sent", e::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The last report the server recorded carries the question id, the chosen type, the text,
        // and the contact sent as QQ.
        JsonObject r = search().reports().get(search().reports().size() - 1).getAsJsonObject();
        assertEquals("50015", r.get("askid").getAsString());
        assertEquals("1", r.get("typeid").getAsString());
        assertEquals("选项C应为60米", r.get("content").getAsString());
        assertEquals("12345678", r.get("QQ").getAsString());
    }

    @Test
    public void holdToTalkSaysThereIsNoMicrophone() {
        deviceWithCamera();
        SouTiActivity souti = openSouTiFromHome();
        View talk = souti.findViewById(R.id.iv_yuyin);
        for (int press = 0; press < 2; press++) { // the first grant only notes the permission
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // Waits between press and release until the permission flag is stored.
            waitFor("the permission noted", () -> "1".equals(PreferenceUtils.get("permission_record_audio", "0")));
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // String.valueOf turns a missing toast text into "null" instead of throwing.
        waitFor("the message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no microphone"));
    }

    @Test
    public void theCameraScreenShowsThereIsNoCamera() {
        CameraActivity c = Robolectric.buildActivity(CameraActivity.class).setup().get();
        waitFor("the preview area", () -> shows(c.findViewById(R.id.camera), "没有可用的相机"));
    }

    private static SubjectSearchRecordDao historyDao() {
        // Opens the named database through the app context, the same one the history screen's
        // records are counted in.
        return GreenDaoManager.getInstance(BaseApplication.getAppContext(), "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao();
    }

    private static int rows(XListView list) {
        // Counts data rows only, leaving out header and footer views, and gives 0 before an
        // adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(XListView list, int i) {
        ListAdapter a = list.getAdapter();
        // Offsets the index past the header views, so 0 is the first data row.
        return a.getView(i + list.getHeaderViewsCount(), null, list);
    }

    private static String rowText(XListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.history_title)).getText().toString();
    }
}
