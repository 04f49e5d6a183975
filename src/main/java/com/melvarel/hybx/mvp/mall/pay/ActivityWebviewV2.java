/*
 * Hosts a payment page in a WebView and turns its outcome into the app's success or fail screen.
 * initData() reads the order extras and picks the pay address. It then sets an Authorization
 * cookie from the user's sid and loads either inline markup or a URL. Finally it installs clients
 * that show JS alerts as toasts, offer http(s) navigations to the Alipay SDK interceptor, and
 * cancel loads with SSL errors. A JsBridge exposed as javaMethod lets page script open sharing or
 * the coin screen, and Back walks the WebView history before finishing.
 */
package com.melvarel.hybx.mvp.mall.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.mvp.mall.payresultv3.payfail.ActivityPayFail;
import com.melvarel.hybx.mvp.mall.payresultv3.paysuccess.ActivityPaySuccess;
import com.melvarel.hybx.mvp.signIn.coin.v3.ActivityCoinV3;
import com.melvarel.hybx.utils.Navigator;

public class ActivityWebviewV2 extends ToolBarActivity {

  @BindView(R.id.web_view)
  WebView mWebView;

  private Context context = this;
  private boolean isAliPay;
  private String orderNumber;
  private String productNumber;
  private String productName;
  private String orderPrice;
  private String payUrl;
  private ModuleConfirmOrderV2.DataBean orderData;

  @Override
  protected void initData() {
    // Unless the "aliPay" extra is true, payUrl stays null and the whole WebView setup below is
    // skipped, leaving the page blank.
    isAliPay = getIntent().getBooleanExtra("aliPay", false);

    if (isAliPay) {
      orderNumber = getIntent().getStringExtra("orderNumber");
      productNumber = getIntent().getStringExtra("productNumber");
      productName = getIntent().getStringExtra("productName");
      orderPrice = getIntent().getStringExtra("orderPrice");

      // A serialized order from the intent wins: its pay URL is used even when a "payUrl" extra is
      // also present, and the extra is used only when no order object was passed.
      orderData = (ModuleConfirmOrderV2.DataBean) getIntent().getSerializableExtra("webViewAliPayToResult");
      String url = getIntent().getStringExtra("payUrl");
      if (orderData != null) {
        payUrl = orderData.getPayUrl();
      } else if (url != null) {
        payUrl = url;
      }
    }

    if (!TextUtils.isEmpty(payUrl)) {
      Logger.printFormatted("webview url >> " + payUrl);
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.requestFocus();
      mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
      mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      // Wide viewport plus overview mode scale a page laid out for a wider screen down to the
      // view's width.
      mWebView.getSettings().setUseWideViewPort(true);
      mWebView.getSettings().
          setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      mWebView.getSettings().setLoadWithOverviewMode(true);
      // for this product the pay "url" holds an HTML page
      if (productNumber.equals("PN1016")) {
        // The cookie is set before loading in both branches so the first request already carries
        // it.
        syncCookie(ActivityWebviewV2.this, payUrl);
        // A null base URL makes WebView use about:blank, so relative links in the markup have no
        // server to resolve against.
        mWebView.loadDataWithBaseURL(null, payUrl.toString(), "text/html", "utf-8", null);
      } else {
        syncCookie(ActivityWebviewV2.this, payUrl);
        mWebView.loadUrl(payUrl);
      }
      /**
       * 处理警告事件
       */
      mWebView.setWebChromeClient(new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
          // s1 is the alert text. confirm() releases the page script waiting on alert(), and
          // returning true suppresses WebView's own dialog.
          Toast.makeText(ActivityWebviewV2.this, s1, Toast.LENGTH_LONG).show();
          jsResult.confirm();
          return true;
        }
      });
      /**
       * 处理https的请求和支付宝的支付请求
       */
      mWebView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
          super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
          // Each http(s) navigation is first offered to the Alipay SDK; payInterceptorWithUrl
          // returns false when it does not take the URL, and the page is then loaded in this
          // WebView.
          if (url.startsWith("http") || url.startsWith("https")) {
            boolean isyes = new PayTask(ActivityWebviewV2.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
              @Override
              public void onPayResult(final H5PayResultModel payResult) {
                payResult.getReturnUrl();
                final String resultStatus = payResult.getResultCode();

                // Posting to the main thread keeps the activity launches there, whatever thread
                // the SDK calls back on.
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // Code "9000" opens the success screen with payType "2" and the order's name,
                    // price and number; any other code opens the fail screen with only the order
                    // number. This activity stays open in both cases.
                    if ("9000".equals(resultStatus)) {
                      Bundle b = new Bundle();
                      b.putString("payType", "2");
                      b.putString("productName", productName);
                      b.putString("orderPrice", orderPrice);
                      b.putString("orderNumber", orderNumber);
                      Navigator.startActivityWithExtras(ActivityWebviewV2.this, ActivityPaySuccess.class, b);

                    } else {
                      Bundle b = new Bundle();
                      b.putString("orderNumber", orderNumber);
                      Navigator.startActivityWithExtras(ActivityWebviewV2.this, ActivityPayFail.class, b);
                    }
                  }
                });
              }
            });
            if (!isyes) {
              view.loadUrl(url);
            }
          }
          // Returning true for every URL stops WebView from navigating by itself, so URLs that are
          // not http(s) are never loaded.
          return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
          // Any SSL error cancels that load instead of proceeding.
          handler.cancel();
        }
      });
      mWebView.getSettings().setJavaScriptEnabled(true);
      // Page script reaches the bridge as window.javaMethod, and only its @JavascriptInterface
      // methods are callable from it.
      mWebView.addJavascriptInterface(new JsBridge(this), "javaMethod");
    }
  }

  /**
   * Its methods run when page script calls them, on WebView's JavaScript bridge thread rather than
   * the main thread.
   */
  private class JsBridge {
    Context context;

    public JsBridge(Context context) {
      this.context = context;
    }

    @JavascriptInterface
    public void share() {
      // The user's token is appended to the invite link as the userId parameter without
      // URL-encoding.
      String shareUrl = UrlConfig.inviteLinkUrl + "?userId=" + UserManager.getInstance().getToken();
      String shareContent = "你的好友在用保险姐，送你10金币，一起来认识一下真正的保险吧！";
      Navigator.openShare(context, shareUrl, "约你一起兑换京东卡！", shareContent);
    }

    @JavascriptInterface
    public void signIn() {
      // Opens the coin screen and closes this payment page.
      Navigator.startActivity(context, ActivityCoinV3.class);
      ActivityWebviewV2.this.finish();
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through the WebView's history and finishes only when there is no earlier page;
    // the key is always consumed. Other keys return false without reaching the superclass handler.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mWebView.canGoBack())
        mWebView.goBack(); //返回上个页面

      else finish();
      //结束这个activity
      return true;

    }

    return false;
  }

  public static void syncCookie(Context context, String url) {
    // createInstance must come before CookieSyncManager.getInstance(), which otherwise throws
    // IllegalStateException.
    CookieSyncManager.createInstance(context);
    final CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    // Session cookies are cleared first, so only persistent cookies and the one set below remain.
    cookieManager.removeSessionCookie();
    String sid = UserManager.getInstance().getSid();
    // Having no Expires attribute, this is itself a session cookie, and Path=/ applies it to every
    // path on the url's host.
    String cookieValue = "Authorization=" + sid + "; Path=/;";
    cookieManager.setCookie(url, cookieValue);
    // sync() flushes the cookie store so the WebView's next request sees the new cookie.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  protected void initViews() {
    toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
  }

  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_web_view);
  }

}
