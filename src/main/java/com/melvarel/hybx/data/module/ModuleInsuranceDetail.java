/*
 * Holds one insurance policy's detail: a status code, a message, and a PolicyDtoBean with the
 * company, insured person, holder phone, policy number, premium, product name and validity dates.
 * There are no setters, so values come from outside the class, and unfilled ints read 0.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleInsuranceDetail implements Serializable {

    private int code;
    private String message;
    private PolicyDtoBean policyDto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PolicyDtoBean getPolicyDto() {
        return policyDto;
    }

    public static class PolicyDtoBean implements Serializable {

        private String companyName;
        private String companyPhone;
        private String insuranceDetails;
        /**
         * The start date, end date and premium are text with no format applied here, so sorting by
         * date or summing premiums needs parsing first.
         */
        private String insuranceEndDate;
        private String insuranceStartDate;
        private String insuredIdNo;
        private String insuredName;
        private String policyHolderPhone;
        private String policyNo;
        private String premium;
        private String productName;
        /**
         * pkSid is an int here while other classes in this package hold pkSid as text, so
         * comparing ids across them needs conversion; 7 matches "7" only after String.valueOf(7).
         * A missing value reads 0.
         */
        private int pkSid;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getInsuranceDetails() {
            return insuranceDetails;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public String getInsuranceStartDate() {
            return insuranceStartDate;
        }

        public String getInsuredIdNo() {
            return insuredIdNo;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getPolicyHolderPhone() {
            return policyHolderPhone;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getPremium() {
            return premium;
        }

        public String getProductName() {
            return productName;
        }

        public int getPkSid() {
            return pkSid;
        }
    }
}
