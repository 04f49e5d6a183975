/*
 * Collects an SMS code and a password to bind to the phone chosen on the previous screen, and
 * hands network work to BindPhonePsdPresenter. initData creates the presenter, reads the page
 * parameters through it and calls init with this view and the activity's subscriptions; the button
 * handlers depend on that having run. The code button starts a 60-second countdown and asks the
 * presenter to send a code. confirm passes both entries to submitBind, which answers through
 * showMsg or bindSuccess. onDestroy cancels the countdown.
 */
package com.melvarel.hybx.mvp.login.bind;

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
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

public class ActivityBindPhonePsd extends BaseBarActivity implements BindContract.BindResultView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verification)
    EditText etCheckCode;
    @BindView(R.id.iv_psd_visible)
    ImageView ivVisible;
    @BindView(R.id.bt_get_code)
    Button btGetCode;

    /**
     * Created in initData; sendCode and submitBind rely on init having been called on it there.
     */
    private BindPhonePsdPresenter presenter;
    /**
     * Holds the phone to bind, read from the "toActivityBindPhonePsd" extra.
     */
    private GoodsDetailParams pageInfo;
    private boolean showSkip;
    private CountDownTimer countDownTimer;

    /**
     * Starts false, so the first tap on the eye icon makes the password visible.
     */
    boolean passwordVisible = false;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_set_psd);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("设置密码");
        titleTextLeft4.setText("跳过");
        // dip2px converts 5 dp to pixels for the right padding of the skip text.
        titleTextLeft4.setPadding(0, 0, DensityUtils.dip2px(this, 5), 0);

        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startMainActivity(ActivityBindPhonePsd.this);
            }
        });

        titleTextLeft4.setVisibility(showSkip? View.VISIBLE: View.GONE);   //跳过按钮是否显示
    }

    @Override
    protected void initData() {
        presenter = new BindPhonePsdPresenter();
        // Both confirm and getCode read the phone field of pageInfo, so the extra must be present.
        pageInfo = presenter.getBindInfo(getIntent());
        showSkip = getIntent().getBooleanExtra("showSkip", false);

        presenter.init(this, subscriptions);
    }

    @OnClick(R.id.bt_confirm)
    public void confirm() {
        String checkCode = etCheckCode.getText().toString();
        String password = etPassword.getText().toString();

        // submitBind takes the typed code third and the typed password fourth; keep both sides in
        // step when reordering.
        presenter.submitBind(this, pageInfo.phone, checkCode, password);
    }

    @Override   // 成功后跳转到首页显示
    public void bindSuccess(String phone, String password) {
        // The phone and password arguments are not used; the screen only reports success and moves
        // to the main activity.
        showMsg("绑定成功，10金币已到账");
        Navigator.startMainActivity(ActivityBindPhonePsd.this);
    }

    // 获取验证码
    @OnClick(R.id.bt_get_code)
    public void getCode() {
        // The enabled state guards against repeat requests: it is cleared after the request and
        // restored only when the countdown finishes.
        if (btGetCode.isEnabled()) {
            startCountDown();      //启动倒计时

            HashMap<String, String> param = new HashMap<>();
            param.put("phone", pageInfo.phone);

            presenter.sendCode(param);
            btGetCode.setEnabled(false);
        }
    }

    private void startCountDown() {
        // The timer runs 60 * 1000 ms in total with a 1000 ms interval. Each tick shows the whole
        // seconds left by integer division, so 59,400 ms shows "59秒后可重发".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                btGetCode.setText(millisUntilFinished / 1000 + "秒后可重发");
            }

            public void onFinish() {
                // Re-enabling the button here is what lets getCode send another request.
                btGetCode.setEnabled(true);
                btGetCode.setText("获取验证码");
            }
        }.start();
    }

    // 密码可见性
    @OnClick(R.id.iv_psd_visible)
    public void psdVisible() {
        // True means the text is currently shown, so this branch masks it and shows the encrypt
        // icon; false shows it with the show icon. The flag is flipped afterwards.
        if (passwordVisible) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivVisible.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_encrypt));
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivVisible.setImageDrawable(getResources().getDrawable(R.drawable.icon_pwd_show));
        }
        passwordVisible = !passwordVisible;
    }

    // 显示用户协议界面
    @OnClick(R.id.tv_service_items)
    public void userService() {
        Navigator.openWebView(this, "http://www.agreement.example/txt/bxagree.html");
    }

    @Override
    public void showMsg(String msg) {
        // Every message from the presenter reaches the user as a toast.
        super.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The timer is null if the code button was never pressed; cancelling it stops ticks from
        // updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
