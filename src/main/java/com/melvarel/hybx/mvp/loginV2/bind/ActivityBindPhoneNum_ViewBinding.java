/*
 * Butter Knife binding for ActivityBindPhoneNum: looks up the phone input and the guide text, and
 * routes clicks on the next button to next(). unbind undoes all three and throws if it is run
 * twice.
 */
package com.melvarel.hybx.mvp.loginV2.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBindPhoneNum_ViewBinding<T extends ActivityBindPhoneNum> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener of the next button.
   */
  private View nextView;

  public ActivityBindPhoneNum_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_phone_guide, "field 'tvGuide'", TextView.class);
    final View view = Utils.findRequiredView(source, R.id.bt_next, "method 'next'");
    nextView = view;
    // Debounced, so rapid taps call next once and start a single verifyPhone request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNum = null;
    target.tvGuide = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
