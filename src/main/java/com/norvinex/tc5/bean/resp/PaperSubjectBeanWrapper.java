/*
 * Public-field record for a paper's question list and metadata. Only isDataEncry is private with
 * accessors.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.PaperSubjectBean;

import java.util.ArrayList;

public class PaperSubjectBeanWrapper
{

    private int isDataEncry;//1表示加密，0不表示加密
    public String now;
    public String sid;
    public String tid;
    public String cid;
    public int pid;
    public int type;
    public String recid;
    public ArrayList<PaperSubjectBean> stlist;
    public String typename;
    /**
     * A double, so fractional minutes are kept.
     */
    public double leftminutes;

    public int getIsDataEncry()
    {
        return isDataEncry;
    }

    public void setIsDataEncry(int isDataEncry)
    {
        this.isDataEncry = isDataEncry;
    }
}
