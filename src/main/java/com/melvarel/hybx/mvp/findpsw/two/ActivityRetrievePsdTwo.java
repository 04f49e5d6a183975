/*
 * Runs the second recovery screen, which sends the SMS code and saves the new password. initData
 * reads the phone passed by step one and requests a code right away through
 * ResetPasswordPresenter. The presenter answers through the ResetPasswordView callbacks
 * implemented here. codeRequestPending and countDownMillis together decide when another code may
 * be requested.
 */
package com.melvarel.hybx.mvp.findpsw.two;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.mvp.login.login.ActivityLogin;

import java.util.HashMap;

public class ActivityRetrievePsdTwo extends BaseActivity implements ResetPasswordContract.ResetPasswordView {

	@BindView(R.id.et_psw_reset_password2)
	EditText etPassword;
	@BindView(R.id.et_checkcode_reset_password2)
	EditText etCode;
	@BindView(R.id.tv_getcode_reset_password2)
	TextView tvReget;

	private ResetPasswordPresenter presenter;
	private String phone;
	/**
	 * Remaining time reported by the latest tick. It stays 0 until the first tick, so tvReget
	 * accepts a tap before any countdown has run.
	 */
	private long countDownMillis;
	private CountDownTimer countDownTimer;
	private boolean codeRequestPending;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_reset_password_two);
	}

	@Override
	protected void initListeners() {
		new TitleElement(titleBarLeftIcon())
				.setBackgroundResource(R.drawable.icon_back)
				.setImageClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onBackPressed();
					}
				});
		new TitleElement(titleBarCenterTxt())
				.setText("找回密码")
				.setTextSize(18);
	}

	@Override
	protected void initData() {
		// The presenter is created and attached first because requestCode below uses it.
		presenter = new ResetPasswordPresenter();
		presenter.attachView(this, subscriptions);
		phone = getIntent().getStringExtra(RouteKeys.routeActivityForgetPasswordStepTwo);
		if (!TextUtils.isEmpty(phone)) {
			requestCode();
		}
	}

	@Override
	public void startCountDown() {
		// Counts down 60 s in 1 s steps and shows whole seconds, so 59,400 ms left is shown as 59.
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				countDownMillis = millisUntilFinished;
				tvReget.setText(millisUntilFinished / 1000 + "秒后可重发");
			}

			@Override
			public void onFinish() {
				tvReget.setEnabled(true);
				tvReget.setText("获取验证码");
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later ticks from touching tvReget after the activity is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@OnClick( R.id.tv_getcode_reset_password2 )  //获取验证码
	public void getCode(){
		// A resend is allowed only when no tick has happened yet or the last tick left under 2000
		// ms. At 1,500 ms left a tap goes through, and at 30,000 ms it is ignored. After onFinish
		// the last tick value, about 1000 ms or less, stays stored, so resending opens again.
		if(countDownMillis<0||countDownMillis<2000||countDownMillis==0) {
			requestCode();
		}
	}

	/** At most one code request at a time; the reply (or error) clears the flag. */
	private void requestCode() {
		if (codeRequestPending) {
			return;
		}
		codeRequestPending = true;
		presenter.requestCode(phone);
	}

	@Override
	public void onCodeSent(ModuleCommon bean) {
		// Clearing the flag lets the next requestCode call reach the presenter.
		codeRequestPending = false;
		showToast(bean.getMessage());
	}

	@Override
	public void onGetCodeFailed() {
		codeRequestPending = false;
		showToast("获取验证码失败，请重试");
	}

	@Override
	public void navigateToLogin() {
		Navigator.startActivity(this,ActivityLogin.class );
		finish();
	}

	@Override
	public void onResetFailed(String msg) {
		showToast("保存密码失败请重试");
	}

	@Override
	public void onResetSuccess(ModuleCommon bean) {
		showToast(bean.getMessage());
	}

	public String checkPassword(String password) {
		if (!TextUtils.isEmpty(password)) {
			// Passwords of five characters or fewer are rejected, so "12345" fails and "123456"
			// passes. Rejection shows a toast and returns null.
			if (password.length()<=5) {
				showToast("密码的长度至少为6位");
				password = null;
			}
		}else {
			showToast("请输入密码");
			password = null;
		}
		return password;
	}

	public String checkCode(String code, HashMap<String, String> params) {
		if (TextUtils.isEmpty(code)) {
			showToast("请输入短信验证码");
			code = null;
		}
		return code;
	}

	@OnClick( R.id.bt_ok_reset_password2 ) //确定
	public void ok(){
		// Both values are trimmed, so input made only of spaces counts as empty.
		String code = etCode.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		HashMap<String, String> params = new HashMap<>();
		// The code is checked before the password, so at most one toast shows per click. The
		// presenter receives phone, password and code as separate arguments.
		code = checkCode(code, params);
		if (!TextUtils.isEmpty(code)) {
			params.put("code", code);
			password = checkPassword(password);
			if (!TextUtils.isEmpty(password)) {
				params.put("password", password);
				presenter.resetPassword(phone,password,code);
			}
		}
	}
}
