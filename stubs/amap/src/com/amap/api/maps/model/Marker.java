// Stand-in for AMap's Marker: a marker on the map, removable.
package com.amap.api.maps.model;

import java.util.List;

/**
 * AMap's Marker also moves, retitles and re-icons; this stub can't.
 */
public class Marker {
    private final List<Object> owner;
    private final MarkerOptions options;
    private boolean clickable = true;

    public Marker(List<Object> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void remove() {
        owner.remove(this);
    }
}
