/*
 * Mutable holder of eight int counters and two String values, each reached through a plain getter
 * and setter pair with no validation or derived logic. Nothing ties the counters together, so
 * callers must keep any relation they expect themselves, such as the counts summing to total.
 */
package com.fentatix.bean;

public class PaperStatic {
    /**
     * Stored as an int, so a rate set here has no fractional part; a caller turning 7 of 9 into a
     * percentage must round or truncate 77.7 before storing it.
     */
    private int rightrate;
    private int rightcount;
    private int errorcount;
    private int unanswered;
    /**
     * Kept as a String, unlike the int counters around it, so any numeric use needs parsing by the
     * caller.
     */
    private String answered;
    private int total;
    private int currentanswered;
    private int totalanswered;
    private String zganswered;
    private int cuoticount;

    public int getRightrate() {
        return rightrate;
    }

    public void setRightrate(int rightrate) {
        this.rightrate = rightrate;
    }

    public int getRightcount() {
        return rightcount;
    }

    public void setRightcount(int rightcount) {
        this.rightcount = rightcount;
    }

    public int getErrorcount() {
        return errorcount;
    }

    public void setErrorcount(int errorcount) {
        this.errorcount = errorcount;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public void setUnanswered(int unanswered) {
        this.unanswered = unanswered;
    }

    public String getAnswered() {
        return answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentanswered() {
        return currentanswered;
    }

    public void setCurrentanswered(int currentanswered) {
        this.currentanswered = currentanswered;
    }

    public int getTotalanswered() {
        return totalanswered;
    }

    public void setTotalanswered(int totalanswered) {
        this.totalanswered = totalanswered;
    }

    public String getZganswered() {
        return zganswered;
    }

    public void setZganswered(String zganswered) {
        this.zganswered = zganswered;
    }

    public int getCuoticount() {
        return cuoticount;
    }

    public void setCuoticount(int cuoticount) {
        this.cuoticount = cuoticount;
    }
}
