package com.melvarel.hybx.mvp.findpsw.two;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.HashMap;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks for the SMS code of the phone being recovered and sends the new password with that code.
 */
public class ResetPasswordPresenter {
    private ResetPasswordContract.ResetPasswordView view;
    private CompositeSubscription subscriptions;

    public void attachView(ResetPasswordContract.ResetPasswordView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
    }

    /** A sent code starts the resend countdown; the server's message is shown either way. */
    public void requestCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        subscriptions.add(DataRepository.getInstance().fetchVerifyCode(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onGetCodeFailed();
            }

            @Override
            public void onNext(ModuleCommon bean) {
                if (bean.getCode() == 10000) {
                    view.startCountDown();
                }
                view.onCodeSent(bean);
            }
        }));
    }

    /** On success the user goes back to log in with the new password. */
    public void resetPassword(String phone, String password, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        subscriptions.add(DataRepository.getInstance().postCommonP(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onResetFailed(e.getMessage());
            }

            @Override
            public void onNext(ModuleCommon bean) {
                if (bean.getCode() == 10000) {
                    view.onResetSuccess(bean);
                    view.navigateToLogin();
                } else {
                    view.onResetFailed(bean.getMessage());
                }
            }
        }));
    }
}
