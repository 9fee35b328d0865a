/*
 * Checks two purchase rules: downloading an unbought course asks to buy it and leads to its order
 * screen, and a bought course's order screen refuses a new order. Both start their screens
 * directly with a shipinid extra, for a user made in the test.
 */
package com.norvinex.tc5.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvinex.tc5.R;
import com.norvinex.tc5.features.kecheng.FragmentDetail;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.CourseApi;

/** The purchase rules the course screens rest on. */
public class CourseRulesTest extends CourseScreens {

    @Test
    public void anUnboughtCoursesDownloadAsksToBuyItFirst() {
        server.accounts.createUser("13700000075", "123456", "未买学员");
        login("13700000075", "123456");
        // Course 3006 is opened for a user who has not bought it.
        KechengDetailActivity course = course(3006);
        View info = fragment(course, FragmentDetail.class).requireView();
        waitFor("the info tab", () -> texts(info).contains("二级建造师考前押题密训"));
        info.findViewById(R.id.tv_xiazai).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's texts are checked in order: title, question, cancel, then buy.
        assertEquals(Arrays.asList("温馨提示", "你还未购买该课程，购买成功后可进行下载，是否现在去购买？", "取消", "立即购买"),
                texts(ask.getWindow().getDecorView()));
        ask.findViewById(R.id.btn_positive).performClick();
        waitFor("the order screen", () -> shadowOf(course).peekNextStartedActivity() != null);
        // Buying from the dialog opens the order screen for the same course.
        assertEquals(3006, follow(course, QuerenDingdanActivity.class).getIntent().getIntExtra("shipinid", 0));
    }

    @Test
    public void aBoughtCourseIsNotOrderedAgain() {
        long uid = server.accounts.createUser("13700000076", "123456", "已买学员");
        // Marks 3006 bought before login, so the order screen sees the purchase when it loads.
        CourseApi.markBought(uid, 3006);
        login("13700000076", "123456");
        QuerenDingdanActivity order = start(QuerenDingdanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuerenDingdanActivity.class).putExtra("shipinid", 3006));
        waitFor("the bought notice", () -> "你已购买该课程".equals(toast()));
        // After the bought notice, the submit button stays disabled, so no second order can be
        // sent.
        assertFalse(order.findViewById(R.id.tv_submit).isEnabled());
    }

    /**
     * Starts the course screen for shipinid with a fixed shortertitle extra.
     */
    private KechengDetailActivity course(int shipinid) {
        return start(KechengDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KechengDetailActivity.class).putExtra("shipinid", shipinid).putExtra("shortertitle", "考前押题密训"));
    }
}
