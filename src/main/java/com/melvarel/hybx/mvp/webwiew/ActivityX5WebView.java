/*
 * Hosts a web page in an X5WebView whose launch parameters come from the intent, and lets that
 * page call into the app through two JavaScript bridges. initData reads the GoodsDetailParams,
 * configures the view, plants an Authorization cookie and loads the URL. The WebViewClient records
 * every navigation in currentUrl and diverts two URL prefixes to other apps. signIn, share and
 * isLogin first check, through ActivityWebView.isSameHost, the launch URL against currentUrl. The
 * page can ask for login, whose result reaches onActivityResult, which re-plants the cookie and
 * reloads. It can also supply share JSON, which goes through the handler to set up a toolbar share
 * button.
 */
package com.melvarel.hybx.mvp.webwiew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.share.BeanShare;
import com.melvarel.hybx.hybx_lib.util.AppInfoUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.x5.X5WebView;

/**
 * @Desc 自定义webview
 *
 */
public class ActivityX5WebView extends BaseBarActivity {
    private Context                 context = this;
    @BindView(R.id.progressBar)
    ProgressBar                     pg;
    @BindView(R.id.web_view)
    X5WebView                       webView;
    /**
     * Launch parameters read from the intent in initData; its url is the reference side of every
     * bridge host check, and shareEnabled decides whether the fixed toolbar share button appears.
     */
    private GoodsDetailParams pageBean;
    //判断是否是亿安支付
    private boolean                 aliPayMode;
    /**
     * Starts as pageBean.url and is overwritten by each URL passed to shouldOverrideUrlLoading;
     * the bridge host checks and the post-login reload both read it.
     */
    private String                  currentUrl;
    private BeanShare               shareBean;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_x5_webview);
    }

    @Override
    protected void initViews() {
        // The toolbar arrow walks back through web history first and closes the activity only when
        // canGoBack reports none.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivity();
                }
            }
        });
        // Dereferences pageBean, which initData fills from the intent, so pageBean must already be
        // set when this runs. The share target here is a fixed URL and text, not the page being
        // shown.
        if (pageBean.shareEnabled) {
            titleImageLeft4.setBackgroundResource(R.drawable.icon_share_72);
            titleImageLeft4.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", UrlConfig.jsfreeActivityUrl);
                            bundle.putString("title", "健身意外险免费领");
                            bundle.putString("des", "爱健身、爱运动万元意外保障送不停");
                            Navigator.startActivityWithExtras(ActivityX5WebView.this, ActivityShare.class, bundle);
                            overridePendingTransition(R.anim.alpha_in, 0);
                        }
                    }
            );
        }
    }


    @Override
    protected void initData() {
        // The boolean extra selects which of two extra keys the GoodsDetailParams is read from.
        aliPayMode = getIntent().getBooleanExtra("yiAnAliPay", false);
        if (aliPayMode) {
            pageBean = (GoodsDetailParams) getIntent().getSerializableExtra("toQQx5WebViewAlipay");
        } else {
            pageBean = (GoodsDetailParams) getIntent().getSerializableExtra("toQQx5WebView");
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAppCacheEnabled(true);
        //修改UA
        webView.getSettings().setUserAgentString("bxj/Android/" + AppInfoUtils.getUserAgentVersion(context));
        // Registers the bridges under the JavaScript names javaMethod and bxjApp before the first
        // loadUrl, so the first page can already call them.
        webView.addJavascriptInterface(new MethodJsBridge(this), "javaMethod");
        webView.addJavascriptInterface( new AppJsBridge(), "bxjApp");

        // syncCookie runs before loadUrl so that the very first request already carries the
        // Authorization cookie.
        currentUrl = pageBean.url;
        syncCookie(context, currentUrl);
        webView.loadUrl(currentUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // At 100 the bar hides; any other value shows it again and sets the percentage, so
                // each new navigation brings it back.
                if (newProgress == 100) {
                    pg.setVisibility(View.GONE);
                } else {
                    pg.setVisibility(View.VISIBLE);
                    pg.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                titleTextCenter.setText(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean handled;
                // Each intercepted URL is stored before the prefix checks, so the host checks in
                // the bridges follow the page as it navigates.
                currentUrl = url;
                // A link with exactly this prefix is handed to whatever app resolves it via
                // ACTION_VIEW; returning true keeps the WebView from loading it.
                if (currentUrl.startsWith("mqqwpa://im/chat?chat_type=wpa&uin=1000000001&version=1")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(currentUrl));
                    startActivity(intent);
                    handled = true;
                } else if (currentUrl.startsWith("weixin://wap/pay?")) {
                    showAlertDialog("是否打开微信？", "确定", "取消", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(currentUrl));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                dialog.dismiss();
                            }
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                            onBackPressed();
                        }
                    });

                    handled = true;
                } else {
                    // An ordinary navigation hides the share icon that an earlier page's getShare
                    // may have shown; the new page must call getShare again to bring it back.
                    titleImageLeft3.setVisibility(View.GONE);
                    handled = super.shouldOverrideUrlLoading(webView, currentUrl);
                }
                return handled;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean canBack;
        // The back key consumes the event, returning true, and hides the share icon while web
        // history exists; otherwise the activity's default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            titleImageLeft3.setVisibility(View.GONE);
            webView.goBack();// 返回前一个页面
            canBack = true;
        } else {
            canBack = super.onKeyDown(keyCode, event);
        }
        return canBack;
    }

    /**
     * Plants the session id as an Authorization cookie for url. createInstance comes first because
     * getInstance needs it. Session cookies are removed before the new cookie is set: the new one
     * has no Expires, so it is itself a session cookie and would be wiped if the order were
     * reversed.
     */
    public static void syncCookie(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        cookieManager.setCookie(url, "Authorization=" + UserManager.getInstance().getSid() + "; Path=/;");
        CookieSyncManager.getInstance().sync();
    }

    private class MethodJsBridge {
        Context context;

        MethodJsBridge(Context context){
            this.context = context;
        }
        @JavascriptInterface
        public void signIn(){
            // Does nothing unless isSameHost accepts the launch URL and the current URL; otherwise
            // it opens ActivityCoin and finishes this activity.
            if (!ActivityWebView.isSameHost(pageBean.url, currentUrl)) {
                return;
            }
            Navigator.startActivity(context, ActivityCoin.class);
            finish();
        }

        @JavascriptInterface
        public void share() {
            if (!ActivityWebView.isSameHost(pageBean.url, currentUrl)) {
                return;
            }
            String shareUrl = UrlConfig.inviteLinkUrl + "?userId=" + UserManager.getInstance().getToken();
            Navigator.openShare(context, shareUrl, "约你一起兑换京东卡！", "你的好友在用保险姐，送你10金币，一起来认识一下真正的保险吧！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 136 is the login started by AppJsBridge.toLogin. If the user is now logged in,
        // the cookie is re-planted only while still on the launch host, and the current page is
        // reloaded either way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 136:
                    if (UserManager.getInstance().isLoggedIn()) {
                        if (ActivityWebView.isSameHost(pageBean.url, currentUrl)) {
                            syncCookie(context, currentUrl);
                        }
                        webView.loadUrl(currentUrl);
                    }
                    break;
            }
        }
    }

    /**
     * Created in a field initialiser, so it uses the looper of the thread that constructs the
     * activity. getShare posts here so that the toolbar views are changed in handleMessage, not
     * inside the bridge call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 587 carries the raw JSON from getShare: it shows the share icon, parses
                // the JSON into shareBean and installs a click listener that reads shareBean at
                // click time.
                case 587:
                    titleImageLeft3.setImageResource(R.drawable.icon_share_72);
                    titleImageLeft3.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    String json = (String) msg.obj;
                    shareBean = gson.fromJson(json, new TypeToken<BeanShare>() {
                    }.getType());
                    titleImageLeft3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String shareUrl = shareBean.getShareUrl();
                            String shareTitle = shareBean.getShareTitle();
                            String shareDec = shareBean.getShareDec();
                            String shareImg = shareBean.getShareImg();
                            // For a logged-in user the token is spliced in as share_user. With
                            // token T, a/p?x=1 becomes a/p?share_user=T&x=1, and replace touches
                            // every question mark. a/#/x becomes a/?share_user=T#/x, and since it
                            // has #/ but not #/? it then gains a trailing ?. a/p becomes
                            // a/p?share_user=T. Logged-out users share the URL unchanged.
                            if (UserManager.getInstance().isLoggedIn()) {
                                if (shareUrl.contains("?")) {
                                    shareUrl = shareUrl.replace("?", "?share_user="+UserManager.getInstance().getToken() + "&");
                                } else if (shareUrl.contains("#/")) {
                                    shareUrl = shareUrl.replace("#/", "?share_user="+ UserManager.getInstance().getToken() + "#/");
                                } else {
                                    shareUrl = shareUrl + "?share_user="+ UserManager.getInstance().getToken();
                                }
                                if ((shareUrl.contains("#/")) && (!shareUrl.contains("#/?"))) {
                                    shareUrl = shareUrl + "?";
                                }
                            }


                            Navigator.openShareWithImage(context, shareUrl, shareTitle, shareDec, shareImg, "goodsDetailShareCount");

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    public class AppJsBridge {
        /**
         * Returns the user object as JSON, or an empty string when logged out or when the current
         * page fails the host check, so page script can test the result for emptiness.
         */
        @JavascriptInterface
        public String isLogin() {
            String result = "";
            if (UserManager.getInstance().isLoggedIn() && ActivityWebView.isSameHost(pageBean.url, currentUrl)) {
                Gson gson = new Gson();

                result = gson.toJson(UserManager.getInstance().getUser());
            }
            return result;
        }

        @JavascriptInterface
        public void toLogin() {
            // Launches SMS login with request code 136; onActivityResult handles the return.
            Intent intent = new Intent(context, ActivitySmsLogin.class);
            startActivityForResult(intent, 136);
        }

        @JavascriptInterface
        public void getShare(String data) {
            // Only forwards the raw string; parsing and every view change happen in message 587 of
            // the handler.
            Message msg = Message.obtain();
            msg.what = 587;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }


}
