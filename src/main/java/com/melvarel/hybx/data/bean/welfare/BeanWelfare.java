/*
 * Models a welfare-page response: an int code, a message and data holding two lists, welfare items
 * and carousel items. Both item types carry an androidVersion string, an int id, an image URL, an
 * int type and a URL. Welfare items add a description, an int state and a title. Every class has
 * getters only and implements Serializable.
 */
package com.melvarel.hybx.data.bean.welfare;

import java.io.Serializable;
import java.util.List;

public class BeanWelfare implements Serializable {

    private int code;
    private String codeMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either list stays null unless filled, so callers check each before iterating.
         */
        private List<WelfareListBean> welfareList;
        private List<CarouselListBean> carouselList;

        public List<WelfareListBean> getWelfareList() {
            return welfareList;
        }

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public static class CarouselListBean implements Serializable {

            /**
             * androidVersion is text; nothing here parses or compares it.
             */
            private String androidVersion;
            private int carouselId;
            private String carouselImageUrl;
            /**
             * carouselId and carouselType read 0 when never filled.
             */
            private int carouselType;
            private String carouselUrl;

            public String getAndroidVersion() {
                return androidVersion;
            }

            public int getCarouselId() {
                return carouselId;
            }

            public String getCarouselImageUrl() {
                return carouselImageUrl;
            }

            public int getCarouselType() {
                return carouselType;
            }

            public String getCarouselUrl() {
                return carouselUrl;
            }
        }

        public static class WelfareListBean implements Serializable {

            private String androidVersion;
            private String infoDescribe;
            private int infoId;
            private String infoImageUrl;
            /**
             * infoId, infoType and state are ints with no meaning set here, and each reads 0 when
             * never filled.
             */
            private int infoType;
            private String infoUrl;
            private int state;
            private String title;

            public String getAndroidVersion() {
                return androidVersion;
            }

            public String getInfoDescribe() {
                return infoDescribe;
            }

            public int getInfoId() {
                return infoId;
            }

            public String getInfoImageUrl() {
                return infoImageUrl;
            }

            public int getInfoType() {
                return infoType;
            }

            public String getInfoUrl() {
                return infoUrl;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
