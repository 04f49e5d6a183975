/*
 * Router keys as public static, non-final Strings; each value is the field name with its "route"
 * prefix replaced by "to", for example routeCommentsDetail holds "toCommentsDetail".
 */
package com.melvarel.hybx.channel;

/**
 * Router路由
 */
public class RouteKeys {
    public static String routePhotoPreviewUrlList = "toPhotoPreviewUrlList";//查看大图
    public static String routePhotoPreviewPosition = "toPhotoPreviewPosition";//查看大图

    public static String routeCommentsDetail = "toCommentsDetail";//跳转评论详情页面
    public static String routeActivityWatchDetailTopic = "toActivityWatchDetailTopic";//跳转话题详情页面
    public static String routeActivityChatGroup = "toActivityChatGroup";
    public static String routeActivityUserPosting = "toActivityUserPosting";//跳转用户发帖记录页面
    public static String routeActivityWatchDetailInfo = "toActivityWatchDetailInfo";//跳转资讯详情页面
    public static String routeActivityUserFans = "toActivityUserFans";//跳转粉丝关注页面
    public static String routeActivityWatchDetailAnswer = "toActivityWatchDetailAnswer";//跳转答案详情页面
    public static String routeActivityForgetPasswordStepTwo = "toActivityForgetPasswordStepTwo";//忘记密码第二步
    public static String routeActivityUserInformation = "toActivityUserInformation";//用户信息
    public static String routeActivityMessageDetail = "toActivityMessageDetail";//用户消息详情
    public static String routeActivityUserPostComment = "toActivityUserPostComment";//问答发表答案
}
