/*
 * Binds the login activity's views to its fields and click methods. The constructor finds each
 * required view in source and casts it into the target's field. For the six clickable views it
 * also installs a DebouncingOnClickListener that calls the matching target method. unbind undoes
 * all of this: it nulls the fields, detaches the listeners and drops target, so a second unbind
 * throws.
 */
package com.melvarel.hybx.mvp.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityLoginV1_ViewBinding<T extends ActivityLoginV1> implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View pswSwitchView;

  private View questionLoginView;

  private View loginView;

  private View registerView;

  private View qqLoginView;

  private View wechatLoginView;

  public ActivityLoginV1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_psw_login, "field 'etPassword'", EditText.class);
    // One lookup serves both the field cast and the listener, so the field and the click handler
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ic_psw_switch_login, "field 'ivPswSwitch' and method 'pswSwitch'");
    target.ivPswSwitch = Utils.castView(view, R.id.ic_psw_switch_login, "field 'ivPswSwitch'", ImageView.class);
    pswSwitchView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls the method
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_login, "field 'tvQuestionLogin' and method 'forgetPassword'");
    target.tvQuestionLogin = Utils.castView(view, R.id.tv_question_login, "field 'tvQuestionLogin'", TextView.class);
    questionLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClickLogin'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegister' and method 'onClickRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register_login, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_login, "field 'rlQQ' and method 'loginQQ'");
    target.rlQQ = Utils.castView(view, R.id.rl_qq_login, "field 'rlQQ'", RelativeLayout.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vx_login, "field 'rlVx' and method 'loginWeChat'");
    target.rlVx = Utils.castView(view, R.id.rl_vx_login, "field 'rlVx'", RelativeLayout.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWeChat();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.ivPswSwitch = null;
    target.tvQuestionLogin = null;
    target.btLogin = null;
    target.tvRegister = null;
    target.rlQQ = null;
    target.rlVx = null;

    // Detaching the listeners stops these views from calling methods on a target that has been
    // unbound.
    pswSwitchView.setOnClickListener(null);
    pswSwitchView = null;
    questionLoginView.setOnClickListener(null);
    questionLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;

    // Clearing target is what makes a later unbind hit the guard above.
    this.target = null;
  }
}
