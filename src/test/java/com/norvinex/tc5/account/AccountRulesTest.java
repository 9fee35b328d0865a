/*
 * Checks the refusals behind each account screen. Refusals from the app's own checks happen before
 * any request and are read with toastText straight after the tap; those from the stub server are
 * awaited with waitToast. Each test also checks what must not have happened, such as a login, a
 * stored password or a changed hash in server.accounts, so a request that slips through fails the
 * test even when the toast text matches.
 */
package com.norvinex.tc5.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fentatix.MoudleFive.LoginCodeActivity;
import com.fentatix.MoudleFive.LoginPwdActivity;
import com.fentatix.MoudleFive.RegistActivity;
import com.fentatix.MoudleFive.XiuGaiPwdActivity;
import com.fentatix.MoudleFive.ZhaoHuiPwd01Activity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.features.settings.WebPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** The rules and error paths the account jobs rest on: the code's own checks and the server's. */
public class AccountRulesTest extends AccountTest {

    @Test
    public void emptyOrMalformedFieldsStopInTheApp() {
        LoginPwdActivity pwd = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // Only the phone is typed, so the password login must stop before any request: no toast at
        // all and no login.
        type(pwd, R.id.et_phone, "13800000001");
        tap(pwd, R.id.tv_login);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(BaseApplication.getAppContext().isUserLogin());

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // An empty phone and then a ten-digit one are both refused by the app, and the server
        // never sees a code for the bad number.
        tap(code, R.id.tv_send_code);
        assertEquals("请输入手机号码", toastText());
        type(code, R.id.et_phone, "2390000123");
        tap(code, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", toastText());
        assertNull(server.accounts.smsCode("2390000123"));
    }

    @Test
    public void registerNeedsTheAgreementAStrongPasswordAndTheRightCode() {
        String phone = newPhone();
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.tv_send_code);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        String sent = server.accounts.smsCode(phone);
        // A six-digit code other than the one sent is typed: 000000, or 111111 if 000000 happens
        // to be the code sent.
        type(reg, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        // abcd1234 has no capital letter; the agreement check comes first, and once iv_register is
        // tapped the password rule refuses it.
        type(reg, R.id.et_pwd, "abcd1234");
        tap(reg, R.id.tv_regist);
        assertEquals("请先阅读《用户协议》和《隐私政策》", toastText());
        tap(reg, R.id.iv_register);
        tap(reg, R.id.tv_regist);
        assertEquals("请输入8-20位含数字、大小写的密码", toastText());
        type(reg, R.id.et_pwd, "Abcd1234");
        tap(reg, R.id.tv_regist);
        // Only a strong password lets the request go out, and the server rejects the wrong code
        // without creating the account.
        waitToast("验证码错误");
        assertNull(server.accounts.passwordOf(phone));

        // Once the phone has an account on the server, asking for a code again gets the
        // already-registered reply.
        server.accounts.createUser(phone, "Abcd1234", "小周");
        tap(reg, R.id.tv_send_code);
        waitToast("该手机号已注册，请直接登录");
    }

    @Test
    public void anExpiredCodeIsRefusedAndAUsedOneIsGone() {
        String phone = newPhone();
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        type(code, R.id.et_phone, phone);
        tap(code, R.id.tv_send_code);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        // Expiring the code on the server before it is typed makes the login fail with the expiry
        // message and no login.
        server.accounts.expireSmsCode(phone);
        type(code, R.id.et_code, server.accounts.smsCode(phone));
        tap(code, R.id.tv_login);
        waitToast("验证码已过期，请重新获取");
        assertFalse(BaseApplication.getAppContext().isUserLogin());

        // A new screen asks for a fresh code; the count-down text shows the app got the reply
        // before the new code is read.
        LoginCodeActivity again = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        type(again, R.id.et_phone, phone);
        tap(again, R.id.tv_send_code);
        waitFor("new SMS code", () -> text(again, R.id.tv_send_code).startsWith("重新发送"));
        type(again, R.id.et_code, server.accounts.smsCode(phone));
        tap(again, R.id.tv_login);
        waitFor("code login of a new phone", () -> BaseApplication.getAppContext().isUserLogin());
        // A used code is removed, and a phone that logs in by code without registering gets an
        // account with an empty stored password.
        assertNull(server.accounts.smsCode(phone));
        assertEquals("", server.accounts.passwordOf(phone));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Old12345", "小吴");
        login(phone, "Old12345");
        XiuGaiPwdActivity change = Robolectric.buildActivity(XiuGaiPwdActivity.class).setup().get();
        // A wrong current password is refused right after the tap, without waiting for any server
        // reply.
        type(change, R.id.et_pwd1, "Wrong1234");
        type(change, R.id.et_pwd2, "New12345");
        type(change, R.id.et_pwd3, "New12345");
        tap(change, R.id.tv_submit);
        assertEquals("原始密码不正确", toastText());
        type(change, R.id.et_pwd1, "Old12345");
        // Only the repeat changes, so the two new passwords differ and the app refuses; the server
        // still holds the MD5 of the old one.
        type(change, R.id.et_pwd3, "New123456");
        tap(change, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", toastText());
        assertEquals(stubserver.AccountApi.md5("Old12345"), server.accounts.passwordOf(phone));
    }

    @Test
    public void resetNeedsARegisteredPhone() {
        String phone = newPhone();
        // A phone with no account still gets a code, but step one refuses it on the server's reply
        // and stays open.
        ZhaoHuiPwd01Activity step1 = Robolectric.buildActivity(ZhaoHuiPwd01Activity.class).setup().get();
        type(step1, R.id.et_phone, phone);
        tap(step1, R.id.tv_send_code);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        type(step1, R.id.et_code, server.accounts.smsCode(phone));
        tap(step1, R.id.tv_next);
        waitToast("该手机号未注册");
        assertFalse(step1.isFinishing());
    }

    @Test
    public void agreementPagesOpenFromRegister() throws Exception {
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Each agreement link starts WebPictureActivity with a url extra, which the test fetches
        // itself to check the page served.
        tap(reg, R.id.tv_protocal);
        waitFor("agreement page", () -> org.robolectric.Shadows.shadowOf(reg).peekNextStartedActivity() != null);
        // peek leaves the intent queued, so next can still take it and build the page.
        Intent i = org.robolectric.Shadows.shadowOf(reg).peekNextStartedActivity();
        WebPictureActivity page = next(reg, WebPictureActivity.class);
        assertEquals("用户协议", text(page, R.id.title));
        assertTrue(read(i.getStringExtra("url")).contains("<h3>用户协议</h3>"));
        tap(reg, R.id.tv_protocal1);
        waitFor("privacy page", () -> org.robolectric.Shadows.shadowOf(reg).peekNextStartedActivity() != null);
        assertTrue(read(org.robolectric.Shadows.shadowOf(reg).getNextStartedActivity().getStringExtra("url")).contains("隐私政策"));
    }

    /**
     * Fetches the whole page over plain HTTP and decodes it as UTF-8.
     */
    private static String read(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }
}
