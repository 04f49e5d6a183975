/*
 * Models a discount-list response: an int code, then data holding one page of discounts and the
 * page total. select is the only field with a setter, so it is the one value code here changes
 * after the object is filled. Every nested class implements Serializable, so the whole tree can go
 * through Java serialization.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanDiscount implements Serializable {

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
         * Stays null unless filled, so callers check it before iterating.
         */
        private List<DiscountListBean> discountList;
        /**
         * Reads 0 when never filled.
         */
        private int discountPageTotal;

        public List<DiscountListBean> getDiscountList() {
            return discountList;
        }

        public int getDiscountPageTotal() {
            return discountPageTotal;
        }

        public static class DiscountListBean implements Serializable {

            /**
             * Amounts and the rate are Strings, so callers parse them before comparing or summing.
             */
            private String discountCash;
            private String discountFull;
            private String discountMoney;
            private String discountName;
            private String discountRate;
            private int discountType;
            private String durId;
            private int shopScope;
            /**
             * The validity bounds are text; nothing here checks that begin comes before end.
             */
            private String validBegin;
            private String validEnd;
            /**
             * select starts false; setSelect lets a screen mark this discount as chosen.
             */
            private boolean select;

            public String getDiscountCash() {
                return discountCash;
            }

            public String getDiscountFull() {
                return discountFull;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public String getDiscountName() {
                return discountName;
            }

            public String getDiscountRate() {
                return discountRate;
            }

            public int getDiscountType() {
                return discountType;
            }

            public String getDurId() {
                return durId;
            }

            public int getShopScope() {
                return shopScope;
            }

            public String getValidBegin() {
                return validBegin;
            }

            public String getValidEnd() {
                return validEnd;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
