/*
 * Starts login by phone number, QQ or WeChat and sends the user to the next screen based on the
 * result. A tap on quick login validates the typed number and asks LoginPresenter to check it. The
 * presenter answers through the three phoneToLogin callbacks, which open registration or the
 * password screen, or show the server message. WeChat and other union logins return a code as an
 * EventMessage, which onEventReceived hands back to the presenter. onUnionLoginSuccess then saves
 * the user and picks the follow-up screen, while QQ results arrive through onActivityResult and go
 * to the QQ SDK.
 */
package com.melvarel.hybx.mvp.loginV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.QqLoginListener;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.common.log.Logger;
import com.melvarel.hybx.hybx_lib.util.StringUtils;
import com.melvarel.hybx.mvp.loginV2.phone.ActivityInputPassword;
import com.melvarel.hybx.mvp.loginV2.register.ActivityRegister;

import java.util.HashMap;

public class ActivityFirstLogin extends BaseBarActivity implements LoginContract.LoginView {

    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.bt_quick_login) Button btQuickLogin;
    /**
     * Created in initData and attached with the activity's subscriptions; every click handler
     * below calls it, so each relies on initData having run.
     */
    private LoginPresenter presenter;
    /**
     * Holds the last number passed to checkPhone. The register and password screens receive it
     * under the "phone" key, so it must be set before the presenter answers.
     */
    private String phone;
    /**
     * String values for the login-type argument of buildUnionLoginParams; onEventReceived passes
     * typeDefault.
     */
    private final String typeQuick="1";
    private final String typeDefault="0";

    @Override
    protected void initLayout() {
        setContentView(R.layout.temp_activity_phone_first_login_register);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("登录");
    }

    @Override
    protected void initData() {
        presenter=new LoginPresenter();
        presenter.attachView(this,subscriptions);
    }

    @OnClick(R.id.bt_quick_login)
    public void toLogin(){
        // Trimmed first so surrounding spaces do not fail isPhoneNumber. The result stays in the
        // field for the later navigation callbacks.
        phone = etPhone.getText().toString().trim();
        if(!TextUtils.isEmpty(phone)&& StringUtils.isPhoneNumber(phone)){
            presenter.checkPhone(phone);
        }else{
            showMsg("请填写正确的手机号");
        }

    }

    //手机号未注册，跳转到注册界面
    @Override
    public void phoneToLoginUnRegister(ModuleCommon com) {
        showMsg("您还未注册");
        // The checked number travels under the same "phone" key that the password screen receives.
        Bundle b=new Bundle();
        b.putString("phone",phone);
        Navigator.startActivityWithExtras(this,ActivityRegister.class,b);
    }

    //手机号已注册，进行登陆，跳转到密码界面
    @Override
    public void phoneToLoginRegister(ModuleCommon com) {
        Bundle b=new Bundle();
        b.putString("phone",phone);
        Navigator.startActivityWithExtras(this,
                ActivityInputPassword.class,b);
    }

    @Override
    public void phoneToLoginFailed(ModuleCommon com) {
        showMsg(com.getMessage());
    }

    @OnClick(R.id.rl_login_qq)
    public void loginQQ(){
        showMsgLong("正在跳转，请稍后");
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // A valid session is logged out first, then a fresh login starts.
        if (tencent.isSessionValid()) {
            tencent.logout(this);
        }
        // Results go to a new QqLoginListener rather than to this activity; onActivityResult
        // forwards the SDK result to another new listener.
        tencent.login(this, "all", new QqLoginListener());
    }

    @OnClick(R.id.rl_login_wechat)
    public void loginWeChat(){
        // The presenter handles WeChat login entirely; its code comes back later as an
        // EventMessage handled in onEventReceived.
        presenter.weChatLogin(this);
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        // The payload is cast before the type is checked, so every event delivered here must carry
        // a String or null payload, or the cast throws.
        String code= (String) msg.payload;
        Logger.log("union login code:"+code);
        switch (msg.type) {
            // Both cases show loading first, and onUnionLoginSuccess hides it on success. Type 133
            // runs the code through buildUnionLoginParams with an empty second argument; type 134
            // passes the code directly to loginWithToken.
            case 133:
                super.showLoading();
                HashMap<String,String> map=presenter.buildUnionLoginParams(code,"",typeDefault);
                presenter.unionLogin(map);
                break;
            case 134:
                super.showLoading();
                presenter.loginWithToken(code);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUnionLoginSuccess(ModuleLoginUser user) {
        super.hideLoading();
        // Event 100 is posted only after the user has been saved through UserManager.
        EntityUser entityUser=user.getUserDto();
        UserManager.getInstance().saveUser(entityUser);
        postEvent(new EventMessage(100));
        super.closeActivity();
        super.showToast("登陆成功");
        // 手机号和密码都已设置时回到首页，否则去设置密码或绑定手机
        String phone = entityUser.getPhone();
        if(!TextUtils.isEmpty(phone)){
            if (!TextUtils.isEmpty(entityUser.getPassword())) {
                Navigator.startMainActivity(this);
            }else {
                Navigator.openBindPhonePassword(this,phone, true);
            }
        }else{
            Navigator.openBindPhoneNum(this,"bind", true);
        }
        // finish runs after the next screen is started, so pressing back there does not return to
        // this login screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // QQ 登录回调的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            // The result is forwarded before the superclass call; any other request code reaches
            // only the superclass.
            Tencent.onActivityResultData(requestCode, resultCode, intent, new QqLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * showMsg and showMsgLong fulfil the view contract by delegating to the base class's short and
     * long toasts.
     */
    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }
}
