// Stand-in for Umeng share (com.umeng.socialize): the platforms; see README.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
