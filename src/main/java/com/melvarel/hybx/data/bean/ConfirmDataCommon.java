/*
 * Pairs an order number with a product code as public String fields, each null until set.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class ConfirmDataCommon implements Serializable {

    public String orderNo;
    public String productCode;
}
