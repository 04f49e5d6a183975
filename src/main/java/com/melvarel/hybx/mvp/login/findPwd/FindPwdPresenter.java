/*
 * Sends the SMS-code and code-check requests for password recovery and hands each non-null reply
 * to the attached view. attachView must run first: it supplies the view, the subscription set each
 * request joins, and the DataRepository instance.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;

public class FindPwdPresenter {
    private CompositeSubscription subscriptions;
    private DataRepository userApi;
    private FindPwdContract.FindPwdView view;

    /**
     * Without this call, both request methods fail on the null repository and subscription set.
     */
    public void attachView(FindPwdContract.FindPwdView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        userApi = DataRepository.getInstance();
    }

    /**
     * 获取验证码
     */
    public void sendSmsCode(String number, String type) {
        // The type is passed through unchanged; ActivityFindPassword sends UPDATEPWD.
        Subscription subscription = userApi.fetchCommonUser(number, type)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ModuleCommonUser, so the repository must
                        // emit that type here.
                        ModuleCommonUser commonUser = (ModuleCommonUser) o;
                        handleSmsCodeResult(commonUser);
                    }
                });
        // The request is owned by the set passed to attachView, not by the presenter.
        subscriptions.add(subscription);
    }

    /**
     * A null reply is dropped, so the view never receives null.
     */
    public void handleSmsCodeResult(ModuleCommonUser commonUser) {
        if (commonUser != null) {
            view.getSmsCodeBefore(commonUser);
        }
    }

    public void verifySmsCode(String number, String smsCode) {
        Subscription subscription = userApi.verifyForgetPasswordCode(number, smsCode)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Expects a ModuleUserLogin.
                        ModuleUserLogin loginModule = (ModuleUserLogin) o;
                        handleVerifyResult(loginModule);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Drops null replies; the view branches on every code, failures included.
     */
    public void handleVerifyResult(ModuleUserLogin loginModule) {
        if (loginModule != null) {
            view.findPwdSmsCodeValSuccess(loginModule);
        }
    }

}
