/*
 * Holds an int status code and a list of tag id and tag name pairs.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleWatchBarTags implements Serializable {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Same fields as ModuleProductDetailCompany.DataBean but a distinct type.
     */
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
