package com.norvinex.tc5.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.kecheng.FragmentDetail;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.povly.PolyvCurriculumFragment;
import com.norvinex.tc5.povly.PolyvSummaryFragment;

import org.junit.Test;

import java.util.Arrays;

/** The course jobs, each driven from the app's start against the replacement server. */
public class CourseJobsTest extends CourseScreens {

    @Test
    public void aCourseOfTheCoursesTabShowsItsInfoSummaryAndChapters() {
        MainNewActivity main = main("2821", "建筑工程");
        main.findViewById(R.id.rb_kc).performClick();
        View list = main.findViewById(R.id.kecheng_listview1);
        waitFor("the courses", () -> texts(list).contains("二级建造师建筑工程管理与实务精讲班"));
        rowOf(list, "二级建造师建筑工程管理与实务精讲班", R.id.ll_parent).performClick();
        KechengDetailActivity course = follow(main, KechengDetailActivity.class);

        View info = fragment(course, FragmentDetail.class).requireView();
        waitFor("the info tab", () -> texts(info).contains("二级建造师建筑工程管理与实务精讲班"));
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("1320分钟", "讲师：李明", "1260人在学", "298.0", "￥398.0")));
        View summary = fragment(course, PolyvSummaryFragment.class).requireView();
        waitFor("the summary tab", () -> texts(summary).contains("李明"));
        String shown = String.join("|", texts(summary));
        assertTrue(shown, shown.contains("一级建造师，建筑实务主讲，授课十五年|课程介绍|本课程系统讲解建筑工程管理与实务的核心考点")
                && shown.endsWith("|￥|298.0|￥398.0|1260人购买|购买"));

        course.findViewById(R.id.rb_mulu).performClick();
        View chapters = fragment(course, PolyvCurriculumFragment.class).requireView();
        ExpandableListView tree = chapters.findViewById(R.id.expandablelistview);
        waitFor("the chapters", () -> tree.getExpandableListAdapter() != null);
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
        assertTrue(tree.isGroupExpanded(0));
        assertEquals(Arrays.asList("第一章 建筑工程技术", "第一讲 建筑构造要求 试听", "第二讲 结构设计与构造 试听", "第二章 建筑工程施工技术"),
                texts(rows(tree)));
    }
}
