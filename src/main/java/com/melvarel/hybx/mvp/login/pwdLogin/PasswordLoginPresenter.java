/*
 * Runs the password login request through the DataRepository singleton. Any non-null result goes
 * to the view whatever its code, and the activity decides between success and error. A request
 * error only shows a retry toast. attach must run before login, since login uses the repository,
 * the view and the container set there.
 */
package com.melvarel.hybx.mvp.login.pwdLogin;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleUserLogin;

public class PasswordLoginPresenter {
    private PasswordLoginContract.PasswordLoginView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(PasswordLoginContract.PasswordLoginView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
        this.view = view;
        dataManager = DataRepository.getInstance();
    }

    public void login(String phone, String password) {

        Subscription subscription =
                dataManager.loginByPassword(phone, password)
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // Shows the same generic text the activity uses for unknown codes,
                                // and the screen stays open.
                                view.showMsg("请稍候重试");
                            }

                            @Override
                            public void onNext(Object result) {
                                handleLoginResult((ModuleUserLogin) result);
                            }

                            public void handleLoginResult(ModuleUserLogin userModel) {
                                // A null result is dropped, so the user sees no message.
                                if (userModel != null) {
                                    view.passwordLoginArrived(userModel);
                                }
                            }
                        });
        // Tracked in the activity's shared container with its other requests.
        subscriptions.add(subscription);
    }

}
