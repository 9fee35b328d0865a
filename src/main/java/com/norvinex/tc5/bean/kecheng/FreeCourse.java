package com.norvinex.tc5.bean.kecheng;

/**
 * A free trial lesson (Course/LoadFreeCourseJieList): lesson title, learners, the lesson to play
 * (play_id) and its course (shipin_id).
 */
public class FreeCourse {

    private String jietitle;
    private int buy_times;
    /**
     * play_id names the lesson, shipin_id the course it belongs to; buy_times is the learner
     * count.
     */
    private int play_id;
    private int shipin_id;

    public String getJietitle() {
        return jietitle;
    }

    public int getBuy_times() {
        return buy_times;
    }

    public int getPlay_id() {
        return play_id;
    }

    public int getShipin_id() {
        return shipin_id;
    }
}
