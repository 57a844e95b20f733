/*
 * Stand-in for Google Play services' maps (the map is drawn by the Play services app, which can't
 * be had here): the camera, the markers and the listeners. The markers are shown as a plain
 * list, one row each with its icon and title (SupportMapFragment); tapping a row is a tap on the
 * marker. The list has no room beside the markers, so nothing is a tap on the map itself.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    /** The map's size in pixels once laid out; 0 before. */
    int width;
    int height;
    /** Redraws the markers' list when they change. */
    Runnable onMarkersChanged = () -> { };

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        // Both listeners run inside this call, move then idle, where the real map calls them
        // later, from its main-thread message loop, as the camera settles.
        cameraPosition = update.move.apply(width, height);
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Moves at once: nothing is drawn in between. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        // Options without a position are taken here, where the real map throws for a null
        // position.
        Marker marker = new Marker(options, this::removeMarker);
        markers.add(marker);
        onMarkersChanged.run();
        return marker;
    }

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        onMarkersChanged.run();
    }

    /** A tap on a marker: its listener decides; unhandled, the camera centres on the marker. */
    void clickMarker(Marker marker) {
        // When the tap is not handled, the real map also opens the marker's info window; here the
        // camera only centres on the marker and keeps its zoom.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
        }
    }
}
