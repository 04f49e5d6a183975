/*
 * Represents one page of products: status code, message, current and total page numbers, and for
 * each product its logo, pkSid, name and introduction.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleProductList implements Serializable {

    private int code;
    /**
     * Both page numbers default to 0 if unset, and this class does not check that currentPage lies
     * within totalPage.
     */
    private int currentPage;
    private List<DataBean> data;
    private String message;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean implements Serializable {

        private String logoImage;
        private String pkSid;
        private String productIntroduction;
        private String productName;

        public String getLogoImage() {
            return logoImage;
        }

        public String getPkSid() {
            return pkSid;
        }

        public String getProductIntroduction() {
            return productIntroduction;
        }

        public String getProductName() {
            return productName;
        }
    }
}
