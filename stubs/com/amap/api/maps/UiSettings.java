// Stand-in for AMap 3D map SDK (UiSettings), written for this project from its callers.
package com.amap.api.maps;

/**
 * The map's own controls. The stand-in map view draws neither control, so it only keeps the flags.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
