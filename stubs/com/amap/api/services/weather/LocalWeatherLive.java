// Stand-in for AMap search (not served on Maven): live weather of a city.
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
