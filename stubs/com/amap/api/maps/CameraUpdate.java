// Stand-in for AMap 3D map SDK (CameraUpdate), written for this project from its callers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A camera move: a new centre, a new zoom, or both. Zoom is kept within 3..20.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    /** A null target keeps the centre; a NaN zoom keeps the zoom. */
    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        return CameraPosition.fromLatLngZoom(target != null ? target : from.target,
                Float.isNaN(zoom) ? from.zoom : Math.max(3f, Math.min(20f, zoom)));
    }
}
