/*
 * Binds the password login views to the activity's fields and wires four clicks: the eye icon to
 * expand, the login button to PwdLogin, the terms text to showNotice, and the forgot-password text
 * to toFindPassWord. Each clickable view is kept here so unbind can detach its listener. unbind
 * then clears the target's fields and throws on a second call.
 */
package com.melvarel.hybx.mvp.login.pwdLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPasswordLogin_ViewBinding<T extends ActivityPasswordLogin> implements Unbinder {
  protected T target;

  private View ivEyeView;

  private View btQuickLoginView;

  private View serviceItemsView;

  private View forgetPasswordView;

  public ActivityPasswordLogin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two input fields have no click handler, so they are found and cast in one step. A
    // missing id throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", EditText.class);
    // This view both fills ivEye and triggers expand, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'expand'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // A debouncing listener, so a quick double tap does not toggle visibility twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_quick_login, "field 'btQuickLogin' and method 'PwdLogin'");
    target.btQuickLogin = Utils.castView(view, R.id.bt_quick_login, "field 'btQuickLogin'", Button.class);
    btQuickLoginView = view;
    // Debouncing here keeps a quick double tap from starting two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PwdLogin();
      }
    });
    // The terms text and the forgot-password text are bound only for their clicks and fill no
    // field.
    view = Utils.findRequiredView(source, R.id.tv_service_items, "method 'showNotice'");
    serviceItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'toFindPassWord'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFindPassWord();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;
    target.ivEye = null;
    target.btQuickLogin = null;

    // Removing the listeners drops the anonymous classes that point at target.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btQuickLoginView.setOnClickListener(null);
    btQuickLoginView = null;
    serviceItemsView.setOnClickListener(null);
    serviceItemsView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    this.target = null;
  }
}
