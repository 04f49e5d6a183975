/*
 * Holds one article's detail as a response delivers it: a numeric status code and message at the
 * top, and a WatchBarDetailDtoBean with the article's text, counters, the reader's own flags and a
 * list of recommended articles. None of the three classes has a constructor or setter, so their
 * fields are filled from outside. Any field left unfilled keeps its Java default: 0 for code and
 * null for every reference. Because the classes nest, a caller reads down a chain such as
 * getWatchBarDetailDto().getRecommendArticles(), and each step can be null.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleInfoDetail implements Serializable {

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

        /**
         * Every count here is text, so arithmetic needs parsing first: Integer.parseInt("15")
         * gives 15, while a null count makes parseInt throw NumberFormatException.
         */
        private String commentCount;
        private String content;
        private String createDate;
        private String downCount;
        private String isCollection;
        private String isDown;
        private String isThumbUp;
        /**
         * The field is typed ArrayList rather than List, so the concrete list type is part of the
         * getter's signature; changing it means changing getRecommendArticles as well.
         */
        private ArrayList<RecommendArticlesBean> recommendArticles;
        private String sourceName;
        private String supportCount;
        private String title;

        public String getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDownCount() {
            return downCount;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsDown() {
            return isDown;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        public ArrayList<RecommendArticlesBean> getRecommendArticles() {
            return recommendArticles;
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

        /**
         * One recommended item with its own title, images, tag, counts, type and pkSid, all held
         * as text and read-only through these getters.
         */
        public static class RecommendArticlesBean implements Serializable {

            private String commentCount;
            private String keyTag;
            private String pkSid;
            private String readCount;
            private String tagImage;
            private String title;
            private String titleImage;
            private String type;

            public String getCommentCount() {
                return commentCount;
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
}
