/*
 * Holds an order-detail response as a tree of data beans that can cross Android component
 * boundaries through a Parcel or through Java serialization. OrderDetailBean wraps one ObjBean,
 * which holds an address bean, an order-info bean, a bean of stage time strings and a list of
 * integer codes; the order-info bean in turn holds goods line beans and optional presale data.
 * Each Parcelable writes its fields in a fixed sequence in writeToParcel and reads them back in
 * the same sequence in its Parcel constructor, reached through its static CREATOR, so each pair
 * must always be edited together. Some getters substitute an empty string or an empty list for
 * null.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormevex.libcomm.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope around a single ObjBean. Only obj is written to and read from the Parcel
 * here, so any state inherited from BaseBean is not carried by writeToParcel or by the Parcel
 * constructor.
 */
public class OrderDetailBean extends BaseBean implements Parcelable, Serializable {

    /**
     * May be null, either never set or read back as null from a Parcel, so callers of getObj must
     * check before descending into the nested beans.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no special objects such as file descriptors;
        // every bean in this tree returns the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name of obj ahead of its fields, or a null marker when
        // obj is null, which is why the constructor has to pass a class loader able to resolve
        // ObjBean.
        dest.writeParcelable(this.obj, flags);
    }

    /**
     * Lets the bean be created empty and filled through setObj, apart from the Parcel path.
     */
    public OrderDetailBean() {
    }

    /**
     * Reached from CREATOR; reads back the one value writeToParcel wrote. A field added to this
     * class must be written there and read here at the same position.
     */
    protected OrderDetailBean(Parcel in) {
        this.obj = in.readParcelable(ObjBean.class.getClassLoader());
    }

    /**
     * The Android runtime finds this public static field by its exact name when it unparcels an
     * OrderDetailBean, so it cannot be renamed or made non-static.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Supplies an array of the requested size for typed-array reads; its entries start as
            // null.
            return new OrderDetailBean[size];
        }
    };

    /**
     * The response payload. Three nested parcelables and one list of integers; the nested beans
     * are independent objects, so any of them may be null while the others are present.
     */
    public static class ObjBean implements Parcelable, Serializable {

        private OrderAddressBean orderAddress;
        private OrderInfoBean orderInfo;
        private OrderStatusInfoBean orderStatusInfo;
        /**
         * Integer codes as set by the setter; may be null until set, but the Parcel constructor
         * always replaces it with a list.
         */
        private List<Integer> operableStatus;

        public List<Integer> getOperableStatus() {
            // When the field is null a new empty ArrayList is returned on each call and not
            // stored, so adding to it leaves the bean unchanged; for example, with the field null,
            // getOperableStatus().add(2) followed by another call still yields size 0. When the
            // field is set, the live list itself is returned and edits reach the bean.
            if (null == operableStatus) {
                return new ArrayList<>();
            } else {
                return operableStatus;
            }
        }

        /**
         * Accepts null; getOperableStatus then reports an empty list, while writeToParcel still
         * writes the null as it is.
         */
        public void setOperableStatus(List<Integer> operableStatus) {
            this.operableStatus = operableStatus;
        }

        public OrderAddressBean getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(OrderAddressBean orderAddress) {
            this.orderAddress = orderAddress;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public OrderStatusInfoBean getOrderStatusInfo() {
            return orderStatusInfo;
        }

        public void setOrderStatusInfo(OrderStatusInfoBean orderStatusInfo) {
            this.orderStatusInfo = orderStatusInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are no field tags in the stream, so the order address, info, status, operable
            // status is the wire format. The Parcel constructor reads in exactly this order. Each
            // parcelable entry may be null and comes back as null.
            dest.writeParcelable(this.orderAddress, flags);
            dest.writeParcelable(this.orderInfo, flags);
            dest.writeParcelable(this.orderStatusInfo, flags);
            // writeList writes a count and then each element with its type tag, so the boxed
            // Integers come back as Integer objects.
            dest.writeList(this.operableStatus);
        }

        /**
         * Needed alongside the Parcel constructor so an empty payload can be built and filled with
         * setters.
         */
        public ObjBean() {
        }

        protected ObjBean(Parcel in) {
            // Each nested bean is resolved with its own class loader because writeParcelable
            // stored the class name; a null written for any of them reads back as null.
            this.orderAddress = in.readParcelable(OrderAddressBean.class.getClassLoader());
            this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
            this.orderStatusInfo = in.readParcelable(OrderStatusInfoBean.class.getClassLoader());
            // A fresh list is created first because readList appends into a list it is given
            // rather than returning one. After unparcelling, operableStatus is therefore never
            // null, even when null was written; for example, [1, 3] written reads back into the
            // new list as [1, 3].
            this.operableStatus = new ArrayList<>();
            // The loader argument matters only for elements that need class resolution; plain
            // Integers are decoded from their type tag.
            in.readList(this.operableStatus, Integer.class.getClassLoader());
        }

        /**
         * Used directly by Android and indirectly by OrderDetailBean, whose readParcelable call
         * locates this field through the ObjBean class loader.
         */
        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };

        /**
         * Recipient address with a flat parcel layout of one int followed by four strings. No
         * getter here replaces null, so a string that was never set is null both on the bean and
         * after a Parcel round trip.
         */
        public static class OrderAddressBean implements Parcelable, Serializable {

            /**
             * Primitive, so it is 0 when never set; a Parcel cannot distinguish that from an
             * explicit 0.
             */
            private int areaId;
            private String areaInfo;
            private String mobile;
            private String trueName;
            private String zip;

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getAreaInfo() {
                return areaInfo;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }

            public OrderAddressBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The int goes first and the constructor reads it first. The four strings follow
                // in the order areaInfo, mobile, trueName, zip; swapping two of them here without
                // changing the constructor would quietly exchange their values, since all are
                // strings and no error is raised.
                dest.writeInt(this.areaId);
                dest.writeString(this.areaInfo);
                dest.writeString(this.mobile);
                dest.writeString(this.trueName);
                dest.writeString(this.zip);
            }

            /**
             * Mirrors writeToParcel exactly: readInt, then four readString calls in the same field
             * order.
             */
            protected OrderAddressBean(Parcel in) {
                this.areaId = in.readInt();
                this.areaInfo = in.readString();
                this.mobile = in.readString();
                this.trueName = in.readString();
                this.zip = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Resolved by ObjBean's Parcel constructor through readParcelable and the
             * OrderAddressBean class loader.
             */
            public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
                @Override
                public OrderAddressBean createFromParcel(Parcel source) {
                    return new OrderAddressBean(source);
                }

                @Override
                public OrderAddressBean[] newArray(int size) {
                    return new OrderAddressBean[size];
                }
            };
        }

        /**
         * Order summary: amounts, identifiers, status codes, the goods lines and optional presale
         * data. Its parcel layout is 24 values whose order differs from the field declarations, so
         * writeToParcel, not the field list, is the reference when a value is added or moved.
         */
        public static class OrderInfoBean implements Parcelable, Serializable {

            private String addTime;
            /**
             * Amounts here are float except pvAmount, which is double. Each writeFloat or
             * writeDouble must meet a readFloat or readDouble at the same position; a mismatch
             * changes the width read and shifts every later value.
             */
            private float goodsAmount;
            private int id;
            private String im;
            private String orderNum;
            /**
             * An int code here, while OrderStatusInfoBean keeps its orderStatus as a String; this
             * class does not convert between them.
             */
            private int orderStatus;
            private String phone;
            private double pvAmount;
            private float shipPrice;
            private int storeId;
            private String storeName;
            private String remark;
            /**
             * Kept as a String rather than a number and parcelled with writeString, so any
             * arithmetic on it needs parsing by the caller.
             */
            private String totalCount;
            private float totalPrice;
            private float g;
            private int type;
            private float storeDiscount;//店铺优惠券优惠的钱
            private float sysDiscount;//系统优惠券优惠的钱
            private float payPrice;//实际支付钱


            private float mdou;//mdou抵扣的钱


            /**
             * May be null; parcelled with writeParcelable, so a null written here is read back as
             * null.
             */
            private PresaleGoodsInfo presaleGoodsInfo;
            /**
             * Goods lines. Written with writeTypedList, so items carry no class names and are
             * rebuilt with ListBean.CREATOR; a null list reads back as null rather than empty.
             */
            private List<ListBean> list;
            /**
             * Both trailing ints default to 0 when never set and are parcelled just before type.
             */
            private int orderBuyType;
            //拼团状态
            private int orderGroupStatus;

            public float getG() {
                return g;
            }

            public void setG(float g) {
                this.g = g;
            }

            public String getRemark() {
                // Returns an empty string in place of null, so a caller can use the result
                // directly; for example, remark null gives "" of length 0. writeToParcel still
                // writes the raw field, so a null remark stays null across a Parcel.
                return remark == null ? "" : remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public PresaleGoodsInfo getPresaleGoodsInfo() {
                return presaleGoodsInfo;
            }

            public void setPresaleGoodsInfo(PresaleGoodsInfo presaleGoodsInfo) {
                this.presaleGoodsInfo = presaleGoodsInfo;
            }

            public float getSysDiscount() {
                return sysDiscount;
            }

            public void setSysDiscount(float sysDiscount) {
                this.sysDiscount = sysDiscount;
            }

            public float getStoreDiscount() {
                return storeDiscount;
            }

            public void setStoreDiscount(float storeDiscount) {
                this.storeDiscount = storeDiscount;
            }

            public int getOrderBuyType() {
                return orderBuyType;
            }

            public void setOrderBuyType(int orderBuyType) {
                this.orderBuyType = orderBuyType;
            }

            public int getOrderGroupStatus() {
                return orderGroupStatus;
            }

            public void setOrderGroupStatus(int orderGroupStatus) {
                this.orderGroupStatus = orderGroupStatus;
            }

            public float getPayPrice() {
                return payPrice;
            }

            public float getMdou() {
                return mdou;
            }

            public void setMdou(float mdou) {
                this.mdou = mdou;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public float getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(float goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIm() {
                return im;
            }

            public void setIm(String im) {
                this.im = im;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public double getPvAmount() {
                return pvAmount;
            }

            public void setPvAmount(double pvAmount) {
                this.pvAmount = pvAmount;
            }

            public float getShipPrice() {
                return shipPrice;
            }

            public void setShipPrice(float shipPrice) {
                this.shipPrice = shipPrice;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public float getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(float totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Returns the live list, so edits made through it change what writeToParcel later
             * writes.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Layout reference for the constructor: g is written before totalPrice, the
                // reverse of their declaration order, and list sits between totalPrice and
                // sysDiscount.
                dest.writeString(this.addTime);
                dest.writeFloat(this.goodsAmount);
                dest.writeInt(this.id);
                dest.writeString(this.im);
                dest.writeString(this.orderNum);
                dest.writeInt(this.orderStatus);
                dest.writeString(this.phone);
                // The only double in this layout; it takes eight bytes where each float takes
                // four, so its read must be readDouble.
                dest.writeDouble(this.pvAmount);
                dest.writeFloat(this.shipPrice);
                dest.writeInt(this.storeId);
                dest.writeString(this.storeName);
                dest.writeString(this.remark);
                dest.writeString(this.totalCount);
                dest.writeFloat(this.g);
                dest.writeFloat(this.totalPrice);
                // Writes the list size, or -1 for null, and then each item through
                // ListBean.writeToParcel.
                dest.writeTypedList(this.list);
                dest.writeFloat(this.sysDiscount);
                dest.writeFloat(this.storeDiscount);
                dest.writeFloat(this.payPrice);

                dest.writeFloat(this.mdou);

                // Records the class name before the fields, which the constructor resolves with
                // the PresaleGoodsInfo class loader.
                dest.writeParcelable(this.presaleGoodsInfo, flags);
                dest.writeInt(this.orderBuyType);
                dest.writeInt(this.orderGroupStatus);
                // type is the last value in the stream; anything appended after it must be read
                // after the read of type in the constructor.
                dest.writeInt(this.type);
            }

            public OrderInfoBean() {
            }

            /**
             * Reads the 24 values in writeToParcel's order. If two adjacent ints were swapped, for
             * instance orderGroupStatus read before orderBuyType, each would receive the other's
             * value with no exception, since both are plain ints.
             */
            protected OrderInfoBean(Parcel in) {
                this.addTime = in.readString();
                this.goodsAmount = in.readFloat();
                this.id = in.readInt();
                this.im = in.readString();
                this.orderNum = in.readString();
                this.orderStatus = in.readInt();
                this.phone = in.readString();
                this.pvAmount = in.readDouble();
                this.shipPrice = in.readFloat();
                this.storeId = in.readInt();
                this.storeName = in.readString();
                this.remark = in.readString();
                this.totalCount = in.readString();
                this.g = in.readFloat();
                this.totalPrice = in.readFloat();
                // Uses ListBean.CREATOR directly rather than a class loader, because
                // writeTypedList stored no class names for the items.
                this.list = in.createTypedArrayList(ListBean.CREATOR);
                this.sysDiscount = in.readFloat();
                this.storeDiscount = in.readFloat();
                this.payPrice = in.readFloat();

                this.mdou = in.readFloat();

                this.presaleGoodsInfo = in.readParcelable(PresaleGoodsInfo.class.getClassLoader());
                this.orderBuyType = in.readInt();
                this.orderGroupStatus = in.readInt();

                this.type = in.readInt();
            }

            /**
             * Resolved by ObjBean's Parcel constructor through readParcelable and the
             * OrderInfoBean class loader.
             */
            public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
                @Override
                public OrderInfoBean createFromParcel(Parcel source) {
                    return new OrderInfoBean(source);
                }

                @Override
                public OrderInfoBean[] newArray(int size) {
                    return new OrderInfoBean[size];
                }
            };

            /**
             * 预售信息
             */
            public static class PresaleGoodsInfo implements Serializable, Parcelable {
                /**
                 * The four time fields are strings kept exactly as set; their getters return ""
                 * when they are null.
                 */
                private String depositBeginTime;
                private String depositEndTime;
                private float depositTotal;
                /**
                 * Stored and parcelled as an int; this class attaches no meaning to its values.
                 */
                private int isPayDeposit;
                private int limitCount;
                private String phone;
                private String tailBeginTime;
                private String tailEndTime;
                private float tailTotal;
                /**
                 * The name is used as it stands; its getter returns "" for null.
                 */
                private String shipConsignmen;
                /**
                 * The value 1 applies only to objects built with the no-arg constructor; the
                 * Parcel constructor overwrites it with whatever was written, including 0.
                 */
                private int canPayTail = 1;//是否可以继续付尾款


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Eleven values in a fixed order, ending with canPayTail; the constructor
                    // reads them back in the same sequence, so strings, floats and ints must keep
                    // their positions.
                    dest.writeString(this.depositBeginTime);
                    dest.writeString(this.depositEndTime);
                    dest.writeFloat(this.depositTotal);
                    dest.writeInt(this.isPayDeposit);
                    dest.writeInt(this.limitCount);
                    dest.writeString(this.phone);
                    dest.writeString(this.tailBeginTime);
                    dest.writeString(this.tailEndTime);
                    dest.writeFloat(this.tailTotal);
                    dest.writeString(this.shipConsignmen);
                    dest.writeInt(this.canPayTail);
                }

                public PresaleGoodsInfo() {
                }

                /**
                 * The field initializer has already set canPayTail to 1 before this body runs; the
                 * final readInt replaces it.
                 */
                protected PresaleGoodsInfo(Parcel in) {
                    this.depositBeginTime = in.readString();
                    this.depositEndTime = in.readString();
                    this.depositTotal = in.readFloat();
                    this.isPayDeposit = in.readInt();
                    this.limitCount = in.readInt();
                    this.phone = in.readString();
                    this.tailBeginTime = in.readString();
                    this.tailEndTime = in.readString();
                    this.tailTotal = in.readFloat();
                    this.shipConsignmen = in.readString();
                    this.canPayTail = in.readInt();
                }

                public int getCanPayTail() {
                    return canPayTail;
                }

                public void setCanPayTail(int canPayTail) {
                    this.canPayTail = canPayTail;
                }

                public String getDepositBeginTime() {
                    // Null becomes "", so the value can be displayed without a null check; the
                    // setter still stores null, and writeToParcel writes that null.
                    return depositBeginTime == null ? "" : depositBeginTime;
                }

                public void setDepositBeginTime(String depositBeginTime) {
                    this.depositBeginTime = depositBeginTime;
                }

                public String getDepositEndTime() {
                    return depositEndTime == null ? "" : depositEndTime;
                }

                public void setDepositEndTime(String depositEndTime) {
                    this.depositEndTime = depositEndTime;
                }

                public float getDepositTotal() {
                    return depositTotal;
                }

                public void setDepositTotal(float depositTotal) {
                    this.depositTotal = depositTotal;
                }

                public int getIsPayDeposit() {
                    return isPayDeposit;
                }

                public void setIsPayDeposit(int isPayDeposit) {
                    this.isPayDeposit = isPayDeposit;
                }

                public int getLimitCount() {
                    return limitCount;
                }

                public void setLimitCount(int limitCount) {
                    this.limitCount = limitCount;
                }

                /**
                 * Unlike OrderInfoBean.getPhone, this getter substitutes "" for null.
                 */
                public String getPhone() {
                    return phone == null ? "" : phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getTailBeginTime() {
                    return tailBeginTime == null ? "" : tailBeginTime;
                }

                public void setTailBeginTime(String tailBeginTime) {
                    this.tailBeginTime = tailBeginTime;
                }

                public String getTailEndTime() {
                    return tailEndTime == null ? "" : tailEndTime;
                }

                public void setTailEndTime(String tailEndTime) {
                    this.tailEndTime = tailEndTime;
                }

                public float getTailTotal() {
                    return tailTotal;
                }

                public void setTailTotal(float tailTotal) {
                    this.tailTotal = tailTotal;
                }

                public String getShipConsignmen() {
                    return shipConsignmen == null ? "" : shipConsignmen;
                }

                public void setShipConsignmen(String shipConsignmen) {
                    this.shipConsignmen = shipConsignmen;
                }

                /**
                 * Resolved by OrderInfoBean's Parcel constructor through readParcelable and the
                 * PresaleGoodsInfo class loader.
                 */
                public static final Creator<PresaleGoodsInfo> CREATOR = new Creator<PresaleGoodsInfo>() {
                    @Override
                    public PresaleGoodsInfo createFromParcel(Parcel source) {
                        return new PresaleGoodsInfo(source);
                    }

                    @Override
                    public PresaleGoodsInfo[] newArray(int size) {
                        return new PresaleGoodsInfo[size];
                    }
                };
            }

            /**
             * One goods line in an order, rebuilt by OrderInfoBean through writeTypedList and
             * createTypedArrayList. Besides display fields it holds evaluateInfo,
             * descriptionEvaluate and two string lists, all of which are parcelled.
             */
            public static class ListBean implements Serializable, Parcelable {

                private String advert;
                private int count;
                private int detailId;
                private int goodsId;
                private String img;
                private String name;
                private int ofId;
                /**
                 * price is a float while subtotal is a String; nothing in this class derives one
                 * from the other or from count.
                 */
                private float price;
                private int specId;
                private String specInfo;
                private int storeId;
                private String subtotal;
                private String goodsDescribe;
                private String evaluateInfo;
                /**
                 * The value 5 applies only to beans built with the no-arg constructor; the Parcel
                 * constructor replaces it with the written int.
                 */
                private int descriptionEvaluate = 5;//描述相符(综合)
                /**
                 * Both image lists may be null; writeStringList writes -1 for null and
                 * createStringArrayList returns null for it, so null survives a round trip.
                 */
                private ArrayList<String> imgBase64;//base64图片
                private ArrayList<String> imgBase;

                public String getGoodsDescribe() {
                    return goodsDescribe;
                }

                public void setGoodsDescribe(String goodsDescribe) {
                    this.goodsDescribe = goodsDescribe;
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

                /**
                 * Returns the live list, not a copy, so callers that add strings to it change what
                 * is later parcelled.
                 */
                public ArrayList<String> getImgBase64() {
                    return imgBase64;
                }

                public void setImgBase64(ArrayList<String> imgBase64) {
                    this.imgBase64 = imgBase64;
                }

                public ArrayList<String> getImgBase() {
                    return imgBase;
                }

                public void setImgBase(ArrayList<String> imgBase) {
                    this.imgBase = imgBase;
                }

                public String getAdvert() {
                    return advert;
                }

                public void setAdvert(String advert) {
                    this.advert = advert;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getDetailId() {
                    return detailId;
                }

                public void setDetailId(int detailId) {
                    this.detailId = detailId;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getOfId() {
                    return ofId;
                }

                public void setOfId(int ofId) {
                    this.ofId = ofId;
                }

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }

                public int getSpecId() {
                    return specId;
                }

                public void setSpecId(int specId) {
                    this.specId = specId;
                }

                public String getSpecInfo() {
                    return specInfo;
                }

                public void setSpecInfo(String specInfo) {
                    this.specInfo = specInfo;
                }

                public int getStoreId() {
                    return storeId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public String getSubtotal() {
                    return subtotal;
                }

                public void setSubtotal(String subtotal) {
                    this.subtotal = subtotal;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Seventeen values are written in a fixed order: strings, ints, a float and
                    // string lists. The constructor below reads them back positionally in the same
                    // order.
                    dest.writeString(this.advert);
                    dest.writeInt(this.count);
                    dest.writeInt(this.detailId);
                    dest.writeInt(this.goodsId);
                    dest.writeString(this.img);
                    dest.writeString(this.name);
                    dest.writeInt(this.ofId);
                    dest.writeFloat(this.price);
                    dest.writeInt(this.specId);
                    dest.writeString(this.specInfo);
                    dest.writeInt(this.storeId);
                    dest.writeString(this.subtotal);
                    dest.writeString(this.goodsDescribe);
                    dest.writeString(this.evaluateInfo);
                    dest.writeInt(this.descriptionEvaluate);
                    // The two string lists come last; the constructor rebuilds each as a new
                    // ArrayList with createStringArrayList.
                    dest.writeStringList(this.imgBase64);
                    dest.writeStringList(this.imgBase);
                }

                public ListBean() {
                }

                /**
                 * Reads in writeToParcel's order; the fifteenth value, descriptionEvaluate,
                 * overwrites the field default of 5.
                 */
                protected ListBean(Parcel in) {
                    this.advert = in.readString();
                    this.count = in.readInt();
                    this.detailId = in.readInt();
                    this.goodsId = in.readInt();
                    this.img = in.readString();
                    this.name = in.readString();
                    this.ofId = in.readInt();
                    this.price = in.readFloat();
                    this.specId = in.readInt();
                    this.specInfo = in.readString();
                    this.storeId = in.readInt();
                    this.subtotal = in.readString();
                    this.goodsDescribe = in.readString();
                    this.evaluateInfo = in.readString();
                    this.descriptionEvaluate = in.readInt();
                    this.imgBase64 = in.createStringArrayList();
                    this.imgBase = in.createStringArrayList();
                }

                /**
                 * Passed directly to createTypedArrayList by OrderInfoBean, so it must stay
                 * accessible as ListBean.CREATOR.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };
            }
        }

        /**
         * Time strings named after order stages, plus orderStatus, which is a String here while
         * OrderInfoBean keeps an int under the same name. Thirteen strings are written and read in
         * one fixed order, and no getter replaces null.
         */
        public static class OrderStatusInfoBean implements Serializable, Parcelable {

            private String addTime;
            private String confirmTime;
            private String evaluateTime;
            private String fetchTime;
            private String finishTime;
            /**
             * Compare it as text; it is not interchangeable with the int status in OrderInfoBean.
             */
            private String orderStatus;
            private String payTime;
            private String refundApplyTime;
            private String refundHandleTime;
            private String returnApplyTime;
            private String returnHandleTime;
            private String returnShipTime;
            private String shipTime;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public void setConfirmTime(String confirmTime) {
                this.confirmTime = confirmTime;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getFetchTime() {
                return fetchTime;
            }

            public void setFetchTime(String fetchTime) {
                this.fetchTime = fetchTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getRefundApplyTime() {
                return refundApplyTime;
            }

            public void setRefundApplyTime(String refundApplyTime) {
                this.refundApplyTime = refundApplyTime;
            }

            public String getRefundHandleTime() {
                return refundHandleTime;
            }

            public void setRefundHandleTime(String refundHandleTime) {
                this.refundHandleTime = refundHandleTime;
            }

            public String getReturnApplyTime() {
                return returnApplyTime;
            }

            public void setReturnApplyTime(String returnApplyTime) {
                this.returnApplyTime = returnApplyTime;
            }

            public String getReturnHandleTime() {
                return returnHandleTime;
            }

            public void setReturnHandleTime(String returnHandleTime) {
                this.returnHandleTime = returnHandleTime;
            }

            public String getReturnShipTime() {
                return returnShipTime;
            }

            public void setReturnShipTime(String returnShipTime) {
                this.returnShipTime = returnShipTime;
            }

            public String getShipTime() {
                return shipTime;
            }

            public void setShipTime(String shipTime) {
                this.shipTime = shipTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // All 13 values are strings, so reordering here without the constructor would not
                // fail but would place each time in the wrong field.
                dest.writeString(this.addTime);
                dest.writeString(this.confirmTime);
                dest.writeString(this.evaluateTime);
                dest.writeString(this.fetchTime);
                dest.writeString(this.finishTime);
                dest.writeString(this.orderStatus);
                dest.writeString(this.payTime);
                dest.writeString(this.refundApplyTime);
                dest.writeString(this.refundHandleTime);
                dest.writeString(this.returnApplyTime);
                dest.writeString(this.returnHandleTime);
                dest.writeString(this.returnShipTime);
                dest.writeString(this.shipTime);
            }

            public OrderStatusInfoBean() {
            }

            /**
             * Mirrors writeToParcel: thirteen readString calls in the same order, each returning
             * null where null was written.
             */
            protected OrderStatusInfoBean(Parcel in) {
                this.addTime = in.readString();
                this.confirmTime = in.readString();
                this.evaluateTime = in.readString();
                this.fetchTime = in.readString();
                this.finishTime = in.readString();
                this.orderStatus = in.readString();
                this.payTime = in.readString();
                this.refundApplyTime = in.readString();
                this.refundHandleTime = in.readString();
                this.returnApplyTime = in.readString();
                this.returnHandleTime = in.readString();
                this.returnShipTime = in.readString();
                this.shipTime = in.readString();
            }

            /**
             * Resolved by ObjBean's Parcel constructor through readParcelable and the
             * OrderStatusInfoBean class loader.
             */
            public static final Creator<OrderStatusInfoBean> CREATOR = new Creator<OrderStatusInfoBean>() {
                @Override
                public OrderStatusInfoBean createFromParcel(Parcel source) {
                    return new OrderStatusInfoBean(source);
                }

                @Override
                public OrderStatusInfoBean[] newArray(int size) {
                    return new OrderStatusInfoBean[size];
                }
            };
        }
    }
}
