// Stand-in for AMap's map: keeps the camera (centre, zoom), the markers and overlays added, and the listeners; it draws nothing.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> layers = new ArrayList<>();
    private LatLng center = new LatLng(39.9042, 116.4074);
    private float zoom = 10;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void showBuildings(boolean show) {
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(center, zoom, 0, 0);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.center != null) center = update.center;
        if (update.zoom != null) zoom = update.zoom;
        // No zoom range is kept here; the SDK holds zoom within its minimum and maximum levels.
        zoom += update.zoomBy;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    /**
     * Moves at once, with no animation, unlike the SDK.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(layers, options);
        layers.add(marker);
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(layers, options);
        layers.add(overlay);
        return overlay;
    }

    /** The markers and overlays on the map. */
    public List<Object> getLayers() {
        return layers;
    }

    public void clear() {
        layers.clear();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turning the own position on asks the location source; it is told the position of the setting "sky.location". */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && locationSource != null) {
            // Positions the source reports go nowhere here, unlike the SDK, which shows them as
            // the own position.
            locationSource.activate(location -> {
            });
            double[] at = AMapLocationClient.settingLocation();
            if (at != null) center = new LatLng(at[0], at[1]);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** A tap on the map at latLng. */
    public void performClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }
}
