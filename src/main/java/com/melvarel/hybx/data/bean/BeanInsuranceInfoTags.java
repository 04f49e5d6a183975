/*
 * Models a tag-list response: an int code and a flat list of tags, each an id and name pair read
 * through getters; the list stays null unless filled, so callers check it before iterating.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.List;

public class BeanInsuranceInfoTags implements Serializable {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String tagId;
        private String tagName;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
