/*
 * Holds the stores near a point: obj is a list of ObjBean, each a store id, name and coordinates.
 * Unlike most answers here it extends no base class, and obj is the list itself rather than a
 * paged object.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 附近商家，/homePage/peripheryStoreList (latitude, longitude) 的返回.
 */
public class NearBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * A store and its position.
     */
    public static class ObjBean {

        private int id;
        private String shopname;
        /**
         * lat and lng are doubles that default to 0.0, so a store whose position was never set
         * sits at 0, 0.
         */
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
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
    }
}
