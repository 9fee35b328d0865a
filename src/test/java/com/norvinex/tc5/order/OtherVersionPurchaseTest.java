/*
 * Starts purchase screens directly from intents and then follows what they launch. The first test
 * gives a user a server-side VIP lasting one day and refreshes the stored user by backing out of a
 * PayActivity. The charge screen then asks before a repeat purchase and refuses Alipay, which is
 * not installed. The second test covers the purchase-success screen's password link, a WebView
 * course page that hands weixin URLs to another app, and a guest's route from a VIP dialog to
 * login.
 */
package com.norvinex.tc5.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudleFive.XiuGaiPwdActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.XSPayActivity;
import com.norvinex.tc5.features.charge.VipChargeActivity;
import com.norvinex.tc5.features.personal.PruchesSuccessActivity;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.SelectPayWayDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The other version's purchase screens, opened by their callers' intents. */
public class OtherVersionPurchaseTest extends OrderTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aVipBuysAgainOnTheChargeScreenAfterConfirming() {
        // Fixed number, distinct from the ones newUserLoggedIn builds from its counter as long as
        // fewer than 9901 users are made.
        String phone = "13950009901";
        long uid = server.accounts.createUser(phone, "Abcd1234", "老会员");
        // VIP until one day from now (86,400,000 ms).
        server.accounts.setVip(uid, System.currentTimeMillis() + 86_400_000L);
        login(phone, "Abcd1234");
        // the stored flags come from a refresh of the user (password login stores none), as leaving a pay page does
        com.norvinex.tc5.features.PayActivity page = start(com.norvinex.tc5.features.PayActivity.class, new Intent());
        page.onBackPressed();
        waitFor("the refresh", page::isFinishing);
        VipChargeActivity charge = start(VipChargeActivity.class, new Intent());
        View plans = charge.findViewById(R.id.lv_member_price);
        waitFor("the plans", () -> texts(plans).contains("年度会员"));
        // The price shown before any plan is chosen.
        assertEquals("198.0 元", text(charge, R.id.tv_price));

        charge.findViewById(R.id.ll_select_pay_way).performClick();
        SelectPayWayDialog way = (SelectPayWayDialog) ShadowDialog.getLatestDialog();
        way.findViewById(R.id.rl_ali).performClick();
        assertEquals("支付宝支付", text(charge, R.id.tv_select_pay_way));
        // Lets the pay-way change settle on the main looper before recharging.
        shadowOf(Looper.getMainLooper()).idle();
        charge.findViewById(R.id.recharge_now).performClick();
        // Because the user is already a VIP, recharging first shows a confirmation dialog.
        BaseDialog again = (BaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("重复充值", again.getTitle().getText().toString());
        again.getBtnPositive().performClick();
        // Confirming moves on to the pay-app check, which fails because Alipay is not installed.
        assertEquals("你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseSuccessCoursePageAndTheVipDialogOfAGuest() {
        // A StorageUser built in the test stands for the bought account; nobody logs in.
        StorageUser user = new StorageUser();
        user.setUserid(1001L);
        user.setUsername("13800000001");
        PruchesSuccessActivity done = start(PruchesSuccessActivity.class, new Intent().putExtra("usrName", "13800000001")
                .putExtra("usrPwd", "123456").putExtra("user", user));
        assertEquals("账号：13800000001", text(done, R.id.account));
        done.findViewById(R.id.btn_modify_pwd).performClick();
        Intent pwd = shadowOf(done).getNextStartedActivity();
        assertEquals(XiuGaiPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The user object is passed through to the password screen with its userid kept.
        assertEquals(1001L, ((StorageUser) pwd.getSerializableExtra("user")).getUserid());

        // the course page of the old question-bank home: its pay links go to the pay app
        String url = server.baseUrl + "H5/Share/CourseCoupon.html";
        XSPayActivity course = start(XSPayActivity.class, new Intent().putExtra("title", "课程").putExtra("url", url));
        WebView web = course.findViewById(R.id.webView);
        assertEquals("课程", text(course, R.id.title));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true for a weixin URL, and the activity starts an
        // intent with that URL as its data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(course).getNextStartedActivity().getDataString());

        // a VIP dialog of any screen opens the VIP screen, which sends a guest to login
        assertTrue(BaseApplication.getAppContext().getUser_2() == null);
        course.popVipDialog("非会员1小时内最多只能免费练习3套试卷");
        ((BaseDialog) ShadowDialog.getLatestDialog()).getBtnPositive().performClick();
        KaiTongVipActivity vip = follow(course, KaiTongVipActivity.class);
        assertEquals(LoginWeixinActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        // The VIP screen sends the guest to login and finishes itself.
        assertTrue(vip.isFinishing());
    }
}
