/*
 * Walks the group-buy flow through real activities, with the stub server keeping teams in its data
 * under orders.teams. The first test starts from the home banner, checks the offer and its share
 * dialog, then opens the user's team page and its invite. The second test seeds teams directly
 * with team(): one filled an hour ago, to reach the pay dialog and order, and one two days old, to
 * reach the expired state. dropTeams empties the team list after each test and once mid-test,
 * while OrderTestBase restores the order list.
 */
package com.norvinex.tc5.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFour.MyPinTuanActivity;
import com.fentatix.MoudleFour.QueRenDingdanActivity;
import com.fentatix.MoudleFour.TuanGouDetail01Activity;
import com.fentatix.MoudleFour.TuanGouDetail02Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.widget.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.OrderApi;

/**
 * Group buying: the offer from the home banner's ad, starting a team and sharing it, the user's team with its countdown
 * and invite, paying a filled team's order (unpaid).
 */
public class GroupBuyTest extends OrderTestBase {

    @After
    public void dropTeams() {
        // Edits happen while holding the server object's monitor, the same lock that team() and
        // OrderTestBase take.
        synchronized (server) {
            JsonArray teams = server.data.getAsJsonObject("orders").getAsJsonArray("teams");
            while (teams.size() > 0) teams.remove(0);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserStartsATeamFromTheHomeBannerSharesItAndSeesItWaiting() throws Exception {
        newUserLoggedIn();
        home();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment1_banner)).getChildAt(0);
        waitFor("the banner", () -> banner.getAdapter() != null);
        banner.getChildAt(1).performClick(); // the second ad: the group buy's
        // The ad's click may start its activity later, so the test waits for a pending start
        // before following it.
        waitFor("the ad's click", () -> shadowOf(main).peekNextStartedActivity() != null);
        TuanGouDetail01Activity offer = follow(main, TuanGouDetail01Activity.class);
        // Waiting on the price makes sure the offer's data has loaded before the other fields are
        // read.
        waitFor("the offer", () -> text(offer, R.id.tv_price).equals("39.0"));
        assertTrue(text(offer, R.id.tv_content).startsWith("题库季度会员两人拼团\n2人成团"));
        assertEquals("78.0", text(offer, R.id.tv_yuanjia));
        offer.findViewById(R.id.tv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The share page is fetched straight from the stub server with team id 21, the same id
        // later given to MyPinTuanActivity.
        assertTrue(fetch(server.baseUrl + "H5/PinTuan/Team.html?id=21").contains("拼团价 ￥39"));

        MyPinTuanActivity mine = start(MyPinTuanActivity.class, new Intent().putExtra("id", "21"));
        waitFor("the team", () -> text(mine, R.id.tv_btn).equals("邀请更多的人"));
        assertEquals("您的组团尚未成功，请耐心等待...", text(mine, R.id.tv_descripe));
        // The countdown must read 23 or 24 hours as hh:mm:ss; the message argument shows the
        // actual text on failure.
        assertTrue(text(mine, R.id.tv_time_daojishi), text(mine, R.id.tv_time_daojishi).matches("2[34]:\\d\\d:\\d\\d"));
        mine.findViewById(R.id.tv_btn).performClick();
        TuanGouDetail02Activity invite = follow(mine, TuanGouDetail02Activity.class);
        waitFor("the invite", () -> text(invite, R.id.tv_content).equals("题库季度会员两人拼团"));
        // Clears the dialog record so that the next wait cannot be met by the share dialog left
        // over from the offer page.
        ShadowDialog.reset();
        invite.findViewById(R.id.tv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Starting a team and sharing it twice leave exactly one team on the server.
        assertEquals(1, server.data.getAsJsonObject("orders").getAsJsonArray("teams").size());
    }

    /** A team of the user (as BuildTeam keeps it) started at that time, with the friends who joined through its link. */
    private static void team(long uid, String created, long... friends) {
        // Every seeded team is group buy 21, the id the tests pass to MyPinTuanActivity; an empty
        // members array means nobody has joined.
        com.google.gson.JsonObject t = new com.google.gson.JsonObject();
        t.addProperty("GroupBuyingId", 21);
        t.addProperty("userid", uid);
        t.addProperty("CreateDate", created);
        JsonArray members = new JsonArray();
        for (long f : friends) members.add(f);
        t.add("members", members);
        synchronized (server) {
            server.data.getAsJsonObject("orders").getAsJsonArray("teams").add(t);
        }
    }

    @Test
    public void aFilledTeamPaysItsOrderOnTheUnpaidGroupBuyPageAndAnExpiredOneOffersVip() throws Exception {
        long uid = newUserLoggedIn();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Created one hour ago with friend 1001 joined, so the two-person team is full and still
        // within its time, and the page offers payment.
        team(uid, f.format(new Date(System.currentTimeMillis() - 3_600_000L)), 1001);
        MyPinTuanActivity mine = start(MyPinTuanActivity.class, new Intent().putExtra("id", "21"));
        waitFor("the filled team", () -> text(mine, R.id.tv_btn).equals("立即支付"));
        // The filled team shows a reminder dialog; its confirm button leads to order confirmation.
        Dialog paid = ShadowDialog.getLatestDialog();
        assertTrue(texts(paid.getWindow().getDecorView()).contains("您的好友已经与您拼团成功，赶紧来支付吧。"));
        paid.findViewById(R.id.reminderdialog_sure).performClick();
        QueRenDingdanActivity confirm = follow(mine, QueRenDingdanActivity.class);
        assertEquals("题库季度会员两人拼团", text(confirm, R.id.tv_content));
        assertEquals("拼团价：￥39.0", text(confirm, R.id.tv_price));
        // Installed only at this point, because the pay button needs a pay app; restore() removes
        // it after the test.
        installWeChat();
        confirm.findViewById(R.id.tv_btn).performClick();
        String url = follow(confirm, PayActivity.class).getIntent().getStringExtra("url");
        // viptype carries the group buy id 21, and price carries the team price.
        assertTrue(url, url.startsWith(server.baseUrl + "H5Pay/GroupBuyingPay?") && url.contains("viptype=21") && url.contains("price=39.0"));
        String html = fetch(url);
        // After the pay page is fetched, the user has exactly one order: unpaid, at the team price
        // of 39.0.
        List<JsonObject> orders = OrderApi.get().ordersOf(uid);
        assertEquals(1, orders.size());
        String orderid = orders.get(0).get("orderid").getAsString();
        assertTrue(html, html.contains("拼团（订单号 " + orderid + "）") && html.contains("题库季度会员两人拼团") && html.contains("未支付"));
        assertEquals(39.0, orders.get(0).get("price").getAsDouble(), 0);
        assertFalse(orders.get(0).get("paid").getAsBoolean());
        // the team keeps its one order
        assertTrue(fetch(url).contains("订单号 " + orderid));
        // Fetching the same URL again shows the same order number and adds no order.
        assertEquals(1, OrderApi.get().ordersOf(uid).size());

        // Removing the filled team first leaves the user with only the expired team for the next
        // case.
        dropTeams();
        // Two days old and with no members, so it is past the roughly one-day countdown seen
        // above; the page offers a restart, and its dialog's confirm opens the VIP screen.
        team(uid, f.format(new Date(System.currentTimeMillis() - 2 * 86_400_000L)));
        MyPinTuanActivity late = start(MyPinTuanActivity.class, new Intent().putExtra("id", "21"));
        waitFor("the expired team", () -> text(late, R.id.tv_btn).equals("重新发起拼团"));
        ShadowDialog.getLatestDialog().findViewById(R.id.reminderdialog_sure).performClick();
        assertEquals(KaiTongVipActivity.class.getName(), shadowOf(late).getNextStartedActivity().getComponent().getClassName());
    }
}
