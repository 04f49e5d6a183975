/*
 * Second step of password recovery. It takes a phone number from the launching intent and requests
 * an SMS verification code for it. After the server accepts that request, it runs a 60-second
 * countdown on the code label. It then submits the phone, the new password and the code to reset
 * the password, and opens the login screen on success. sendVerifyCode serves both the automatic
 * request in initData and manual taps on the label; codeRequestPending keeps at most one code
 * request in flight, and countdownMillis, written by the timer, decides whether a tap may resend.
 */
package com.melvarel.hybx.mvp.findpsw;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.http.RequestCallback;
import com.melvarel.hybx.mvp.login.login.ActivityLogin;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

public class ActivityRetrievePsdTwo extends BaseActivity {

    @BindView(R.id.et_psw_reset_password2)
    EditText etPassword;
    @BindView(R.id.et_checkcode_reset_password2)
    EditText etCode;
    @BindView(R.id.tv_getcode_reset_password2)
    TextView tvReget;

    /**
     * Number read from the intent extra and sent with both the code request and the reset request;
     * when it is missing or empty, no code is requested automatically.
     */
    private String phone;
    /**
     * Milliseconds left at the latest countdown tick. It starts at 0, so a tap before any
     * countdown can request a code, and onFinish does not reset it, so after a full countdown it
     * keeps the last tick value.
     */
    private long countdownMillis;
    /**
     * True from the moment a code request is subscribed until one of its three callbacks runs, so
     * an auto request and a tap, or two quick taps, cannot start two requests.
     */
    private boolean codeRequestPending;
    /**
     * Kept so onDestroy can cancel a countdown that is still running when the screen goes away.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_reset_password_two);

        ButterKnife.bind(this);
        new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        new TitleElement(titleBarCenterTxt()).setText("找回密码").setTextSize(18);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra(RouteKeys.routeActivityForgetPasswordStepTwo);
        // Auto-request only when the intent carried a non-empty number; otherwise nothing is sent
        // until the user taps the label.
        if (!TextUtils.isEmpty(phone)) {
            sendVerifyCode();
        }
    }

    @OnClick(R.id.tv_getcode_reset_password2)
    public void getCode() {
        // resend only when the countdown has (nearly) run out
        if (countdownMillis < 0 || countdownMillis < 2000 || countdownMillis == 0) {
            sendVerifyCode();
        }

    }

    private void sendVerifyCode() {
        if (codeRequestPending) {
            return;
        }
        // Set before subscribing, so a second call made while the request is running returns at
        // once.
        codeRequestPending = true;
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // show toasts and start the timer that updates the label.
        DataRepository.getInstance().fetchVerifyCode(java.util.Collections.singletonMap("phone", phone))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback() {
                    @Override
                    public void onSuccess(ModuleCommon data) {
                        // Every outcome clears the flag, so a later tap can retry after a success,
                        // a server refusal or a network error.
                        codeRequestPending = false;
                        showToast(data.getMessage());
                        // The countdown starts only after a successful response; a failure leaves
                        // the label and countdownMillis unchanged.
                        startCountDown();
                    }

                    @Override
                    public void onFailure(ModuleCommon data) {
                        codeRequestPending = false;
                        showToast(data.getMessage());
                    }

                    @Override
                    public void onRequestError(Throwable e) {
                        codeRequestPending = false;
                        showToast("获取验证码失败，请重试");
                    }
                });
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stored for the resend check and shown as whole seconds: 59400 ms shows 59.
                countdownMillis = millisUntilFinished;
                tvReget.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            @Override
            public void onFinish() {
                tvReget.setEnabled(true);
                tvReget.setText("获取验证码");
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.bt_ok_reset_password2)
    public void ok() {
        String vCode = etCode.getText().toString().trim();
        String psd = etPassword.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        // Code is checked before password; each check toasts and returns null on failure, so at
        // most one prompt appears and no request is sent.
        vCode = checkVerifyCode(vCode, params);

        if (!TextUtils.isEmpty(vCode)) {
            params.put("code", vCode);
            psd = checkPassword(psd);
            if (!TextUtils.isEmpty(psd)) {
                params.put("password", psd);
                // Reached only when both the code and the password passed their checks.
                resetPassword(phone, psd, vCode);
            }
        }
    }

    private void resetPassword(String phone, String password, String vCode) {
        DataRepository.getInstance().postCommonP(resetParams(phone, password, vCode))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback() {

                    @Override
                    public void onSuccess(ModuleCommon data) {
                        // Login is started before this screen finishes, so the user lands on it
                        // rather than on the first step.
                        Navigator.startActivity(ActivityRetrievePsdTwo.this, ActivityLogin.class);
                        finish();
                        showToast(data.getMessage());
                    }

                    @Override
                    public void onFailure(ModuleCommon data) {
                        showToast(data.getMessage());
                    }

                    @Override
                    public void onRequestError(Throwable e) {
                        showToast("保存密码失败请重试");
                    }
                });
    }

    /**
     * Builds the reset body with keys phone, password and code; a null phone is stored as a null
     * value.
     */
    private static HashMap<String, String> resetParams(String phone, String password, String vCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", vCode);
        return params;
    }

    /**
     * Returns the password unchanged if it has 6 or more characters, else null after a prompt:
     * "12345" gives null with a length message, "123456" passes, and empty input gives an
     * enter-password message.
     */
    public String checkPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (password.length() <= 5) {
                password = null;
                showToast("密码的长度至少为6位");
            }
        } else {
            password = null;
            showToast("请输入密码");
        }
        return password;
    }

    /**
     * Returns null with a prompt only for empty input; any non-empty text passes with no length or
     * digit check.
     */
    private String checkVerifyCode(String verificationCode,
                                   HashMap<String, String> map) {
        if (TextUtils.isEmpty(verificationCode)) {
            verificationCode = null;
            showToast("请输入短信验证码");
        }
        return verificationCode;
    }


}
