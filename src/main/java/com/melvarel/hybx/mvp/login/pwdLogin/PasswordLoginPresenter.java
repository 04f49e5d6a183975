package com.melvarel.hybx.mvp.login.pwdLogin;

import c.d_2;
import c.j;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleUserLogin;

/**
 * Sends the password login request and passes each non-null result to the view, whatever its code.
 */
public class PasswordLoginPresenter {
    private PasswordLoginContract.PasswordLoginView view;
    private c.i.b_2 subscriptions;
    private DataRepository dataManager;

    /**
     * Must run before login, because dataManager and view stay null until then.
     */
    public void attach(PasswordLoginContract.PasswordLoginView view, c.i.b_2 subscriptions) {
        this.subscriptions = subscriptions;
        this.view = view;
        dataManager = DataRepository.getInstance();
    }

    public void login(String phone, String password) {

        j subscription =
                dataManager.fetchUserLoginByPassword(phone, password)
                        .a(new d_2() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {}

                            @Override
                            public void onNext(Object result) {
                                // The cast assumes the stream emits ModuleUserLogin; any other
                                // type throws ClassCastException.
                                handleLoginResult((ModuleUserLogin) result);
                            }

                            public void handleLoginResult(ModuleUserLogin userModel) {
                                if (userModel != null) {
                                    view.passwordLoginArrived(userModel);
                                }
                            }
                        });
        subscriptions.a(subscription);
    }

}
