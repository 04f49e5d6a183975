/*
 * Web page URLs used by the app, held as public static, non-final Strings that can be reassigned
 * at runtime. They cover the main site's invite, download, mall, insurance-terms and items pages,
 * partner-shop goods pages, an agreement page, a product base URL and an activity page.
 */
package com.melvarel.hybx.channel;

public class UrlConfig {

    //邀请好友
    public static String inviteIndexUrl = "http://www.main-site.example/view/activity/yqhy/index.html";
    public static String inviteLinkUrl = "http://www.main-site.example/view/activity/yqhy/yaoqing.html";
    public static String appDownloadUrl = "http://www.main-site.example/app.html";
    /**
     * Both mall URLs end with "?", so a query string can be appended directly without adding a
     * separator.
     */
    public static String mallRecordUrl = "http://www.main-site.example/view/mall/record.html?";
    public static String mallDetailUrl = "http://www.main-site.example/view/mall/detail.html?";
    /**
     * These paths are already percent-encoded, so they can be requested as they are.
     */
    public static String rainInsuranceTermsUrl = "http://www.main-site.example/xianzhong/doc/%E9%99%8D%E9%9B%A8%E9%99%A9%E4%BF%9D%E9%99%A9%E6%9D%A1%E6%AC%BE.html";
    public static String commuteRainRiskUrl = "http://www.main-site.example/xianzhong/doc/%E4%B8%8A%E4%B8%8B%E7%8F%AD%E9%99%8D%E9%9B%A8%E9%99%A9%E7%90%86%E8%B5%94%E6%B0%94%E8%B1%A1%E7%AB%99%E7%82%B9.html";

    /**
     * Each goods URL carries a goodsId and a yychannels query parameter; URL C uses https, and URL
     * E lacks the /mobile path segment.
     */
    public static String bz365GoodsUrlA = "http://m.partner-shop.example/mobile/goods/detail.action?goodsId=1110191&yychannels=158119401";
    public static String bz365GoodsUrlB = "http://m.partner-shop.example/mobile/goods/detail.action?goodsId=110031&yychannels=15814301";
    public static String bz365GoodsUrlC = "https://m.partner-shop.example/mobile/goods/detail.action?goodsId=1110208&yychannels=158125601";
    public static String bz365GoodsUrlD = "http://m.partner-shop.example/mobile/goods/detail.action?goodsId=110177&yychannels=158117801";
    public static String bz365GoodsUrlE = "http://m.partner-shop.example/goods/detail.action?goodsId=110081&yychannels=158112401";


    /**
     * These pages route through the hash fragment "#/pages/1", and the part after # is not sent to
     * the server.
     */
    public static String gaozhiItemsUrl = "http://m.main-site.example/items/gaozhi/#/pages/1";
    public static String anlianItemsUrl = "http://m.main-site.example/items/anlian/#/pages/1";
    public static String anxinItemsUrl = "http://m.main-site.example/items/anxin/#/pages/1";
    public static String tbjbItemsUrl = "http://m.main-site.example/items/tbjb/#/pages/1 ";

    public static String agreementUrl = "http://www.agreement-host.example/txt/bxagree.html";
    public static String productUrl = "http://beta.main-site.example/product/";
    public static String jsfreeActivityUrl = "http://m.main-site.example/activity/jsfree/";
}
