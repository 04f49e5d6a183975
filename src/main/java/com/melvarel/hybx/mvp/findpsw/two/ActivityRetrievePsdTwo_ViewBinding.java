/*
 * Connects ActivityRetrievePsdTwo to its layout. The constructor fills etPassword, etCode and
 * tvReget and routes clicks on tvReget to getCode() and on the confirm button to ok(). unbind
 * clears the fields and both listeners, and it may run only once.
 */
package com.melvarel.hybx.mvp.findpsw.two;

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

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View viewGetCode;

  private View viewOk;

  @UiThread
  public ActivityRetrievePsdTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_psw_reset_password2, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_checkcode_reset_password2, "field 'etCode'", EditText.class);
    // One lookup serves both the tvReget field and the getCode click. The description text names
    // both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_getcode_reset_password2, "field 'tvReget' and method 'getCode'");
    // castView checks that the view found is a TextView before it is assigned.
    target.tvReget = Utils.castView(view, R.id.tv_getcode_reset_password2, "field 'tvReget'", TextView.class);
    viewGetCode = view;
    // Debouncing suppresses rapid repeat taps. getCode also has its own countdown gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok_reset_password2, "method 'ok'");
    viewOk = view;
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
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etCode = null;
    target.tvReget = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    // Removing both listeners and nulling the views releases the activity and its layout.
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
