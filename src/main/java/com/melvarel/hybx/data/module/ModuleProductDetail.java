/*
 * Describes one product reply: status and message wrap a ProductDtoBean holding text attributes
 * plus three lists of notices, terms and liabilities, each list with its own nested element type.
 * Reading goes from getProductDto down to the lists, each returned as the very instance stored.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleProductDetail implements Serializable {

    private int code;
    private String message;
    private ProductDtoBean productDto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ProductDtoBean getProductDto() {
        return productDto;
    }

    public static class ProductDtoBean implements Serializable {

        private String insurancePeriod;
        private String insuredAge;
        private String logoImage;
        /**
         * minimumPremium, insuredAge and insurancePeriod are free text; no numeric range or unit
         * is enforced here.
         */
        private String minimumPremium;
        /**
         * noticeList and termsList are declared as ArrayList while liabilityList uses List, so the
         * getters' return types differ and a caller assigning them must match.
         */
        private ArrayList<NoticeListBean> noticeList;
        private String productIntroduction;
        private String productName;
        private ArrayList<TermsListBean> termsList;
        private String userType;
        private List<LiabilityListBean> liabilityList;

        public String getInsurancePeriod() {
            return insurancePeriod;
        }

        public String getInsuredAge() {
            return insuredAge;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getMinimumPremium() {
            return minimumPremium;
        }

        public ArrayList<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public String getProductIntroduction() {
            return productIntroduction;
        }

        public String getProductName() {
            return productName;
        }

        public ArrayList<TermsListBean> getTermsList() {
            return termsList;
        }

        public String getUserType() {
            return userType;
        }

        public List<LiabilityListBean> getLiabilityList() {
            return liabilityList;
        }

        /**
         * One liability entry: a short and a long description plus the insured amount as a string.
         */
        public static class LiabilityListBean implements Serializable {

            private String detailDescription;
            private String insuredAmount;
            private String simpleDescription;

            public String getDetailDescription() {
                return detailDescription;
            }

            public String getInsuredAmount() {
                return insuredAmount;
            }

            public String getSimpleDescription() {
                return simpleDescription;
            }
        }

        /**
         * Wraps a single notice string, so each list element carries one text.
         */
        public static class NoticeListBean implements Serializable {

            private String insuranceNotice;

            public String getInsuranceNotice() {
                return insuranceNotice;
            }
        }

        /**
         * Pairs a terms title with its body text.
         */
        public static class TermsListBean implements Serializable {

            private String productTerms;
            private String termsTitle;

            public String getProductTerms() {
                return productTerms;
            }

            public String getTermsTitle() {
                return termsTitle;
            }
        }
    }
}
