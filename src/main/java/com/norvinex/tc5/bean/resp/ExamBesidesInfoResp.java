package com.norvinex.tc5.bean.resp;

/**
 * The material of a question (HTML in title).
 */
public class ExamBesidesInfoResp {

    /**
     * The material as HTML, despite the field name title.
     */
    public String title;
}
