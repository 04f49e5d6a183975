/*
 * Holds a login result: a status code, message, a new-user flag as text, a HeaderBean carrying the
 * token, and a UserDtoBean. UserDtoBean declares no members of its own, so all its data and
 * accessors come from EntityUser.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleLoginUser implements Serializable {

    private int code;
    private HeaderBean header;
    private String isNewUser;
    private String message;
    private UserDtoBean userDto;

    public int getCode() {
        return code;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public String getMessage() {
        return message;
    }

    public UserDtoBean getUserDto() {
        return userDto;
    }

    public static class UserDtoBean extends EntityUser implements Serializable {

    }

    public static class HeaderBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
