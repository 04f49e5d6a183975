/*
 * Models one page of a paged list: an int code and message, the current and total page numbers,
 * and the page's items. Each item holds article and comment details as strings, including counts
 * and image sizes, plus a nested user with city, id, image and name. All fields are private with
 * getters only, so no shown method assigns them and unset ones stay null or zero.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleBarWatchAnswer implements Serializable {

    private int code;
    /**
     * Current page and total page are plain ints with no check that the first lies within the
     * second; a missing value reads as 0.
     */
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

        private String articleId;
        private String articleType;
        private String carUrl;
        private String commentContent;
        /**
         * Counts are kept as strings, so callers must parse them before any arithmetic, and a null
         * or non-numeric value fails at that parse, not here.
         */
        private String commentCount;
        private String commentSupportCount;
        private String commentUserName;
        private String content;
        private String createDate;
        /**
         * Image height and width are strings as well; e.g. "300" and "400" must be parsed before
         * an aspect ratio can be computed from them.
         */
        private String imageHeight;
        private String imageWidth;
        private String pkSid;
        private String readCount;
        private String sourceName;
        private String tagId;
        private String tagName;
        private String title;
        private String titleImage;
        private String type;
        private UserBean user;

        public String getArticleId() {
            return articleId;
        }

        public String getArticleType() {
            return articleType;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getCommentSupportCount() {
            return commentSupportCount;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public String getPkSid() {
            return pkSid;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImage() {
            return titleImage;
        }

        public String getType() {
            return type;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * ModuleHomePageQuestion reuses this exact class for its own user field, so any change
         * here reaches both.
         */
        public static class UserBean implements Serializable {

            private String city;
            private String pkSid;
            private String userImage;
            private String userName;

            public String getCity() {
                return city;
            }

            public String getPkSid() {
                return pkSid;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
