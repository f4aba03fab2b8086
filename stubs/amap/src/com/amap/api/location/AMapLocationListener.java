// Stand-in for AMap's AMapLocationListener: hears the located position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
