// Stand-in for AMap location (a location service: the device and its maker's servers can't be had here): plain location client. startLocation() reports, on the
// main thread, the city set with setStandInCity (the start and tests set it); no city set = location error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile String standInCity = "北京市";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The city this stand-in reports (null or empty = no fix). */
    public static void setStandInCity(String city) {
        standInCity = city;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    public void setLocationOption(AMapLocationClientOption locationOption) {
        option = locationOption;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) return;
                String city = standInCity;
                listener.onLocationChanged(city == null || city.isEmpty() ? new AMapLocation(12, "") : new AMapLocation(0, city));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
