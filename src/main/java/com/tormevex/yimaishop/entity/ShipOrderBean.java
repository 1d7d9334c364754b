/*
 * Extends BaseBean with one nested ObjBean of five shipping strings: ecName, ecId, shipCode,
 * shipTime and transport. obj is null until setObj is called, and every field is returned exactly
 * as stored, possibly null.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class ShipOrderBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * ecId and shipTime are Strings, so no numeric or date parsing happens here. Their format is
     * whatever the setter received.
     */
    public static class ObjBean {
        private String ecName;
        private String ecId;
        private String shipCode;
        private String shipTime;
        private String transport;//运输方式

        public String getEcName() {
            return ecName;
        }

        public void setEcName(String ecName) {
            this.ecName = ecName;
        }

        public String getEcId() {
            return ecId;
        }

        public void setEcId(String ecId) {
            this.ecId = ecId;
        }

        public String getShipCode() {
            return shipCode;
        }

        public void setShipCode(String shipCode) {
            this.shipCode = shipCode;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }
    }
}
