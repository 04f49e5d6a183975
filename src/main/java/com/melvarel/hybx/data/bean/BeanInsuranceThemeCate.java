/*
 * Models a theme-category response: an int code and data holding a list of topics. TopicListBean
 * adds nothing to BeanHome.DataBean.TopicListBean, so a topic here has exactly the fields and
 * methods of a home-page topic.
 */
package com.melvarel.hybx.data.bean;

import com.melvarel.hybx.data.bean.home.BeanHome;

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

        /** A theme as the home page's theme rows show it. */
        public static class TopicListBean extends BeanHome.DataBean.TopicListBean implements Serializable {
        }
    }
}
