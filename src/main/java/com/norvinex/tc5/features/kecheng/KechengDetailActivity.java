package com.norvinex.tc5.features.kecheng;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.povly.PolyvCurriculumFragment;
import com.norvinex.tc5.povly.PolyvSummaryFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course screen for the "shipinid" extra: the video area on top, the course detail under it and
 * the 简介 / 目录 tabs. Picking a lesson in 目录 calls play(); the optional "playid" extra makes 目录
 * open on that lesson. The player renders no video here, so the area names what is playing.
 */
public class KechengDetailActivity extends BaseActivity {
    private TextView tvVideo;
    private ViewPager vpKecheng;
    private RadioGroup rgTab;
    private String shortertitle;

    @Override
    public int getContentView() {
        return R.layout.activity_kecheng_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to 0 when the extra is absent. A playid of 0 means no lesson was asked
        // for.
        int shipinid = getIntent().getIntExtra("shipinid", 0);
        int playid = getIntent().getIntExtra("playid", 0);
        shortertitle = getIntent().getStringExtra("shortertitle");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvVideo = findViewById(R.id.tv_video);
        tvVideo.setText(shortertitle + "\n请在目录中选择课时开始学习");

        // One bundle feeds the detail fragment and both tab fragments, so all three see the same
        // shipinid and playid.
        Bundle args = new Bundle();
        args.putInt("shipinid", shipinid);
        args.putInt("playid", playid);
        // On recreation the FragmentManager restores the detail fragment. Adding it again would
        // stack a second copy in fl_detail.
        if (savedInstanceState == null) {
            FragmentDetail detail = new FragmentDetail();
            detail.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_detail, detail).commit();
        }
        vpKecheng = findViewById(R.id.vp_kecheng);
        rgTab = findViewById(R.id.rg_tab);
        // With two pages, a limit of 2 keeps both 简介 and 目录 alive while switching between them.
        vpKecheng.setOffscreenPageLimit(2);
        vpKecheng.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is 简介 and any other position is 目录. The tab ids below rely on this
                // order.
                Fragment fragment = position == 0 ? new PolyvSummaryFragment() : new PolyvCurriculumFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The pager and the tab group drive each other. The round trip stops because selecting the
        // current page or the checked button does not notify again.
        vpKecheng.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rgTab.check(position == 0 ? R.id.rb_jianjie : R.id.rb_mulu);
            }
        });
        rgTab.setOnCheckedChangeListener((group, id) -> vpKecheng.setCurrentItem(id == R.id.rb_jianjie ? 0 : 1));
        // This runs after both listeners are set, so a non-zero playid also moves the pager to 目录.
        rgTab.check(playid != 0 ? R.id.rb_mulu : R.id.rb_jianjie);
    }

    /**
     * Called by the 目录 tab with the lesson's video id once the lesson is loaded.
     */
    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal, String fileType) {
        tvVideo.setText("正在播放：" + shortertitle + "\n视频 " + vid);
    }

    /**
     * 简介's "开始学习" on a bought course goes to 目录.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxStartStudy(EvenBusBean bean) {
        if (bean.isTag("start_study")) {
            // Page 1 is 目录.
            vpKecheng.setCurrentItem(1);
        }
    }
}
