package com.norvinex.tc5.bean.exam;

/**
 * An announcement on the question-bank entry page; a tap opens LinkUrl in the browser.
 */
public class ExamEntryNotice {

    public String title;
    /**
     * Capital L matches the reply's key.
     */
    public String LinkUrl;
}
