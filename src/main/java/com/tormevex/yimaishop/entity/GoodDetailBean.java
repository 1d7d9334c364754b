/*
 * Holds the goods-detail data for one product: the outer bean wraps a single ObjBean, and ObjBean
 * carries the product's own prices, counts and texts plus nested beans for flash-buy, bargain,
 * presale, group-purchase, evaluation, store, banner and guarantee data. Every setter is a plain
 * assignment with no validation, and no method links one field to another, so each value reads
 * back exactly as it was set. A few getters are not plain reads: some String getters turn null
 * into "", the two list getters turn null into a fresh empty list, and three store-score getters
 * turn a stored double into a one-decimal String.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper around one ObjBean; anything it takes from BaseBean is not used in this class, so
 * only obj belongs to the product detail itself.
 */
public class GoodDetailBean extends BaseBean {

    /**
     * Stays null until setObj is called, and getObj returns it unchanged, so callers must check
     * for null before reading any product field through it.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Product detail fields. Nested beans such as shoppingGoodsFlashBuy, presaleMsgDto,
     * groupPerchaseActivity and barginGoods stay null unless set, and their getters return them as
     * stored. Callers therefore test each one for null before using it.
     */
    public static class ObjBean {

        /**
         * An int, unlike the float prices below, so any fractional amount must be cut off before
         * setCouponAmount can store it.
         */
        private int couponAmount;
        private String couponRestrict;
        private ShoppingGoodsFlashBuyBean shoppingGoodsFlashBuy;
        /**
         * Written out as 0, which is the same value an int field gets by default; a fresh instance
         * reports 0 until setActiveState changes it.
         */
        private int activeState = 0;
        private BarginGoodsBean barginGoods;
        private String description;
        /**
         * Declared here as float, while the nested flash-buy and presale beans store their gda as
         * String and the group-purchase bean stores it as double, so the same name needs different
         * handling at each level.
         */
        private float gda;
        private int goodsClick;
        /**
         * Prices are float and are returned as stored with no rounding, so any fixed number of
         * decimals has to be applied where the value is displayed.
         */
        private float goodsCurrentPrice;
        private GoodsEvaluateDtoBean goodsEvaluateDto;
        private String goodsMainPhotoUrl;
        private String goodsName;
        private float goodsPrice;
        private int goodsSalenum;
        private GroupPerchaseActivityBean groupPerchaseActivity;
        private String iMpassword;
        /**
         * Starts as a non-null text, so getiMusername returns that text when setiMusername is
         * never called. Passing null to the setter replaces it with null, and the getter has no
         * null guard, unlike getShareUrl.
         */
        private String iMusername = "登录异常";
        private int id;
        private int isCollect;
        private PresaleMsgDtoBean presaleMsgDto;
        private ShopStoreDtoBean shopStoreDto;
        /**
         * Both lists may be null inside the bean; getBanner and getGuarantee hide that from
         * callers by returning an empty list instead.
         */
        private List<BannerBean> banner;
        private List<GuaranteeBean> guarantee;
        private int virtualGoods;
        private float goodVipPrice;// vip价格
        private String h5DetailUrl;// h5商品地址
        private String shareUrl;// 商品分享地址 分享地址
        private String shareQrUrl;// 商品分享二维码地址
        /**
         * Public as well as having accessors, so code can write null here directly; getMdouPrice
         * still turns that null into "".
         */
        public String mdouPrice; //m豆

        /**
         * Returns "" both when the URL was never set and when it was set to null, so callers can
         * test isEmpty() alone instead of checking for null as well.
         */
        public String getH5DetailUrl() {
            return h5DetailUrl==null?"":h5DetailUrl;
        }

        public void setH5DetailUrl(String h5DetailUrl) {
            this.h5DetailUrl = h5DetailUrl;
        }

        public float getGoodVipPrice() {
            return goodVipPrice;
        }

        public void setGoodVipPrice(float goodVipPrice) {
            this.goodVipPrice = goodVipPrice;
        }

        /**
         * Uses the same null-to-"" rule as getH5DetailUrl, so an unset share URL comes back as an
         * empty String rather than null.
         */
        public String getShareUrl() {
            return shareUrl==null?"":shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareQrUrl(String shareQrUrl) {
            this.shareQrUrl = shareQrUrl;
        }

        /**
         * Null becomes "", so a caller can tell that no QR address is present by checking
         * isEmpty() alone.
         */
        public String getShareQrUrl() {
            return shareQrUrl == null? "":shareQrUrl;
        }

        public int getVirtualGoods() {
            return virtualGoods;
        }

        public void setVirtualGoods(int virtualGoods) {
            this.virtualGoods = virtualGoods;
        }

        public BarginGoodsBean getBarginGoods() {
            return barginGoods;
        }

        public void setBarginGoods(BarginGoodsBean barginGoods) {
            this.barginGoods = barginGoods;
        }

        public PresaleMsgDtoBean getPresaleMsgDto() {
            return presaleMsgDto;
        }

        public void setPresaleMsgDto(PresaleMsgDtoBean presaleMsgDto) {
            this.presaleMsgDto = presaleMsgDto;
        }

        public GroupPerchaseActivityBean getGroupPerchaseActivity() {
            return groupPerchaseActivity;
        }

        public void setGroupPerchaseActivity(GroupPerchaseActivityBean groupPerchaseActivity) {
            this.groupPerchaseActivity = groupPerchaseActivity;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponRestrict() {
            return couponRestrict;
        }

        public void setCouponRestrict(String couponRestrict) {
            this.couponRestrict = couponRestrict;
        }

        public ShoppingGoodsFlashBuyBean getShoppingGoodsFlashBuy() {
            return shoppingGoodsFlashBuy;
        }

        public void setShoppingGoodsFlashBuy(ShoppingGoodsFlashBuyBean shoppingGoodsFlashBuy) {
            this.shoppingGoodsFlashBuy = shoppingGoodsFlashBuy;
        }

        public int getActiveState() {
            return activeState;
        }

        /**
         * Reads the public field, so a null written straight to mdouPrice still comes back as "".
         */
        public String getMdouPrice() {
            return mdouPrice==null?"":mdouPrice;
        }

        public void setMdouPrice(String mdouPrice) {
            this.mdouPrice = mdouPrice;
        }

        public void setActiveState(int activeState) {
            this.activeState = activeState;
        }


        /**
         * Uses a lower-case i after get, so the property is found through
         * getiMusername/setiMusername and the two names must stay matched.
         */
        public String getiMusername() {
            return iMusername;
        }

        public void setiMusername(String iMusername) {
            this.iMusername = iMusername;
        }

        /**
         * Has no null guard and no default, so it returns null until setiMpassword supplies a
         * value.
         */
        public String getiMpassword() {
            return iMpassword;
        }

        public void setiMpassword(String iMpassword) {
            this.iMpassword = iMpassword;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public float getGda() {
            return gda;
        }

        public void setGda(float gda) {
            this.gda = gda;
        }

        public int getGoodsClick() {
            return goodsClick;
        }

        public void setGoodsClick(int goodsClick) {
            this.goodsClick = goodsClick;
        }

        public float getGoodsCurrentPrice() {
            return goodsCurrentPrice;
        }

        public void setGoodsCurrentPrice(float goodsCurrentPrice) {
            this.goodsCurrentPrice = goodsCurrentPrice;
        }

        public GoodsEvaluateDtoBean getGoodsEvaluateDto() {
            return goodsEvaluateDto;
        }

        public void setGoodsEvaluateDto(GoodsEvaluateDtoBean goodsEvaluateDto) {
            this.goodsEvaluateDto = goodsEvaluateDto;
        }

        public String getGoodsMainPhotoUrl() {
            return goodsMainPhotoUrl;
        }

        public void setGoodsMainPhotoUrl(String goodsMainPhotoUrl) {
            this.goodsMainPhotoUrl = goodsMainPhotoUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public float getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(float goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsSalenum() {
            return goodsSalenum;
        }

        public void setGoodsSalenum(int goodsSalenum) {
            this.goodsSalenum = goodsSalenum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public ShopStoreDtoBean getShopStoreDto() {
            return shopStoreDto;
        }

        public void setShopStoreDto(ShopStoreDtoBean shopStoreDto) {
            this.shopStoreDto = shopStoreDto;
        }


        /**
         * When banner is null, each call returns a new empty ArrayList that is not stored. Items
         * added to that list are lost, and only setBanner puts a list into the bean.
         */
        public List<BannerBean> getBanner() {
            if (banner == null) {
                return new ArrayList<BannerBean>();
            }
            // A non-null banner is returned as the stored list itself, so adding to or removing
            // from the result changes this bean's contents.
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Same rule as getBanner: a null field gives a new, unstored empty list on every call,
         * while a set list is returned as the live stored instance.
         */
        public List<GuaranteeBean> getGuarantee() {
            if (guarantee == null) {
                return new ArrayList<GuaranteeBean>();
            }

            return guarantee;
        }

        public void setGuarantee(List<GuaranteeBean> guarantee) {
            this.guarantee = guarantee;
        }

        /**
         * Flash-buy data for the product. Counts and limits are mostly Strings here (goodsCount,
         * goodsCountSnap, goodsLimit), while goodsCountHas and remainingTime are ints, so callers
         * parse the String ones before doing any arithmetic.
         */
        public static class ShoppingGoodsFlashBuyBean {
            private int remainingTime;//抢购商品剩余时间
            private String beginTime;
            private String endTime;
            private String gda;
            /**
             * A String, so comparing it with the int goodsCountHas needs a parse first; an empty
             * or non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String goodsCount;
            private int goodsCountHas;
            private String goodsCountSnap;
            /**
             * This bean keeps its own goodsCurrentPrice and goodsSnapPrice as floats, apart from
             * the outer ObjBean.goodsCurrentPrice; setting one never updates the other.
             */
            private float goodsCurrentPrice;
            private String goodsId;
            private String goodsImgUrl;
            private String goodsLimit;
            private float goodsSnapPrice;
            /**
             * Both id and goodsId are Strings here, while ObjBean.id is an int, so matching this
             * record to the outer product needs a conversion.
             */
            private String id;
            private String status;

            public int getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(int remainingTime) {
                this.remainingTime = remainingTime;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGda() {
                return gda;
            }

            public void setGda(String gda) {
                this.gda = gda;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getGoodsCountHas() {
                return goodsCountHas;
            }

            public void setGoodsCountHas(int goodsCountHas) {
                this.goodsCountHas = goodsCountHas;
            }

            public String getGoodsCountSnap() {
                return goodsCountSnap;
            }

            public void setGoodsCountSnap(String goodsCountSnap) {
                this.goodsCountSnap = goodsCountSnap;
            }

            public float getGoodsCurrentPrice() {
                return goodsCurrentPrice;
            }

            public void setGoodsCurrentPrice(float goodsCurrentPrice) {
                this.goodsCurrentPrice = goodsCurrentPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public String getGoodsLimit() {
                return goodsLimit;
            }

            public void setGoodsLimit(String goodsLimit) {
                this.goodsLimit = goodsLimit;
            }

            public float getGoodsSnapPrice() {
                return goodsSnapPrice;
            }

            public void setGoodsSnapPrice(float goodsSnapPrice) {
                this.goodsSnapPrice = goodsSnapPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Has a single URL field, and its getter turns null into "", so an empty result means no
         * bargain URL was given.
         */
        public static class BarginGoodsBean {

            private String bargainGoodsUrl;

            public String getBargainGoodsUrl() {
                return bargainGoodsUrl==null?"":bargainGoodsUrl;
            }

            public void setBargainGoodsUrl(String bargainGoodsUrl) {
                this.bargainGoodsUrl = bargainGoodsUrl;
            }
        }

        /**
         * One guarantee entry. All three fields are Strings with no defaults, so seq is not
         * treated as a number and is not used for sorting anywhere in this bean.
         */
        public static class GuaranteeBean {

            private String  id;
            private String seq;
            /**
             * The underscore in tag_name carries into the accessor names getTag_name/setTag_name,
             * so renaming the field means renaming both accessors to keep the property matched.
             */
            private String tag_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }

        /**
         * Presale data. deposit and presalePrice are floats, while beginTime, endTime and
         * salesVolume are Strings returned as stored, with no parsing or formatting.
         */
        public static class PresaleMsgDtoBean {

            private String beginTime;
            private String deliveryStatement;
            private float deposit;
            private String endTime;
            private String gda;
            private float presalePrice;
            /**
             * The field name is spelled preslaeId, and the accessors getPreslaeId/setPreslaeId use
             * the same spelling, so the property name is preslaeId, not presaleId.
             */
            private String preslaeId;
            private String salesVolume;

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public float getDeposit() {
                return deposit;
            }

            public void setDeposit(float deposit) {
                this.deposit = deposit;
            }

            public String getGda() {
                return gda;
            }

            public void setGda(String gda) {
                this.gda = gda;
            }

            public float getPresalePrice() {
                return presalePrice;
            }

            public void setPresalePrice(float presalePrice) {
                this.presalePrice = presalePrice;
            }

            public String getPreslaeId() {
                return preslaeId;
            }

            public void setPreslaeId(String preslaeId) {
                this.preslaeId = preslaeId;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            public String getDeliveryStatement() {
                return deliveryStatement;
            }

            public void setDeliveryStatement(String deliveryStatement) {
                this.deliveryStatement = deliveryStatement;
            }
        }

        /**
         * Holds two ints, count and praiseRate, that are returned as set; both read 0 when never
         * set, which cannot be told apart from a real zero.
         */
        public static class GoodsEvaluateDtoBean {

            private int count;
            private int praiseRate;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPraiseRate() {
                return praiseRate;
            }

            public void setPraiseRate(int praiseRate) {
                this.praiseRate = praiseRate;
            }
        }

        /**
         * Group-purchase data. Some fields are declared after the methods, which changes nothing
         * in Java. offeredMsg has no null guard, unlike the banner and guarantee lists, so
         * getOfferedMsg can return null.
         */
        public static class GroupPerchaseActivityBean {

            private int groupId;
            private int limitTime;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getLimitTime() {
                return limitTime;
            }

            public void setLimitTime(int limitTime) {
                this.limitTime = limitTime;
            }

            /**
             * Stored as double in this bean, unlike the float gda on ObjBean and the String gda on
             * the flash-buy and presale beans.
             */
            private double gda;
            private float goodsGroupPrice;
            private int groupAmount;
            private String groupPicture;
            private int id;
            private int inviteAmount;
            private int joinAmount;//正在参加人数
            private int limitAmount;
            private int perchaseAmount;

            public double getGda() {
                return gda;
            }

            public void setGda(double gda) {
                this.gda = gda;
            }

            public float getGoodsGroupPrice() {
                return goodsGroupPrice;
            }

            public void setGoodsGroupPrice(float goodsGroupPrice) {
                this.goodsGroupPrice = goodsGroupPrice;
            }

            public int getGroupAmount() {
                return groupAmount;
            }

            public void setGroupAmount(int groupAmount) {
                this.groupAmount = groupAmount;
            }

            public String getGroupPicture() {
                return groupPicture;
            }

            public void setGroupPicture(String groupPicture) {
                this.groupPicture = groupPicture;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getInviteAmount() {
                return inviteAmount;
            }

            public void setInviteAmount(int inviteAmount) {
                this.inviteAmount = inviteAmount;
            }

            public int getJoinAmount() {
                return joinAmount;
            }

            public void setJoinAmount(int joinAmount) {
                this.joinAmount = joinAmount;
            }

            public int getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(int limitAmount) {
                this.limitAmount = limitAmount;
            }

            public int getPerchaseAmount() {
                return perchaseAmount;
            }

            public void setPerchaseAmount(int perchaseAmount) {
                this.perchaseAmount = perchaseAmount;
            }

            private List<OfferedMsgBean> offeredMsg;

            /**
             * Returns the stored list or null as it is; callers must check for null before
             * iterating, because no empty list is put in its place.
             */
            public List<OfferedMsgBean> getOfferedMsg() {
                return offeredMsg;
            }

            public void setOfferedMsg(List<OfferedMsgBean> offeredMsg) {
                this.offeredMsg = offeredMsg;
            }

            /**
             * One entry in the group-purchase offered list. Apart from isCheck, every field keeps
             * the Java default (0 or null) until its setter is called.
             */
            public static class OfferedMsgBean {

                /**
                 * Starts as true, so a new entry reports checked until setCheck(false) is called.
                 */
                private boolean isCheck = true;
                private int openId;
                private String headImgUrl;
                private String endTime;
                private int id;
                private int remainingPeople;
                private int remainingTime;
                private String userName;

                /**
                 * The boolean accessors are named isCheck/setCheck, so the property they expose is
                 * check even though the field is named isCheck.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public int getOpenId() {
                    return openId;
                }

                public void setOpenId(int openId) {
                    this.openId = openId;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getRemainingPeople() {
                    return remainingPeople;
                }

                public void setRemainingPeople(int remainingPeople) {
                    this.remainingPeople = remainingPeople;
                }

                public int getRemainingTime() {
                    return remainingTime;
                }

                public void setRemainingTime(int remainingTime) {
                    this.remainingTime = remainingTime;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }

        /**
         * Store data. Three score getters (description, service, ship) take a double through their
         * setters but give back a String formatted to one decimal place, so the getter and setter
         * for each score have different types.
         */
        public static class ShopStoreDtoBean {

            /**
             * A plain boolean, false by default, so a store whose status is never set reads as
             * false.
             */
            private boolean deletestatus;
            private double descriptionEvaluate;
            private int favoriteCount;
            private String generalScore;
            private int goodsCount;
            private int id;
            private String imgName;
            private String imgPath;
            private String logo;
            private double serviceEvaluate;
            private double shipEvaluate;
            private String storeAddress;
            private String storeName;
            private String storeOwer;
            private int storeStatus;
            private String storeTelephone;

            public boolean isDeletestatus() {
                return deletestatus;
            }

            public void setDeletestatus(boolean deletestatus) {
                this.deletestatus = deletestatus;
            }

            /**
             * Builds a new DecimalFormat on each call, so no formatter object is shared between
             * callers. The pattern always prints at least one integer digit and exactly one
             * decimal, using DecimalFormat's default HALF_EVEN rounding and the default locale's
             * decimal separator. Examples: 0.0 gives "0.0", 5.0 gives "5.0", 4.25 gives "4.2".
             */
            public String getDescriptionEvaluate() {
                DecimalFormat df = new DecimalFormat("######0.0");

                // Formats the stored double here, so a value that was never set reads as "0.0"
                // rather than null or "".
                return df.format(descriptionEvaluate);
            }

            public void setDescriptionEvaluate(double descriptionEvaluate) {
                this.descriptionEvaluate = descriptionEvaluate;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(int favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public String getGeneralScore() {
                return generalScore;
            }

            public void setGeneralScore(String generalScore) {
                this.generalScore = generalScore;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgName() {
                return imgName;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * Uses the same pattern and rounding as getDescriptionEvaluate; for instance a stored
             * 4.75 comes back as "4.8" and a stored 3.0 as "3.0".
             */
            public String getServiceEvaluate() {
                DecimalFormat df = new DecimalFormat("######0.0");

                return df.format(serviceEvaluate);
            }

            public void setServiceEvaluate(double serviceEvaluate) {
                this.serviceEvaluate = serviceEvaluate;
            }

            /**
             * Uses the same one-decimal formatting as the other two score getters; changing the
             * pattern in only one of the three would make the store scores show different
             * precision.
             */
            public String getShipEvaluate() {
                DecimalFormat df = new DecimalFormat("######0.0");

                return df.format(shipEvaluate);
            }

            public void setShipEvaluate(double shipEvaluate) {
                this.shipEvaluate = shipEvaluate;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreOwer() {
                return storeOwer;
            }

            public void setStoreOwer(String storeOwer) {
                this.storeOwer = storeOwer;
            }

            public int getStoreStatus() {
                return storeStatus;
            }

            public void setStoreStatus(int storeStatus) {
                this.storeStatus = storeStatus;
            }

            public String getStoreTelephone() {
                return storeTelephone;
            }

            public void setStoreTelephone(String storeTelephone) {
                this.storeTelephone = storeTelephone;
            }
        }

        /**
         * One banner item with three Strings, name, path and url, returned as set with no null
         * handling, so each may be null even though getBanner itself never returns null.
         */
        public static class BannerBean {

            private String name;
            private String path;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
