// Stand-in for Google Maps' GoogleMap (not the real SDK): a map that draws nothing. It keeps the
// markers, polylines, camera position and listeners the app hands it (a style is not kept).
// animateCamera applies the update to the camera at once (no animation) and then calls the camera
// idle listener. A marker click listener's result is returned but the stand-in has no default
// marker behaviour (no info window, no centring).
//
// Test hooks (the stand-in's own surface, not part of the real API; kept minimal) let tests act as
// the user through the listeners the app registered:
//   getMarkers(), getPolylines()       - what is currently on the map (removed items are left out)
//   performMarkerClick(Marker)         - a tap on a visible marker; returns the listener's result
//                                        (false, and no listener call, for a hidden/removed marker)
//   performMapClick(LatLng)            - a tap on the map
//   performCameraMoveStarted(int)      - e.g. OnCameraMoveStartedListener.REASON_GESTURE
// A user's pinch-zoom is performCameraMoveStarted(REASON_GESTURE) followed by
// animateCamera(CameraUpdateFactory.zoomTo(z)), which ends with the idle listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    GoogleMap() {
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    // ---- Test hooks (stand-in only) ----

    /** Markers currently on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        markers.removeIf(Marker::isRemoved);
        return new ArrayList<>(markers);
    }

    /** Polylines currently on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        polylines.removeIf(Polyline::isRemoved);
        return new ArrayList<>(polylines);
    }

    /** A user's tap on a marker; only visible markers on this map can be tapped. */
    public boolean performMarkerClick(Marker marker) {
        if (!getMarkers().contains(marker) || !marker.isVisible() || markerClickListener == null) {
            return false;
        }
        return markerClickListener.onMarkerClick(marker);
    }

    /** A user's tap on the map at the given point. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** The camera starts moving for the given reason (OnCameraMoveStartedListener.REASON_*). */
    public void performCameraMoveStarted(int reason) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }
}
