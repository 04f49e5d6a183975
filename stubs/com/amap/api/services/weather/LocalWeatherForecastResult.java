// Stand-in for AMap weather search (served, but it asks its maker's servers, which can't be reached here): forecast result (never produced by the stand-in).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
