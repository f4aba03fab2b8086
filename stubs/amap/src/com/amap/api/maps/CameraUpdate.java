// Stand-in for AMap's CameraUpdate: a change of the map's centre and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng center;
    final Float zoom;
    final float zoomBy;

    CameraUpdate(LatLng center, Float zoom, float zoomBy) {
        this.center = center;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
