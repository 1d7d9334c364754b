// Stand-in for AMap 3D map SDK (AMap), written for this project from its callers.
// The real map engine is native code; this keeps the markers, camera and listeners the app sets
// and lets MapView draw the markers at their projected places.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map controller of one MapView. Camera changes are reported to the OnCameraChangeListener
 * on the main thread after the change, as the engine does; onCameraChangeFinish follows once no
 * drag is in progress.
 */
public class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, MarkerOptions> markerOptions = new IdentityHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10f);
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private Marker infoMarker;
    private boolean moving;
    private boolean dispatchPending;

    private final Runnable cameraDispatch = new Runnable() {
        @Override
        public void run() {
            dispatchPending = false;
            if (cameraChangeListener != null) {
                CameraPosition now = camera;
                cameraChangeListener.onCameraChange(now);
                if (!moving) {
                    cameraChangeListener.onCameraChangeFinish(now);
                }
            }
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Map styles are drawn by the engine; the stand-in has a single plain style. */
    public void setMapCustomEnable(boolean enable) {
    }

    /** Text labels are drawn by the engine; the stand-in draws none. */
    public void showMapText(boolean enable) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                onMarkerChanged(holder[0]);
            }
        });
        holder[0] = marker;
        markers.add(marker);
        markerOptions.put(marker, options);
        mapView.syncMarkers();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera));
    }

    /** Moves at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Redraws the markers and the map. */
    public void reloadMap() {
        mapView.syncMarkers();
    }

    // ---- used by MapView and Marker ----

    List<Marker> getMarkers() {
        return markers;
    }

    MarkerOptions getOptions(Marker marker) {
        return markerOptions.get(marker);
    }

    Marker getInfoMarker() {
        return infoMarker;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void setCamera(CameraPosition next) {
        if (next.equals(camera)) {
            return;
        }
        camera = next;
        mapView.requestLayout();
        mapView.invalidate();
        scheduleCameraDispatch();
    }

    void setMoving(boolean moving) {
        this.moving = moving;
        if (!moving) {
            scheduleCameraDispatch();
        }
    }

    private void scheduleCameraDispatch() {
        if (!dispatchPending) {
            dispatchPending = true;
            handler.post(cameraDispatch);
        }
    }

    /** A tap on a marker: the listener decides, else its info window opens. */
    void onMarkerTapped(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    private void onMarkerChanged(Marker marker) {
        if (marker.isRemoved()) {
            markers.remove(marker);
            markerOptions.remove(marker);
        }
        if (marker.isInfoWindowShown() && infoMarker != marker) {
            Marker old = infoMarker;
            infoMarker = marker;
            if (old != null) {
                old.hideInfoWindow();
            }
        } else if (!marker.isInfoWindowShown() && infoMarker == marker) {
            infoMarker = null;
        }
        mapView.syncMarkers();
    }

    public interface OnMarkerClickListener {
        /** True when the tap is handled and the info window must not open. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
