package com.norvinex.tc5.bean.exam;

/**
 * One answer sent when a paper is submitted: key names the question and answer slot, value holds
 * the chosen letters or the written answer.
 */
public class Anti_PostAnswer {

    public String key;
    public String value;

    /**
     * "itemMyAns_&lt;itemtype&gt;_&lt;stid&gt;_&lt;index&gt;"; index 0 (judge and free-text answers)
     * adds no suffix, as the keys of BaDaYuan/CommitSmallItem.
     */
    public String buildKey(int itemtype, String stid, int index) {
        // Returns the key without setting the key field. itemtype 1, stid "42", index 2 gives
        // itemMyAns_1_42_2; index 0 gives itemMyAns_1_42.
        String key = "itemMyAns_" + itemtype + "_" + stid;
        return index == 0 ? key : key + "_" + index;
    }
}
