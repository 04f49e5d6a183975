/*
 * Provides the three Retrofit instances used for API calls, each with its own base URL but all
 * built on the shared OkHttpClient and producing RxJava observables. The constructor reads the
 * base URLs from UrlConfig once. The api and user instances can be rebuilt later with a new base
 * URL, while the mapi instance keeps its constructor settings.
 */
package com.melvarel.hybx.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private Retrofit apiRetrofit;
    private Retrofit userRetrofit;
    private Retrofit mapiRetrofit;

    public static RetrofitManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RetrofitManager() {
        apiRetrofit = new Retrofit.Builder()
                .client(HttpClientManager.getInstance().getClient())
                .baseUrl(UrlConfig.apiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        userRetrofit = new Retrofit.Builder()
                .client(HttpClientManager.getInstance().getClient())
                .baseUrl(UrlConfig.userUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Lenient Gson accepts malformed JSON, such as unquoted names, that the default converter
        // rejects. Only the mapi instance uses it.
        Gson gson =
                new GsonBuilder()
                        .setLenient()
                        .create();
        mapiRetrofit = new Retrofit.Builder()
                .client(HttpClientManager.getInstance().getClient())
                .baseUrl(UrlConfig.mapiUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The field is read at call time, so callers get whichever instance the latest setter built.
     */
    public Retrofit getApiRetrofit() {
        return apiRetrofit;
    }

    public Retrofit getUserRetrofit() {
        return userRetrofit;
    }

    public Retrofit getMapiRetrofit() {
        return mapiRetrofit;
    }

    private static class InstanceHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    /** 设置API基础URL */
    public void setApiBaseUrl(String baseUrl) {
        // This replaces the instance rather than changing it, so services already created from the
        // previous Retrofit keep the old base URL.
        apiRetrofit = new Retrofit.Builder()
                .client(HttpClientManager.getInstance().getClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** 设置USER基础URL */
    public void setUserBaseUrl(String baseUrl) {
        // Uses the default Gson converter, the same as the constructor did for the user instance.
        userRetrofit = new Retrofit.Builder()
                .client(HttpClientManager.getInstance().getClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
