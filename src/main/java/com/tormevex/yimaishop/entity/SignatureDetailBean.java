/*
 * Holds a contract detail response: the audit state of the user's signature and, for display, the
 * contract text, the contract image and any reason for a failed audit.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 合同详情，/contract/detail (id) 和 /contract/save 的返回.
 */
public class SignatureDetailBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * auditStatus -1 not signed, 0 auditing, 1 passed, 2 failed (auditReason says why),
     * 3 too many tries.
     */
    public static class ObjBean {

        /**
         * As a primitive int it reads 0, which is the auditing state, until it is set.
         */
        private int auditStatus;
        private String contractContent;
        private String contractImage;
        /**
         * Read it only when auditStatus is 2; in other states it can be null, its default.
         */
        private String auditReason;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getContractContent() {
            return contractContent;
        }

        public void setContractContent(String contractContent) {
            this.contractContent = contractContent;
        }

        public String getContractImage() {
            return contractImage;
        }

        public void setContractImage(String contractImage) {
            this.contractImage = contractImage;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }
    }
}
