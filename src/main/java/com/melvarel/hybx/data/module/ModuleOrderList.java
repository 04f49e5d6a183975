/*
 * Carries one order's summary as eight text values in the nested DataBean; the outer type adds
 * nothing beyond the nesting.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleOrderList implements Serializable {


    public static class DataBean implements Serializable {

        /**
         * Dates and payAmount are plain strings with no parsing or format check, so comparing
         * dates or summing amounts needs the caller to parse them first.
         */
        private String effectEndDate;
        private String effectStartDate;
        private String insuredPersonName;
        private String logoImage;
        private String orderNo;
        private String payAmount;
        private String productId;
        private String productName;

        public String getEffectEndDate() {
            return effectEndDate;
        }

        public String getEffectStartDate() {
            return effectStartDate;
        }

        public String getInsuredPersonName() {
            return insuredPersonName;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }
}
