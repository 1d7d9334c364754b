/*
 * Holds one evaluation submission: three integer ratings that start at 5, an order id, the
 * anonymous and store id strings, and a list of per-goods entries, each with its own rating, text
 * and list of image strings. The outer class and its nested entry class both implement Parcelable,
 * so the whole tree can travel through an Android Parcel. Each private Parcel constructor reads
 * fields in exactly the order its writeToParcel writes them. The nested entries are written with
 * writeTypedList and rebuilt through the nested CREATOR.
 */
package com.tormevex.libline.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineEvaBean implements Parcelable {
    /**
     * The defaults of 5 hold only for objects built with the no-argument constructor; the Parcel
     * constructor overwrites all three with whatever values were written.
     */
    private int serviceEvaluate =5;//服务评分
    private int shipEvaluate = 5;//货运速度
    private int evaluateBuyerVal = 5;
    private int orderId;

    private String anonymous;

    private String storeId;

    private List<DescriptionEvaluatesBean> descriptionEvaluates;

    public LineEvaBean() {
    }


    /**
     * Reads must mirror writeToParcel field for field: four ints, two strings, then the typed
     * list. If one side is reordered and the other is not, every later value shifts; for example,
     * swapping two writes would put the orderId value into evaluateBuyerVal.
     */
    private LineEvaBean(Parcel in) {
        serviceEvaluate = in.readInt();
        shipEvaluate = in.readInt();
        evaluateBuyerVal = in.readInt();
        orderId = in.readInt();
        anonymous = in.readString();
        storeId = in.readString();
        // The element CREATOR is needed because writeTypedList stores no class name. A list
        // written as null comes back here as null rather than as an empty list.
        descriptionEvaluates = in.createTypedArrayList(DescriptionEvaluatesBean.CREATOR);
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

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled contents, which holds
        // because every field is an int, a String or a list of these beans.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serviceEvaluate);
        dest.writeInt(shipEvaluate);
        dest.writeInt(evaluateBuyerVal);
        dest.writeInt(orderId);
        dest.writeString(anonymous);
        dest.writeString(storeId);
        // Each element is flattened by its own writeToParcel, so the nested class must keep its
        // read and write orders matched as well.
        dest.writeTypedList(descriptionEvaluates);
    }

    /**
     * Android locates this static field by its name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<LineEvaBean> CREATOR = new Parcelable.Creator<LineEvaBean>() {
        @Override
        public LineEvaBean createFromParcel(Parcel in) {
            return new LineEvaBean(in);
        }

        @Override
        public LineEvaBean[] newArray(int size) {
            return new LineEvaBean[size];
        }
    };

    public static class DescriptionEvaluatesBean implements Parcelable {
        private int goodsId;
        private String evaluateInfo;
        private int descriptionEvaluate = 5;
        private List<String> imgBase64;

        public DescriptionEvaluatesBean() {
        }

        /**
         * Called only through the nested CREATOR. It reads goodsId, evaluateInfo,
         * descriptionEvaluate and imgBase64 in the same order as the writes at the end of the
         * class.
         */
        DescriptionEvaluatesBean(Parcel in) {
            goodsId = in.readInt();
            evaluateInfo = in.readString();
            descriptionEvaluate = in.readInt();
            // A null imgBase64 written by writeStringList is read back as null, not as an empty
            // list.
            imgBase64 = in.createStringArrayList();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(goodsId);
            dest.writeString(evaluateInfo);
            dest.writeInt(descriptionEvaluate);
            dest.writeStringList(imgBase64);
        }
        public static final Parcelable.Creator<DescriptionEvaluatesBean> CREATOR = new Parcelable.Creator<DescriptionEvaluatesBean>() {
            @Override
            public DescriptionEvaluatesBean createFromParcel(Parcel in) {
                return new DescriptionEvaluatesBean(in);
            }

            @Override
            public DescriptionEvaluatesBean[] newArray(int size) {
                return new DescriptionEvaluatesBean[size];
            }
        };
    }
}
