/*
 * Holds a store application sent earlier: the contact, the store name, postal code and address,
 * and the chosen grade, class and area, each as an id with a display name. It also carries the
 * logo and three lists of document images. All ids are strings, so any code that sends them on as
 * numbers has to parse them. Values are stored as received, and the bean does nothing else.
 */
package com.tormevex.yimaishop.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /user/center/storesettled/getStore: the online store application sent before.
 */
public class BusinessResultBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The application. The ids are numeric strings.
     */
    public static class ObjBean {

        private String trueName;
        private String telephone;
        private String storeName;
        private String postalCode;
        private String address;
        /**
         * Grade, class and area each come as an id plus a name; keep each pair in step, because
         * setting one without the other leaves a name that does not match its id.
         */
        private String storeGradeId;
        private String storeGradeName;
        private String storeClassId;
        private String storeClassName;
        /**
         * Here areaId is a String, while AddressListBean keeps its areaId as an int; converting
         * between the two needs parsing.
         */
        private String areaId;
        private String areaName;
        /**
         * logo is a single image, while the three document fields below are lists that may hold
         * several images each.
         */
        private String logo;
        private List<String> iDcard;
        private List<String> lisence;
        /**
         * Declared as ArrayList rather than List, so the setter takes only an ArrayList; for
         * example, passing the List returned by Arrays.asList will not compile.
         */
        private ArrayList<String> specLisence;

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStoreGradeId() {
            return storeGradeId;
        }

        public void setStoreGradeId(String storeGradeId) {
            this.storeGradeId = storeGradeId;
        }

        public String getStoreGradeName() {
            return storeGradeName;
        }

        public void setStoreGradeName(String storeGradeName) {
            this.storeGradeName = storeGradeName;
        }

        public String getStoreClassId() {
            return storeClassId;
        }

        public void setStoreClassId(String storeClassId) {
            this.storeClassId = storeClassId;
        }

        public String getStoreClassName() {
            return storeClassName;
        }

        public void setStoreClassName(String storeClassName) {
            this.storeClassName = storeClassName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<String> getIDcard() {
            return iDcard;
        }

        public void setIDcard(List<String> iDcard) {
            this.iDcard = iDcard;
        }

        public List<String> getLisence() {
            return lisence;
        }

        public void setLisence(List<String> lisence) {
            this.lisence = lisence;
        }

        public ArrayList<String> getSpecLisence() {
            return specLisence;
        }

        public void setSpecLisence(ArrayList<String> specLisence) {
            this.specLisence = specLisence;
        }
    }
}
