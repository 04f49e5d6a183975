/*
 * Order fields held as public strings, the pay amount included; Serializable, so it can be passed
 * in an Intent.
 */
package com.melvarel.hybx.data.params;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    public String clauseKey;
    public String payAmount;
    public String pkSid;
    public String productDesc;
    public String productId;
    public String sourceCode;
}
