package com.norvinex.tc5.bean.kecheng;

/**
 * An exam date countdown or mock-exam banner on the home page: title, sub-title, days left and
 * the page to open.
 */
public class ExamPlan {

    private String title;
    private String subtitle;
    /**
     * Days left as a whole number, shown as given; no date is kept to recount it.
     */
    private int leftdays;
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getLeftdays() {
        return leftdays;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
