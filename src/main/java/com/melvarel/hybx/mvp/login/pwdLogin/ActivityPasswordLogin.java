/*
 * A password login screen. It checks the phone and password locally and asks the presenter to log
 * in. On a result with code 10000 it stores the token and user, posts an EventMessage, sets
 * RESULT_OK and closes. The isMainToLogin intent flag goes into that event, and the title link
 * also forwards it when switching to SMS login. The forgot-password link opens a bottom sheet
 * whose buttons start the find-password screen, open customer chat, or dismiss the sheet. The eye
 * icon toggles password visibility, tracked by isPasswordHidden.
 */
package com.melvarel.hybx.mvp.login.pwdLogin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUserLogin;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.mvp.login.findPwd.ActivityFindPassword;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ServiceChatLauncher;

public class ActivityPasswordLogin extends BaseBarActivity implements PasswordLoginContract.PasswordLoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.bt_quick_login)
    Button btQuickLogin;

    private PasswordLoginPresenter presenter;
    /**
     * Starts true, so the first tap on the eye reveals the password.
     */
    private boolean isPasswordHidden = true;
    /**
     * Rebuilt on each forgot-password tap. This always points at the sheet most recently shown.
     */
    private BottomSheetDialog popupDialog;
    /**
     * Read once in initData and sent with the success event.
     */
    private boolean isMainToLogin;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_password_login);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("登录注册");

        titleTextLeft4.setText("验证码登录注册");
        titleTextLeft4.setTextColor(Color.parseColor("#F2BF84"));
        titleTextLeft4.setVisibility(View.VISIBLE);
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Forwards the flag from this screen's intent so the SMS login screen keeps the
                // same return behaviour.
                bundle.putBoolean("isMainToLogin", getIntent().getBooleanExtra("isMainToLogin", false));
                Navigator.startActivityWithExtras(ActivityPasswordLogin.this, ActivitySmsLogin.class, bundle);
                // This screen closes after starting the SMS screen, so back from there does not
                // return here.
                ActivityPasswordLogin.this.finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before leaving, so it does not stay open over the previous
                // screen.
                KeyboardUtil.hideKeyboard(view);
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // 登陆 的网络请求类
        presenter = new PasswordLoginPresenter();
        presenter.attach(this, subscriptions);
        isMainToLogin = getIntent().getBooleanExtra("isMainToLogin", false);
    }

    @OnClick(R.id.tv_service_items)
    public void showNotice() {
        Navigator.openX5WebView(UrlConfig.agreementUrl, "用户协议");
    }

    @OnClick(R.id.bt_quick_login)
    public void PwdLogin() {
        KeyboardUtil.hideKeyboard(btQuickLogin);
        String phone = etPhone.getText().toString();
        String password = etPwd.getText().toString();

        // Empty fields stop here with a toast, and no request is sent.
        if (phone == null || TextUtils.isEmpty(phone) || password == null || TextUtils.isEmpty(password)) {
            showMsg("手机号和密码不能为空");
        } else {
            // A non-empty phone must also pass the mobile-number check. For example, "123" gets
            // the format-error toast instead of a request.
            if (ValidationUtils.isMobileNumber(phone)) {

                // The result returns asynchronously through passwordLoginArrived.
                presenter.login(phone, password);
            } else {
                showMsg("手机号格式错误，请重新输入");
            }
        }
    }

    @OnClick(R.id.tv_forget_password)
    public void toFindPassWord() {
        // A new sheet is built on every tap, so popupDialog always points at the sheet now on
        // screen.
        buildForgetPasswordSheet();
        popupDialog.show();
    }

    private void buildForgetPasswordSheet() {
        popupDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        popupDialog.setContentView(view);

        Button btnFirst = (Button) view.findViewById(R.id.btn_first);
        // Each button gets its own PopupClickListener, and the listener chooses the action by view
        // id.
        btnFirst.setOnClickListener(new PopupClickListener());

        Button btnSecond = (Button) view.findViewById(R.id.btn_second);
        btnSecond.setOnClickListener(new PopupClickListener());

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new PopupClickListener());
    }

    @Override
    public void passwordLoginArrived(ModuleUserLogin userModel) {
        // Code 10000 is handled as success, codes 20106 and 20101 show the server's message, and
        // every other code shows a generic retry toast.
        switch (userModel.getCode()) {
            case 10000:
                // For a success result getHeader must be non-null. The token is stored before
                // onLoginSuccess saves the user and posts the event.
                UserManager.getInstance().setToken(userModel.getHeader().getToken());
                // 登录成功，缓存用户信息
                onLoginSuccess(userModel.getCenterUserDto());
                break;
            case 20106:
            case 20101:
                showMsg(userModel.getMessage());
                break;
            default:
                showMsg("请稍候重试");
        }
    }

    private void onLoginSuccess(EntityUser user) {
        UserManager.getInstance().saveUser(user);

        // Event id 100 carries isMainToLogin, so the receiver can tell where the login was started
        // from.
        postEvent(new EventMessage(100, isMainToLogin));
        // Lets a caller that started this screen for a result see the successful login.
        setResult(Activity.RESULT_OK);
        showMsg("登录成功");
        // 登录成功，结束页面
        finish();
    }

    @OnClick(R.id.iv_eye)
    public void expand() {
        if (isPasswordHidden) {
            // Shows the password as plain text while the field stays a single-line text input.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            etPwd.setSelection(etPwd.getText().length());
            ivEye.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pwd_show));
        } else {
            etPwd.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setSelection(etPwd.getText().length());
            ivEye.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        }
        // Flipped after the change is applied, so the next tap does the opposite.
        isPasswordHidden = !isPasswordHidden;
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }

    /**
     * Acts on the sheet held in popupDialog. The first two buttons start a new screen but leave
     * the sheet open.
     */
    class PopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_first:
                    Navigator.startActivity(ActivityPasswordLogin.this, ActivityFindPassword.class);
                    break;
                case R.id.btn_second:
                    ServiceChatLauncher.startChat(ActivityPasswordLogin.this);
                    break;
                case R.id.btn_cancel:
                    popupDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
