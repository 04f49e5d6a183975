/*
 * Represents a reply for an image set: a status code and message wrap one object holding ordered
 * image-and-caption pairs, recommended items, counters and two state flags, all as strings.
 * Callers walk from getWatchBarBigImageDto down to its lists, and each getter hands back the field
 * itself, so a returned list is the same instance this object keeps.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ModulePhotos implements Serializable {

    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int code;
    private String message;
    private WatchBarBigImageDtoBean watchBarBigImageDto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WatchBarBigImageDtoBean getWatchBarBigImageDto() {
        return watchBarBigImageDto;
    }

    public static class WatchBarBigImageDtoBean implements Serializable {

        private ArrayList<BigImageContentBean> bigImageContent;
        /**
         * Counts are strings rather than ints; turning one into a number is left to the caller,
         * and Integer.parseInt throws on a null or non-numeric value.
         */
        private String commentCount;
        /**
         * These flags are strings, so this class fixes no set of allowed values.
         */
        private String isCollection;
        private String isThumbUp;
        private ArrayList<RecommendsBean> recommends;
        private String supportCount;
        private String title;

        public ArrayList<BigImageContentBean> getBigImageContent() {
            return bigImageContent;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        public ArrayList<RecommendsBean> getRecommends() {
            return recommends;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Pairs one image reference with its text; the enclosing list keeps their order.
         */
        public static class BigImageContentBean implements Serializable {

            private String content;
            private String image;

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }
        }

        public static class RecommendsBean implements Serializable {

            private String pkSid;
            private String title;
            private String titleImage;
            private String type;

            public String getPkSid() {
                return pkSid;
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
