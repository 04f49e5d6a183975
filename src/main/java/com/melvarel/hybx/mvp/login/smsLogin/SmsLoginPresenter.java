/*
 * Carries out the login screen's network calls and hands each parsed reply to the SmsLoginView set
 * in init, which must be called before any request. SMS code, SMS login and third-party login go
 * through DataRepository. The QQ union id is fetched with a Retrofit client built for each call.
 * Every Subscription is added to the caller's CompositeSubscription. Errors reach the view only
 * from requestSmsCode; null replies are dropped, and third-party replies are passed on only with
 * code 10000.
 */
package com.melvarel.hybx.mvp.login.smsLogin;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.data.api.WatchBarApi;
import com.melvarel.hybx.http.UrlConfig;
import com.melvarel.hybx.network.interceptor.HeaderInterceptor;
import com.melvarel.hybx.network.interceptor.SessionLoggingInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmsLoginPresenter {

    private SmsLoginContract.SmsLoginView view;
    /**
     * Owned by the activity; the presenter only adds to it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataRepository;


    public void init(SmsLoginContract.SmsLoginView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
    }

    /**
     * The activity passes an empty imageCodeValue when no image code has been entered.
     */
    public void requestSmsCode(String phone, String imageCodeValue) {
        Subscription subscription = dataRepository.fetchCommonUser(phone, imageCodeValue).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.getSmsCodeFail();
            }

            @Override
            public void onNext(Object o) {
                // Casts the raw Observer item; the repository call is expected to emit
                // ModuleCommonUser.
                handleUser((ModuleCommonUser) o);
            }

            public void handleUser(ModuleCommonUser moduleCommonUser) {
                if (null != moduleCommonUser) {
                    view.getSmsCodeBefore(moduleCommonUser);
                }
            }
        });
        subscriptions.add(subscription);
    }


    public void verifySmsCode(String phone, String code) {
        Subscription subscription = dataRepository.fetchUserLogin(phone, code).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleLogin((ModuleUserLogin) o);
            }

            public void handleLogin(ModuleUserLogin loginUser) {
                if (null != loginUser) {
                    view.smsCodeValSuccess(loginUser);
                }

            }

        });
        subscriptions.add(subscription);
    }

    /**
     * QQ登录：用accessToken获取unionid
     */
    public void requestQqUnionCode(String accessToken) {
        // A new client is built for every call; it retries on connection failure and adds the
        // header and session-logging interceptors.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new SessionLoggingInterceptor())
                .build();

        // The call runs on the io scheduler and delivers on the Android main thread, so the view
        // callback can touch the UI.
        Subscription subscription = new Retrofit.Builder()
                .client(client)
                .baseUrl(UrlConfig.qqApiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WatchBarApi.class)
                .getOAuthUser(accessToken, "1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleQqResponse((ResponseBody) o);
                    }

                    public void handleQqResponse(ResponseBody body) {
                        try {
                            String responseText = body.string();
                            // Keeps the text from the first '{' to the first '}' inclusive; for
                            // example, x({"a":"b"}); becomes {"a":"b"}. A body with no braces
                            // makes substring throw, which the catch below absorbs.
                            String json = responseText.substring(responseText.indexOf("{"), responseText.indexOf("}") + 1);
                            JSONObject jsonObject = new JSONObject(json);
                            // JSONObject.get throws if a key is absent; the catch then prints the
                            // trace and the view is never called. Only unionId is passed on.
                            String openId = (String) jsonObject.get("openid");
                            String unionId = (String) jsonObject.get("unionid");
                            String clientId = (String) jsonObject.get("client_id");
                            view.getQQUnionCodeArrived(unionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loginThirdParty(Map<String, String> params) {
        Subscription subscription = dataRepository.fetchLoginUser(params).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleLoginUser((ModuleLoginUser) o);
            }

            public void handleLoginUser(ModuleLoginUser loginUser) {
                if (loginUser != null) {
                    // Only code 10000 reaches the view; other codes end here silently.
                    if(loginUser.getCode() == 10000){
                        view.thirdLoginSuccess(loginUser);
                    }
                }
            }

        });
        subscriptions.add(subscription);
    }


    /**
     * WeChat sends type "0" with an openId and QQ sends type "1" with a union id, each with an
     * empty string for the other id. The union id key is the lowercase "unionid".
     */
    public Map<String, String> buildThirdPartyParams(String type, String openId, String unionId, String sex,
                                                     String userImage, String city) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("openId", openId);
        params.put("unionid", unionId);
        params.put("sex", sex);
        params.put("userImage", userImage);
        params.put("city", city);
        return params;
    }
}
