/*
 * Holds the running flash sale: obj gives its flashId and the list of its time slots, each with an
 * id, a display name and a status code. Accessors only store and return values; the status codes
 * are noted on the field and checked nowhere here.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /shoppingFlash/activeList: the running flash sale and its time slots.
 */
public class OnTimeBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * flashId names the whole sale, while each slot's id names one slot within it.
         */
        private int flashId;
        private List<ShoppingFlashTimeBean> shoppingFlashTime;

        public int getFlashId() {
            return flashId;
        }

        public void setFlashId(int flashId) {
            this.flashId = flashId;
        }

        public List<ShoppingFlashTimeBean> getShoppingFlashTime() {
            return shoppingFlashTime;
        }

        public void setShoppingFlashTime(List<ShoppingFlashTimeBean> shoppingFlashTime) {
            this.shoppingFlashTime = shoppingFlashTime;
        }

        /**
         * One time slot of the flash sale.
         */
        public static class ShoppingFlashTimeBean {

            private int id;
            private String timeName;
            /**
             * status is a plain int, so a code outside the three noted ones is kept as is and an
             * absent one reads 0.
             */
            private int status;//1:未开始 2:正在抢购 3:已结束

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTimeName() {
                return timeName;
            }

            public void setTimeName(String timeName) {
                this.timeName = timeName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
