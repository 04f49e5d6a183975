package com.melvarel.hybx.data.bean;

import java.io.Serializable;

/**
 * The post a reply goes to; parentId and toUserId are set only for a reply to a comment.
 */
public class PostCommentInfo implements Serializable {

    public String articleId;
    public String parentId;
    public String toUserId;
}
