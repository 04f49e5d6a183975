/*
 * Holds one user's profile, counters, login and linked-account fields as plain mutable state with
 * no logic beyond storage. Each setter stores its argument as given and each getter returns it
 * unchanged, so nothing here checks, trims or converts values. Some numbers are int fields that
 * read as 0 until set, while several counts and flags are Strings that read as null until set.
 * toString writes every field into one line for display.
 */
package com.melvarel.hybx.data.module;

//指示混淆工具对标记对象不做混淆处理哦~
public class EntityUser implements NoProguard {

    /**
     * Unset int fields such as userId read as 0, so by this field alone an object that was never
     * filled cannot be told apart from one whose id really is 0.
     */
    private int    userId;
    private String userName;
    private String userImage;
    private String personIntroduce;
    private String city;
    private String phone;
    private String sex;
    /**
     * attentionCount and the flag-like fields after it are Strings, so callers compare text rather
     * than numbers or booleans, and an unset one is null rather than 0 or false.
     */
    private String attentionCount;
    private String isAttention;
    private String isResetName;
    private String userJbTotal;
    private String safeTeamSign;
    private String hasPassword;//是否有登录密码
    /**
     * These counters are ints and start at 0, unlike fansCount below, which is a String and starts
     * at null; code that sums or shows counts has to handle the two kinds differently.
     */
    private int    topicAmount;
    private int    commentAmount;//评论数
    private int    askAmount;
    private int    answerAmount;//回答数
    private String fansCount;//粉丝数
    private int    mallPoint;//积分

    private String     password;
    private String     sid;
    /**
     * isNew is an int flag, so an object that never received a value reads 0 here.
     */
    private int        isNew;
    private String     adminUserName;
    private String     userRole;
    /**
     * The userToken accessors come before the field's declaration, which Java allows because
     * fields belong to the whole class and are not ordered statements.
     */
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    private String userToken;
    /**
     * qqOpenId and wxOpenId are independent fields; setting one leaves the other as it was.
     */
    private String qqOpenId;
    private String wxOpenId;

    public String getQqOpenId() {
        return qqOpenId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getUserJbTotal() {
        return userJbTotal;
    }

    public void setUserJbTotal(String userJbTotal) {
        this.userJbTotal = userJbTotal;
    }

    public int getTopicAmount() {
        return topicAmount;
    }

    public void setTopicAmount(int topicAmount) {
        this.topicAmount = topicAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public int getAskAmount() {
        return askAmount;
    }

    public void setAskAmount(int askAmount) {
        this.askAmount = askAmount;
    }

    public int getAnswerAmount() {
        return answerAmount;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public int getMallPoint() {
        return mallPoint;
    }

    public void setMallPoint(int mallPoint) {
        this.mallPoint = mallPoint;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getPersonIntroduce() {
        return personIntroduce;
    }

    public void setPersonIntroduce(String personIntroduce) {
        this.personIntroduce = personIntroduce;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getIsResetName() {
        return isResetName;
    }

    public void setIsResetName(String isResetName) {
        this.isResetName = isResetName;
    }

    public String getSafeTeamSign() {
        return safeTeamSign;
    }

    public void setSafeTeamSign(String safeTeamSign) {
        this.safeTeamSign = safeTeamSign;
    }



    /**
     * Lists all 27 fields, but in its own order, starting with password and sid instead of
     * following the declarations, so a new field must be added to this string by hand. String
     * values are wrapped in single quotes and ints are not, and a null String prints as the text
     * null, so an unset phone shows as phone='null' while an unset mallPoint shows as mallPoint=0.
     */
    @Override
    public String toString() {
        return "EntityUser{" +
                "password='" + password + '\'' +
                ", sid='" + sid + '\'' +
                ", isNew=" + isNew +
                ", adminUserName='" + adminUserName + '\'' +
                ", userRole='" + userRole + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", personIntroduce='" + personIntroduce + '\'' +
                ", city='" + city + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", attentionCount='" + attentionCount + '\'' +
                ", isAttention='" + isAttention + '\'' +
                ", isResetName='" + isResetName + '\'' +
                ", userJbTotal='" + userJbTotal + '\'' +
                ", safeTeamSign='" + safeTeamSign + '\'' +
                ", hasPassword='" + hasPassword + '\'' +
                ", topicAmount=" + topicAmount +
                ", commentAmount=" + commentAmount +
                ", askAmount=" + askAmount +
                ", answerAmount=" + answerAmount +
                ", fansCount='" + fansCount + '\'' +
                ", mallPoint=" + mallPoint +
                ", userToken='" + userToken + '\'' +
                ", qqOpenId='" + qqOpenId + '\'' +
                ", wxOpenId='" + wxOpenId + '\'' +
                '}';
    }

}
