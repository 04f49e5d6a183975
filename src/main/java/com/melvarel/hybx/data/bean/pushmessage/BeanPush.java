/*
 * Holds the fields of a push message, readable only through getters: two ints, messageType and
 * type, and Strings for ids, URLs, article type and renewal.
 */
package com.melvarel.hybx.data.bean.pushmessage;

import java.io.Serializable;

public class BeanPush implements Serializable {

    private String activityUrl;
    private String articleId;
    private String articleType;
    private String detailH5;
    /**
     * messageType and type read 0 when never filled, so 0 looks the same as an absent value.
     */
    private int messageType;
    private String orderNumber;
    private String productId;
    private String renewal;
    private int type;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getDetailH5() {
        return detailH5;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getRenewal() {
        return renewal;
    }

    public int getType() {
        return type;
    }
}
