/*
 * Request parameters: a type and a user id, both public strings.
 */
package com.melvarel.hybx.data.params;

import java.io.Serializable;

public class PostParams implements Serializable {

    public String type;
    public String userId;
}
