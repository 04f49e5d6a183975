/*
 * Holds one response with an int code and a single nested record of a person's real name, card
 * number, phone number and email, all read through getters only.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModelLinkManDetail implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested record whose four strings start null, because no shown method assigns them.
     */
    public static class DataBean implements Serializable {

        private String realName;
        private String cardNumber;
        private String phoneNumber;
        private String email;

        public String getRealName() {
            return realName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getEmail() {
            return email;
        }
    }
}
