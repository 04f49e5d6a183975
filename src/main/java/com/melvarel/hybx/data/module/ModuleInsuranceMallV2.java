/*
 * Holds the mall home data: a text code and a DataBean with a banner list, a product list, and the
 * product page number and total. Banners point at products through an int productId, while
 * products hold productId as text. Product fields have getters and setters; banner, page and
 * top-level fields have getters only.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleInsuranceMallV2 implements Serializable {

    /**
     * The code is text, so checks against it must use equals rather than ==, since == on strings
     * tests object identity.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<BannerListBean> bannerList;
        private List<ProductListBean> productList;
        /**
         * The page number and total are text here, unlike the int pages in ModuleInsuranceMall.
         * They must be parsed before comparing, because as strings "10" sorts before "2".
         */
        private String productPageNumber;
        private String productPageTotal;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public String getProductPageNumber() {
            return productPageNumber;
        }

        public String getProductPageTotal() {
            return productPageTotal;
        }

        /**
         * One banner entry linking an image to a product by number.
         */
        public static class BannerListBean implements Serializable {

            private String bannerImg;
            /**
             * This int reads 0 when absent. To find the banner's product, compare
             * String.valueOf(productId) with each product's getProductId(); 12 matches "12" but
             * not "012".
             */
            private int productId;

            public String getBannerImg() {
                return bannerImg;
            }

            public int getProductId() {
                return productId;
            }
        }

        /**
         * One product card. Every field is text and has a setter, so a caller can rewrite any of
         * them on the loaded object.
         */
        public static class ProductListBean implements Serializable {

            private String defaultCoverage;
            private String detailH5;
            private String firstImage;
            private String productDesc;
            private String productId;
            private String productName;
            private String productPublicityImg;
            private String productTag;

            public String getDefaultCoverage() {
                return defaultCoverage;
            }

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

            public String getProductPublicityImg() {
                return productPublicityImg;
            }

            public void setProductPublicityImg(String productPublicityImg) {
                this.productPublicityImg = productPublicityImg;
            }

            public String getProductTag() {
                return productTag;
            }

            public void setProductTag(String productTag) {
                this.productTag = productTag;
            }
        }
    }
}
