/*
 * attachView stores the view and the caller's CompositeSubscription, and it must run before any
 * request. sendSmsCode and bindPhone each subscribe to a DataRepository observable and add the
 * subscription to that container, so unsubscribing the container drops any pending callbacks.
 * Results reach the view as a success callback, or as a message string when the call fails.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.content.Context;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.util.PhoneUtils;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends the SMS code for a phone and binds it (userId, phone, code) to the user; code 10000 is
 * success, any other code shows the server's message.
 */
public class BindPhonePresenter {
    private BindPhoneContract.BindPhoneView view;
    private CompositeSubscription subscriptions;

    public void attachView(BindPhoneContract.BindPhoneView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** The normalised number, or empty after a toast when it is not a phone number. */
    public String validatePhone(String phone) {
        // The attached view is cast to Context, so the view given to attachView must itself be a
        // Context, such as an Activity.
        return PhoneUtils.validatePhone((Context) view, phone);
    }

    public void sendSmsCode(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchVerifyCode(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parse error has no server message, so a fixed retry text is shown
                // instead.
                view.showMessage("获取验证码失败，请重试");
            }

            @Override
            public void onNext(ModuleCommon bean) {
                if (bean.getCode() == 10000) {
                    view.onSmsCodeSent();
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        }));
    }

    /**
     * Sends the caller's params as a profile update. phone is not added to params here; it is only
     * handed back to onBindSuccess.
     */
    public void bindPhone(HashMap<String, String> params, final String phone) {
        subscriptions.add(DataRepository.getInstance().updateUserProfile(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage("绑定失败，请重试");
            }

            @Override
            public void onNext(ModuleCommon bean) {
                if (bean.getCode() == 10000) {
                    view.onBindSuccess(bean, phone);
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        }));
    }
}
