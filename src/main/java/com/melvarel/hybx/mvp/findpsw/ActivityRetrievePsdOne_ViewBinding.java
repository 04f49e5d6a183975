/*
 * Connects ActivityRetrievePsdOne to its layout. The constructor looks up three required views by
 * id, stores them in the activity's fields and routes the code button's clicks to next(). unbind
 * undoes all of this, and it may run only once.
 */
package com.melvarel.hybx.mvp.findpsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.CheckCode;

public class ActivityRetrievePsdOne_ViewBinding<T extends ActivityRetrievePsdOne> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View viewNext;

  @UiThread
  public ActivityRetrievePsdOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this fails at once and names the field in
    // the message.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_reset_password, "field 'registerPhone'", EditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_piccode_reset_password, "field 'etPicCode'", EditText.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.check_code_reset_password, "field 'checkCode'", CheckCode.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode_reset_password, "method 'next'");
    viewNext = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches next()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerPhone = null;
    target.etPicCode = null;
    target.checkCode = null;

    // Removing the listener and nulling the references releases this object's hold on the activity
    // and its views.
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
