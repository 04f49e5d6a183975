/*
 * Wraps a user record of type EntityUser with an int status code and a message; Java serialization
 * of it needs EntityUser to be serializable.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleUser implements Serializable {

    private EntityUser centerUserDto;
    private int code;
    private String message;

    public EntityUser getCenterUserDto() {
        return centerUserDto;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
