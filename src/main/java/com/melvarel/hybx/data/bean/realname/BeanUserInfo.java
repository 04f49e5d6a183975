/*
 * Models a user-info response whose data wraps one UserRealInfoBean, so the real-name fields are
 * reached as getData().getUserRealInfo(), and either level may be null if absent.
 */
package com.melvarel.hybx.data.bean.realname;

import java.io.Serializable;

public class BeanUserInfo implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private UserRealInfoBean userRealInfo;

        public UserRealInfoBean getUserRealInfo() {
            return userRealInfo;
        }

        public static class UserRealInfoBean implements Serializable {

            /**
             * isRealName is an int that reads 0 when never filled, so 0 looks the same as an
             * absent value.
             */
            private int isRealName;
            private String realName;
            private String cardNumber;

            public int getIsRealName() {
                return isRealName;
            }

            public String getRealName() {
                return realName;
            }

            public String getCardNumber() {
                return cardNumber;
            }
        }
    }
}
