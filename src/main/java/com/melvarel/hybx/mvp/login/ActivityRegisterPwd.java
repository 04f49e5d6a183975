/*
 * Collects a password for a phone number passed in by the previous screen and registers it through
 * one of two repository calls, chosen by an intent flag. initData picks the phone extra and the
 * mode, the eye icon toggles masking, and register checks the password before subscribing to the
 * call. Both observers cast each emitted item to ModuleUserLogin and, when its code is 10000, hand
 * the user to onLoginSuccess and store the header token. For any other code the third-party branch
 * shows nothing, while the plain branch shows a retry toast. onLoginSuccess saves the user, posts
 * event 152 and moves on to the main activity.
 */
package com.melvarel.hybx.mvp.login;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.Navigator;

public class ActivityRegisterPwd extends BaseBarActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    private Context context = this;
    private String phoneNum;
    /**
     * Set once in initData from the "thirdRegister" extra, defaulting to false; it decides which
     * extra holds the phone and which repository call register uses.
     */
    private boolean thirdRegister;
    /**
     * Drives the eye toggle; it starts true and is inverted after each tap.
     */
    private boolean pwdEncrypted = true;

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_register_pwd);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("登录注册");
    }

    @Override
    protected void initData() {
        // The flag is read first because it selects the extra key below; a missing extra leaves
        // phoneNum null, which register passes on unchanged.
        thirdRegister = getIntent().getBooleanExtra("thirdRegister", false);
        if (thirdRegister) {
            phoneNum = getIntent().getStringExtra("thirdPhone");
        } else {
            phoneNum = getIntent().getStringExtra("phoneNum");
        }
    }

    // 查看原文显示
    @OnClick(R.id.iv_eye)
    public void exposePassword() {
        // The flag's value before the flip picks the branch: true applies the masked password
        // variation with the encrypt icon, false the visible variation with the show icon. The
        // text class bit is kept in both so the field stays a text field.
        if (pwdEncrypted) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        pwdEncrypted = !pwdEncrypted;
    }

    // 显示用户协议界面
    @OnClick(R.id.tv_service_items)
    public void showNotice() {
        Navigator.openWebViewWithTitle(this, UrlConfig.agreementUrl, "用户协议");
    }

    // 注册按钮事件
    @OnClick(R.id.bt_register)
    public void register() {
        String password = etPassword.getText().toString();
        // Nothing is sent unless ValidationUtils accepts the password; otherwise a long toast
        // states the rule of 6 to 20 digits and letters.
        if (ValidationUtils.isValidPassword(password)) {
            if (thirdRegister) { //第三方登录注册请求
                DataRepository.getInstance()
                        .loginRegister(phoneNum, password)
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("请稍候重试");
                            }

                            @Override
                            public void onNext(Object o) {
                                // The observer is raw, so each item is cast to ModuleUserLogin; an
                                // item of any other type throws here.
                                handleLogin(((ModuleUserLogin) o));
                            }

                            public void handleLogin(ModuleUserLogin moduleUserLogin) {
                                // Only code 10000 proceeds; any other code falls through with no
                                // message in this branch.
                                if (moduleUserLogin.getCode() == 10000) {
                                    onLoginSuccess(moduleUserLogin.getCenterUserDto());
                                    // The token is stored only after onLoginSuccess has already
                                    // saved the user, posted the event and started the main
                                    // activity.
                                    UserManager.getInstance().setToken(moduleUserLogin.getHeader().getToken());//重新设置token值
                                }
                            }
                        });
            } else { //普通用户注册(app用户)
                DataRepository.getInstance()
                        .register(phoneNum, password)
                        .subscribe(
                                new Observer() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showToast("请稍候重试");
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        handleLogin(((ModuleUserLogin) o));
                                    }

                                    public void handleLogin(ModuleUserLogin moduleUserLogin) {
                                        // Same handling as the third-party branch, except that any
                                        // code other than 10000 also shows the retry toast.
                                        if (moduleUserLogin.getCode() == 10000) {
                                            onLoginSuccess(moduleUserLogin.getCenterUserDto());
                                            UserManager.getInstance().setToken(moduleUserLogin.getHeader().getToken());//重新设置token值
                                        } else {
                                            showToast("请稍候重试");
                                        }
                                    }
                                });
            }
        } else {
            showLongToast("密码由6-20位数字，字母组合而成");
        }
    }

    /**
     * Shared by both registration branches once the response code is 10000.
     */
    private void onLoginSuccess(EntityUser entityUser) {
        // Saving the user comes first, so it is stored before the completion event is posted and
        // the main activity is started.
        UserManager.getInstance().saveUser(entityUser);
        closeActivity();
        super.showToast("登录成功");

        RxBus.getInstance().post(new EventMessage(152)); //发送登录完成消息
        // finish() runs after the event is posted and before the main activity is started, so this
        // screen does not stay behind it.
        finish();

        Navigator.startMainActivity(this);
    }


}
