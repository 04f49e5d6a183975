/*
 * Binds the two SwitchButton fields of ActivityMsgSetting to views looked up by id in the source
 * view, and clears them again on unbind. Utils.findRequiredViewAsType fails when a view is missing
 * or has the wrong type.
 */
package com.melvarel.hybx.mvp.user.modify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.button.SwitchButton;

public class ActivityMsgSetting_ViewBinding<T extends ActivityMsgSetting> implements Unbinder {
  protected T target;

  public ActivityMsgSetting_ViewBinding(T target, View source) {
    this.target = target;

    target.sbPersonal = Utils.findRequiredViewAsType(source,R.id.sb_personal_msg_setting, "field 'sbPersonal'", SwitchButton.class);
    target.sbSys = Utils.findRequiredViewAsType(source,R.id.sb_sys_msg_setting, "field 'sbSys'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at the end, so a second call reaches this throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sbPersonal = null;
    target.sbSys = null;

    this.target = null;
  }
}
