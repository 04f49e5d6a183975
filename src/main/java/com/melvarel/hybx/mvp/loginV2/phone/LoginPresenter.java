/*
 * Runs the password login for a known phone: buildLoginParams gives the request map or null, and
 * loginWithPassword sends it and reports one of two callbacks to the view set by attachView, which
 * must come first.
 */
package com.melvarel.hybx.mvp.loginV2.phone;

import android.text.TextUtils;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleLoginUser;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Logs a phone in with its password (users/loginByPwd); code 10000 is success.
 */
public class LoginPresenter {
    private LoginContract.LoginCommonView view;
    private CompositeSubscription subscriptions;

    public void attachView(LoginContract.LoginCommonView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** phone + password, or null when the password is empty. */
    public HashMap<String, String> buildLoginParams(String phone, String password) {
        // Only the password is checked; an empty phone still yields a map, and a null result means
        // the caller must not send.
        if (TextUtils.isEmpty(password)) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    public void loginWithPassword(HashMap<String, String> params) {
        subscriptions.add(DataRepository.getInstance().fetchLoginUserByPassword(params).subscribe(new Observer<ModuleLoginUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A network failure yields an empty ModuleLoginUser, so the view never receives
                // null.
                view.phoneLoginFailed(new ModuleLoginUser());
            }

            @Override
            public void onNext(ModuleLoginUser vo) {
                if (vo.getCode() == 10000) {
                    view.phoneLoginSuccess(vo);
                } else {
                    view.phoneLoginFailed(vo);
                }
            }
        }));
    }

    public void loginWithAccount(HashMap<String, String> params) {
        // Same request and callbacks as the password login.
        loginWithPassword(params);
    }
}
