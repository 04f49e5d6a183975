/*
 * Runs the phone-and-SMS-code login screen and the WeChat and QQ sign-in, and acts as the view
 * that SmsLoginPresenter calls back. A code request goes from getSmsCode to the presenter and
 * comes back in getSmsCodeBefore. Depending on the server code, that callback starts a 60-second
 * button lockout, offers password login or opens an image-code dialog; an event of type 139 also
 * starts the lockout. Third-party sign-in copies profile values from the UMeng callback into
 * fields that buildAddress and openThirdBindPhone read later, so loginType must be set before
 * getPlatformInfo runs. Both login success paths end in onLoginSuccess, which saves the user,
 * posts event 100 and finishes with RESULT_OK.
 */
package com.melvarel.hybx.mvp.login.smsLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.login.ActivityRegisterPwd;
import com.melvarel.hybx.mvp.login.imageDialog.ActivityImageCodeDialog;
import com.melvarel.hybx.mvp.login.pwdLogin.ActivityPasswordLogin;
import com.melvarel.hybx.mvp.login.thirdBind.ActivityThirdBindPhone;
import com.melvarel.hybx.utils.Navigator;

import java.util.Map;

public class ActivitySmsLogin extends BaseBarActivity implements SmsLoginContract.SmsLoginView {

    /**
     * Created in initData; every click handler and callback below assumes it exists.
     */
    private SmsLoginPresenter smsPresenter;

    /**
     * Number captured by the last getSmsCode call; the image-code dialog and the 10044
     * registration branch read this field, not the local copy made in toLogin.
     */
    private String phone;
    private CountDownTimer countDownTimer;

    @BindView(R.id.rl_root_sms_login) RelativeLayout rlRoot;
    @BindView(R.id.bt_get_verification_code) Button btVerify;
    @BindView(R.id.et_phone) EditText etPhoneNum;
    @BindView(R.id.et_verification) EditText etSmsCode;
    @BindView(R.id.bt_quick_login) Button btQuickLogin;
    @BindView(R.id.rl_login_qq) RelativeLayout rlQQLogin;
    @BindView(R.id.rl_login_wechat) RelativeLayout rlWeChatLogin;

    /**
     * Obtained once, at field initialisation, from the application context.
     */
    private UMShareAPI shareApi = UMShareAPI.get(App.getInstance().getApplicationContext());
    /**
     * 0 means WeChat and 1 means QQ; the click handlers set it before authorising, and
     * onThirdPartyInfo and thirdLoginSuccess branch on it afterwards.
     */
    private int loginType;
    private String uid;
    private String accessToken;
    private String gender;
    private String iconUrl;
    private String city;
    private String province;
    private String country;
    private String openId;
    /**
     * QQ登录时获取的用户唯一标识
     */
    private String qqUnionCode;
    /**
     * Last millisUntilFinished seen by the countdown; it starts at 0 and is not reset in onFinish,
     * so it keeps its last tick value.
     */
    private long remainingMillis;

    /**
     * Read from the launching intent and forwarded to the password screen, the bind-phone screen
     * and the event posted in onLoginSuccess.
     */
    private boolean isMainToLogin;

    @Override protected void initLayout() {
        setContentView(R.layout.activity_sms_login);
    }

    @Override protected void initViews() {
        // The left title text acts as a link to password login; it passes on the intent's
        // isMainToLogin flag and closes this screen with RESULT_OK.
        titleTextCenter.setText("登录注册");
        titleTextLeft4.setText("密码登录");
        titleTextLeft4.setTextColor(Color.parseColor("#F2BF84"));
        titleTextLeft4.setVisibility(View.VISIBLE);
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMainToLogin", getIntent().getBooleanExtra("isMainToLogin", false));
                Navigator.startActivityWithExtras(ActivitySmsLogin.this, ActivityPasswordLogin.class, bundle);
                ActivitySmsLogin.this.setResult(RESULT_OK);
                ActivitySmsLogin.this.finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Hides the soft keyboard before going back, so it does not stay open over the
                // previous screen.
                KeyboardUtil.hideKeyboard(view);
                onBackPressed();
            }
        });
    }

    @Override protected void initData() {
        smsPresenter = new SmsLoginPresenter();
        // The presenter adds its Rx subscriptions to this activity's subscriptions container.
        smsPresenter.init(this, subscriptions);
        isMainToLogin = getIntent().getBooleanExtra("isMainToLogin", false);
    }

    @OnClick(R.id.bt_get_verification_code)
    public void getSmsCode() {
        phone = etPhoneNum.getText().toString();
        // An empty number and a malformed number get different toasts; only a valid number reaches
        // the presenter, and it is sent with an empty image code.
        if (phone == null || TextUtils.isEmpty(phone)) {
            showMsg("请填写手机号");
        } else if (ValidationUtils.isMobileNumber(phone)) {
            smsPresenter.requestSmsCode(etPhoneNum.getText().toString(), "");
        } else {
            showMsg("手机号格式不正确，请重新输入");
        }
    }

    @Override public void getSmsCodeBefore(ModuleCommonUser user) {
        // Server codes: 10000 means the code was sent, 10041 the daily limit was hit, and 10042 an
        // image code is needed first; any other code gives a generic retry toast.
        switch (user.getCode()) {
            case 10000:
                startCountDown();
                break;
            case 10041:
                showAlertDialog("当日获取验证码过于频繁，请换手机号+密码形式登录，忘记密码请找回密码", "密码登录", "取消", new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isMainToLogin", isMainToLogin);
                        Navigator.startActivityWithExtras(ActivitySmsLogin.this, ActivityPasswordLogin.class, bundle);
                        ActivitySmsLogin.this.setResult(RESULT_OK);
                        ActivitySmsLogin.this.finish();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                break;
            case 10042:
                // The image-code dialog receives the captcha URL and the stored phone, flagged as
                // coming from SMS login.
                String imageCodeUrl = user.getImageCodeUrl();
                Bundle bundle = new Bundle();
                bundle.putBoolean("smsLogin", true);
                GoodsDetailParams params = new GoodsDetailParams();
                params.imageCodeUrl = imageCodeUrl;
                params.phone = phone;
                bundle.putSerializable("toImageCodeDialog", params);
                Navigator.startActivityWithExtras(ActivitySmsLogin.this, ActivityImageCodeDialog.class, bundle);
                break;
            default:
                showMsg("请稍候重试");
                break;
        }
    }

    @Override public void getSmsCodeFail() {
        // Makes the button tappable again so the user can retry after a network failure.
        btVerify.setClickable(true);
        showMsg("无法连接网络 请检查网络设置后重试");
    }

    private void startCountDown() {
        // The whole test reduces to remainingMillis < 2000. It is 0 before the first run, so the
        // timer starts; if a countdown is running with 45000 left, a second call does nothing and
        // no second timer is created.
        if (remainingMillis < 0 || remainingMillis < 2000 || remainingMillis == 0) {
            btVerify.setClickable(false);
            // Runs for 60 s and ticks every 1 s; the label shows whole seconds, e.g. 45900 ms left
            // gives 45.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    btVerify.setText((millisUntilFinished / 1000) + "秒后重新获取");
                    // Focus moves to the code field on every tick, ready for the code that was
                    // just sent.
                    etSmsCode.requestFocus();
                }

                @Override public void onFinish() {
                    btVerify.setText("再次获取");
                    btVerify.setClickable(true);
                }
            };
            countDownTimer.start();
        }
    }

    @OnClick(R.id.tv_service_items)
    public void showNotice() {
        Navigator.openX5WebView(UrlConfig.agreementUrl, "用户协议");
    }

    @OnClick(R.id.bt_quick_login)
    public void toLogin() {
        // The SMS code is not checked here; an empty code goes to the server, which answers 10002,
        // handled in smsCodeValSuccess.
        String smsCode = etSmsCode.getText().toString();
        // This local copy shadows the phone field, which still holds the number from getSmsCode.
        final String phone = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请填写手机号");
        } else if (!ValidationUtils.isMobileNumber(phone)) {
            showMsg("手机号格式不正确，请重新输入");
        } else {
            smsPresenter.verifySmsCode(phone, smsCode);
            KeyboardUtil.hideKeyboard(btQuickLogin);
        }
    }

    @Override public void smsCodeValSuccess(ModuleUserLogin user) {
        // 10000 is a successful login, 10043 and 10045 show the server's own message, and 10044
        // opens password registration for the number.
        switch (user.getCode()) {
            case 10000:
                // The token is stored before onLoginSuccess saves the user.
                UserManager.getInstance().setToken(user.getHeader().getToken());
                onLoginSuccess(user.getCenterUserDto());
                break;
            case 10002:
                showMsg("手机号/验证码不能为空");
                break;
            case 10043:
            case 10045:
                showMsg(user.getMessage());
                break;
            case 10044:
                Bundle bundle = new Bundle();
                bundle.putString("phoneNum", phone);
                Navigator.startActivityWithExtras(ActivitySmsLogin.this, ActivityRegisterPwd.class, bundle);
                break;
            default:
                showMsg("请稍候重试");
                break;
        }
    }

    @OnClick(R.id.rl_login_qq)
    public void qqLogin() {
        // Set before the asynchronous authorisation, because the callback path reads it to choose
        // between QQ and WeChat handling.
        loginType = 1;
        if (shareApi.isInstall(ActivitySmsLogin.this, SHARE_MEDIA.QQ)) {
            showMsgLong("正在跳转，请稍后");
            initShareConfig();
            shareApi.getPlatformInfo(ActivitySmsLogin.this, SHARE_MEDIA.QQ, new ActivitySmsLogin.AuthListener());
        } else {
            showMsg("你未安装此应用，请安装后重试");
        }
    }

    @OnClick(R.id.rl_login_wechat)
    public void weChatLogin() {
        loginType = 0;
        if (shareApi.isInstall(ActivitySmsLogin.this, SHARE_MEDIA.WEIXIN)) {
            showMsgLong("正在跳转，请稍后");
            initShareConfig();
            shareApi.getPlatformInfo(ActivitySmsLogin.this, SHARE_MEDIA.WEIXIN, new ActivitySmsLogin.AuthListener());
        } else {
            showMsg("您未安装此应用，请安装后重试");
        }
    }

    /**
     * Makes getPlatformInfo authorise the user each time before it returns profile data.
     */
    private void initShareConfig() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
    }

    /**
     * Only onComplete carries the flow forward; error and cancel just show a toast, and the screen
     * stays as it is.
     */
    private class AuthListener implements UMAuthListener {

        @Override public void onStart(SHARE_MEDIA platform) {

        }

        @Override public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            Toast.makeText(App.getInstance(), "授权成功", Toast.LENGTH_LONG).show();
            onThirdPartyInfo(map);
        }

        @Override public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            Toast.makeText(App.getInstance(), "授权失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(App.getInstance(), "取消授权", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the profile values into fields for later steps. WeChat goes straight to third-party
     * login with type 0 and the openid. QQ first needs a union id, and its flow continues in
     * getQQUnionCodeArrived.
     */
    private void onThirdPartyInfo(Map<String, String> map) {
        uid = map.get("uid");
        openId = map.get("openid");
        accessToken = map.get("accessToken");
        gender = map.get("gender");
        iconUrl = map.get("iconurl");
        city = map.get("city");
        province = map.get("province");
        country = map.get("country");
        if (loginType == 0) {
            //微信登录
            Map<String, String> params = smsPresenter.buildThirdPartyParams("0", openId, "", gender, iconUrl, buildAddress());
            smsPresenter.loginThirdParty(params);
            showLoading();
        } else {
            //QQ登录
            smsPresenter.requestQqUnionCode(accessToken);
        }
    }

    /**
     * Uses the most specific non-null value: city, else province, else country, else empty. For
     * example, a null city and a set province give the province.
     */
    private String buildAddress() {
        StringBuilder sb = new StringBuilder();
        if (city != null) {
            sb.append(city);
        } else if (city == null && province != null) {
            sb.append(province);
        } else if (city == null && province == null && country != null) {
            sb.append(country);
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    @Override public void getQQUnionCodeArrived(String unionId) {
        // The union id is kept because thirdLoginSuccess passes it to the bind-phone screen for a
        // new QQ user.
        qqUnionCode = unionId;
        Map<String, String> params = smsPresenter.buildThirdPartyParams("1", "", qqUnionCode, gender, iconUrl, buildAddress());
        smsPresenter.loginThirdParty(params);
        showLoading();
    }

    //登录请求结果回调
    @Override public void thirdLoginSuccess(ModuleLoginUser user) {
        hideLoading();
        Log.i("TAG", "thirdLoginSuccess: ===>" + user.getIsNewUser());
        // "Y" sends a first-time account to bind a phone number, "N" logs in directly, and any
        // other value does nothing beyond hiding the loading view.
        if (user.getIsNewUser().equals("Y")) { //第一次使用此账号登录跳转到绑定手机号界面
            if (loginType == 0) {
                //微信登录
                openThirdBindPhone("0", openId, "");
            } else if (loginType == 1) {
                //QQ登录
                openThirdBindPhone("1", "", qqUnionCode);
            }
        } else if (user.getIsNewUser().equals("N")) {
            UserManager.getInstance().setToken(user.getHeader().getToken());
            onLoginSuccess(user.getUserDto());
        }
    }

    /**
     * Opens the bind-phone screen with the third-party account in the fields it reads ("thirdToBindPhone":
     * type "0" WeChat / "1" QQ, openId, unionId, sex, userImage, city).
     */
    private void openThirdBindPhone(String type, String openId, String unionId) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.action = "bind";
        param.showSkip = true;
        param.type = type;
        param.openId = openId;
        param.unionId = unionId;
        param.sex = gender;
        param.userImage = iconUrl;
        param.city = buildAddress();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainToLogin", isMainToLogin);
        bundle.putSerializable("thirdToBindPhone", param);
        Navigator.startActivityWithExtras(this, ActivityThirdBindPhone.class, bundle);
    }

    /**
     * Saves the user, broadcasts event 100 with isMainToLogin, sets RESULT_OK for the caller and
     * closes the screen, in that order.
     */
    private void onLoginSuccess(EntityUser userDto) {
        UserManager.getInstance().saveUser(userDto);
        postEvent(new EventMessage(100, isMainToLogin));
        setResult(RESULT_OK);
        showMsg("登录成功");
        finish();
    }

    @Override protected void onEventReceived(EventMessage event) {
        // Event 139 starts the resend countdown; the guard in startCountDown stops a second timer
        // while one is running.
        if (event.type == 139) {
            startCountDown();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the QQ or WeChat authorisation can finish and reach
        // AuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        // The timer is cancelled first so that no further ticks touch the views after destruction;
        // the share API is released last.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }
}
