/*
 * Models a family assessment reply: a string code and codeMsg wrap a DataBean holding
 * question-answer pairs, the assessment result and flag, a family tag, free tags and proposals.
 * Each proposal carries its text and its own list of products, so product data sits two list
 * levels below DataBean.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleSingleFamilyInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private List<AnswerListBean> answerList;
        private String assessResult;
        private String familyTag;
        /**
         * isAssess is a string flag; no allowed values are fixed here, so callers compare its
         * text.
         */
        private String isAssess;
        /**
         * Reaching one product means indexing this list, then that proposal's productList, and
         * either level may be null when unset.
         */
        private List<ProposalProductNewListBean> proposalProductNewList;
        /**
         * Tags are bare strings with no id, unlike the tag types elsewhere in this package that
         * pair an id with a name.
         */
        private List<String> tags;

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public String getAssessResult() {
            return assessResult;
        }

        public String getFamilyTag() {
            return familyTag;
        }

        public String getIsAssess() {
            return isAssess;
        }

        public List<ProposalProductNewListBean> getProposalProductNewList() {
            return proposalProductNewList;
        }

        public List<String> getTags() {
            return tags;
        }

        public static class AnswerListBean implements Serializable {

            private String answer;
            private String question;

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }
        }

        public static class ProposalProductNewListBean implements Serializable {

            private List<ProductListBean> productList;
            private String proposal;

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public String getProposal() {
                return proposal;
            }

            /**
             * Each product holds only strings, productId included, so an id must be parsed if a
             * number is needed.
             */
            public static class ProductListBean implements Serializable {

                private String defaultCoverage;
                private String detailH5;
                private String firstImage;
                private String productDesc;
                private String productId;
                private String productName;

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
            }
        }
    }
}
