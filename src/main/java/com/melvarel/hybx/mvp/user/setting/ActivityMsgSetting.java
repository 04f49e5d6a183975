/*
 * Shows and saves two push-message preferences, one per switch. initData turns each switch on only
 * when its stored string equals that switch's marker. Saving writes the marker for a checked
 * switch and "" for an unchecked one, so the next initData reads back the same state. After both
 * values are written, PushHelper.setTags is called, a toast is shown and the screen closes.
 */
package com.melvarel.hybx.mvp.user.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.utils.UserPrefs;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.widget.button.SwitchButton;

public class ActivityMsgSetting extends BaseActivity {

	@BindView(R.id.sb_personal_msg_setting) SwitchButton sbPersonal;
	@BindView(R.id.sb_sys_msg_setting) SwitchButton sbSys;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_msg_setting);
		ButterKnife.bind(this);
		new TitleElement(titleBarCenterTxt()).setText("推送消息设置").setTextSize(18);
		new TitleElement(titleBarLeftIcon()).setBackgroundResource(R.drawable.icon_back).setImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		new TitleElement(titleBarRight1Txt()).setText("保存").setTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean systemOn = sbSys.isChecked();
				boolean personalOn = sbPersonal.isChecked();
				if (sbPersonal.isChecked()) {
					UserPrefs.setPushPersonalMsg(ActivityMsgSetting.this, "gr_on");
				} else {
					UserPrefs.setPushPersonalMsg(ActivityMsgSetting.this, "");
				}
				if (sbSys.isChecked()) {
					UserPrefs.setPushSystemMsg(ActivityMsgSetting.this, "xt_on");
				} else {
					UserPrefs.setPushSystemMsg(ActivityMsgSetting.this, "");
				}
				// The tags are updated once, only after both preferences are written.
				PushHelper.setTags(ActivityMsgSetting.this);
				ActivityMsgSetting.super.showToast("已保存");
				ActivityMsgSetting.super.closeActivity();
			}
		});
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {
		String systemMsg = UserPrefs.getPushSystemMsg(this);
		String personalMsg = UserPrefs.getPushPersonalMsg(this);
		// Any stored value other than the exact marker, including "", leaves the switch off.
		if (systemMsg.equals("xt_on")) {
			sbSys.setChecked(true);
		} else {
			sbSys.setChecked(false);
		}
		if (personalMsg.equals("gr_on")) {
			sbPersonal.setChecked(true);
		} else {
			sbPersonal.setChecked(false);
		}
	}

}
