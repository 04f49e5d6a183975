/*
 * Carries a string code and message plus one data record of payment fields: app id, nonce string,
 * partner id, pay url, prepay id, sign and timestamp, all strings read through getters only.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleConfirmOrderV2 implements Serializable {

    private String code;
    private String codeMsg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here is a String, timestamp included, so any numeric use of one needs a parse
     * first.
     */
    public static class DataBean implements Serializable {

        private String appid;
        private String noncestr;
        private String partnerid;
        private String payUrl;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
