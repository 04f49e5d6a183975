/*
 * Maps weather condition names to picture addresses through one static lookup table. init fills
 * the table and getWeatherPic reads it, calling init itself the first time it finds the table
 * unset, so callers need not call init first. Several conditions share a picture; for example,
 * every rain variant maps to the same address.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Des 天气
 */
public class Weather implements Serializable{

    /**
     * Static and shared across the process; it stays null until init runs, and getWeatherPic uses
     * that null as its signal to set the table up.
     */
    private static HashMap<String, String> weatherMap;

    public static void init() {
        // A new map replaces any earlier one, so calling init again rebuilds the table rather than
        // adding to it.
        weatherMap = new HashMap<>();
        weatherMap.put("晴", "http://weather-images.example/8722220170116.jpg");
        weatherMap.put("多云", "http://weather-images.example/8227720170116.jpg");
        weatherMap.put("阴", "http://weather-images.example/8227720170116.jpg");
        weatherMap.put("雾", "http://weather-images.example/6049120170116.jpg");
        weatherMap.put("阵雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("雷阵雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("小雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("中雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("大雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("冻雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("小雨-中雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("中雨-大雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("大雨-暴雨", "http://weather-images.example/2127020170116.jpg");
        weatherMap.put("中雪", "http://weather-images.example/4605720170116.jpg");
        weatherMap.put("大雪", "http://weather-images.example/4605720170116.jpg");
        weatherMap.put("暴雪", "http://weather-images.example/4605720170116.jpg");
        weatherMap.put("弱高吹雪", "http://weather-images.example/4605720170116.jpg");
        weatherMap.put("浮尘", "http://weather-images.example/8136620170116.jpg");
        weatherMap.put("强沙尘暴", "http://weather-images.example/4954320170116.jpg");
        weatherMap.put("沙尘暴", "http://weather-images.example/4954320170116.jpg");
        weatherMap.put("龙卷风", "http://weather-images.example/1347120170116.jpg");
        weatherMap.put("飑", "http://weather-images.example/1293520170116.jpg");
        weatherMap.put("雷阵雨并伴有冰雹", "http://weather-images.example/7996820170116.jpg");
        weatherMap.put("雨夹雪", "http://weather-images.example/1428420170116.jpg");
        weatherMap.put("轻霾", "http://weather-images.example/7479320170116.jpg");
        weatherMap.put("霾", "http://weather-images.example/7479320170116.jpg");
    }

    /**
     * Returns null for any name that is not a key, including a null argument, since HashMap.get
     * yields null in both cases; names must match the keys exactly.
     */
    public static String getWeatherPic(String weather) {
        String pic;
        if (weatherMap != null) {
            pic = weatherMap.get(weather);
        } else {
            init();
            pic = weatherMap.get(weather);
        }
        return pic;
    }

}
