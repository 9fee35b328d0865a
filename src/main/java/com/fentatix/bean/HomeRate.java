/*
 * Carries three string values, zhangwo, rightrate and answered, each with a plain getter and
 * setter; fields stay null until set and nothing is parsed or checked.
 */
package com.fentatix.bean;

public class HomeRate {

    private String zhangwo;
    private String rightrate;
    private String answered;

    public String getZhangwo() {
        return zhangwo;
    }

    public void setZhangwo(String zhangwo) {
        this.zhangwo = zhangwo;
    }

    public String getRightrate() {
        return rightrate;
    }

    public void setRightrate(String rightrate) {
        this.rightrate = rightrate;
    }

    public String getAnswered() {
        return answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }
}
