/*
 * Holds the detail of one online store for its home page: its identity and logo, grade, followers
 * and follow state, contact number, three scores, praise rate, owner, opening time, a list of
 * image strings and banners. BannerBean is declared at the top level, not inside ObjBean, so it is
 * referred to as StoreMsgBean.BannerBean. favoriteCount and isAttention have setters and change
 * together after a follow or unfollow. Update both, or the count and the follow button disagree.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/store/basis: one online store, its scores and banners.
 */
public class StoreMsgBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The store. favoriteCount and isAttention are changed on the phone after a follow or unfollow.
     */
    public static class ObjBean {

        private int id;
        private String storeName;
        private String logo;
        private int gradeLevel;
        /**
         * When the phone changes the follow state, move this by one together with isAttention; for
         * example, 120 becomes 121 on a follow and goes back to 120 on an unfollow.
         */
        private int favoriteCount;
        /**
         * Kept as an int flag, so compare it with 1 rather than treat it as a boolean.
         */
        private int isAttention;//0:未关注 1:已关注
        private String storeTelephone;
        private String activityImg;
        private List<BannerBean> banner;
        /**
         * The three scores are doubles, kept exactly as given; nothing here rounds them for
         * display.
         */
        private double descriptionEvaluate;
        private double serviceEvaluate;
        private double shipEvaluate;
        /**
         * A string, not a number, so it is shown as received and can't be compared or summed
         * without parsing.
         */
        private String praiseRate;
        private String storeSeoDescription;
        private String storeOwer;
        /**
         * A time kept as a string with no format enforced here; parse it before comparing dates.
         */
        private String addTime;
        /**
         * Null until set, so check it before listing the images.
         */
        private List<String> lisence;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getGradeLevel() {
            return gradeLevel;
        }

        public void setGradeLevel(int gradeLevel) {
            this.gradeLevel = gradeLevel;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getStoreTelephone() {
            return storeTelephone;
        }

        public void setStoreTelephone(String storeTelephone) {
            this.storeTelephone = storeTelephone;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public double getDescriptionEvaluate() {
            return descriptionEvaluate;
        }

        public void setDescriptionEvaluate(double descriptionEvaluate) {
            this.descriptionEvaluate = descriptionEvaluate;
        }

        public double getServiceEvaluate() {
            return serviceEvaluate;
        }

        public void setServiceEvaluate(double serviceEvaluate) {
            this.serviceEvaluate = serviceEvaluate;
        }

        public double getShipEvaluate() {
            return shipEvaluate;
        }

        public void setShipEvaluate(double shipEvaluate) {
            this.shipEvaluate = shipEvaluate;
        }

        public String getPraiseRate() {
            return praiseRate;
        }

        public void setPraiseRate(String praiseRate) {
            this.praiseRate = praiseRate;
        }

        public String getStoreSeoDescription() {
            return storeSeoDescription;
        }

        public void setStoreSeoDescription(String storeSeoDescription) {
            this.storeSeoDescription = storeSeoDescription;
        }

        public String getStoreOwer() {
            return storeOwer;
        }

        public void setStoreOwer(String storeOwer) {
            this.storeOwer = storeOwer;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public List<String> getLisence() {
            return lisence;
        }

        public void setLisence(List<String> lisence) {
            this.lisence = lisence;
        }
    }

    /**
     * One banner of the store home page.
     */
    public static class BannerBean {

        private String imgUrl;
        private int jumpType;//0:网页 1:商品 2:分类
        /**
         * The target address when jumpType is 0; null until set.
         */
        private String jumpUrl;
        /**
         * The goods or category id when jumpType is 1 or 2; it defaults to 0 until set.
         */
        private int jumpId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getJumpId() {
            return jumpId;
        }

        public void setJumpId(int jumpId) {
            this.jumpId = jumpId;
        }
    }
}
