/*
 * Serializable record carrying ids, status codes, counts, two prices, text and link fields plus an
 * untyped detail list; every method only reads or writes one field, with no checks or derived
 * values.
 */
package com.fentatix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's fields and methods;
 * adding, removing or renaming a member changes it and makes previously serialized instances fail
 * to deserialize.
 */
public class MyPinTuan implements Serializable {

    private int prizeAmount;
    private String prizeUnit;

    /**
     * Most fields here start with a capital letter, unlike prizeAmount, prizeUnit, isTeamLeader
     * and detaillist; their setters assign without this. because the parameter name differs only
     * in case, so giving a parameter the field's exact name would make the assignment hit the
     * parameter instead.
     */
    private int Purpose;
    private int isTeamLeader;

    private int TeamCount;

    private int Id;
    private String CreateDate;
    private String PromotionPicUrl;
    private String PromotionName;
    private String ShareTitle;
    private String ShareUrl;
    private int PriceId;
    private int OrderStatus;
    private int GroupBuyingId;
    private int GlobalAppType;
    /**
     * Prices are held as double, so binary rounding applies and values such as 0.1 are not stored
     * exactly.
     */
    private double SalePrice;
    private double GoodsPrice;
    private int ValidDays;
    /**
     * The element type is unknown (List<?>), so callers can read entries only as Object;
     * serializing this object also requires the list and its elements to be serializable, or
     * writeObject throws NotSerializableException.
     */
    private List<?> detaillist;

    public int getIsTeamLeader() {
        return isTeamLeader;
    }

    public void setIsTeamLeader(int isTeamLeader) {
        this.isTeamLeader = isTeamLeader;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(int prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public String getPrizeUnit() {
        return prizeUnit;
    }

    public void setPrizeUnit(String prizeUnit) {
        this.prizeUnit = prizeUnit;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getPromotionPicUrl() {
        return PromotionPicUrl;
    }

    public void setPromotionPicUrl(String promotionPicUrl) {
        PromotionPicUrl = promotionPicUrl;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public int getTeamCount() {
        return TeamCount;
    }

    public void setTeamCount(int teamCount) {
        TeamCount = teamCount;
    }

    public int getPurpose() {
        return Purpose;
    }

    public void setPurpose(int purpose) {
        Purpose = purpose;
    }

    public int getPriceId() {
        return PriceId;
    }

    public void setPriceId(int priceId) {
        PriceId = priceId;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getGroupBuyingId() {
        return GroupBuyingId;
    }

    public void setGroupBuyingId(int groupBuyingId) {
        GroupBuyingId = groupBuyingId;
    }

    public int getGlobalAppType() {
        return GlobalAppType;
    }

    public void setGlobalAppType(int globalAppType) {
        GlobalAppType = globalAppType;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        SalePrice = salePrice;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public int getValidDays() {
        return ValidDays;
    }

    public void setValidDays(int validDays) {
        ValidDays = validDays;
    }

    public List<?> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<?> detaillist) {
        this.detaillist = detaillist;
    }
}
