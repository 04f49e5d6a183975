/*
 * Times each call and logs the response URL, duration and headers. It then reads a copy of the
 * response body and looks for a JSON code of 10007, which means the account is logged in on
 * another device. On that code, unless IntentUtils.isRapidDial() is true, it shows a dialog on the
 * top activity that offers to log in again. The response itself is always returned unchanged to
 * the caller.
 */
package com.melvarel.hybx.network.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.core.ActivityStack;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        request.url().toString();
        request.method();

        long startNs = System.nanoTime();

        RequestBody requestBody = request.body();

        if (requestBody != null) {
            Buffer buffer = new Buffer();

            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null && charset != null) {
                charset = contentType.charset(charset);
            }
        }
        Response response = chain.proceed(request);

        // Nanoseconds divided by 1E06 give milliseconds; for example, 2,500,000 ns becomes 2.5,
        // which is printed with one decimal.
        double tookMs = (System.nanoTime() - startNs) / 1E06;

        Logger.print(String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), tookMs, response.headers()));

        // Buffer the whole response body so it can be read here without consuming it
        ResponseBody responseBody = response.body();
        BufferedSource bodySource = responseBody.source();
        // Requesting Long.MAX_VALUE bytes pulls the whole body into the source buffer. Reading
        // from a clone below leaves that buffer intact for whoever consumes the response next.
        bodySource.request(Long.MAX_VALUE);
        Buffer bodyCopy = bodySource.buffer();
        // The platform default charset applies unless the response content type names its own.
        Charset bodyCharset = Charset.defaultCharset();
        MediaType responseContentType = responseBody.contentType();
        if (responseContentType != null) {
            bodyCharset = responseContentType.charset(bodyCharset);
        }
        String bodyStr = bodyCopy.clone().readString(bodyCharset);
        // This if has no braces, so it guards the whole try, and an empty body skips parsing.
        if (!TextUtils.isEmpty(bodyStr))
        try {
            final JSONObject json = new JSONObject(bodyStr);
            // A body that is not JSON, or has no code key, throws JSONException, which is caught
            // below. Such a body only prints a stack trace, and the response is still returned.
            String code = json.getString("code");
            // 10007: the account has been logged in on another device
            if ("10007".equals(code)){
                if (!IntentUtils.isRapidDial()){
                    final Activity activity = ActivityStack.getInstance().top();
                    // The dialog is posted to the activity's UI thread because this code may run
                    // on a network thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showConfirmDialog(activity,"您的账号已在其他设备上登录，是否重新登录？","重新登录",
                                    "取消", new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Confirming logs the user out, unbinds the push
                                            // alias, opens the login screen and then closes the
                                            // dialog.
                                            UserManager.getInstance().logout();
                                            PushHelper.unbindAlias(activity);
                                            Navigator.openLogin(activity);
                                            dialog.dismiss();
                                        }
                                    }, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Cancelling only dismisses the dialog.
                                            if (dialog != null){
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    });
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

}
