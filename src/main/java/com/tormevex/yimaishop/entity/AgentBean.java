/*
 * Holds the agent levels in obj as a list; each level is a plain record of name, price, icon and
 * type. Only the inner level implements Serializable, so a single level can be passed between
 * screens, but the outer wrapper cannot.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /agent/typelist: the agent levels one can upgrade to.
 */
public class AgentBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One agent level. It travels to UpAgentDetailActivity as a Serializable.
     */
    public static class ObjBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
         * removing a field changes it.
         */
        private String name;
        /**
         * price is text, so it must be parsed before any arithmetic.
         */
        private String price;
        private String ico;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
