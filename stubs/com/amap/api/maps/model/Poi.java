// Stand-in for AMap 3D map SDK (model.Poi), written for this project from its callers.
package com.amap.api.maps.model;

/**
 * A named place.
 */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }
}
