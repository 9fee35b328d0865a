package com.norvinex.tc5.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.exam.ExamSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Rules of the question bank's server that the screens branch on. */
public class BankRulesTest extends AppTest {

    /** Papers listed (the adapter adds a load-more row to a non-empty list). */
    static int shown(RecyclerView list) {
        int n = list.getAdapter().getItemCount();
        // A list of three rows holds two papers. An empty list has no load-more row, so 0 stays 0.
        return n == 0 ? 0 : n - 1;
    }

    @Test
    public void paperSearchNoMatchAndTheLimitOfThreeAMinute() {
        BankJobsTest.newUserLoggedIn();
        ExamSearchActivity a = Robolectric.buildActivity(ExamSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_papers);
        BankJobsTest.search(a, "模考");
        waitFor("papers found", () -> list.getAdapter() != null && shown(list) == 1);
        BankJobsTest.search(a, "没有这种试卷");
        waitFor("no papers", () -> shown(list) == 0);
        // Three searches run back to back fall within one minute, so this third one is still
        // allowed.
        BankJobsTest.search(a, "模考");
        waitFor("papers found", () -> shown(list) == 1);
        // the fourth search within a minute is refused; the results stay
        BankJobsTest.search(a, "建筑");
        waitFor("limit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.msg)).getText().toString().contains("一分钟内搜索次数请不要超过三次"));
        // The refused search leaves the third search's single paper listed.
        assertEquals(1, shown(list));
    }
}
