/*
 * Models a theme product-list response: an int code and data holding a list of products. Code and
 * data have getters only, but ProductListBean has a setter for each of its eight fields, so code
 * can build or edit product entries. All classes implement Serializable, so a list can be passed
 * whole through Java serialization.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanInsuranceThemeList implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null unless filled, so callers check it before iterating.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean implements Serializable {

            /**
             * Every product field is a String, defaultCoverage included, so any amount it carries
             * stays text until parsed.
             */
            private String defaultCoverage;
            private String detailH5;
            private String firstImage;
            private String productDesc;
            private String productId;
            private String productName;
            private String productTag;
            private String productPublicityImg;

            public String getDefaultCoverage() {
                return defaultCoverage;
            }

            /**
             * The setters do no checks, so null or empty values are stored as given.
             */
            public void setDefaultCoverage(String defaultCoverage) {
                this.defaultCoverage = defaultCoverage;
            }

            public String getDetailH5() {
                return detailH5;
            }

            public void setDetailH5(String detailH5) {
                this.detailH5 = detailH5;
            }

            public String getFirstImage() {
                return firstImage;
            }

            public void setFirstImage(String firstImage) {
                this.firstImage = firstImage;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductTag() {
                return productTag;
            }

            public void setProductTag(String productTag) {
                this.productTag = productTag;
            }

            public void setProductPublicityImg(String productPublicityImg) {
                this.productPublicityImg = productPublicityImg;
            }
        }
    }
}
