package com.tormevex.yimaishop.entity.map;

import com.amap.api.maps.model.LatLng;

/**
 * One marker of the map: the shop and where it is. object is handed to the marker (a HomeMapBean
 * for a shop).
 */
public class LocationBean {

    private String id;
    private String name;
    private LatLng latLng;
    private int imgUrl;//marker图标资源id
    private Object object;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
