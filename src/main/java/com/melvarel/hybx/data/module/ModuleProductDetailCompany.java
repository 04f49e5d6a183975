/*
 * Holds a status code and a list of tag id and tag name pairs, both strings.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleProductDetailCompany implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same two fields as ModuleWatchBarTags.ListBean but is a separate type, so one cannot
     * stand in for the other.
     */
    public static class DataBean implements Serializable {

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
