/*
 * Models a real-name info response: an int code, a message and a DataBean with card number, phone,
 * name and an isRealName value, all read through getters.
 */
package com.melvarel.hybx.data.bean.realname;

import java.io.Serializable;

public class BeanRealInfo implements Serializable {

    private int code;
    private String codeMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String cardNumber;
        /**
         * isRealName is an int, not a boolean, so callers compare it with the values they expect;
         * it reads 0 when never filled.
         */
        private int isRealName;
        private String phoneNumber;
        private String realName;

        public String getCardNumber() {
            return cardNumber;
        }

        public int getIsRealName() {
            return isRealName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRealName() {
            return realName;
        }
    }
}
