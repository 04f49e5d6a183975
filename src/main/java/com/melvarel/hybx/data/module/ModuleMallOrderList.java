/*
 * Holds a page of mall orders: a text code and codeMsg, and a DataBean with orderList, pageNumber
 * and pageTotal. Each OrderListBean summarizes one order: begin, end and creation times, company
 * logo, insured name, order number, product id and name, renewal and sub-status text, and total
 * money. Every field is read through getters only, and unfilled fields keep Java defaults.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleMallOrderList implements Serializable {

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

        private List<OrderListBean> orderList;
        /**
         * These page fields are ints here, unlike the text pages in ModuleInsuranceMallV2, and
         * read 0 when absent. On page 3 of 3, pageNumber < pageTotal is false, so a check for
         * further pages ends there.
         */
        private int pageNumber;
        private int pageTotal;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class OrderListBean implements Serializable {

            private String beginTime;
            private String createdTime;
            private String endTime;
            private String insuranceCompanyLogo;
            private String insuredName;
            private String orderNumber;
            /**
             * productId is an int and reads 0 when absent, the same as in ModuleMallOrderDetail.
             */
            private int productId;
            private String productName;
            /**
             * renewal and statusSon are text, and their values are not interpreted anywhere in
             * this class, so checks on them must use equals.
             */
            private String renewal;
            private String statusSon;
            /**
             * totalMoney is text, so summing orders needs parsing, for example with BigDecimal.
             */
            private String totalMoney;

            public String getBeginTime() {
                return beginTime;
            }

            public String getCreatedTime() {
                return createdTime;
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

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getRenewal() {
                return renewal;
            }

            public String getStatusSon() {
                return statusSon;
            }

            public String getTotalMoney() {
                return totalMoney;
            }
        }
    }
}
