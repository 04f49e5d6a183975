package com.melvarel.hybx.network.interceptor;

import com.melvarel.hybx.App;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.hybx_lib.util.AppInfoUtils;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Attaches platform, device and app version details to each outgoing request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // Every value is computed again on each request, so a changed IP or app version shows up
        // on the next call. versionCode is converted to text because header values are strings.
        request = chain.request()
                .f()
                .b("Content-Encoding", "UTF-8")
                .b("Connection", "keep-alive")
                .b("Accept", "*/*")
                .b("platform", "android")
                .b("sid", AppState.getInstance().resolveDeviceId(App.getInstance().getApplicationContext()))
                .b("ip", DeviceUtils.getIpAddress())
                .b("UUID", DeviceUtils.getImei(App.getInstance().getApplicationContext()))
                .b("model", DeviceUtils.getBrand() + DeviceUtils.getModel())
                .b("versionName", AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()))
                .b("versionCode", AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext()) + "")
                .d();


        return chain.proceed(request);
    }
}
