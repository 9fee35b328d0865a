/*
 * Static cache of the three tab fragments, keyed by pager position, which MainNewActivity's
 * adapter reads from. Entries live until clear is called from that activity's finish or onDestroy,
 * so a later instance of the activity builds new fragments.
 */
package com.fentatix.MoudlePublic;

import androidx.fragment.app.Fragment;

import com.fentatix.MoudleFive.FragmentFive;
import com.fentatix.MoudleFour.FragmentTwo;
import com.fentatix.MoudleOne.FragmentOne;

import java.util.HashMap;
import java.util.Map;

public class FragmentManagerNew {

    // 主Fragment instance pool
    private static Map<Integer, Fragment> mainPool = new HashMap<Integer, Fragment>();

    // 根据index获取Fragment实例
    public static Fragment getFragment(int index) {
        // An index outside 0 to 2 leaves fragment null, and that null is stored and returned.
        Fragment fragment = mainPool.get(index);
        if (fragment != null) {
            return fragment;
        }
        switch (index) {
            case 0:
                fragment = new FragmentOne();
                break;
            case 1:
                fragment = new FragmentTwo();
                break;
            case 2:
                fragment = new FragmentFive();
                break;
        }
        //保存当前Fragment实例
        mainPool.put(index, fragment);
        return fragment;
    }

    //fragment置空
    public static void clear() {
        mainPool.clear();
    }
}
