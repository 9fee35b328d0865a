package com.norvinex.tc5.bean.resp;

/**
 * Result of a submitted paper: record id, time used, score, total score and rank.
 */
public class PaperPostResp {

    /**
     * All strings as sent; parse them before doing arithmetic on score.
     */
    public String recid;
    public String realtime;
    public String score;
    public String totalscore;
    public String mysort;
}
