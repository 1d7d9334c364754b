/*
 * Holds a buyer's evaluation of one order so it can be passed between Android components as a
 * Parcelable. EvaBean keeps order-level scores, the order and store ids, an anonymous flag string
 * and a list of DescriptionEvaluatesBean items, one per goods entry, each with its own score, text
 * and image strings. Each class writes its fields to a Parcel in a fixed order, and its Parcel
 * constructor reads them back in that same order. The outer class reads its list through the
 * nested class's CREATOR.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaBean implements Parcelable {

    /**
     * The three order-level scores start at 5, so any score the caller never sets is parceled as
     * 5. The Parcel constructor overwrites these defaults with whatever was written.
     */
    private int serviceEvaluate =5;
    private int shipEvaluate =5 ;
    private int evaluateBuyerVal = 5;
    private int orderId;
    /**
     * Kept as a String rather than a boolean, and passed through the Parcel unchanged.
     */
    private String anonymous;
    private String storeId;
    /**
     * May stay null: writeTypedList records a null list, and createTypedArrayList restores null
     * rather than an empty list.
     */
    private List<DescriptionEvaluatesBean> descriptionEvaluates;

    public EvaBean() {
    }

    public int getServiceEvaluate() {
        return serviceEvaluate;
    }

    public void setServiceEvaluate(int serviceEvaluate) {
        this.serviceEvaluate = serviceEvaluate;
    }

    public int getShipEvaluate() {
        return shipEvaluate;
    }

    public void setShipEvaluate(int shipEvaluate) {
        this.shipEvaluate = shipEvaluate;
    }

    public int getEvaluateBuyerVal() {
        return evaluateBuyerVal;
    }

    public void setEvaluateBuyerVal(int evaluateBuyerVal) {
        this.evaluateBuyerVal = evaluateBuyerVal;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<DescriptionEvaluatesBean> getDescriptionEvaluates() {
        return descriptionEvaluates;
    }

    public void setDescriptionEvaluates(List<DescriptionEvaluatesBean> descriptionEvaluates) {
        this.descriptionEvaluates = descriptionEvaluates;
    }

    public static class DescriptionEvaluatesBean implements Parcelable {

        private int goodsId;
        /**
         * Defaults to a fixed positive-review phrase and a score of 5, so an item the user leaves
         * untouched still carries text and a score.
         */
        private String evaluateInfo="好评";
        private int descriptionEvaluate =5;
        /**
         * Image data as strings, written with writeStringList and read with createStringArrayList,
         * so a null list comes back null.
         */
        private List<String> imgBase64;

        public DescriptionEvaluatesBean() {
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getEvaluateInfo() {
            return evaluateInfo;
        }

        public void setEvaluateInfo(String evaluateInfo) {
            this.evaluateInfo = evaluateInfo;
        }

        public int getDescriptionEvaluate() {
            return descriptionEvaluate;
        }

        public void setDescriptionEvaluate(int descriptionEvaluate) {
            this.descriptionEvaluate = descriptionEvaluate;
        }

        public List<String> getImgBase64() {
            return imgBase64;
        }

        public void setImgBase64(List<String> imgBase64) {
            this.imgBase64 = imgBase64;
        }


        /**
         * Rebuilds items through the package-private Parcel constructor. EvaBean's Parcel
         * constructor passes this CREATOR to createTypedArrayList to read its list.
         */
        public static final Creator<DescriptionEvaluatesBean> CREATOR = new Creator<DescriptionEvaluatesBean>() {
            @Override
            public DescriptionEvaluatesBean createFromParcel(Parcel parcel) {
                return new DescriptionEvaluatesBean(parcel);
            }

            @Override
            public DescriptionEvaluatesBean[] newArray(int i) {
                return new DescriptionEvaluatesBean[i];
            }
        };

        /**
         * Reads goodsId, evaluateInfo, descriptionEvaluate and imgBase64 in exactly this order,
         * which must match writeToParcel; reordering either side shifts every later field.
         */
        DescriptionEvaluatesBean(Parcel in) {
            this.goodsId = in.readInt();
            this.evaluateInfo = in.readString();
            this.descriptionEvaluate = in.readInt();
            this.imgBase64 = in.createStringArrayList();
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.goodsId);
            parcel.writeString(this.evaluateInfo);
            parcel.writeInt(this.descriptionEvaluate);
            parcel.writeStringList(this.imgBase64);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Reads the seven fields in the order writeToParcel writes them: the three scores, orderId,
     * anonymous, storeId, then the typed list. A null written for anonymous or storeId comes back
     * null.
     */
    private EvaBean(Parcel in) {
        this.serviceEvaluate = in.readInt();
        this.shipEvaluate = in.readInt();
        this.evaluateBuyerVal = in.readInt();
        this.orderId = in.readInt();
        this.anonymous = in.readString();
        this.storeId = in.readString();
        this.descriptionEvaluates = in.createTypedArrayList(DescriptionEvaluatesBean.CREATOR);
    }

    public static final Creator<EvaBean> CREATOR = new Creator<EvaBean>() {
        @Override
        public EvaBean createFromParcel(Parcel parcel) {
            return new EvaBean(parcel);
        }

        @Override
        public EvaBean[] newArray(int i) {
            return new EvaBean[i];
        }
    };

    /**
     * Returns 0 because neither class writes file descriptors to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.serviceEvaluate);
        parcel.writeInt(this.shipEvaluate);
        parcel.writeInt(this.evaluateBuyerVal);
        parcel.writeInt(this.orderId);
        parcel.writeString(this.anonymous);
        parcel.writeString(this.storeId);
        parcel.writeTypedList(this.descriptionEvaluates);
    }
}
