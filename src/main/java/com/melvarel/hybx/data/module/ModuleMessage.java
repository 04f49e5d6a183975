/*
 * Holds one message record as six text values in a nested serializable type reached as
 * ModuleMessage.DataBean; the outer type has no fields of its own.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleMessage implements Serializable {


    public static class DataBean implements Serializable {

        /**
         * With no setters or constructors, each field stays null unless Java deserialization or
         * reflection assigns it.
         */
        private String content;
        private String createTime;
        private String icon;
        private String originalContent;
        private String title;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }
    }
}
