// Stand-in for AMap 3D map SDK (model.Marker), written for this project from its callers.
package com.amap.api.maps.model;

/**
 * A marker placed on the map. Removing it or opening or closing its info window tells the map,
 * which redraws.
 */
public class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable onChange;
    private Object object;
    private boolean removed;
    private boolean infoWindowShown;

    /** Made by the map; onChange runs after each change the map must draw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            onChange.run();
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public void showInfoWindow() {
        if (!removed) {
            infoWindowShown = true;
            onChange.run();
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            onChange.run();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
