/*
 * Holds a group's display data as public String fields, counts included, so values such as
 * fansCount stay text until a caller parses them.
 */
package com.melvarel.hybx.data.article;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    public String attentionTypeId;
    public String backgroundUrl;
    public String fansCount;
    public String groupId;
    public String iconUrl;
    public String introUrl;
    public String isAttention;
    public String name;
    public String postsCount;
    public String ruleUrl;
    public String tagImageFirst;
    public String tagImageSecond;
    public String tagIntroduce;
    public String tagName;
    public String tagRule;
    public String userCount;
}
