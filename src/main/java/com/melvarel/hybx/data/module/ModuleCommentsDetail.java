/*
 * Holds a list of child comments, each with text and the sending user's id and name, all read
 * through getters only.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleCommentsDetail implements Serializable {

    /**
     * Stays null when never written, so callers iterating it must check first.
     */
    private List<CommentChildsBean> commentChilds;

    public List<CommentChildsBean> getCommentChilds() {
        return commentChilds;
    }

    public static class CommentChildsBean implements Serializable {

        private String content;
        private String fromUserId;
        private String fromUserName;

        public String getContent() {
            return content;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }
    }
}
