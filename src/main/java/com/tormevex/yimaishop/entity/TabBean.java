/*
 * Holds the tab bar for one screen position as a list of tabs in the order received. Each tab has
 * a title, a normal icon and a selected icon, a theme color and its targets.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /base/appIco/list: the tab bar of one position (home_base, online_base, offline_base).
 */
public class TabBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One tab: its icons, the route of its page, or the web page opened when it has no route.
     */
    public static class ObjBean {

        private String title;
        private String imgUrl;
        /**
         * Shown while the tab is selected; imgUrl is used in the other state.
         */
        private String selectedImgUrl;
        /**
         * Test it for both null and empty before falling back to wapUrl, because a blank string is
         * not a usable route.
         */
        private String androidRouteUrl;
        private String wapUrl;
        /**
         * A color kept as a string with no format check here; parse it with a fallback so that a
         * bad value doesn't fail when it is parsed.
         */
        private String themeColor;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSelectedImgUrl() {
            return selectedImgUrl;
        }

        public void setSelectedImgUrl(String selectedImgUrl) {
            this.selectedImgUrl = selectedImgUrl;
        }

        public String getAndroidRouteUrl() {
            return androidRouteUrl;
        }

        public void setAndroidRouteUrl(String androidRouteUrl) {
            this.androidRouteUrl = androidRouteUrl;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }
    }
}
