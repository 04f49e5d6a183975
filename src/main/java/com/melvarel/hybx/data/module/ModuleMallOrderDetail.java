/*
 * Holds one mall order's detail: a text code and codeMsg, and a DataBean with order, payment,
 * product, plan, policy, company and validity fields. The DataBean also carries a list of
 * CoverageListBean items and a list of InsuredListBean persons. Every value is read through
 * getters only, so callers cannot change a loaded order through these methods. Money amounts,
 * times and counts are text, while productId and each insured relation are ints that read 0 when
 * absent.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleMallOrderDetail implements Serializable {

    /**
     * code and codeMsg are both text; compare code with equals, since == tests identity.
     */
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

        /**
         * The payment amounts (actualPayment, payableMoney, disMoney, price, totalMoney) are
         * separate text fields, and nothing here derives one from another. Arithmetic on them is
         * best done with BigDecimal: new BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50
         * exactly, where double addition can add rounding error.
         */
        private String actualPayment;
        private String addition;
        private String beginTime;
        /**
         * This order-level card number is a separate field from the cardNumber held by each
         * insured entry.
         */
        private String cardNumber;
        private String clauseUrl;
        private String companyName;
        private String companyPhone;
        private List<CoverageListBean> coverageList;
        private String createdTime;
        private String destination;
        private String detailH5;
        private String disMoney;
        private String email;
        private String endTime;
        private String insuranceCompanyLogo;
        private String insuranceNotice;
        private List<InsuredListBean> insuredList;
        private String orderNumber;
        private String payableMoney;
        private String paymentType;
        private String phoneNumber;
        private String planId;
        private String planName;
        private String policyNumber;
        private String price;
        /**
         * productId is an int here while ModuleInsuranceMallV2 products hold it as text, so
         * linking the two needs String.valueOf; 12 becomes "12". A missing value reads 0.
         */
        private int productId;
        private String productName;
        private String productNumber;
        private String purchases;
        private String realName;
        private String statusSon;
        private String totalMoney;
        private String validityCity;
        /**
         * validityCity and validityCityCode are separate fields, and nothing here checks that they
         * match.
         */
        private String validityCityCode;
        private String validityMonth;

        public String getActualPayment() {
            return actualPayment;
        }

        public String getAddition() {
            return addition;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getClauseUrl() {
            return clauseUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public List<CoverageListBean> getCoverageList() {
            return coverageList;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDestination() {
            return destination;
        }

        public String getDetailH5() {
            return detailH5;
        }

        public String getDisMoney() {
            return disMoney;
        }

        public String getEmail() {
            return email;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInsuranceCompanyLogo() {
            return insuranceCompanyLogo;
        }

        public String getInsuranceNotice() {
            return insuranceNotice;
        }

        public List<InsuredListBean> getInsuredList() {
            return insuredList;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayableMoney() {
            return payableMoney;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getPurchases() {
            return purchases;
        }

        public String getRealName() {
            return realName;
        }

        public String getStatusSon() {
            return statusSon;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getValidityCity() {
            return validityCity;
        }

        public String getValidityCityCode() {
            return validityCityCode;
        }

        public String getValidityMonth() {
            return validityMonth;
        }

        /**
         * One coverage line pairing a content text with a coverage value, both text.
         */
        public static class CoverageListBean implements Serializable {

            private String content;
            private String coverage;

            public String getContent() {
                return content;
            }

            public String getCoverage() {
                return coverage;
            }
        }

        /**
         * One insured person on the order. Its relation is an int, so an absent value reads 0 and
         * cannot be told apart from an actual 0.
         */
        public static class InsuredListBean implements Serializable {

            private String address;
            private String cardNumber;
            private String cardType;
            private String insuredName;
            /**
             * ModuleInsuredInfo keeps relation as text, so converting needs Integer.parseInt,
             * which throws for null or non-numeric text.
             */
            private int relation;
            private String jobType;
            /**
             * The province, city and county codes are independent text fields, and nothing here
             * checks that they nest inside one another.
             */
            private String provinceCode;
            private String cityCode;
            private String countyCode;

            public String getAddress() {
                return address;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public String getCardType() {
                return cardType;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public int getRelation() {
                return relation;
            }

            public String getJobType() {
                return jobType;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCountyCode() {
                return countyCode;
            }
        }
    }
}
