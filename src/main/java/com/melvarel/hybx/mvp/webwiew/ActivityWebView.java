/*
 * Shows a web page passed in the intent, adds the user's session id as an Authorization cookie and
 * exposes two JavaScript callbacks. initViews picks the page info from one of two intent extras,
 * configures the WebView, sets the cookie and loads the URL; initData then sets the toolbar from
 * the same info, so it relies on initViews running first. Links open inside the WebView, with the
 * cookie refreshed only for the starting host. onPageStarted records the current URL, which the
 * JavaScript bridge checks before acting. The back key walks page history before leaving, and
 * onDestroy tears the WebView down and clears a static WebView callback by reflection.
 */
package com.melvarel.hybx.mvp.webwiew;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.hybx_lib.log.LogHelper;
import com.melvarel.hybx.mvp.signIn.coin.v3.ActivityCoinV3;
import com.melvarel.hybx.utils.Navigator;

import java.lang.reflect.Field;

public class ActivityWebView extends ToolBarActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Lets the anonymous WebViewClient pass the activity as context to syncCookie.
     */
    private Context context = this;

    /**
     * Holds the starting URL and title; its url is the reference host for cookie refresh and for
     * the bridge checks.
     */
    private GoodsDetailParams webPageInfo;

    private boolean fromAlipay;

    /**
     * volatile because it is written from WebView callbacks and read from JavaScript interface
     * methods, which run on a different thread.
     */
    private volatile String currentUrl;


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initData() {

        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        // Only a non-empty title replaces the toolbar's default one.
        if (!TextUtils.isEmpty(webPageInfo.title)) {
            toolbar.setTitle(webPageInfo.title);
        }
    }

    @Override
    protected void initViews() {
        // The boolean extra selects which serializable extra holds the page info; when that extra
        // is absent or its url is empty, nothing is configured or loaded.
        fromAlipay = getIntent().getBooleanExtra("yiAnAliPay", false);
        if (fromAlipay) {
            webPageInfo = (GoodsDetailParams) getIntent().getSerializableExtra("toAlipayWebViewAlipay");
        } else {
            webPageInfo = (GoodsDetailParams) getIntent().getSerializableExtra("toActivityWebView");
        }

        if (webPageInfo != null) {
            String url = webPageInfo.url;

            if (!TextUtils.isEmpty(url)) {

                //初始化 webView(没有这一行 javascript 将不会执行)
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.requestFocus();
                mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mWebView.getSettings().setUseWideViewPort(true);//调整页面适应屏幕
                mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                mWebView.getSettings().setLoadWithOverviewMode(true);//调整页面适应屏幕

                // The cookie is set before loadUrl so the first request already carries it.
                syncCookie(this, url);

                mWebView.loadUrl(url);


                mWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        Toast.makeText(ActivityWebView.this, message, Toast.LENGTH_LONG).show();
                        // Confirming the result lets the page's script continue after the alert,
                        // which is shown as a toast instead of a dialog.
                        result.confirm();
                        return true;
                    }
                });
                //如果不加这一段代码，在加载有网页的时候会调用系统的浏览器
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (isSameHost(webPageInfo.url, url)) {
                            syncCookie(context, url);
                        }
                        view.loadUrl(url);
                        // Returning true after loading the URL in this view keeps navigation
                        // inside the activity instead of handing it to a browser.
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Records each page as it begins loading, so bridge calls are checked
                        // against the page actually shown.
                        currentUrl = url;
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error cancels the load.
                        handler.cancel();
                    }
                });

                //javascript 通信

                mWebView.getSettings().setJavaScriptEnabled(true);
                // 参数二是JS可以通过哪个对象访问Java的方法``用法：JS需要调用  window.参数二.方法名()
                //	安全起见  需要在方法上加@JavascriptInterface
                mWebView.addJavascriptInterface(new WebJsBridge(ActivityWebView.this), "javaMethod");
            }
        }
    }

    static boolean isSameHost(String baseUrl, String url) {
        if (baseUrl == null || url == null) {
            return false;
        }
        String baseHost = Uri.parse(baseUrl).getHost();
        String host = Uri.parse(url).getHost();
        return baseHost != null && host != null && baseHost.equalsIgnoreCase(host);
    }

    /**
     * 重写onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back navigates WebView history first; only when there is no earlier page does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回上一层界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is hidden and emptied before destroy, and the static callback is cleared
            // afterwards.
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    public void releaseAllWebViewCallback() {
        // Below API 16 the static field is reached by following the declared types of mWebViewCore
        // and mBrowserFrame; from 16 on it is looked up directly on android.webkit.BrowserFrame.
        // Either way it is set through a null instance, which works because the field is static.
        // Any lookup failure is only logged.
        if (Build.VERSION.SDK_INT < 16) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            } catch (NoSuchFieldException e) {
                LogHelper.debug("ActivityWebView.class::" + e.toString());
            } catch (IllegalAccessException e) {
                LogHelper.debug("ActivityWebView.class::" + e.toString());
            }
        } else {
            try {
                Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException e) {
                LogHelper.debug("ActivityWebView.class::" + e.toString());
            } catch (ClassNotFoundException e) {
                LogHelper.debug("ActivityWebView.class::" + e.toString());
            } catch (IllegalAccessException e) {
                LogHelper.debug("ActivityWebView.class::" + e.toString());
            }
        }
    }


    /**
     * Exposed to page script as window.javaMethod; each method returns without acting unless the
     * current page's host matches the starting URL's host.
     */
    private class WebJsBridge {

        Context context;

        public WebJsBridge(Context context) {
            this.context = context;
        }
        /**
         * 分享
         */
        @JavascriptInterface
        public void share() {
            if (!isSameHost(webPageInfo.url, currentUrl)) {
                return;
            }
            // The share link carries the user's token as the userId query parameter.
            String shareUrl = UrlConfig.inviteLinkUrl + "?userId=" + UserManager.getInstance().getToken();
            String shareTitle = "约你一起兑换京东卡！";
            String contentSummary = "你的好友在用保险姐，送你10金币，一起来认识一下真正的保险吧！";
            Navigator.openShare(context, shareUrl, shareTitle, contentSummary);
        }

        /**
         * 立即签到
         */
        @JavascriptInterface
        public void signIn() {
            if (!isSameHost(webPageInfo.url, currentUrl)) {
                return;
            }
            Navigator.startActivity(context, ActivityCoinV3.class);
            // The coin screen is started first and this screen then finished, so back does not
            // return to the web page.
            ActivityWebView.this.finish();
        }
    }

    /**
     * Replaces session cookies with one Authorization cookie holding the user's sid for the given
     * URL. For example, a sid of "abc" gives "Authorization=abc; Path=/;", which applies to every
     * path on that URL's host. removeSessionCookie clears all session cookies in the WebView
     * cookie store, not only those for this URL.
     */
    public static void syncCookie(Context context, String url) {
        CookieSyncManager.createInstance(context);//创建Cookie实例
        CookieManager cookieManager = CookieManager.getInstance();//COokie管理类
        cookieManager.setAcceptCookie(true);//允许存储Cookie
        cookieManager.removeSessionCookie();//删除当前的会话Cookie

        String sid = UserManager.getInstance().getSid(); //用户的Sid

        //将Cookie以键值对的形式保存  一般来说  以  "key=value"这种形式保存
        String cookie = "Authorization=" + sid + "; " + "Path=/;";

        // 为url设置cookie
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();//同步Cookie
    }
}
