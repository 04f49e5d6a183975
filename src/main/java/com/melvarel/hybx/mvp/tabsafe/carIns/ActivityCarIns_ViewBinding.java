/*
 * Sets the name EditText of an ActivityCarIns from the source view when constructed; unbind clears
 * that field and the target, so a second unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.tabsafe.carIns;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityCarIns_ViewBinding<T extends ActivityCarIns> implements Unbinder {
  protected T target;

  public ActivityCarIns_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;

    this.target = null;
  }
}
