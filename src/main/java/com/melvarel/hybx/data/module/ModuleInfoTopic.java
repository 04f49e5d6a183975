/*
 * Holds a topic page: a status code and message, and a WatchBarSubjectDtoBean with a banner image,
 * an introduction, counters, the reader's flags and a list of BannerListBean sections. Each
 * section has a title, a showNumber and an ArrayList of BannerArticleListBean articles, so
 * reaching one article takes the chain
 * getWatchBarSubjectDto().getBannerList().get(i).getBannerArticleList().get(j). Any of those steps
 * can be null. No class here has a setter, so values come from outside and unfilled ones keep Java
 * defaults.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleInfoTopic implements Serializable {

    private int code;
    private String message;
    private WatchBarSubjectDtoBean watchBarSubjectDto;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WatchBarSubjectDtoBean getWatchBarSubjectDto() {
        return watchBarSubjectDto;
    }

    public static class WatchBarSubjectDtoBean implements Serializable {

        private String bannerImage;
        private List<BannerListBean> bannerList;
        private String commentCount;
        private String introduction;
        private String isCollection;
        private String isThumbUp;
        /**
         * The counters are text; Integer.parseInt("8") gives 8, but a null value throws, so it
         * needs a check before parsing.
         */
        private String supportCount;
        private String title;

        public String getBannerImage() {
            return bannerImage;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getIsThumbUp() {
            return isThumbUp;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public String getTitle() {
            return title;
        }

        public static class BannerListBean implements Serializable {

            private ArrayList<BannerArticleListBean> bannerArticleList;
            /**
             * showNumber is text and nothing in this class ties it to the size of
             * bannerArticleList, so a caller that uses it as a limit must parse it, for example
             * "3" to 3, and still bound it by the list size.
             */
            private String showNumber;
            private String title;

            public ArrayList<BannerArticleListBean> getBannerArticleList() {
                return bannerArticleList;
            }

            public String getShowNumber() {
                return showNumber;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Carries the same fields as RecommendArticlesBean in ModuleInfoDetail except
             * tagImage, but it is a separate class, so an instance of one cannot be passed where
             * the other is expected.
             */
            public static class BannerArticleListBean implements Serializable {

                private String title;
                private String readCount;
                private String commentCount;
                private String keyTag;
                private String titleImage;
                private String type;
                private String pkSid;

                public String getTitle() {
                    return title;
                }

                public String getReadCount() {
                    return readCount;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                public String getKeyTag() {
                    return keyTag;
                }

                public String getTitleImage() {
                    return titleImage;
                }

                public String getType() {
                    return type;
                }

                public String getPkSid() {
                    return pkSid;
                }
            }
        }
    }
}
