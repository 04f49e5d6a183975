/*
 * Wraps a list of banner entries with an int code and a message. Each entry carries only strings:
 * article id and type, images, a position, a url, an id, tag id and name, a title and a type.
 * Every field is private with a getter and no setter, so the shown code never assigns them and
 * each starts null or zero.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleBanner implements Serializable {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Entry type; its eleven string fields are independent, and none is derived from another here.
     */
    public static class DataBean implements Serializable {

        private String articleId;
        private String articleType;
        private String bannerImg;
        private String carImage;
        private String carPosition;
        private String carUrl;
        private String pkSid;
        private String tagId;
        private String tagName;
        private String title;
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

        public String getCarImage() {
            return carImage;
        }

        public String getCarPosition() {
            return carPosition;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public String getPkSid() {
            return pkSid;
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

        public String getType() {
            return type;
        }
    }
}
