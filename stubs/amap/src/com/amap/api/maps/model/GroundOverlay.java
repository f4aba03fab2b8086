// Stand-in for AMap's GroundOverlay: an image over a box of the map, removable.
package com.amap.api.maps.model;

import java.util.List;

public class GroundOverlay {
    private final List<Object> owner;
    private final GroundOverlayOptions options;

    public GroundOverlay(List<Object> owner, GroundOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLngBounds getBounds() {
        return options.bounds;
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        owner.remove(this);
    }
}
