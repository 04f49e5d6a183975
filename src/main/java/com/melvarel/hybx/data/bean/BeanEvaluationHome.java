/*
 * Models the evaluation home response: an int code and one DataBean holding an isAssess string,
 * tags and proposals, each proposal a list of products. Every class has getters only, so code here
 * never changes the tree once it is filled. A product is reached as
 * getData().getProposalProductList().get(i).getProductList().get(j), and any level may be null if
 * absent.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanEvaluationHome implements Serializable {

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
         * isAssess is text, not a boolean; callers compare its string value.
         */
        private String isAssess;
        private List<ProposalProductListBean> proposalProductList;
        private List<String> tags;

        public String getIsAssess() {
            return isAssess;
        }

        public List<ProposalProductListBean> getProposalProductList() {
            return proposalProductList;
        }

        public List<String> getTags() {
            return tags;
        }

        public static class ProposalProductListBean implements Serializable {

            /**
             * A proposal here carries only its product list, without the name, logo, description
             * or select flag of the proposal in BeanEvaluateResultNew.
             */
            private List<ProductListBean> productList;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListBean implements Serializable {

                private String defaultCoverage;
                private String detailH5;
                /**
                 * firstImage and productTag go beyond the product fields of BeanEvaluateResultNew.
                 */
                private String firstImage;
                private String productDesc;
                private String productId;
                private String productName;
                private String productPublicityImg;
                private String productTag;

                public String getDefaultCoverage() {
                    return defaultCoverage;
                }

                public String getDetailH5() {
                    return detailH5;
                }

                public String getFirstImage() {
                    return firstImage;
                }

                public String getProductDesc() {
                    return productDesc;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductPublicityImg() {
                    return productPublicityImg;
                }

                public String getProductTag() {
                    return productTag;
                }
            }
        }
    }
}
