package com.melvarel.hybx.data.api;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.data.module.ModuleUserLogin;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * 用户中心
     */
    @FormUrlEncoded
    @POST("/users/center")
    rx.Observable<ModuleUser> userCenter(@FieldMap Map<String, String> params);

    /**
     * 手机号验证
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("/users/phone")
    rx.Observable<ModuleCommon> phoneVerify(
            @Field("phone") String phone
    );

    /**
     * 注册-验证短信
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("/users/getSmsCodeBefore")
    rx.Observable<ModuleCommonUser> registerCodeBefore(
            @Field("phone") String phone,
            @Field("action") String action
    );

    /**
     * 注册-发送验证码
     *
     * @param phone     手机号
     * @param imageCode 图片验证码
     * @param type      内容类型
     */
    @FormUrlEncoded
    @POST("/users/sendSmsCode")
    rx.Observable<ModuleCommonUser> sendPhoneCode(
            @Field("phone") String phone,
            @Field("imageCode") String imageCode,
            @Field("type") String type
    );

    /**
     * 注册-获取图片验证码
     *
     * @param phone 手机号
     * @param type  内容类型
     */
    @FormUrlEncoded
    @POST("/users/getImageCode")
    rx.Observable<ModuleCommonUser> fetchImgVerifyCode(
            @Field("phone") String phone,
            @Field("type") String type
    );

    /**
     * 注册-注册用户
     *
     * @param phone    手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/users/registerUser")
    rx.Observable<ModuleUserLogin> register(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 登陆-验证码
     *
     * @param phone   手机号
     * @param smsCode 手机验证码
     */
    @FormUrlEncoded
    @POST("/users/smsCodeVal")
    rx.Observable<ModuleUserLogin> loginAuthCode(
            @Field("phone") String phone,
            @Field("code") String smsCode
    );


    /**
     * 登陆-验证密码
     *
     * @param phone    手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/users/loginByPwd")
    rx.Observable<ModuleUserLogin> loginPWd(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 登录-忘记密码-手机验证码
     *
     * @param phone     手机号
     * @param imageCode 图片验证码
     */
    @FormUrlEncoded
    @POST("/users/password/getSmsCode")
    rx.Observable<ModuleCommonUser> forgetPwdSmsCode(
            @Field("phone") String phone,
            @Field("imageCode") String imageCode
    );

    /**
     * 登录-忘记密码-验证短信验证码
     *
     * @param phone   手机号
     * @param smsCode 短信验证码
     */
    @FormUrlEncoded
    @POST("/users/password/smsCodeVal")
    rx.Observable<ModuleUserLogin> authForgetPwdSmsCode(
            @Field("phone") String phone,
            @Field("code") String smsCode
    );

    /**
     * 重置登陆密码
     *
     * @param phone    手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/users/password/bySmsUpdate")
    rx.Observable<ModuleUserLogin> resetPwdBySMS(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("/users/password")
    rx.Observable<ModuleCommon> setNewPwd(@FieldMap Map<String, String> params);

    /**
     * 校验原密码 (userId, password)
     */
    @FormUrlEncoded
    @POST("/users/checkPassword")
    rx.Observable<ModuleCommon> checkPassword(@FieldMap Map<String, String> params);

    /**
     * 密码登录 (phone, password), read as the third-party login's user (userDto) by the older login screens
     */
    @FormUrlEncoded
    @POST("/users/loginByPwd")
    rx.Observable<ModuleLoginUser> loginByPassword(@FieldMap Map<String, String> params);

    /**
     * 注册 with the SMS code in the same form (phone, password, code), as the older register screen sends it
     */
    @FormUrlEncoded
    @POST("/users/registerUser")
    rx.Observable<ModuleCommon> registerWithCode(@FieldMap Map<String, String> params);

    /**
     * 获取验证码(在登录后)
     */
    @FormUrlEncoded
    @POST("users/getSmsCode")
    rx.Observable<ModuleCommon> fetchVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/users/update")
    rx.Observable<ModuleCommon> userProfileUpdate(@FieldMap Map<String, String> params);

    /**
     * 个人信息-修改用户信息
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/update")
    rx.Observable<ModuleCommon> emergentContact(@FieldMap Map<String, String> params);

    /**
     * 用户是否关注过商家或个人
     */
    @FormUrlEncoded
    @POST("/users/attention")
    rx.Observable<ModuleUserFans> attentionBusiness(@FieldMap Map<String, String> params);

    /**
     * 用户点赞和取消点赞状态
     */
    @FormUrlEncoded
    @POST("/users/interactive")
    rx.Observable<ModuleUserFans> userThumb(@FieldMap Map<String, String> params);

    /**
     * 第三方登陆前手机效验
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/login/byThird/getCodeBefore")
    rx.Observable<ModuleCommonUser> loginPhoneCheck(@FieldMap Map<String, String> params);

    /**
     * 用户账号验证
     *
     * @param phone   手机号
     * @param smsCode 短信验证码
     */
    @FormUrlEncoded
    @POST("/users/login/byThird/valCode")
    rx.Observable<ModuleLoginUser> verifyLogin(
            @Field("phone") String phone,
            @Field("code") String smsCode,
            @Field("type") String type
    );

    /*
    验证手机号 进行注册
    */
    @FormUrlEncoded
    @POST("/users/login/byThird/regist")
    rx.Observable<ModuleUserLogin> loginRegister(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 第三方绑定账号
     *
     * @param phone 手机号
     * @param type  三方账号类型
     */
    @FormUrlEncoded
    @POST("/users/login/byThird/binding")
    rx.Observable<ModuleUserLogin> bindingPhone(
            @Field("phone") String phone,
            @Field("type") String type
    );

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/login/byThird")
    rx.Observable<ModuleLoginUser> loginByThirdAccount(@FieldMap Map<String, String> params);


    /**
     * 同城-查询用户
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/list")
    rx.Observable<ModuleSearchUser> searchUser(@FieldMap Map<String, String> params);
}
