package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanInsuranceThemeCate implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TopicListBean> topicList;

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public static class TopicListBean implements Serializable {

            private String id;
            private String topicName;

            public String getId() {
                return id;
            }

            public String getTopicName() {
                return topicName;
            }
        }
    }
}
