/*
 * Carries the express companies as a list in obj, each an id and a display name; obj is null until
 * set.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /base/ec/list: the express companies.
 */
public class EcBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One express company.
     */
    public static class ObjBean {

        /**
         * id identifies the company and name is its readable label.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
