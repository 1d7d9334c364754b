/*
 * Holds one user's account summary as a BaseBean subclass whose obj field carries an ObjBean. The
 * ObjBean holds identity, balances, rank and agent-rank data, order and collection counters,
 * switches, page URLs, icon lists and wallet entries. Most accessors pass fields through
 * unchanged. Several URL and image getters turn null into an empty string, and getIcons turns null
 * into an empty list, while the other String and List getters can return null. Two accessor pairs
 * share one numeric field, and rankvalue starts at 1 rather than 0.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NewUserInfoBean extends BaseBean{

    /**
     * Null until setObj is called, and getObj returns it unchanged, so callers reading nested
     * fields must handle a missing ObjBean.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Counts and switches are ints and amounts are floats. A field that was never set therefore
     * reads as 0 or 0.0f, not as absent.
     */
    public static class ObjBean {

        private int userId;
        private String trueName;
        private String headImg;
        private float balance;
        private float virtualG;
        private int integral;
        /**
         * This field is reached through two accessor pairs, getDouCount/setDouCount and
         * getmDouCount/setmDouCount. A write through either is seen by both getters; for example,
         * setDouCount(2.5f) makes getmDouCount() return 2.5f.
         */
        private float mDouCount;
        private int rankId;
        private String rankName;
        private String rankImg;
        private int refundCount;
        private int noEvaluateCount;
        private int shippingCount;
        private int noShipCount;
        private int noPayCount;
        private int shangjiaNoPayCount;
        private int nameCanChange;
        private int couponCount;
        private int goodsCollectCount;
        private int storeCollectCount;
        private int browsingCount;
        private int friendCount;
        private String invitationCode;
        private int shangjiaNoEvalCount;
        private int shangjiaRefundCount;
        private int shangjiaNoUseCount;
        private int shangjiaNoConfirm;
        private String userName;
        /**
         * icons is the only list here whose getter substitutes an empty list. offlineOrderIcons,
         * onlineOrderIcons and walletCurrencyList come back as null when unset.
         */
        private List<UserCenterIconBean> icons;
        private List<UserCenterIconBean> offlineOrderIcons;
        private List<UserCenterIconBean> onlineOrderIcons;
        private String agenRankName;
        private String agenRankImg;
        private int agenRankValue;
        private String appDistributionUrl;//app分销 h5地址
        private String integralShopUrl;//积分商城地址
        private String extendRewordUrl;//我的奖励
        private String myExtendUrl;//我的推广
        private String yiMaiCollegeUrl;//一卖学院
        private int agentRankSwitch;//代理制度开关
        /**
         * This class only stores this switch and agentRankSwitch and returns them. It never reads
         * either one to change another field.
         */
        private int userRankSwitch;
        private List<WalletBean> walletCurrencyList;//钱包/积分里面数据
        /**
         * Starts at 1, so getRankvalue returns 1 until setRankvalue is called, while rankId and
         * agenRankValue start at 0.
         */
        private int rankvalue = 1;
        private boolean extendRewardStatus = false;//默认不展示奖励
        /**
         * Starts false like extendRewardStatus. Both flags are separate from the URL fields, so
         * setting myExtendUrl does not change this flag.
         */
        private boolean myextendStatus = false;

        public int getUserRankSwitch() {
            return userRankSwitch;
        }

        public void setUserRankSwitch(int userRankSwitch) {
            this.userRankSwitch = userRankSwitch;
        }

        /**
         * Returns null when unset; there is no empty-list fallback here.
         */
        public List<WalletBean> getWalletCurrencyList() {
            return walletCurrencyList;
        }

        public void setWalletCurrencyList(List<WalletBean> walletCurrencyList) {
            this.walletCurrencyList = walletCurrencyList;
        }

        public String getAgenRankImg() {
            return agenRankImg;
        }

        public void setAgenRankImg(String agenRankImg) {
            this.agenRankImg = agenRankImg;
        }

        public String getAgenRankName() {
            return agenRankName;
        }

        public void setAgenRankName(String agenRankName) {
            this.agenRankName = agenRankName;
        }

        public int getAgentRankSwitch() {
            return agentRankSwitch;
        }

        public void setAgentRankSwitch(int agentRankSwitch) {
            this.agentRankSwitch = agentRankSwitch;
        }

        public int getAgenRankValue() {
            return agenRankValue;
        }

        public void setAgenRankValue(int agenRankValue) {
            this.agenRankValue = agenRankValue;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Returns "" when the field is null. getIntegralShopUrl, getExtendRewordUrl,
         * getMyExtendUrl, getYiMaiCollegeUrl and getRankImg follow the same rule, so callers can
         * use isEmpty() on these without a null check.
         */
        public String getAppDistributionUrl() {
            return appDistributionUrl == null ? "" : appDistributionUrl;
        }

        public void setAppDistributionUrl(String appDistributionUrl) {
            this.appDistributionUrl = appDistributionUrl;
        }

        public int getRankvalue() {
            return rankvalue;
        }

        public void setRankvalue(int rankvalue) {
            this.rankvalue = rankvalue;
        }

        public String getIntegralShopUrl() {
            return integralShopUrl == null ? "" : integralShopUrl;
        }

        public void setIntegralShopUrl(String integralShopUrl) {
            this.integralShopUrl = integralShopUrl;
        }

        /**
         * Reads the same mDouCount field as getmDouCount.
         */
        public float getDouCount() {
            return mDouCount;
        }

        public void setDouCount(float douCount) {
            mDouCount = douCount;
        }

        public boolean isExtendRewardStatus() {
            return extendRewardStatus;
        }

        public void setExtendRewardStatus(boolean extendReward) {
            extendRewardStatus = extendReward;
        }

        public String getExtendRewordUrl() {
            return extendRewordUrl == null ? "" : extendRewordUrl;
        }

        public void setExtendRewordUrl(String extendRewordUrl) {
            this.extendRewordUrl = extendRewordUrl;
        }

        public boolean isMyextendStatus() {
            return myextendStatus;
        }

        public void setMyextendStatus(boolean myextendStatus) {
            this.myextendStatus = myextendStatus;
        }

        public String getMyExtendUrl() {
            return myExtendUrl == null ? "" : myExtendUrl;
        }

        public void setMyExtendUrl(String myExtendUrl) {
            this.myExtendUrl = myExtendUrl;
        }

        public String getYiMaiCollegeUrl() {
            return yiMaiCollegeUrl == null ? "" : yiMaiCollegeUrl;
        }

        public void setYiMaiCollegeUrl(String yiMaiCollegeUrl) {
            this.yiMaiCollegeUrl = yiMaiCollegeUrl;
        }

        public float getmDouCount() {
            return mDouCount;
        }

        public void setmDouCount(float mDouCount) {
            this.mDouCount = mDouCount;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public int getNameCanChange() {
            return nameCanChange;
        }

        public void setNameCanChange(int nameCanChange) {
            this.nameCanChange = nameCanChange;
        }

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getBrowsingCount() {
            return browsingCount;
        }

        public void setBrowsingCount(int browsingCount) {
            this.browsingCount = browsingCount;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public void setFriendCount(int friendCount) {
            this.friendCount = friendCount;
        }

        public int getGoodsCollectCount() {
            return goodsCollectCount;
        }

        public void setGoodsCollectCount(int goodsCollectCount) {
            this.goodsCollectCount = goodsCollectCount;
        }

        /**
         * The headImg, trueName, userName, rankName, agenRankName, agenRankImg and invitationCode
         * getters return the stored value as is, so they can yield null.
         */
        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getNoEvaluateCount() {
            return noEvaluateCount;
        }

        public void setNoEvaluateCount(int noEvaluateCount) {
            this.noEvaluateCount = noEvaluateCount;
        }

        public int getNoPayCount() {
            return noPayCount;
        }

        public void setNoPayCount(int noPayCount) {
            this.noPayCount = noPayCount;
        }

        public int getNoShipCount() {
            return noShipCount;
        }

        public void setNoShipCount(int noShipCount) {
            this.noShipCount = noShipCount;
        }

        public int getRankId() {
            return rankId;
        }

        /**
         * Unlike getRankName and getAgenRankImg, this getter never returns null.
         */
        public String getRankImg() {
            return rankImg == null ? "" : rankImg;
        }

        public void setRankImg(String rankImg) {
            this.rankImg = rankImg;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public int getShangjiaNoConfirm() {
            return shangjiaNoConfirm;
        }

        public void setShangjiaNoConfirm(int shangjiaNoConfirm) {
            this.shangjiaNoConfirm = shangjiaNoConfirm;
        }

        public int getShangjiaNoEvalCount() {
            return shangjiaNoEvalCount;
        }

        public void setShangjiaNoEvalCount(int shangjiaNoEvalCount) {
            this.shangjiaNoEvalCount = shangjiaNoEvalCount;
        }

        public int getShangjiaNoPayCount() {
            return shangjiaNoPayCount;
        }

        public void setShangjiaNoPayCount(int shangjiaNoPayCount) {
            this.shangjiaNoPayCount = shangjiaNoPayCount;
        }

        public int getShangjiaNoUseCount() {
            return shangjiaNoUseCount;
        }

        public void setShangjiaNoUseCount(int shangjiaNoUseCount) {
            this.shangjiaNoUseCount = shangjiaNoUseCount;
        }

        public int getShangjiaRefundCount() {
            return shangjiaRefundCount;
        }

        public void setShangjiaRefundCount(int shangjiaRefundCount) {
            this.shangjiaRefundCount = shangjiaRefundCount;
        }

        public int getShippingCount() {
            return shippingCount;
        }

        public void setShippingCount(int shippingCount) {
            this.shippingCount = shippingCount;
        }

        public int getStoreCollectCount() {
            return storeCollectCount;
        }

        public void setStoreCollectCount(int storeCollectCount) {
            this.storeCollectCount = storeCollectCount;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public float getVirtualG() {
            return virtualG;
        }

        public void setVirtualG(float virtualG) {
            this.virtualG = virtualG;
        }

        /**
         * When icons is null, a new empty ArrayList is built on each call and not stored, so
         * adding to it leaves the bean unchanged. A non-null list is returned as the same
         * instance.
         */
        public List<UserCenterIconBean> getIcons() {
            if (icons == null) {
                return new ArrayList<>();
            }
            return icons;
        }

        public void setIcons(List<UserCenterIconBean> icons) {
            this.icons = icons;
        }

        /**
         * Can return null, unlike getIcons, so callers that loop over this list or over
         * getOnlineOrderIcons need their own null check.
         */
        public List<UserCenterIconBean> getOfflineOrderIcons() {
            return offlineOrderIcons;
        }

        public void setOfflineOrderIcons(List<UserCenterIconBean> offlineOrderIcons) {
            this.offlineOrderIcons = offlineOrderIcons;
        }

        public List<UserCenterIconBean> getOnlineOrderIcons() {
            return onlineOrderIcons;
        }

        public void setOnlineOrderIcons(List<UserCenterIconBean> onlineOrderIcons) {
            this.onlineOrderIcons = onlineOrderIcons;
        }
    }
}
