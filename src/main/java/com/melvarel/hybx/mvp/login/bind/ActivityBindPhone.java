/*
 * Runs the screen that binds a phone number to the user passed in the intent. getSmsCode validates
 * the number through BindPhonePresenter and asks it to send an SMS, and onSmsCodeSent starts a
 * 60-second countdown. ok sends the user id, phone and code to bindPhone. onBindSuccess stores the
 * phone on the user, saves the user and opens the main screen.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleLoginUser;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.PhoneUtils;

import java.util.HashMap;

public class ActivityBindPhone extends BaseActivity implements BindPhoneContract.BindPhoneView {

	@BindView(R.id.et_phone_register)
	EditText etPhone;
	@BindView(R.id.tv_getcode_register)
	TextView tvCountDown;
	@BindView(R.id.et_checkcode_register)
	EditText etSmsCode;

	private ModuleLoginUser loginUser;
	private BindPhonePresenter presenter;
	private CountDownTimer countDownTimer;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_bind_phone);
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
		new TitleElement(titleBarCenterTxt()).setText("绑定手机号码").setTextSize(18);
	}

	@Override
	protected void initData() {
		// The user arrives as a Serializable extra under "toActivityBindPhone", and ok() and
		// onBindSuccess read from it.
		loginUser = (ModuleLoginUser) getIntent().getSerializableExtra("toActivityBindPhone");
		presenter = new BindPhonePresenter();
		presenter.attachView(this, subscriptions);
	}

	@OnClick( R.id.tv_getcode_register )  //获取验证码
	public void getSmsCode() {
		// An empty result from the presenter's check means the phone was rejected, and no SMS
		// request is made.
		String phone = presenter.validatePhone(etPhone.getText().toString());
		if (!TextUtils.isEmpty(phone)) {
			HashMap<String, String> params = new HashMap<>();
			params.put("phone", phone);
			presenter.sendSmsCode(params);
		}
	}

	@Override
	public void onSmsCodeSent() {
		// The countdown starts only after the presenter reports a successful send, so a failed
		// send leaves the button enabled.
		startCountDown();
	}

	private void startCountDown() {
		// The button is disabled while counting so it cannot request another SMS, and onFinish
		// enables it again after 60 s.
		tvCountDown.setEnabled(false);
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tvCountDown.setText(millisUntilFinished / 1000 + "秒后可重发");
			}

			@Override
			public void onFinish() {
				tvCountDown.setEnabled(true);
				tvCountDown.setText("获取验证码");
			}
		}.start();
	}

	/**
	 * onclick确定
	 */
	@OnClick( R.id.bt_certain )  //确定
	public void ok() {
		// This uses PhoneUtils.normalizePhone, not the presenter's check. An empty phone or an
		// empty SMS code skips the request, and the code is not trimmed.
		String phone = PhoneUtils.normalizePhone(etPhone.getText().toString());
		String smsCode = etSmsCode.getText().toString();
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode)) {
			HashMap <String, String> params = new HashMap <>();
			// Appending "" turns the user id into the String the map needs.
			params.put("userId", loginUser.getUserDto().getUserId()+"");
			params.put("phone", phone);
			params.put("code", smsCode);
			// The phone is passed again so the presenter can return it in onBindSuccess.
			presenter.bindPhone(params, phone);
		}
	}

	@Override
	public void onBindSuccess(ModuleCommon bean, String phone) {
		// The in-memory user is updated before saving, so the saved copy holds the new phone.
		loginUser.getUserDto().setPhone(phone);
		UserManager.getInstance().saveUser(loginUser.getUserDto());
		Navigator.startMainActivity(this);
		postEvent(new EventMessage(100, " "));
		showMessage("绑定成功");
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops ticks from updating tvCountDown after destruction.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void showMessage(String msg) {
		super.showToast(msg);
	}
}
