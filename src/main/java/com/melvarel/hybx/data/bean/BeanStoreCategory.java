/*
 * Models a store-category response: a code and data holding a list of categories, each an id and
 * name pair, all read through getters only.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanStoreCategory implements Serializable {

    /**
     * code is a String here, unlike the int code of the other responses in this package, so
     * compare it as text.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public static class CategoryListBean implements Serializable {

            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
