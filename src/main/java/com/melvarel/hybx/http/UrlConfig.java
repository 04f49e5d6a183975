/*
 * Holds the base URLs and H5 page addresses as mutable static fields. RetrofitManager reads three
 * of them once at construction, so later edits here do not reach existing Retrofit instances; its
 * setters handle that.
 */
package com.melvarel.hybx.http;

public class UrlConfig {

    public static String apiUrl = "https://api.app.example/";
    public static String userUrl = "https://user.app.example";
    public static String mapiUrl = "https://mapi.app.example";
    public static String qqApiUrl = "https://graph.qq.com/oauth2.0/";
    public static String gaozhiItemsUrl = "https://api.app.example/h5/customerNotice.html";
    public static String anlianItemsUrl = "https://api.app.example/h5/anlianOccupation.html";
    public static String anxinItemsUrl = "https://api.app.example/h5/anxinOccupation.html";
    public static String tbjbItemsUrl = "https://api.app.example/h5/refusedOccupation.html";
    public static String inviteLinkUrl = "https://api.app.example/h5/invite.html";

}
