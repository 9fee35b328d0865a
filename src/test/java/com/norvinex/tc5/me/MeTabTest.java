package com.norvinex.tc5.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norvinex.tc5.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The Me tab of a logged-in user. */
public class MeTabTest extends MeScreens {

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
        waitFor("the VIP dates", () -> text(me, R.id.tv_time).equals("题库:" + day + "\n找答案:" + day));
    }
}
