/*
 * Holds a string total for the user and a list of exchange products, each with gold amount, code,
 * image and name as strings and a stock amount as an int.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleGoldMall implements Serializable {

    private List<ExchangeProductsBean> exchangeProducts;
    private String userJbTotal;

    public List<ExchangeProductsBean> getExchangeProducts() {
        return exchangeProducts;
    }

    public String getUserJbTotal() {
        return userJbTotal;
    }

    public static class ExchangeProductsBean implements Serializable {

        private String goldAmount;
        private String productCode;
        private String productImage;
        private String productName;
        /**
         * Stock is the only int in an item, so a missing value reads as 0, the same as an empty
         * stock.
         */
        private int stockAmount;

        public String getGoldAmount() {
            return goldAmount;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public int getStockAmount() {
            return stockAmount;
        }
    }
}
