/*
 * Carries a page of user search results, each with an id, image and name, plus paging figures and
 * a record total.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleSearchUser implements Serializable {

    private int code;
    private int currentPage;
    private ArrayList<DataBean> data;
    private String message;
    /**
     * recordsTotal, currentPage and totalPage are independent ints that default to 0; none of them
     * is derived from the size of data.
     */
    private int recordsTotal;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean implements Serializable {

        private String userId;
        private String userImage;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }
    }
}
