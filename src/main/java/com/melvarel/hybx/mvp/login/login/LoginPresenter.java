/*
 * attachView stores the screen and the subscription container that every request is added to.
 * Password login takes two steps: buildLoginParams checks the input and returns a map, or null
 * once a toast has been shown, and login(map) then sends that map. Every login kind ends in
 * request, which picks the callback pair by a kind number, so the entry points differ only in
 * their endpoint and that number. Several methods are alternate names that forward to another.
 */
package com.melvarel.hybx.mvp.login.login;

import android.content.Context;
import android.text.TextUtils;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.HashMap;

import rx.Observable;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Password login (/users/loginByPwd) and WeChat / QQ login (/users/login/byThird) of the older login
 * screens. Code 10000 is success; any other answer goes to the matching failure callback.
 */
public class LoginPresenter {
    private LoginContract.LoginView view;
    private CompositeSubscription subscriptions;

    public void attachView(LoginContract.LoginView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** phone + password, or null after a toast when either is not acceptable. */
    public HashMap<String, String> buildLoginParams(Context context, String phone, String password) {
        // The empty check runs before the format check, so empty input gets only the empty-field
        // toast. The context argument is not used.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            view.showToast("手机号和密码不能为空");
            return null;
        }
        if (!ValidationUtils.isMobileNumber(phone)) {
            view.showToast("手机号格式错误，请重新输入");
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    /**
     * Alternate name for buildLoginParams; despite its name it sends nothing.
     */
    public HashMap<String, String> login(Context context, String phone, String password) {
        return buildLoginParams(context, phone, password);
    }

    /**
     * This overload, which takes the map, is the one that sends the request.
     */
    public void login(HashMap<String, String> params) {
        request(DataRepository.getInstance().fetchLoginUserByPassword(params), 0);
    }

    public void doLogin(HashMap<String, String> params) {
        login(params);
    }

    /**
     * Values are stored exactly as given, so a null argument becomes a null entry in the map.
     */
    public HashMap<String, String> buildWeChatLoginParams(String code, String deviceId, String type, String appVersion) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("deviceId", deviceId);
        params.put("type", type);
        params.put("appVersion", appVersion);
        return params;
    }

    public HashMap<String, String> buildWechatParams(String code, String deviceId, String type, String appVersion) {
        return buildWeChatLoginParams(code, deviceId, type, appVersion);
    }

    public HashMap<String, String> buildQQLoginParams(String type, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("accessToken", accessToken);
        return params;
    }

    public HashMap<String, String> buildQqParams(String type, String accessToken) {
        return buildQQLoginParams(type, accessToken);
    }

    public void weChatLogin(HashMap<String, String> params) {
        // WeChat and QQ share one endpoint; the kind number only decides which callbacks receive
        // the answer.
        request(DataRepository.getInstance().fetchLoginUser(params), 1);
    }

    public void wechatLogin(HashMap<String, String> params) {
        weChatLogin(params);
    }

    public void qqLogin(HashMap<String, String> params) {
        request(DataRepository.getInstance().fetchLoginUser(params), 2);
    }

    /** kind 0 password, 1 WeChat, 2 QQ */
    private void request(Observable<ModuleLoginUser> call, final int kind) {
        // A transport error shows one shared toast for all three kinds and never reaches that
        // kind's failure callback.
        subscriptions.add(call.subscribe(new Observer<ModuleLoginUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("登录失败，请重试");
            }

            @Override
            public void onNext(ModuleLoginUser result) {
                // On failure the whole result goes to the failure callback, so the screen can read
                // the server's message from it.
                boolean ok = result.getCode() == 10000;
                // Any kind other than 0 or 1 falls into the QQ branch.
                if (kind == 0) {
                    if (ok) view.onLoginSuccess(result); else view.onLoginFailed(result);
                } else if (kind == 1) {
                    if (ok) view.onWeChatLoginSuccess(result); else view.onWeChatLoginFailed(result);
                } else {
                    if (ok) view.onQQLoginSuccess(result); else view.onQQLoginFailed(result);
                }
            }
        }));
    }
}
