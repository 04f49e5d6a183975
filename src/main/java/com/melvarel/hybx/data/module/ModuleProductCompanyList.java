/*
 * Holds a status code, a message and a list of companies, each with a name, a logo reference and a
 * pkSid string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleProductCompanyList implements Serializable {

    /**
     * An absent code reads as 0 because int fields default to zero.
     */
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {

        private String companyName;
        private String logoImage;
        private String pkSid;

        public String getCompanyName() {
            return companyName;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getPkSid() {
            return pkSid;
        }
    }
}
