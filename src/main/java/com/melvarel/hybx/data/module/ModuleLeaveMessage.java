/*
 * Holds a page of messages: a status code, message, page position, a parentId and a list of
 * DataBean entries. Each entry has adminUser, a letter type, its own parentId, short content and
 * an update time, all as text. Every field is read-only through these getters.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleLeaveMessage implements Serializable {

    private int code;
    private int currentPage;
    private List<DataBean> data;
    private String message;
    /**
     * The response-level parentId and each entry's parentId are separate fields, and nothing here
     * keeps them equal.
     */
    private String parentId;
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

    public String getParentId() {
        return parentId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean implements Serializable {

        private String adminUser;
        private String letterType;
        private String parentId;
        private String shortContent;
        /**
         * updateTime is text with no format applied here, so ordering entries by time needs
         * parsing first.
         */
        private String updateTime;

        public String getAdminUser() {
            return adminUser;
        }

        public String getLetterType() {
            return letterType;
        }

        public String getParentId() {
            return parentId;
        }

        public String getShortContent() {
            return shortContent;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
