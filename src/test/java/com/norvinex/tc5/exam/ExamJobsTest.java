package com.norvinex.tc5.exam;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fentatix.MoudleOne.DatikaActivity;
import com.fentatix.MoudleOne.LinianMoniActivity;
import com.fentatix.MoudleOne.ShiJuanBaogaoActivity;
import com.fentatix.MoudleOne.ShiJuanDetailActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

import org.junit.Test;

/** The jobs of issue 5, each from the home screen against the replacement server. */
public class ExamJobsTest extends ExamScreens {

    /** Takes a past paper from the mock-exam tile and hands it in with one right and one wrong answer. */
    StartExamActivity handInOneRightOneWrong() {
        MainNewActivity main = home();
        tile(main, "模拟考场");
        LinianMoniActivity room = follow(main, LinianMoniActivity.class);
        XListView list = room.findViewById(R.id.fragment1_xlistview);
        rows(list, 2);
        assertEquals("2024年二级建造师《建设工程法规》真题", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, 0).findViewById(R.id.rl_parent).performClick();
        ShiJuanDetailActivity detail = follow(room, ShiJuanDetailActivity.class);
        waitFor("the paper summary", () -> "14分".equals(text(detail, R.id.paper_all_score)));
        detail.findViewById(R.id.btn_do_paper).performClick();
        StartExamActivity exam = follow(detail, StartExamActivity.class);
        assertEquals("/6", text(exam, R.id.tv_total));
        choose(page(exam, 0), 1); // B: right
        choose(page(exam, 1), 0); // A: wrong (B)
        exam.findViewById(R.id.exam_answer_card).performClick();
        DatikaActivity card = follow(exam, DatikaActivity.class);
        card.findViewById(R.id.tv_jiaojuan).performClick();
        clickInDialog("确定");
        return exam;
    }

    @Test
    public void aPaperFromTheHomeTileToItsReport() {
        newUser();
        StartExamActivity exam = handInOneRightOneWrong();
        ShiJuanBaogaoActivity report = follow(exam, ShiJuanBaogaoActivity.class);
        waitFor("the report", () -> "2".equals(text(report, R.id.tv_wancheng_tishu)));
        assertEquals("2", text(report, R.id.tv_done));
        assertEquals("1", text(report, R.id.tv_kaoshi_paiming).substring(0, 1));
    }
}
