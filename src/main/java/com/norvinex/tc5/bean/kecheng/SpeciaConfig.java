package com.norvinex.tc5.bean.kecheng;

/**
 * Articles and news classes of the home page's special tiles: enrolment and score articles, and
 * the news list's class ids.
 */
public class SpeciaConfig {

    /**
     * Article ids opened by the enrolment and score tiles.
     */
    private int enroll_article_id;
    private int score_article_id;
    /**
     * Three class levels of the news list, from the top class down to the third.
     */
    private int zixun_class_id;
    private int zixun_subclass_id;
    private int zixun_threeclass_id;

    public int getEnroll_article_id() {
        return enroll_article_id;
    }

    public int getScore_article_id() {
        return score_article_id;
    }

    public int getZixun_class_id() {
        return zixun_class_id;
    }

    public int getZixun_subclass_id() {
        return zixun_subclass_id;
    }

    public int getZixun_threeclass_id() {
        return zixun_threeclass_id;
    }
}
