/*
 * Exercises the order manager reached from the Me tab, for the account whose server orders are
 * checked as user 1001. Its tabs are fragments told apart by their "type" argument and found
 * through tab() and list(). Rows are located with texts() and rowOf() from OrderTestBase. The
 * single test goes through the list order, the course order's detail and pay path, the VIP order's
 * pay link, a paid state set on the server with OrderApi.markPaid, and two ways of deleting.
 * OrderTestBase puts the server's order list back afterwards.
 */
package com.norvinex.tc5.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentatix.MoudleFive.DingdanManagerActivity;
import com.fentatix.MoudleFive.FragmentDingdan;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.personal.DingdanDetailActivity;
import com.norvinex.tc5.widget.BaseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.OrderApi;

/** The Me tab's orders: the three tabs, an order's detail, paying an unpaid one (it stays unpaid), deleting. */
public class OrdersTest extends OrderTestBase {

    /** The order tab of this status (-1 all, 0 unpaid, 1 paid). */
    private static FragmentDingdan tab(DingdanManagerActivity a, int status) {
        // Scans every fragment of the activity and compares the type argument as a string, so
        // status -1 matches a type of "-1".
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getString("type").equals(String.valueOf(status))) return (FragmentDingdan) f;
        }
        // Throwing names the missing status at once instead of returning null to a later call.
        throw new AssertionError("no tab " + status);
    }

    private static ListView list(DingdanManagerActivity a, int status) {
        // requireView throws if the tab's view has not been created yet.
        return tab(a, status).requireView().findViewById(R.id.dingdan_listview);
    }

    @Test
    public void ordersListDetailPayAndDelete() throws Exception {
        login("13800000001", "123456");
        meTab().findViewById(R.id.ll_dingdan).performClick();
        DingdanManagerActivity orders = follow(main, DingdanManagerActivity.class);
        ListView all = list(orders, -1);
        waitFor("the orders", () -> texts(all).contains("261201001"));
        List<String> rows = texts(all);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("261205001", "待付款", "VIP", "季度会员", "会员有效期：3个月",
                "261201001", "建筑实务精讲班", "二级建造师建筑工程管理与实务精讲班", "视频有效期：365天", "￥298.0", "￥398.0")));
        // The VIP order 261205001 is listed above the course order 261201001.
        assertTrue(rows.indexOf("261205001") < rows.indexOf("261201001"));

        // the course order's detail: unpaid, so its button pays; no pay app is installed, then WeChat is
        rowOf(all, "261201001", R.id.content).performClick();
        DingdanDetailActivity detail = follow(orders, DingdanDetailActivity.class);
        TextView sure = detail.findViewById(R.id.dd_detail_sure);
        waitFor("the detail", () -> "261201001".equals(((TextView) detail.findViewById(R.id.tv_bianhao)).getText().toString()));
        assertEquals(Arrays.asList("未支付", "待付款", "立即支付", "298.0元"), Arrays.asList(text(detail, R.id.tv_status1),
                text(detail, R.id.tv_zhuangtai), sure.getText().toString(), text(detail, R.id.tv_price)));
        sure.performClick();
        // With no pay app installed, the click only shows a toast.
        assertEquals("你尚未安装支付宝或微信，请安装后再试一次", ShadowToast.getTextOfLatestToast());
        installWeChat();
        // Drains the main looper after the install, before clicking again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sure.performClick();
        // The intent is taken, not followed, so that PayActivity can be started from it explicitly
        // below.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        String url = pay.getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl + "H5Pay/CoursePay?") && url.contains("orderid=261201001")
                && url.contains("paytype=2"));
        PayActivity page = start(PayActivity.class, pay);
        // PayActivity loads HTML through loadDataWithBaseURL, and that HTML must contain the pay
        // URL.
        assertTrue(shadowOf(page.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(url));
        String html = fetch(url);
        // The stub's page for an unpaid order includes both buttons, found by their ids.
        assertTrue(html, html.contains("未支付") && html.contains("id=\"zhifuwancheng\"") && html.contains("id=\"zhifuyudaowenti\""));
        // "支付完成" on the page: the app refreshes the user, the order is still unpaid
        ((PayActivity.JavascriptInterface) shadowOf(page.<android.webkit.WebView>findViewById(R.id.webView))
                .getJavascriptInterface("buy")).success();
        // Calling the bridge's success closes the page, but the server order stays unpaid and the
        // refreshed user is still not a VIP.
        waitFor("the pay page to close", page::isFinishing);
        assertFalse(OrderApi.get().ordersOf(1001).get(0).get("paid").getAsBoolean());
        assertFalse(VipChecker.isTikuVip(page, BaseApplication.getAppContext().getUser_2()));

        // the VIP order is paid through the VIP pay page, for the same order
        rowOf(all, "261205001", R.id.content).findViewById(R.id.tv_zhifu).performClick();
        // The row's own pay button starts the pay page from the list activity, without opening the
        // detail.
        String vipUrl = shadowOf(orders).getNextStartedActivity().getStringExtra("url");
        assertTrue(vipUrl, vipUrl.startsWith(server.baseUrl + "H5Pay/TKVIPPay?") && vipUrl.contains("orderid=261205001"));
        assertTrue(fetch(vipUrl).contains("季度会员"));
        // Opening the VIP link adds no order, so the user still has exactly two.
        assertEquals(2, OrderApi.get().ordersOf(1001).size());

        // once paid (the test's own call), the detail offers the course and the paid tab lists it
        OrderApi.get().markPaid("261201001");
        // orderid goes in as an int extra.
        DingdanDetailActivity paid = start(DingdanDetailActivity.class, new Intent().putExtra("orderid", 261201001));
        waitFor("the paid detail", () -> "支付成功".equals(text(paid, R.id.tv_status1)));
        paid.findViewById(R.id.dd_detail_sure).performClick();
        // A paid course order's button opens the course video with shipinid 3001.
        assertEquals(3001, shadowOf(paid).getNextStartedActivity().getIntExtra("shipinid", 0));
        orders.findViewById(R.id.fragment2_radio3).performClick();
        // onRefresh reloads the paid tab from the server so that it reflects markPaid.
        tab(orders, 1).onRefresh();
        waitFor("the paid tab", () -> texts(list(orders, 1)).contains("261201001") && texts(list(orders, 1)).contains("完成"));
        assertFalse(texts(list(orders, 1)).contains("261205001"));

        // delete: a long press asks first; the row's delete button does it at once
        rowOf(list(orders, -1), "261205001", R.id.content).performLongClick();
        // A long press only opens a confirmation dialog; the order is deleted when its positive
        // button is clicked.
        BaseDialog confirm = (BaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该项订单？", confirm.getMsg().getText().toString());
        confirm.getBtnPositive().performClick();
        waitFor("the VIP order to go", () -> !texts(list(orders, -1)).contains("261205001"));
        ((View) rowOf(list(orders, -1), "261201001", R.id.content).getParent()).findViewById(R.id.right).performClick();
        waitFor("the course order to go", () -> OrderApi.get().ordersOf(1001).isEmpty());
        // The list counts as empty when the adapter holds only header and footer views, because a
        // ListView's adapter counts those too.
        waitFor("the empty list", () -> list(orders, -1).getAdapter().getCount() == list(orders, -1).getHeaderViewsCount()
                + list(orders, -1).getFooterViewsCount());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
