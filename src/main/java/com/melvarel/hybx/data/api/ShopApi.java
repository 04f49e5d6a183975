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
    c.c_2<ModuleInsuranceMallV2> getMallHome(@Field("name") String name);

    /**
     * chat/app/home   app首页
     */
    @FormUrlEncoded
    @POST("chat/app/home")
    c.c_2<BeanHome> getAppHome(@Field("nonsense") String nonsense);

    /**
     * /shop/query/topic/list  保险主题首页
     */
    @FormUrlEncoded
    @POST("/shop/query/topic/list")
    c.c_2<BeanInsuranceThemeCate> getThemeCategories(@Field("nonsense") String nonsense);

    /**
     * /shop/query/product/list/category  按子类型查询产品
     */
    @FormUrlEncoded
    @POST("/shop/query/product/list/category")
    c.c_2<ModuleInsuranceMallV2> getProductsByCategory(@Field("pageNumber") String pageNumber, @Field("categoryId") String categoryId);

    /**
     * /shop/query/product/list/topic  主题列表
     */
    @FormUrlEncoded
    @POST("/shop/query/product/list/topic")
    c.c_2<BeanInsuranceThemeList> getThemeProducts(@Field("id") String id, @Field("pageNumber") String pageNumber);

    /**
     * shop/query/product/list  查询列表
     */
    @FormUrlEncoded
    @POST("shop/query/product/list")
    c.c_2<ModuleInsuranceMallV2> getProducts(@Field("pageNumber") String pageNumber);


    /**
     * shop/query/product/category  产品分类
     */
    @FormUrlEncoded
    @POST("/shop/query/product/category")
    c.c_2<BeanStoreCategory> getCategories(@Field("nonsense") String nouse);

    /**
     * shop/query/product/detail  商品详情
     */
    @FormUrlEncoded
    @POST("shop/query/product/detail")
    c.c_2<ModuleProductDetailV2> getProductDetail(@Field("productId") String productId);

    /**
     * shop/query/contacts/detail  联系人详情
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/detail")
    c.c_2<ModelLinkManDetail> getContactDetail(@Header("Authorization") String Authorization, @Field("contactsId") String contactsId);

    /**
     * shop/query/contacts/delete  删除常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/delete")
    c.c_2<ModelAddLinkMan> deleteContact(@Header("Authorization") String Authorization, @Field("contactsId") String contactsId);

    /**
     * shop/query/contacts/modify  修改常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/modify")
    c.c_2<ModelAddLinkMan> modifyContact(@Header("Authorization") String Authorization, @Field("userId") String userId, @Field("contactsId") String contactsId,
                                         @Field("realName") String realName, @Field("cardNumber") String cardNumber, @Field("phoneNumber") String phoneNumber,
                                         @Field("email") String email);

    /**
     * shop/query/contacts/save  保存常用联系人
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/save")
    c.c_2<ModelAddLinkMan> saveContact(@Header("Authorization") String Authorization, @Field("userId") String userId, @Field("realName") String realName,
                                       @Field("cardNumber") String cardNumber, @Field("phoneNumber") String phoneNumber, @Field("email") String email);

    /**
     * shop/query/contacts/list  常用联系人列表
     */
    @FormUrlEncoded
    @POST("shop/query/contacts/list")
    c.c_2<ModelLinkMan> getContacts(@Header("Authorization") String Authorization, @Field("pageNumber") int pageNumber, @Field("userId") String userId);

    /**
     * shop/discount/query  查询折扣券
     */
    @FormUrlEncoded
    @POST("/shop/discount/query")
    c.c_2<BeanDiscount> getDiscounts(@Header("Authorization") String Authorization, @Field("pageNumber") int pageNumber, @Field("userId") String userId,
                                     @Field("discountStatus") String discountStatus);

    /**
     * shop/order/yg/payment  阳光支付
     */
    @FormUrlEncoded
    @POST("shop/order/yg/payment")
    c.c_2<ModulePostOrderV2> payYangguang(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/rainRisk/queryQuotation  下雨风险报价
     */
    @FormUrlEncoded
    @POST("shop/order/rainRisk/queryQuotation")
    c.c_2<ModuleRainRiskQuotation> getRainRiskQuotation(@Header("Authorization") String Authorization, @Field("cityCode") String cityCode, @Field("month") String month);

    /**
     * shop/order/rainRisk/cityList  查询地区
     */
    @FormUrlEncoded
    @POST("shop/order/rainRisk/cityList")
    c.c_2<ModuleRainRiskCityList> getRainRiskCities(@Header("Authorization") String Authorization, @Field("nonsense") String nouse);

    /**
     * shop/order/anlian/queryJobType   安联类型查询
     */
    @FormUrlEncoded
    @POST("shop/order/anlian/queryJobType")
    c.c_2<ModuleJobSelect> getJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * shop/order/anxin/queryJobType   安心类型查询
     */
    @FormUrlEncoded
    @POST("shop/order/anxin/queryJobType")
    c.c_2<ModuleJobSelect> getAnxinJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * shop/order/list   我的订单
     */
    @FormUrlEncoded
    @POST("shop/order/list")
    c.c_2<ModuleMallOrderList> getOrderList(@Header("Authorization") String Authorization, @Field("pageNumber") String pageNumber, @Field("userId") String userId, @Field("status") String type);

    /**
     * shop/order/detail   订单详情
     */
    @FormUrlEncoded
    @POST("shop/order/detail")
    c.c_2<ModuleMallOrderDetail> getOrderDetail(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/create   创建订单
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("shop/order/create")
    c.c_2<ModulePostOrderV2> createOrder(@Header("Authorization") String Authorization, @FieldMap() Map<String, String> params);

    /**
     * shop/pay/app/weChatPay   微信预支付下单
     */
    @FormUrlEncoded
    @POST("shop/pay/app/weChatPay")
    c.c_2<ModuleWeChatSign> payByWeChat(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("durId") String durId);

    /**
     * shop/pay/app/alipay   支付宝
     */
    @FormUrlEncoded
    @POST("shop/pay/app/alipay")
    c.c_2<ModuleWeChatSign> payByAlipay(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("durId") String durId);

    /**
     * shop/order/pay
     */
    @FormUrlEncoded
    @POST("shop/order/pay")
    c.c_2<ModuleConfirmOrderV2> payOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber, @Field("productNumber") String productNumber, @Field("payType") int payType);

    /**
     * shop/order/delete  删除该订单
     */
    @FormUrlEncoded
    @POST("shop/order/delete")
    c.c_2<ModuleMallCommenV2> deleteOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * shop/order/affirm  确认订单
     */
    @FormUrlEncoded
    @POST("shop/order/affirm")
    c.c_2<ModulePostOrderV2> confirmOrder(@Header("Authorization") String Authorization, @Field("orderNumber") String orderNumber);

    /**
     * /shop/share/app/product  产品分享
     */
    @FormUrlEncoded
    @POST("/shop/share/app/product")
    c.c_2<BeanRoot> getShareProduct(@Header("Authorization") String Authorization, @Field("non-sence") String nouse);

    /**
     * /shop/query/realNameInfo  获取用户的实名信息
     */
    @FormUrlEncoded
    @POST("/shop/query/realNameInfo")
    c.c_2<BeanRealInfo> getRealNameInfo(@Header("Authorization") String Authorization, @Field("userId") String userId);


    @POST("shop/yangguang/queryRegion")
    c.c_2<ModuleCity> getCityList();

    /**
     * shop/yangguang/queryJobType   阳光职业类型查询
     */
    @FormUrlEncoded
    @POST("shop/yangguang/queryJobType")
    c.c_2<ModuleYangGuangJobSelect> getYangguangJobTypes(@Field("occupationLevel") String occupationLevel);

    /**
     * /user/collect/user  用户信息
     */
    @FormUrlEncoded
    @POST("/user/collect/user")
    c.c_2<BeanUserInfo> getUserInfo(@Header("Authorization") String Authorization, @Field("nonsense") String sence);

    /**
     * /chat/system/windows/activity  活动窗口
     */
    @FormUrlEncoded
    @POST("/chat/system/windows/activity")
    c.c_2<BeanActivityWindows> getActivityWindows(@Field("non-sence") String sence);

    /**
     * /user/tag/assess/11   提交家庭评测
     */
    @FormUrlEncoded
    @POST("/user/tag/assess/11")
    c.c_2<ModuleSingleFamilyInfo> submitFamilyAssessment(@Header("Authorization") String Authorization, @Field("answers") String answers, @Field("families") String families);

    /**
     * /user/tag/assessOther/11   提交其他家庭成员评测
     */
    @FormUrlEncoded
    @POST("/user/tag/assessOther/11")
    c.c_2<ModuleEditFamily> submitOtherAssessment(@Header("Authorization") String Authorization, @Field("famlyTag") String familyTag, @Field("answers") String answers);

    /**
     * /user/tag/familyInfo/11   家庭标签查询
     */
    @FormUrlEncoded
    @POST("/user/tag/familyInfo/11")
    c.c_2<ModuleSingleFamilyInfo> getFamilyInfo(@Header("Authorization") String Authorization, @Field("famlyTag") String familyTag);

    /**
     * user/tag/resetFamilies/11   设置家庭成员
     */
    @FormUrlEncoded
    @POST("user/tag/resetFamilies/11")
    c.c_2<BeanUpdateFamilyMember> resetFamilies(@Header("Authorization") String Authorization, @Field("families") String families);

    /**
     * /user/tag/assessHomeInfo/11
     */
    @FormUrlEncoded
    @POST("/user/tag/assessHomeInfo/11")
    c.c_2<BeanEvaluateInfo> getAssessHomeInfo(@Header("Authorization") String Authorization, @Field("non-sence") String sence);

    /**
     * user/tag/homeInfo   评测首页
     */
    @POST("user/tag/homeInfo")
    c.c_2<BeanEvaluationHome> getEvaluationHome(@Header("Authorization") String Authorization);

    /**
     * 添加实名
     */
    @FormUrlEncoded
    @POST("/user/relate/realName")
    c.c_2<BeanRealInfo> submitRealName(@Header("Authorization") String Authorization, @Field("name") String nouse, @Field("idCard") String nouse2);

    /**
     * Placeholder field again: the argument's value goes out under the key "nonsense", and a null
     * argument simply leaves it out of the form. This path has no leading slash, unlike
     * "/user/collect/user", so the two resolve differently whenever the base URL carries a path of
     * its own.
     */
    @FormUrlEncoded
    @POST("user/collect/welfare")
    c.c_2<BeanWelfare> getWelfare(@Header("Authorization") String Authorization, @Field("nonsense") String sence);
}
