package com.norvinex.tc5.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fentatix.MoudleOne.MyCollectActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.question.QuestionDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favourites of the Me tab: saved questions of the bank, saved courses, saved searched questions. */
public class FavouritesTest extends MeScreens {

    /** The rows (not header or footer) of the list, each a view of its adapter. */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aSavedSearchedQuestionIsListedOpensAndIsDeleted() {
        View me = meTab();
        long uid = newUserLoggedIn("学员小林");
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("qid", "50002");
        QuestionDetailActivity q = start(QuestionDetailActivity.class, open);
        waitFor("the question", () -> q.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        q.findViewById(R.id.iv_collect).performClick();
        waitFor("the collect reply", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        me.findViewById(R.id.ll_shoucang).performClick();
        MyCollectActivity collect = follow(main, MyCollectActivity.class);
        collect.findViewById(R.id.fragment2_radio3).performClick();
        ListView list = collect.findViewById(R.id.wenti_listview);
        waitFor("the saved question", () -> rows(list) == 1);
        assertEquals("建设单位领取施工许可证后因故不能按期开工的，应当向发证机关申请延期，延期以几次为限？",
                text(row(list, 0), R.id.tv_name));
        row(list, 0).findViewById(R.id.content).performClick();
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("50002", opened.getStringExtra("qid"));

        row(list, 0).findViewById(R.id.right).performClick();
        waitFor("the deletion", () -> rows(list) == 0);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.rl_nodata).getVisibility());
        QuestionDetailActivity again = start(QuestionDetailActivity.class, open);
        waitFor("the question", () -> again.findViewById(R.id.btn_see_bstask).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.collect_white, shadowOf(again.<android.widget.ImageView>findViewById(R.id.iv_collect).getDrawable()).getCreatedFromResId());
    }
}
