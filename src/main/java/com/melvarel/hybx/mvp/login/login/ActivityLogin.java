/*
 * Runs the login screen, which offers three routes: phone and password, WeChat authorization, or
 * QQ authorization. Each route builds a request map through LoginPresenter and gets the result
 * back through the LoginView callbacks. initData creates the presenter and registers a local
 * broadcast receiver; every login path then depends on that presenter. The WeChat auth code
 * arrives through that broadcast, and QQ results come back through onActivityResult into
 * QQLoginListener. On a successful login that has a phone number, the user is saved, an event with
 * code 100 is posted and the screen closes; third-party users without a phone are sent to the
 * bind-phone screen instead.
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
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.params.PostParams;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.utils.SharedPrefs;
import com.melvarel.hybx.utils.UserPrefs;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.common.log.LogUtils;
import com.melvarel.hybx.hybx_lib.utils.DeviceInfoUtils;
import com.melvarel.hybx.hybx_lib.utils.DialUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.findpsw.ActivityRetrievePsdOne;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhone;
import com.melvarel.hybx.mvp.loginV2.register.ActivityRegister;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.et_phone_login)
    EditText etPhone;
    @BindView(R.id.et_psw_login)
    EditText etPassword;
    @BindView(R.id.ic_psw_switch_login)
    ImageView ivPswSwitch;
    @BindView(R.id.tv_question_login)
    TextView tvQuestionLogin;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_register_login)
    TextView tvRegister;
    @BindView(R.id.rl_vx_login)
    RelativeLayout rlVx;
    @BindView(R.id.rl_qq_login)
    RelativeLayout rlQQ;
    /**
     * Passed to Tencent.createInstance on every QQ login tap.
     */
    private final String qqAppId = "YOUR_QQ_APP_ID";
    private final String loginType = "1";

    /**
     * Starts true, so the first tap on the switch masks the password and the next tap reveals it;
     * pswSwitch reads the flag before flipping it.
     */
    private boolean passwordVisible = true;
    private IWXAPI wxApi;
    /**
     * Kept so onDestroy can unregister the same receiver instance that registerWeChatReceiver
     * registered.
     */
    private BroadcastReceiver wechatReceiver;
    private LoginPresenter presenter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initListeners() {
        new TitleElement(titleBarLeftIcon())
                .setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        new TitleElement(titleBarCenterTxt())
                .setText("登录")
                .setTextSize(18);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter();
        // Must happen before registerWeChatReceiver, because the receiver calls the presenter as
        // soon as a code arrives.
        presenter.attachView(this, subscriptions);
        registerWeChatReceiver();
    }

    /**
     * Listens only on the local broadcast action below; a missing or empty "code" extra is ignored
     * and sends no request.
     */
    public void registerWeChatReceiver() {
        wechatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("code");
                if (!TextUtils.isEmpty(code)) {
                    LogUtils.log("微信登陆code>>>");
                    String deviceId = AppState.getInstance().resolveDeviceId(ActivityLogin.this);
                    String appVersion = DeviceUtils.getAppVersionName(ActivityLogin.this);
                    // The device id, the literal "0" and the app version name go to the presenter
                    // as given.
                    HashMap<String, String> params = presenter.buildWeChatLoginParams(code, deviceId, "0", appVersion);
                    presenter.weChatLogin(params);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvarel.hybx.WeChatLogin.BroadCastReceiver");
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatReceiver, intentFilter);//广播注册

        // wxApi is created only here, so loginWeChat relies on initData having run first.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick(R.id.rl_vx_login)
    public void loginWeChat() {
        // Checks for the WeChat package before sending the request; if it is missing, the user
        // gets a toast and nothing is sent.
        if (DeviceInfoUtils.isAppInstalled(this, "com.tencent.mm")) {
            super.showLongToast("正在跳转，请稍后");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // Starts authorization only; the resulting code comes back later through the local
            // broadcast, not from this call.
            wxApi.sendReq(req);
        } else {
            showToast("未检测到设备安装该应用，或版本过低");
        }
    }

    /**
     * With a non-empty phone the user is saved and this screen closes; otherwise the whole
     * response goes to ActivityBindPhone under "toActivityBindPhone" and this screen stays open.
     */
    @Override
    public void onWeChatLoginSuccess(ModuleLoginUser userDto) {
        ModuleLoginUser.UserDtoBean userDtoBean = userDto.getUserDto();
        if (!TextUtils.isEmpty(userDtoBean.getPhone())) {
            UserManager.getInstance().saveUser(userDto.getUserDto());
            closeActivity();
            postEvent(new EventMessage(100, " "));
        } else {
            PostParams params = new PostParams();
            params.type = "login";
            params.userId = userDtoBean.getUserId() + "";
            Bundle bundle = new Bundle();
            bundle.putSerializable("toActivityBindPhone", userDto);
            Navigator.startActivityWithExtras(this, ActivityBindPhone.class, bundle);
        }
    }

    @Override
    public void onWeChatLoginFailed(ModuleLoginUser userLoginBean) {

    }


    /**
     * Creates a new Tencent instance on every tap and logs out any valid session first, so login
     * starts from a fresh session.
     */
    @OnClick(R.id.rl_qq_login)
    public void loginQQ() {
        super.showLongToast("正在跳转，请稍后");
        Tencent tencent = Tencent.createInstance(qqAppId, this);
        if (tencent.isSessionValid()) {
            tencent.logout(this);
        }
        tencent.login(this, "all", new QQLoginListener());
    }

    /**
     * Same branching as the WeChat success path: save and close when a phone exists, otherwise
     * open the bind-phone screen with the response.
     */
    @Override
    public void onQQLoginSuccess(ModuleLoginUser userDto) {
        ModuleLoginUser.UserDtoBean userDtoBean = userDto.getUserDto();
        if (!TextUtils.isEmpty(userDtoBean.getPhone())) {
            UserManager.getInstance().saveUser(userDto.getUserDto());
            closeActivity();
            postEvent(new EventMessage(100, " "));
        } else {
            PostParams params = new PostParams();
            params.type = "login";
            params.userId = userDtoBean.getUserId() + "";
            Bundle bundle = new Bundle();
            bundle.putSerializable("toActivityBindPhone", userDto);
            Navigator.startActivityWithExtras(this, ActivityBindPhone.class, bundle);
        }
    }

    @Override
    public void onQQLoginFailed(ModuleLoginUser userLoginBean) {
        LogUtils.log("qq login failed");
    }

    /**
     * onComplete parses the response's string form as JSON, skips an empty object, and sends the
     * "access_token" value (empty if absent, since optString is used) with "1" to qqLogin; a
     * JSONException is printed and dropped, and errors or cancellation send nothing.
     */
    public class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null != response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.toString());
                    if (null == jsonObject || jsonObject.length() == 0) {
                        return;
                    }
                    String token = jsonObject.optString("access_token");
                    HashMap<String, String> params = presenter.buildQQLoginParams("1", token);
                    presenter.qqLogin(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are passed to the Tencent SDK, with a new listener that
        // then reaches onComplete; every result still goes to super.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.bt_login)
    public void onClickLogin() {
        String phone = etPhone.getText().toString();
        String psw = etPassword.getText().toString();

        // A null map means the presenter rejected the input, so no request is sent.
        HashMap<String, String> values = presenter.buildLoginParams(this, phone, psw);
        if (values != null) {
            presenter.login(values);
        }
    }

    @Override
    public void onLoginSuccess(ModuleLoginUser userDto) {
        // The phone and the hashed password are read from the fields when the response arrives,
        // not when the button was pressed; the hash is stored under "PASSWORD".
        UserPrefs.setUserName(etPhone.getText().toString());
        SharedPrefs.putSharedPref(this, "PASSWORD", UserPrefs.hashPassword(etPassword.getText().toString()));

        UserManager.getInstance().saveUser(userDto.getUserDto());
        // Event 100 is posted after the user is saved, so receivers of the event see the stored
        // user.
        postEvent(new EventMessage(100, " "));
        hideLoading();
        showToast("登陆成功");
        closeActivity();
    }

    @Override
    public void onLoginFailed(ModuleLoginUser userDto) {
        // Shows the message carried in the failed response.
        showToast(userDto.getMessage());
    }

    @OnClick(R.id.tv_register_login)
    public void onClickRegister() {
        Navigator.startActivity(this, ActivityRegister.class);
    }

    @OnClick(R.id.ic_psw_switch_login)
    public void pswSwitch() {
        if (passwordVisible) {
            // Masked input with the encrypt icon; the other branch switches to visible-password
            // input with the show icon.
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
        // Items come from R.array.could_not_login: position 1 dials the number, and any other
        // position opens the password retrieval flow.
        new MaterialDialog.Builder(this)
                .items(R.array.could_not_login)
                .itemsColor(getResources().getColor(R.color.primary))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 1) {
                            DialUtils.dial(ActivityLogin.this, "4000000000");
                        } else {
                            Navigator.startActivity(ActivityLogin.this, ActivityRetrievePsdOne.class);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered, so no broadcast reaches this screen
        // after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatReceiver);
    }
}
