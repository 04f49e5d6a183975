/*
 * Runs the second half of password recovery: the user enters a new password, which is sent with
 * the phone number from the previous page to reset the password by SMS. A 10000 reply is treated
 * as a login: the token and user are stored, a type-100 event is posted, and the app moves to the
 * main screen. An eye icon switches the field between masked and visible text.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.Navigator;

/**
 * Description: 找回密码-修改密码 <br>
 */

public class ActivityUpdatePwd extends BaseBarActivity {
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    @BindView(R.id.et_password)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.bt_register)
    Button btRegister;

    /**
     * Decides which input type the next eye tap applies before the flag flips.
     */
    private boolean passwordHidden = true;

    @Override
    protected void initLayout() {
        // The registration password layout is reused with its notice row hidden.
        setContentView(R.layout.activity_register_pwd);
        rlNotice.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("设置密码");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.bt_register)
    public void toUpdatePwd() {
        // Read at tap time from the extra that ActivityFindPassword puts under phoneNum.
        String phone = getIntent().getStringExtra("phoneNum");
        String password = etPwd.getText().toString();

        if (password == null || TextUtils.isEmpty(password)) {
            super.showToast("请输入密码");
        } else {
            // Passwords failing the format check are rejected locally with a toast and never sent.
            if (ValidationUtils.isValidPassword(password)) {
                Subscription subscription = DataRepository.getInstance()
                        .resetPasswordBySms(phone, password)
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showToast("修改密码失败，请稍后重试");
                            }

                            @Override
                            public void onNext(Object o) {
                                // The reply is cast to ModuleUserLogin; a failed request only
                                // shows a generic failure toast.
                                ModuleUserLogin loginModule = (ModuleUserLogin) o;
                                onLoginResult(loginModule);
                            }
                        });
                // Added to the activity's shared subscriptions, like the presenter's requests on
                // the previous page.
                subscriptions.add(subscription);
            } else {
                super.showToast("密码有6-20位英文字母和数字组合而成");
            }
        }
    }

    @OnClick(R.id.iv_eye)
    public void exposePassword() {
        // The first tap (flag true) applies the masked type and the encrypt icon, then the flag
        // becomes false so the next tap applies the visible type.
        if (passwordHidden) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        passwordHidden = !passwordHidden;
    }

    public void onLoginResult(ModuleUserLogin loginModule) {
        if (loginModule != null) {
            // Only code 10000 logs in and 10009 shows the server message; a null reply or any
            // other code does nothing.
            if (loginModule.getCode() == 10000) {
                // 关闭键盘
                KeyboardUtil.hideKeyboard(btRegister);
                // 保存token
                UserManager.getInstance().setToken(loginModule.getHeader().getToken());
                // 保存登录信息
                onLoginSuccess(loginModule.getCenterUserDto());
            } else if (loginModule.getCode() == 10009) {
                super.showToast(loginModule.getMessage());
            }
        }
    }

    private void onLoginSuccess(EntityUser entityUser) {
        //写入登录缓存
        UserManager.getInstance().saveUser(entityUser);
        postEvent(new EventMessage(100, true));
        super.closeActivity();
        //显示登录成功
        super.showToast("登录成功");
        // 销毁此页并跳转对应Activity
        finish();
        // The main screen is started after finish, so this page does not stay behind it.
        Navigator.startMainActivity(this);
    }
}
