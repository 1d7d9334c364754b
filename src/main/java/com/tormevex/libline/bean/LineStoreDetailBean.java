/*
 * Holds the parsed detail of one offline store: BaseBean supplies the common result fields, and
 * obj carries the store with its pictures and VR views as nested lists. All classes only hold
 * values through getters and setters, so nothing here validates, formats or defaults anything, and
 * a missing key leaves a reference null and a number 0. A view reading several fields must guard
 * each list and string separately, since one may be present while another is absent.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offline/store/basis: one offline store.
 */
public class LineStoreDetailBean extends BaseBean {

    /**
     * Null until set, so callers check it before reading any store field.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The store; distance is from the lat and lng that were sent.
     */
    public static class ObjBean {

        /**
         * Two separate int keys; nothing in this class relates id to uid.
         */
        private int id;
        private int uid;
        private String shopname;
        /**
         * shopimg is one picture string while shopimgs is a list; they are filled independently,
         * so either may be set without the other.
         */
        private String shopimg;
        private List<String> shopimgs;
        /**
         * An int count sent by the server, not derived from shopimgs, so the two need not agree.
         */
        private int albumNum;
        private String shopDetail;
        private int score;
        private int recommendCnt;
        /**
         * An int, not a boolean, so a test must compare against the coded values; 0 is also what
         * an absent key gives.
         */
        private int hasCollect;//0:未收藏 1:已收藏
        private double average;//人均消费
        private String shopaddress;
        /**
         * Kept apart from lat and lng; this class does no distance calculation of its own.
         */
        private double distance;
        private double lat;
        private double lng;
        /**
         * A String, so leading zeros and separators in the number are kept as sent.
         */
        private String shoptel;
        /**
         * Null when the payload has no VR views.
         */
        private List<VrListBean> vrList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public List<String> getShopimgs() {
            return shopimgs;
        }

        public void setShopimgs(List<String> shopimgs) {
            this.shopimgs = shopimgs;
        }

        public int getAlbumNum() {
            return albumNum;
        }

        public void setAlbumNum(int albumNum) {
            this.albumNum = albumNum;
        }

        public String getShopDetail() {
            return shopDetail;
        }

        public void setShopDetail(String shopDetail) {
            this.shopDetail = shopDetail;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRecommendCnt() {
            return recommendCnt;
        }

        public void setRecommendCnt(int recommendCnt) {
            this.recommendCnt = recommendCnt;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getShoptel() {
            return shoptel;
        }

        public void setShoptel(String shoptel) {
            this.shoptel = shoptel;
        }

        public List<VrListBean> getVrList() {
            return vrList;
        }

        public void setVrList(List<VrListBean> vrList) {
            this.vrList = vrList;
        }

        /**
         * One VR view of the store.
         */
        public static class VrListBean {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
