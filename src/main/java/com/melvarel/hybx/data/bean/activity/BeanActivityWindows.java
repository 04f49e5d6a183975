/*
 * Models an activity-window response: an int code and a list of entries, each with image, name,
 * type, URL and product id, read through getters only.
 */
package com.melvarel.hybx.data.bean.activity;

import java.io.Serializable;
import java.util.List;

public class BeanActivityWindows implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String activeImage;
        private String activeName;
        /**
         * activeType is an int and reads 0 when never filled, so 0 looks the same as an absent
         * value.
         */
        private int activeType;
        private String activeUrl;
        private String productId;

        public String getActiveImage() {
            return activeImage;
        }

        public String getActiveName() {
            return activeName;
        }

        public int getActiveType() {
            return activeType;
        }

        public String getActiveUrl() {
            return activeUrl;
        }

        public String getProductId() {
            return productId;
        }
    }
}
