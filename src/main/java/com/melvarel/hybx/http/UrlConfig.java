package com.melvarel.hybx.http;

/**
 * These fields are non-final. RetrofitManager reads them only when its single instance is built,
 * so later changes here do not reach it.
 */
public class UrlConfig {

    public static String apiUrl = "https://api.app.example/";
    public static String userUrl = "https://user.app.example";
    public static String mapiUrl = "https://mapi.app.example";

}
