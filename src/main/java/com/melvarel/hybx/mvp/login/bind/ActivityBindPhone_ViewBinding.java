/*
 * Connects ActivityBindPhone to its layout. The constructor fills etPhone, tvCountDown and
 * etSmsCode and routes clicks to getSmsCode() and ok(). unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBindPhone_ViewBinding<T extends ActivityBindPhone> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View viewGetSmsCode;

  private View viewOk;

  @UiThread
  public ActivityBindPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhone'", EditText.class);
    // One lookup gives tvCountDown both its field and its click handler, and the message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_getcode_register, "field 'tvCountDown' and method 'getSmsCode'");
    // castView checks that the view is a TextView before assigning it.
    target.tvCountDown = Utils.castView(view, R.id.tv_getcode_register, "field 'tvCountDown'", TextView.class);
    viewGetSmsCode = view;
    // Debouncing suppresses rapid repeat taps. The countdown also disables this view while it
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    // Like the other required lookups, this fails at once if the id is absent or the view is not
    // an EditText.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_checkcode_register, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_certain, "method 'ok'");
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.tvCountDown = null;
    target.etSmsCode = null;

    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    // With listeners removed and references nulled, this object no longer holds the activity or
    // its views.
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
