/*
 * Models one page of news items: an int code and message, current and total page numbers, and the
 * items. Each item carries only strings: ids and types, images, a url, counts, a date, a key tag,
 * a title and a type. All fields have getters and no setters, so items are read exactly as
 * received.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleHeadlinesNews implements Serializable {

    private int code;
    /**
     * Both page numbers default to 0 when absent, so a check like currentPage < totalPage is false
     * on an empty reply, since 0 < 0 fails.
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
        private String bannerImg;
        private String carUrl;
        /**
         * commentCount and readCount are strings; e.g. "12" must be parsed before it can be
         * compared numerically or added to.
         */
        private String commentCount;
        /**
         * contentTypeId and type are separate strings, and nothing here keeps them consistent.
         */
        private String contentTypeId;
        private String createDate;
        private String keyTag;
        private String pkSid;
        private String readCount;
        private String tagImage;
        private String title;
        private String titleImage;
        private String type;

        public String getArticleId() {
            return articleId;
        }

        public String getArticleType() {
            return articleType;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getContentTypeId() {
            return contentTypeId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getKeyTag() {
            return keyTag;
        }

        public String getPkSid() {
            return pkSid;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getTagImage() {
            return tagImage;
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
    }
}
