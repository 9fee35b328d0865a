package com.fentatix.bean;

/**
 * A user's favourite tag (exam/GetUserCollectTypes); check marks the tag the question is filed under.
 */
public class ShiTiClassBiaoQian {

    /**
     * Identifies the tag; id and tagname are read-only.
     */
    private int id;
    private String tagname;
    /**
     * Only check has a setter, so it is the one field changed after loading.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTagname() {
        return tagname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
