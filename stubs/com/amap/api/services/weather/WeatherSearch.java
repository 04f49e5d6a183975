// Stand-in for AMap weather search (served, but it asks its maker's servers, which can't be reached here): plain weather search; answers on the main thread with
// an empty live result (no weather service here).
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener weatherSearchListener) {
        listener = weatherSearchListener;
    }

    public void setQuery(WeatherSearchQuery weatherSearchQuery) {
        query = weatherSearchQuery;
    }

    public void searchWeatherAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onWeatherLiveSearched(new LocalWeatherLiveResult(query, null), 1000);
            }
        });
    }
}
