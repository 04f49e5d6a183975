// Stand-in for AMap weather search (served, but it asks its maker's servers, which can't be reached here): live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
