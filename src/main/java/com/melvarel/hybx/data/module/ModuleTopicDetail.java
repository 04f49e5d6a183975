/*
 * Represents one topic reply: a status code and message around a detail object with text content,
 * title and image, counters, flags, source, and its author as a nested UserBean. Every detail
 * value, counts included, is stored as a string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleTopicDetail implements Serializable {

    private int code;
    private String message;
    private WatchBarDetailDtoBean watchBarDetailDto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WatchBarDetailDtoBean getWatchBarDetailDto() {
        return watchBarDetailDto;
    }

    public static class WatchBarDetailDtoBean implements Serializable {

        private String commentCount;
        private String content;
        private String createDate;
        private String elite;
        /**
         * Image width and height are strings; computing an aspect ratio, such as 750 by 500 giving
         * 1.5, needs both parsed first, and Integer.parseInt throws on a null or non-numeric
         * value.
         */
        private String imageHeight;
        private String imageWidth;
        /**
         * isCollection, isThumbUp and elite are string flags with no fixed set of values in this
         * class.
         */
        private String isCollection;
        private String isThumbUp;
        private String readCount;
        private String sourceName;
        private String supportCount;
        private String title;
        private String titleImage;
        private UserBean user;

        public String getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getElite() {
            return elite;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImage() {
            return titleImage;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Author of the topic; city and userId are strings like the rest of the detail.
         */
        public static class UserBean implements Serializable {

            private String city;
            private String userId;
            private String userImage;
            private String userName;

            public String getCity() {
                return city;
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
}
