/*
 * Adds a set of headers to every outgoing request before passing it on. Encoding, connection,
 * accept and platform have fixed values, while the device id, IP, IMEI-based UUID, device model
 * and app version are looked up again for each request.
 */
package com.melvarel.hybx.network.interceptor;

import com.melvarel.hybx.App;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.hybx_lib.util.AppInfoUtils;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // addHeader appends rather than replaces. The model header is the brand and model joined
        // with no separator, and versionCode becomes a string by concatenation.
        request = chain.request()
                .newBuilder()
                .addHeader("Content-Encoding", "UTF-8")
                .addHeader("Connection", "keep-alive")
                .addHeader("Accept", "*/*")
                .addHeader("platform", "android")
                .addHeader("sid", AppState.getInstance().resolveDeviceId(App.getInstance().getApplicationContext()))
                .addHeader("ip", DeviceUtils.getIpAddress())
                .addHeader("UUID", DeviceUtils.getImei(App.getInstance().getApplicationContext()))
                .addHeader("model", DeviceUtils.getBrand() + DeviceUtils.getModel())
                .addHeader("versionName", AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()))
                .addHeader("versionCode", AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext()) + "")
                .build();


        return chain.proceed(request);
    }
}
