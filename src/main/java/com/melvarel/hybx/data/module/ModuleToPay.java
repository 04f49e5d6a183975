/*
 * Holds a payment reply's message, order number and pay URL, all as strings, with no status code
 * field.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleToPay implements Serializable {

    private String message;
    private String orderNo;
    private String payUrl;

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
