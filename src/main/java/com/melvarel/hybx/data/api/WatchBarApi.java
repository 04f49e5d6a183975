package com.melvarel.hybx.data.api;

import android.support.v4.util.ArrayMap;

import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.data.module.ModuleCoinRecord;
import com.melvarel.hybx.data.module.ModuleCommentsDetail;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleGoldMall;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleHomePageCollect;
import com.melvarel.hybx.data.module.ModuleHomePageComment;
import com.melvarel.hybx.data.module.ModuleHomePageQuestion;
import com.melvarel.hybx.data.module.ModuleHomePageTopic;
import com.melvarel.hybx.data.module.ModuleIllegalCar;
import com.melvarel.hybx.data.module.ModuleIllegalPlateNum;
import com.melvarel.hybx.data.module.ModuleIncomeTax;
import com.melvarel.hybx.data.module.ModuleInfoDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleInfoTopic;
import com.melvarel.hybx.data.module.ModuleInsuranceCompany;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleMessage;
import com.melvarel.hybx.data.module.ModuleMessageCount;
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.data.module.ModulePhotos;
import com.melvarel.hybx.data.module.ModuleProductCompanyList;
import com.melvarel.hybx.data.module.ModuleProductDetail;
import com.melvarel.hybx.data.module.ModuleProductDetailCompany;
import com.melvarel.hybx.data.module.ModuleProductList;
import com.melvarel.hybx.data.module.ModuleSafetyBox;
import com.melvarel.hybx.data.module.ModuleSignIn;
import com.melvarel.hybx.data.module.ModuleTopicDetail;
import com.melvarel.hybx.data.module.ModuleUseTools;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描述：网络请求的api
 */
public interface WatchBarApi {
    //--------------------------------手表----资讯列表
    @FormUrlEncoded
    @POST("watchBar/list/news")
    Observable<ModuleHeadlinesNews> listNews(@FieldMap Map<String, String> map);

    //--------------------------------手表----保险案例列表
    @FormUrlEncoded
    @POST("watchBar/list/case")
    Observable<ModuleHeadlinesNews> listCases(@FieldMap Map<String, String> map);

    //--------------------------------手表----资讯和知识(轮播图)列表
    @FormUrlEncoded
    @POST("watchBar/list/carouselForBoth")
    Observable<ModuleBanner> listBanners(@FieldMap Map<String, String> map);

    //--------------------------------金手表获取标签
    @FormUrlEncoded
    @POST("talkingbar/tags")
    Observable<ModuleAskFilterTags> listBarTags(@Field("aa") String placeholder);

    //--------------------------------金手表----手表资讯帖子列表
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("watchBar/list/answer")
    Observable<ModuleBarWatchAnswer> listAnswers(@FieldMap Map<String, String> map);

    //--------------------------------手表----获取所有保险公司
    @FormUrlEncoded
    @POST("watchBar/list/company")
    Observable<ModuleInsuranceCompany> listInsuranceCompanies(@Field("cityName") String cityName);

    //--------------------------------手表----查询车辆违章
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("usingBar/car/illegal")
    Observable<ModuleIllegalCar> queryIllegalCar(
            @Field("plateNum") String plateNum,
            @Field("carorg") String carOrg,
            @Field("bodyNum") String frameNum,
            @Field("engineNo") String engineNum,
            @Field("userId") String userId);

    //--------------------------------手表----按车牌号查询违章
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("usingBar/car/illegal")
    Observable<ModuleIllegalPlateNum> queryIllegalPlate(
            @Field("plateNum") String plateNum);


    //--------------------------------手表----个人所得税计算器
    @FormUrlEncoded
    @POST("/usingBar/calculator")
    Observable<ModuleIncomeTax> calculateIncomeTax(@Field("nonsense") String nonsense);

    //--------------------------------手表----获取记事本的接口
    @FormUrlEncoded
    @POST("common/letter/list")
    Observable<ModuleLeaveMessage> listLetters(@FieldMap HashMap<String, String> map);

    //--------------------------------手表----获取记事本详情
    @FormUrlEncoded
    @POST("common/letter/detail")
    Observable<ModuleMessageDetail> getLetterDetail(@FieldMap HashMap<String, String> map);

    //--------------------------------手表----保存记事本
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("common/letter/store")
    Observable<ModuleLeaveMessage> saveLetter(@FieldMap HashMap<String, String> map);


    //--------------------------------手表----保存保险保单
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/usingBar/policy/store")
    Observable<ModuleCommon> saveInsurancePolicy(@FieldMap ArrayMap<String, String> map);


    //--------------------------------手表----保险保单列表
    @FormUrlEncoded
    @POST("usingBar/policy/list")
    Observable<ModuleSafetyBox> listPolicies(@Field("userId") String userId);


    //--------------------------------手表----获取保险保单的图片
    @FormUrlEncoded
    @POST("/usingBar/policy/image")
    Observable<ModuleInsuranceDetail> getPolicyImage(@Field("policyImageURL") String policyImageURL, @Field("userId") String userId);

    //--------------------------------手表----获取保险保单详情
    @FormUrlEncoded
    @POST("/usingBar/policy/detail")
    Observable<ModuleInsuranceDetail> getPolicyDetail(@Field("pkSid") String pkSid, @Field("userId") String userId);

    //--------------------------------手表----删除保险保单
    @FormUrlEncoded
    @POST("/usingBar/policy/delete")
    Observable<ModuleCommon> deletePolicy(@Field("pkSid") String pkSid, @Field("userId") String userId);

    //--------------------------------手表----获取qq用户信息
    @GET("/oauth2.0/me")
    Observable<ResponseBody> getOAuthUser(@Query("access_token") String accessToken, @Query("unionid") String type);

    //--------------------------------手表----点赞
    @FormUrlEncoded
    @POST("watchBar/thumbup")
    Observable<ModuleCommon> thumbUpWatch(@FieldMap Map<String, String> map);

    //--------------------------------手表----点赞评论
    @FormUrlEncoded
    @POST("/comment/thumbup")
    Observable<ModuleCommon> thumbUpComment(@FieldMap Map<String, String> map);

    //--------------------------------手表----关注组点赞
    @FormUrlEncoded
    @POST("talkingbar/attention/thumbup")
    Observable<ModuleBarWatchGroup> thumbUpAttention(@FieldMap Map<String, String> map);

    //--------------------------------手表----评论
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/comment/store")
    Observable<ModuleCommon> saveComment(@FieldMap Map<String, String> map);

    //--------------------------------手表----获取城市列表
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/usingBar/city")
    Observable<ModuleUseTools> listCities(@FieldMap Map<String, String> map);

    //--------------------------------手表----获取限号信息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("usingBar/limitnum")
    Observable<ModuleCommon> getCityLimit(@Field("cityName") String cityName);

    //--------------------------------手表-保存首页标题
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/watchBar/headLine/store")
    Observable<ModuleAskFilterTags> saveHeadline(@FieldMap Map<String, String> map);

    //--------------------------------手表-更新或删除首页标题，返回关注组
    @FormUrlEncoded
    @POST("/watchBar/headLine/updateDelete")
    Observable<ModuleBarWatchGroup> deleteHeadlineGroup(
            @Field("userId") String userId,
            @Field("ids") String ids,
            @Field("position") int position);

    //--------------------------------手表-更新或删除首页标题，返回帖子
    @FormUrlEncoded
    @POST("/watchBar/headLine/updateDelete")
    Observable<ModuleBarWatchAnswer> deleteHeadlineAnswer(
            @Field("userId") String userId,
            @Field("ids") String ids,
            @Field("position") int position);


    //--------------------------------手表-保存分享
    @FormUrlEncoded
    @POST("/common/share/save")
    Observable<ModuleBarWatchAnswer> saveShare(@Field("userId") String id);

    //--------------------------------手表-签到
    @FormUrlEncoded
    @POST("/userTask/userSign/save")
    Observable<ModuleSignIn> signIn(@Field("userId") String id);

    //--------------------------------手表-金币页面
    @FormUrlEncoded
    @POST("userTask/goldPage/list")
    Observable<ModuleGetCoin> listGoldPage(@Field("userId") String id);

    //--------------------------------手表-金币记录
    @FormUrlEncoded
    @POST("/userTask/jbRecord/list")
    Observable<ModuleCoinRecord> listCoinRecords(@FieldMap Map<String, String> map);

    //--------------------------------手表-金猪商城列表
    @FormUrlEncoded
    @POST("/userTask/goldMall/list")
    Observable<ModuleGoldMall> listGoldMall(@Field("userId") String id);

    //--------------------------------手表-获取消息数量
    @FormUrlEncoded
    @POST("/common/messageCount")
    Observable<ModuleMessageCount> getMessageCount(@Field("userId") String id);

    //--------------------------------手表-消息列表
    @FormUrlEncoded
    @POST("/common/message")
    Observable<ModuleMessage> listMessages(@FieldMap Map<String, String> map);

    //--------------------------------手表-获取我中用户问答
    @FormUrlEncoded
    @POST("/watchBar/answer/user")
    Observable<ModuleHomePageQuestion> listUserAnswers(@FieldMap Map<String, String> map);

    //--------------------------------手表-获取我的收藏帖子
    @FormUrlEncoded
    @POST("/watchBar/collection/user")
    Observable<ModuleHomePageCollect> listUserCollections(@FieldMap Map<String, String> map);

    //--------------------------------手表-获取我的评论帖子
    @FormUrlEncoded
    @POST("/comment/list/user")
    Observable<ModuleHomePageComment> listUserComments(@FieldMap Map<String, String> map);


    //--------------------------------手表----金手表关注组列表
    @FormUrlEncoded
    @POST("talkingbar/attention/group")
    Observable<ModuleBarWatchGroup> listAttentionGroups(@FieldMap Map<String, String> map);

    //--------------------------------手表----金手表用户关注组列表
    @FormUrlEncoded
    @POST("talkingbar/attention/userattention")
    Observable<ModuleBarWatchGroup> listUserAttention(@FieldMap Map<String, String> map);

    //--------------------------------手表----金手表用户关注组排序
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("talkingbar/attention/order")
    Observable<ModuleBarWatchGroup> orderBarAttention(@FieldMap Map<String, String> map);

    //--------------------------------手表----金手表话题列表页
    @FormUrlEncoded
    @POST("/watchBar/group/user")
    Observable<ModuleHomePageTopic> getQuestionTopic(@FieldMap Map<String, String> map);

    //--------------------------------手表----金手表话题详情
    @FormUrlEncoded
    @POST("watchBar/talking/detail")
    Observable<ModuleTopicDetail> getTopicDetail(@FieldMap Map<String, String> map);


    //--------------------------------手表----金手表关注列表
    @FormUrlEncoded
    @POST("talkingbar/attention/list")
    Observable<ModuleChatGroupList> listBarAttentions(@FieldMap Map<String, String> map);


    //--------------------------------手表----帖子列表（不带请求头）
    @FormUrlEncoded
    @POST("watchBar/list/answer")
    Observable<ModuleBarWatchAnswer> listAnswerPosts(@FieldMap Map<String, String> map);


    //--------------------------------手表----帖子详情
    @FormUrlEncoded
    @POST("watchBar/watch/detail")
    Observable<ModuleInfoDetail> getWatchDetail(@FieldMap Map<String, String> map);

    //--------------------------------手表----大图模式
    @FormUrlEncoded
    @POST("watchBar/watch/bigdetail")
    Observable<ModulePhotos> getWatchBigDetail(
            @Field("userId") String userId,
            @Field("articleId") String articleId);

    //--------------------------------手表----全民议保险的详情部分评论列表
    @FormUrlEncoded
    @POST("comment/list")
    Observable<ModuleInfoDetailComments> listComments(@FieldMap Map<String, String> map);

    //--------------------------------手表----全民议保险的详情部分回复列表
    @FormUrlEncoded
    @POST("comment/list/child")
    Observable<ModuleCommentsDetail> listChildComments(@FieldMap Map<String, String> map);

    //--------------------------------手表----添加收藏
    @FormUrlEncoded
    @POST("watchBar/collection/add")
    Observable<ModuleHomePageCollect> addCollection(@FieldMap HashMap<String, String> map);

    //--------------------------------手表----添加收藏（返回通用结果）
    @FormUrlEncoded
    @POST("watchBar/collection/add")
    Observable<ModuleCommon> addCollectionCommon(@FieldMap Map<String, String> map);

    //---------------------------------临时更新app-------------------------------------------------------------------------------
    //校验版本
    @FormUrlEncoded
    @POST("/common/latestVersion")
    Observable<ModuleCheckVersion> checkVersion(@Field("version") String version);

    //---------------------------------保险商城-------------------------------------------------------------------------------
    //获取保险类型
    @FormUrlEncoded
    @POST("product/insuranceTypeList")
    Observable<ModuleProductDetailCompany> listInsuranceTypes(@FieldMap HashMap<String, String> map);

    //获取产品列表
    @FormUrlEncoded
    @POST("product/productList")
    Observable<ModuleProductList> listProducts(@FieldMap HashMap<String, String> map);

    //获取产品详情
    @FormUrlEncoded
    @POST("product/detail")
    Observable<ModuleProductDetail> getProductDetail(@FieldMap HashMap<String, String> map);

    //获取保险公司列表
    @FormUrlEncoded
    @POST("product/companyList")
    Observable<ModuleProductCompanyList> listProductCompanies(@Field("params") String params);


    //--------------------------------保险百科----信息页首页列表
    @FormUrlEncoded
    @POST("/common/tags")
    Observable<BeanInsuranceInfoTags> listInsuranceTags(@Field("non-sence") String placeholder);

    //--------------------------------保险百科----专题详情
    @FormUrlEncoded
    @POST("/watchBar/subject/subjectDetail")
    Observable<ModuleInfoTopic> getSubjectDetail(@FieldMap Map<String, String> map);

    //--------------------------------保险百科----举报
    @FormUrlEncoded
    @POST("/common/accuse")
    Observable<ModuleCommon> reportAccuse(@FieldMap Map<String, String> map);

    //--------------------------------保险百科----弹窗图片
    @FormUrlEncoded
    @POST("/comment/imageWindows")
    Observable<ModuleAwardFresh> getImageWindows(@Field("userType") String userType);

}
