/*
 * Robolectric tests of the home, courses and me tabs of MainNewActivity, each started for a
 * returning user on a chosen level. Lists are read through StartScreens helpers: texts, optionally
 * filtered by a view id, and rowOf, which climbs from a text to its row so a click reaches the
 * row's listener. Each tap that opens a screen is checked with next. next consumes the started
 * intents in order, so every launch must be consumed before the next tap's launch is checked.
 * Level changes are made either through the picker or by storing subject_tid and posting
 * TAB_KECHENG_KEMU on EventBus. In both cases the tests then wait for the reloaded lists.
 */
package com.norvinex.tc5.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudlePublic.FragmentManagerNew;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.fentatix.MoudlePublic.XuanZhekaoshiActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three tabs of the main screen: home, courses, me. */
public class TabsTest extends StartScreens {

    /**
     * Takes the next started activity from the shadow queue and asserts its class; each call
     * removes one intent. The queue holds null when nothing was started, and the getComponent call
     * would then throw.
     */
    private static Intent next(MainNewActivity main, Class<?> cls) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsTheBannerTilesCoursesAndKnowledgePointsOfTheChosenLevel() {
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        assertEquals("建筑工程", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // The banner adapter has three pages for level 2821.
        ViewPager banner = banner(main);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(Arrays.asList("模拟考场", "快速练习", "错题重做", "试题收藏"), texts(main.findViewById(R.id.fragment1_grid)));
        View grid = main.findViewById(R.id.fragment2_grid);
        // Layout order within the grid is the free lecture first, then the paid class, each with
        // its participant count and price. The leading empty string is an empty visible TextView.
        assertEquals(Arrays.asList("", "第一讲 建筑构造要求", "1260人已参加", "免费", "1320分钟", "建筑实务精讲班", "1260人已参加", "298.0元"),
                texts(grid));
        waitFor("knowledge points", () -> texts(main.findViewById(R.id.listview)).size() > 0);
        // Filtering on tv_name keeps only the knowledge-point names. Level 2821 lists the shared
        // subjects and its own practice subject but not the 市政 one.
        List<String> lores = texts(main.findViewById(R.id.listview), R.id.tv_name);
        assertTrue(lores.containsAll(Arrays.asList("建设工程法规及相关知识", "建设工程基本法律知识", "专业工程管理与实务")));
        assertFalse(lores.contains("市政公用工程管理与实务"));

        rowOf(grid, "建筑实务精讲班", R.id.rl_parent).performClick();
        assertEquals(3001, next(main, KechengDetailActivity.class).getIntExtra("shipinid", 0));
        // Tiles use fl_parent as their row id. A guest tapping 快速练习 is sent to
        // LoginWeixinActivity.
        rowOf(main.findViewById(R.id.fragment1_grid), "快速练习", R.id.fl_parent).performClick();
        next(main, LoginWeixinActivity.class);
    }

    /**
     * The ViewPager is the first child of fragment1_banner. Its adapter is set only after the ads
     * arrive, hence the wait.
     */
    private static ViewPager banner(MainNewActivity main) {
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment1_banner)).getChildAt(0);
        waitFor("the banner", () -> banner.getAdapter() != null);
        return banner;
    }

    @Test
    public void homeFallsBackToRecommendedCoursesWhenTheLevelHasNoOthers() {
        // Level 2823 has no courses of its own on home, so the grid shows the recommended 机电冲刺班
        // instead.
        MainNewActivity main = mainWithLevel("2823", "机电工程");
        assertTrue(texts(main.findViewById(R.id.fragment2_grid)).contains("机电冲刺班"));
    }

    @Test
    public void aUsersBannerTapCountsTheClickAndOpensTheAd() {
        // Reads the ad's click count from the server's live data before the tap; an absent clicks
        // field counts as 0. After the tap the same object must show one more.
        login("13800000001", "123456");
        JsonObject ad = server.data.getAsJsonObject("start").getAsJsonArray("ads").get(0).getAsJsonObject();
        int clicks = ad.has("clicks") ? ad.get("clicks").getAsInt() : 0;
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        banner(main).getChildAt(0).performClick();
        // peek does not consume the intent, so next below can still assert on it.
        waitFor("the ad page", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl + "ad/11.html", next(main, WebActivity.class).getStringExtra("url"));
        assertEquals(clicks + 1, ad.get("clicks").getAsInt());
    }

    @Test
    public void coursesTabShowsFreeTrialsCoursesAndPagedRecommendations() {
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        main.findViewById(R.id.rb_kc).performClick();
        ListView list = main.findViewById(R.id.fragment_kecheng_xlistview);
        // Three lists load on their own: the recommendations, the free trials and the courses. The
        // wait holds until all three are filled.
        waitFor("the course lists", () -> titles(list).size() == 3
                && texts(main.findViewById(R.id.kecheng_listview)).size() > 0 && texts(main.findViewById(R.id.kecheng_listview1)).size() > 0);
        assertEquals(Arrays.asList("第一讲 建筑构造要求", "第二讲 结构设计与构造", "2023年真题解析（一）"),
                texts(main.findViewById(R.id.kecheng_listview), R.id.tv_name));
        assertEquals(Arrays.asList("二级建造师建筑工程管理与实务精讲班", "二级建造师建设工程法规真题解析班"),
                texts(main.findViewById(R.id.kecheng_listview1), R.id.tv_name));
        // Each course row's tv_detail label comes from its item, so the two rows show different
        // actions.
        assertEquals(Arrays.asList("查看详情", "免费试听"), texts(main.findViewById(R.id.kecheng_listview1), R.id.tv_detail));
        assertEquals(Arrays.asList("二级建造师施工管理考点串讲", "二级建造师建筑实务案例专题", "二级建造师零基础入门课"), titles(list));
        assertEquals(View.GONE, main.findViewById(R.id.rl_nodata_kc).getVisibility());

        // the load-more footer (a full page of 3 came) asks for page 2, which holds the last one
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // Page 2 appends a fourth title rather than replacing the first three.
        waitFor("the next page", () -> titles(list).size() == 4);
        assertEquals("二级建造师考前押题密训", titles(list).get(3));

        // The second lecture of course 3001 opens its detail with both the lecture's playid 300102
        // and the course's shipinid.
        rowOf(main.findViewById(R.id.kecheng_listview), "第二讲 结构设计与构造", R.id.ll_parent).performClick();
        Intent detail = next(main, KechengDetailActivity.class);
        assertEquals(300102, detail.getIntExtra("playid", 0));
        assertEquals(3001, detail.getIntExtra("shipinid", 0));

        // another level, as the level picker reports it: its recommendations from page 1 replace the old ones
        PreferenceUtils.put("subject_tid", "2823");
        // After tid 2823 is stored, the post must reload page 1. The exact equality proves the old
        // titles were replaced, not appended.
        EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_KEMU", "setting"));
        waitFor("the new level's recommendations", () -> titles(list).equals(Arrays.asList("二级建造师机电工程冲刺班")));
    }

    /**
     * Reads titles from the adapter items between the header and footer views. For example, with
     * no header, three items and one footer, the count is 4 and only indices 0 to 2 are read.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((ShouYeKc) list.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    @Test
    public void meTabShowsAGuestHeaderAndSendsAccountEntriesToLogin() {
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        main.findViewById(R.id.rb_wd).performClick();
        // Fragment 2 of FragmentManagerNew holds the me tab. Its first two texts are the guest
        // header.
        View me = FragmentManagerNew.getFragment(2).requireView();
        assertEquals(Arrays.asList("登录/注册", "请先登录"), texts(me).subList(0, 2));
        me.findViewById(R.id.ll_dingdan).performClick();
        next(main, LoginWeixinActivity.class);
    }

    @Test
    public void changingTheExamLevelFromTheMeTabReloadsHomeAndCourses() {
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        main.findViewById(R.id.rb_wd).performClick();
        main.findViewById(R.id.set_xiugaikoashixinxi).performClick();
        // The picker is started with the very intent main fired, so it runs as if launched from
        // the me tab. Its pick then launches MainNewActivity again, and the existing main instance
        // must reload both home and courses for level 2822's name.
        XuanZhekaoshiActivity picker = start(XuanZhekaoshiActivity.class, next(main, XuanZhekaoshiActivity.class));
        waitFor("the levels", () -> picker.<ListView>findViewById(R.id.listview).getChildCount() == 3);
        withText(picker.findViewById(R.id.listview), "市政公用工程").performClick();
        next(main, MainNewActivity.class);

        waitFor("home of the new level", () -> texts(main.findViewById(R.id.fragment2_grid)).contains("市政实务精讲班"));
        assertEquals("市政公用工程", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        waitFor("courses of the new level", () -> texts(main.findViewById(R.id.kecheng_listview)).contains("第一讲 城镇道路工程结构"));
    }
}
