/*
 * Holds the logistics answer for an order as a list of parcels under obj; like the return detail
 * bean it does not extend BaseBean. Each ObjBean pairs a carrier name and tracking number with the
 * goods in that parcel and its trace list. Each trace is a time plus a station text. There is no
 * logic beyond getters and setters.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 物流信息，/online/order/ecview 和 /offline/order/expressView (orderId, type) 的返回.
 */
public class ShipDataBean {

    /**
     * One entry per parcel; an order with two parcels gives two entries, each with its own
     * shipCode and traces.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One parcel: the carrier, its number, its goods and its traces, oldest first.
     */
    public static class ObjBean {

        private String ecName;
        private String shipCode;
        /**
         * Null until set; a parcel's goods are listed with only an image and a name each.
         */
        private List<ShipGoodsBean> shipGoods;
        /**
         * Oldest first, so the newest state is the last element; an empty list has no last element
         * to read.
         */
        private List<TracesBean> traces;

        public String getEcName() {
            return ecName;
        }

        public void setEcName(String ecName) {
            this.ecName = ecName;
        }

        public String getShipCode() {
            return shipCode;
        }

        public void setShipCode(String shipCode) {
            this.shipCode = shipCode;
        }

        public List<ShipGoodsBean> getShipGoods() {
            return shipGoods;
        }

        public void setShipGoods(List<ShipGoodsBean> shipGoods) {
            this.shipGoods = shipGoods;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public void setTraces(List<TracesBean> traces) {
            this.traces = traces;
        }

        public static class ShipGoodsBean {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TracesBean {

            /**
             * Kept as text; the order of traces comes from the list position, not from parsing
             * this value.
             */
            private String acceptTime;
            private String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }
        }
    }
}
