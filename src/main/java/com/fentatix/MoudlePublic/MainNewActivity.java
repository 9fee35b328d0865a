/*
 * Main screen holding three tab fragments in a NoScrollViewPager, kept in step with a bottom
 * RadioGroup through two mutually updating listeners. The current tab can also change through the
 * "position" intent extra or tagged EventBus events. On create it fetches update info and, if the
 * returned code exceeds 370, asks for storage permission and shows a download dialog. Pressing
 * back twice within two seconds exits. Teardown releases the share and OCR SDKs and empties the
 * fragment cache.
 */
package com.fentatix.MoudlePublic;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.DownloadProgressDialog;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.service.UpdateService;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.NoScrollViewPager;
import com.umeng.socialize.UMShareAPI;
import com.wanjian.permission.OneKeyPerm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewActivity extends BaseActivity {
    @BindView(R.id.vpMain)
    NoScrollViewPager vpMain;
    @BindView(R.id.bottom_navibar)
    RadioGroup bottom_navibar;

    @BindView(R.id.rb_sy)
    RadioButton rb_sy;
    @BindView(R.id.rb_kc)
    RadioButton rb_kc;

    @BindView(R.id.rb_wd)
    RadioButton rb_wd;

    int msgCount = 0;
    // 两次返回键的时间，用于双击退出
    long[] backPressTimestamps = new long[2];
    /**
     * Written by both the page listener and the radio listener so that it tracks the visible tab.
     */
    private int pageIndex = 0;
    /**
     * Kept in a field because the permission callback runs later and reads the update details from
     * it.
     */
    private AppVersionResp appVersionResp = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        updateVersion();
    }

    private void updateVersion() {
        Map<String, String> param = new HashMap<>();
        param.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "VersionUpdate/GetAndoridUpdateInfo",param, new OkHttpManager.ResultCallback<BaseResp<AppVersionResp>>() {
            @Override
            public void onSuccess(BaseResp<AppVersionResp> response) {
                appVersionResp = response.data;

                // Only a non-null response with a code above 370 goes on to the permission
                // request. Otherwise nothing happens.
                if(appVersionResp != null && appVersionResp.getCode() > 370){
                    //更新次版本
                    applyPermissionOne();
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {

            }
        });
    }
    private void applyPermissionOne() {
        // 参数1 权限，参数2 提示语
        OneKeyPerm.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "APP将使用“存储权限”进行版本更新等服务，请允许" + getResources().getString(com.umeng.R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。", new OneKeyPerm.OnPermResultListener() {
            /**
             * @param perm   权限名称
             * @param result 权限结果
             */
            @Override
            public void onPermResult(String perm, boolean result) {
                // A denied permission silently skips the update dialog.
                if (result) {
                    if(appVersionResp != null) {
                        String downloadUrl = appVersionResp.getUrl();
                        String apkPath = FileUtils.getSDPath();
                        // The dialog receives the download URL, the SD path from FileUtils and the
                        // version code from the same response.
                        DownloadProgressDialog downDialog = new DownloadProgressDialog(mContext,
                                "发现新版本", appVersionResp.getDetails(), "立即更新",
                                "下次再说", false, appVersionResp.getType(), downloadUrl, apkPath,appVersionResp.getCode());
                        downDialog.show();
                    }
                }
            }
        });

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A default of -1 marks a missing extra, which leaves the current tab unchanged.
        int position = intent.getIntExtra("position", -1);
        if (position != -1) {
            vpMain.setCurrentItem(position);
        }
    }

    private void init() {
        // A limit of 3 keeps all three pages alive when another tab is selected.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        vpMain.setCurrentItem(0);
        vpMain.setScroll(false);
        rb_sy.setChecked(true);
        // Selecting a page checks the matching radio button. That in turn calls setCurrentItem
        // with the page already shown, so the two listeners settle on the same tab.
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        pageIndex = 0;
                        rb_sy.setChecked(true);
                        break;
                    case 1:
                        pageIndex = 1;
                        rb_kc.setChecked(true);
                        break;
                    case 2:
                        pageIndex = 2;
                        rb_wd.setChecked(true);
                        break;
                }


            }
        });

        // Maps each radio id to its pager position, so a tap on the bar moves the pager.
        bottom_navibar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.rb_sy:
                        pageIndex = 0;
                        vpMain.setCurrentItem(0);
                        break;
                    case R.id.rb_kc:
                        pageIndex = 1;
                        vpMain.setCurrentItem(1);
                        break;
                    case R.id.rb_wd:
                        pageIndex = 2;
                        vpMain.setCurrentItem(2);
                        break;
                }
            }
        });

        RecognizeUseSDKUtils.Companion.recognizeUseSdk(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Delegating to the shared cache means the pager and other callers get the same
            // fragment instance for each position.
            return FragmentManagerNew.getFragment(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onDestroy() {
        msgCount = 0;
        UMShareAPI.get(mContext).release();
        //释放百度ocr资源
        OCR.getInstance(mContext).release();
        // The cache is cleared so that fragments tied to this activity are not reused by a later
        // one.
        FragmentManagerNew.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 starts UpdateService. Every other result is forwarded to UMShareAPI so
        // that share callbacks complete.
        if(requestCode == 1002){
            //跳转知道后开始下载操作
            Intent intent = new Intent(mContext, UpdateService.class);
            intent.putExtra("download_url", "test");
            startService(intent);
        }else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        // The older timestamp shifts into slot 0 and the new one goes into slot 1. Example:
        // presses at 10000 and 11500 ms give a gap of 1500, which is under 2000, so the app exits.
        // A lone press toasts instead.
        System.arraycopy(backPressTimestamps, 1, backPressTimestamps, 0, 1);
        backPressTimestamps[1] = SystemClock.uptimeMillis();
        if (backPressTimestamps[1] - backPressTimestamps[0] < 2 * 1000) {
            finish();
            AppManager.getInstance().termilate();
        } else {
            toast("再按一次退出");
        }
    }

    @Override
    public void finish() {
        // Clearing here as well as in onDestroy empties the cache even if finish runs first. A
        // second clear on an empty map does nothing.
        FragmentManagerNew.clear();
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxJumpTab0(EvenBusBean bean) {
        // Every EvenBusBean reaches all three subscribers, and each one acts only on its own tag.
        if (!bean.isTag("TAB_SHOUYE_TAB")) {
            return;
        }
        vpMain.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxJumpTab1(EvenBusBean bean) {
        if (!bean.isTag("TAB_TIKU_TAB")) {
            return;
        }
        vpMain.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxJumpTab2(EvenBusBean bean) {
        if (!bean.isTag("TAB_ZHENTI_TAB")) {
            return;
        }
        vpMain.setCurrentItem(2);
    }
}
