package com.norvinex.tc5.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleOne.SouTiActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.utils.FileUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.util.List;

/** The search jobs of issue 6, each from the home tab's search bar against the replacement server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest extends SearchTestBase {

    @Test
    public void textSearchShowsTheMatchingQuestionsAndOpensOne() {
        SouTiActivity souti = openSouTiFromHome();
        typeAndSearch(souti, "施工许可证");
        Intent i = next(souti);
        assertEquals(3, i.getIntExtra("type", 0));
        SearchActivity s = start(SearchActivity.class, i);
        assertEquals(2, results(s, "施工许可证的申请单位").size());
        RecyclerView rv = s.findViewById(R.id.line_recycler);
        rv.getChildAt(1).performClick();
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
        clickText(dialog().getWindow().getDecorView(), "拍照");
        clickText(dialog().getWindow().getDecorView(), "继续");
        IntentForResult camera = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        write(picture("施工许可证的申请单位"), new File(FileUtils.createPathBasedOnApp(s, "/ocrimg"), "coco.png"));
        shadowOf(s).receiveResult(camera.intent, android.app.Activity.RESULT_OK, new Intent());
        cropAndCut(s);
        EditText box = s.findViewById(R.id.et_search_keyword);
        waitFor("the recognised keyword", () -> box.getText().toString().replace(" ", "").equals("施工许可证的申请单位"));
        results(s, "施工许可证的申请单位");
    }
}
