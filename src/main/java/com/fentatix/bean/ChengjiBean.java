/*
 * Holds three string values and a list of entries pairing a double score with an int topn; each
 * method only reads or replaces one field.
 */
package com.fentatix.bean;

import java.util.List;

public class ChengjiBean {

    private String avgRightRate;
    private String maxs;
    private String mins;
    /**
     * Null until setLst runs; the setter keeps the caller's list reference, so later changes to
     * that list show through getLst.
     */
    private List<LstBean> lst;

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    public String getMaxs() {
        return maxs;
    }

    public void setMaxs(String maxs) {
        this.maxs = maxs;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getAvgRightRate() {
        return avgRightRate;
    }

    public void setAvgRightRate(String avgRightRate) {
        this.avgRightRate = avgRightRate;
    }

    /**
     * Static, so entries are built without a ChengjiBean instance; unset score and topn read as
     * 0.0 and 0.
     */
    public static class LstBean {

        private double score;
        private int topn;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getTopn() {
            return topn;
        }

        public void setTopn(int topn) {
            this.topn = topn;
        }
    }
}
