/*
 * Groups policies by insured person: each DataBean names the person, states a total premium and
 * holds that person's policies, each with company, product, dates, policy number and premium. The
 * status code and message sit beside the list at the top level.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleSafetyBox implements Serializable {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {

        private String insuredName;
        private List<PolicysBean> policys;
        /**
         * totalPremium is a separate string; this class does not sum the policy premiums to
         * produce or check it.
         */
        private String totalPremium;

        public String getInsuredName() {
            return insuredName;
        }

        public List<PolicysBean> getPolicys() {
            return policys;
        }

        public String getTotalPremium() {
            return totalPremium;
        }

        public static class PolicysBean implements Serializable {

            private String companyName;
            private String insuranceEndDate;
            private String insuranceStartDate;
            /**
             * pkSid is an int here, while other types in this package hold pkSid as a String, so
             * values do not pass between them without conversion.
             */
            private int pkSid;
            private String policyNo;
            private String premium;
            private String productName;

            public String getCompanyName() {
                return companyName;
            }

            public String getInsuranceEndDate() {
                return insuranceEndDate;
            }

            public String getInsuranceStartDate() {
                return insuranceStartDate;
            }

            public int getPkSid() {
                return pkSid;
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
        }
    }
}
