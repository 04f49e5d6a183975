/*
 * Holds one shared set of Retrofit service proxies and hands them out. The private constructor
 * builds each proxy from RetrofitManager: UserApi from the mapi Retrofit, UploadApi and
 * WatchBarApi from the api Retrofit, and ShopApi from the user Retrofit. The first getInstance
 * call triggers that construction through the holder class. After reset, later getter calls return
 * the rebuilt proxies.
 */
package com.melvarel.hybx.data.net;

import com.melvarel.hybx.data.api.ShopApi;
import com.melvarel.hybx.data.api.UploadApi;
import com.melvarel.hybx.data.api.UserApi;
import com.melvarel.hybx.data.api.WatchBarApi;
import com.melvarel.hybx.http.RetrofitManager;

/**
 * 描述：与接口相关的接口类
 */
public class ApiManager {

    private UserApi userApi;
    private UploadApi uploadApi;
    private WatchBarApi watchBarApi;
    private ShopApi shopApi;

    /**
     * The JVM initialises this holder only when getInstance first reads INSTANCE, which gives
     * lazy, thread-safe creation without locking.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    /**
     * 初始化各个接口
     */
    private ApiManager() {
        userApi = RetrofitManager.getInstance().getMapiRetrofit().create(UserApi.class);
        uploadApi = RetrofitManager.getInstance().getApiRetrofit().create(UploadApi.class);
        watchBarApi = RetrofitManager.getInstance().getApiRetrofit().create(WatchBarApi.class);
        shopApi = RetrofitManager.getInstance().getUserRetrofit().create(ShopApi.class);
    }

    public static ApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获得 WatchBarApi的单例
     */
    public WatchBarApi getWatchBarApi() {
        return watchBarApi;
    }

    /**
     * 获得 UploadApi的单例
     */
    public UploadApi getUploadApi() {
        return uploadApi;
    }


    /**
     * 获得 UserApi的单例
     */
    public UserApi getUserApi() {
        return userApi;
    }

    /**
     * 获得 ShopApi的单例
     */
    public ShopApi getShopApi() {
        return shopApi;
    }

    /**
     * 重新创建除 ShopApi 以外的各个接口
     */
    public void reset() {
        // Rebuilds from the current retrofits. shopApi keeps its original one, and references
        // handed out earlier are not replaced.
        userApi = RetrofitManager.getInstance().getMapiRetrofit().create(UserApi.class);
        uploadApi = RetrofitManager.getInstance().getApiRetrofit().create(UploadApi.class);
        watchBarApi = RetrofitManager.getInstance().getApiRetrofit().create(WatchBarApi.class);
    }


}
