/*
 * Wraps an order-submission reply: a string code and codeMsg around one DataBean holding the
 * order's payment details, cover period, amounts and the discounts that apply. The discount
 * entries reuse the nested type from BeanDiscount instead of declaring their own.
 */
package com.melvarel.hybx.data.module;

import com.melvarel.hybx.data.bean.BeanDiscount;
import java.io.Serializable;
import java.util.List;

public class ModulePostOrderV2 implements Serializable {

    /**
     * Unlike most replies in this package, code is a String here, so it must be compared with
     * equals, not ==, and reads as null when unset.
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

        private String address;
        private String beginTime;
        private String disMoney;
        /**
         * Java serialization of this object succeeds only if the runtime list and each discount
         * element are serializable too.
         */
        private List<BeanDiscount.DataBean.DiscountListBean> discountList;
        private String endTime;
        private String insuranceCompanyLogo;
        private String insuredName;
        private String orderNumber;
        /**
         * payType and paymentType are two separate int fields that both default to 0; nothing here
         * ties one to the other.
         */
        private int payType;
        private String payUrl;
        /**
         * Money values stay as strings; this class neither computes nor checks any relation among
         * totalMoney, disMoney and payableMoney.
         */
        private String payableMoney;
        private int paymentType;
        private String price;
        private String productName;
        private String productNumber;
        private String purchases;
        private String totalMoney;
        private String validityCity;
        private String validityMonth;

        public String getAddress() {
            return address;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getDisMoney() {
            return disMoney;
        }

        public List<BeanDiscount.DataBean.DiscountListBean> getDiscountList() {
            return discountList;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInsuranceCompanyLogo() {
            return insuranceCompanyLogo;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPayableMoney() {
            return payableMoney;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public String getPrice() {
            return price;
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

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getValidityCity() {
            return validityCity;
        }

        public String getValidityMonth() {
            return validityMonth;
        }
    }
}
