/*
 * Binds ActivityMsgSetting's two SwitchButton fields from the source view and sets them to null on
 * unbind. Each lookup is required and typed, so a missing id or a view that is not a SwitchButton
 * throws at bind time.
 */
package com.melvarel.hybx.mvp.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.button.SwitchButton;

public class ActivityMsgSetting_ViewBinding<T extends ActivityMsgSetting> implements Unbinder {
	protected T target;

	@UiThread
	public ActivityMsgSetting_ViewBinding(T target, View source) {
		this.target = target;

		target.sbPersonal = Utils.findRequiredViewAsType(source, R.id.sb_personal_msg_setting, "field 'sbPersonal'", SwitchButton.class);
		target.sbSys = Utils.findRequiredViewAsType(source, R.id.sb_sys_msg_setting, "field 'sbSys'", SwitchButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.sbPersonal = null;
		target.sbSys = null;

		this.target = null;
	}
}
