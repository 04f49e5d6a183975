/*
 * Models one page of records: an int code and message, current and total page numbers, and items
 * with a create time, an isPlus marker, a field named lsJbsl and a task name, all strings.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleCoinRecord implements Serializable {

    private int code;
    private int currentPage;
    private List<DataBean> data;
    private String message;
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

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean implements Serializable {

        private String createTime;
        /**
         * isPlus is a string, so telling entries apart by it means comparing text rather than
         * testing a boolean.
         */
        private String isPlus;
        private String lsJbsl;
        private String taskName;

        public String getCreateTime() {
            return createTime;
        }

        public String getIsPlus() {
            return isPlus;
        }

        public String getLsJbsl() {
            return lsJbsl;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
