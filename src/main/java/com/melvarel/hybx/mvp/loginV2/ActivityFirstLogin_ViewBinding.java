/*
 * Butter Knife binding for ActivityFirstLogin: the constructor looks up the phone field and the
 * quick-login button. It wires the quick-login, QQ and WeChat views to toLogin, loginQQ and
 * loginWeChat, and unbind reverses all of this.
 */
package com.melvarel.hybx.mvp.loginV2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityFirstLogin_ViewBinding<T extends ActivityFirstLogin> implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View quickLoginView;

  private View qqLoginView;

  private View weChatLoginView;

  public ActivityFirstLogin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the layout; the quoted text names the
    // field or method in the error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_quick_login, "field 'btQuickLogin' and method 'toLogin'");
    target.btQuickLogin = Utils.castView(view, R.id.bt_quick_login, "field 'btQuickLogin'", Button.class);
    quickLoginView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls toLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_qq, "method 'loginQQ'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_wechat, "method 'loginWeChat'");
    weChatLoginView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields and listeners are cleared so that neither the activity nor the views keep
    // references to each other.
    target.etPhone = null;
    target.btQuickLogin = null;

    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;

    this.target = null;
  }
}
