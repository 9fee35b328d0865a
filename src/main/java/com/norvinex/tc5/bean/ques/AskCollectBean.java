package com.norvinex.tc5.bean.ques;

/**
 * A question the user collected (ask/Ask_Collect_MySavaItems.ashx): collect id, question id,
 * time and the question text (HTML).
 */
public class AskCollectBean {

    public String id;
    /**
     * askid is the question's id; id belongs to the collect entry itself.
     */
    public String askid;
    public String addTime;
    public String context;
}
