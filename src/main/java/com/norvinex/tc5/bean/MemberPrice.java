package com.norvinex.tc5.bean;

/**
 * A VIP price card: title, price, original price, price per day, VIP type and months (times);
 * info 1 marks the card chosen by default.
 */
public class MemberPrice {

    private String title;
    /**
     * price and costprice are numbers; dayprice is text shown as given.
     */
    private double price;
    private double costprice;
    private String dayprice;
    private int type;
    private int times;
    /**
     * Only 1 marks the default card; checked is the live choice, changed with setChecked.
     */
    private int info;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCostprice() {
        return costprice;
    }

    public String getDayprice() {
        return dayprice;
    }

    public int getType() {
        return type;
    }

    public int getTimes() {
        return times;
    }

    public int getInfo() {
        return info;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
