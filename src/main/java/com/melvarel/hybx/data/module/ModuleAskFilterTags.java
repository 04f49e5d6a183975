/*
 * Carries a response code and message plus a two-level tag tree: each outer group has its own tag
 * id and a list of inner entries, each with an id and a name.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleAskFilterTags implements Serializable {

    private int code;
    private String message;
    /**
     * Public as well as behind a getter, so callers can replace the list directly; it stays null
     * until written.
     */
    public List<TagBean> tags;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public static class TagBean implements Serializable {

        private String tagId;
        private List<TagsBean> tags;

        public String getTagId() {
            return tagId;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Inner entries are the only level here with setters, so their id and name can be changed
         * after loading.
         */
        public static class TagsBean implements Serializable {

            private String tagId;
            private String tagName;
            public String tags;

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
