/*
 * Holds the agent's team list, delivered whole in obj. Each ObjBean carries a member's id, true
 * name, mobile, agent rank and row index, each behind a plain getter and setter.
 */
package com.tormevex.yimaishop.entity.agent;

import java.util.List;

/**
 * 代理团队列表，/agentStat/getStatics (selectType, stort, type, userId) 的返回.
 */
public class TeamShopBean {

    /**
     * Null when absent; no empty list is put in its place.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One member. index is the row number the list gives it.
     */
    public static class ObjBean {

        private int id;
        private String trueName;
        private String mobile;
        /**
         * An int, so it is 0 when never set; that value cannot be told apart from a real rank of
         * 0.
         */
        private int agentRank;
        /**
         * Also an int defaulting to 0, so an unset row reads as index 0.
         */
        private int index;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getAgentRank() {
            return agentRank;
        }

        public void setAgentRank(int agentRank) {
            this.agentRank = agentRank;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
