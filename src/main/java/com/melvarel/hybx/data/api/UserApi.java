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
    c.c_2<ModuleUser> userCenter(@FieldMap Map<String, String> params);

    /**
     * 手机号验证
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("/users/phone")
    c.c_2<ModuleCommon> phoneVerify(
            @Field("phone") String phone
    );

    /**
     * 注册-验证短信
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("/users/getSmsCodeBefore")
    c.c_2<ModuleCommonUser> registerCodeBefore(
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
    c.c_2<ModuleCommonUser> sendPhoneCode(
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
    c.c_2<ModuleCommonUser> fetchImgVerifyCode(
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
    c.c_2<ModuleUserLogin> register(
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
    c.c_2<ModuleUserLogin> loginAuthCode(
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
    c.c_2<ModuleUserLogin> loginPWd(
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
    c.c_2<ModuleCommonUser> forgetPwdSmsCode(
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
    c.c_2<ModuleUserLogin> authForgetPwdSmsCode(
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
    c.c_2<ModuleUserLogin> resetPwdBySMS(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("/users/password")
    c.c_2<ModuleCommon> setNewPwd(@FieldMap Map<String, String> params);

    /**
     * 获取验证码(在登录后)
     */
    @FormUrlEncoded
    @POST("users/getSmsCode")
    c.c_2<ModuleCommon> fetchVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/users/update")
    c.c_2<ModuleCommon> userProfileUpdate(@FieldMap Map<String, String> params);

    /**
     * 个人信息-修改用户信息
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/update")
    c.c_2<ModuleCommon> emergentContact(@FieldMap Map<String, String> params);

    /**
     * 用户是否关注过商家或个人
     */
    @FormUrlEncoded
    @POST("/users/attention")
    c.c_2<ModuleUserFans> attentionBusiness(@FieldMap Map<String, String> params);

    /**
     * 用户点赞和取消点赞状态
     */
    @FormUrlEncoded
    @POST("/users/interactive")
    c.c_2<ModuleUserFans> userThumb(@FieldMap Map<String, String> params);

    /**
     * 第三方登陆前手机效验
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/login/byThird/getCodeBefore")
    c.c_2<ModuleCommonUser> loginPhoneCheck(@FieldMap Map<String, String> params);

    /**
     * 用户账号验证
     *
     * @param phone   手机号
     * @param smsCode 短信验证码
     */
    @FormUrlEncoded
    @POST("/users/login/byThird/valCode")
    c.c_2<ModuleLoginUser> verifyLogin(
            @Field("phone") String phone,
            @Field("code") String smsCode,
            @Field("type") String type
    );

    /*
    验证手机号 进行注册
    */
    @FormUrlEncoded
    @POST("/users/login/byThird/regist")
    c.c_2<ModuleUserLogin> loginRegister(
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
    c.c_2<ModuleUserLogin> bindingPhone(
            @Field("phone") String phone,
            @Field("type") String type
    );

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/login/byThird")
    c.c_2<ModuleLoginUser> loginByThirdAccount(@FieldMap Map<String, String> params);


    /**
     * 同城-查询用户
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/users/list")
    c.c_2<ModuleSearchUser> searchUser(@FieldMap Map<String, String> params);
}
