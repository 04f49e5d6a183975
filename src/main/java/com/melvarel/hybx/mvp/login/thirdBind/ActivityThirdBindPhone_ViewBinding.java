/*
 * Connects the activity's annotated fields and click handlers to the views under a given root. The
 * constructor looks up each view and installs the click listeners, and unbind reverses this. Both
 * listeners debounce, so a rapid second tap does not run a handler twice.
 */
package com.melvarel.hybx.mvp.login.thirdBind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityThirdBindPhone_ViewBinding<T extends ActivityThirdBindPhone> implements Unbinder {
  protected T target;

  private View viewBtVerify;

  private View viewBtQuickLogin;

  public ActivityThirdBindPhone_ViewBinding(final T target, View source) {
    this.target = target;

    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThird'", LinearLayout.class);
    target.llThirdIcon = Utils.findRequiredViewAsType(source, R.id.ll_third_login_icon, "field 'llThirdIcon'", LinearLayout.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneNum'", EditText.class);
    // The verify button needs both the field and the click handler, so one lookup serves both, and
    // the view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btVerify' and method 'bindPhoneSmsCodeBefore'");
    target.btVerify = Utils.castView(view, R.id.bt_get_verification_code, "field 'btVerify'", Button.class);
    viewBtVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhoneSmsCodeBefore();
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_quick_login, "method 'smsCodeVal'");
    viewBtQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsCodeVal();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llThird = null;
    target.llThirdIcon = null;
    target.etPhoneNum = null;
    target.btVerify = null;
    target.etSmsCode = null;

    // Listeners are removed so the views no longer reference the target through them.
    viewBtVerify.setOnClickListener(null);
    viewBtVerify = null;
    viewBtQuickLogin.setOnClickListener(null);
    viewBtQuickLogin = null;

    this.target = null;
  }
}
