/*
 * Handles registration in three requests: SMS code, registration, then login with a phone and
 * password. The build methods only assemble maps, except buildVerifyCodeParams, which also checks
 * the number; register checks its own map before sending. Every answer goes to the view given to
 * attach, with a success or failed callback chosen by code 10000 and a message on network errors.
 */
package com.melvarel.hybx.mvp.loginV2.register;

import android.content.Context;
import android.text.TextUtils;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * SMS code (users/getSmsCode), registration with code and password (users/registerUser) and the
 * login that follows it (users/loginByPwd). Code 10000 is success.
 */
public class RegisterPresenter {
    private RegisterContract.RegisterView view;
    private CompositeSubscription subscriptions;

    public void attach(RegisterContract.RegisterView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** phone, or null after a message when it is not a mobile number. */
    public HashMap<String, String> buildVerifyCodeParams(Context context, String phone) {
        // TextUtils.isEmpty covers null, so the mobile check never sees a null; on any failure the
        // caller gets null and must not call requestVerifyCode.
        if (TextUtils.isEmpty(phone) || !ValidationUtils.isMobileNumber(phone)) {
            view.showMsg("请填写正确的手机号");
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        return params;
    }

    /**
     * No checks here; register reads back the code and password keys set below, so renaming a key
     * would break its validation.
     */
    public HashMap<String, String> buildRegisterParams(Context context, String phone, String password, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        return params;
    }

    /**
     * Uses the same phone and password keys as the register map.
     */
    public HashMap<String, String> buildLoginParams(Context context, String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    public void requestVerifyCode(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchVerifyCode(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("获取验证码失败，请重试");
            }

            @Override
            public void onNext(ModuleCommon cb) {
                // Success is judged only by code 10000; any other code goes to the failed callback
                // with the answer intact so the view can read its message.
                if (cb.getCode() == 10000) {
                    view.getVerifyCodeSuccess(cb);
                } else {
                    view.getVerifyCodeFailed(cb);
                }
            }
        }));
    }

    public void register(HashMap<String, String> params) {
        // Checks run on the map rather than on arguments: an empty or absent code stops first,
        // then a password failing the shared rule, and neither sends a request.
        if (TextUtils.isEmpty(params.get("code"))) {
            view.showMsg("请输入短信验证码");
            return;
        }
        if (!ValidationUtils.isValidPassword(params.get("password"))) {
            view.showMsg("密码由6-20位数字，字母组合而成");
            return;
        }
        subscriptions.add(DataRepository.getInstance().registerWithCode(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("注册失败，请重试");
            }

            @Override
            public void onNext(ModuleCommon cb) {
                if (cb.getCode() == 10000) {
                    view.registerSuccess(cb);
                } else {
                    view.registerFailed(cb);
                }
            }
        }));
    }

    public void login(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchLoginUserByPassword(params).subscribe(new Observer<ModuleLoginUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("登录失败，请重试");
            }

            @Override
            public void onNext(ModuleLoginUser entity) {
                // As in register, any code other than 10000 is a failed login rather than an
                // error.
                if (entity.getCode() == 10000) {
                    view.loginSuccess(entity);
                } else {
                    view.loginFailed(entity);
                }
            }
        }));
    }
}
