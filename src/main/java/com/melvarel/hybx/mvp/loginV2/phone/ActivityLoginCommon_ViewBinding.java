/*
 * Binds ActivityLoginCommon to its layout: the constructor looks up the nickname, password, eye
 * and avatar views by ID and wires the eye, forgot-password, switch-user and confirm views to
 * exposePassword, forgetPassword, toLoginFirst and phoneLogin. Those four clickable views are held
 * in fields so unbind can detach their listeners.
 */
package com.melvarel.hybx.mvp.loginV2.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityLoginCommon_ViewBinding<T extends ActivityLoginCommon> implements Unbinder {
  protected T target;

  private View viewEye;

  private View viewForgetPassword;

  private View viewSwitchRegister;

  private View viewConfirm;

  public ActivityLoginCommon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field or method when the ID is
    // absent, so a layout change that drops a view fails here rather than later.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNick'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'exposePassword'");
    // The single eye lookup feeds both the ivEye field and the exposePassword listener.
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exposePassword();
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_register, "method 'toLoginFirst'");
    viewSwitchRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'phoneLogin'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // on confirm does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, since the first already cleared all activity
    // fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNick = null;
    target.etPassword = null;
    target.ivEye = null;
    target.ivUser = null;

    viewEye.setOnClickListener(null);
    viewEye = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewSwitchRegister.setOnClickListener(null);
    viewSwitchRegister = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
