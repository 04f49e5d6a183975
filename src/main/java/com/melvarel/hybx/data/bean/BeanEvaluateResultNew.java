/*
 * Models an evaluation result: a list of DataBean entries, each with an assessment result, an
 * isAssess string, tags, a family tag and proposals, and each proposal with its products.
 * Everything is read through getters except the proposal's select flag, which has a setter so a
 * screen can mark a proposal as chosen. All nested classes implement Serializable, so a whole
 * result can travel through Java serialization.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanEvaluateResultNew implements Serializable {

    /**
     * data is a list of results, not a single object; it stays null unless filled, so callers
     * check it before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String assessResult;
        /**
         * isAssess is a String, not a boolean, so callers compare its text.
         */
        private String isAssess;
        private List<ProposalProductListBean> proposalProductList;
        private List<String> tags;
        private String familyTag;

        public String getAssessResult() {
            return assessResult;
        }

        public String getIsAssess() {
            return isAssess;
        }

        public List<ProposalProductListBean> getProposalProductList() {
            return proposalProductList;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getFamilyTag() {
            return familyTag;
        }

        public static class ProposalProductListBean implements Serializable {

            private String ipName;
            private String proposalLogoImage;
            /**
             * select starts false and is the only field in this tree with a setter.
             */
            private boolean select;
            private String ipDescribe;
            /**
             * Products are reached as data entry, then proposal, then productList; each level may
             * be null if absent.
             */
            private List<ProductListBean> productList;

            public String getIpName() {
                return ipName;
            }

            public String getProposalLogoImage() {
                return proposalLogoImage;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getIpDescribe() {
                return ipDescribe;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * Unlike the product bean in BeanEvaluationHome, this one has no firstImage or
             * productTag.
             */
            public static class ProductListBean implements Serializable {

                private String defaultCoverage;
                /**
                 * detailH5 is kept as a plain String; nothing here checks its form.
                 */
                private String detailH5;
                private String productDesc;
                private String productId;
                private String productName;
                private String productPublicityImg;

                public String getDefaultCoverage() {
                    return defaultCoverage;
                }

                public String getDetailH5() {
                    return detailH5;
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
            }
        }
    }
}
