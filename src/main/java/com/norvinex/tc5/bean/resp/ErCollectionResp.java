package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

/**
 * One collected or wrong question (stlist is a single question) with its knowledge points;
 * isDataEncry 1 means its texts are encrypted.
 */
public class ErCollectionResp {

    /**
     * 1 means stlist's texts are encrypted.
     */
    private int isDataEncry;
    /**
     * Despite the name, a single question, not a list.
     */
    public PaperSubjectBean stlist;
    public ArrayList<ExamPoint> loidlist;

    public int getIsDataEncry() {
        return isDataEncry;
    }
}
