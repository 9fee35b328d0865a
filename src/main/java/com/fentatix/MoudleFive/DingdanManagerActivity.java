/*
 * Runs a three-tab screen: a group of three radio buttons, each with an underline image, is kept
 * in step with a pager of three fragment pages that does not scroll by swiping. The adapter builds
 * each page as a FragmentDingdan whose "type" argument depends on its position. Checking a button
 * moves the pager, and a page change checks the matching button. Both paths show only the matching
 * underline.
 */
package com.fentatix.MoudleFive;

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
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollViewPager;

public class DingdanManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_line1)
    ImageView fragment2Line1;
    @BindView(R.id.fragment2_line2)
    ImageView fragment2Line2;
    @BindView(R.id.fragment2_line3)
    ImageView fragment2Line3;
    @BindView(R.id.fragment2_mViewPager)
    NoScrollViewPager mViewPager;

    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must stay first: every line below uses the annotated view fields, so they must already
        // be filled when this call returns.
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps all three pages in place, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0, true);
        // Checks the first button before the listener below is attached, so this first selection
        // does not call it; the pager is already on page 0 from the line above.
        fragment2Radio1.performClick();
        fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == fragment2Radio1.getId()) {
                    // Clicking a RadioButton that is already checked leaves it checked, so these
                    // performClick calls do not run this listener again.
                    fragment2Radio1.performClick();
                    mViewPager.setCurrentItem(0, true);
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (checkedId == fragment2Radio2.getId()) {
                    fragment2Radio2.performClick();
                    mViewPager.setCurrentItem(1, true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (checkedId == fragment2Radio3.getId()) {
                    fragment2Radio3.performClick();
                    mViewPager.setCurrentItem(2, true);
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);
                }
            }
        });
        // Mirrors the check listener in the other direction. Example: landing on page 1 calls
        // performClick on the unchecked fragment2Radio2, which checks it and runs the check
        // listener; its setCurrentItem(1) names the page already shown, so the two listeners do
        // not loop.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    fragment2Radio1.performClick();
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    fragment2Radio2.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    fragment2Radio3.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_dingdan_manager;
    }

    /**
     * ViewPager asks getItem only for positions below getCount, so positions 0 to 2.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;

        public TabFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page on each call, and the position picks the "type" string: 0 gives
            // "-1", 1 gives "0", 2 gives "1". Any other position would return a page with no
            // arguments.
            FragmentDingdan fragment = new FragmentDingdan();
            Bundle bundle;
            switch (position) {
                case 0:
                    bundle = new Bundle();
                    bundle.putString("type", "-1");
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putString("type", "0");
                    fragment.setArguments(bundle);
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putString("type", "1");
                    fragment.setArguments(bundle);
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells ViewPager that every current item is gone whenever notifyDataSetChanged is
            // called, rather than keeping items at their positions.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
