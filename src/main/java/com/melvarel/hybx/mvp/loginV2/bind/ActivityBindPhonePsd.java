/*
 * Second step of the bind flow: the user requests a verification code, enters it with a password
 * and confirms the binding. BindPresenter parses the BindInfo from the intent, sends the code and
 * performs the bind, then reports back through bindSuccess and showMsg. A 60-second CountDownTimer
 * keeps the get-code button disabled between requests and is cancelled in onDestroy. A toggle
 * switches the password field between hidden and visible input.
 */
package com.melvarel.hybx.mvp.loginV2.bind;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.helper.DisplayUtils;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

/**
 * 输入验证码
 * 输入密码
 */
public class ActivityBindPhonePsd extends BaseBarActivity implements BindContract.BindPasswordView{
    @BindView(R.id.et_verification)
    EditText etCheckCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.iv_psd_visible)
    ImageView ivVisible;
    /**
     * The presenter parses this in initData. confirm and getCode read its phone, so both assume
     * initData has run.
     */
    private BindInfo phoneInfo;
    private BindPresenter presenter;
    /**
     * Tracks the state psdVisible last set; false is treated as hidden.
     */
    boolean passwordVisible;
    private boolean showSkip;
    private CountDownTimer countDownTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_set_psd);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("设置密码");
        titleTextLeft4.setText("跳过");
        titleTextLeft4.setPadding(0, 0,DisplayUtils.dpToPx(this, 5),0);
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startMainActivity(ActivityBindPhonePsd.this);
            }
        });
        titleTextLeft4.setVisibility(showSkip?View.VISIBLE:View.GONE);
    }

    @Override
    protected void initData() {
        presenter=new BindPresenter();
        phoneInfo = presenter.parseBindInfo(getIntent());
        showSkip=getIntent().getBooleanExtra("showSkip",false);
        presenter.attachView(this,subscriptions);
    }

    @OnClick(R.id.bt_confirm)
    public void confirm(){
        String checkNum=etCheckCode.getText().toString();
        String password=etPassword.getText().toString();
        // The raw, untrimmed code and password go straight to the presenter; this activity does no
        // validation of its own.
        presenter.bind(this,phoneInfo.phone,checkNum,password);
    }

    @Override
    public void bindSuccess(String phone, String password) {
        // The phone and password arguments are not used. This activity is not finished and stays
        // beneath the main screen.
        showMsg("绑定成功，10金币已到账");
        Navigator.startMainActivity(this);
    }

    @OnClick(R.id.bt_get_code)
    public void getCode(){
        // The enabled check, together with the disable below, makes repeat taps do nothing until
        // onFinish re-enables the button. The countdown starts before the request, so even a
        // failed send keeps the button disabled for the full 60 s.
        if(btGetCode.isEnabled()){
            startCountDown();
            HashMap<String,String> map=new HashMap<String, String>();
            map.put("phone",phoneInfo.phone);
            presenter.sendCode(map);
            btGetCode.setEnabled(false);
        }
    }

    private void startCountDown() {
        // Runs 60000 ms and ticks every 1000 ms. millisUntilFinished / 1000 truncates, so 59600 ms shows "59秒后可重发";
        // onFinish restores the label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText((millisUntilFinished / 1000) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                btGetCode.setEnabled(true);
                btGetCode.setText("获取验证码");
            }
        }.start();
    }

    @OnClick(R.id.iv_psd_visible)
    public void psdVisible(){
        // passwordVisible starts false, so the first tap reveals the password. Hiding sets the
        // text class plus the password variation; showing sets the text class plus the
        // visible-password variation.
        if (passwordVisible) {
            //隐藏密码
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivVisible.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        } else {
            //显示密码
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivVisible.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        passwordVisible = !passwordVisible;
    }

    @OnClick(R.id.tv_service_items)
    public void userService(){
        // Opens the service agreement page through Navigator's web view.
        Navigator.openWebView(this,"http://www.agreement.example/txt/bxagree.html");
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after destroy. The null
        // check covers the case where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
