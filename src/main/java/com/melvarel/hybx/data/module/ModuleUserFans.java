/*
 * Represents one page of users with paging figures, each user having an id, image, name and an
 * isAttention flag.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleUserFans implements Serializable {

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

        /**
         * isAttention is a string, not a boolean, so callers compare its text and must allow for
         * null.
         */
        private String isAttention;
        private String userId;
        private String userImage;
        private String userName;

        public String getIsAttention() {
            return isAttention;
        }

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
