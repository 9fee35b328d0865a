/*
 * Runs the VIP purchase from the Me tab for a new user who has two prizes. It checks the plan grid
 * and the coupon applied to the default plan, picks that coupon through CashCouponActivity, and
 * checks the share offer dialog and the member note. It then pays for the yearly plan: without
 * WeChat a toast appears and the screen stays open; with WeChat a TKVIPPay URL carries the coupon
 * code, and after it is fetched there is one unpaid vip order. The second test sets a VIP on the
 * server: the Me tab shows its date at once, but VipChecker agrees only after leaving a pay page
 * refreshes the stored user.
 */
package com.norvinex.tc5.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.google.gson.JsonObject;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.personal.CashCouponActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.MeApi;
import stubserver.OrderApi;

/** The VIP screen from the Me tab: plans, coupons, share offer, notes, pay way; paying ends unpaid; a VIP set on the server shows. */
public class VipPurchaseTest extends OrderTestBase {

    /**
     * Runs queued main-looper tasks so that the next click sees the screen's latest state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PayActivity.JavascriptInterface bridge(PayActivity page) {
        // The pay page's WebView has a JavaScript interface registered as "buy"; calling its
        // methods runs what the page's script would trigger.
        return (PayActivity.JavascriptInterface) shadowOf(page.<WebView>findViewById(R.id.webView)).getJavascriptInterface("buy");
    }

    @Test
    public void aVipPurchaseEndsAtTheUnpaidPayPageAndLeavesTheFlags() throws Exception {
        long uid = newUserLoggedIn();
        // The returned code of this prize is checked later as couponCode in the pay URL.
        String discount = MeApi.get().givePrize(uid, 2, 0);
        MeApi.get().givePrize(uid, 1, 0); // 20 off from 100: not for the default plan's 78
        meTab().findViewById(R.id.rl_vip_tiku).performClick();
        KaiTongVipActivity vip = follow(main, KaiTongVipActivity.class);
        View grid = vip.findViewById(R.id.tiku_gridview);
        waitFor("the plans", () -> texts(grid).contains("年度会员"));
        // texts() lists each plan as name, price and original price, with one tag text between the
        // second and third plans.
        assertEquals(Arrays.asList("月度会员", "30.0", "50.0 元", "季度会员", "78.0", "150.0 元", "超值", "年度会员", "198.0", "600.0 元"),
                texts(grid));
        // the usable coupon is applied: 8折 of 78
        waitFor("the coupon", () -> ((TextView) vip.findViewById(R.id.tv_daijinquan)).getText().toString().equals("题库会员折扣券 ¥8"));
        // With the coupon applied, the default plan's 78.0 drops to 62.0.
        assertEquals("62.0", ((TextView) vip.findViewById(R.id.tv_price)).getText().toString());
        vip.findViewById(R.id.ll_youhui_dikou).performClick();
        Intent pick = shadowOf(vip).getNextStartedActivity();
        assertEquals(CashCouponActivity.class.getName(), pick.getComponent().getClassName());
        // Only one coupon is passed as usable, because the other needs a price of at least 100.
        assertEquals(1, ((List<?>) pick.getSerializableExtra("MyCanUseCouponList")).size());
        CashCouponActivity choice = start(CashCouponActivity.class, pick);
        RecyclerView coupons = choice.findViewById(R.id.rv_coupon);
        idle();
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker's result is handed back to the VIP screen by hand through receiveResult.
        shadowOf(vip).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("题库会员折扣券", ((TextView) vip.findViewById(R.id.tv_daijinquan)).getText().toString());
        // Picking the same coupon keeps the price at 62.0; only the label loses its amount.
        assertEquals("62.0", ((TextView) vip.findViewById(R.id.tv_price)).getText().toString());
        // the share offer: its button opens the offer's page
        Dialog[] offer = new Dialog[1];
        // The dialog is found by its text among all shown dialogs and kept in an array, because
        // the lambda cannot assign a local variable.
        waitFor("the share offer", () -> (offer[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains("分享领课程优惠券")).findFirst().orElse(null)) != null);
        offer[0].findViewById(R.id.reminderdialog_sure).performClick();
        assertEquals(server.baseUrl + "H5/Share/CourseCoupon.html", shadowOf(vip).getNextStartedActivity().getStringExtra("url"));
        vip.findViewById(R.id.tv_huiyuanxuzhi).performClick();
        waitFor("the member note", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent note = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebPictureActivity.class.getName(), note.getComponent().getClassName());
        assertTrue(fetch(note.getStringExtra("url")).contains("会员须知"));

        rowOf(grid, "年度会员", R.id.container).performClick();
        assertEquals("198.0", ((TextView) vip.findViewById(R.id.tv_price)).getText().toString());
        idle();
        vip.findViewById(R.id.recharge_now).performClick();
        assertEquals("你尚未安装微信，请切换支付方式或安装微信后再试一次", ShadowToast.getTextOfLatestToast());
        // The toast leaves the VIP screen open.
        assertFalse(vip.isFinishing());

        installWeChat();
        idle();
        vip.findViewById(R.id.recharge_now).performClick();
        Intent pay = shadowOf(vip).getNextStartedActivity();
        String url = pay.getStringExtra("url");
        // viptype=3 goes with the third plan chosen above, and the code of the first prize travels
        // along as the coupon.
        assertTrue(url, url.startsWith(server.baseUrl + "H5Pay/TKVIPPay?") && url.contains("viptype=3") && url.contains("price=198.0")
                && url.contains("couponCode=" + discount));
        PayActivity page = start(PayActivity.class, pay);
        String html = fetch(url);
        assertTrue(html, html.contains("年度会员") && html.contains("未支付"));
        List<JsonObject> orders = OrderApi.get().ordersOf(uid);
        assertEquals(1, orders.size());
        // The server records the order with kind "vip".
        assertEquals("vip", orders.get(0).get("kind").getAsString());
        assertFalse(orders.get(0).get("paid").getAsBoolean());

        // success() closes the page but neither pays the order nor makes the user a VIP.
        bridge(page).success();
        waitFor("the pay page to close", page::isFinishing);
        assertFalse(VipChecker.isTikuVip(page, BaseApplication.getAppContext().getUser_2()));
        assertFalse(OrderApi.get().ordersOf(uid).get(0).get("paid").getAsBoolean());
    }

    @Test
    public void aVipSetOnTheServerShowsOnTheMeTabAndPassesTheCheckAfterRefresh() {
        long uid = newUserLoggedIn();
        // VIP until 30 days from now.
        long until = System.currentTimeMillis() + 30L * 86_400_000L;
        server.accounts.setVip(uid, until);
        TextView time = meTab().findViewById(R.id.tv_time);
        String day = new SimpleDateFormat("yyyy.MM.dd").format(new Date(until));
        waitFor("the VIP text", () -> time.getText().toString().equals("题库:" + day + "\n找答案:" + day));
        // The Me tab already shows the server's date, yet the stored user fails the check until it
        // is refreshed.
        assertFalse(VipChecker.isTikuVip(main, BaseApplication.getAppContext().getUser_2()));

        // leaving a pay page refreshes the stored user with the server's flags
        PayActivity page = start(PayActivity.class, new Intent().putExtra("url", server.baseUrl + "H5Pay/TKVIPPay?viptype=1"));
        // Backing out of the pay page refreshes the stored user, after which the same check
        // passes.
        page.onBackPressed();
        waitFor("the refresh", page::isFinishing);
        assertTrue(VipChecker.isTikuVip(main, BaseApplication.getAppContext().getUser_2()));
    }
}
