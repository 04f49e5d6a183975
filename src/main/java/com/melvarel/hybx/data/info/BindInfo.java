/*
 * Holds only a productId, as a public String field that is null until set.
 */
package com.melvarel.hybx.data.info;

import java.io.Serializable;

public class BindInfo implements Serializable {

    public String productId;
}
