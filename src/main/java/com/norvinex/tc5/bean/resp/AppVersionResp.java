package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

/**
 * The server's latest app version; also kept in the local database (gen.AppVersionRespDao) with
 * the path its APK was downloaded to.
 */
public class AppVersionResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long: null until the local database assigns the row key.
     */
    private Long id;
    private int code;
    /**
     * Boxed Integer because the server may leave it out; unbox only after a null check, or it
     * throws.
     */
    private Integer lastedForeCode;
    private int type;
    private String name;
    private String details;
    private String url;
    /**
     * Filled locally with the download path, not by the server's reply.
     */
    private String storePath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The version code.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Versions below this one must update; may be absent.
     */
    public Integer getLastedForeCode() {
        return lastedForeCode;
    }

    public void setLastedForeCode(Integer lastedForeCode) {
        this.lastedForeCode = lastedForeCode;
    }

    /**
     * 1 = forced update.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Where the APK was downloaded to.
     */
    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }
}
