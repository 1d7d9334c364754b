/*
 * Holds an application sent before under obj: the applicant's name and telephone, the store's
 * name, class, area, address and introduction, a status, and several strings and string lists. The
 * ids and status arrive as strings, while the form class keeps its state as an int, so moving
 * values between the two needs conversion.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /user/center/shnagjiasettled/getStore: the physical store application sent before.
 */
public class EntityBusinessBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The application. status and the ids are numeric strings; iDcard holds the front and the back.
     */
    public static class ObjBean {

        private String trueName;
        private String telephone;
        private String storeName;
        /**
         * Numeric text, so Integer.parseInt is needed to use it as a number, and it throws
         * NumberFormatException on null or other text.
         */
        private String storeClassId;
        /**
         * The readable name beside storeClassId, so showing the class needs no lookup by id.
         */
        private String storeClassName;
        /**
         * Numeric text like storeClassId, with the same parsing rule; areaName holds its readable
         * name.
         */
        private String areaId;
        private String areaName;
        private String address;
        private String introduction;
        /**
         * A String, so an unset value is null, not 0; call equals on a literal rather than on
         * status so that a null status compares as false.
         */
        private String status;
        private String logo;
        private String lisence;
        /**
         * Holds both sides of the card in one list; null when never set, so check it before
         * indexing.
         */
        private List<String> iDcard;
        private List<String> photo;
        /**
         * Typed as ArrayList rather than List, so it can be passed where an ArrayList is required
         * without copying.
         */
        private ArrayList<String> contract;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLisence() {
            return lisence;
        }

        public void setLisence(String lisence) {
            this.lisence = lisence;
        }

        public List<String> getIDcard() {
            return iDcard;
        }

        public void setIDcard(List<String> iDcard) {
            this.iDcard = iDcard;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public ArrayList<String> getContract() {
            return contract;
        }

        public void setContract(ArrayList<String> contract) {
            this.contract = contract;
        }
    }
}
