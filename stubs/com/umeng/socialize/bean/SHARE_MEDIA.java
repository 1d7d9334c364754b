// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), written for this project from its
// callers. Plain stand-in: part of a sign-in/share service that is not rebuilt.
package com.umeng.socialize.bean;

/**
 * Sign-in and share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
