package com.melvarel.hybx.data;

import rx.Observable;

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

import okhttp3.RequestBody;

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
    public Observable<ModuleUserFans> fetchUserFans(Map<String, String> map) {
        return apiService.getCommonApi().getUserFans(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Same endpoint as fetchUserFansAlt; only the declared parameter type differs.
     */
    public Observable<ModuleUserFans> fetchUserFansFromHash(HashMap<String, String> map) {
        return apiService.getCommonApi().getUserFansList(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHeadlinesNews> fetchHeadlines(Map<String, String> map) {
        return apiService.getWatchBarApi().getHeadlines(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModulePhotos> fetchPhotos(String type, String id) {
        return apiService.getWatchBarApi().getPhotos(type, id)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInfoDetailComments> fetchInfoDetailComments(Map<String, String> map) {
        return apiService.getWatchBarApi().getInfoDetailComments(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * submitRecord and postCommonRecordAlt's submitRecordAlt are separate endpoints with the same
     * signature and response type. Pick by endpoint, not by shape.
     */
    public Observable<ModuleCommon> postCommonRecord(Map<String, String> params) {
        return apiService.getWatchBarApi().submitRecord(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonRecordAlt(Map<String, String> params) {
        return apiService.getWatchBarApi().submitRecordAlt(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHeadlinesNews> fetchHeadlinesList(Map<String, String> map) {
        return apiService.getWatchBarApi().getHeadlinesList(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBanner> fetchBanners(Map<String, String> map) {
        return apiService.getWatchBarApi().getBanners(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchGroup> fetchBarWatchGroups(Map<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroups(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The cast only widens the static type. The same map object is passed on.
     */
    public Observable<ModuleInfoDetail> fetchInfoDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getInfoDetail((Map<String, String>) map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleIllegalPlateNum> fetchIllegalPlateNum(String plateNum) {
        return apiService.getWatchBarApi().getIllegalPlateNum(plateNum)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The token is read from UserManager when this method is invoked, as Java evaluates arguments
     * eagerly. A login or logout after this call does not change the returned request.
     */
    public Observable<ModuleIllegalCar> fetchIllegalCars(String frameNumber, String engine, String timestamp, String plateNum) {
        return apiService.getWatchBarApi().getIllegalCars(frameNumber, engine, timestamp, plateNum, UserManager.getInstance().getToken())
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchGroup> fetchBarWatchGroupsByC(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupFeed(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchGroup> fetchBarWatchGroupsByD(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupList(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleTopicDetail> fetchTopicDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getTopicDetail(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleSearchUser> searchUsers(HashMap<String, String> map) {
        return apiService.getCommonApi().getSearchUsers(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInfoTopic> fetchInfoTopics(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getInfoTopics(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Passes null as the only argument. The cast pins overload resolution to a String parameter.
     */
    public Observable<ModuleIncomeTax> fetchIncomeTax() {
        return apiService.getWatchBarApi().getIncomeTax((String) null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchGroup> fetchBarWatchGroupsByH(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchGroupListAlt(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleLeaveMessage> fetchLeaveMessages(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getLeaveMessages(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMessageDetail> fetchMessageDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getMessageDetail(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleLeaveMessage> fetchLeaveMessagesAlt(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getLeaveMessagesAlt(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public Observable<ModuleProductCompanyList> fetchProductCompanyList() {
        return apiService.getWatchBarApi().getProductCompanyList((String) null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleProductDetailCompany> fetchProductDetailCompany(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductDetailCompany(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleProductList> fetchProductList(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductList(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleProductDetail> fetchProductDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductDetail(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHomePageCollect> fetchHomePageCollect(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageCollect(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHomePageTopic> fetchHomePageTopic(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageTopic(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHomePageComment> fetchHomePageComment(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageComment(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHomePageQuestion> fetchHomePageQuestion(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getHomePageQuestion(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswers(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getBarWatchAnswers(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleHomePageCollect> fetchHomePageCollectAlt(HashMap<String, String> params) {
        return apiService.getWatchBarApi().getHomePageCollectAlt(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswersByMap(android.support.v4.util.ArrayMap<String, String> params) {
        return apiService.getWatchBarApi().getBarWatchAnswersByMap(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public Observable<ModuleAskFilterTags> fetchAskFilterTags() {
        return apiService.getWatchBarApi().getAskFilterTags((String) null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The caller supplies the token here. fetchGoldMall and fetchMessageCount read it from
     * UserManager instead.
     */
    public Observable<ModuleGetCoin> fetchGetCoin(String token) {
        return apiService.getWatchBarApi().getCoin(token)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleSignIn> fetchSignIn(String token) {
        return apiService.getWatchBarApi().signIn(token)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCoinRecord> fetchCoinRecords(android.support.v4.util.ArrayMap<String, String> params) {
        return apiService.getWatchBarApi().getCoinRecords(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Token taken from UserManager at call time, as in fetchIllegalCars.
     */
    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswersCurrent() {
        return apiService.getWatchBarApi().getBarWatchAnswersByToken(UserManager.getInstance().getToken())
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleGoldMall> fetchGoldMall() {
        return apiService.getWatchBarApi().getGoldMall(UserManager.getInstance().getToken())
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMessageCount> fetchMessageCount() {
        return apiService.getWatchBarApi().getMessageCount(UserManager.getInstance().getToken())
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMessage> fetchMessages(Map<String, String> map) {
        return apiService.getWatchBarApi().getMessages(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleChatGroupList> fetchChatGroupList(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().getChatGroupList(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Same null String argument as fetchIncomeTax.
     */
    public Observable<ModuleInsuranceCompany> fetchInsuranceCompany() {
        return apiService.getWatchBarApi().getInsuranceCompany((String) null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> fetchCommonByString(String id) {
        return apiService.getWatchBarApi().submitById(id)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUseTools> fetchUseTools(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().getUseTools(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonL(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserForm(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUser> fetchUser(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().getUser(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserFans> fetchUserFansAlt(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().getUserFansList(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonO(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserRecord(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonP(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserUpdate(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonQ(@FieldMap Map<String, String> params) {
        return apiService.getCommonApi().submitUserChange(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonR(Map<String, String> params) {
        return apiService.getCommonApi().submitUserRecord(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * uploadFiles and uploadFilesAlt use different UserApi endpoints with the same map type.
     */
    public Observable<ModuleCommon> uploadFiles(Map<String, RequestBody> map) {
        return apiService.getUserApi().uploadFiles(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> uploadFilesAlt(Map<String, RequestBody> map) {
        return apiService.getUserApi().uploadFilesAlt(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonU(Map<String, String> params) {
        return apiService.getWatchBarApi().submitFormData(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleAskFilterTags> fetchAskFilterTagsAlt(Map<String, String> params) {
        return apiService.getWatchBarApi().getAskFilterTagsByParams(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCheckVersion> fetchCheckVersion(String params) {
        return apiService.getWatchBarApi().checkVersion(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonW(Map<String, String> params) {
        return apiService.getWatchBarApi().submitContent(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommentsDetail> fetchCommentsDetail(Map<String, String> params) {
        return apiService.getWatchBarApi().getCommentsDetail(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonY(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().submitFields(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Concatenating with "" always yields a non-null String. A null token is sent as the
     * four-character text "null".
     */
    public Observable<ModuleSafetyBox> fetchSafetyBox() {
        return apiService.getWatchBarApi().getSafetyBox(UserManager.getInstance().getToken() + "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInsuranceDetail> fetchInsuranceDetail(String insuranceId, String mobileUserId) {
        return apiService.getWatchBarApi().getInsuranceDetail(insuranceId, mobileUserId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonC(android.support.v4.util.ArrayMap<String, String> params) {
        return apiService.getWatchBarApi().submitParams(params)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInsuranceDetail> fetchInsuranceDetailAlt(String mobileInsId, String currentUserId) {
        return apiService.getWatchBarApi().getInsuranceDetailAlt(mobileInsId, currentUserId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * fromId comes from the caller; the token is read from UserManager at call time.
     */
    public Observable<ModuleCommon> postCommonF(String fromId) {
        return apiService.getWatchBarApi().submitFromId(fromId, UserManager.getInstance().getToken())
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * pageIndex is passed as an int, unlike the String indexes before it.
     */
    public Observable<ModuleBarWatchGroup> fetchBarWatchGroupsByIndex(String index1, String index2, int pageIndex) {
        return apiService.getWatchBarApi().getBarWatchGroupsPage(index1, index2, pageIndex)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswersByIndex(String index1, String index2, int pageIndex) {
        return apiService.getWatchBarApi().getBarWatchAnswersPage(index1, index2, pageIndex)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommon> postCommonG(String mobile) {
        return apiService.getCommonApi().submitMobile(mobile)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleAwardFresh> fetchAwardFresh(String way) {
        return apiService.getWatchBarApi().getAwardFresh(way)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommonUser> fetchCommonUser(String tokenId, String weChatCode) {
        return apiService.getCommonApi().getCommonUser(tokenId, weChatCode)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommonUser> fetchCommonUserAlt(String mobile, String code) {
        return apiService.getCommonApi().getCommonUserByCode(mobile, code)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommonUser> fetchCommonUserByThree(String mobile, String code, String userId) {
        return apiService.getCommonApi().getCommonUserWithUserId(mobile, code, userId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLogin(String mobile, String qqCode) {
        return apiService.getCommonApi().loginWithQqCode(mobile, qqCode)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginAlt(String openId, String currentUserId) {
        return apiService.getCommonApi().loginWithOpenId(openId, currentUserId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginByH(String phoneNumber, String verifyCode) {
        return apiService.getCommonApi().loginWithVerifyCode(phoneNumber, verifyCode)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommonUser> fetchCommonUserByI(String mobile, String userId) {
        return apiService.getCommonApi().getCommonUserByMobile(mobile, userId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginByJ(String mobile, String safePwd) {
        return apiService.getCommonApi().loginWithSafePwd(mobile, safePwd)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginByK(String mobile, String code) {
        return apiService.getCommonApi().loginWithCode(mobile, code)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleLoginUser> fetchLoginUser(Map<String, String> map) {
        return apiService.getCommonApi().getLoginUser(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCommonUser> fetchCommonUserByMap(Map<String, String> map) {
        return apiService.getCommonApi().getCommonUserByMap(map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleLoginUser> fetchLoginUserByThree(String openId, String mobile, String currentUserId) {
        return apiService.getCommonApi().getLoginUserWithOpenId(openId, mobile, currentUserId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginByL(String mobile, String loginPwd) {
        return apiService.getCommonApi().loginWithPassword(mobile, loginPwd)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleUserLogin> fetchUserLoginByM(String openId, String currentUserId) {
        return apiService.getCommonApi().loginWithOpenIdAlt(openId, currentUserId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Passes null as the only argument.
     */
    public Observable<BeanInsuranceThemeCate> fetchInsuranceThemeCate() {
        return apiService.getApiCall().getInsuranceThemeCate(null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanInsuranceThemeList> fetchInsuranceThemeList(String identity, String themeId) {
        return apiService.getApiCall().getInsuranceThemeList(identity, themeId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Null-argument form of fetchInsuranceMallByI; both use getInsuranceMall.
     */
    public Observable<ModuleInsuranceMallV2> fetchInsuranceMall() {
        return apiService.getApiCall().getInsuranceMall(null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInsuranceMallV2> fetchInsuranceMallByI(String themeId) {
        return apiService.getApiCall().getInsuranceMall(themeId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Different endpoint from the two methods above (getInsuranceMallAlt), same response type.
     */
    public Observable<ModuleInsuranceMallV2> fetchInsuranceMallByJ(String identifier) {
        return apiService.getApiCall().getInsuranceMallAlt(identifier)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanStoreCategory> fetchStoreCategory() {
        return apiService.getApiCall().getStoreCategory(null)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleInsuranceMallV2> fetchInsuranceMallByO(String price, String categoryId) {
        return apiService.getApiCall().getInsuranceMallByCategory(price, categoryId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleProductDetailV2> fetchProductDetailV2(String productId) {
        return apiService.getApiCall().getProductDetailV2(productId)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModulePostOrderV2> postOrder(String userId, Map<String, String> map) {
        return apiService.getApiCall().submitOrder(userId, map)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleConfirmOrderV2> confirmOrder(String firstParam, String secondParam, String thirdParam, int fourthParam) {
        return apiService.getApiCall().confirmOrder(firstParam, secondParam, thirdParam, fourthParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModulePostOrderV2> postOrderAlt(String productId, String secondParam) {
        return apiService.getApiCall().submitOrderAlt(productId, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMallOrderList> fetchMallOrderList(String firstParam, String secondParam, String thirdParam, String fourthParam) {
        return apiService.getApiCall().getMallOrderList(firstParam, secondParam, thirdParam, fourthParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMallOrderDetail> fetchMallOrderDetail(String productOrderNo, String secondParam) {
        return apiService.getApiCall().getMallOrderDetail(productOrderNo, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleMallCommenV2> fetchMallComments(String insProductNo, String secondParam) {
        return apiService.getApiCall().getMallComments(insProductNo, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The second argument is always an empty string, never null.
     */
    public Observable<ModuleRainRiskCityList> fetchRainRiskCityList(String firstParam) {
        return apiService.getApiCall().getRainRiskCityList(firstParam, "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleRainRiskQuotation> fetchRainRiskQuotation(String insdeptCode, String secondParam, String thirdParam) {
        return apiService.getApiCall().getRainRiskQuotation(insdeptCode, secondParam, thirdParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModelLinkMan> fetchLinkMen(String firstParam, int secondParam, String thirdParam) {
        return apiService.getApiCall().getLinkMen(firstParam, secondParam, thirdParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModelAddLinkMan> addLinkMan(String firstParam, String secondParam) {
        return apiService.getApiCall().addLinkMan(firstParam, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModelAddLinkMan> addLinkManFull(String firstParam, String secondParam, String thirdParam, String fourthParam, String fifthParam, String sixthParam, String seventhParam) {
        return apiService.getApiCall().addLinkManFull(firstParam, secondParam, thirdParam, fourthParam, fifthParam, sixthParam, seventhParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModelAddLinkMan> addLinkManPartial(String firstParam, String secondParam, String thirdParam, String fourthParam, String fifthParam, String sixthParam) {
        return apiService.getApiCall().addLinkManPartial(firstParam, secondParam, thirdParam, fourthParam, fifthParam, sixthParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModelLinkManDetail> fetchLinkManDetail(String firstParam, String secondParam) {
        return apiService.getApiCall().getLinkManDetail(firstParam, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleWeChatSign> fetchWeChatSign(String code, String type, String secondParam) {
        return apiService.getApiCall().getWeChatSign(code, type, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleWeChatSign> fetchWeChatSignAlt(String state, String code, String secondParam) {
        return apiService.getApiCall().getWeChatSignAlt(state, code, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleJobSelect> fetchJobSelect(String firstParam) {
        return apiService.getApiCall().getJobSelect(firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleJobSelect> fetchJobSelectAlt(String firstParam) {
        return apiService.getApiCall().getJobSelectAlt(firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleYangGuangJobSelect> fetchYangGuangJobSelect(String firstParam) {
        return apiService.getApiCall().getYangGuangJobSelect(firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleSingleFamilyInfo> fetchSingleFamilyInfo(String id, String firstParam) {
        return apiService.getApiCall().getSingleFamilyInfo(id, firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleEditFamily> fetchEditFamily(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().editFamily(firstParam, secondParam, thirdParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleSingleFamilyInfo> fetchSingleFamilyInfoAlt(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().getSingleFamilyInfoAlt(firstParam, secondParam, thirdParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanDiscount> fetchDiscount(String firstParam, int secondParam, String thirdParam, String fourthParam) {
        return apiService.getApiCall().getDiscount(firstParam, secondParam, thirdParam, fourthParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanEvaluationHome> fetchEvaluationHome(String firstParam) {
        return apiService.getApiCall().getEvaluationHome(firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * Passes an empty string, not null as the null-argument calls above do.
     */
    public Observable<BeanInsuranceInfoTags> fetchInsuranceInfoTags() {
        return apiService.getWatchBarApi().getInsuranceInfoTags("")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The second argument is always an empty string.
     */
    public Observable<BeanUserInfo> fetchUserInfo(String firstParam) {
        return apiService.getApiCall().getUserInfo(firstParam, "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanRealInfo> fetchRealInfo(String firstParam, String secondParam, String thirdParam) {
        return apiService.getApiCall().getRealInfo(firstParam, secondParam, thirdParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanRealInfo> fetchRealInfoAlt(String firstParam, String secondParam) {
        return apiService.getApiCall().getRealInfoAlt(firstParam, secondParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<ModuleCity> fetchCity() {
        return apiService.getApiCall().getCity()
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The sid is read from UserManager when this method is invoked. The same applies to
     * fetchWelfare, fetchRoot, fetchEvaluateInfo and fetchUpdateFamilyMember.
     */
    public Observable<ModulePostOrderV2> fetchPostOrderByAddress(String firstParam) {
        return apiService.getApiCall().getPostOrder(UserManager.getInstance().getSid(), firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanWelfare> fetchWelfare() {
        return apiService.getApiCall().getWelfare(UserManager.getInstance().getSid(), "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanRoot> fetchRoot() {
        return apiService.getApiCall().getRoot(UserManager.getInstance().getSid(), "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    /**
     * The only argument is always an empty string, as in fetchHome.
     */
    public Observable<BeanActivityWindows> fetchActivityWindows() {
        return apiService.getApiCall().getActivityWindows("")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanEvaluateInfo> fetchEvaluateInfo() {
        return apiService.getApiCall().getEvaluateInfo(UserManager.getInstance().getSid(), "")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanUpdateFamilyMember> fetchUpdateFamilyMember(String firstParam) {
        return apiService.getApiCall().updateFamilyMember(UserManager.getInstance().getSid(), firstParam)
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }

    public Observable<BeanHome> fetchHome() {
        return apiService.getApiCall().getHome("")
                .b(rx.schedulers.Schedulers.a())
                .a(rx.android.schedulers.AndroidSchedulers.a());
    }
}
