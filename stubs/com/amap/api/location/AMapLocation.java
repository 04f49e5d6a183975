// Stand-in for AMap location (a location service: the device and its maker's servers can't be had here): a located position, error code 0 = success.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String city;

    public AMapLocation(int errorCode, String city) {
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
