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
import com.melvarel.hybx.common.IntentExtras;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.http.ApiManager;
import com.melvarel.hybx.http.RequestCallback;
import com.melvarel.hybx.mvp.login.login.ActivityLogin;
import com.melvarel.hybx.util.ActivityUtils;

import java.util.HashMap;

/**
 * Second step of password recovery. It sends an SMS code to the phone number from the intent, then
 * resets the password using that code.
 */
public class ActivityRetrievePsdTwo extends BaseActivity {

    @BindView(R.id.et_psw_reset_password2)
    EditText etPassword;
    @BindView(R.id.et_checkcode_reset_password2)
    EditText etCode;
    @BindView(R.id.tv_getcode_reset_password2)
    TextView tvReget;

    private String phone;
    /**
     * Milliseconds left on the resend countdown. It is 0 until the first tick and is not reset
     * when the timer finishes, so it keeps the last tick's value.
     */
    private long countdownMillis;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reset_password_two);

        ButterKnife.bind(this);
        new TitleBarBuilder(getTitleLeft()).setImage(R.drawable.icon_back)
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        new TitleBarBuilder(getTitleCenter()).setText("找回密码").setTextSize(18);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // A code is sent automatically on open only when the previous screen passed a non-empty
        // phone number.
        phone = getIntent().getStringExtra(IntentExtras.PHONE);
        if (!TextUtils.isEmpty(phone)) {
            sendVerifyCode();
        }
    }

    /**
     * Resending is allowed before any countdown has run (value 0), or once the last recorded tick
     * is under 2000 ms. A tap during the final second therefore still resends.
     */
    @OnClick(R.id.tv_getcode_reset_password2)
    public void getCode() {
        // resend only when the countdown has (nearly) run out
        if (countdownMillis < 0 || countdownMillis < 2000 || countdownMillis == 0) {
            sendVerifyCode();
        }

    }

    /**
     * The countdown starts only after the server accepts the request, so a failed send leaves
     * resending open.
     */
    private void sendVerifyCode() {
        ApiManager.getInstance().getUserApi().getVerifyCode(phone)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback() {
                    @Override
                    public void onSuccess(ModuleCommon data) {
                        showMessage(data.getMessage());
                        startCountDown();
                    }

                    @Override
                    public void onFailure(ModuleCommon data) {
                        showMessage(data.getMessage());
                    }

                    @Override
                    public void onRequestError(Throwable e) {
                        showMessage("获取验证码失败，请重试");
                    }
                });
    }

    private void startCountDown() {
        // Counts 60 s in 1 s steps. The label shows whole seconds, e.g. 59400 ms left shows "59".
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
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

    /**
     * The code is checked before the password. Each check shows its own message and returns null,
     * which stops the submit.
     */
    @OnClick(R.id.bt_ok_reset_password2)
    public void ok() {
        String vCode = etCode.getText().toString().trim();
        String psd = etPassword.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        vCode = checkVerifyCode(vCode, params);

        if (!TextUtils.isEmpty(vCode)) {
            params.put("code", vCode);
            psd = checkPassword(psd);
            if (!TextUtils.isEmpty(psd)) {
                params.put("password", psd);
                resetPassword(phone, psd, etCode.getText().toString());
            }
        }
    }

    private void resetPassword(String phone, String password, String vCode) {
        ApiManager.getInstance().getUserApi().resetPassword(phone, password, vCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback() {

                    @Override
                    public void onSuccess(ModuleCommon data) {
                        ActivityUtils.startActivity(ActivityRetrievePsdTwo.this, ActivityLogin.class);
                        finish();
                        showMessage(data.getMessage());
                    }

                    @Override
                    public void onFailure(ModuleCommon data) {
                        showMessage(data.getMessage());
                    }

                    @Override
                    public void onRequestError(Throwable e) {
                        showMessage("保存密码失败请重试");
                    }
                });
    }

    /**
     * Returns null for empty input or fewer than 6 characters, e.g. "12345" is rejected and
     * "123456" passes. ok() trims the input before calling this.
     */
    public String checkPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            if (password.length() <= 5) {
                password = null;
                showMessage("密码的长度至少为6位");
            }
        } else {
            password = null;
            showMessage("请输入密码");
        }
        return password;
    }

    /**
     * Returns null and shows a prompt when the code is empty; otherwise returns the code
     * unchanged.
     */
    private String checkVerifyCode(String verificationCode,
                                   HashMap<String, String> map) {
        if (TextUtils.isEmpty(verificationCode)) {
            verificationCode = null;
            showMessage("请输入短信验证码");
        }
        return verificationCode;
    }


}
