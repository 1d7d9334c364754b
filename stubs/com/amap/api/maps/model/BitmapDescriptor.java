// Stand-in for AMap 3D map SDK (model.BitmapDescriptor), written for this project from its callers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon: a bitmap, or a drawable resource the map view loads itself.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap, or null for a resource icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource, or 0 for a bitmap icon. */
    public int getResourceId() {
        return resourceId;
    }
}
