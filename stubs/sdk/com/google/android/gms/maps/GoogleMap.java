// Stand-in for Google Maps SDK's GoogleMap (play-services-maps, left out: its map needs Google Play
// services to draw). It keeps the markers it is given, the camera position, the map type and the
// listeners, and has its MapSurface show the markers (with their titles and images) where the
// camera puts them. Camera moves end at once: the move-started listener is called before a move
// and the idle listener after it. Tapping a marker calls the marker-click listener; when that
// doesn't consume the tap, the marker's info window opens and the camera centres on the marker.
// Tapping an open info window calls the info-window listener; tapping elsewhere closes it and
// calls the map-click listener with the point tapped.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final int REASON_API_ANIMATION = 2;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapSurface surface;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextMarkerId;
    private Marker infoWindowMarker;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Mercator.MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(MapSurface surface) {
        this.surface = surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, this::openInfoWindow);
        markers.add(marker);
        surface.redraw();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        surface.redraw();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update.applyTo(camera), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Ends at once, just like moveCamera, and calls the idle listener before returning; the real
     * map animates over time and reports idle only when the animation ends.
     */
    public void animateCamera(CameraUpdate update) {
        move(update.applyTo(camera), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The type is only stored; the surface draws no tiles, so unlike the real map a new type
     * changes nothing shown.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** As the real map: needs a location permission, else SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && surface.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && surface.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only stored: no my-location dot or button is drawn, unlike the real map.
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }

    /** Called once, on the main thread, when the map has been laid out (at once if it already has). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (surface.isLoaded()) mainHandler.post(this::loaded);
    }

    // --- used by MapSurface ---

    void loaded() {
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    void markerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        openInfoWindow(marker);
        move(new CameraPosition(marker.getPosition(), camera.zoom), REASON_API_ANIMATION);
    }

    void infoWindowTapped() {
        if (infoWindowMarker != null && infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
    }

    void mapTapped(LatLng point) {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
            surface.redraw();
        }
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    private void openInfoWindow(Marker marker) {
        if (!markers.contains(marker)) return;
        infoWindowMarker = marker;
        surface.redraw();
    }

    private void move(CameraPosition to, int reason) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        camera = to;
        surface.redraw();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }
}
