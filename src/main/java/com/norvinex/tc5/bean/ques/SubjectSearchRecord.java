package com.norvinex.tc5.bean.ques;

import java.io.Serializable;

/**
 * One question opened from a search, kept in the local history (greenDAO entity, see
 * gen.SubjectSearchRecordDao) with its answer JSON so it can be shown again offline.
 */
public class SubjectSearchRecord implements Serializable {
    /**
     * Kept fixed so serialized copies still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long so greenDAO can leave it null and assign the row key on insert.
     */
    public Long _id;
    public String askId;
    public String askTitle;
    public String searchKeyWord;
    public long searchTime;
    public String askwerTimastap;
    public String aswer;
    public String collect_status;

    public String getAskTitle() {
        return askTitle;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public String getAskwerTimastap() {
        return askwerTimastap;
    }

    public String getAswer() {
        return aswer;
    }

    public String getCollect_status() {
        return collect_status;
    }
}
