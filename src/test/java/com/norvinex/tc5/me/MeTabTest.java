/*
 * Exercises the Me tab of the main screen and the pages it leads to, against the stub server. The
 * tests cover the header before and after login and after membership is granted, the prize list
 * with its paging and filters, and the coupon picker's result. They also cover the
 * customer-service, report and invite entries, settings, the JavaScript bridge of server pages,
 * and both paths that download a newer app package. Server state is seeded through the stub APIs
 * before the UI is driven, and launched activities are read from Robolectric's queue of started
 * intents. Tests that publish a newer version put the published version back in a finally block.
 */
package com.norvinex.tc5.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.dialog.DownloadProgressDialog;
import com.norvinex.tc5.features.exam.RealExamActivity;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.features.personal.AwardListActivity;
import com.norvinex.tc5.features.personal.CashCouponActivity;
import com.norvinex.tc5.features.settings.AboutActivity;
import com.norvinex.tc5.features.settings.FAQActivity;
import com.norvinex.tc5.features.settings.SettingActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.service.UpdateService;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.ShareDialog;
import com.norvinex.tc5.widget.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.ExamApi;
import stubserver.MeApi;
import stubserver.StartApi;

/** The Me tab of a logged-in user. */
public class MeTabTest extends MeScreens {

    /**
     * Before login the header shows the sign-in text. The same tab view must then switch to the
     * nickname and to "ID：" plus the new userid once login completes, without the tab being
     * reopened.
     */
    @Test
    public void theHeaderShowsTheUserAndReloadsOnLogin() {
        View me = meTab();
        assertEquals("登录/注册", text(me, R.id.tv_nick_name));
        String phone = newPhone();
        long uid = server.accounts.createUser(phone, "pass123", "学员小周");
        login(phone, "pass123");
        waitFor("the user's header", () -> text(me, R.id.tv_nick_name).equals("学员小周"));
        assertEquals("ID：" + uid, text(me, R.id.tv_id));
        assertEquals("立即享受会员特权", text(me, R.id.tv_time));

        // a VIP order paid elsewhere shows after the next login
        long until = System.currentTimeMillis() + 30L * 86_400_000L;
        server.accounts.setVip(uid, until);
        login(phone, "pass123");
        String day = new SimpleDateFormat("yyyy.MM.dd").format(new Date(until));
        // The header joins two dates with a newline, both formatted yyyy.MM.dd from the same end
        // time.
        waitFor("the VIP dates", () -> text(me, R.id.tv_time).equals("题库:" + day + "\n找答案:" + day));
    }

    @Test
    public void couponsAndPrizesListByUseAndOpenWhatTheyPayFor() {
        View me = meTab();
        long uid = newUserLoggedIn("学员小郑");
        MeApi api = MeApi.get();
        // Thirteen prizes are seeded: the expired discount, the course coupon, ten cash coupons,
        // and a last cash coupon that is then used. The list shows newest first, so position 0 is
        // the used coupon and 12 the oldest. The expected ranges show that the third argument is
        // how many days ago validity began: 0 gives day(0) to day(29), and 20 gives day(-20) to
        // day(-6), which is already over.
        api.givePrize(uid, 2, 20);                  // a discount coupon whose 15 days are over
        api.givePrize(uid, 3, 2);                   // a course coupon
        for (int i = 0; i < 10; i++) api.givePrize(uid, 1, 1);
        api.usePrize(api.givePrize(uid, 1, 0));     // the newest one was used

        me.findViewById(R.id.ll_youhuiquan).performClick();
        AwardListActivity awards = follow(main, AwardListActivity.class);
        RecyclerView rv = awards.findViewById(R.id.rv_award);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds 10 rows, and scrolling to the last item loads the other 3, giving
        // 13.
        waitFor("the first page", () -> adapter.getData().size() == 10);
        assertEquals(Arrays.asList("20", "元", "奖励", "题库会员代金券", "有效期:" + day(0) + "至" + day(29), "已使用"), row(rv, 0));
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the next page", () -> adapter.getData().size() == 13);
        rv.scrollToPosition(12);
        waitFor("the last row", () -> rv.findViewHolderForAdapterPosition(12) != null);
        assertEquals(Arrays.asList("8", "折", "奖励", "题库会员折扣券", "有效期:" + day(-20) + "至" + day(-6), "已过期"), row(rv, 12));

        // the course coupon offers the first recommended course not bought yet
        rv.scrollToPosition(11);
        // A view holder exists only for a laid-out position, so every scroll is followed by a wait
        // for that holder before its texts are read.
        waitFor("the course coupon", () -> rv.findViewHolderForAdapterPosition(11) != null);
        assertEquals("课程代金券", row(rv, 11).get(3));
        rv.findViewHolderForAdapterPosition(11).itemView.performClick();
        // The course coupon opens order confirmation for course 3003, expected to be the first
        // recommended course not yet bought. The launch may come after a server reply, hence the
        // peek wait.
        waitFor("the order confirmation", () -> shadowOf(awards).peekNextStartedActivity() != null);
        Intent order = shadowOf(awards).getNextStartedActivity();
        assertEquals(QuerenDingdanActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3003, order.getIntExtra("shipinid", 0));
        awards.findViewById(R.id.fragment2_radio3).performClick();
        waitFor("the used ones", () -> adapter.getData().size() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The third tab filters to the single used coupon, whose click must start nothing. The
        // second tab filters to unused ones, and clicking its first row, marked 去使用, opens the
        // membership purchase screen.
        assertNull(shadowOf(awards).getNextStartedActivity());
        awards.findViewById(R.id.fragment2_radio2).performClick();
        waitFor("the unused ones", () -> adapter.getData().size() == 10 && row(rv, 0).get(5).equals("去使用"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(KaiTongVipActivity.class.getName(), shadowOf(awards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCouponChoiceOffersTheUsableCouponsAndReturnsThePick() throws Exception {
        long uid = newUserLoggedIn("学员小宋");
        MeApi api = MeApi.get();
        // Five prizes are seeded, but only unused, unexpired bank coupons apply to a 120 元 plan.
        // The 20 元 cash coupon and the 8 折 discount make 2; the course coupon, the expired
        // discount and the used cash coupon are left out.
        String cash = api.givePrize(uid, 1, 0);       // 20 元 from 100 元
        api.givePrize(uid, 2, 1);                     // 8 折
        api.givePrize(uid, 3, 0);                     // a course coupon
        api.givePrize(uid, 2, 30);                    // over
        api.usePrize(api.givePrize(uid, 1, 0));       // used
        // the list KaiTongVipActivity loads for a VIP plan of 120 元
        CashCouponResp coupons = usable(uid, 120);
        assertEquals(2, coupons.getCoupon().size());
        // At 90 元 the cash coupon's 100 元 minimum is not reached, leaving only the discount, so 1.
        assertEquals(1, usable(uid, 90).getCoupon().size());    // below the 20 元 coupon's 100 元

        // The picker gets its list as a Serializable extra, so it makes no server call to fill
        // itself.
        Intent pick = new Intent().putExtra("title", "题库优惠券").putExtra("MyCanUseCouponList", (java.io.Serializable) coupons.getCoupon());
        CashCouponActivity choice = start(CashCouponActivity.class, pick);
        RecyclerView rv = choice.findViewById(R.id.rv_coupon);
        // Idling lets the RecyclerView lay out, so positions 0 and 1 have view holders.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> cashRow = row(rv, 0), discountRow = row(rv, 1);
        assertTrue(cashRow.toString(), cashRow.contains("题库会员代金券") && cashRow.contains("20") && cashRow.contains("元"));
        assertTrue(discountRow.toString(), discountRow.contains("题库会员折扣券") && discountRow.contains("8") && discountRow.contains("折"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the cash coupon must finish the picker with RESULT_OK and an intent carrying its
        // code, its money 20 and its unit 元.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(choice).getResultCode());
        Intent result = shadowOf(choice).getResultIntent();
        assertEquals(cash, result.getStringExtra("CouponCode"));
        assertEquals(20, result.getIntExtra("CouponMoney", 0));
        assertEquals("元", result.getStringExtra("CouponCategory"));
    }

    private static CashCouponResp usable(long uid, int price) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST carrying these form fields. Purpose and
        // PriceId are fixed, while the order price and user vary.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + "SignIn/LoadMyCanUseCouponList").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("Purpose=2&PriceId=0&orderprice=" + price + "&userid=" + uid).getBytes());
        String json = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The reply is read as UTF-8, and only its data field is mapped by Gson into the app's
        // response type.
        return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), CashCouponResp.class);
    }

    @Test
    public void customerServiceInviteAndReportOpenTheirPages() {
        View me = meTab();
        newUserLoggedIn("学员小冯");
        me.findViewById(R.id.set_lianxikefu).performClick();
        // Each entry opens its page after an asynchronous step, so the test waits for a started
        // activity before following it, then checks the title and the URL the WebView loaded.
        waitFor("the customer service page", () -> shadowOf(main).peekNextStartedActivity() != null);
        WebPictureActivity kefu = follow(main, WebPictureActivity.class);
        assertEquals("在线客服", text(kefu.getWindow().getDecorView(), R.id.title));
        assertEquals(server.baseUrl + "H5/KeFu/index.html", shadowOf((WebView) kefu.findViewById(R.id.webView)).getLastLoadedUrl());

        me.findViewById(R.id.ts_jb_tv).performClick();
        waitFor("the report page", () -> shadowOf(main).peekNextStartedActivity() != null);
        WebPictureActivity report = follow(main, WebPictureActivity.class);
        assertEquals("投诉&举报", text(report.getWindow().getDecorView(), R.id.title));
        assertEquals(server.baseUrl + "H5/XieYi/ReportComplaint.html", shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());

        me.findViewById(R.id.set_yaoqinghaoyou).performClick();
        // The invite entry shows a share dialog. With WeChat absent from the test device, sharing
        // to it only shows a toast, and cancel must close the dialog.
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wx).performClick();
        assertEquals("你尚未安装微信或者当前微信版本不支持", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btn_cancel).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void settingsLeadToAboutWithTheVersionAndToTheFaq() throws Exception {
        View me = meTab();
        me.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.rl_about).performClick();
        AboutActivity about = follow(settings, AboutActivity.class);
        // The expected version comes from the package manager, so the about text is compared with
        // whatever version the build carries. The empty check keeps the comparison from passing on
        // a blank name.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertFalse(version.isEmpty());
        assertEquals("版本号：" + version, text(about.getWindow().getDecorView(), R.id.version));
        about.findViewById(R.id.sl_custom_sevice).performClick();
        waitFor("the customer service page", () -> shadowOf(about).peekNextStartedActivity() != null);
        // The about page's customer-service entry passes the KeFu page URL as an extra instead of
        // loading it itself.
        assertEquals(server.baseUrl + "H5/KeFu/index.html", shadowOf(about).getNextStartedActivity().getStringExtra("url"));

        settings.findViewById(R.id.rl_faq).performClick();
        FAQActivity faq = follow(settings, FAQActivity.class);
        // The FAQ list must hold exactly 10 entries, and the account row opens the WeChat login
        // screen.
        assertEquals(10, faq.<ListView>findViewById(R.id.ques_list).getAdapter().getCount());
        settings.findViewById(R.id.rl_account).performClick();
        assertEquals(LoginWeixinActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPagesOfTheServerCallTheAppThroughTheirBridge() throws Exception {
        long uid = newUserLoggedIn("学员小陈");
        String url = server.baseUrl + "FaXian/html/RankingList.html?sid=282&tid=2821&userid=" + uid;
        // The ranking page is fetched directly over HTTP to confirm that the server's HTML calls
        // window.android.toChargeVip(). The same URL is then loaded in the app's web screen.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("排行榜") && page.contains("window.android.toChargeVip()"));

        WebActivity web = start(WebActivity.class, new Intent().putExtra("url", url));
        // The app's web view wrapper exposes the platform WebView through getView(). Its shadow
        // records the last loaded URL and the JavaScript interfaces added under each name.
        WebView view = (WebView) web.<X5WebView>findViewById(R.id.webView).getView();
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        WebActivity.JsJavascriptInterface js = (WebActivity.JsJavascriptInterface) shadowOf(view).getJavascriptInterface("android");
        // The bridge registered as android is called directly, as page script would call it. Each
        // call that posts to the main thread is followed by idling it before its effect is
        // checked.
        js.toChargeVip();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KaiTongVipActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        js.ShareInfo("一起刷题", server.baseUrl + "H5/Share/invite.html", server.baseUrl + "H5/Share/logo.png", "邀请好友");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // a paper named by the page opens in the exam screen
        JsonObject paper = ExamApi.get().papers().get(0);
        // The stub bank's first paper is opened by id and name, and the exam screen must receive a
        // non-empty question list. That list arrives after a server reply, hence the wait.
        js.JumpToPaper(paper.get("pid").getAsString(), paper.get("papername").getAsString());
        waitFor("the paper", () -> shadowOf(web).peekNextStartedActivity() != null);
        Intent exam = shadowOf(web).getNextStartedActivity();
        assertEquals(RealExamActivity.class.getName(), exam.getComponent().getClassName());
        assertFalse(exam.getParcelableArrayListExtra("paperSubjects").isEmpty());
        js.toLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginWeixinActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // toLogin must both open the login screen and finish the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
        // Write permission is granted so the package can be saved to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApi.get().publishVersion(372, "新增错题本导出", 1);
        try {
            meTab();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("新增错题本导出", text(update.getWindow().getDecorView(), R.id.tv_details));
            // Publishing 372 must bring up the update dialog with its notes, and the dialog must
            // have no cancel button, marking it as a forced update.
            assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());     // a forced update
            update.findViewById(R.id.tv_sure).performClick();
            ProgressBar bar = update.findViewById(R.id.progress);
            // Confirming starts the download. By the time the installer is launched, the bar and
            // its label must read 100, and the dialog must be closed.
            waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(100, bar.getProgress());
            assertEquals("100%", text(update.getWindow().getDecorView(), R.id.tv_progress));
            assertFalse(update.isShowing());
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(FileUtils.getSDPath(), "update_372.apk");
            // The installer intent is a VIEW with the APK MIME type, and the saved file must be
            // 256 × 1024 = 262,144 bytes. Deleting it keeps later tests from finding a leftover
            // package.
            assertEquals(256 * 1024, apk.length());
            assertTrue(apk.delete());
        } finally {
            // Running in finally puts the published version back even when an assertion fails, so
            // other tests opening the Me tab are not met by this update.
            StartApi.get().publishVersion(370, "", 0);
        }
    }

    @Test
    public void theUpdateServiceDownloadsInTheBackgroundAndKeepsThePackageForLater() {
        StartApi.get().publishVersion(373, "性能优化", 0);
        try {
            AppVersionResp v = new AppVersionResp();
            v.setCode(373);
            v.setUrl(server.baseUrl + "download/exam-373.apk");
            File dir = new File(FileUtils.getSDPath(), "updates");
            // as UpdateEngine starts it for a visible download
            Intent intent = new Intent().putExtra("download_url", v.getUrl()).putExtra("filepath", dir.getPath())
                    .putExtra("version", v).putExtra("showProgress", true);
            // The target folder is created before the service starts, because the package is
            // written into it.
            dir.mkdirs();
            // The service is created and sent the intent with start id 1. While it downloads,
            // exactly one notification is shown, and none remain once the installer is launched.
            Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(1, shadowOf(nm).size());
            waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(0, shadowOf(nm).size());
            File apk = new File(dir, "exam-373.apk");
            assertEquals(256 * 1024, apk.length());
            // The service stores the downloaded version in the app database and keeps its row id
            // in preferences. -1 is the default if no id was saved, and the loaded record must
            // carry the file's path and code 373.
            long id = (long) PreferenceUtils.get("sxb_version_id", -1L);
            AppVersionResp kept = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication(), "sxb_db_normal").getDaoSession()
                    .getAppVersionRespDao().load(id);
            assertEquals(apk.getAbsolutePath(), kept.getStorePath());
            assertEquals(373, kept.getCode());
            assertTrue(apk.delete());
        } finally {
            StartApi.get().publishVersion(370, "", 0);
        }
    }

    /**
     * The int offset is multiplied by a long constant, so the product is a long and does not
     * overflow. For example, -20 gives the date 20 days back, formatted yyyy-MM-dd.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    private static List<String> row(RecyclerView rv, int position) {
        // This reads only laid-out positions, because findViewHolderForAdapterPosition returns
        // null otherwise; callers therefore scroll and wait first.
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }
}
