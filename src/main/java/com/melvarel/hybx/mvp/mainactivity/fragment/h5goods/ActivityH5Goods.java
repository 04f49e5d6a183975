package com.melvarel.hybx.mvp.mainactivity.fragment.h5goods;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;

/**
 * Product whose detail is an H5 page: callers pass its address as the "detailH5" extra, and the
 * page is shown in a web view that keeps link clicks inside it.
 */
public class ActivityH5Goods extends BaseActivity {

    @BindView(R.id.web_h5_goods)
    WebView webView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_h5_goods);
        titleBarLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String detailH5 = getIntent().getStringExtra("detailH5");
        if (!TextUtils.isEmpty(detailH5)) {
            webView.loadUrl(detailH5);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
