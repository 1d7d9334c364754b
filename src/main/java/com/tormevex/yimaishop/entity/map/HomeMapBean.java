package com.tormevex.yimaishop.entity.map;

/**
 * What a shop marker carries: its picture and the wait time (0 hours and 0 minutes is no wait).
 */
public class HomeMapBean {

    private String imgPath;
    private int hour;
    private int minute;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
