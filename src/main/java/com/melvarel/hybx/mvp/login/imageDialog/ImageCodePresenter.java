/*
 * Sends captcha-refresh and SMS-code requests through the DataRepository singleton and forwards
 * each result to the attached view. attach must run first: it sets the view, the shared
 * subscription container and the repository, and every request method uses all three. SMS results
 * with code 10000 go to getSmsCodeSuccess, and any other non-null result goes to getSmsCodeFailed.
 * A request error becomes a new ModuleCommonUser that carries only a message. Each request's
 * Subscription joins the container the activity passed in.
 */
package com.melvarel.hybx.mvp.login.imageDialog;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommonUser;

public class ImageCodePresenter {
    private ImageCodeContract.ImageCodeView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataManager;

    /**
     * Called once from the activity's initData, before any request method.
     */
    public void attach(ImageCodeContract.ImageCodeView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    /**
     * bindPhoneNumber is an empty string outside the bind-phone flow.
     */
    public void refreshImageCode(String phone, String bindPhoneNumber) {
        Subscription subscription = dataManager.fetchImageCode(phone, bindPhoneNumber)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object result) {
                        // The cast needs the observable to emit a ModuleCommonUser; any other type
                        // throws ClassCastException here.
                        handleGraphCodeResult((ModuleCommonUser) result);
                    }

                    public void handleGraphCodeResult(ModuleCommonUser userModule) {
                        // A null result is dropped, so the view gets no callback.
                        if (userModule != null) {
                            view.updateGraphCodeSuccess(userModule);
                        }
                    }
                });
        // Tracked in the activity's container along with the screen's other requests.
        subscriptions.add(subscription);
    }

    /**
     * The activity passes an empty bindPhoneNumber for SMS login and the stored number for
     * binding.
     */
    public void requestSmsCode(String phone, String imageCode, String bindPhoneNumber) {
        Subscription subscription = dataManager.sendPhoneCode(phone, imageCode, bindPhoneNumber)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is set. That is enough, since the dialog's failure
                        // callback reads nothing else.
                        ModuleCommonUser failure = new ModuleCommonUser();
                        failure.setMessage("网络访问失败");
                        view.getSmsCodeFailed(failure);
                    }

                    @Override
                    public void onNext(Object result) {
                        handleSmsCodeResult((ModuleCommonUser) result);
                    }

                    public void handleSmsCodeResult(ModuleCommonUser userModel) {
                        if (userModel != null) {
                            // For example, code 10000 closes the dialog with an event, while code
                            // 10009 shows the server message and clears the input.
                            if (userModel.getCode() == 10000) {
                                view.getSmsCodeSuccess(userModel);
                            } else {
                                view.getSmsCodeFailed(userModel);
                            }

                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Forgot-password variant with the same result handling, but a different repository call and
     * no bind number.
     */
    public void requestFindPwdSmsCode(String phone, String imageCode) {
        Subscription subscription = dataManager.sendForgetPasswordSms(phone, imageCode)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ModuleCommonUser failure = new ModuleCommonUser();
                        failure.setMessage("网络访问失败");
                        view.getSmsCodeFailed(failure);
                    }

                    @Override
                    public void onNext(Object result) {
                        handleSmsCodeResult((ModuleCommonUser) result);
                    }

                    public void handleSmsCodeResult(ModuleCommonUser userModel) {
                        // With a null result neither callback runs, so the input keeps its four
                        // characters.
                        if (userModel != null) {
                            if (userModel.getCode() == 10000) {
                                view.getSmsCodeSuccess(userModel);
                            } else {
                                view.getSmsCodeFailed(userModel);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
