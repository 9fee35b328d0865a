package com.norvinex.tc5.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fentatix.MoudleFour.MyPinTuanActivity;
import com.fentatix.MoudleFour.TuanGouDetail01Activity;
import com.fentatix.MoudleFour.TuanGouDetail02Activity;
import com.google.gson.JsonArray;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Group buying: the offer from its ad, starting a team and sharing it, the user's team with its countdown and invite. */
public class GroupBuyTest extends OrderTestBase {

    @After
    public void dropTeams() {
        synchronized (server) {
            JsonArray teams = server.data.getAsJsonObject("orders").getAsJsonArray("teams");
            while (teams.size() > 0) teams.remove(0);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserStartsATeamFromTheAdSharesItAndSeesItWaiting() throws Exception {
        newUserLoggedIn();
        // as AdHelper opens a group-buy ad
        TuanGouDetail01Activity offer = start(TuanGouDetail01Activity.class, new Intent().putExtra("id", "21"));
        waitFor("the offer", () -> text(offer, R.id.tv_price).equals("39.0"));
        assertTrue(text(offer, R.id.tv_content).startsWith("题库季度会员两人拼团\n2人成团"));
        assertEquals("78.0", text(offer, R.id.tv_yuanjia));
        offer.findViewById(R.id.tv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(fetch(server.baseUrl + "H5/PinTuan/Team.html?id=21").contains("拼团价 ￥39"));

        MyPinTuanActivity mine = start(MyPinTuanActivity.class, new Intent().putExtra("id", "21"));
        waitFor("the team", () -> text(mine, R.id.tv_btn).equals("邀请更多的人"));
        assertEquals("您的组团尚未成功，请耐心等待...", text(mine, R.id.tv_descripe));
        assertTrue(text(mine, R.id.tv_time_daojishi), text(mine, R.id.tv_time_daojishi).matches("2[34]:\\d\\d:\\d\\d"));
        mine.findViewById(R.id.tv_btn).performClick();
        TuanGouDetail02Activity invite = follow(mine, TuanGouDetail02Activity.class);
        waitFor("the invite", () -> text(invite, R.id.tv_content).equals("题库季度会员两人拼团"));
        ShadowDialog.reset();
        invite.findViewById(R.id.tv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals(1, server.data.getAsJsonObject("orders").getAsJsonArray("teams").size());
    }
}
