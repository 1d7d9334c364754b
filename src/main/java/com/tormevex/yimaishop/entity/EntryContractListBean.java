/*
 * Carries the contracts as a list in obj, each an id and a title; obj is null until set, and the
 * class extends no base class.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /contract/list: the contracts to sign.
 */
public class EntryContractListBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One contract; number is its title.
     */
    public static class ObjBean {

        /**
         * id identifies the contract; number holds the title text, not a numeric value.
         */
        private int id;
        private String number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
