/*
 * Sends the password verify and save requests for the password screen and reports the results to
 * its view. attachView must be called first: it stores the view, the caller's subscription set and
 * the data repository. verifyOldPassword posts the current password and, on a success code, calls
 * back checkPsdOK with the new one. setPassword posts the new password and, on success, calls
 * modifyPsdOk. Every subscription is added to the caller's set.
 */
package com.melvarel.hybx.mvp.user.modify.password;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.HashMap;

public class ModifyPasswordPresenter {
    private DataRepository repository;
    private CompositeSubscription subscriptions;
    private ModifyPasswordContract.ModifyPasswordView view;


    public void attachView(ModifyPasswordContract.ModifyPasswordView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }


    public void verifyOldPassword(final String originPassword, final String newPassword) {
        HashMap<String, String> map = new HashMap<>();
        // The user's token is sent under the "userId" key.
        map.put("userId", UserManager.getInstance().getToken());
        map.put("password", originPassword);

        Subscription subscription = repository.verifyPassword(map)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ModuleCommon; the new password is only
                        // carried through to the callback, not sent in this request.
                        handleVerifyResult((ModuleCommon)o,newPassword);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to the exception's toString when it has no message, so a null
                        // message still yields text for the toast.
                        view.showMsg(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    public void handleVerifyResult(ModuleCommon common,String newPassword){
                        // Only code 10000 counts as success; any other code shows the server's
                        // message and the chain stops there.
                        if (common.getCode() == 10000) {
                            view.checkPsdOK(newPassword);
                        } else {
                            view.showMsg(common.getMessage());
                        }
                    }
                });
        // Adding to the shared set lets the owner cancel this request together with its other
        // subscriptions.
        subscriptions.add(subscription);


    }

    public void setPassword(final String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getToken());
        map.put("password", password);
        Subscription subscription = repository.postCommonP(map)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSetPasswordResult((ModuleCommon)o,password);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    public void handleSetPasswordResult(ModuleCommon common,String password){
                        // The same success code as verification; on success the view finishes,
                        // otherwise the server's message is shown.
                        if (common.getCode() == 10000) {
                            view.modifyPsdOk(password);
                        } else {
                            view.showMsg(common.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);


    }


}
