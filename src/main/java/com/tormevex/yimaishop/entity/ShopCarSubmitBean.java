/*
 * Holds the order priced by the cart calc requests and makes it Parcelable so it can be passed
 * between screens. Every class in the tree implements Parcelable the same way: writeToParcel
 * writes its fields in a fixed order, a protected Parcel constructor reads them back in that same
 * order, and a static CREATOR calls that constructor. Writing runs top down, from this bean
 * through ObjBean to its store and address lists and on to cart lines and presale info. Reading
 * rebuilds the same tree. A field added to any class must be written and read at the same position
 * in both methods.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/cart/calc and /online/cart/calcTail: the order to confirm. It is handed to
 * ConfirmOrder as the "orderData" extra, which reads it back with getParcelableExtra.
 */
public class ShopCarSubmitBean extends BaseBean implements Parcelable {

    /**
     * Only obj is written to the parcel; fields inherited from BaseBean are not, so a bean rebuilt
     * from a parcel carries obj alone.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * 0 because no file descriptors are written; the same holds for each nested class below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores ObjBean's class name and then its fields; when obj is null it writes
     * a null marker, which the read side turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.obj, flags);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
     */
    public ShopCarSubmitBean() {
    }

    /**
     * Must read exactly what writeToParcel wrote; the class loader lets readParcelable find
     * ObjBean from the class name stored in the parcel.
     */
    protected ShopCarSubmitBean(Parcel in) {
        this.obj = in.readParcelable(ObjBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the bean; newArray only makes
     * an empty array of the given size.
     */
    public static final Creator<ShopCarSubmitBean> CREATOR = new Creator<ShopCarSubmitBean>() {
        @Override
        public ShopCarSubmitBean createFromParcel(Parcel source) {
            return new ShopCarSubmitBean(source);
        }

        @Override
        public ShopCarSubmitBean[] newArray(int size) {
            return new ShopCarSubmitBean[size];
        }
    };

    /**
     * The order as priced by the server, grouped by store.
     */
    public static class ObjBean implements Parcelable {

        /**
         * Null until set; because it goes through writeTypedList, a null list comes back null and
         * an empty list comes back empty.
         */
        private List<StoreListBean> storeList;
        /**
         * Both totals are taken from the server as given; nothing here sums storeList to check
         * them.
         */
        private int totalCount;
        private float total;
        private String ptCouponMsg;//平台优惠券
        private List<AddListBean> addList;

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public String getPtCouponMsg() {
            return ptCouponMsg;
        }

        public void setPtCouponMsg(String ptCouponMsg) {
            this.ptCouponMsg = ptCouponMsg;
        }

        public List<AddListBean> getAddList() {
            return addList;
        }

        public void setAddList(List<AddListBean> addList) {
            this.addList = addList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the wire format: storeList, totalCount, total, ptCouponMsg, addList. The
         * Parcel constructor must read in the same order; e.g. swapping totalCount and total on
         * one side would read the int's bits as a float.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.storeList);
            dest.writeInt(this.totalCount);
            dest.writeFloat(this.total);
            dest.writeString(this.ptCouponMsg);
            dest.writeTypedList(this.addList);
        }

        public ObjBean() {
        }

        /**
         * createTypedArrayList rebuilds each element through StoreListBean.CREATOR, matching the
         * writeTypedList call above, and returns an ArrayList.
         */
        protected ObjBean(Parcel in) {
            this.storeList = in.createTypedArrayList(StoreListBean.CREATOR);
            this.totalCount = in.readInt();
            this.total = in.readFloat();
            // A single platform-wide text, while each store carries its own storeCouponMsg.
            this.ptCouponMsg = in.readString();
            // Read last because it was written last; a list written as null comes back null.
            this.addList = in.createTypedArrayList(AddListBean.CREATOR);
        }

        /**
         * readParcelable in the outer bean's constructor finds this through the class name that
         * writeParcelable stored.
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
         * The carts of one store with the store's amounts.
         */
        public static class StoreListBean implements Parcelable {

            private int storeId;
            private String storeName;
            /**
             * payPrice, shipfee and total are three separate floats from the server; nothing here
             * derives one from the others.
             */
            private float payPrice;
            private float shipfee;
            private float total;
            private float mdou;
            private int invoice;//发票类型
            private String storeCouponMsg;
            /**
             * A field of each store, so every store in storeList keeps its own text.
             */
            private String msg;//买家备注
            /**
             * Null until set; cart lines nest here, so each store parcels its own lines.
             */
            private List<GoodsCartsBean> goodsCarts;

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

            public float getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            public float getShipfee() {
                return shipfee;
            }

            public void setShipfee(float shipfee) {
                this.shipfee = shipfee;
            }

            public void setTotal(float total) {
                this.total = total;
            }

            public float getMdou() {
                return mdou;
            }

            public void setMdou(float mdou) {
                this.mdou = mdou;
            }

            public int getInvoice() {
                return invoice;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
            }

            public String getStoreCouponMsg() {
                return storeCouponMsg;
            }

            public void setStoreCouponMsg(String storeCouponMsg) {
                this.storeCouponMsg = storeCouponMsg;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public List<GoodsCartsBean> getGoodsCarts() {
                return goodsCarts;
            }

            public void setGoodsCarts(List<GoodsCartsBean> goodsCarts) {
                this.goodsCarts = goodsCarts;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Ten fields in a fixed order ending with goodsCarts; the constructor below reads the
             * same ten in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.storeId);
                dest.writeString(this.storeName);
                dest.writeFloat(this.payPrice);
                dest.writeFloat(this.shipfee);
                dest.writeFloat(this.total);
                // total and mdou are both floats, so swapping their order on only one side would
                // silently exchange their values.
                dest.writeFloat(this.mdou);
                dest.writeInt(this.invoice);
                dest.writeString(this.storeCouponMsg);
                dest.writeString(this.msg);
                dest.writeTypedList(this.goodsCarts);
            }

            public StoreListBean() {
            }

            /**
             * Mirrors writeToParcel step by step; strings written as null come back null, and
             * goodsCarts comes back null if it was written null.
             */
            protected StoreListBean(Parcel in) {
                this.storeId = in.readInt();
                this.storeName = in.readString();
                this.payPrice = in.readFloat();
                this.shipfee = in.readFloat();
                this.total = in.readFloat();
                this.mdou = in.readFloat();
                // Read with readInt because it was written with writeInt; changing its type means
                // changing both sides.
                this.invoice = in.readInt();
                this.storeCouponMsg = in.readString();
                this.msg = in.readString();
                this.goodsCarts = in.createTypedArrayList(GoodsCartsBean.CREATOR);
            }

            /**
             * createTypedArrayList in ObjBean's constructor uses this to rebuild each store, which
             * in turn rebuilds its cart lines.
             */
            public static final Creator<StoreListBean> CREATOR = new Creator<StoreListBean>() {
                @Override
                public StoreListBean createFromParcel(Parcel source) {
                    return new StoreListBean(source);
                }

                @Override
                public StoreListBean[] newArray(int size) {
                    return new StoreListBean[size];
                }
            };

            /**
             * One cart line. presaleGoodsInfo is set for presale goods only.
             */
            public static class GoodsCartsBean implements Parcelable {

                private int cartId;
                private int type;//5:预售 6:亿米豆
                private String goodsName;
                private String mainImgUrl;
                private String advertDesc;
                private String specInfo;
                /**
                 * cartPrice and count are stored apart; any line amount is left to callers to
                 * compute.
                 */
                private float cartPrice;
                /**
                 * Nothing in this class compares count with limitCount; both are carried as given.
                 */
                private int count;
                private float g;
                private int limitCount;
                /**
                 * Null for goods that are not presale; the parcel methods pass that null through
                 * without special code.
                 */
                private PresaleGoodsInfoBean presaleGoodsInfo;

                public int getCartId() {
                    return cartId;
                }

                public void setCartId(int cartId) {
                    this.cartId = cartId;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getMainImgUrl() {
                    return mainImgUrl;
                }

                public void setMainImgUrl(String mainImgUrl) {
                    this.mainImgUrl = mainImgUrl;
                }

                public String getAdvertDesc() {
                    return advertDesc;
                }

                public void setAdvertDesc(String advertDesc) {
                    this.advertDesc = advertDesc;
                }

                public String getSpecInfo() {
                    return specInfo;
                }

                public void setSpecInfo(String specInfo) {
                    this.specInfo = specInfo;
                }

                public float getCartPrice() {
                    return cartPrice;
                }

                public void setCartPrice(float cartPrice) {
                    this.cartPrice = cartPrice;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public float getG() {
                    return g;
                }

                public void setG(float g) {
                    this.g = g;
                }

                public int getLimitCount() {
                    return limitCount;
                }

                public void setLimitCount(int limitCount) {
                    this.limitCount = limitCount;
                }

                /**
                 * Returns null for goods without presale data, so callers must check it before
                 * reading deposit or tail values.
                 */
                public PresaleGoodsInfoBean getPresaleGoodsInfo() {
                    return presaleGoodsInfo;
                }

                public void setPresaleGoodsInfo(PresaleGoodsInfoBean presaleGoodsInfo) {
                    this.presaleGoodsInfo = presaleGoodsInfo;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Eleven fields in a fixed order; presaleGoodsInfo goes last through
                 * writeParcelable, which stores its class name and lets a null value be written
                 * and read back as null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.cartId);
                    dest.writeInt(this.type);
                    dest.writeString(this.goodsName);
                    dest.writeString(this.mainImgUrl);
                    dest.writeString(this.advertDesc);
                    dest.writeString(this.specInfo);
                    dest.writeFloat(this.cartPrice);
                    dest.writeInt(this.count);
                    dest.writeFloat(this.g);
                    dest.writeInt(this.limitCount);
                    // flags are passed on so the nested write gets the same flags as this one.
                    dest.writeParcelable(this.presaleGoodsInfo, flags);
                }

                public GoodsCartsBean() {
                }

                protected GoodsCartsBean(Parcel in) {
                    this.cartId = in.readInt();
                    this.type = in.readInt();
                    this.goodsName = in.readString();
                    this.mainImgUrl = in.readString();
                    this.advertDesc = in.readString();
                    this.specInfo = in.readString();
                    this.cartPrice = in.readFloat();
                    // count is read between cartPrice and g, both floats; an off-by-one in this
                    // order would shift every later value.
                    this.count = in.readInt();
                    this.g = in.readFloat();
                    this.limitCount = in.readInt();
                    // Needs PresaleGoodsInfoBean's class loader to resolve the class name that
                    // writeParcelable stored.
                    this.presaleGoodsInfo = in.readParcelable(PresaleGoodsInfoBean.class.getClassLoader());
                }

                /**
                 * createTypedArrayList in StoreListBean's constructor uses this to rebuild each
                 * cart line.
                 */
                public static final Creator<GoodsCartsBean> CREATOR = new Creator<GoodsCartsBean>() {
                    @Override
                    public GoodsCartsBean createFromParcel(Parcel source) {
                        return new GoodsCartsBean(source);
                    }

                    @Override
                    public GoodsCartsBean[] newArray(int size) {
                        return new GoodsCartsBean[size];
                    }
                };

                /**
                 * The deposit and tail payment of a presale goods.
                 */
                public static class PresaleGoodsInfoBean implements Parcelable {

                    private int isPayDeposit;//0:待付定金 1:待付尾款
                    /**
                     * depositTotal and tailTotal are kept apart; e.g. a deposit of 10 and a tail
                     * of 90 make 100 together, but no sum of the two is stored here.
                     */
                    private float depositTotal;
                    private float tailTotal;
                    /**
                     * The tail payment window as two text times, parsed nowhere in this class.
                     */
                    private String tailBeginTime;
                    private String tailEndTime;
                    private String shipConsignmen;//发货说明

                    public int getIsPayDeposit() {
                        return isPayDeposit;
                    }

                    public void setIsPayDeposit(int isPayDeposit) {
                        this.isPayDeposit = isPayDeposit;
                    }

                    public float getDepositTotal() {
                        return depositTotal;
                    }

                    public void setDepositTotal(float depositTotal) {
                        this.depositTotal = depositTotal;
                    }

                    public float getTailTotal() {
                        return tailTotal;
                    }

                    public void setTailTotal(float tailTotal) {
                        this.tailTotal = tailTotal;
                    }

                    public String getTailBeginTime() {
                        return tailBeginTime;
                    }

                    public void setTailBeginTime(String tailBeginTime) {
                        this.tailBeginTime = tailBeginTime;
                    }

                    public String getTailEndTime() {
                        return tailEndTime;
                    }

                    public void setTailEndTime(String tailEndTime) {
                        this.tailEndTime = tailEndTime;
                    }

                    public String getShipConsignmen() {
                        return shipConsignmen;
                    }

                    public void setShipConsignmen(String shipConsignmen) {
                        this.shipConsignmen = shipConsignmen;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Six flat fields in a fixed order, so no class loader is needed to read them
                     * back.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.isPayDeposit);
                        dest.writeFloat(this.depositTotal);
                        dest.writeFloat(this.tailTotal);
                        dest.writeString(this.tailBeginTime);
                        dest.writeString(this.tailEndTime);
                        dest.writeString(this.shipConsignmen);
                    }

                    public PresaleGoodsInfoBean() {
                    }

                    protected PresaleGoodsInfoBean(Parcel in) {
                        this.isPayDeposit = in.readInt();
                        this.depositTotal = in.readFloat();
                        this.tailTotal = in.readFloat();
                        this.tailBeginTime = in.readString();
                        this.tailEndTime = in.readString();
                        this.shipConsignmen = in.readString();
                    }

                    /**
                     * Found through the class name that GoodsCartsBean's writeParcelable stored;
                     * newArray only sizes an empty array.
                     */
                    public static final Creator<PresaleGoodsInfoBean> CREATOR = new Creator<PresaleGoodsInfoBean>() {
                        @Override
                        public PresaleGoodsInfoBean createFromParcel(Parcel source) {
                            return new PresaleGoodsInfoBean(source);
                        }

                        @Override
                        public PresaleGoodsInfoBean[] newArray(int size) {
                            return new PresaleGoodsInfoBean[size];
                        }
                    };
                }
            }
        }

        /**
         * A delivery address of the user; the first one is the default.
         */
        public static class AddListBean implements Parcelable {

            /**
             * id names the address itself, while areaId names its area; the two are separate ints.
             */
            private int id;
            private int areaId;
            /**
             * truename and mobile are plain text and are parceled as strings.
             */
            private String truename;
            /**
             * Two separate address texts, kept as the server sends them.
             */
            private String areaBase;
            private String areaInfo;
            private String mobile;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Six flat fields in a fixed order, read back the same way by the constructor below.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.areaId);
                dest.writeString(this.truename);
                dest.writeString(this.areaBase);
                dest.writeString(this.areaInfo);
                dest.writeString(this.mobile);
            }

            public AddListBean() {
            }

            /**
             * Reads the six fields in the order written above; a null name or mobile comes back
             * null.
             */
            protected AddListBean(Parcel in) {
                this.id = in.readInt();
                this.areaId = in.readInt();
                this.truename = in.readString();
                this.areaBase = in.readString();
                this.areaInfo = in.readString();
                this.mobile = in.readString();
            }

            /**
             * ObjBean's createTypedArrayList uses this to rebuild each address in addList.
             */
            public static final Creator<AddListBean> CREATOR = new Creator<AddListBean>() {
                @Override
                public AddListBean createFromParcel(Parcel source) {
                    return new AddListBean(source);
                }

                @Override
                public AddListBean[] newArray(int size) {
                    return new AddListBean[size];
                }
            };
        }
    }
}
