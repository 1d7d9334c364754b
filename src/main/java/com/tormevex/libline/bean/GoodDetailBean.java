/*
 * Holds the detail record of one good as a tree of plain beans that can be passed between Android
 * components inside a Parcel. GoodDetailBean wraps a single ObjBean. ObjBean carries the good's
 * own fields, a nested shop record (ShangjiaSearchDtoBean), and lists of OffGoodsBean and
 * OffPackageImgsBean. Each class writes its fields in writeToParcel and reads them back in a
 * protected Parcel constructor reached through its static CREATOR, so every class's write order
 * and read order must stay identical. Most getters return fields as stored; the two share links
 * and the type value list are the exceptions.
 */
package com.tormevex.libline.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Outer envelope whose only own field is obj. Only obj takes part in writeToParcel and the Parcel
 * constructor; nothing inherited from BaseBean is written or read there.
 */
public class GoodDetailBean extends BaseBean implements Parcelable {

    /**
     * May be null. writeParcelable writes a null marker for it and readParcelable turns that
     * marker back into null, so an unset obj survives a round trip as null.
     */
    private ObjBean obj;

    @Override
    public String toString() {
        // ObjBean declares no toString, so the obj part prints as the default class name and hash
        // code, or as null when obj is unset; none of the good's fields appear in this text.
        return "GoodDetailBean{" +
                "obj=" + obj +
                '}';
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeParcelable stores obj together with its class name, which the Parcel constructor
        // needs to locate ObjBean's CREATOR; flags are passed down unchanged to the nested write.
        out.writeParcelable(obj, flags);
    }

    public GoodDetailBean() {
    }

    protected GoodDetailBean(Parcel in) {
        // The ObjBean class loader lets readParcelable resolve the class name written by
        // writeToParcel. This single read must stay in step with that single write, or the whole
        // parcel is misread.
        this.obj = in.readParcelable(ObjBean.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding a GoodDetailBean from
     * a Parcel, so it must keep that name and stay public, static and final.
     */
    public static final Creator<GoodDetailBean> CREATOR = new Creator<GoodDetailBean>() {
        @Override
        public GoodDetailBean createFromParcel(Parcel source) {
            return new GoodDetailBean(source);
        }

        @Override
        public GoodDetailBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // them.
            return new GoodDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened object holds no file descriptors.
        return 0;
    }

    /**
     * The good itself: scalar fields, one nested shop record and two lists. They go into the
     * parcel in one fixed order that differs from the declaration order below; for example,
     * hasCollectionPackage sits between storePrice and webFulldesc. The write method and the
     * Parcel constructor are the only places that order is defined.
     */
    public static class ObjBean implements Parcelable {

        private String addtime;
        private int deletestatus;
        private int evalCnt;
        private String fulldesc;
        private int id;
        private String isOnsale;
        private String mainImg;
        private String mobileFulldesc;
        private String name;
        private int newly;
        private int percent;
        /**
         * A double here, while storePrice below is a float. The parcel writes each with its own
         * width, so changing either type means changing both the matching write and read call.
         */
        private double price;
        private double pv;
        private int recommend;
        private int salesCnt;
        private int score;
        private String serv;
        /**
         * A Parcelable nested inside this one, written with its class name so readParcelable can
         * find its CREATOR; it may be null.
         */
        private ShangjiaSearchDtoBean shangjiaSearchDto;
        private String simpleDesc;
        private int status;
        private int stockCnt;
        private int storeId;
        private float storePrice;
        private String webFulldesc;
        /**
         * Both lists are replaced with fresh ArrayList instances in the Parcel constructor, so
         * after unparcelling they are never null, whatever they held when written.
         */
        private List<OffGoodsBean> offGoods;
        private List<OffPackageImgsBean> offPackageImgs;
        private int hasCollect;
        private String shareUrl;
        // comma-separated values, see getTypeValueList()
        private String typeValues;
        private int hasCollectionPackage;

        private int activeType;
        //开始时间
        private String startTime;
        //结束时间
        private String endTime;

        private String shareQrUrl;

        /**
         * Written last and read last. A field added after it must be appended at the end of both
         * writeToParcel and the Parcel constructor.
         */
        private double gda;

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTypeValues() {
            return typeValues;
        }

        /**
         * Splits typeValues on commas into a new mutable list. Trace: "red,blue" gives [red,
         * blue]; "a,,b" gives [a, "", b] with the inner empty entry kept; "a,b," gives [a, b]
         * because String.split drops trailing empty strings; "," alone gives an empty list.
         */
        public List<String> getTypeValueList() {
            List<String> list = new ArrayList<>();
            // The length check matters because splitting an empty string returns one empty
            // element, which would give a one-entry list. Null and empty both yield an empty list.
            if (typeValues != null && typeValues.length() > 0)
                list.addAll(Arrays.asList(typeValues.split(",")));
            // A new list is built on each call, so changing it never alters typeValues.
            return list;
        }

        public void setTypeValues(String typeValues) {
            this.typeValues = typeValues;
        }

        public String getShareUrl() {
            // Returns an empty string when unset, unlike the other String getters, which can
            // return null. writeToParcel still writes the raw field, so a null shareUrl stays null
            // after a round trip.
            return shareUrl == null ? "" : shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareQrUrl() {
            // Same null handling as getShareUrl: an empty string is returned in place of null,
            // while the field itself keeps null.
            return shareQrUrl == null ? "" : shareQrUrl;
        }

        public void setShareQrUrl(String shareQrUrl) {
            this.shareQrUrl = shareQrUrl;
        }

        public double getGda() {
            return gda;
        }

        public void setGda(double gda) {
            this.gda = gda;
        }

        public int getHasCollectionPackage() {
            return hasCollectionPackage;
        }

        public void setHasCollectionPackage(int hasCollectionPackage) {
            this.hasCollectionPackage = hasCollectionPackage;
        }

        public int getHasCollect() {
            return hasCollect;
        }

        public void setHasCollect(int hasCollect) {
            this.hasCollect = hasCollect;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getDeletestatus() {
            return deletestatus;
        }

        public void setDeletestatus(int deletestatus) {
            this.deletestatus = deletestatus;
        }

        public int getEvalCnt() {
            return evalCnt;
        }

        public void setEvalCnt(int evalCnt) {
            this.evalCnt = evalCnt;
        }

        public String getFulldesc() {
            return fulldesc;
        }

        public void setFulldesc(String fulldesc) {
            this.fulldesc = fulldesc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsOnsale() {
            return isOnsale;
        }

        public void setIsOnsale(String isOnsale) {
            this.isOnsale = isOnsale;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getMobileFulldesc() {
            return mobileFulldesc;
        }

        public void setMobileFulldesc(String mobileFulldesc) {
            this.mobileFulldesc = mobileFulldesc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNewly() {
            return newly;
        }

        public void setNewly(int newly) {
            this.newly = newly;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPv() {
            return pv;
        }

        public void setPv(double pv) {
            this.pv = pv;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getSalesCnt() {
            return salesCnt;
        }

        public void setSalesCnt(int salesCnt) {
            this.salesCnt = salesCnt;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getServ() {
            return serv;
        }

        public void setServ(String serv) {
            this.serv = serv;
        }

        public ShangjiaSearchDtoBean getShangjiaSearchDto() {
            return shangjiaSearchDto;
        }

        public void setShangjiaSearchDto(ShangjiaSearchDtoBean shangjiaSearchDto) {
            this.shangjiaSearchDto = shangjiaSearchDto;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStockCnt() {
            return stockCnt;
        }

        public void setStockCnt(int stockCnt) {
            this.stockCnt = stockCnt;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public float getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(float storePrice) {
            this.storePrice = storePrice;
        }

        public String getWebFulldesc() {
            return webFulldesc;
        }

        public void setWebFulldesc(String webFulldesc) {
            this.webFulldesc = webFulldesc;
        }

        public List<OffGoodsBean> getOffGoods() {
            return offGoods;
        }

        public void setOffGoods(List<OffGoodsBean> offGoods) {
            this.offGoods = offGoods;
        }

        public List<OffPackageImgsBean> getOffPackageImgs() {
            return offPackageImgs;
        }

        public void setOffPackageImgs(List<OffPackageImgsBean> offPackageImgs) {
            this.offPackageImgs = offPackageImgs;
        }

        /**
         * Leaves every field at its default: null references, zero numbers and null lists. The
         * lists only become non-null through the setters or the Parcel constructor.
         */
        public ObjBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write has a matching read at the same position in ObjBean(Parcel). Parcel
            // stores values without tags, so swapping two lines or adding a line on only one side
            // shifts every later read onto the wrong value or type. writeString accepts null, so
            // String fields may be unset here.
            dest.writeString(this.addtime);
            dest.writeInt(this.deletestatus);
            dest.writeInt(this.evalCnt);
            dest.writeString(this.fulldesc);
            dest.writeInt(this.id);
            dest.writeString(this.isOnsale);
            dest.writeString(this.mainImg);
            dest.writeString(this.mobileFulldesc);
            dest.writeString(this.name);
            dest.writeInt(this.newly);
            dest.writeInt(this.percent);
            dest.writeDouble(this.price);
            dest.writeDouble(this.pv);
            dest.writeInt(this.recommend);
            dest.writeInt(this.salesCnt);
            dest.writeInt(this.score);
            dest.writeString(this.serv);
            // Written with its class name; the shop bean then writes its own fields in its own
            // order inside this stream.
            dest.writeParcelable(this.shangjiaSearchDto, flags);
            dest.writeString(this.simpleDesc);
            dest.writeInt(this.status);
            dest.writeInt(this.stockCnt);
            dest.writeInt(this.storeId);
            dest.writeFloat(this.storePrice);
            // Out of declaration order: written after storePrice and before webFulldesc. The
            // constructor reads it at the same point, which keeps the two in step.
            dest.writeInt(this.hasCollectionPackage);
            dest.writeString(this.webFulldesc);
            // writeList writes the element count and then each element with its type, so
            // OffGoodsBean entries come back through their own CREATOR when read.
            dest.writeList(this.offGoods);
            dest.writeList(this.offPackageImgs);
            dest.writeInt(this.hasCollect);
            dest.writeString(this.shareUrl);
            dest.writeString(this.shareQrUrl);
            dest.writeString(this.typeValues);
            dest.writeInt(this.activeType);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            // The final value in the parcel; its read is the last line of the Parcel constructor.
            dest.writeDouble(this.gda);
        }

        /**
         * Reached only through CREATOR. It reads fields in exactly the order writeToParcel wrote
         * them, position by position.
         */
        protected ObjBean(Parcel in) {
            this.addtime = in.readString();
            this.deletestatus = in.readInt();
            this.evalCnt = in.readInt();
            this.fulldesc = in.readString();
            this.id = in.readInt();
            this.isOnsale = in.readString();
            this.mainImg = in.readString();
            this.mobileFulldesc = in.readString();
            this.name = in.readString();
            this.newly = in.readInt();
            this.percent = in.readInt();
            this.price = in.readDouble();
            this.pv = in.readDouble();
            this.recommend = in.readInt();
            this.salesCnt = in.readInt();
            this.score = in.readInt();
            this.serv = in.readString();
            // The class loader lets readParcelable resolve the ShangjiaSearchDtoBean class name
            // written earlier; a null written there comes back as null.
            this.shangjiaSearchDto = in.readParcelable(ShangjiaSearchDtoBean.class.getClassLoader());
            this.simpleDesc = in.readString();
            this.status = in.readInt();
            this.stockCnt = in.readInt();
            this.storeId = in.readInt();
            this.storePrice = in.readFloat();
            this.hasCollectionPackage = in.readInt();
            this.webFulldesc = in.readString();
            // readList fills the list it is given rather than returning one, so the list must
            // exist before the call. The same holds for offPackageImgs two lines below.
            this.offGoods = new ArrayList<>();
            in.readList(this.offGoods, OffGoodsBean.class.getClassLoader());
            this.offPackageImgs = new ArrayList<>();
            in.readList(this.offPackageImgs, OffPackageImgsBean.class.getClassLoader());
            this.hasCollect = in.readInt();
            this.shareUrl = in.readString();
            this.shareQrUrl = in.readString();
            this.typeValues = in.readString();
            this.activeType = in.readInt();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.gda = in.readDouble();
        }

        /**
         * Used by readParcelable when a GoodDetailBean unparcels its obj, and by Android wherever
         * an ObjBean is read on its own.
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
         * One image entry held in ObjBean.offPackageImgs. Its five fields go through the parcel in
         * declaration order. deletestatus is a String here but an int in ObjBean, so the values
         * cannot be copied between them without conversion.
         */
        public static class OffPackageImgsBean implements Parcelable {

            private String addtime;
            private String deletestatus;
            private int id;
            private String imgUrl;
            private String packageId;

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

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the fields in the same order the Parcel constructor reads them: addtime,
                // deletestatus, id, imgUrl, packageId.
                dest.writeString(this.addtime);
                dest.writeString(this.deletestatus);
                dest.writeInt(this.id);
                dest.writeString(this.imgUrl);
                dest.writeString(this.packageId);
            }

            public OffPackageImgsBean() {
            }

            /**
             * Called through CREATOR when ObjBean's readList rebuilds offPackageImgs; its reads
             * mirror writeToParcel one for one.
             */
            protected OffPackageImgsBean(Parcel in) {
                this.addtime = in.readString();
                this.deletestatus = in.readString();
                this.id = in.readInt();
                this.imgUrl = in.readString();
                this.packageId = in.readString();
            }

            /**
             * readList in ObjBean(Parcel) reaches this through the class name stored with each
             * list element.
             */
            public static final Creator<OffPackageImgsBean> CREATOR = new Creator<OffPackageImgsBean>() {
                @Override
                public OffPackageImgsBean createFromParcel(Parcel source) {
                    return new OffPackageImgsBean(source);
                }

                @Override
                public OffPackageImgsBean[] newArray(int size) {
                    return new OffPackageImgsBean[size];
                }
            };
        }

        /**
         * One good listed in ObjBean.offGoods. Several fields that are int in ObjBean (id,
         * percent, stockCnt, storeId, deletestatus) are Strings here, and price and storePrice are
         * int rather than double and float. Values therefore need conversion when moved between
         * the two classes.
         */
        public static class OffGoodsBean implements Parcelable {

            private String addtime;
            private String categoryId;
            private int cur;
            private String deletestatus;
            private String desc;
            private String id;
            private String mainImg;
            private String mobileFulldesc;
            private String name;
            private String number;
            private String percent;
            /**
             * An int here, unlike ObjBean's double price. The parcel uses writeInt and readInt for
             * it, so a type change must touch both.
             */
            private int price;
            private double pv;
            private int rp;
            private String stockCnt;
            private String storeId;
            private int storePrice;
            private String webFulldesc;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public int getCur() {
                return cur;
            }

            public void setCur(int cur) {
                this.cur = cur;
            }

            public String getDeletestatus() {
                return deletestatus;
            }

            public void setDeletestatus(String deletestatus) {
                this.deletestatus = deletestatus;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getMobileFulldesc() {
                return mobileFulldesc;
            }

            public void setMobileFulldesc(String mobileFulldesc) {
                this.mobileFulldesc = mobileFulldesc;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public double getPv() {
                return pv;
            }

            public void setPv(double pv) {
                this.pv = pv;
            }

            public int getRp() {
                return rp;
            }

            public void setRp(int rp) {
                this.rp = rp;
            }

            public String getStockCnt() {
                return stockCnt;
            }

            public void setStockCnt(String stockCnt) {
                this.stockCnt = stockCnt;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public int getStorePrice() {
                return storePrice;
            }

            public void setStorePrice(int storePrice) {
                this.storePrice = storePrice;
            }

            public String getWebFulldesc() {
                return webFulldesc;
            }

            public void setWebFulldesc(String webFulldesc) {
                this.webFulldesc = webFulldesc;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all eighteen fields in declaration order; the Parcel constructor reads
                // them in that same sequence.
                dest.writeString(this.addtime);
                dest.writeString(this.categoryId);
                dest.writeInt(this.cur);
                dest.writeString(this.deletestatus);
                dest.writeString(this.desc);
                dest.writeString(this.id);
                dest.writeString(this.mainImg);
                dest.writeString(this.mobileFulldesc);
                dest.writeString(this.name);
                dest.writeString(this.number);
                dest.writeString(this.percent);
                dest.writeInt(this.price);
                dest.writeDouble(this.pv);
                dest.writeInt(this.rp);
                dest.writeString(this.stockCnt);
                dest.writeString(this.storeId);
                dest.writeInt(this.storePrice);
                dest.writeString(this.webFulldesc);
            }

            public OffGoodsBean() {
            }

            /**
             * Called through CREATOR while ObjBean reads its offGoods list. Each read matches the
             * write at the same position in writeToParcel.
             */
            protected OffGoodsBean(Parcel in) {
                this.addtime = in.readString();
                this.categoryId = in.readString();
                this.cur = in.readInt();
                this.deletestatus = in.readString();
                this.desc = in.readString();
                this.id = in.readString();
                this.mainImg = in.readString();
                this.mobileFulldesc = in.readString();
                this.name = in.readString();
                this.number = in.readString();
                this.percent = in.readString();
                this.price = in.readInt();
                this.pv = in.readDouble();
                this.rp = in.readInt();
                this.stockCnt = in.readString();
                this.storeId = in.readString();
                this.storePrice = in.readInt();
                this.webFulldesc = in.readString();
            }

            /**
             * Found by readList in ObjBean(Parcel) through the class name stored with each list
             * element.
             */
            public static final Creator<OffGoodsBean> CREATOR = new Creator<OffGoodsBean>() {
                @Override
                public OffGoodsBean createFromParcel(Parcel source) {
                    return new OffGoodsBean(source);
                }

                @Override
                public OffGoodsBean[] newArray(int size) {
                    return new OffGoodsBean[size];
                }
            };
        }

        /**
         * Shop record nested in ObjBean. lat and lng are kept as Strings, and shopDistance is a
         * double. Unlike the other beans, its parcel order does not start with the first declared
         * field: id is written and read last.
         */
        public static class ShangjiaSearchDtoBean implements Parcelable {

            private int id;
            private float consumption;
            private String lat;
            private String lng;
            private int recommendCnt;
            private int score;
            private double shopDistance;
            private String shopaddress;
            private String shopimg;
            private String shopname;
            private String shoptel;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public float getConsumption() {
                return consumption;
            }

            public void setConsumption(float consumption) {
                this.consumption = consumption;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public int getRecommendCnt() {
                return recommendCnt;
            }

            public void setRecommendCnt(int recommendCnt) {
                this.recommendCnt = recommendCnt;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public double getShopDistance() {
                return shopDistance;
            }

            public void setShopDistance(double shopDistance) {
                this.shopDistance = shopDistance;
            }

            public String getShopaddress() {
                return shopaddress;
            }

            public void setShopaddress(String shopaddress) {
                this.shopaddress = shopaddress;
            }

            public String getShopimg() {
                return shopimg;
            }

            public void setShopimg(String shopimg) {
                this.shopimg = shopimg;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShoptel() {
                return shoptel;
            }

            public void setShoptel(String shoptel) {
                this.shoptel = shoptel;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // id is declared first but written last, and the constructor also reads it last,
                // so the two orders agree. Moving it on one side only would feed the float bits of
                // consumption into id.
                dest.writeFloat(this.consumption);
                dest.writeString(this.lat);
                dest.writeString(this.lng);
                dest.writeInt(this.recommendCnt);
                dest.writeInt(this.score);
                dest.writeDouble(this.shopDistance);
                dest.writeString(this.shopaddress);
                dest.writeString(this.shopimg);
                dest.writeString(this.shopname);
                dest.writeString(this.shoptel);
                dest.writeInt(this.id);
            }

            public ShangjiaSearchDtoBean() {
            }

            /**
             * Called through CREATOR from ObjBean's readParcelable. It reads consumption first and
             * id last, mirroring writeToParcel.
             */
            protected ShangjiaSearchDtoBean(Parcel in) {
                this.consumption = in.readFloat();
                this.lat = in.readString();
                this.lng = in.readString();
                this.recommendCnt = in.readInt();
                this.score = in.readInt();
                this.shopDistance = in.readDouble();
                this.shopaddress = in.readString();
                this.shopimg = in.readString();
                this.shopname = in.readString();
                this.shoptel = in.readString();
                this.id = in.readInt();
            }

            /**
             * Must be named CREATOR for readParcelable in ObjBean(Parcel) to rebuild the shop
             * record.
             */
            public static final Creator<ShangjiaSearchDtoBean> CREATOR = new Creator<ShangjiaSearchDtoBean>() {
                @Override
                public ShangjiaSearchDtoBean createFromParcel(Parcel source) {
                    return new ShangjiaSearchDtoBean(source);
                }

                @Override
                public ShangjiaSearchDtoBean[] newArray(int size) {
                    return new ShangjiaSearchDtoBean[size];
                }
            };
        }
    }
}
