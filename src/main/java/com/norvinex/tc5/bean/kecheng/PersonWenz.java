/*
 * Read-only entry giving a collected article's id and title, with the collect date kept as a raw
 * string.
 */
package com.norvinex.tc5.bean.kecheng;

/**
 * An article the user collected (ZiXun/LoadMyCollectList).
 */
public class PersonWenz {

    private int article_id;
    private String title;
    private String collectdate;

    public int getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCollectdate() {
        return collectdate;
    }
}
