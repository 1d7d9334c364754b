/*
 * Holds one logistics tracking entry, set once in the constructor and only read back: a type code
 * where 0 marks the newest entry, which TraceAdapter highlights, plus the time and station text.
 */
package com.tormevex.yimaishop.order;

/**
 * 物流轨迹的一条记录：type为0是最新的一条，1是更早的；时间和所在位置/状态说明
 */
public class Trace {

    private int type;
    private String acceptTime;
    private String acceptStation;

    public Trace(int type, String acceptTime, String acceptStation) {
        this.type = type;
        this.acceptTime = acceptTime;
        this.acceptStation = acceptStation;
    }

    public int getType() {
        return type;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
