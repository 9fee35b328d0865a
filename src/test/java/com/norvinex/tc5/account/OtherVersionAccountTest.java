/*
 * Runs the account jobs on the features.personal screens and RegistLoginActivity, each built from
 * its own intent, with the same helpers and stub server as the other account tests. Besides login,
 * registration and password reset, two tests pass a WeChat identity as a UMWXResp item extra with
 * thirdType 4. Those tests then check in server.accounts which phone that openid ends up bound to.
 * A finished login is detected through loggedIn, which reads the application's login state.
 */
package com.norvinex.tc5.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.google.gson.Gson;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.norvinex.tc5.features.personal.BindInfoActivity;
import com.norvinex.tc5.features.personal.FindPwdActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.personal.PersonalLoginActivity;
import com.norvinex.tc5.features.personal.PersonalRegistActivity;
import com.norvinex.tc5.features.personal.RegistLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The other version's account screens, opened by their intents. */
public class OtherVersionAccountTest extends AccountTest {

    /**
     * Method reference target for waitFor, so several tests can poll the same login check.
     */
    private static boolean loggedIn() {
        return BaseApplication.getAppContext().isUserLogin();
    }

    @Test
    public void personalLoginLogsInAndLinksToResetAndRegister() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Abcd1234", "小郑");
        PersonalLoginActivity a = Robolectric.buildActivity(PersonalLoginActivity.class).setup().get();
        // With both fields empty the app refuses before any request.
        tap(a, R.id.btn_login);
        assertEquals("请输入账号", toastText());
        // The reset and register links only start their screens; next consumes each intent while
        // this login screen stays in use.
        tap(a, R.id.tv_forget_pwd);
        next(a, FindPwdActivity.class);
        tap(a, R.id.iv_kefu);
        next(a, PersonalRegistActivity.class);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "Abcd1234");
        tap(a, R.id.btn_login);
        // A successful login also finishes the screen.
        waitFor("login", OtherVersionAccountTest::loggedIn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalRegistRegistersAndOpensTheAccount() {
        String phone = newPhone();
        PersonalRegistActivity a = Robolectric.buildActivity(PersonalRegistActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        tap(a, R.id.btn_getvaricode);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        type(a, R.id.et_sms_varicode, server.accounts.smsCode(phone));
        type(a, R.id.et_pwd, "Abcd1234");
        type(a, R.id.et_pwd_confirm, "Abcd1234");
        tap(a, R.id.btn_regist);
        // The agreement checkbox starts unchecked, so the first tap is refused; it is then checked
        // on the widget itself.
        assertEquals("请先阅读《用户协议》和《隐私政策》", toastText());
        ((CheckBox) a.findViewById(R.id.cb_register)).setChecked(true);
        tap(a, R.id.btn_regist);
        waitFor("login after register", OtherVersionAccountTest::loggedIn);
        waitToast("恭喜你注册成功！");
        next(a, PersonalInfoActivity.class);
    }

    @Test
    public void findPwdSetsANewPasswordOnTheSameScreen() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Old12345", "小王");
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        tap(a, R.id.btn_getvaricode);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        type(a, R.id.et_varicode, server.accounts.smsCode(phone));
        tap(a, R.id.btn_next);
        // FindPwdActivity reuses its fields for the second step: once the title changes, et_phone
        // and et_varicode take the new password and its repeat.
        waitFor("new-password step", () -> "设置新密码".equals(text(a, R.id.toolbar_title)));
        type(a, R.id.et_phone, "New12345");
        // New12354 differs from New12345, so the app refuses and the server hash stays that of
        // Old12345.
        type(a, R.id.et_varicode, "New12354");
        tap(a, R.id.btn_next);
        waitToast("两次输入的密码不一致");
        assertEquals(stubserver.AccountApi.md5("Old12345"), server.accounts.passwordOf(phone));
        type(a, R.id.et_varicode, "New12345");
        tap(a, R.id.btn_next);
        waitToast("设置密码成功，请使用新密码登录!");
        assertEquals(stubserver.AccountApi.md5("New12345"), server.accounts.passwordOf(phone));
    }

    @Test
    public void thirdPartyButtonsReportTheMissingApps() {
        RegistLoginActivity a = Robolectric.buildActivity(RegistLoginActivity.class).setup().get();
        // None of the three apps is installed under Robolectric, so each button answers at once
        // with its own toast.
        tap(a, R.id.tv_wx);
        assertEquals("你尚未安装微信或者当前微信版本不支持", toastText());
        tap(a, R.id.tv_qq);
        assertEquals("你尚未安装手机QQ或者当前QQ版本不支持", toastText());
        tap(a, R.id.tv_wb);
        assertEquals("你尚未安装新浪微博或者当前微博版本不支持", toastText());
        tap(a, R.id.login);
        next(a, LoginWeixinActivity.class);
    }

    @Test
    public void bindInfoBindsAWechatUserToANewAccount() {
        // Without the thirdType and item extras the screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(BindInfoActivity.class).setup().get().isFinishing());
        String phone = newPhone();
        // Only openid and access_token are set; the openid is made unique per test from the phone.
        UMWXResp wx = new Gson().fromJson("{\"openid\":\"wx-" + phone + "\",\"access_token\":\"t\"}", UMWXResp.class);
        Intent i = new Intent(BaseApplication.getAppContext(), BindInfoActivity.class).putExtra("thirdType", 4).putExtra("item", wx);
        BindInfoActivity bind = Robolectric.buildActivity(BindInfoActivity.class, i).setup().get();
        assertEquals("尊敬的微信用户：", text(bind, R.id.third_type));
        // bind_new opens PersonalRegistActivity in binding mode, shown by its title; registering
        // there logs in, finishes the bind screen and binds the openid under type 4.
        tap(bind, R.id.bind_new);
        PersonalRegistActivity reg = next(bind, PersonalRegistActivity.class);
        assertEquals("绑定新账号", text(reg, R.id.title));
        type(reg, R.id.et_phone, phone);
        tap(reg, R.id.btn_getvaricode);
        waitFor("SMS code", () -> server.accounts.smsCode(phone) != null);
        type(reg, R.id.et_sms_varicode, server.accounts.smsCode(phone));
        type(reg, R.id.et_pwd, "Abcd1234");
        type(reg, R.id.et_pwd_confirm, "Abcd1234");
        ((CheckBox) reg.findViewById(R.id.cb_register)).setChecked(true);
        tap(reg, R.id.btn_regist);
        waitFor("login after binding", OtherVersionAccountTest::loggedIn);
        assertTrue(bind.isFinishing());
        assertEquals(phone, server.accounts.boundTo(4, "wx-" + phone));
    }

    @Test
    public void personalLoginBindsAWechatUserToAnExistingAccount() {
        String phone = newPhone();
        server.accounts.createUser(phone, "Abcd1234", "小冯");
        UMWXResp wx = new Gson().fromJson("{\"openid\":\"wx-" + phone + "\",\"access_token\":\"t\"}", UMWXResp.class);
        // isBindOldAccountFrom puts PersonalLoginActivity in binding mode, so an ordinary login
        // also binds the openid to this existing account.
        Intent i = new Intent(BaseApplication.getAppContext(), PersonalLoginActivity.class)
                .putExtra("isBindOldAccountFrom", true).putExtra("thirdType", 4).putExtra("item", wx);
        PersonalLoginActivity a = Robolectric.buildActivity(PersonalLoginActivity.class, i).setup().get();
        assertEquals("绑定账号", text(a, R.id.title));
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_pwd, "Abcd1234");
        tap(a, R.id.btn_login);
        waitFor("login by binding", OtherVersionAccountTest::loggedIn);
        assertEquals(phone, server.accounts.boundTo(4, "wx-" + phone));
    }
}
