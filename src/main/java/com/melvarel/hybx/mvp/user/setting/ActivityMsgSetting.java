package com.melvarel.hybx.mvp.user.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.util.PrefsUtils;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.widget.button.SwitchButton;

public class ActivityMsgSetting extends BaseActivity {

	@BindView(R.id.sb_personal_msg_setting) SwitchButton sbPersonal;
	@BindView(R.id.sb_sys_msg_setting) SwitchButton sbSys;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_msg_setting);
		ButterKnife.bind(this);
		new TitleBarBuilder(getTitleCenter()).setText("推送消息设置").setTextSize(18);
		new TitleBarBuilder(getTitleLeft()).setImage(R.drawable.icon_back).setImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		new TitleBarBuilder(getTitleRight()).setText("保存").setTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean xtonoff = sbSys.isChecked();
				boolean isGrOn = sbPersonal.isChecked();
				if (sbPersonal.isChecked()) {
					PrefsUtils.savePersonalPush(ActivityMsgSetting.this, "gr_on");
				} else {
					PrefsUtils.savePersonalPush(ActivityMsgSetting.this, "");
				}
				if (sbSys.isChecked()) {
					PrefsUtils.saveSystemPush(ActivityMsgSetting.this, "xt_on");
				} else {
					PrefsUtils.saveSystemPush(ActivityMsgSetting.this, "");
				}
				PushHelper.updatePushSettings(ActivityMsgSetting.this);
				ActivityMsgSetting.super.showToast("已保存");
				ActivityMsgSetting.super.closePage();
			}
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void loadData() {
		String xtOn = PrefsUtils.getSystemPush(this);
		String grOn = PrefsUtils.getPersonalPush(this);
		if (xtOn.equals("xt_on")) {
			sbSys.setChecked(true);
		} else {
			sbSys.setChecked(false);
		}
		if (grOn.equals("gr_on")) {
			sbPersonal.setChecked(true);
		} else {
			sbPersonal.setChecked(false);
		}
	}

}
