// Stand-in for AMap 3D map SDK (MapView), written for this project from its callers.
// The real map engine is native code that cannot run here; this view draws a plain grid, the
// markers at their Web Mercator places, and the open info window, and pans with a drag.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * The map view. Its AMap keeps the state; this view shows it.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint gridPaint = new Paint();
    private final float density;
    private final int touchSlop;
    private View infoWindow;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        gridPaint.setColor(0xFFDDD8CF);
        gridPaint.setStrokeWidth(density);
    }

    /**
     * Empty in this stub, and the map works without it because the AMap is built in the
     * constructor; in the AMap SDK the host must call onCreate before the map can be used.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Empty in this stub; in the AMap SDK this resumes the map's rendering.
     */
    public void onResume() {
    }

    /**
     * Empty in this stub; in the AMap SDK this pauses the map's rendering.
     */
    public void onPause() {
    }

    /**
     * Only drops the child views in this stub; in the AMap SDK this also releases the map engine.
     */
    public void onDestroy() {
        removeAllViews();
    }

    public AMap getMap() {
        return map;
    }

    // ---- projection ----

    private double worldSize() {
        return 256 * density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double toX(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double toY(double lat, double size) {
        double sin = Math.sin(Math.toRadians(lat));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    /** Screen point of a map point under the current camera. */
    private float[] project(LatLng point) {
        double size = worldSize();
        LatLng center = map.getCameraPosition().target;
        return new float[]{
                (float) (getWidth() / 2.0 + toX(point.longitude, size) - toX(center.longitude, size)),
                (float) (getHeight() / 2.0 + toY(point.latitude, size) - toY(center.latitude, size))};
    }

    /** Moves the camera so the map follows a finger moved by dx, dy pixels. */
    private void panBy(float dx, float dy) {
        double size = worldSize();
        CameraPosition camera = map.getCameraPosition();
        double x = toX(camera.target.longitude, size) - dx;
        double y = Math.max(0, Math.min(size, toY(camera.target.latitude, size) - dy));
        double lng = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        map.setCamera(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), camera.zoom));
    }

    // ---- markers ----

    /** Rebuilds the marker views and the open info window from the map's state. */
    void syncMarkers() {
        removeAllViews();
        Marker shown = null;
        for (final Marker marker : map.getMarkers()) {
            ImageView icon = new ImageView(getContext());
            MarkerOptions options = map.getOptions(marker);
            BitmapDescriptor descriptor = options == null ? null : options.getIcon();
            if (descriptor != null && descriptor.getBitmap() != null) {
                icon.setImageBitmap(descriptor.getBitmap());
            } else if (descriptor != null && descriptor.getResourceId() != 0) {
                icon.setImageResource(descriptor.getResourceId());
            } else {
                GradientDrawable pin = new GradientDrawable();
                pin.setShape(GradientDrawable.OVAL);
                pin.setColor(Color.RED);
                pin.setSize((int) (16 * density), (int) (16 * density));
                icon.setImageDrawable(pin);
            }
            icon.setTag(marker);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onMarkerTapped(marker);
                }
            });
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (marker == map.getInfoMarker()) {
                shown = marker;
            }
        }
        infoWindow = shown == null ? null : makeInfoWindow(shown);
        if (infoWindow != null) {
            ViewParent parent = infoWindow.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(infoWindow);
            }
            infoWindow.setTag(shown);
            addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    /**
     * Unlike the SDK, this stub also gives a view from getInfoWindow white padding when that view
     * has no background, where the SDK shows the adapter's whole window as it is.
     */
    private View makeInfoWindow(Marker marker) {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        View view = adapter == null ? null : adapter.getInfoWindow(marker);
        if (view == null && adapter != null) {
            view = adapter.getInfoContents(marker);
        }
        if (view == null) {
            TextView text = new TextView(getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setTextColor(Color.DKGRAY);
            view = text;
        }
        if (view.getBackground() == null) {
            int pad = (int) (8 * density);
            view.setPadding(pad, pad, pad, pad);
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int markerHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) {
                continue;
            }
            float[] p = project(((Marker) child.getTag()).getPosition());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == infoWindow) {
                int y = (int) p[1] - markerHeight - h;
                child.layout((int) p[0] - w / 2, y, (int) p[0] - w / 2 + w, y + h);
            } else {
                // The icon's bottom centre sits on the point.
                child.layout((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] - w / 2 + w, (int) p[1]);
                if (child.getTag() == map.getInfoMarker()) {
                    markerHeight = h;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A grid that moves with the camera, so a drag is seen.
        float step = 64 * density;
        float[] origin = project(new LatLng(0, 0));
        float startX = ((origin[0] % step) + step) % step;
        float startY = ((origin[1] % step) + step) % step;
        for (float x = startX; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = startY; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }

    // ---- drag to pan ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
            startDrag();
        }
        return dragging;
    }

    /**
     * Only a one-finger drag is handled here; the SDK map also zooms with pinch and double-tap
     * gestures by default, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    panBy(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.setMoving(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        map.setMoving(true);
        getParent().requestDisallowInterceptTouchEvent(true);
    }
}
