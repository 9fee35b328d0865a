/*
 * Flat mutable record of twenty-one fields: nine ints, two double prices and ten Strings for
 * names, dates, descriptions and share links. Every setter assigns its argument as given, so no
 * field is checked against another.
 */
package com.fentatix.bean;

public class TuanGouDetail {

    /**
     * Field names are capitalised and each setter's parameter has the same name, so the assignment
     * needs this to reach the field.
     */
    private int Id;
    private int GlobalAppType;
    private String PromotionName;
    private int TeamCount;
    /**
     * Prices are doubles, so decimal amounts are binary approximations: 0.1 + 0.2 gives
     * 0.30000000000000004, and sums or differences meant for display need rounding.
     */
    private double GoodsPrice;
    /**
     * SalePrice is not compared with GoodsPrice, so a sale value above the goods value is stored
     * unchanged.
     */
    private double SalePrice;
    private String PromotionPicUrl;
    private int Purpose;
    private int PriceId;
    /**
     * ValidDays is an int held apart from StartDate and EndDate; nothing here checks that the day
     * count matches the span between them.
     */
    private int ValidDays;
    /**
     * Dates are kept as Strings and never parsed here, so their format, and StartDate coming
     * before EndDate, are the caller's concern.
     */
    private String StartDate;
    private String EndDate;
    /**
     * OrderCount is not checked against TeamCount; either can be any int, including negatives.
     */
    private int OrderCount;
    private int PrizeId;
    private String Description;
    private String ShareTitle;
    /**
     * VVID is an int here while SaveCourseDown keeps vvid as a String, so values moved between the
     * two need conversion.
     */
    private int VVID;
    private String AdTitle;
    private String ShareLogo;
    /**
     * Stored as text with no URL validation.
     */
    private String ShareUrl;
    private String ShareDesc;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getGlobalAppType() {
        return GlobalAppType;
    }

    public void setGlobalAppType(int GlobalAppType) {
        this.GlobalAppType = GlobalAppType;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String PromotionName) {
        this.PromotionName = PromotionName;
    }

    public int getTeamCount() {
        return TeamCount;
    }

    public void setTeamCount(int TeamCount) {
        this.TeamCount = TeamCount;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getPromotionPicUrl() {
        return PromotionPicUrl;
    }

    public void setPromotionPicUrl(String PromotionPicUrl) {
        this.PromotionPicUrl = PromotionPicUrl;
    }

    public int getPurpose() {
        return Purpose;
    }

    public void setPurpose(int Purpose) {
        this.Purpose = Purpose;
    }

    public int getPriceId() {
        return PriceId;
    }

    public void setPriceId(int PriceId) {
        this.PriceId = PriceId;
    }

    public int getValidDays() {
        return ValidDays;
    }

    public void setValidDays(int ValidDays) {
        this.ValidDays = ValidDays;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public int getPrizeId() {
        return PrizeId;
    }

    public void setPrizeId(int PrizeId) {
        this.PrizeId = PrizeId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String ShareTitle) {
        this.ShareTitle = ShareTitle;
    }

    public int getVVID() {
        return VVID;
    }

    public void setVVID(int VVID) {
        this.VVID = VVID;
    }

    public String getAdTitle() {
        return AdTitle;
    }

    public void setAdTitle(String AdTitle) {
        this.AdTitle = AdTitle;
    }

    public String getShareLogo() {
        return ShareLogo;
    }

    public void setShareLogo(String ShareLogo) {
        this.ShareLogo = ShareLogo;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getShareDesc() {
        return ShareDesc;
    }

    public void setShareDesc(String ShareDesc) {
        this.ShareDesc = ShareDesc;
    }
}
