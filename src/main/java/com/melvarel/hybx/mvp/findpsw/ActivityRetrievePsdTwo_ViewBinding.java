/*
 * Connects the password reset step two activity to its layout. It looks up the two edit fields and
 * the code label, stores them in the activity's fields, and routes clicks on the code label and
 * the OK button to getCode and ok. unbind reverses this by clearing the fields, listeners and
 * target.
 */
package com.melvarel.hybx.mvp.findpsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityRetrievePsdTwo_ViewBinding<T extends ActivityRetrievePsdTwo> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View okView;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
   * the field or method in that error.
   */
  @UiThread
  public ActivityRetrievePsdTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_psw_reset_password2, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_checkcode_reset_password2, "field 'etCode'", EditText.class);
    // The code label is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_getcode_reset_password2, "field 'tvReget' and method 'getCode'");
    target.tvReget = Utils.castView(view, R.id.tv_getcode_reset_password2, "field 'tvReget'", TextView.class);
    getCodeView = view;
    // Uses ButterKnife's debouncing listener, so a second click arriving while the first is being
    // handled does not call getCode again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok_reset_password2, "method 'ok'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etCode = null;
    target.tvReget = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
