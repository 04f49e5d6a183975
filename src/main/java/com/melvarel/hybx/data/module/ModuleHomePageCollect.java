/*
 * Models one page of collected items with an int code, current and total page numbers, and items
 * holding content, date, title and type strings plus an int id; there is no message field.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleHomePageCollect implements Serializable {

    private int code;
    private int currentPage;
    private List<DataBean> data;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean implements Serializable {

        private String content;
        private String createDate;
        /**
         * pkSid is an int here, unlike the string ids in the other item types, so a missing id
         * reads as 0.
         */
        private int pkSid;
        private String title;
        private String type;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getPkSid() {
            return pkSid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
