/*
 * A plain holder whose fields serve two uses. index, name, textSize, click and stid have setters
 * and carry an option's or answer-card cell's display state. papername and lastitem have getters
 * only and come from the last-test response. stid is the one field both uses share.
 */
package com.fentatix.bean;

/**
 * One answer option or answer-card cell of the exam screens; also the last unfinished test
 * (BaDaYuan/LastTestStatus: papername, lastitem, stid).
 */
public class Common {

    private String index;
    private String name;
    private int stid;
    private float textSize;
    private boolean click;
    private String papername;
    private int lastitem;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStid() {
        return stid;
    }

    public void setStid(int stid) {
        this.stid = stid;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getPapername() {
        return papername;
    }

    public int getLastitem() {
        return lastitem;
    }
}
