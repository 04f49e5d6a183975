/*
 * checkPhone and unionLogin share the attached view and subscription container. checkPhone routes
 * the phone to the register or password step by the server's code. unionLogin posts third-party
 * credentials and reports success only when a user object comes back. weChatLogin only launches
 * the WeChat app, and loginWithToken turns a QQ access token into a unionLogin call.
 */
package com.melvarel.hybx.mvp.loginV2;

import android.app.Activity;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Checks whether a phone is registered (users/phone: 10000 = still free, 10046 = registered) and
 * logs in with a WeChat code or QQ token (users/login/byThird).
 */
public class LoginPresenter {
    private LoginContract.LoginView view;
    private CompositeSubscription subscriptions;

    public void attachView(LoginContract.LoginView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    public void checkPhone(String phone) {
        subscriptions.add(DataRepository.getInstance().verifyPhone(phone).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("无法连接网络 请检查网络设置后重试");
            }

            @Override
            public void onNext(ModuleCommon com) {
                // The names are the reverse of what one might expect: 10000 (number still free)
                // goes to phoneToLoginUnRegister, and 10046 (already registered) goes to
                // phoneToLoginRegister. Any other code counts as a failure.
                if (com.getCode() == 10000) {
                    view.phoneToLoginUnRegister(com);
                } else if (com.getCode() == 10046) {
                    view.phoneToLoginRegister(com);
                } else {
                    view.phoneToLoginFailed(com);
                }
            }
        }));
    }

    /** Asks the WeChat app for a sign-in; its code comes back through WXEntryActivity. */
    public void weChatLogin(Activity activity) {
        // The API object is created and registered with the same app id on every call, before the
        // install check and the request.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When the WeChat app is missing, this shows a message and stops before any request is
        // sent.
        if (!api.isWXAppInstalled()) {
            view.showMsg("未检测到设备安装该应用，或版本过低");
            return;
        }
        view.showMsgLong("正在跳转，请稍后");
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access. state is returned unchanged with the response,
        // so the receiving side can match it to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * One map serves both providers: code carries a WeChat code and accessToken carries a QQ
     * token, while type tells the server which one was sent.
     */
    public HashMap<String, String> buildUnionLoginParams(String code, String token, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("accessToken", token);
        params.put("type", type);
        return params;
    }

    public void unionLogin(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchLoginUser(params).subscribe(new Observer<ModuleLoginUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("登录失败，请重试");
            }

            @Override
            public void onNext(ModuleLoginUser user) {
                // A 10000 answer without a user object still counts as a failure, so
                // onUnionLoginSuccess can rely on getUserDto being non-null.
                if (user.getCode() == 10000 && user.getUserDto() != null) {
                    view.onUnionLoginSuccess(user);
                } else {
                    view.showMsg(user.getMessage());
                }
            }
        }));
    }

    /** QQ: logs in with the access token the QQ SDK handed on. */
    public void loginWithToken(String token) {
        // QQ sends an empty code and type "1" along with the token.
        unionLogin(buildUnionLoginParams("", token, "1"));
    }
}
