package com.norvinex.tc5.bean.kecheng;

/**
 * A recommended article on the home page; ishot and isnew are 1 for the hot and new marks.
 */
public class ShouYeZixun {

    private int article_id;
    private String title;
    private String author;
    /**
     * Kept as text as sent.
     */
    private String publish_date;
    /**
     * Int flags, not booleans: 1 means the hot or new mark.
     */
    private int ishot;
    private int isnew;

    public int getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public int getIshot() {
        return ishot;
    }

    public int getIsnew() {
        return isnew;
    }
}
