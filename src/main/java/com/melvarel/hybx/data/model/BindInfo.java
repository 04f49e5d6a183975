/*
 * Public user fields for avatar URL, nickname, phone, type and user id, all Strings and null until
 * set.
 */
package com.melvarel.hybx.data.model;

import java.io.Serializable;

public class BindInfo implements Serializable {

    public String avatarUrl;
    public String nickName;
    public String phone;
    public String type;
    public String userId;
}
