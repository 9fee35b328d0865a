package com.norvinex.tc5.bean.ques;

/**
 * One answer to a searched question; context is HTML.
 */
public class AnswerBean {

    /**
     * Holds HTML, so render it as markup rather than as plain text.
     */
    private String context;

    public String getContext() {
        return context;
    }
}
