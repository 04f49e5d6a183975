/*
 * Shows a returning-user login screen: a BindInfo from the "userInfo" extra supplies the nickname,
 * avatar and phone number, and the typed password goes with that number to
 * LoginPresenter.loginWithAccount, which answers through phoneLoginSuccess or phoneLoginFailed.
 * The eye icon toggles the password between masked and plain, the forgot-password link offers a
 * group-join link or password retrieval, and the switch-user row opens the first-login screen and
 * closes this one. On success the user is stored, an event with code 100 is posted and the main
 * screen opens.
 */
package com.melvarel.hybx.mvp.loginV2.phone;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.model.BindInfo;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.findpsw.ActivityRetrievePsdOne;
import com.melvarel.hybx.mvp.loginV2.ActivityFirstLogin;

import java.util.HashMap;

public class ActivityLoginCommon extends BaseBarActivity implements LoginContract.LoginCommonView {

    @BindView(R.id.tv_nick_name)
    TextView tvNick;//昵称
    @BindView(R.id.et_password)
    EditText etPassword;//密码
    @BindView(R.id.iv_eye)
    ImageView ivEye;//密码是否可见
    @BindView(R.id.iv_user_icon)
    ImageView ivUser;//用户头像

    /**
     * Created and attached to the base class's subscriptions in initData; phoneLogin calls it, so
     * it must be set first.
     */
    private LoginPresenter presenter;
    /**
     * Stays null when no BindInfo arrives, and is then passed as is to buildLoginParams.
     */
    private String phoneNumber;

    //密码是否可见
    private boolean passwordVisible = true;

    @Override
    protected void initLayout() {
        setContentView(R.layout.temp_activity_login);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("登录");
    }

    @Override
    protected void initData() {
        BindInfo bindInfo = (BindInfo) getIntent().getSerializableExtra("userInfo");
        presenter = new LoginPresenter();
        presenter.attachView(this, subscriptions);
        // The phone number is set only when the "userInfo" extra holds a BindInfo.
        if (bindInfo != null){
            phoneNumber = bindInfo.phone;
            tvNick.setText(bindInfo.nickName);
            // ImageLoader2 loads the avatar from its URL into ivUser.
            ImageLoader2.loadAvatar(this, bindInfo.avatarUrl, ivUser);
        }
    }

    @OnClick(R.id.iv_eye)//显示密码
    public void exposePassword(){

        // The flag is tested before it flips. When true, this tap masks the text with 0x81
        // (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD). Otherwise 0x91,
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, shows it.
        if (passwordVisible){
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        }else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        passwordVisible = !passwordVisible;
    }

    @OnClick(R.id.tv_forget_password)//登录遇到问题,选择找回密码
    public void forgetPassword(){

        // Position 1 of the could_not_login items opens the group-join link; any other position, 0
        // included, opens password retrieval.
        new MaterialDialog.Builder(this)
                .items(R.array.could_not_login)
                .itemsColor(getResources().getColor(R.color.minor))
                .itemsCallback(new MaterialDialog.ListCallback(){
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence field) {
                        if (position == 1){
                            joinQQGroup("QQ_GROUP_KEY_PLACEHOLDER");
                        }else {
                            Navigator.startActivity(ActivityLoginCommon.this,ActivityRetrievePsdOne.class);
                        }
                    }
                }).show();

    }

    /****************
     *
     *
     * 发起添加群流程。调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // Returns true once startActivity accepts the intent; any exception, such as no installed
        // app handling the URI, yields false, and forgetPassword ignores the result.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @OnClick(R.id.rl_switch_register)//切换用户,登录首页
    public void toLoginFirst(){

        Navigator.startActivity(this, ActivityFirstLogin.class);
        // Finishing this screen means going back from the first-login screen does not return to
        // this account.
        finish();
    }

    @OnClick(R.id.bt_confirm)//登录
    public void phoneLogin(){
        String pwd = etPassword.getText().toString().trim();
        // Only an empty or whitespace-only password returns early; otherwise the params go
        // straight to loginWithAccount.
        if (TextUtils.isEmpty(pwd)){
            showMsg("密码不能为空");
            return;
        }

        HashMap<String,String> map = presenter.buildLoginParams(phoneNumber,pwd);
        presenter.loginWithAccount(map);
        // Loading is shown once the request is dispatched; each callback below hides it.
        showLoading();
    }

    @Override
    public void phoneLoginSuccess(ModuleLoginUser vo) {
        hideLoading();
        // The user is stored before the code-100 event is posted and the screen closes; the toast
        // and main-screen start follow.
        UserManager.getInstance().saveUser(vo.getUserDto());
        postEvent(new EventMessage(100, " "));
        super.closeActivity();

        showMsg("登录成功");

        Navigator.startMainActivity(this);

    }

    @Override
    public void phoneLoginFailed(ModuleLoginUser vo) {
        hideLoading();
        // The message carried by vo is shown and the form stays open for another try.
        showMsg(vo.getMessage());
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
