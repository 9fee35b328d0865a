package com.norvinex.tc5.bean;

/**
 * A photo-search package on sale (ask/BuyPhotoNumber.ashx): title, price, number of searches
 * and package id (type); checked is the choice in the sheet.
 */
public class ImgRenewBean {

    public String title;
    public String price;
    public int times;
    public int type;
    /**
     * Only for the sheet's selection; not part of the package.
     */
    public boolean checked;
}
