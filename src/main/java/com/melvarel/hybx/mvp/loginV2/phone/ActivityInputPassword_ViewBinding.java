/*
 * Binds ActivityInputPassword to its layout: the constructor looks up the password field, eye icon
 * and two third-party rows by ID, and wires the eye, login and forgot-password views to
 * exposePassword, phone2LoginPassword and forgetPassword. unbind reverses all of this once, and
 * the three clickable views are kept in fields so their listeners can be removed then.
 */
package com.melvarel.hybx.mvp.loginV2.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInputPassword_ViewBinding<T extends ActivityInputPassword> implements Unbinder {
  protected T target;

  private View viewEye;

  private View viewLogin;

  private View viewForgetPassword;

  public ActivityInputPassword_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field or method when the ID is
    // missing from the layout, so a dropped or renamed view fails at bind time.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'exposePassword'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewEye = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not toggle twice or start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exposePassword();
      }
    });
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThird'", LinearLayout.class);
    target.llThirdIcon = Utils.findRequiredViewAsType(source, R.id.ll_third_login_icon, "field 'llThirdIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'phone2LoginPassword'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone2LoginPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, since the first already cleared every field and
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.ivEye = null;
    target.llThird = null;
    target.llThirdIcon = null;

    viewEye.setOnClickListener(null);
    viewEye = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    this.target = null;
  }
}
