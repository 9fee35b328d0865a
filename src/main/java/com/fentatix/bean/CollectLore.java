package com.fentatix.bean;

/**
 * Wrong-question count of one knowledge point (BaDaYuan/GetUserMyCuoItems).
 */
public class CollectLore {

    /**
     * Matches a row's id in WodeCuotiListActivity; counts is its number of wrong questions.
     */
    private int loid;
    private int counts;

    public int getLoid() {
        return loid;
    }

    public int getCounts() {
        return counts;
    }
}
