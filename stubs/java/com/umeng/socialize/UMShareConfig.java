// Stand-in for Umeng share (com.umeng.socialize.UMShareConfig); see README.
package com.umeng.socialize;

public class UMShareConfig {
    /**
     * This is only stored; getPlatformInfo here never reads it.
     */
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
