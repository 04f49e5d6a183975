// Stand-in for AMap weather search (served, but it asks its maker's servers, which can't be reached here): live weather result; the stand-in has no weather data (null live).
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final WeatherSearchQuery query;
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(WeatherSearchQuery query, LocalWeatherLive live) {
        this.query = query;
        this.live = live;
    }

    public WeatherSearchQuery getWeatherLiveQuery() {
        return query;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
