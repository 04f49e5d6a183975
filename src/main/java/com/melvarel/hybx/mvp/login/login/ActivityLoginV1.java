/*
 * Runs the login screen, which offers phone and password login, WeChat login and QQ login, all
 * sent through a LoginPresenter whose results come back through the LoginContract.LoginView
 * callbacks. initData creates the presenter and calls initWeChatInfo. That registers a local
 * broadcast receiver which turns a WeChat auth code into a wechatLogin call, and it sets up the
 * WeChat API object. QQ results come back through onActivityResult into QqLoginListener, which
 * reads access_token and calls qqLogin. A successful third-party login opens the main screen when
 * the user has a phone number, or else opens phone binding.
 */
package com.melvarel.hybx.mvp.login.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.model.BindInfo;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.common.log.Logger;
import com.melvarel.hybx.hybx_lib.util.ChannelUtils;
import com.melvarel.hybx.hybx_lib.util.PhoneDialer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.findpsw.ActivityRetrievePsdOne;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhone;
import com.melvarel.hybx.mvp.loginV2.register.ActivityRegister;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click handler and the WeChat receiver use presenter, so they depend on initData having run
 * first.
 */
@Deprecated
public class ActivityLoginV1 extends BaseActivity implements LoginContract.LoginView {

    @BindView(R.id.et_phone_login) EditText etPhone;
    @BindView(R.id.et_psw_login) EditText etPassword;
    @BindView(R.id.ic_psw_switch_login) ImageView ivPswSwitch;
    @BindView(R.id.tv_question_login) TextView tvQuestionLogin;
    @BindView(R.id.bt_login) Button btLogin;
    @BindView(R.id.tv_register_login) TextView tvRegister;
    @BindView(R.id.rl_qq_login)RelativeLayout rlQQ;
    @BindView(R.id.rl_vx_login)RelativeLayout rlVx;


    /**
     * Created and registered in initWeChatInfo and unregistered in onDestroy; the two calls must
     * stay paired.
     */
    private BroadcastReceiver wechatReceiver; // 微信登录返回状态广播
    private IWXAPI wxApi;
    private final String qqAppId = "YOUR_QQ_APP_ID";
    /**
     * Passed as the first argument to buildQqParams with each QQ access token.
     */
    private final String platformType = "1";
    private LoginPresenter presenter;

    @Override protected void initViews() {
        setContentView(R.layout.activity_login);
    }

    @Override protected void initListeners() {
        // The left title icon acts like the system back button.
        new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back).setImageClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                onBackPressed();
            }
        });
        new TitleElement(titleBarCenterTxt()).setText("登录").setTextSize(18);
    }

    @Override protected void initData() {
        presenter = new LoginPresenter();
        presenter.attachView(this, subscriptions);
        initWeChatInfo();
    }

    /**
     * Must run before loginWeChat, because it creates wxApi, on which that method calls sendReq.
     */
    public void initWeChatInfo(){
        // 微信登录返回值的广播接收器
        wechatReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("code");
                // Intents without a non-empty "code" extra (missing or "") are ignored, so no
                // login request is made for them.
                if (!TextUtils.isEmpty(code)) {
                    Logger.log("微信登陆code>>>***");
                    // Only the code varies between calls; the other three arguments are fixed.
                    HashMap<String, String> params = presenter.buildWechatParams(code,
                            "", "0", "");
                    presenter.wechatLogin(params);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvarel.hybx.WeChatLogin.BroadCastReceiver");
        // A local broadcast only reaches receivers in this app's process, so the code is delivered
        // only by senders inside the app.
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatReceiver, intentFilter);

        String appId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);
        wxApi.registerApp(appId);
    }

    @OnClick(R.id.rl_vx_login)
    public void loginWeChat(){
        // If the WeChat package is missing, only a toast is shown and no auth request is sent.
        if (ChannelUtils.isAppInstalled(this, "com.tencent.mm")) {
            super.showLongToast("正在跳转，请稍后");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo"; // 固定值
            req.state = "wechat_sdk_demo_test";
            // Nothing is returned here; the auth code reaches this class only through the receiver
            // registered in initWeChatInfo.
            wxApi.sendReq(req);
        } else {
            super.showToast("未检测到设备安装该应用，或版本过低");
        }
    }

    @Override
    public void onWeChatLoginSuccess(ModuleLoginUser result) {
        EntityUser entityUser = result.getUserDto();
        if (!TextUtils.isEmpty(entityUser.getPhone())) {// 表示该用户已经绑定手机号
            Navigator.startMainActivity(this);
            postEvent(new EventMessage(100, " ")); // 发送登录事件
        } else { // 没有绑定手机号
            BindInfo bindInfo = new BindInfo();
            bindInfo.type = "login";
            bindInfo.userId = "" + entityUser.getUserId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("toActivityBindPhone", result);
            Navigator.startActivityWithExtras(this, ActivityBindPhone.class, bundle);
        }
    }

    @Override
    public void onWeChatLoginFailed(ModuleLoginUser result) {
    }

    @OnClick(R.id.rl_qq_login)
    public void loginQQ() {
        super.showLongToast("正在跳转，请稍后");
        // A new Tencent instance is made on every click. Any valid session is logged out first, so
        // login starts a new session instead of reusing the old one.
        Tencent tencent = Tencent.createInstance(qqAppId, this);
        if (tencent.isSessionValid()) {
            tencent.logout(this);
        }
        // The login outcome comes back through onActivityResult, which forwards it to a fresh
        // QqLoginListener.
        tencent.login(this, "all", new QqLoginListener());
    }

    @Override
    public void onQQLoginSuccess(ModuleLoginUser result) {
        EntityUser entityUser = result.getUserDto();
        if (!TextUtils.isEmpty(entityUser.getPhone())) { // 表示该用户已经绑定手机号
            Navigator.startMainActivity(this);
            postEvent(new EventMessage(100, " ")); // 发送登录事件
        } else { // 没有绑定手机号
            BindInfo bindInfo = new BindInfo();
            bindInfo.type = "login";
            bindInfo.userId = "" + entityUser.getUserId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("toActivityBindPhone", result);
            Navigator.startActivityWithExtras(this, ActivityBindPhone.class, bundle);
        }
    }

    @Override
    public void onQQLoginFailed(ModuleLoginUser result) {
        Logger.log("qq login failed");
    }

    // qq第三方登录回调
    public class QqLoginListener implements IUiListener {
        /**
         * The return value is read as JSON through its toString. A null value or an empty object
         * returns without logging in, and a parse failure is only printed.
         */
        @Override public void onComplete(Object retValue) {
            if (retValue != null) {
                JSONObject values = null;
                try {
                    values = new JSONObject(retValue.toString());
                    if ( values != null && values.length() == 0) {
                        return;
                    }
                    // optString returns "" when the key is absent, so a response without
                    // access_token still reaches qqLogin, with an empty token.
                    String accessToken = values.optString("access_token");
                    HashMap<String, String> params = presenter.buildQqParams(platformType, accessToken);
                    presenter.qqLogin(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override public void onError(UiError uiError) {

        }

        @Override public void onCancel() {
        }
    }

    /**
     * Only the two QQ request codes are sent to the Tencent SDK. super is still called for every
     * result, so other requests keep their normal handling.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QqLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.bt_login)
    public void onClickLogin() {
        String pwd = etPassword.getText().toString();
        String phone = etPhone.getText().toString();
        // presenter.login builds the request params from the raw field text; when it returns null,
        // no network login is made.
        HashMap<String, String> params = presenter.login(this,phone,pwd);
        if(params != null){
            presenter.doLogin(params);
        }
    }

    @Override public void onLoginSuccess(ModuleLoginUser result) {
        // The login event is posted before this screen closes and the main screen opens.
        postEvent(new EventMessage(100, " ")); // 发送登录事件
        super.closeActivity();
        super.showToast("登陆成功");
        Navigator.startMainActivity(this);
    }

    @Override public void onLoginFailed(ModuleLoginUser result) {
        // Shows the message carried in the failed result.
        showToast(result.getMessage());
    }

    @OnClick(R.id.tv_register_login)
    public void onClickRegister() {
        Navigator.startActivity(this, ActivityRegister.class);
    }


    /**
     * Starts as true. So the first tap switches the field to masked password input with the
     * encrypt icon and sets the flag to false, and the second tap shows the text again.
     */
    private boolean passwordVisible = true;

    @OnClick(R.id.ic_psw_switch_login)
    public void pswSwitch() {
        if (passwordVisible) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPswSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPswSwitch.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        passwordVisible = !passwordVisible;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @OnClick(R.id.tv_question_login)
    public void forgetPassword() {
        // Shows the list from could_not_login. Position 1 dials the fixed number, and any other
        // position opens the password retrieval screen.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .items(R.array.could_not_login)
                .itemsColor(getResources().getColor(R.color.primary))
                .itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
                    @Override public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 1) { // 打电话
                            PhoneDialer.dial(ActivityLoginV1.this, "4001234567");
                        } else { // 找回密码
                            Navigator.startActivity(ActivityLoginV1.this, ActivityRetrievePsdOne.class);
                        }
                    }
                }).show();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in initWeChatInfo so it no longer holds this activity after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatReceiver);
    }
}
