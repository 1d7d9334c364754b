/*
 * Holds the shops under the agent, delivered as one whole list in obj rather than in pages. Each
 * ObjBean carries a row index, the store id, type and name, and the store total, each behind a
 * plain getter and setter.
 */
package com.tormevex.yimaishop.entity.agent;

import java.util.List;

/**
 * Answer of /agentStat/getStatics: the shops under the agent, the whole list at once.
 */
public class AgentShopBean {

    /**
     * The whole list in one response; it is null when absent, and no empty list is put in its
     * place.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One shop. index is the 1-based row number, set by the list itself.
     */
    public static class ObjBean {

        private int index;
        /**
         * The id and the type are both text, so compare them with equals, not ==.
         */
        private String storeId;
        private String storeType;
        private String storeName;
        /**
         * Text, not a number, so it must be parsed before it can be summed or sorted numerically.
         */
        private String storeTotalPrice;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreTotalPrice() {
            return storeTotalPrice;
        }

        public void setStoreTotalPrice(String storeTotalPrice) {
            this.storeTotalPrice = storeTotalPrice;
        }
    }
}
