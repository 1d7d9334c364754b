/*
 * Holds the parsed detail of one group buy under obj: the good, its store, the group's price and
 * progress, its state and timing, and the members' head images. It extends no base class, so obj
 * is its only content, and obj stays null until set.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 拼团详情，/group/acti/detail (id) 的返回.
 */
public class CollageDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * status 1 拼团中, 2 成功, other values 失败. date is in milliseconds: the time left while
     * the group runs, the time it took afterwards. people is how many are still missing.
     */
    public static class ObjBean {

        private int goodsId;
        private String goodsName;
        private String goodsMainImg;
        private int storeId;
        private String storeName;
        private float price; // 拼团价
        private float g;
        private int limit; // 成团人数
        /**
         * count is in pieces and limit is in people, so the two are different units and not a
         * direct ratio of each other.
         */
        private int count; // 已拼件数
        /**
         * A status never filled keeps Java's default 0, which the rule above counts as failed, the
         * same as any value other than 1 or 2.
         */
        private int status;
        /**
         * Milliseconds: a running group with date 90000 has 1 minute 30 seconds left, so divide by
         * 1000 before formatting it as seconds.
         */
        private long date;
        /**
         * Counts members still missing, not those who joined; the joined members are the entries
         * of userList.
         */
        private int people;
        /**
         * Null when never set, so check it before iterating; each entry carries nothing but a head
         * image address.
         */
        private List<UserListBean> userList;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public void setGoodsMainImg(String goodsMainImg) {
            this.goodsMainImg = goodsMainImg;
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

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getG() {
            return g;
        }

        public void setG(float g) {
            this.g = g;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * A member of the group.
         */
        public static class UserListBean {

            private String headImgUrl;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }
        }
    }
}
