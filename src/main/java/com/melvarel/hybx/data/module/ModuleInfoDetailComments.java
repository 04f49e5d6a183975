/*
 * Holds one page of comments on an article: a status code and message, the page position as
 * currentPage of totalPage, and a list of DataBean entries. Each entry carries its text, its
 * author as a UserBean, thumb-up state and counts, and a nested list of CommentsBean replies that
 * name a sender and a receiver. Only an entry's isThumbUp and supportCount and a reply's other
 * field have setters, so those are the only values a caller can change on a loaded page. Unfilled
 * int fields read 0 and references read null.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleInfoDetailComments implements Serializable {

    private int code;
    /**
     * With both page fields absent the pair reads 0 of 0, so a test of currentPage < totalPage
     * gives false; on page 2 of 5 it gives true.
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

    /**
     * One top-level comment; its replies sit in the comments list and its author in user, and
     * either can be null when not filled.
     */
    public static class DataBean implements Serializable {

        private String articleId;
        /**
         * This per-entry code is a separate field from the response-level code, and nothing here
         * keeps the two equal.
         */
        private int code;
        private List<CommentsBean> comments;
        private String content;
        private String createDate;
        private String fromUserId;
        private String isThumbUp;
        private String itemId;
        private String other;
        private String pkSid;
        private String supportCount;
        private String thumbUpCount;
        /**
         * totalCount is an int and reads 0 when absent, while supportCount and thumbUpCount are
         * text, so mixing them in arithmetic needs Integer.parseInt on the text side.
         */
        private int totalCount;
        private UserBean user;

        public String getArticleId() {
            return articleId;
        }

        public int getCode() {
            return code;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        /**
         * The setter changes only this in-memory entry. Because the count beside it is text,
         * raising it by one means parsing, adding and converting back; for example "4" becomes
         * String.valueOf(4 + 1), which is "5".
         */
        public void setIsThumbUp(String isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        public String getItemId() {
            return itemId;
        }

        public String getOther() {
            return other;
        }

        public String getPkSid() {
            return pkSid;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(String supportCount) {
            this.supportCount = supportCount;
        }

        public String getThumbUpCount() {
            return thumbUpCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * One reply inside a comment: fromUserId and fromUserName identify who wrote it, and
         * toUserId and toUserName identify whom it answers.
         */
        public static class CommentsBean implements Serializable {

            private String content;
            private String fromUserId;
            private String fromUserName;
            private String other;
            private String toUserId;
            private String toUserName;

            public String getContent() {
                return content;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public String getFromUserName() {
                return fromUserName;
            }

            public String getOther() {
                return other;
            }

            /**
             * This is the only setter on a reply, so other is the one reply field a caller can
             * rewrite after loading.
             */
            public void setOther(String other) {
                this.other = other;
            }

            public String getToUserId() {
                return toUserId;
            }

            public String getToUserName() {
                return toUserName;
            }
        }

        /**
         * The author of a top-level comment, with its own pkSid, image and name as text.
         */
        public static class UserBean implements Serializable {

            private String pkSid;
            private String userImage;
            private String userName;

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
