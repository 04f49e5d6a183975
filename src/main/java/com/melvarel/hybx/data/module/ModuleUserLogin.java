/*
 * Login reply with the same user record, code and message fields as ModuleUser, plus a header
 * object carrying a token string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleUserLogin implements Serializable {

    private EntityUser centerUserDto;
    private int code;
    private HeaderBean header;
    private String message;

    public EntityUser getCenterUserDto() {
        return centerUserDto;
    }

    public int getCode() {
        return code;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Holds only the token; getHeader returns null if the header was never set.
     */
    public static class HeaderBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
