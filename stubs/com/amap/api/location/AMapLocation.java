// Stand-in for AMap location (not served on Maven): a located position, error code 0 = success.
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
