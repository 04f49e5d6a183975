/*
 * Models one page of topics: an int code, current and total page numbers, and items with text,
 * date, image size, count, source, title and type strings plus a nested user. Its item fields
 * match those of ModuleBarWatchGroup except that elite and isTop are absent, and it declares its
 * own user type. As there, only the thumb-up flag and the support count have setters.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleHomePageTopic implements Serializable {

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

        private String commentCount;
        private String content;
        private String createDate;
        private String imageHeight;
        private String imageWidth;
        private String isThumbUp;
        private String pkSid;
        private String sourceName;
        private String supportCount;
        private String title;
        private String titleImage;
        private String type;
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

        public String getImageHeight() {
            return imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        /**
         * Changes only the flag; the support count stays as it was until setSupportCount is called
         * as well.
         */
        public void setIsThumbUp(String isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        public String getPkSid() {
            return pkSid;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSupportCount() {
            return supportCount;
        }

        /**
         * The new count goes in as text; e.g. stepping "9" down by one needs parsing to 9,
         * subtracting and storing "8".
         */
        public void setSupportCount(String supportCount) {
            this.supportCount = supportCount;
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
         * A separate class from the user types in ModuleBarWatchAnswer and ModuleBarWatchGroup
         * despite the same four fields, so values do not pass between them without copying.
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
