// Stand-in for AMap navi SDK (AmapNaviParams), written for this project from its callers.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * A route request: start, optional stops, end and travel mode.
 */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
    }

    Poi getStart() {
        return start;
    }

    Poi getEnd() {
        return end;
    }
}
