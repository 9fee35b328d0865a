package com.norvinex.tc5.bean.resp;

/**
 * An ad or promotion (Ad/LoadAdList): type "Advertise" or "PingTuan" (group buying),
 * valuationMethodID "2" means the link gets the user's query appended.
 */
public class AdResp {

    private String id;
    private String name;
    /**
     * Either "Advertise" or "PingTuan"; a string, so compare with equals.
     */
    private String type;
    private String imageUrl;
    private String adlinkUrl;
    private String adSubtitle;
    /**
     * A string code, not a number: "2" means the user's query is appended to adlinkUrl.
     */
    private String valuationMethodID;
    private boolean tuiJian;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdlinkUrl() {
        return adlinkUrl;
    }

    public String getAdSubtitle() {
        return adSubtitle;
    }

    public String getValuationMethodID() {
        return valuationMethodID;
    }

    public boolean isTuiJian() {
        return tuiJian;
    }
}
