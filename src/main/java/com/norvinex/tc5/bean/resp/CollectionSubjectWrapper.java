package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

/**
 * Questions of a paper's analysis; isDataEncry 1 means their texts are encrypted.
 */
public class CollectionSubjectWrapper {

    /**
     * Check before showing stlist: 1 means the texts must be decrypted first.
     */
    private int isDataEncry;
    private ArrayList<PaperSubjectBean> stlist;

    public int getIsDataEncry() {
        return isDataEncry;
    }

    public ArrayList<PaperSubjectBean> getStlist() {
        return stlist;
    }
}
