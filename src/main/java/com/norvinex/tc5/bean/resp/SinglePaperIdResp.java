package com.norvinex.tc5.bean.resp;

/**
 * The paper generated for a practice.
 */
public class SinglePaperIdResp {

    /**
     * Id of the paper generated for the practice, as a string.
     */
    public String pid;
}
