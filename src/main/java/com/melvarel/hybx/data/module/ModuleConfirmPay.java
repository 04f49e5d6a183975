/*
 * Read-only payment result: a message, order id and status, pay amount, pay flag and risk type,
 * all strings, with no code field of its own.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleConfirmPay implements Serializable {

    private String message;
    private String orderId;
    private String orderStatus;
    /**
     * The amount is text; parse it before doing arithmetic with it.
     */
    private String payAmount;
    private String payFlag;
    private String riskType;

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getRiskType() {
        return riskType;
    }
}
