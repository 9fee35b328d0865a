package com.norvinex.tc5.bean.exam;

import java.util.List;

/**
 * The user's state in one subject: questions done of pcount, completeness in percent, average
 * score, rank (sort) and the 100th's score, and the practice modes (model) offered.
 */
public class TikuSingleExam {

    public String vvid;
    public int pcount;
    /**
     * Counts and percent come as ints; Avgs and oneHundred come as text.
     */
    public int testcount;
    public int completeness;
    public String Avgs;
    public int testtime;
    public int sort;
    public String oneHundred;
    /**
     * Modes in the order offered; type picks the screen.
     */
    public List<SingleType> model;

    /**
     * A practice mode: its name and type (which screen it opens).
     */
    public static class SingleType {

        public String name;
        public int type;
    }
}
