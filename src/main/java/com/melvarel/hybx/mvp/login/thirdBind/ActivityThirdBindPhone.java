/*
 * Drives the screen where a user who signed in through a third-party account binds a phone number.
 * The activity reads the third-party profile from the launching intent. Its two click handlers
 * pass the input to ThirdBindPresenter, which answers through the three BindPhoneView methods.
 * Requesting an SMS code must come first, because that click stores the phone number that the
 * later verification and the forced bind reuse. The server's result code picks the next step: a
 * resend countdown, an image-code dialog, password login, password registration, or a confirm
 * dialog that forces the bind before login completes.
 */
package com.melvarel.hybx.mvp.login.thirdBind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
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
import com.melvarel.hybx.utils.Navigator;

import java.util.Map;

public class ActivityThirdBindPhone extends BaseBarActivity implements ThirdBindContract.BindPhoneView {

    @BindView(R.id.et_verification)     EditText etSmsCode;
    @BindView(R.id.et_phone)            EditText etPhoneNum;
    @BindView(R.id.ll_third_login)      LinearLayout llThird;
    @BindView(R.id.ll_third_login_icon) LinearLayout llThirdIcon;
    @BindView(R.id.bt_get_verification_code) Button btVerify;

    /**
     * Time left at the latest tick. It stays 0 until the first countdown runs, and startCountDown
     * reads it so that a second timer is not started.
     */
    private CountDownTimer countDownTimer;
    private long countdownMillis;
    private ThirdBindPresenter presenter;
    /**
     * Number captured when the SMS code was requested. smsCodeVal, the register hand-off and the
     * forced bind all use this value, not the field's current text.
     */
    private String phone;
    private GoodsDetailParams thirdInfo;
    private String bindType;

    @Override
    protected void initLayout() {
        // The layout also holds two third-login rows, which are hidden here because this screen
        // only binds a phone.
        setContentView(R.layout.activity_sms_login);
        llThird.setVisibility(View.GONE);
        llThirdIcon.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("绑定手机");
    }

    @Override
    protected void initData() {
        presenter = new ThirdBindPresenter();
        // Presenter requests are added to the inherited subscriptions container.
        presenter.attach(this, subscriptions);

        // Requires the "thirdToBindPhone" extra. Its type field decides which id is sent and is
        // passed on to every later request.
        thirdInfo = (GoodsDetailParams)getIntent().getSerializableExtra("thirdToBindPhone");
        bindType  = thirdInfo.type;
    }

    @OnClick(R.id.bt_get_verification_code)
    public void bindPhoneSmsCodeBefore() {
        phone = etPhoneNum.getText().toString();
        if (phone == null || TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号");
            return;
        } else {
            if (!ValidationUtils.isPhoneNumber(phone)) {
                showMsg("手机号格式不正确，请重新输入");
                return;
            }
            if (bindType.equals("0")) {
                Map<String, String> params = presenter.buildBindParams("0", thirdInfo.openId, "", thirdInfo.sex, thirdInfo.userImage, thirdInfo.city, phone);
                presenter.requestSmsCode(params);
            } else if (bindType.equals("1")) {
                Map<String, String> params = presenter.buildBindParams("1", "", thirdInfo.unionId, thirdInfo.sex, thirdInfo.userImage, thirdInfo.city, phone);
                presenter.requestSmsCode(params);
            }
        }
    }

    @OnClick(R.id.bt_quick_login)
    public void smsCodeVal() {
        String smsCode = etSmsCode.getText().toString();
        if (smsCode == null || TextUtils.isEmpty(smsCode)) {
            showMsg("请填入短信验证码");
        } else {
            presenter.bindPhoneWithCode(phone, smsCode, bindType);
            showTransparentLoading();
        }
    }

    @Override
    public void bindPhoneSmsBeforeArrived(ModuleCommonUser moduleCommonUser) {
        switch (moduleCommonUser.getCode()) {
            case 10000:
                startCountDown();
                break;
            case 10041:
                showAlertDialog("当日获取验证码过于频繁，请换手机号+密码形式登录，忘记密码请找回密码", "密码登录", "取消", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundle bundle = new Bundle();
                        // Forwards the caller's isMainToLogin flag so that the password login
                        // screen gets the same origin, then this screen finishes.
                        bundle.putBoolean("isMainToLogin", getIntent().getBooleanExtra("isMainToLogin", false));
                        Navigator.startActivityWithExtras(ActivityThirdBindPhone.this, ActivityPasswordLogin.class, bundle);
                        finish();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                break;
            case 10042:
                String codeUrl = moduleCommonUser.getImageCodeUrl();
                Bundle bundle = new Bundle();
                bundle.putBoolean("bindPhone", true);
                GoodsDetailParams paramsImage = new GoodsDetailParams();
                paramsImage.imageCodeUrl = codeUrl;
                paramsImage.phone = phone;
                paramsImage.type = bindType;
                bundle.putSerializable("toImageCodeDialog", paramsImage);
                Navigator.startActivityWithExtras(this, ActivityImageCodeDialog.class, bundle);
                break;
            default:
                showMsg(moduleCommonUser.getMessage());
                break;
        }
    }

    @Override
    public void bindPhoneSmsCodeArrived(ModuleLoginUser moduleLoginUser) {
        hideTransparentLoading();
        switch (moduleLoginUser.getCode()) {
            case 10043:
            case 10045:
            case 30041:
            case 30042:
                showMsg(moduleLoginUser.getMessage());
                break;
            case 10044:
                showMsg(moduleLoginUser.getMessage());
                Bundle bundle = new Bundle();
                bundle.putString("thirdPhone", phone);
                bundle.putBoolean("thirdRegister", true);
                Navigator.startActivityWithExtras(this, ActivityRegisterPwd.class, bundle);
                break;
            case 30043:
                showAlertDialog(moduleLoginUser.getMessage(), "确定", "取消", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // 强制绑定请求
                        presenter.bindThirdAccount(phone, bindType);
                        // The overlay is hidden in bindPhoneToThirdSuccess, which the presenter
                        // calls only for a reply with code 10000.
                        showTransparentLoading();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void bindPhoneToThirdSuccess(ModuleUserLogin moduleUserLogin) {
        hideTransparentLoading();
        UserManager.getInstance().saveUser(moduleUserLogin.getCenterUserDto());
        UserManager.getInstance().setToken(moduleUserLogin.getHeader().getToken());
        postEvent(new EventMessage(100, getIntent().getBooleanExtra("isMainToLogin", false)));
        showMsg("登录成功");
        Navigator.startMainActivity(this);
        finish();
    }

    private void startCountDown() {
        // Together the three tests amount to countdownMillis < 2000. A new 60-second timer
        // therefore starts only before the first countdown, or once the last tick left under 2000
        // ms. A repeat 10000 reply or event 141 arriving with, say, 45000 ms left does nothing.
        if (countdownMillis < 0
                || countdownMillis < 2000
                || countdownMillis == 0) {
            this.countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownMillis = millisUntilFinished;
                    // Integer division truncates, so 59400 ms shows as 59.
                    btVerify.setText((millisUntilFinished / 1000) + "秒后重新获取");
                }

                @Override
                public void onFinish() {
                    btVerify.setText("再次获取");
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            case 141:
                startCountDown();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to btVerify after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }
}
