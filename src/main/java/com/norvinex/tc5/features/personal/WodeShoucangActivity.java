/*
 * Shows four tabbed pages of collected items in a pager, using a radio group as the tab bar and
 * four indicator images beneath it, with one indicator visible at a time. onCreate builds the
 * adapter, picks the starting tab from the "index" intent extra, then attaches two listeners that
 * keep the radio group, the pager position and the indicators in step, whichever side changes
 * first. A checked radio button moves the pager, and a selected page checks the matching radio
 * button. The inner adapter creates each page fragment with a Bundle whose "type" string names
 * that tab.
 */
package com.norvinex.tc5.features.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollViewPager;

/**
 * 我的收藏
 */
public class WodeShoucangActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_radio4)
    RadioButton fragment2Radio4;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_line1)
    ImageView fragment2Line1;
    @BindView(R.id.fragment2_line2)
    ImageView fragment2Line2;
    @BindView(R.id.fragment2_line3)
    ImageView fragment2Line3;
    @BindView(R.id.fragment2_line4)
    ImageView fragment2Line4;

    @BindView(R.id.fragment2_mViewPager)
    NoScrollViewPager mViewPager;

    private TabFragmentPagerAdapter mAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_wode_shoucang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish() );

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 is more than the three neighbours any of the four pages can have, so once a
        // page is created it stays alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        // A nonzero "index" extra always checks the second button and shows the second indicator,
        // while the pager moves to the value given. Zero or a missing extra opens page 0. Both
        // listeners are attached further down, so the performClick calls here only set the checked
        // button and do not run the sync code. For example, index 1 checks radio 2, moves to page
        // 1 and shows indicator 2.
        if(getIntent().getIntExtra("index",0)!=0){
            fragment2Radio2.performClick();
            mViewPager.setCurrentItem(getIntent().getIntExtra("index",0),true);
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.VISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
        }else {
            fragment2Radio1.performClick();
            mViewPager.setCurrentItem(0,true);
            fragment2Line1.setVisibility(View.VISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
        }
        // Tab taps drive the pager. Each checked id maps to its page, 0 to 3 in button order, and
        // shows only that page's indicator. performClick on a button that is already checked does
        // not change the check, so it does not fire this listener again.
        fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == fragment2Radio1.getId()){
                    fragment2Radio1.performClick();
                    mViewPager.setCurrentItem(0,true);
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(checkedId == fragment2Radio2.getId()){
                    fragment2Radio2.performClick();
                    mViewPager.setCurrentItem(1,true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(checkedId == fragment2Radio3.getId()){
                    fragment2Radio3.performClick();
                    mViewPager.setCurrentItem(2,true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(checkedId == fragment2Radio4.getId()){
                    fragment2Radio4.performClick();
                    mViewPager.setCurrentItem(3,true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pager changes drive the tabs. The selected position checks its radio button, and this
        // fires the checked listener above. That listener then asks the pager for the page it is
        // already on and applies the same indicator again.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    fragment2Radio1.performClick();
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(position == 1){
                    fragment2Radio2.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(position == 2){
                    fragment2Radio3.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);
                    fragment2Line4.setVisibility(View.INVISIBLE);
                }else if(position == 3){
                    fragment2Radio4.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    fragment2Line4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hands this activity to KeFuUntils.doGet when the iv_service view is tapped.
     */
    @OnClick(R.id.iv_service)
    public void onViewClicked() {
        KeFuUntils.doGet(this);
    }

    /**
     * Pager adapter for the four tabs. getCount and the switch in getItem must change together,
     * because the pager asks only for positions below getCount and any position outside 0 to 3
     * yields null.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return 4;
        }

        // 总是视为位置已变，刷新时重新创建页面
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Each case builds a new fragment with a one-entry Bundle under "type": "试题", "课程",
            // "问题" or "文章" for positions 0 to 3. FragmentPagerAdapter calls this only when it
            // holds no fragment for that position yet.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FragmentCollectShiti();
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("type","试题");
                    fragment.setArguments(bundle0);
                    return fragment;
                case 1:
                    fragment = new FragmentCollectKecheng();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type","课程");
                    fragment.setArguments(bundle1);
                    return fragment;
                case 2:
                    fragment = new FragmentCollectWenti();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type","问题");
                    fragment.setArguments(bundle2);
                    return fragment;
                case 3:
                    fragment = new FragmentCollectWenzhang();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type","文章");
                    fragment.setArguments(bundle3);
                    return fragment;
            }
            return fragment;
        }
    }
}
