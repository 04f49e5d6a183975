/*
 * Sends the three phone-binding requests through DataRepository and forwards their replies to the
 * attached BindPhoneView. attach must run before any request, because it sets the repository, the
 * view and the subscription container that each request uses. Each request is added to that shared
 * container. Errors and completion produce no callback, so the view hears only about replies
 * delivered through onNext.
 */
package com.melvarel.hybx.mvp.login.thirdBind;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;

import java.util.HashMap;
import java.util.Map;

public class ThirdBindPresenter {

    private DataRepository dataRepository;
    private ThirdBindContract.BindPhoneView view;
    private CompositeSubscription subscriptions;

    public void attach(ThirdBindContract.BindPhoneView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
    }

    /**
     * The reply goes to bindPhoneSmsBeforeArrived unless it is null. The params come from
     * buildBindParams.
     */
    public void requestSmsCode(Map<String, String> params) {
        Subscription subscription = dataRepository.fetchCommonUserByMap(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(Object o) {
                        handleUser((ModuleCommonUser) o);
                    }

                    public void handleUser(ModuleCommonUser moduleCommonUser) {
                        if (moduleCommonUser != null)
                            view.bindPhoneSmsBeforeArrived(moduleCommonUser);
                    }
                });
        // Keeping the subscription in the container lets its owner unsubscribe it together with
        // the others.
        subscriptions.add(subscription);
    }

    // 第三方注册 手机校验；
    public void bindPhoneWithCode(String phone, String smsCode, String type) {
        // Checks the SMS code, using the same bind type that the code request used. Non-null
        // replies go to bindPhoneSmsCodeArrived, which acts on the reply's code.
        Subscription subscription = dataRepository.verifyLogin(phone, smsCode, type)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() { }
                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(Object o) {
                        handleLogin((ModuleLoginUser) o);
                    }
                    public void handleLogin(ModuleLoginUser moduleLoginUser) {
                        if (moduleLoginUser != null)
                            view.bindPhoneSmsCodeArrived(moduleLoginUser);
                    }
                });
        subscriptions.add(subscription);
    }

    // 第三方注册绑定
    public void bindThirdAccount(String phone, String type) {
        // Forces the bind without an SMS code. Unlike the other two requests, only a reply whose
        // code is 10000 reaches the view, so any other code produces no callback at all.
        Subscription subscription = dataRepository.bindPhone(phone, type)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(Object o) {
                        handleUserLogin((ModuleUserLogin) o);
                    }
                    public void handleUserLogin(ModuleUserLogin moduleUserLogin) {
                        if (moduleUserLogin.getCode() == 10000)
                            view.bindPhoneToThirdSuccess(moduleUserLogin);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The unused id is passed as an empty string. The key is lowercase "unionid".
     */
    public Map<String, String> buildBindParams(String type, String openId, String unionId, String sex, String userImage, String city, String phone) {
        // All seven keys are always present. A new map is built on each call, so callers may
        // change it freely.
        Map<String, String> oauthBind = new HashMap<>();
        oauthBind.put("type", type);
        oauthBind.put("openId", openId);
        oauthBind.put("unionid", unionId);
        oauthBind.put("sex", sex);
        oauthBind.put("userImage", userImage);
        oauthBind.put("city", city);
        oauthBind.put("phone", phone);
        return oauthBind;
    }
}
