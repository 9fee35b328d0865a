/*
 * Process-wide cache of the main tab fragments, keyed by position. getFragment returns the cached
 * instance, or creates one for positions 0, 3 and 4 and stores it. clear empties the cache so
 * later calls build fresh fragments.
 */
package com.norvinex.tc5.features.main;

import androidx.fragment.app.Fragment;

import com.fentatix.MoudleFive.FragmentFive;
import com.fentatix.MoudleFour.FragmentTwo;
import com.fentatix.MoudleOne.FragmentOne;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment池管理
 */
public class FragmentManager {

    private static Map<Integer, Fragment> mainPool = new HashMap<>();

    /**
     * 获取Fragment
     */
    public static Fragment getFragment(final int fragmentPosition) {
        Fragment fragment = mainPool.get(fragmentPosition);
        if (fragment != null) return fragment;
        // Other positions produce null. That null is stored too, so later calls for those
        // positions reach this switch again and still get null.
        switch (fragmentPosition) {
            case 0:
                fragment = new FragmentOne();
                break;
            case 3:
                fragment = new FragmentTwo();
                break;
            case 4:
                fragment = new FragmentFive();
                break;
            default:
                break;
        }
        mainPool.put(fragmentPosition, fragment);
        return fragment;
    }

    /**
     * 清空Fragment缓存池
     */
    public static void clear() {
        mainPool.clear();
    }

    /**
     * 返回当前Fragment缓存池中的Fragment数量
     */
    public static int currentSize() {
        return mainPool.size();
    }
}
