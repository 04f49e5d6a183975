/*
 * Runs the first half of password recovery: the user enters a phone number, asks for an SMS code
 * and submits it. Taps go to FindPwdPresenter, which calls back getSmsCodeBefore with the send
 * reply and findPwdSmsCodeValSuccess with the check reply, and each branches on the numeric reply
 * code. A send reply of 10000, or an event of type 140, locks the send button for 60 seconds,
 * while a 10042 reply opens the image-code dialog. The number saved when a code is requested is
 * the one later checked and handed to ActivityUpdatePwd.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.login.imageDialog.ActivityImageCodeDialog;
import com.melvarel.hybx.utils.Navigator;

/**
 * Description: 找回密码页<br>
 */

public class ActivityFindPassword extends BaseBarActivity implements
        FindPwdContract.FindPwdView {
    @BindView(R.id.bt_get_verification_code)
    Button btVerify;

    @BindView(R.id.ll_third_login)
    LinearLayout llThirdLogin;
    @BindView(R.id.rl_login_qq)
    RelativeLayout rlQQLogin;
    @BindView(R.id.rl_login_wechat)
    RelativeLayout rlWechatLogin;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etSmsCode;
    /**
     * Set only by getSmsCode, so the verify tap, the image-code dialog and the next page all use
     * the number last sent for a code, not the field's current text.
     */
    private String phone;

    private FindPwdPresenter presenter;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left as of the last countdown tick; it starts at 0 and keeps its last tick
     * value after the timer finishes.
     */
    private long countdownMillis;


    @Override
    protected void initLayout() {
        // The SMS-login layout is reused, so its third-party login row is hidden; the bound views
        // must already be set by the time this runs.
        setContentView(R.layout.activity_sms_login);
        // 隐藏第三方登录模块
        llThirdLogin.setVisibility(View.GONE);
        rlQQLogin.setVisibility(View.GONE);
        rlWechatLogin.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("找回密码");
    }

    @Override
    protected void initData() {
        presenter = new FindPwdPresenter();
        // The presenter adds its requests to this activity's subscriptions and must be attached
        // before any click can reach it.
        presenter.attachView(this, subscriptions);
    }

    @OnClick(R.id.bt_get_verification_code)
    public void getSmsCode() {
        phone = etPhone.getText().toString();
        if (phone == null || TextUtils.isEmpty(phone)) {
            showMsg("请填写手机号");
            return;
        }
        // Only a number that passes the mobile check is sent, with the fixed type UPDATEPWD.
        if (ValidationUtils.isMobileNumber(phone)) {
            presenter.sendSmsCode(phone, "UPDATEPWD");
        } else {
            showMsg("手机号格式不正确，请重新输入");
        }
    }

    @Override
    public void getSmsCodeBefore(ModuleCommonUser commonUser) {
        switch (commonUser.getCode()) {
            case 10000:
                startCountDown();
                break;
            case 10041:
                showMsg(commonUser.getMessage());
                break;
            // The server wants an image code first; the dialog gets the image URL and the saved
            // phone, plus a findPwd flag in the same extras.
            case 10042://图片验证码弹出框
                String imageCodeUrl = commonUser.getImageCodeUrl();
                Bundle extras = new Bundle();
                extras.putBoolean("findPwd", true);
                GoodsDetailParams imageCodeParams = new GoodsDetailParams();
                imageCodeParams.imageCodeUrl = imageCodeUrl;
                imageCodeParams.phone = phone;
                extras.putSerializable("toImageCodeDialog", imageCodeParams);
                Navigator.startActivityWithExtras(this, ActivityImageCodeDialog.class, extras);
                break;
            default:
                showMsg(commonUser.getMessage());
                break;
        }
    }

    /**
     * 获取验证码按钮倒计时
     */
    private void startCountDown() {
        // A new 60 s timer is built only while countdownMillis is below 2000, which includes the
        // initial 0; with, say, 45000 ms left, a repeated success leaves the running timer and the
        // disabled button as they are.
        if (countdownMillis < 0) {
            btVerify.setClickable(false);
            countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownMillis = millisUntilFinished;
                    // Integer division gives whole seconds, so 42500 ms left shows 42.
                    btVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
                }

                @Override
                public void onFinish() {
                    btVerify.setText("再次获取");
                    btVerify.setClickable(true);
                }
            };
            countDownTimer.start();
        } else if (countdownMillis < 2000 || countdownMillis == 0) {
            btVerify.setClickable(false);
            countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownMillis = millisUntilFinished;
                    btVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
                }

                @Override
                public void onFinish() {
                    btVerify.setText("再次获取");
                    btVerify.setClickable(true);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Not part of FindPwdView; it only toasts the message of a non-null reply.
     */
    public void getSmsCodeSuccess(ModuleCommonUser commonUser) {
        if (commonUser != null) {
            showMsg(commonUser.getMessage());
        }
    }

    @Override
    public void findPwdSmsCodeValSuccess(ModuleUserLogin loginModule) {
        switch (loginModule.getCode()) {
            case 10000://跳转到设置密码页
                Bundle extras = new Bundle();
                extras.putString("phoneNum", phone);
                Navigator.startActivityWithExtras(this, ActivityUpdatePwd.class, extras);
                break;
            // These failure codes show the server's message; any other code except 10000 is
            // ignored.
            case 10051:
            case 10052:
            case 10053:
            case 20001:
                showMsg(loginModule.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        // Type 140 starts the countdown just like a 10000 send reply.
        if (msg.type == 140) {
            startCountDown();
        }
    }

    @OnClick(R.id.bt_quick_login)
    public void SmsCodeVal() {
        String smsCode = etSmsCode.getText().toString();
        // Sends the saved phone, which is still null if no code was requested on this screen.
        presenter.verifySmsCode(phone, smsCode);
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void showMsgLong(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
