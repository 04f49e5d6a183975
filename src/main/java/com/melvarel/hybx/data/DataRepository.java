package com.melvarel.hybx.data;

import c.c_2;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.data.bean.BeanEvaluationHome;
import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeCate;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;
import com.melvarel.hybx.data.bean.BeanRoot;
import com.melvarel.hybx.data.bean.BeanStoreCategory;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.bean.evaluate.BeanEvaluateInfo;
import com.melvarel.hybx.data.bean.evaluate.BeanUpdateFamilyMember;
import com.melvarel.hybx.data.bean.home.BeanHome;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.bean.realname.BeanUserInfo;
import com.melvarel.hybx.data.bean.welfare.BeanWelfare;
import com.melvarel.hybx.data.cache.HomeTagCache;
import com.melvarel.hybx.data.module.ModelAddLinkMan;
import com.melvarel.hybx.data.module.ModelLinkMan;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.data.module.ModuleCity;
import com.melvarel.hybx.data.module.ModuleCoinRecord;
import com.melvarel.hybx.data.module.ModuleCommentsDetail;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.data.module.ModuleEditFamily;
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
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleMallCommenV2;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.data.module.ModuleMessage;
import com.melvarel.hybx.data.module.ModuleMessageCount;
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.data.module.ModulePhotos;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleProductCompanyList;
import com.melvarel.hybx.data.module.ModuleProductDetail;
import com.melvarel.hybx.data.module.ModuleProductDetailCompany;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleProductList;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;
import com.melvarel.hybx.data.module.ModuleSafetyBox;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.data.module.ModuleSignIn;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.data.module.ModuleTopicDetail;
import com.melvarel.hybx.data.module.ModuleUseTools;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.data.module.ModuleWeChatSign;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;
import com.melvarel.hybx.data.net.ApiManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ab;

import retrofit2.http.FieldMap;

/**
 * Single entry point for remote calls. Each method hands its arguments to one ApiManager service
 * method and returns that result after the same trailing b and a calls. Keep that tail the same in
 * new methods so every caller gets the same behaviour from the returned value. The class holds no
 * per-request state, so one shared instance serves all callers.
 */
public class DataRepository {
    /**
     * Read once, when the singleton is built. Later changes to what ApiManager.getInstance returns
     * are not seen through this field.
     */
    private ApiManager apiService = ApiManager.getInstance();

    /**
     * Package-private and final so the companion class in this package can write home tags through
     * it without an accessor.
     */
    final HomeTagCache localStore = HomeTagCache.getInstance();

    /**
     * Private, so SingletonHolder is the only place an instance is created.
     */
    private DataRepository() {
    }

    /**
     * Holder idiom. The JVM initialises this nested class on first access to instance, so
     * construction is lazy and runs exactly once, even under concurrent getInstance calls, without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final DataRepository instance = new DataRepository();
    }

    /**
     * Always returns the same instance.
     */
    public static DataRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Uses getUserFans. fetchUserFansFromHash and fetchUserFansAlt go to getUserFansList instead,
     * even though all three share the response type.
     */
    public c_2<ModuleUserFans> fetchUserFans(Map<String, String> map) {
        return apiService.getCommonApi().getUserFans(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Same endpoint as fetchUserFansAlt; only the declared parameter type differs.
     */
    public c_2<ModuleUserFans> fetchUserFansFromHash(HashMap<String, String> map) {
        return apiService.getCommonApi().getUserFansList(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHeadlinesNews> fetchHeadlines(Map<String, String> map) {
        return apiService.getWatchBarApi().getHeadlines(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModulePhotos> fetchPhotos(String type, String id) {
        return apiService.getWatchBarApi().getPhotos(type, id)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInfoDetailComments> fetchInfoDetailComments(Map<String, String> map) {
        return apiService.getWatchBarApi().getInfoDetailComments(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * submitRecord and postCommonRecordAlt's submitRecordAlt are separate endpoints with the same
     * signature and response type. Pick by endpoint, not by shape.
     */
    public c_2<ModuleCommon> postCommonRecord(Map<String, String> params) {
        return apiService.getWatchBarApi().submitRecord(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonRecordAlt(Map<String, String> params) {
        return apiService.getWatchBarApi().submitRecordAlt(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHeadlinesNews> fetchHeadlinesList(Map<String, String> map) {
        return apiService.getWatchBarApi().getHeadlinesList(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBanner> fetchBanners(Map<String, String> map) {
        return apiService.getWatchBarApi().getBanners(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchGroup> fetchBarWatchGroups(Map<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroups(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The cast only widens the static type. The same map object is passed on.
     */
    public c_2<ModuleInfoDetail> fetchInfoDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getInfoDetail((Map<String, String>) map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleIllegalPlateNum> fetchIllegalPlateNum(String plateNum) {
        return apiService.getWatchBarApi().getIllegalPlateNum(plateNum)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The token is read from UserManager when this method is invoked, as Java evaluates arguments
     * eagerly. A login or logout after this call does not change the returned request.
     */
    public c_2<ModuleIllegalCar> fetchIllegalCars(String frameNumber, String engine, String timestamp, String plateNum) {
        return apiService.getWatchBarApi().getIllegalCars(frameNumber, engine, timestamp, plateNum, UserManager.getInstance().getToken())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchGroup> fetchBarWatchGroupsByC(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupFeed(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchGroup> fetchBarWatchGroupsByD(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupList(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleTopicDetail> fetchTopicDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getTopicDetail(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleSearchUser> searchUsers(HashMap<String, String> map) {
        return apiService.getCommonApi().getSearchUsers(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInfoTopic> fetchInfoTopics(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getInfoTopics(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Passes null as the only argument. The cast pins overload resolution to a String parameter.
     */
    public c_2<ModuleIncomeTax> fetchIncomeTax() {
        return apiService.getWatchBarApi().getIncomeTax((String) null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchGroup> fetchBarWatchGroupsByH(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupListAlt(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleLeaveMessage> fetchLeaveMessages(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getLeaveMessages(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMessageDetail> fetchMessageDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getMessageDetail(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleLeaveMessage> fetchLeaveMessagesAlt(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getLeaveMessagesAlt(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public c_2<ModuleProductCompanyList> fetchProductCompanyList() {
        return apiService.getWatchBarApi().getProductCompanyList((String) null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleProductDetailCompany> fetchProductDetailCompany(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductDetailCompany(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleProductList> fetchProductList(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductList(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleProductDetail> fetchProductDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductDetail(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHomePageCollect> fetchHomePageCollect(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageCollect(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHomePageTopic> fetchHomePageTopic(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageTopic(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHomePageComment> fetchHomePageComment(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageComment(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHomePageQuestion> fetchHomePageQuestion(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageQuestion(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchAnswer> fetchBarWatchAnswers(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchAnswers(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleHomePageCollect> fetchHomePageCollectAlt(HashMap<String, String> params) {
        return apiService.getWatchBarApi().getHomePageCollectAlt(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchAnswer> fetchBarWatchAnswersByMap(android.support.v4.e.a_2<String, String> params) {
        return apiService.getWatchBarApi().getBarWatchAnswersByMap(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public c_2<ModuleAskFilterTags> fetchAskFilterTags() {
        return apiService.getWatchBarApi().getAskFilterTags((String) null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The caller supplies the token here. fetchGoldMall and fetchMessageCount read it from
     * UserManager instead.
     */
    public c_2<ModuleGetCoin> fetchGetCoin(String token) {
        return apiService.getWatchBarApi().getCoin(token)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleSignIn> fetchSignIn(String token) {
        return apiService.getWatchBarApi().signIn(token)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCoinRecord> fetchCoinRecords(android.support.v4.e.a_2<String, String> params) {
        return apiService.getWatchBarApi().getCoinRecords(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Token taken from UserManager at call time, as in fetchIllegalCars.
     */
    public c_2<ModuleBarWatchAnswer> fetchBarWatchAnswersCurrent() {
        return apiService.getWatchBarApi().getBarWatchAnswersByToken(UserManager.getInstance().getToken())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleGoldMall> fetchGoldMall() {
        return apiService.getWatchBarApi().getGoldMall(UserManager.getInstance().getToken())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMessageCount> fetchMessageCount() {
        return apiService.getWatchBarApi().getMessageCount(UserManager.getInstance().getToken())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMessage> fetchMessages(Map<String, String> map) {
        return apiService.getWatchBarApi().getMessages(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleChatGroupList> fetchChatGroupList(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().getChatGroupList(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public c_2<ModuleInsuranceCompany> fetchInsuranceCompany() {
        return apiService.getWatchBarApi().getInsuranceCompany((String) null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> fetchCommonByString(String id) {
        return apiService.getWatchBarApi().submitById(id)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUseTools> fetchUseTools(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().getUseTools(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonL(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserForm(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUser> fetchUser(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().getUser(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserFans> fetchUserFansAlt(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().getUserFansList(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonO(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserRecord(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonP(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserUpdate(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonQ(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserChange(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonR(Map<String, String> params) {
        return apiService.getCommonApi().submitUserRecord(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * uploadFiles and uploadFilesAlt use different UserApi endpoints with the same map type.
     */
    public c_2<ModuleCommon> uploadFiles(Map<String, ab> map) {
        return apiService.getUserApi().uploadFiles(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> uploadFilesAlt(Map<String, ab> map) {
        return apiService.getUserApi().uploadFilesAlt(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonU(Map<String, String> params) {
        return apiService.getWatchBarApi().submitFormData(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleAskFilterTags> fetchAskFilterTagsAlt(Map<String, String> params) {
        return apiService.getWatchBarApi().getAskFilterTagsByParams(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCheckVersion> fetchCheckVersion(String params) {
        return apiService.getWatchBarApi().checkVersion(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonW(Map<String, String> params) {
        return apiService.getWatchBarApi().submitContent(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommentsDetail> fetchCommentsDetail(Map<String, String> params) {
        return apiService.getWatchBarApi().getCommentsDetail(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonY(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().submitFields(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Concatenating with "" always yields a non-null String. A null token is sent as the
     * four-character text "null".
     */
    public c_2<ModuleSafetyBox> fetchSafetyBox() {
        return apiService.getWatchBarApi().getSafetyBox(UserManager.getInstance().getToken() + "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInsuranceDetail> fetchInsuranceDetail(String insuranceId, String mobileUserId) {
        return apiService.getWatchBarApi().getInsuranceDetail(insuranceId, mobileUserId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonC(android.support.v4.e.a_2<String, String> params) {
        return apiService.getWatchBarApi().submitParams(params)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInsuranceDetail> fetchInsuranceDetailAlt(String mobileInsId, String currentUserId) {
        return apiService.getWatchBarApi().getInsuranceDetailAlt(mobileInsId, currentUserId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * fromId comes from the caller; the token is read from UserManager at call time.
     */
    public c_2<ModuleCommon> postCommonF(String fromId) {
        return apiService.getWatchBarApi().submitFromId(fromId, UserManager.getInstance().getToken())
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * pageIndex is passed as an int, unlike the String indexes before it.
     */
    public c_2<ModuleBarWatchGroup> fetchBarWatchGroupsByIndex(String index1, String index2, int pageIndex) {
        return apiService.getWatchBarApi().getBarWatchGroupsPage(index1, index2, pageIndex)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleBarWatchAnswer> fetchBarWatchAnswersByIndex(String index1, String index2, int pageIndex) {
        return apiService.getWatchBarApi().getBarWatchAnswersPage(index1, index2, pageIndex)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommon> postCommonG(String mobile) {
        return apiService.getCommonApi().submitMobile(mobile)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleAwardFresh> fetchAwardFresh(String way) {
        return apiService.getWatchBarApi().getAwardFresh(way)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommonUser> fetchCommonUser(String tokenId, String weChatCode) {
        return apiService.getCommonApi().getCommonUser(tokenId, weChatCode)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommonUser> fetchCommonUserAlt(String mobile, String code) {
        return apiService.getCommonApi().getCommonUserByCode(mobile, code)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommonUser> fetchCommonUserByThree(String mobile, String code, String userId) {
        return apiService.getCommonApi().getCommonUserWithUserId(mobile, code, userId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLogin(String mobile, String qqCode) {
        return apiService.getCommonApi().loginWithQqCode(mobile, qqCode)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginAlt(String openId, String currentUserId) {
        return apiService.getCommonApi().loginWithOpenId(openId, currentUserId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginByH(String phoneNumber, String verifyCode) {
        return apiService.getCommonApi().loginWithVerifyCode(phoneNumber, verifyCode)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommonUser> fetchCommonUserByI(String mobile, String userId) {
        return apiService.getCommonApi().getCommonUserByMobile(mobile, userId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginByJ(String mobile, String safePwd) {
        return apiService.getCommonApi().loginWithSafePwd(mobile, safePwd)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginByK(String mobile, String code) {
        return apiService.getCommonApi().loginWithCode(mobile, code)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleLoginUser> fetchLoginUser(Map<String, String> map) {
        return apiService.getCommonApi().getLoginUser(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCommonUser> fetchCommonUserByMap(Map<String, String> map) {
        return apiService.getCommonApi().getCommonUserByMap(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleLoginUser> fetchLoginUserByThree(String openId, String mobile, String currentUserId) {
        return apiService.getCommonApi().getLoginUserWithOpenId(openId, mobile, currentUserId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginByL(String mobile, String loginPwd) {
        return apiService.getCommonApi().loginWithPassword(mobile, loginPwd)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleUserLogin> fetchUserLoginByM(String openId, String currentUserId) {
        return apiService.getCommonApi().loginWithOpenIdAlt(openId, currentUserId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Passes null as the only argument.
     */
    public c_2<BeanInsuranceThemeCate> fetchInsuranceThemeCate() {
        return apiService.getApiCall().getInsuranceThemeCate(null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanInsuranceThemeList> fetchInsuranceThemeList(String identity, String themeId) {
        return apiService.getApiCall().getInsuranceThemeList(identity, themeId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Null-argument form of fetchInsuranceMallByI; both use getInsuranceMall.
     */
    public c_2<ModuleInsuranceMallV2> fetchInsuranceMall() {
        return apiService.getApiCall().getInsuranceMall(null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInsuranceMallV2> fetchInsuranceMallByI(String themeId) {
        return apiService.getApiCall().getInsuranceMall(themeId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Different endpoint from the two methods above (getInsuranceMallAlt), same response type.
     */
    public c_2<ModuleInsuranceMallV2> fetchInsuranceMallByJ(String identifier) {
        return apiService.getApiCall().getInsuranceMallAlt(identifier)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanStoreCategory> fetchStoreCategory() {
        return apiService.getApiCall().getStoreCategory(null)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleInsuranceMallV2> fetchInsuranceMallByO(String price, String categoryId) {
        return apiService.getApiCall().getInsuranceMallByCategory(price, categoryId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleProductDetailV2> fetchProductDetailV2(String productId) {
        return apiService.getApiCall().getProductDetailV2(productId)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModulePostOrderV2> postOrder(String userId, Map<String, String> map) {
        return apiService.getApiCall().submitOrder(userId, map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleConfirmOrderV2> confirmOrder(String firstParam, String secondParam, String thirdParam, int fourthParam) {
        return apiService.getApiCall().confirmOrder(firstParam, secondParam, thirdParam, fourthParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModulePostOrderV2> postOrderAlt(String productId, String secondParam) {
        return apiService.getApiCall().submitOrderAlt(productId, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMallOrderList> fetchMallOrderList(String firstParam, String secondParam, String thirdParam, String fourthParam) {
        return apiService.getApiCall().getMallOrderList(firstParam, secondParam, thirdParam, fourthParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMallOrderDetail> fetchMallOrderDetail(String productOrderNo, String secondParam) {
        return apiService.getApiCall().getMallOrderDetail(productOrderNo, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleMallCommenV2> fetchMallComments(String insProductNo, String secondParam) {
        return apiService.getApiCall().getMallComments(insProductNo, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The second argument is always an empty string, never null.
     */
    public c_2<ModuleRainRiskCityList> fetchRainRiskCityList(String firstParam) {
        return apiService.getApiCall().getRainRiskCityList(firstParam, "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleRainRiskQuotation> fetchRainRiskQuotation(String insdeptCode, String secondParam, String thirdParam) {
        return apiService.getApiCall().getRainRiskQuotation(insdeptCode, secondParam, thirdParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModelLinkMan> fetchLinkMen(String firstParam, int secondParam, String thirdParam) {
        return apiService.getApiCall().getLinkMen(firstParam, secondParam, thirdParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModelAddLinkMan> addLinkMan(String firstParam, String secondParam) {
        return apiService.getApiCall().addLinkMan(firstParam, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModelAddLinkMan> addLinkManFull(String firstParam, String secondParam, String thirdParam, String fourthParam, String fifthParam, String sixthParam, String seventhParam) {
        return apiService.getApiCall().addLinkManFull(firstParam, secondParam, thirdParam, fourthParam, fifthParam, sixthParam, seventhParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModelAddLinkMan> addLinkManPartial(String firstParam, String secondParam, String thirdParam, String fourthParam, String fifthParam, String sixthParam) {
        return apiService.getApiCall().addLinkManPartial(firstParam, secondParam, thirdParam, fourthParam, fifthParam, sixthParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModelLinkManDetail> fetchLinkManDetail(String firstParam, String secondParam) {
        return apiService.getApiCall().getLinkManDetail(firstParam, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleWeChatSign> fetchWeChatSign(String code, String type, String secondParam) {
        return apiService.getApiCall().getWeChatSign(code, type, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleWeChatSign> fetchWeChatSignAlt(String state, String code, String secondParam) {
        return apiService.getApiCall().getWeChatSignAlt(state, code, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleJobSelect> fetchJobSelect(String firstParam) {
        return apiService.getApiCall().getJobSelect(firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleJobSelect> fetchJobSelectAlt(String firstParam) {
        return apiService.getApiCall().getJobSelectAlt(firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleYangGuangJobSelect> fetchYangGuangJobSelect(String firstParam) {
        return apiService.getApiCall().getYangGuangJobSelect(firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleSingleFamilyInfo> fetchSingleFamilyInfo(String id, String firstParam) {
        return apiService.getApiCall().getSingleFamilyInfo(id, firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleEditFamily> fetchEditFamily(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().editFamily(firstParam, secondParam, thirdParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleSingleFamilyInfo> fetchSingleFamilyInfoAlt(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().getSingleFamilyInfoAlt(firstParam, secondParam, thirdParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanDiscount> fetchDiscount(String firstParam, int secondParam, String thirdParam, String fourthParam) {
        return apiService.getApiCall().getDiscount(firstParam, secondParam, thirdParam, fourthParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanEvaluationHome> fetchEvaluationHome(String firstParam) {
        return apiService.getApiCall().getEvaluationHome(firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * Passes an empty string, not null as the null-argument calls above do.
     */
    public c_2<BeanInsuranceInfoTags> fetchInsuranceInfoTags() {
        return apiService.getWatchBarApi().getInsuranceInfoTags("")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The second argument is always an empty string.
     */
    public c_2<BeanUserInfo> fetchUserInfo(String firstParam) {
        return apiService.getApiCall().getUserInfo(firstParam, "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanRealInfo> fetchRealInfo(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().getRealInfo(firstParam, secondParam, thirdParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanRealInfo> fetchRealInfoAlt(String firstParam, String secondParam) {
        return apiService.getApiCall().getRealInfoAlt(firstParam, secondParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<ModuleCity> fetchCity() {
        return apiService.getApiCall().getCity()
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The sid is read from UserManager when this method is invoked. The same applies to
     * fetchWelfare, fetchRoot, fetchEvaluateInfo and fetchUpdateFamilyMember.
     */
    public c_2<ModulePostOrderV2> fetchPostOrderByAddress(String firstParam) {
        return apiService.getApiCall().getPostOrder(UserManager.getInstance().getSid(), firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanWelfare> fetchWelfare() {
        return apiService.getApiCall().getWelfare(UserManager.getInstance().getSid(), "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanRoot> fetchRoot() {
        return apiService.getApiCall().getRoot(UserManager.getInstance().getSid(), "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    /**
     * The only argument is always an empty string, as in fetchHome.
     */
    public c_2<BeanActivityWindows> fetchActivityWindows() {
        return apiService.getApiCall().getActivityWindows("")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanEvaluateInfo> fetchEvaluateInfo() {
        return apiService.getApiCall().getEvaluateInfo(UserManager.getInstance().getSid(), "")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanUpdateFamilyMember> fetchUpdateFamilyMember(String firstParam) {
        return apiService.getApiCall().updateFamilyMember(UserManager.getInstance().getSid(), firstParam)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public c_2<BeanHome> fetchHome() {
        return apiService.getApiCall().getHome("")
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a());
    }
}
