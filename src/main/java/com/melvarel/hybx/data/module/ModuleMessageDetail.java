/*
 * Models a paged reply whose list groups entries under a date string, each group holding its own
 * list of entries with text content, a source flag and two image references. The status code,
 * message and page numbers sit at the top level, and every value is read through getters that
 * return the stored field itself.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleMessageDetail implements Serializable {

    /**
     * Primitive int fields default to 0, so an absent code or page number reads the same as an
     * explicit 0.
     */
    private int code;
    private int currentPage;
    private List<ListBean> list;
    private String message;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class ListBean implements Serializable {

        private ArrayList<DataBean> data;
        private String date;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public String getDate() {
            return date;
        }

        /**
         * Shares its simple name with ModuleMessage.DataBean but is a separate type, so refer to
         * it as ModuleMessageDetail.ListBean.DataBean.
         */
        public static class DataBean implements Serializable {

            private String adminImage;
            private String content;
            private String fromFlag;
            private String userImage;

            public String getAdminImage() {
                return adminImage;
            }

            public String getContent() {
                return content;
            }

            public String getFromFlag() {
                return fromFlag;
            }

            public String getUserImage() {
                return userImage;
            }
        }
    }
}
