/*
 * Extends BaseBean with one nested ObjBean holding a flat set of start-up settings: h5 link
 * strings, integer show flags, upload image-spec ids, an upload domain and a group of record
 * fields (id, imgUrl, linkUrl, relateId, type, isOpen, addtime, deletestatus). The outer class
 * only stores obj, so getObj returns null until it is set. Values pass through getters without
 * validation. Only the four image-spec getters replace null with an empty string, so callers of
 * every other String getter must handle null.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class StartBean extends BaseBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Fields are plain storage. Int fields default to 0 and String fields to null when nothing
     * sets them, so a missing int flag cannot be told apart from an explicit 0.
     */
    public static class ObjBean {
        private String appH5URL; // 授权登录h5链接
        private String invitationCodeURL; //邀请码h5链接
        private String shareOfflineGoodsURL; //线下商品分享h5链接
        private String shareOfflineStoreURL; //线下店铺分享h5链接
        private String shareOnlineGoodsURL; //线上商品分享h5链接
        private String shareOnlineStoreURL; //线上店铺分享h5链接
        private String showDigitalHouseURL; //巨幕h5链接
        private String showImURL; //商家即时通讯h5链接
        /**
         * These flags are ints while isShowGSymbol and isOpen are Strings, so some checks must
         * compare numbers and others text. The meaning of each flag value is not defined in this
         * class.
         */
        private int isShowLoveHelp;
        private int isShowIm;
        private int isShowDigitalHouse;

        private String goodsImageId; //商品上传图片规格
        private String memberIconId; //用户中心头像上传图片规格
        private String personalCenterImageId; //个人中心上传图片规格
        private String storeImageId; //店铺上传规格

        /**
         * Held as a String although the neighbouring isShowSales and isShowG are ints, so it must
         * be compared as text.
         */
        private String isShowGSymbol;  //是否显示"佣金赚"三个字
        private int isShowSales; //是否显示销量
        /**
         * Generic record fields. addtime and deletestatus are kept as raw Strings, with no parsing
         * or format check here.
         */
        private String addtime;
        private String deletestatus;
        private int id;
        private String imgUrl;
        private String isOpen;
        private int isShowG;
        private String linkUrl;
        private int relateId;
        private int type;
        private String uploadDomain;//上传地址

        public String getIsShowGSymbol() {
            return isShowGSymbol;
        }

        public void setIsShowGSymbol(String isShowGSymbol) {
            this.isShowGSymbol = isShowGSymbol;
        }

        public int getIsShowSales() {
            return isShowSales;
        }

        public void setIsShowSales(int isShowSales) {
            this.isShowSales = isShowSales;
        }

        public String getUploadDomain() {
            return uploadDomain;
        }

        public void setUploadDomain(String uploadDomain) {
            this.uploadDomain = uploadDomain;
        }

        public String getAppH5URL() {
            return appH5URL;
        }

        public void setAppH5URL(String appH5URL) {
            this.appH5URL = appH5URL;
        }

        public String getInvitationCodeURL() {
            return invitationCodeURL;
        }

        public void setInvitationCodeURL(String invitationCodeURL) {
            this.invitationCodeURL = invitationCodeURL;
        }

        public String getShareOfflineGoodsURL() {
            return shareOfflineGoodsURL;
        }

        public void setShareOfflineGoodsURL(String shareOfflineGoodsURL) {
            this.shareOfflineGoodsURL = shareOfflineGoodsURL;
        }

        public String getShareOfflineStoreURL() {
            return shareOfflineStoreURL;
        }

        public void setShareOfflineStoreURL(String shareOfflineStoreURL) {
            this.shareOfflineStoreURL = shareOfflineStoreURL;
        }

        public String getShareOnlineGoodsURL() {
            return shareOnlineGoodsURL;
        }

        public void setShareOnlineGoodsURL(String shareOnlineGoodsURL) {
            this.shareOnlineGoodsURL = shareOnlineGoodsURL;
        }

        public String getShareOnlineStoreURL() {
            return shareOnlineStoreURL;
        }

        public void setShareOnlineStoreURL(String shareOnlineStoreURL) {
            this.shareOnlineStoreURL = shareOnlineStoreURL;
        }

        public String getShowDigitalHouseURL() {
            return showDigitalHouseURL;
        }

        public void setShowDigitalHouseURL(String showDigitalHouseURL) {
            this.showDigitalHouseURL = showDigitalHouseURL;
        }

        public String getShowImURL() {
            return showImURL;
        }

        public void setShowImURL(String showImURL) {
            this.showImURL = showImURL;
        }

        public int getIsShowLoveHelp() {
            return isShowLoveHelp;
        }

        public void setIsShowLoveHelp(int isShowLoveHelp) {
            this.isShowLoveHelp = isShowLoveHelp;
        }

        public int getIsShowIm() {
            return isShowIm;
        }

        public void setIsShowIm(int isShowIm) {
            this.isShowIm = isShowIm;
        }

        public int getIsShowDigitalHouse() {
            return isShowDigitalHouse;
        }

        public void setIsShowDigitalHouse(int isShowDigitalHouse) {
            this.isShowDigitalHouse = isShowDigitalHouse;
        }

        /**
         * Substitutes "" for null, so the result can be passed on without a null check. Setting
         * null and reading back gives "", while the field itself stays null.
         */
        public String getGoodsImageId() {
            return goodsImageId == null ? "" : goodsImageId;
        }

        public void setGoodsImageId(String goodsImageId) {
            this.goodsImageId = goodsImageId;
        }

        /**
         * Same null-to-empty fallback as getGoodsImageId.
         */
        public String getMemberIconId() {
            return memberIconId == null ? "" : memberIconId;
        }

        public void setMemberIconId(String memberIconId) {
            this.memberIconId = memberIconId;
        }

        /**
         * Same null-to-empty fallback as getGoodsImageId.
         */
        public String getPersonalCenterImageId() {
            return personalCenterImageId == null ? "" : personalCenterImageId;
        }

        public void setPersonalCenterImageId(String personalCenterImageId) {
            this.personalCenterImageId = personalCenterImageId;
        }

        /**
         * Same null-to-empty fallback as getGoodsImageId.
         */
        public String getStoreImageId() {
            return storeImageId == null ? "" : storeImageId;
        }

        public void setStoreImageId(String storeImageId) {
            this.storeImageId = storeImageId;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDeletestatus() {
            return deletestatus;
        }

        public void setDeletestatus(String deletestatus) {
            this.deletestatus = deletestatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returned as stored and possibly null, unlike the image-spec getters.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public int getIsShowG() {
            return isShowG;
        }

        public void setIsShowG(int isShowG) {
            this.isShowG = isShowG;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getRelateId() {
            return relateId;
        }

        public void setRelateId(int relateId) {
            this.relateId = relateId;
        }

        /**
         * Returns the raw int, or 0 when unset. No mapping of type values exists in this class.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
