/*
 * Serializable record of one goods item: ids, class and type strings, title, main image, small
 * images kept both as one String and as a list, a url, a volume, a commission amount, tbkPwd and
 * two prices, plus an optional nested GoodsCouponsBean. Every member is a plain getter or setter
 * with no derivation, so unset fields come back as null or zero.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes goodsCoupons, since GoodsCouponsBean implements
 * Serializable. With no
 * serialVersionUID declared, adding or removing fields changes the default id, and old serialized
 * forms no longer read back.
 */
public class TaobaoModel implements Serializable {

    private String commissionAmount;
    private String goodsClassId;
    /**
     * Null when no coupon has been set, so callers must check before reading coupon fields.
     */
    private GoodsCouponsBean goodsCoupons;
    /**
     * A double while goodsPrice is an int, so mixing them promotes goodsPrice to double: 30 - 25.5
     * gives 4.5.
     */
    private double goodsDiscountPrice;
    private String goodsId;
    private String goodsMainImg;
    private int goodsPrice;
    /**
     * goodsSmallImgs and goodsSmallImgList are separate fields. Nothing here derives one from the
     * other or keeps them in step.
     */
    private String goodsSmallImgs;
    private String goodsTitle;
    private String goodsType;
    private String goodsUrl;
    private int goodsVolume;
    private String tbkPwd;
    /**
     * Java serialization writes this list with its runtime class. The List set here must therefore
     * be Serializable, as ArrayList is, or writing the object throws NotSerializableException.
     */
    private List<String> goodsSmallImgList;

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(String goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public GoodsCouponsBean getGoodsCoupons() {
        return goodsCoupons;
    }

    public void setGoodsCoupons(GoodsCouponsBean goodsCoupons) {
        this.goodsCoupons = goodsCoupons;
    }

    public double getGoodsDiscountPrice() {
        return goodsDiscountPrice;
    }

    public void setGoodsDiscountPrice(double goodsDiscountPrice) {
        this.goodsDiscountPrice = goodsDiscountPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsMainImg() {
        return goodsMainImg;
    }

    public void setGoodsMainImg(String goodsMainImg) {
        this.goodsMainImg = goodsMainImg;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSmallImgs() {
        return goodsSmallImgs;
    }

    public void setGoodsSmallImgs(String goodsSmallImgs) {
        this.goodsSmallImgs = goodsSmallImgs;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public int getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(int goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getTbkPwd() {
        return tbkPwd;
    }

    public void setTbkPwd(String tbkPwd) {
        this.tbkPwd = tbkPwd;
    }

    public List<String> getGoodsSmallImgList() {
        return goodsSmallImgList;
    }

    public void setGoodsSmallImgList(List<String> goodsSmallImgList) {
        this.goodsSmallImgList = goodsSmallImgList;
    }

    /**
     * Must stay Serializable. Otherwise serializing a TaobaoModel whose goodsCoupons is non-null
     * throws NotSerializableException.
     */
    public static class GoodsCouponsBean implements Serializable {

        private String couponId;
        private String couponName;
        private String couponUrl;
        /**
         * goodsCondition is held as text and is not parsed here, while goodsQuanBackPrice is a
         * double.
         */
        private String goodsCondition;
        private double goodsQuanBackPrice;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public String getGoodsCondition() {
            return goodsCondition;
        }

        public void setGoodsCondition(String goodsCondition) {
            this.goodsCondition = goodsCondition;
        }

        public double getGoodsQuanBackPrice() {
            return goodsQuanBackPrice;
        }

        public void setGoodsQuanBackPrice(double goodsQuanBackPrice) {
            this.goodsQuanBackPrice = goodsQuanBackPrice;
        }
    }
}
