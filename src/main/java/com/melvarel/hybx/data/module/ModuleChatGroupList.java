/*
 * Holds a list response: a numeric code, a message, and two lists of tag entries that share one
 * field layout. The two nested bean types have the same eight String fields and accessors but are
 * separate classes, so an entry from one list cannot go into the other without copying field by
 * field. Every list and field stays null until its setter runs, and nothing here checks code
 * before the lists are read.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleChatGroupList  implements Serializable{

    /**
     * code reads 0 until set, so a caller that treats a particular code as success cannot tell an
     * unset response from one carrying 0.
     */
    private int code;
    private String message;
    /**
     * The getter returns this same list object, so changes a caller makes to it show up in later
     * getter calls; if the setter never runs the getter returns null, not an empty list.
     */
    private List<TalkingBarAttentionDtosBean> talkingBarAttentionDtos;
    /**
     * Set and read independently of talkingBarAttentionDtos, so either list can be null while the
     * other holds entries.
     */
    private List<TalkingBarAttentionDtosNoUserBean> talkingBarAttentionDtosNoUser;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<TalkingBarAttentionDtosBean> getTalkingBarAttentionDtos() {
        return talkingBarAttentionDtos;
    }

    public void setTalkingBarAttentionDtos(List<TalkingBarAttentionDtosBean> talkingBarAttentionDtos) {
        this.talkingBarAttentionDtos = talkingBarAttentionDtos;
    }

    public List<TalkingBarAttentionDtosNoUserBean> getTalkingBarAttentionDtosNoUser() {
        return talkingBarAttentionDtosNoUser;
    }

    public void setTalkingBarAttentionDtosNoUser(List<TalkingBarAttentionDtosNoUserBean> talkingBarAttentionDtosNoUser) {
        this.talkingBarAttentionDtosNoUser = talkingBarAttentionDtosNoUser;
    }

    /**
     * Every value, including userCount, postsCount and isAttention, is a String, so counts must be
     * parsed before any math and the flag is compared as text.
     */
    public static class TalkingBarAttentionDtosBean implements Serializable{

        private String tagRule;
        private String tagIntroduce;
        private String tagImage;
        private String userCount;
        private String postsCount;
        /**
         * attentionTypeId is a String, so ids are compared with equals rather than ==.
         */
        private String attentionTypeId;
        private String tagName;
        private String isAttention;

        public String getTagRule() {
            return tagRule;
        }

        public void setTagRule(String tagRule) {
            this.tagRule = tagRule;
        }

        public String getTagIntroduce() {
            return tagIntroduce;
        }

        public void setTagIntroduce(String tagIntroduce) {
            this.tagIntroduce = tagIntroduce;
        }

        public String getTagImage() {
            return tagImage;
        }

        public void setTagImage(String tagImage) {
            this.tagImage = tagImage;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public String getPostsCount() {
            return postsCount;
        }

        public void setPostsCount(String postsCount) {
            this.postsCount = postsCount;
        }

        public String getAttentionTypeId() {
            return attentionTypeId;
        }

        public void setAttentionTypeId(String attentionTypeId) {
            this.attentionTypeId = attentionTypeId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }

    /**
     * A field-for-field copy of TalkingBarAttentionDtosBean; a change to one class's fields is not
     * carried into the other, so both need the same edit to stay in step.
     */
    public static class TalkingBarAttentionDtosNoUserBean implements Serializable {

        private String tagRule;
        private String tagIntroduce;
        private String tagImage;
        private String userCount;
        private String postsCount;
        private String attentionTypeId;
        private String tagName;
        private String isAttention;

        public String getTagRule() {
            return tagRule;
        }

        public void setTagRule(String tagRule) {
            this.tagRule = tagRule;
        }

        public String getTagIntroduce() {
            return tagIntroduce;
        }

        public void setTagIntroduce(String tagIntroduce) {
            this.tagIntroduce = tagIntroduce;
        }

        public String getTagImage() {
            return tagImage;
        }

        public void setTagImage(String tagImage) {
            this.tagImage = tagImage;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        public String getPostsCount() {
            return postsCount;
        }

        public void setPostsCount(String postsCount) {
            this.postsCount = postsCount;
        }

        public String getAttentionTypeId() {
            return attentionTypeId;
        }

        public void setAttentionTypeId(String attentionTypeId) {
            this.attentionTypeId = attentionTypeId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }
    }
}
