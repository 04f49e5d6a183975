/*
 * Runs the password step of a phone login: the number comes from the "phone" intent extra, a
 * non-empty password is paired with it through LoginPresenter, and the presenter answers through
 * phoneLoginSuccess or phoneLoginFailed. initData creates and attaches the presenter, so the login
 * tap depends on it having run. The eye icon toggles masking of the password, and the
 * forgot-password link offers a choice between a group-join link and password retrieval. On
 * success the user is stored, an event with code 100 is posted and the main screen opens.
 */
package com.melvarel.hybx.mvp.loginV2.phone;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.findpsw.ActivityRetrievePsdOne;

import java.util.HashMap;

public class ActivityInputPassword extends BaseBarActivity implements LoginContract.PasswordView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.ll_third_login)
    LinearLayout llThird;
    @BindView(R.id.ll_third_login_icon)
    LinearLayout llThirdIcon;

    /**
     * Created and attached in initData; phone2LoginPassword calls it, so it must be set before the
     * login button is tapped.
     */
    private LoginPresenter presenter;
    /**
     * Set by loadPhone; null when the "phone" extra is absent.
     */
    private String phoneNumber;

    //密码是否可见
    private boolean passwordVisible = true;

    @Override
    protected void initLayout() {
        setContentView(R.layout.temp_activity_registered_login);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("登录");
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter();
        presenter.attachView(this, subscriptions);
        // The third-party login rows of the layout are hidden, leaving only the password form.
        llThird.setVisibility(View.GONE);
        llThirdIcon.setVisibility(View.GONE);

        loadPhone();

    }

    /**
     * Reads the extra afresh from the current intent on every call and caches it in phoneNumber,
     * so the login tap always sends the intent's value.
     */
    private String loadPhone(){
        phoneNumber = getIntent().getStringExtra("phone");
        return phoneNumber;
    }


    @OnClick(R.id.bt_login)//手机号登录
    public void phone2LoginPassword(){

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)){

            showMsg("密码不能为空");

        }else {
            // A null map from buildLoginParams falls through to the same empty-password message
            // and sends no request.
            HashMap<String, String> params = presenter.buildLoginParams(loadPhone(), password);
            if (params != null){
                presenter.loginWithPassword(params);
                // The indicator is shown once the request is dispatched; each callback below hides
                // it.
                showLoading();
            }else {
                showMsg("密码不能为空");
            }


        }
    }




    @OnClick(R.id.iv_eye)//显示密码
    public void exposePassword(){

        // The flag is tested before it flips. When true, this tap masks the text (0x81 is
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD) and shows the encrypt icon. Otherwise
        // 0x91, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, shows the characters.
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
                            Navigator.startActivity(ActivityInputPassword.this,ActivityRetrievePsdOne.class);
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
        // Any exception from startActivity, such as no installed app handling the URI, gives
        // false; forgetPassword ignores the result.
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

    @Override
    public void phoneLoginSuccess(ModuleLoginUser vo) {
        // The user is saved before the code-100 event is posted and before the screen closes; the
        // toast and main-screen start come after.
        hideLoading();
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

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
