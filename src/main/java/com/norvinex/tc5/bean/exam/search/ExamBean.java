package com.norvinex.tc5.bean.exam.search;

/**
 * The second-level class chosen on the question-bank pages (EventBus "choose_second"); isThree 1
 * means it has a third level.
 */
public class ExamBean {

    public long cid;
    public long sid;
    /**
     * An int flag, not a boolean: 1 means a third level.
     */
    public int isThree;
    public String Sname;
}
