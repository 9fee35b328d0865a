/*
 * Hosts three collection tabs in a pager and keeps a radio group and three underline images in
 * step with the current page. Checking a radio button moves the pager and shows only that tab's
 * underline. Selecting a page clicks the matching radio button and sets the same underlines.
 * Clicking a radio button that is already checked does not change the group's checked id, so the
 * two listeners settle after one round instead of calling each other forever.
 */
package com.fentatix.MoudleOne;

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

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.features.personal.FragmentCollectKecheng;
import com.norvinex.tc5.features.personal.FragmentCollectShiti;
import com.norvinex.tc5.features.personal.FragmentCollectWenti;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollViewPager;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_line1)
    ImageView fragment2Line1;
    @BindView(R.id.fragment2_line2)
    ImageView fragment2Line2;
    @BindView(R.id.fragment2_line3)
    ImageView fragment2Line3;
    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Supplies the three tab fragments by position; it is created once in initView.
     */
    private TabFragmentPagerAdapter mAdapter; // 自定义适配器

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(view -> finish());

        initView();
    }

    private void initView() {

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);  // 绑定适配器
        // A limit of 3 is more than the two neighbours any page can have among three, so all tab
        // fragments stay alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0, true); // 默认为第一个页面

        // This runs before the change listener is attached, so it checks the first radio button
        // without running the tab-switch code below.
        fragment2Radio1.performClick();
        fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch clicks the button that is already checked, which leaves the check
                // unchanged. It then moves the pager and shows only the matching underline.
                if (checkedId == fragment2Radio1.getId()) {
                    fragment2Radio1.performClick();//模拟用户点击事件
                    mViewPager.setCurrentItem(0, true);
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);

                } else if (checkedId == fragment2Radio2.getId()) {
                    fragment2Radio2.performClick();//模拟用户点击事件
                    mViewPager.setCurrentItem(1, true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);

                } else if (checkedId == fragment2Radio3.getId()) {
                    fragment2Radio3.performClick();//模拟用户点击事件
                    mViewPager.setCurrentItem(2, true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);


                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Fires when the current page changes, including through setCurrentItem from the radio
            // listener. If the matching button was not yet checked, performClick checks it and
            // runs onCheckedChanged once, which asks for the page already shown.
            public void onPageSelected(int position) {
                if (position == 0) {
                    fragment2Radio1.performClick();//模拟用户点击事件
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    fragment2Radio2.performClick();//模拟用户点击事件
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    fragment2Radio3.performClick();//模拟用户点击事件
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);
                }

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Maps positions 0, 1 and 2 to FragmentCollectShiti, FragmentCollectKecheng and
     * FragmentCollectWenti.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        //重写这个方法，将设置每个Tab页面
        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 would return null, but getCount of 3 keeps the pager from
            // asking for them.
            Fragment fragment = null;

            switch (position) {

                case 0:
                    fragment = new FragmentCollectShiti();
                    // Only the first tab gets an arguments bundle, and that bundle is empty.
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new FragmentCollectKecheng();

                    break;
                case 2:
                    fragment = new FragmentCollectWenti();

                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager treat every page as removed whenever
            // notifyDataSetChanged is called, so each page is instantiated through the adapter
            // again rather than kept in place.
            return POSITION_NONE;
        }

    }

}
