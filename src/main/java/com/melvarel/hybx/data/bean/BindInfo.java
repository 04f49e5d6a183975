/*
 * Holds phone, productId and type as public String fields, each null until set.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class BindInfo implements Serializable {

    public String phone;
    public String productId;
    public String type;
}
