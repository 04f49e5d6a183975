/*
 * Runs the registration screen: it reads a phone number from the launching intent, gates the SMS
 * code request behind an image check code dialog, and then sends phone, password and SMS code to
 * the presenter. The presenter is attached in initData and answers through the RegisterView
 * callbacks below. A code request starts a 60-second countdown on the button, and
 * millisUntilFinished decides whether another request is allowed. After a successful registration
 * the screen opens the main activity, finishes, and logs in with the same phone and the password
 * captured by register().
 */
package com.melvarel.hybx.mvp.loginV2.register;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.UserPrefs;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.widget.CheckCode;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;

/**
 * 注册界面
 */
public class ActivityRegister extends BaseBarActivity implements RegisterContract.RegisterView {

    private CountDownTimer countDownTimer;
    /**
     * Holds the countdown's remaining milliseconds as of the last tick. It starts at 0 and is
     * reset to 0 when a request fails, and sendVerifyCode only sends while it is under 2000.
     */
    private long millisUntilFinished;
    /**
     * Stored by register() so that registerSuccess can log in with the same password.
     */
    private String password;
    @BindView(R.id.bt_get_verification_code)
    Button btVerify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verification)
    EditText etCode;
    private RegisterPresenter presenter;
    /**
     * Comes from the "phone" intent extra, so it is null if the caller did not supply one.
     */
    private String phone;
    /**
     * This field and checkCodeView are filled only after the dialog is shown, and its positive
     * callback reads them.
     */
    private EditText codeInput;
    private CheckCode checkCodeView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.temp_activity_register);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("注册即领礼包");
    }

    @Override
    protected void initData() {
        presenter = new RegisterPresenter();
        presenter.attach(this, subscriptions);
        readPhoneExtra();
    }

    private String readPhoneExtra() {
        phone = getIntent().getStringExtra("phone");
        return phone;
    }

    @Override
    public void getVerifyCodeSuccess(ModuleCommon cb) {
    }

    @Override
    public void getVerifyCodeFailed(ModuleCommon cb) {
        // The timer exists here because sendVerifyCode starts it before it sends the request.
        // Clearing millisUntilFinished lets the next confirmed dialog request a code at once.
        countDownTimer.cancel();
        // 允许重新获取验证码
        millisUntilFinished = 0;
        btVerify.setText("点击获取");
        showToast(cb.getMessage());
    }

    @Override
    public void registerSuccess(ModuleCommon cb) {
        // 获取登录账号
        String account = phone;
        showMsg("注册成功， 10金币已到账");

        Navigator.startMainActivity(this);
        finish();

        // The login uses the phone read at startup and the password trimmed in register(). It is
        // sent after finish(), so loginSuccess and loginFailed run on an activity that is already
        // finishing.
        HashMap<String, String> loginForm = presenter.buildLoginParams(this, account, password);
        presenter.login(loginForm);
    }

    @Override
    public void registerFailed(ModuleCommon cb) {
        showMsg(cb.getMessage());
    }

    @Override
    public void loginSuccess(ModuleLoginUser entity) {
        // The phone from the login response, not the locally held one, is saved as the user name.
        // Event code 100 is then posted for other listeners.
        String mobileNumber = entity.getUserDto().getPhone();
        UserPrefs.setUserName(mobileNumber);
        postEvent(new EventMessage(100, " "));

    }

    @Override
    public void loginFailed(ModuleLoginUser entity) {
        showMsg(entity.getMessage());
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @OnClick(R.id.bt_get_verification_code)
    public void TogetVerification() {

        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("安全验证")
                .customView(R.layout.dialog_register_input_checkcode, true)
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.parseColor("#069c70"))
                .negativeColor(Color.parseColor("#069c70"))
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction action) {
                        String myInput = codeInput.getText().toString();
                        String realCheckcode = checkCodeView.getCodeString();
                        if (!TextUtils.isEmpty(myInput)) {
                            // The comparison ignores case, so typing "ab3d" matches a drawn
                            // "AB3D".
                            if (myInput.equalsIgnoreCase(realCheckcode)) {
                                sendVerifyCode();
                                materialDialog.dismiss();
                            } else {
                                showToast("请输入正确的图片验证码");
                            }
                        } else {
                            showToast("请输入图片验证码");
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction action) {
                        materialDialog.dismiss();
                    }
                })
                .build();
        materialDialog.show();

        // The views are looked up after show() because the positive callback needs them, and they
        // are replaced each time the dialog opens.
        View dialogView = materialDialog.getCustomView();
        codeInput = (EditText) dialogView.findViewById(R.id.et_input_check_code);
        checkCodeView = (CheckCode) dialogView.findViewById(R.id.check_code_register);
    }

    private void sendVerifyCode() {
        // The three tests reduce to millisUntilFinished < 2000. For example, the initial value 0
        // passes, while 45000 in mid-countdown makes a tap do nothing.
        if (millisUntilFinished < 0 || millisUntilFinished < 2000 || millisUntilFinished == 0) {
            HashMap<String, String> verifyForm = presenter.buildVerifyCodeParams(this, phone);
            if (verifyForm != null) {
                // The timer runs 60000 ms with a tick every 1000 ms. For example, a tick at 59000
                // shows 59000/1000 = "59秒后重新获取".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The parameter shadows the field, so the outer instance is named
                        // explicitly to record the remaining time.
                        ActivityRegister.this.millisUntilFinished = millisUntilFinished;
                        btVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
                    }

                    @Override
                    public void onFinish() {
                        btVerify.setText("获取验证码");
                    }
                };
                countDownTimer.start();
                presenter.requestVerifyCode(verifyForm);
            }
        }
    }

    @OnClick(R.id.bt_register)
    public void register() {
        password = etPassword.getText().toString().trim();
        String verification = etCode.getText().toString().trim();
        HashMap<String, String> map = presenter.buildRegisterParams(this, phone, password, verification);
        presenter.register(map);
    }

    @OnClick(R.id.iv_eye)
    public void exposePassword() {
        // Switching to the plain text class makes the typed characters visible.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
