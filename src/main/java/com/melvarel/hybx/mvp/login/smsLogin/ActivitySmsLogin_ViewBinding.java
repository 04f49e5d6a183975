/*
 * Binds the activity's views and click handlers by resource id and undoes that binding in unbind.
 * The constructor looks up each required view, stores it in the target's fields and attaches a
 * DebouncingOnClickListener that calls the matching handler on the activity. Views that get a
 * listener are also kept here, so unbind can remove their listeners after nulling the target's
 * fields. Calling unbind twice throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.login.smsLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivitySmsLogin_ViewBinding<T extends ActivitySmsLogin> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View viewBtVerify;

  private View viewBtQuickLogin;

  private View viewRlQQLogin;

  private View viewRlWeChatLogin;

  private View viewTvServiceItems;

  public ActivitySmsLogin_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, using the quoted description, if the id is missing from the
    // layout or has a different view type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_sms_login, "field 'rlRoot'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btVerify' and method 'getSmsCode'");
    target.btVerify = Utils.castView(view, R.id.bt_get_verification_code, "field 'btVerify'", Button.class);
    viewBtVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneNum'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_quick_login, "field 'btQuickLogin' and method 'toLogin'");
    target.btQuickLogin = Utils.castView(view, R.id.bt_quick_login, "field 'btQuickLogin'", Button.class);
    viewBtQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_qq, "field 'rlQQLogin' and method 'qqLogin'");
    target.rlQQLogin = Utils.castView(view, R.id.rl_login_qq, "field 'rlQQLogin'", RelativeLayout.class);
    viewRlQQLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_wechat, "field 'rlWeChatLogin' and method 'weChatLogin'");
    target.rlWeChatLogin = Utils.castView(view, R.id.rl_login_wechat, "field 'rlWeChatLogin'", RelativeLayout.class);
    viewRlWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChatLogin();
      }
    });
    // The service-terms text gets a click handler only; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.tv_service_items, "method 'showNotice'");
    viewTvServiceItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotice();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.btVerify = null;
    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.btQuickLogin = null;
    target.rlQQLogin = null;
    target.rlWeChatLogin = null;

    // Each view's listener is removed and the view reference dropped, so neither the view nor the
    // listener keeps the activity reachable.
    viewBtVerify.setOnClickListener(null);
    viewBtVerify = null;
    viewBtQuickLogin.setOnClickListener(null);
    viewBtQuickLogin = null;
    viewRlQQLogin.setOnClickListener(null);
    viewRlQQLogin = null;
    viewRlWeChatLogin.setOnClickListener(null);
    viewRlWeChatLogin = null;
    viewTvServiceItems.setOnClickListener(null);
    viewTvServiceItems = null;

    this.target = null;
  }
}
