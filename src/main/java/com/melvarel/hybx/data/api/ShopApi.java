/*
 * Maps the app's shop, order, payment, contact, evaluation and user-tag backend calls onto
 * Retrofit service methods. Each is an HTTP POST whose response body is decoded into the bean or
 * module type named in its Observable. Callers pass form values as arguments, and for calls made
 * on a user's behalf also the Authorization header value. Retrofit encodes these into the request,
 * and the configured converter builds the result object. No state is kept between calls; order and
 * payment calls identify an order by the orderNumber field, and contact calls by contactsId.
 */
package com.melvarel.hybx.data.api;

import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.data.bean.BeanEvaluationHome;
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
import com.melvarel.hybx.data.module.ModelAddLinkMan;
import com.melvarel.hybx.data.module.ModelLinkMan;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleCity;
import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.data.module.ModuleEditFamily;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleMallCommenV2;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModuleMallOrderList;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.data.module.ModuleWeChatSign;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShopApi {

    /**
     * shop/home   商城首页
     */
    @FormUrlEncoded
    @POST("shop/home")
    rx.Observable<ModuleInsuranceMallV2> getMallHome(@Field("name") String name);

    /**
     * chat/app/home   app首页
     */
    @FormUrlEncoded
    @POST("chat/app/home")
    rx.Observable<BeanHome> getAppHome(@Field("nonsense") String nonsense);

    /**
     * /shop/query/topic/list  保险主题首页
     */
    @FormUrlEncoded
    @POST("/shop/query/topic/list")
    rx.Observable<BeanInsuranceThemeCate> getThemeCategories(@Field("nonsense") String nonsense);

    /**
     * /shop/query/product/list/category  按子类型查询产品
     */
    @FormUrlEncoded
    @POST("/shop/query/product/list/category")
    rx.Observable<ModuleInsuranceMallV2> getProductsByCategory(@Field("pageNumber") String pageNumber, @Field("categoryId") String categoryId);

    /**
     * /shop/query/product/list/topic  主题列表
     */
    @FormUrlEncoded
    @POST("/shop/query/product/list/topic")
    rx.Observable<BeanInsuranceThemeList> getThemeProducts(@Field("id") String id, @Field("pageNumber") String pageNumber);

    /**
     * shop/query/product/list  查询列表
     */
    @FormUrlEncoded
    @POST("shop/query/product/list")
    rx.Observable<ModuleInsuranceMallV2> getProducts(@Field("pageNumber") String pageNumber);


    /**
     * shop/query/product/category  产品分类
     */
    @FormUrlEncoded
    @POST("/shop/query/product/category")
    rx.Observable<BeanStoreCategory> getCategories(@Field("nonsense") String nouse);

    /**
     * shop/query/product/detail  商品详情
     */
    @FormUrlEncoded
    @POST("shop/query/product/detail")
    rx.Observable<ModuleProductDetailV2> getProductDetail(@Field("productId") String productId);

    /**
     * shop/query/contacts/detail  联系人详情
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/detail")
    rx.Observable<ModelLinkManDetail> getContactDetail(@Header("Authorization") String Authorization, @Field("contactsId") String contactsId);

    /**
     * shop/query/contacts/delete  删除常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/delete")
    rx.Observable<ModelAddLinkMan> deleteContact(@Header("Authorization") String Authorization, @Field("contactsId") String contactsId);

    /**
     * shop/query/contacts/modify  修改常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/modify")
    rx.Observable<ModelAddLinkMan> modifyContact(@Header("Authorization") String Authorization, @Field("userId") String userId, @Field("contactsId") String contactsId,
                                         @Field("realName") String realName, @Field("cardNumber") String cardNumber, @Field("phoneNumber") String phoneNumber,
                                         @Field("email") String email);

    /**
     * shop/query/contacts/save  保存常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/save")
    rx.Observable<ModelAddLinkMan> saveContact(@Header("Authorization") String Authorization, @Field("userId") String userId, @Field("realName") String realName,
                                       @Field("cardNumber") String cardNumber, @Field("phoneNumber") String phoneNumber, @Field("email") String email);

    /**
     * shop/query/contacts/list  常用联系人列表
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/list")
    rx.Observable<ModelLinkMan> getContacts(@Header("Authorization") String Authorization, @Field("pageNumber") int pageNumber, @Field("userId") String userId);

    /**
     * shop/discount/query  查询折扣券
     */
    @FormUrlEncoded
    @POST("/shop/discount/query")
    rx.Observable<BeanDiscount> getDiscounts(@Header("Authorization") String Authorization, @Field("pageNumber") int pageNumber, @Field("userId") String userId,
                                     @Field("discountStatus") String discountStatus);

    /**
     * shop/order/yg/payment  阳光支付
     */
    @FormUrlEncoded
    @POST("shop/order/yg/payment")
    rx.Observable<ModulePostOrderV2> payYangguang(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/rainRisk/queryQuotation  下雨风险报价
     */
    @FormUrlEncoded
    @POST("shop/order/rainRisk/queryQuotation")
    rx.Observable<ModuleRainRiskQuotation> getRainRiskQuotation(@Header("Authorization") String Authorization, @Field("cityCode") String cityCode, @Field("month") String month);

    /**
     * shop/order/rainRisk/cityList  查询地区
     */
    @FormUrlEncoded
    @POST("shop/order/rainRisk/cityList")
    rx.Observable<ModuleRainRiskCityList> getRainRiskCities(@Header("Authorization") String Authorization, @Field("nonsense") String nouse);

    /**
     * shop/order/anlian/queryJobType   安联类型查询
     */
    @FormUrlEncoded
    @POST("shop/order/anlian/queryJobType")
    rx.Observable<ModuleJobSelect> getJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * shop/order/anxin/queryJobType   安心类型查询
     */
    @FormUrlEncoded
    @POST("shop/order/anxin/queryJobType")
    rx.Observable<ModuleJobSelect> getAnxinJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * shop/order/list   我的订单
     */
    @FormUrlEncoded
    @POST("shop/order/list")
    rx.Observable<ModuleMallOrderList> getOrderList(@Header("Authorization") String Authorization, @Field("pageNumber") String pageNumber, @Field("userId") String userId, @Field("status") String status);

    /**
     * shop/order/detail   订单详情
     */
    @FormUrlEncoded
    @POST("shop/order/detail")
    rx.Observable<ModuleMallOrderDetail> getOrderDetail(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/create   创建订单
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("shop/order/create")
    rx.Observable<ModulePostOrderV2> createOrder(@Header("Authorization") String Authorization, @FieldMap() Map<String, String> params);

    /**
     * shop/pay/app/weChatPay   微信预支付下单
     */
    @FormUrlEncoded
    @POST("shop/pay/app/weChatPay")
    rx.Observable<ModuleWeChatSign> payByWeChat(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("durId") String durId);

    /**
     * shop/pay/app/alipay   支付宝
     */
    @FormUrlEncoded
    @POST("shop/pay/app/alipay")
    rx.Observable<ModuleWeChatSign> payByAlipay(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("durId") String durId);

    /**
     * shop/order/pay
     */
    @FormUrlEncoded
    @POST("shop/order/pay")
    rx.Observable<ModuleConfirmOrderV2> payOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("productNumber") String productNumber, @Field("payType") int payType);

    /**
     * shop/order/delete  删除该订单
     */
    @FormUrlEncoded
    @POST("shop/order/delete")
    rx.Observable<ModuleMallCommenV2> deleteOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/affirm  确认订单
     */
    @FormUrlEncoded
    @POST("shop/order/affirm")
    rx.Observable<ModulePostOrderV2> confirmOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * /shop/share/app/product  产品分享
     */
    @FormUrlEncoded
    @POST("/shop/share/app/product")
    rx.Observable<BeanRoot> getShareProduct(@Header("Authorization") String Authorization, @Field("non-sence") String nouse);

    /**
     * /shop/query/realNameInfo  获取用户的实名信息
     */
    @FormUrlEncoded
    @POST("/shop/query/realNameInfo")
    rx.Observable<BeanRealInfo> getRealNameInfo(@Header("Authorization") String Authorization, @Field("userId") String userId);


    @POST("shop/yangguang/queryRegion")
    rx.Observable<ModuleCity> getCityList();

    /**
     * shop/yangguang/queryJobType   阳光职业类型查询
     */
    @FormUrlEncoded
    @POST("shop/yangguang/queryJobType")
    rx.Observable<ModuleYangGuangJobSelect> getYangguangJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * /user/collect/user  用户信息
     */
    @FormUrlEncoded
    @POST("/user/collect/user")
    rx.Observable<BeanUserInfo> getUserInfo(@Header("Authorization") String Authorization, @Field("nonsense") String sence);

    /**
     * /chat/system/windows/activity  活动窗口
     */
    @FormUrlEncoded
    @POST("/chat/system/windows/activity")
    rx.Observable<BeanActivityWindows> getActivityWindows(@Field("non-sence") String sence);

    /**
     * /user/tag/assess/11   提交家庭评测
     */
    @FormUrlEncoded
    @POST("/user/tag/assess/11")
    rx.Observable<ModuleSingleFamilyInfo> submitFamilyAssessment(@Header("Authorization") String Authorization, @Field("answers") String answers, @Field("families") String families);

    /**
     * /user/tag/assessOther/11   提交其他家庭成员评测
     */
    @FormUrlEncoded
    @POST("/user/tag/assessOther/11")
    rx.Observable<ModuleEditFamily> submitOtherAssessment(@Header("Authorization") String Authorization, @Field("famlyTag") String familyTag, @Field("answers") String answers);

    /**
     * /user/tag/familyInfo/11   家庭标签查询
     */
    @FormUrlEncoded
    @POST("/user/tag/familyInfo/11")
    rx.Observable<ModuleSingleFamilyInfo> getFamilyInfo(@Header("Authorization") String Authorization, @Field("famlyTag") String familyTag);

    /**
     * user/tag/resetFamilies/11   设置家庭成员
     */
    @FormUrlEncoded
    @POST("user/tag/resetFamilies/11")
    rx.Observable<BeanUpdateFamilyMember> resetFamilies(@Header("Authorization") String Authorization, @Field("families") String families);

    /**
     * /user/tag/assessHomeInfo/11
     */
    @FormUrlEncoded
    @POST("/user/tag/assessHomeInfo/11")
    rx.Observable<BeanEvaluateInfo> getAssessHomeInfo(@Header("Authorization") String Authorization, @Field("non-sence") String sence);

    /**
     * user/tag/homeInfo   评测首页
     */
    @POST("user/tag/homeInfo")
    rx.Observable<BeanEvaluationHome> getEvaluationHome(@Header("Authorization") String Authorization);

    /**
     * 添加实名
     */
    @FormUrlEncoded
    @POST("/user/relate/realName")
    rx.Observable<BeanRealInfo> submitRealName(@Header("Authorization") String Authorization, @Field("name") String name, @Field("idCard") String idCard);

    /**
     * Fetches welfare data for the user identified by the Authorization value, decoded as a
     * BeanWelfare. The request sends only that header and the placeholder nonsense field. Its path
     * has no leading slash, so it is appended to any path in the base URL, unlike
     * /user/collect/user above, which resolves from the host root.
     */
    @FormUrlEncoded
    @POST("user/collect/welfare")
    rx.Observable<BeanWelfare> getWelfare(@Header("Authorization") String Authorization, @Field("nonsense") String sence);
}
