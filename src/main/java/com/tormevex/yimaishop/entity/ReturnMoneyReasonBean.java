/*
 * Holds the list of return and refund reasons under obj, each ObjBean pairing a numeric reasonId
 * with its display text; the list is null until set and may be empty.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 退款退货原因，/order/return/reasons 的返回.
 */
public class ReturnMoneyReasonBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Nothing here checks that ids are unique across the list.
         */
        private int reasonId;
        private String reason;

        public int getReasonId() {
            return reasonId;
        }

        public void setReasonId(int reasonId) {
            this.reasonId = reasonId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
