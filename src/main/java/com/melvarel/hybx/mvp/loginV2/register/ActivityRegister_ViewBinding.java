/*
 * Binds the registration layout's views into ActivityRegister's package-visible fields and routes
 * three button clicks to its methods through debounced listeners. The constructor needs the layout
 * already inflated in source, since each required lookup fails on a missing id. unbind() reverses
 * every binding, and a second unbind() throws.
 */
package com.melvarel.hybx.mvp.loginV2.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityRegister_ViewBinding<T extends ActivityRegister> implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the two view fields below are kept only so unbind() can detach their listeners.
   */
  private View verifyView;

  private View registerView;

  private View eyeView;

  public ActivityRegister_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The verification button is both stored in btVerify and given a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btVerify' and method 'TogetVerification'");
    target.btVerify = Utils.castView(view, R.id.bt_get_verification_code, "field 'btVerify'", Button.class);
    verifyView = view;
    // A debouncing listener drops taps that arrive in quick succession, so one burst of taps opens
    // the check code dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.TogetVerification();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'exposePassword'");
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.exposePassword();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btVerify = null;
    target.etPassword = null;
    target.etCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    verifyView.setOnClickListener(null);
    verifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;

    this.target = null;
  }
}
