/*
 * Debug screen that shows whether the API and user-account base addresses match the ones held in
 * domain and domainUser, and lets the user switch each one between that address and a second one.
 * Each switch writes the static UrlConfig field, gives RetrofitManager the new base URL, calls
 * ApiManager's reset and updates the label. The choices come from the debugDomain array through
 * showSingleChoiceDialog. Index 0 picks the second address; any other index picks the one equal to
 * domain or domainUser.
 */
package com.melvarel.hybx.mvp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.http.RetrofitManager;
import com.melvarel.hybx.http.UrlConfig;
import com.melvarel.hybx.data.net.ApiManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.GravityEnum;

public class ActivityDebug extends ToolBarActivity {

    @BindView(R.id.tv_domain_debug)
    TextView tvDomainDebug;
    @BindView(R.id.rl_domain_debug)
    RelativeLayout rlDomainDebug;
    @BindView(R.id.tv_domain_user_debug)
    TextView tvDomainUserDebug;
    @BindView(R.id.rl_user_domain_debug)
    RelativeLayout rlUserDomainDebug;

    /**
     * initViews compares this with UrlConfig.apiUrl using equals. The else branch of changeDomain
     * writes this same string, so afterwards the label shows the matching text.
     */
    public String domain = "http://api-staging.example/";

    public String domainUser =  "http://account-staging.example/";




    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_debug);
    }

    @Override
    protected void initData() {
        toolbar.setTitle("Debug");
    }

    @Override
    protected void initViews() {
        // The labels compare exact strings, so any other value of UrlConfig.apiUrl, such as the
        // one set by index 0, gets the second label.
        if (UrlConfig.apiUrl.equals(domain)) {
            tvDomainDebug.setText("线下地址");
        } else {
            tvDomainDebug.setText("线上地址");
        }

        if (UrlConfig.userUrl.equals(domainUser)) {
            tvDomainUserDebug.setText("线下地址");
        } else {
            tvDomainUserDebug.setText("线上地址");
        }

    }

    @OnClick(R.id.rl_domain_debug)
    public void changeDomain() {
        showSingleChoiceDialog("更换主机地址", R.array.debugDomain, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // which is the tapped index in the debugDomain array. Only 0 has its own branch;
                // every other index falls through to else.
                if (which == 0) {
                    UrlConfig.apiUrl="http://api-live.example:10080/";
                    RetrofitManager.getInstance().setApiBaseUrl("http://api-live.example:10080/");
                    ApiManager.getInstance().reset();
                    tvDomainDebug.setText("线上地址");
                } else {
                    RetrofitManager.getInstance().setApiBaseUrl("http://api-staging.example/");
                    tvDomainDebug.setText("线下地址");
                    ApiManager.getInstance().reset();
                    UrlConfig.apiUrl="http://api-staging.example/";
                }
            }


        });
    }

    @OnClick(R.id.rl_user_domain_debug)
    public void changeUserDomain() {
        showSingleChoiceDialog("更换用户相关主机地址", R.array.debugDomain, GravityEnum.CENTER, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                if (which == 0) {
                    // The user address is written to UrlConfig first and then read back for
                    // RetrofitManager, so both hold the same string.
                    UrlConfig.userUrl="http://account-live.example:10080/";
                    RetrofitManager.getInstance().setUserBaseUrl(UrlConfig.userUrl);
                    ApiManager.getInstance().reset();
                    tvDomainUserDebug.setText("线上地址");
                } else {
                    UrlConfig.userUrl="http://account-staging.example/";
                    RetrofitManager.getInstance().setUserBaseUrl(UrlConfig.userUrl);
                    ApiManager.getInstance().reset();
                    tvDomainUserDebug.setText("线下地址");
                }
            }

        });
    }
}
