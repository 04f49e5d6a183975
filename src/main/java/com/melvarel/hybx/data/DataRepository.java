/*
 * Gives callers one shared object for making server requests and getting their results back as
 * RxJava Observables. Each public method picks one of the ApiManager services (user, watch bar,
 * upload or shop) and calls one of its methods. It passes the caller's arguments, sometimes with a
 * token or sid read from UserManager, and returns that Observable subscribed on the io scheduler
 * and observed on the Android main thread. The only state is two singleton references taken when
 * the instance is built, so the methods can be called in any order. HomeTagSaver is a separate
 * RxJava Action1 that writes each ModuleHomeTag it receives into the HomeTagCache held by the
 * repository it is given.
 */
package com.melvarel.hybx.data;

import rx.Observable;
import rx.functions.Action1;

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
import com.melvarel.hybx.data.module.ModuleHomeTag;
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
 * method and returns that result after the same trailing subscribeOn and observeOn calls. Keep that tail the same in
 * new methods so every caller gets the same behaviour from the returned value. The class holds no
 * per-request state, so one shared instance serves all callers.
 */
public class DataRepository {
    /**
     * Fetched once, when the singleton's constructor runs, so every method shares the same
     * ApiManager and the service objects it hands out. Nothing in this class reassigns it.
     */
    private ApiManager apiService = ApiManager.getInstance();

    /**
     * Package-private and final so HomeTagSaver can write home tags through it without an
     * accessor.
     */
    final HomeTagCache localStore = HomeTagCache.getInstance();

    /**
     * Private, so the only instance is the one SingletonHolder creates. The nested holder can
     * still call it because a nested class may use its enclosing class's private members.
     */
    private DataRepository() {
    }

    /**
     * Initialization-on-demand holder. The JVM initializes this class, and so builds the
     * repository, only when getInstance first reads the field. Class initialization is serialized
     * by the JVM, so concurrent first calls still get a single instance without any explicit
     * locking.
     */
    private static class SingletonHolder {
        /**
         * Creating this instance runs both field initializers above, which call
         * ApiManager.getInstance and HomeTagCache.getInstance at that moment.
         */
        private static final DataRepository instance = new DataRepository();
    }

    /**
     * After the first call this is a plain static field read, so callers can call it at each use
     * instead of keeping their own reference.
     */
    public static DataRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Passes the map as is to the user service's userThumb. subscribeOn(io) makes subscription,
     * and so the request, start on an io thread. observeOn(mainThread) then delivers onNext,
     * onError and onCompleted on the Android main thread, so a subscriber can touch views
     * directly. For example, a fragment that subscribes on the main thread gets the work moved off
     * it and the result handed back to it.
     */
    public Observable<ModuleUserFans> fetchUserFans(Map<String, String> map) {
        return apiService.getUserApi().userThumb(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reaches the same attentionBusiness call as fetchUserFansAlt. Only the declared parameter
     * type differs (HashMap here, Map there), so either kind of map ends at the same service
     * method.
     */
    public Observable<ModuleUserFans> fetchUserFansFromHash(HashMap<String, String> map) {
        return apiService.getUserApi().attentionBusiness(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes the map unchanged to the watch-bar listNews call, exactly as fetchHeadlinesList does.
     * The two return the same data for the same map, so a change made to one has to be made to the
     * other or their callers will diverge.
     */
    public Observable<ModuleHeadlinesNews> fetchHeadlines(Map<String, String> map) {
        return apiService.getWatchBarApi().listNews(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes the two ids as separate strings rather than a map and passes them in the order userId,
     * articleId. Swapping them at a call site still compiles but sends each value in the other's
     * place.
     */
    public Observable<ModulePhotos> fetchPhotos(String userId, String articleId) {
        return apiService.getWatchBarApi().getWatchBigDetail(userId, articleId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Comment pages come from the watch-bar listComments call. The map supplies every request
     * field, since this method adds none.
     */
    public Observable<ModuleInfoDetailComments> fetchInfoDetailComments(Map<String, String> map) {
        return apiService.getWatchBarApi().listComments(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to thumbUpWatch. The response type is the shared ModuleCommon rather than a
     * dedicated model.
     */
    public Observable<ModuleCommon> postCommonRecord(Map<String, String> params) {
        return apiService.getWatchBarApi().thumbUpWatch(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same kind of parameter map as postCommonRecord but reaches addCollectionCommon
     * instead of thumbUpWatch. The service method is the only difference between the two.
     */
    public Observable<ModuleCommon> postCommonRecordAlt(Map<String, String> params) {
        return apiService.getWatchBarApi().addCollectionCommon(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same listNews call and ModuleHeadlinesNews result as fetchHeadlines, so both give the same
     * response for equal maps.
     */
    public Observable<ModuleHeadlinesNews> fetchHeadlinesList(Map<String, String> map) {
        return apiService.getWatchBarApi().listNews(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns the listBanners response typed as ModuleBanner. Paging or filtering can only come
     * through the caller's map.
     */
    public Observable<ModuleBanner> fetchBanners(Map<String, String> map) {
        return apiService.getWatchBarApi().listBanners(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls listUserAttention. The result type ModuleBarWatchGroup is shared with
     * listAttentionGroups, thumbUpAttention, orderBarAttention and deleteHeadlineGroup, so
     * subscribers to all five handle one model type.
     */
    public Observable<ModuleBarWatchGroup> fetchBarWatchGroups(Map<String, String> map) {
        return apiService.getWatchBarApi().listUserAttention(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to getWatchDetail. This method adds no id of its own, so the map carries every
     * identifier the request needs.
     */
    public Observable<ModuleInfoDetail> fetchInfoDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getWatchDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Looks up by plate number alone through queryIllegalPlate. Unlike fetchIllegalCars, it sends
     * no token.
     */
    public Observable<ModuleIllegalPlateNum> fetchIllegalPlateNum(String plateNum) {
        return apiService.getWatchBarApi().queryIllegalPlate(plateNum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes the four vehicle fields in declared order and adds the current token as a fifth
     * argument. The token is read when this method is invoked, not when the Observable is
     * subscribed. An Observable built before login and subscribed after login therefore still
     * carries the earlier token.
     */
    public Observable<ModuleIllegalCar> fetchIllegalCars(String plateNum, String carOrg, String frameNum, String engineNum) {
        return apiService.getWatchBarApi().queryIllegalCar(plateNum, carOrg, frameNum, engineNum, UserManager.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map straight to the watch-bar method of the same name, returning
     * ModuleBarWatchGroup.
     */
    public Observable<ModuleBarWatchGroup> listAttentionGroups(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listAttentionGroups(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same model type as the group listings, so a subscriber can read the response with
     * the ModuleBarWatchGroup fields it already handles.
     */
    public Observable<ModuleBarWatchGroup> thumbUpAttention(HashMap<String, String> map) {
        return apiService.getWatchBarApi().thumbUpAttention(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns the getTopicDetail response; the caller's map holds the topic selection.
     */
    public Observable<ModuleTopicDetail> fetchTopicDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getTopicDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Goes to the user service, not the watch-bar service, through searchUser.
     */
    public Observable<ModuleSearchUser> searchUsers(HashMap<String, String> map) {
        return apiService.getUserApi().searchUser(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Goes to getSubjectDetail, whose response is typed as ModuleInfoTopic.
     */
    public Observable<ModuleInfoTopic> fetchInfoTopics(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getSubjectDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes null as calculateIncomeTax's only argument, so this method takes no input from
     * callers.
     */
    public Observable<ModuleIncomeTax> fetchIncomeTax() {
        return apiService.getWatchBarApi().calculateIncomeTax(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to orderBarAttention and returns the same ModuleBarWatchGroup type as the
     * attention listings.
     */
    public Observable<ModuleBarWatchGroup> orderBarAttention(HashMap<String, String> map) {
        return apiService.getWatchBarApi().orderBarAttention(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Lists letters through listLetters. The result type ModuleLeaveMessage is shared with
     * saveLetter.
     */
    public Observable<ModuleLeaveMessage> fetchLeaveMessages(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listLetters(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one letter through getLetterDetail; the map selects which one.
     */
    public Observable<ModuleMessageDetail> fetchMessageDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getLetterDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Saving a letter returns a ModuleLeaveMessage, the same type as the letter list, not
     * ModuleCommon.
     */
    public Observable<ModuleLeaveMessage> saveLetter(HashMap<String, String> map) {
        return apiService.getWatchBarApi().saveLetter(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes null as the only argument to listProductCompanies, so every call sends the same
     * request.
     */
    public Observable<ModuleProductCompanyList> fetchProductCompanyList() {
        return apiService.getWatchBarApi().listProductCompanies(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Goes to listInsuranceTypes while returning ModuleProductDetailCompany; the map carries the
     * selection.
     */
    public Observable<ModuleProductDetailCompany> fetchProductDetailCompany(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listInsuranceTypes(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Product listing through listProducts. Any paging values have to come in the caller's map,
     * since this method adds none.
     */
    public Observable<ModuleProductList> fetchProductList(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listProducts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The watch-bar product detail call. fetchProductDetailV2 reaches the shop service instead and
     * returns a different model.
     */
    public Observable<ModuleProductDetail> fetchProductDetail(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getProductDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Collection listing for a home page via listUserCollections, typed as ModuleHomePageCollect,
     * the same type addCollection returns.
     */
    public Observable<ModuleHomePageCollect> fetchHomePageCollect(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listUserCollections(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Goes to getQuestionTopic and returns ModuleHomePageTopic.
     */
    public Observable<ModuleHomePageTopic> fetchHomePageTopic(HashMap<String, String> map) {
        return apiService.getWatchBarApi().getQuestionTopic(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Lists the user's comments through listUserComments.
     */
    public Observable<ModuleHomePageComment> fetchHomePageComment(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listUserComments(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Lists the user's answers through listUserAnswers, typed as ModuleHomePageQuestion.
     */
    public Observable<ModuleHomePageQuestion> fetchHomePageQuestion(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listUserAnswers(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends a HashMap to listAnswerPosts. fetchBarWatchAnswersByMap reaches listAnswers instead,
     * with an ArrayMap, and returns the same type.
     */
    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswers(HashMap<String, String> map) {
        return apiService.getWatchBarApi().listAnswerPosts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Adding a collection returns ModuleHomePageCollect rather than ModuleCommon, unlike
     * postCommonRecordAlt.
     */
    public Observable<ModuleHomePageCollect> addCollection(HashMap<String, String> params) {
        return apiService.getWatchBarApi().addCollection(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Accepts the support-library ArrayMap and passes it to listAnswers without copying it into
     * another map.
     */
    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswersByMap(android.support.v4.util.ArrayMap<String, String> params) {
        return apiService.getWatchBarApi().listAnswers(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes null as the only argument to listBarTags, so callers supply no filter.
     */
    public Observable<ModuleAskFilterTags> fetchAskFilterTags() {
        return apiService.getWatchBarApi().listBarTags(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Here the caller passes the token, whereas fetchGoldMall and fetchMessageCount read it from
     * UserManager themselves.
     */
    public Observable<ModuleGetCoin> fetchGetCoin(String token) {
        return apiService.getWatchBarApi().listGoldPage(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sign-in request built only from the caller's token, passed straight through.
     */
    public Observable<ModuleSignIn> fetchSignIn(String token) {
        return apiService.getWatchBarApi().signIn(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Coin history through listCoinRecords, taking its fields from an ArrayMap.
     */
    public Observable<ModuleCoinRecord> fetchCoinRecords(android.support.v4.util.ArrayMap<String, String> params) {
        return apiService.getWatchBarApi().listCoinRecords(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes no parameters. It reads the current token from UserManager when invoked and sends it
     * to saveShare, returning ModuleBarWatchAnswer.
     */
    public Observable<ModuleBarWatchAnswer> fetchBarWatchAnswersCurrent() {
        return apiService.getWatchBarApi().saveShare(UserManager.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reads the token from UserManager at call time, so the result follows whichever user is
     * current when this method runs.
     */
    public Observable<ModuleGoldMall> fetchGoldMall() {
        return apiService.getWatchBarApi().listGoldMall(UserManager.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same token handling as fetchGoldMall, aimed at getMessageCount.
     */
    public Observable<ModuleMessageCount> fetchMessageCount() {
        return apiService.getWatchBarApi().getMessageCount(UserManager.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Lists messages with whatever fields the caller's map holds.
     */
    public Observable<ModuleMessage> fetchMessages(Map<String, String> map) {
        return apiService.getWatchBarApi().listMessages(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleChatGroupList> fetchChatGroupList(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().listBarAttentions(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes null to listInsuranceCompanies, so every call sends the same request.
     */
    public Observable<ModuleInsuranceCompany> fetchInsuranceCompany() {
        return apiService.getWatchBarApi().listInsuranceCompanies(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the city name as the only argument to getCityLimit and returns only a ModuleCommon.
     */
    public Observable<ModuleCommon> fetchCityLimit(String cityName) {
        return apiService.getWatchBarApi().getCityLimit(cityName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUseTools> fetchUseTools(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().listCities(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Requests a verification code through the user service from the caller's map.
     */
    public Observable<ModuleCommon> fetchVerifyCode(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().fetchVerifyCode(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * User centre data through userCenter.
     */
    public Observable<ModuleUser> fetchUser(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().userCenter(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same attentionBusiness call as fetchUserFansFromHash, taking any Map type.
     */
    public Observable<ModuleUserFans> fetchUserFansAlt(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().attentionBusiness(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Profile update through userProfileUpdate. postCommonR makes the same call.
     */
    public Observable<ModuleCommon> updateUserProfile(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().userProfileUpdate(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to setNewPwd and returns only a ModuleCommon.
     */
    public Observable<ModuleCommon> postCommonP(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().setNewPwd(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to checkPassword; a subscriber reads the outcome from the ModuleCommon result.
     */
    public Observable<ModuleCommon> verifyPassword(Map<String, String> params) {
        return apiService.getUserApi().checkPassword(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Map-based password login returning ModuleLoginUser. loginByPassword below reaches a
     * different service method and returns ModuleUserLogin.
     */
    public Observable<ModuleLoginUser> fetchLoginUserByPassword(Map<String, String> params) {
        return apiService.getUserApi().loginByPassword(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Registration with a code, driven entirely by the caller's map.
     */
    public Observable<ModuleCommon> registerWithCode(Map<String, String> params) {
        return apiService.getUserApi().registerWithCode(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the map to emergentContact and returns only a ModuleCommon.
     */
    public Observable<ModuleCommon> saveEmergentContact(@FieldMap Map<String, String> params) {
        return apiService.getUserApi().emergentContact(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same userProfileUpdate call as updateUserProfile, without the annotation.
     */
    public Observable<ModuleCommon> postCommonR(Map<String, String> params) {
        return apiService.getUserApi().userProfileUpdate(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The map values are OkHttp RequestBody objects the caller has already built, so content type
     * and bytes are fixed before this call. The upload service's uploadFiles sends them.
     */
    public Observable<ModuleCommon> uploadFiles(Map<String, RequestBody> map) {
        return apiService.getUploadApi().uploadFiles(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same input shape as uploadFiles, sent to the upload service's uploadFilesAlt instead.
     */
    public Observable<ModuleCommon> uploadFilesAlt(Map<String, RequestBody> map) {
        return apiService.getUploadApi().uploadFilesAlt(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Comment thumb-up through the watch-bar service; the result is only a ModuleCommon.
     */
    public Observable<ModuleCommon> thumbUpComment(Map<String, String> params) {
        return apiService.getWatchBarApi().thumbUpComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reaches the same reportAccuse call as the reportAccuse method below, so both give the same
     * result for the same map.
     */
    public Observable<ModuleCommon> reportArticle(Map<String, String> params) {
        return apiService.getWatchBarApi().reportAccuse(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Saving a headline returns ModuleAskFilterTags, the same type fetchAskFilterTags uses.
     */
    public Observable<ModuleAskFilterTags> saveHeadline(Map<String, String> params) {
        return apiService.getWatchBarApi().saveHeadline(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the caller's version string as the only argument to checkVersion.
     */
    public Observable<ModuleCheckVersion> fetchCheckVersion(String version) {
        return apiService.getWatchBarApi().checkVersion(version)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Posts a comment from the caller's map.
     */
    public Observable<ModuleCommon> saveComment(Map<String, String> params) {
        return apiService.getWatchBarApi().saveComment(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Child comments for one comment through listChildComments, typed as ModuleCommentsDetail.
     */
    public Observable<ModuleCommentsDetail> fetchCommentsDetail(Map<String, String> params) {
        return apiService.getWatchBarApi().listChildComments(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same service call as reportArticle, with the annotation carried only as metadata.
     */
    public Observable<ModuleCommon> reportAccuse(@FieldMap Map<String, String> params) {
        return apiService.getWatchBarApi().reportAccuse(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleSafetyBox> fetchSafetyBox() {
        // Concatenating with "" turns the token into a String. If getToken returns null, the
        // argument becomes the four characters "null" rather than a null reference; a non-null
        // String goes through unchanged.
        return apiService.getWatchBarApi().listPolicies(UserManager.getInstance().getToken() + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleInsuranceDetail> fetchInsuranceDetail(String insuranceId, String mobileUserId) {
        // Passes insuranceId then mobileUserId positionally to getPolicyDetail, so the caller must
        // keep that order.
        return apiService.getWatchBarApi().getPolicyDetail(insuranceId, mobileUserId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommon> saveInsurancePolicy(android.support.v4.util.ArrayMap<String, String> params) {
        // Saves a policy from an ArrayMap of fields and returns only a ModuleCommon.
        return apiService.getWatchBarApi().saveInsurancePolicy(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleInsuranceDetail> fetchPolicyImage(String policyImageUrl, String currentUserId) {
        // Passes the image URL and the user id in that order to getPolicyImage. The result is
        // typed as ModuleInsuranceDetail, like fetchInsuranceDetail.
        return apiService.getWatchBarApi().getPolicyImage(policyImageUrl, currentUserId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * pkSid comes from the caller; the token is read from UserManager at call time.
     */
    public Observable<ModuleCommon> deletePolicy(String pkSid) {
        // Arguments go as pkSid first, then the token, and the response is only a ModuleCommon
        // status.
        return apiService.getWatchBarApi().deletePolicy(pkSid, UserManager.getInstance().getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * position is passed as an int, unlike the String arguments before it.
     */
    public Observable<ModuleBarWatchGroup> deleteHeadlineGroup(String userId, String ids, int position) {
        // All three values pass through unchanged. deleteHeadlineAnswer below sends the same three
        // to the answer endpoint and returns ModuleBarWatchAnswer instead.
        return apiService.getWatchBarApi().deleteHeadlineGroup(userId, ids, position)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleBarWatchAnswer> deleteHeadlineAnswer(String userId, String ids, int position) {
        // Mirrors deleteHeadlineGroup, including the int position argument.
        return apiService.getWatchBarApi().deleteHeadlineAnswer(userId, ids, position)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommon> verifyPhone(String mobile) {
        // Phone verification with the mobile number as the only argument.
        return apiService.getUserApi().phoneVerify(mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleAwardFresh> fetchAwardFresh(String userType) {
        // Passes userType to getImageWindows; the response type is ModuleAwardFresh.
        return apiService.getWatchBarApi().getImageWindows(userType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommonUser> fetchCommonUser(String phone, String action) {
        // Sends phone and action to registerCodeBefore and returns ModuleCommonUser.
        return apiService.getUserApi().registerCodeBefore(phone, action)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommonUser> fetchImageCode(String mobile, String type) {
        // Requests an image verification code for a mobile number and type.
        return apiService.getUserApi().fetchImgVerifyCode(mobile, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommonUser> sendPhoneCode(String mobile, String imageCode, String type) {
        // Sends mobile, image code and type in that order to sendPhoneCode.
        return apiService.getUserApi().sendPhoneCode(mobile, imageCode, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> fetchUserLogin(String mobile, String smsCode) {
        // SMS-code login through loginAuthCode, returning ModuleUserLogin.
        return apiService.getUserApi().loginAuthCode(mobile, smsCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> register(String phone, String password) {
        // Registration taking phone and password as plain arguments, unlike the map-based
        // registerWithCode.
        return apiService.getUserApi().register(phone, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> resetPasswordBySms(String phoneNumber, String password) {
        // Resets the password through resetPwdBySMS with the two given strings.
        return apiService.getUserApi().resetPwdBySMS(phoneNumber, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommonUser> sendForgetPasswordSms(String mobile, String imageCode) {
        // Forgotten-password SMS request that carries the image code along with the mobile number.
        return apiService.getUserApi().forgetPwdSmsCode(mobile, imageCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> loginByPassword(String mobile, String safePwd) {
        // Sends mobile and safePwd to loginPWd. fetchLoginUserByPassword covers the map-based
        // loginByPassword call.
        return apiService.getUserApi().loginPWd(mobile, safePwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> verifyForgetPasswordCode(String mobile, String code) {
        // Checks a forgotten-password SMS code and returns ModuleUserLogin.
        return apiService.getUserApi().authForgetPwdSmsCode(mobile, code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleLoginUser> fetchLoginUser(Map<String, String> map) {
        // Third-party account login driven by the caller's map.
        return apiService.getUserApi().loginByThirdAccount(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCommonUser> fetchCommonUserByMap(Map<String, String> map) {
        // Sends the map to loginPhoneCheck and returns ModuleCommonUser.
        return apiService.getUserApi().loginPhoneCheck(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleLoginUser> verifyLogin(String phone, String smsCode, String type) {
        // Login check taking phone, SMS code and type in that order.
        return apiService.getUserApi().verifyLogin(phone, smsCode, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> bindPhone(String mobile, String type) {
        // Binds a phone number by passing mobile and type to bindingPhone.
        return apiService.getUserApi().bindingPhone(mobile, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleUserLogin> loginRegister(String phone, String password) {
        // Sends phone and password to loginRegister and returns ModuleUserLogin.
        return apiService.getUserApi().loginRegister(phone, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanInsuranceThemeCate> fetchInsuranceThemeCate() {
        // Shop service theme categories, requested with a null argument.
        return apiService.getShopApi().getThemeCategories(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanInsuranceThemeList> fetchInsuranceThemeList(String themeId, String pageNumber) {
        // Theme products for one theme; pageNumber is a String here and is passed as is.
        return apiService.getShopApi().getThemeProducts(themeId, pageNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Null-argument form of fetchMallHome; both use getInsuranceMall.
     */
    public Observable<ModuleInsuranceMallV2> fetchInsuranceMall() {
        // Passes null where fetchMallHome passes its themeId.
        return apiService.getShopApi().getMallHome(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleInsuranceMallV2> fetchMallHome(String themeId) {
        // Mall home for the given theme id, sent as getMallHome's only argument.
        return apiService.getShopApi().getMallHome(themeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleInsuranceMallV2> fetchProducts(String pageNumber) {
        // Product paging by a String page number, returning the same ModuleInsuranceMallV2 as the
        // mall home.
        return apiService.getShopApi().getProducts(pageNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanStoreCategory> fetchStoreCategory() {
        // Store categories, requested with a null argument.
        return apiService.getShopApi().getCategories(null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleInsuranceMallV2> fetchProductsByCategory(String pageNumber, String categoryId) {
        // Passes pageNumber first and categoryId second, the reverse of fetchInsuranceThemeList's
        // id-then-page order.
        return apiService.getShopApi().getProductsByCategory(pageNumber, categoryId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleProductDetailV2> fetchProductDetailV2(String productId) {
        // Shop service product detail by id, typed as ModuleProductDetailV2.
        return apiService.getShopApi().getProductDetail(productId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModulePostOrderV2> postOrder(String userId, Map<String, String> map) {
        // The user id travels as its own argument beside the map of order fields.
        return apiService.getShopApi().createOrder(userId, map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleConfirmOrderV2> confirmOrder(String authorization, String orderNumber, String productNumber, int payType) {
        // payType is an int, passed unchanged after the three strings.
        return apiService.getShopApi().payOrder(authorization, orderNumber, productNumber, payType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModulePostOrderV2> postOrderAlt(String authorization, String orderNumber) {
        // Passes authorization and orderNumber to confirmOrder and returns ModulePostOrderV2.
        return apiService.getShopApi().confirmOrder(authorization, orderNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleMallOrderList> fetchMallOrderList(String authorization, String pageNumber, String userId, String status) {
        // Passes four strings in order: authorization, page, userId, status.
        return apiService.getShopApi().getOrderList(authorization, pageNumber, userId, status)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleMallOrderDetail> fetchMallOrderDetail(String authorization, String orderNumber) {
        // Order detail selected by order number, using the caller's authorization.
        return apiService.getShopApi().getOrderDetail(authorization, orderNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleMallCommenV2> deleteOrder(String authorization, String orderNumber) {
        // Order deletion result comes back as ModuleMallCommenV2.
        return apiService.getShopApi().deleteOrder(authorization, orderNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleRainRiskCityList> fetchRainRiskCityList(String authorization) {
        // Sends the caller's authorization plus a fixed empty string as the second argument, so
        // only the authorization varies between calls.
        return apiService.getShopApi().getRainRiskCities(authorization, "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleRainRiskQuotation> fetchRainRiskQuotation(String authorization, String cityCode, String month) {
        // Quotation for a city code and month, both passed as strings.
        return apiService.getShopApi().getRainRiskQuotation(authorization, cityCode, month)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModelLinkMan> fetchLinkMen(String authorization, int pageNumber, String userId) {
        // pageNumber is an int here, unlike the String page numbers of the mall listings.
        return apiService.getShopApi().getContacts(authorization, pageNumber, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModelAddLinkMan> deleteLinkMan(String authorization, String contactsId) {
        // Deleting a contact returns ModelAddLinkMan, the same type as save and modify.
        return apiService.getShopApi().deleteContact(authorization, contactsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModelAddLinkMan> modifyLinkMan(String authorization, String userId, String contactsId, String realName, String cardNumber, String phoneNumber, String email) {
        // Takes contactsId and the five contact fields and passes all seven in declared order.
        // saveLinkMan takes the same fields minus contactsId.
        return apiService.getShopApi().modifyContact(authorization, userId, contactsId, realName, cardNumber, phoneNumber, email)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModelAddLinkMan> saveLinkMan(String authorization, String userId, String realName, String cardNumber, String phoneNumber, String email) {
        // New contacts have no contactsId, so only userId and the contact fields go after the
        // authorization.
        return apiService.getShopApi().saveContact(authorization, userId, realName, cardNumber, phoneNumber, email)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModelLinkManDetail> fetchLinkManDetail(String authorization, String contactsId) {
        // Contact detail by contactsId, typed as ModelLinkManDetail.
        return apiService.getShopApi().getContactDetail(authorization, contactsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleWeChatSign> fetchWeChatSign(String authorization, String orderNumber, String durId) {
        // Passes authorization, order number and durId to payByWeChat.
        return apiService.getShopApi().payByWeChat(authorization, orderNumber, durId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleWeChatSign> fetchWeChatSignAlt(String authorization, String orderNumber, String durId) {
        // Same three arguments and ModuleWeChatSign result as fetchWeChatSign, but it calls
        // payByAlipay.
        return apiService.getShopApi().payByAlipay(authorization, orderNumber, durId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleJobSelect> fetchJobSelect(String occupationLevel) {
        // Sends occupationLevel to getJobTypes. The next two methods send the same value to other
        // job-type calls.
        return apiService.getShopApi().getJobTypes(occupationLevel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleJobSelect> fetchAnxinJobTypes(String occupationLevel) {
        // Same argument and ModuleJobSelect result as fetchJobSelect, sent to getAnxinJobTypes.
        return apiService.getShopApi().getAnxinJobTypes(occupationLevel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleYangGuangJobSelect> fetchYangGuangJobSelect(String occupationLevel) {
        // Sends occupationLevel to getYangguangJobTypes, which returns its own type,
        // ModuleYangGuangJobSelect.
        return apiService.getShopApi().getYangguangJobTypes(occupationLevel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleSingleFamilyInfo> fetchSingleFamilyInfo(String authorization, String familyTag) {
        // Family info for one family tag, using the caller's authorization.
        return apiService.getShopApi().getFamilyInfo(authorization, familyTag)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleEditFamily> fetchEditFamily(String authorization, String familyTag, String answers) {
        // Submits answers for a family tag through submitOtherAssessment and returns
        // ModuleEditFamily.
        return apiService.getShopApi().submitOtherAssessment(authorization, familyTag, answers)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleSingleFamilyInfo> submitFamilyAssessment(String authorization, String answers, String families) {
        // Passes answers before families to submitFamilyAssessment; the result is
        // ModuleSingleFamilyInfo.
        return apiService.getShopApi().submitFamilyAssessment(authorization, answers, families)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanDiscount> fetchDiscount(String authorization, int pageNumber, String userId, String discountStatus) {
        // Passes an int page number between authorization and userId, followed by discountStatus.
        return apiService.getShopApi().getDiscounts(authorization, pageNumber, userId, discountStatus)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanEvaluationHome> fetchEvaluationHome(String authorization) {
        // Evaluation home fetched with only the authorization.
        return apiService.getShopApi().getEvaluationHome(authorization)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanInsuranceInfoTags> fetchInsuranceInfoTags() {
        // Goes to the watch-bar service, not the shop service, with a fixed empty string argument.
        return apiService.getWatchBarApi().listInsuranceTags("")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanUserInfo> fetchUserInfo(String authorization) {
        // Passes the caller's authorization and a fixed empty string to getUserInfo.
        return apiService.getShopApi().getUserInfo(authorization, "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanRealInfo> fetchRealInfo(String authorization, String name, String idCard) {
        // Submits a name and ID card number to submitRealName and returns BeanRealInfo.
        return apiService.getShopApi().submitRealName(authorization, name, idCard)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanRealInfo> fetchRealNameInfo(String authorization, String userId) {
        // Reads real-name info for a userId; the result type is the same BeanRealInfo as the
        // submission.
        return apiService.getShopApi().getRealNameInfo(authorization, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModuleCity> fetchCity() {
        // Calls getCityList with no arguments at all.
        return apiService.getShopApi().getCityList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<ModulePostOrderV2> fetchPostOrderByAddress(String orderNumber) {
        // Reads getSid from UserManager, not getToken as the watch-bar methods do. The sid is
        // taken when this method is invoked.
        return apiService.getShopApi().payYangguang(UserManager.getInstance().getSid(), orderNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanWelfare> fetchWelfare() {
        // Sends the current sid and a fixed empty string to getWelfare.
        return apiService.getShopApi().getWelfare(UserManager.getInstance().getSid(), "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanRoot> fetchRoot() {
        // Same sid-plus-empty-string argument pattern as fetchWelfare, aimed at getShareProduct.
        return apiService.getShopApi().getShareProduct(UserManager.getInstance().getSid(), "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanActivityWindows> fetchActivityWindows() {
        // Sends no user identity, only a fixed empty string, so the request is the same for every
        // user.
        return apiService.getShopApi().getActivityWindows("")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanEvaluateInfo> fetchEvaluateInfo() {
        // Assessment home info for the current sid.
        return apiService.getShopApi().getAssessHomeInfo(UserManager.getInstance().getSid(), "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanUpdateFamilyMember> fetchUpdateFamilyMember(String families) {
        // Sends the current sid with the caller's families string to resetFamilies.
        return apiService.getShopApi().resetFamilies(UserManager.getInstance().getSid(), families)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BeanHome> fetchHome() {
        // Like fetchActivityWindows, it sends only a fixed empty string and no user identity.
        return apiService.getShopApi().getAppHome("")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Static nested class, so it keeps no hidden reference to a DataRepository and reaches one
     * only through its repository field. As an Action1 it can be passed wherever RxJava accepts
     * one.
     */
    static class HomeTagSaver implements Action1 {
        /**
         * Must be assigned before call runs; saveHomeTag reads localStore through it.
         */
        DataRepository repository;

        /**
         * Action1 is used raw, so call receives Object. Anything that is not a ModuleHomeTag
         * throws ClassCastException here, while null passes the cast and goes on to cacheHomeTag.
         */
        @Override public void call(Object object) {
            saveHomeTag((ModuleHomeTag) object);
        }

        /**
         * Writes through the repository's package-private localStore, so tags go to the shared
         * HomeTagCache instance the repository captured at construction.
         */
        public void saveHomeTag(ModuleHomeTag moduleHomeTag) {
            repository.localStore.cacheHomeTag(moduleHomeTag);
        }
    }
}
