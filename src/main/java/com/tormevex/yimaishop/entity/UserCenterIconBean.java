/*
 * Serializable record for one user-center icon: image URL, title, a sequence number and separate
 * route strings for Android and iOS. Values are only stored and returned; no sorting by sequence
 * happens here.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;

public class UserCenterIconBean implements Serializable {

    private String androidRouteUrl;
    private String imgUrl;
    private String iosRouteUrl;
    /**
     * Defaults to 0 when never set, so an unset entry looks the same as one with an explicit 0.
     */
    private int sequence;
    private String title;

    public String getAndroidRouteUrl() {
        return androidRouteUrl;
    }

    public void setAndroidRouteUrl(String androidRouteUrl) {
        this.androidRouteUrl = androidRouteUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIosRouteUrl() {
        return iosRouteUrl;
    }

    public void setIosRouteUrl(String iosRouteUrl) {
        this.iosRouteUrl = iosRouteUrl;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
