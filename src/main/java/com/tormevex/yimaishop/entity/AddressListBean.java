/*
 * Holds one page of the user's delivery addresses: obj carries the page, and its rows are the
 * single addresses. The class also extends BaseBean, so the fields of that class travel with obj.
 * Nothing here checks, copies or defaults a value, so every field stays at the Java default (null,
 * 0 or 0.0) until it is set.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 收货地址列表，/member/delivery/address/list 的返回 (cur, rp 分页).
 */
public class AddressListBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of the list: total counts all rows, rows holds this page.
     */
    public static class ObjBean {

        /**
         * total counts every row across all pages, so it can be larger than rows.size(). For
         * example, with 25 addresses and a page of 10, total is 25 and rows holds 10, and two more
         * pages are left to fetch.
         */
        private int total;
        /**
         * The getter returns this field as it is, so it is null until set; check for null before
         * iterating.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One delivery address. areaId is the district id used for ship fees, id the address id.
         */
        public static class RowsBean {

            /**
             * id names the address itself and areaId names its district; they are separate numbers
             * and must not be swapped.
             */
            private int id;
            private int areaId;
            private String truename; // 收货人
            private String mobile;
            private String areaBase; // 省市区
            private String areaInfo; // 详细地址
            private String zip; // 邮编
            /**
             * lat and lng default to 0.0, so an address with no coordinates cannot be told apart
             * from one that really sits at 0,0.
             */
            private double lat;
            private double lng;
            /**
             * This flag is an int, not a boolean: compare it with 1. A missing value stays 0,
             * which reads as not default.
             */
            private int isDefault; // 1 默认地址

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAreaBase() {
                return areaBase;
            }

            public void setAreaBase(String areaBase) {
                this.areaBase = areaBase;
            }

            public String getAreaInfo() {
                return areaInfo;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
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

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
