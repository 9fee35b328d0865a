/*
 * Robolectric tests of MainNewActivity, each opened through mainWithLevel as a returning user on
 * level 2821. They cover three switches between the pager and the bottom radio bar (two taps and
 * one EventBus post). They also cover the update offer gated on both a newer published version and
 * storage permission, and the recogniser choice copied from the server's start data. Tests that
 * change server data or the published version put the old value back in a finally block, so later
 * tests see the default. Back-to-exit is checked against the main looper's clock.
 */
package com.norvinex.tc5.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.fentatix.MoudlePublic.MainNewActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.dialog.DownloadProgressDialog;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApi;

/** MainNewActivity: the three tabs, the update check, the recogniser choice, back twice to leave. */
public class MainScreenTest extends StartScreens {

    @Test
    public void theBottomBarAndThePagerSwitchTheThreeTabs() {
        // mainWithLevel returns only once the home grid has at least one child, so the tabs
        // already have content.
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        ViewPager pager = main.findViewById(R.id.vpMain);
        main.findViewById(R.id.rb_kc).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb_wd).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Posting TAB_SHOUYE_TAB on the default EventBus must move the pager back to page 0 and
        // also check rb_sy. This proves the bar follows the pager, not only the reverse.
        EventBus.getDefault().post(new EvenBusBean("TAB_SHOUYE_TAB", null));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.<RadioButton>findViewById(R.id.rb_sy).isChecked());
    }

    @Test
    public void noUpdateIsOfferedWithoutANewerVersionOrWithoutStoragePermission() {
        // With permission granted but the server still at its default version, no
        // DownloadProgressDialog appears once replies are in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mainWithLevel("2821", "建筑工程");
        awaitReplies();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        closeScreens();

        // Version 371 is published while permission is denied, so only the missing permission can
        // explain the absent dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApi.get().publishVersion(371, "修复已知问题", 0);
        try {
            mainWithLevel("2821", "建筑工程");
            awaitReplies();
            assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        } finally {
            StartApi.get().publishVersion(370, "", 0);
        }
    }

    @Test
    public void theMainScreenStoresTheServersRecogniserChoice() {
        server.data.getAsJsonObject("start").addProperty("recogSDK", 1);
        try {
            mainWithLevel("2821", "建筑工程");
            // The choice arrives with a server reply, so the test polls until RecognizeUseSDKUtils
            // holds one before reading recogSDK.
            waitFor("the recogniser choice", () -> RecognizeUseSDKUtils.Companion.getRecognize() != null);
            assertEquals(1, RecognizeUseSDKUtils.Companion.getRecognize().getRecogSDK());
        } finally {
            server.data.getAsJsonObject("start").addProperty("recogSDK", 0);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainNewActivity main = mainWithLevel("2821", "建筑工程");
        passTime(5000);
        // Timeline: the first press at t shows the toast. The second at t+2500 is more than two
        // seconds later, so it only counts as a new first press. The third at t+4000 is 1500 ms
        // after that one and finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        passTime(2500);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        passTime(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
