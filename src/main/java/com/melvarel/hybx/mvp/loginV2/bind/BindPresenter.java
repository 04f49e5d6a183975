/*
 * Drives the phone-binding screen: sendCode asks for an SMS code and shows whatever message the
 * server returns, and bind checks the code and password locally before sending them with the phone
 * and the current token. attachView must be called first, since both requests add their
 * subscriptions to the set it stores and report through the view it stores.
 */
package com.melvarel.hybx.mvp.loginV2.bind;

import android.content.Intent;
import android.text.TextUtils;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends the SMS code of the phone being bound (users/getSmsCode) and binds it with the code and a
 * password to the logged-in user (users/update). Code 10000 is success.
 */
public class BindPresenter {
    private BindContract.BindPasswordView view;
    private CompositeSubscription subscriptions;

    public void attachView(BindContract.BindPasswordView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** The phone being bound, from the "toActivityBindPhonePsd" extra. */
    public BindInfo parseBindInfo(Intent intent) {
        // Null when the extra is absent; the cast fails if another Serializable type was stored
        // under the key.
        return (BindInfo) intent.getSerializableExtra("toActivityBindPhonePsd");
    }

    public void sendCode(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchVerifyCode(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("验证码发送失败，请检查网络后重试");
            }

            @Override
            public void onNext(ModuleCommon result) {
                // The message is shown whatever code the answer carries, so success and refusal
                // look alike here.
                view.showMsg(result.getMessage());
            }
        }));
    }

    /**
     * The three checks run in order and each stops at its first failure, so for an empty code
     * there is no password check and no request.
     */
    public void bind(ActivityBindPhonePsd activity, final String phone, String code, final String password) {
        if (TextUtils.isEmpty(code)) {
            view.showMsg("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMsg("请输入密码");
            return;
        }
        if (!ValidationUtils.isValidPassword(password)) {
            view.showMsg("请输入符合规则的密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The value under userId is the token kept by UserManager.
        params.put("userId", UserManager.getInstance().getToken());
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        subscriptions.add(DataRepository.getInstance().updateUserProfile(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("绑定失败，请检查网络后重试");
            }

            @Override
            public void onNext(ModuleCommon result) {
                // phone and password are captured from the call, so bindSuccess receives exactly
                // what was submitted.
                if (result.getCode() == 10000) {
                    view.bindSuccess(phone, password);
                } else {
                    view.showMsg(result.getMessage());
                }
            }
        }));
    }
}
