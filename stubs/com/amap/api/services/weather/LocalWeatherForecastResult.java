// Stand-in for AMap search (not served on Maven): forecast result (never produced by the stand-in).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
