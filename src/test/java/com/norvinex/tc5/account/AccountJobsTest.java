/*
 * Drives each account job end to end through the real activities. Every test builds a screen with
 * Robolectric, types into and taps views by id through the AccountTest helpers, and takes each
 * started intent with next, so a wrong target fails at once. It then waits on the stub server's
 * account store or on the application's login state for the asynchronous replies. newPhone gives
 * every test a phone no earlier test used, and createUser puts any account a test needs straight
 * into server.accounts. The checks read back what the app kept: the BaseApplication user,
 * PreferenceUtils and CacheUtils entries, toasts and the Me tab header.
 */
package com.norvinex.tc5.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.fentatix.MoudleFive.LoginCodeActivity;
import com.fentatix.MoudleFive.LoginPwdActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudleFive.RegistActivity;
import com.fentatix.MoudleFive.XiuGaiPwdActivity;
import com.fentatix.MoudleFive.ZhaoHuiPwd01Activity;
import com.fentatix.MoudleFive.ZhaoHuiPwd02Activity;
import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from the Me tab or the screen that opens them, against the replacement server. */
public class AccountJobsTest extends AccountTest {

    /**
     * Shortcut to the application object, where the login state and the stored user are read after
     * each job.
     */
    private static BaseApplication app() {
        return BaseApplication.getAppContext();
    }

    @Test
    public void registerThenLoginShowsTheUserOnTheMeTab() {
        String phone = newPhone();
        MainNewActivity main = meTab();
        // A logged-out Me tab shows the register/login header; tapping its info row leads through
        // LoginWeixinActivity and LoginPwdActivity to RegistActivity.
        assertEquals("登录/注册", text(main, R.id.tv_nick_name));
        tap(main, R.id.rl_info);
        LoginWeixinActivity weixin = next(main, LoginWeixinActivity.class);
        tap(weixin, R.id.tv_login_pwd);
        LoginPwdActivity pwd = next(weixin, LoginPwdActivity.class);
        tap(pwd, R.id.tv_zhuce);
        RegistActivity reg = next(pwd, RegistActivity.class);
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.tv_send_code);
        // The SMS code is read from the stub server, not from the app, so the test waits until the
        // send request has reached the server.
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        // Waiting for the count-down text as well makes sure the app has handled the send reply
        // before the code is typed.
        waitFor("count-down", () -> text(reg, R.id.tv_send_code).startsWith("重新发送"));
        type(reg, R.id.et_code, server.accounts.smsCode(phone));
        type(reg, R.id.et_pwd, "Abcd1234");
        // iv_register accepts the agreement; without this tap, registering stops at the agreement
        // toast, as AccountRulesTest shows.
        tap(reg, R.id.iv_register);
        tap(reg, R.id.tv_regist);
        // Registration ends in a login; the success toast, the finishing RegistActivity and the
        // started PersonalInfoActivity are then checked.
        waitFor("login after register", () -> app().isUserLogin());
        waitToast("恭喜你注册成功！");
        assertTrue(reg.isFinishing());
        next(reg, PersonalInfoActivity.class);
        // The header shows a prefix plus the last four digits of the phone: for 13900000001,
        // substring(7) is 0001. It is polled because it only changes once the main screen learns
        // of the login.
        waitFor("Me tab header", () -> ("学员" + phone.substring(7)).equals(text(main, R.id.tv_nick_name)));
        assertEquals("ID：" + app().getUser_2().getUserid(), text(main, R.id.tv_id));
    }

    @Test
    public void smsCodeLoginStoresTheUserAsNotVip() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Abcd1234", "小李");
        // Built directly, since only the code-login path matters here.
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(pwd, R.id.tv_mianmi_login);
        LoginCodeActivity code = next(pwd, LoginCodeActivity.class);
        type(code, R.id.et_phone, phone);
        tap(code, R.id.tv_send_code);
        waitFor("count-down", () -> text(code, R.id.tv_send_code).startsWith("重新发送"));
        // While the count-down runs, the send button must not take another tap.
        assertFalse(code.findViewById(R.id.tv_send_code).isClickable());
        type(code, R.id.et_code, server.accounts.smsCode(phone));
        tap(code, R.id.tv_login);
        waitFor("code login", () -> app().isUserLogin());
        StorageUser u = app().getUser_2();
        assertEquals(phone, u.getUsername());
        assertEquals("小李", u.getNicheng());
        // The stored ps field is encrypted; decrypted with NativeClass it reads no, and VipChecker
        // agrees the user has no VIP.
        assertEquals("no", NativeClass.aesDecrypt(code, u.getPs()));
        assertFalse(VipChecker.isTikuVip(code, u));
        // The login token is also cached under SAVE_LOCALTOKEN and must match the stored user's
        // token.
        assertEquals(u.getToken(), CacheUtils.getString(code, "SAVE_LOCALTOKEN"));
        assertTrue(code.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Abcd1234", "小张");
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        type(pwd, R.id.et_phone, phone);
        // The account's password is Abcd1234, so Abcd12345 is refused by the server; its message
        // is the toast, and the screen stays open without a login.
        type(pwd, R.id.et_pwd, "Abcd12345");
        tap(pwd, R.id.tv_login);
        waitToast("用户名或密码错误");
        assertFalse(app().isUserLogin());
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplacedByTheNewOne() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Old12345", "小赵");
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // tv_wangji_pwd opens the two-step reset: step one checks the SMS code, step two sends the
        // new password.
        tap(pwd, R.id.tv_wangji_pwd);
        ZhaoHuiPwd01Activity step1 = next(pwd, ZhaoHuiPwd01Activity.class);
        type(step1, R.id.et_phone, phone);
        tap(step1, R.id.tv_send_code);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        type(step1, R.id.et_code, server.accounts.smsCode(phone));
        tap(step1, R.id.tv_next);
        // Step one finishes only once the code is accepted, so isFinishing is the sign the check
        // passed.
        waitFor("code checked", step1::isFinishing);
        ZhaoHuiPwd02Activity step2 = next(step1, ZhaoHuiPwd02Activity.class);
        type(step2, R.id.et_pwd, "New12345");
        tap(step2, R.id.tv_next);
        waitToast("设置密码成功，请使用新密码登录!");
        assertTrue(step2.isFinishing());

        // A fresh login screen proves the old password is now refused, and login then proves the
        // new one works.
        LoginPwdActivity again = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_pwd, "Old12345");
        tap(again, R.id.tv_login);
        waitToast("用户名或密码错误");
        login(phone, "New12345");
    }

    @Test
    public void changePasswordThenLogout() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Old12345", "小钱");
        login(phone, "Old12345");
        MainNewActivity main = meTab();
        tap(main, R.id.my_account);
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        assertEquals(phone, text(info, R.id.tv_nick_name));
        tap(info, R.id.rl_modify_pwd);
        XiuGaiPwdActivity change = next(info, XiuGaiPwdActivity.class);
        // et_pwd1 takes the current password, et_pwd2 and et_pwd3 the new one twice.
        type(change, R.id.et_pwd1, "Old12345");
        type(change, R.id.et_pwd2, "New12345");
        type(change, R.id.et_pwd3, "New12345");
        tap(change, R.id.tv_submit);
        waitToast("密码修改成功");
        assertTrue(change.isFinishing());
        // The stored user now holds the MD5 of the new password, the same hash the stub server
        // keeps.
        assertEquals(stubserver.AccountApi.md5("New12345"), app().getUser_2().getPwd());

        // Logging out from PersonalInfoActivity writes false to sxb_u3 and -1 to sxb_u2; the
        // defaults true and 0 make both checks fail if the keys were never written.
        tap(info, R.id.exit);
        assertFalse(app().isUserLogin());
        assertFalse((Boolean) PreferenceUtils.get("sxb_u3", true));
        assertEquals(-1L, PreferenceUtils.get("sxb_u2", 0L));
        // Logout starts the login screen, and the changed password still logs in afterwards.
        next(info, LoginWeixinActivity.class);
        login(phone, "New12345");
    }

    @Test
    public void aSecondLoginElsewhereSendsThisOneBackToLogin() throws Exception {
        String phone = newPhone();
        server.accounts.createUser(phone, "Abcd1234", "小孙");
        login(phone, "Abcd1234");
        // The second server login with the same credentials replaces the token the app holds.
        loginElsewhere(phone, "Abcd1234");
        MainNewActivity main = meTab();
        // The main screen is built after the token changed, and the test waits for the dialog it
        // then shows.
        waitFor("re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("异常登录", ((android.widget.TextView) d.findViewById(R.id.title)).getText().toString());
        // performClick bypasses tap, so the looper is idled by hand; confirming logs the user out,
        // empties the cached token and starts the login screen.
        d.findViewById(R.id.btn_positive).performClick();
        idle();
        assertFalse(app().isUserLogin());
        assertEquals("", CacheUtils.getString(main, "SAVE_LOCALTOKEN"));
        next(main, LoginWeixinActivity.class);
    }

    @Test
    public void wechatLoginReportsTheSignInFailure() {
        LoginWeixinActivity weixin = Robolectric.buildActivity(LoginWeixinActivity.class).setup().get();
        // With no WeChat client under Robolectric, the sign-in fails at once: the toast is there
        // without waiting and nothing starts.
        tap(weixin, R.id.iv_weixin);
        assertEquals("授权失败：未安装客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(app().isUserLogin());
        assertNull(shadowOf(weixin).getNextStartedActivity());
        // Switching to password login starts LoginPwdActivity and finishes this screen.
        tap(weixin, R.id.tv_login_pwd);
        next(weixin, LoginPwdActivity.class);
        assertTrue(weixin.isFinishing());
    }
}
