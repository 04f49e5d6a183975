/*
 * Runs the first password-recovery screen, from the picture-code check to opening the next step.
 * The three view fields are filled by ActivityRetrievePsdOne_ViewBinding, and the button click
 * reaches next(). Nothing is sent to a server at this stage.
 */
package com.melvarel.hybx.mvp.findpsw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.util.PhoneUtils;
import com.melvarel.hybx.hybx_lib.widget.CheckCode;
import com.melvarel.hybx.mvp.findpsw.two.ActivityRetrievePsdTwo;

/**
 * First step of password recovery: checks the picture code and phone, then passes the phone to
 * ActivityRetrievePsdTwo under RouteKeys.routeActivityForgetPasswordStepTwo.
 */
public class ActivityRetrievePsdOne extends BaseActivity {

	/**
	 * ActivityRetrievePsdOne_ViewBinding assigns these fields directly, so they must stay
	 * non-private and keep these view types.
	 */
	@BindView(R.id.et_phone_reset_password)    //登录账号：
	EditText registerPhone;
	@BindView(R.id.et_piccode_reset_password)  //图片验证码
	EditText etPicCode;
	@BindView(R.id.check_code_reset_password)  //图形验证码
	CheckCode checkCode;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_reset_password_one);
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

	}

	/**
	 * 获取短信验证码
	 */
	@OnClick( R.id.bt_getcode_reset_password )  //获取验证码
	public void next(){
		// The typed code is compared with the widget's code ignoring case, so "aB3" matches "AB3".
		// A mismatch only shows a toast and leaves both inputs as typed.
		if(etPicCode.getText().toString().equalsIgnoreCase(checkCode.getCodeString())) {
			// An empty or null result means the phone was rejected, and no screen is opened. Any
			// message for that case is up to PhoneUtils.
			String phone = PhoneUtils.validatePhone(this, registerPhone.getText().toString());
			if (!TextUtils.isEmpty(phone)) {
				Bundle bundle = new Bundle();
				// The key must be the same one ActivityRetrievePsdTwo.initData reads, or step two
				// gets no phone and sends no code.
				bundle.putString(RouteKeys.routeActivityForgetPasswordStepTwo, phone);
				Navigator.startActivityWithExtras(this, ActivityRetrievePsdTwo.class,bundle );
			}
		}else{
			showToast("请输入正确的图片验证码");
		}
	}
}
