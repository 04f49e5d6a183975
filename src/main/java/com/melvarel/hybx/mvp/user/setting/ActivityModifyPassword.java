/*
 * Lets the user change an existing password or set a first one. initData looks at whether the
 * stored user has a password, sets hasOldPassword and shows or hides the current-password field to
 * match. savePassword reads that flag to pick one of two validation paths. With a current
 * password, input goes through verifyOldPassword and then updatePassword; without one, it goes
 * straight to updatePassword. On success the hashed password is stored, the user is logged out, an
 * event is posted and the screen closes.
 */
package com.melvarel.hybx.mvp.user.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.network.RequestCallback;
import com.melvarel.hybx.helper.LogoutHelper;
import com.melvarel.hybx.utils.SharedPrefs;
import com.melvarel.hybx.utils.UserPrefs;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.log.LogUtils;

import java.util.HashMap;

public class ActivityModifyPassword extends BaseActivity {

	@BindView(R.id.et_origin_modify_password)
	EditText etOrigin;
	@BindView(R.id.et_new_modify_password)
	EditText etNew;
	@BindView(R.id.et_confirm_modify_password)
	EditText etConfirm;

	@BindView(R.id.view_line1_modify_password)
	View line1;
	/**
	 * Written only in initData. Until then it is false, so savePassword would treat the user as
	 * having no current password.
	 */
	boolean hasOldPassword;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_modify_password);
		ButterKnife.bind(this);
		// The back icon calls onBackPressed, so it behaves the same as the system back key.
		new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back).setImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		new TitleElement(titleBarCenterTxt()).setText("修改密码").setTextSize(18);
		// The right-hand title text is the only control that starts a save.
		new TitleElement(titleBarRight1Txt()).setText("保存").setTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePassword();
			}
		});
	}

	@Override
	protected void initListeners() {
	}

	/**
	 * Checks run in a fixed order: empty fields, then length, then match. The first check that
	 * fails shows its toast and stops the save.
	 */
	private void savePassword() {
		if (hasOldPassword) {
			String origin = etOrigin.getText().toString();
			final String newPassword = etNew.getText().toString();
			String confirm = etConfirm.getText().toString();
			if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirm)) {
				showToast("请填写完整信息");
			} else if (origin.length() <= 5 || newPassword.length() <= 5 || confirm.length() <= 5) {
				showToast("密码长度最短六位");
			} else if (!newPassword.equals(confirm)) {
				showToast("两次输入的新密码不一致");
			} else {
				LogUtils.log("发送保存密码的请求");
				verifyOldPassword(origin, newPassword);
			}
		} else {
			String newPassword = etNew.getText().toString();
			String confirm = etConfirm.getText().toString();
			if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirm)) {
				showToast("请填写完整信息");
			} else if (newPassword.length() <= 5 || confirm.length() <= 5) {
				showToast("密码长度最短六位");
			} else if (!newPassword.equals(confirm)) {
				showToast("两次输入的新密码不一致");
			} else {
				LogUtils.log("发送设置密码的请求");
				updatePassword(newPassword);
			}
		}
	}

	// Checks the current password first; the new one is only sent once it is accepted
	private void verifyOldPassword(String origin, final String newPassword) {
		HashMap<String, String> params = new HashMap<>();
		// If no user is logged in, no request is sent and no message is shown.
		if (UserManager.getInstance().isLoggedIn()) {
			params.put("userId", "" + UserManager.getInstance().getUser().getUserId());
			params.put("password", origin);
			// The request runs on the io scheduler and its callbacks run on the main thread, so
			// toasts and the follow-up updatePassword call start from the UI thread.
			DataRepository.getInstance().verifyPassword(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
					new RequestCallback() {
						@Override
						public void onSuccess(ModuleCommon response) {
							// newPassword is sent only after the server accepts the current
							// password. It is declared final so this anonymous callback can
							// capture it.
							updatePassword(newPassword);
						}

						@Override
						public void onFailure(ModuleCommon response) {
							// A rejected current password shows the server's own message instead
							// of a fixed one.
							showToast(response.getMessage());
						}

						@Override
						public void onError(Throwable e) {
							showToast("修改密码失败，请重试");
						}
					}
			);
		}
	}

	private void updatePassword(final String password) {
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", "" + UserManager.getInstance().getUser().getUserId());
		params.put("password", password);
		DataRepository.getInstance().postCommonP(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
				new RequestCallback() {
					@Override
					public void onSuccess(ModuleCommon response) {
						EntityUser info = UserManager.getInstance().getUser();
						// The value returned by UserPrefs.hashPassword for the new password is
						// stored under "PASSWORD", not the plain text.
						SharedPrefs.putSharedPref(ActivityModifyPassword.this, "PASSWORD", UserPrefs.hashPassword(password));
						// The phone number comes from the user object fetched before
						// LogoutHelper.logout runs.
						UserPrefs.setUserName(info.getPhone());
						LogoutHelper.logout(ActivityModifyPassword.this);
						postEvent(new EventMessage(115));
						finish();
						showToast("操作成功");
					}

					@Override
					public void onFailure(ModuleCommon response) {
						showToast(response.getMessage());
					}

					@Override
					public void onError(Throwable e) {
						showToast("修改密码失败，请重试");
					}
				}
		);
	}

	// The current-password field is only shown when the user already has a password
	@Override
	protected void initData() {
		// TextUtils.isEmpty treats null and "" alike, so either one counts as having no current
		// password.
		if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getPassword())) {
			hasOldPassword = true;
			etOrigin.setVisibility(View.VISIBLE);
			line1.setVisibility(View.VISIBLE);
		} else {
			hasOldPassword = false;
			etOrigin.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		}
	}
}
