// Stand-in for AMap location (a location service: the device and its maker's servers can't be had here): receives the located position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
