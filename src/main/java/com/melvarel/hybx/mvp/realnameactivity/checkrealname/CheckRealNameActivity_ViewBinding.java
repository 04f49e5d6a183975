/*
 * Connects CheckRealNameActivity to its layout. The constructor assigns the four required
 * TextViews and makes the modify button forward clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this: it nulls the fields, detaches the click
 * listener and clears the target, so calling it twice throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.realnameactivity.checkrealname;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class CheckRealNameActivity_ViewBinding<T extends CheckRealNameActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept here so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View clickedView;

  public CheckRealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    // The view is found once and then used both for the field and for the click listener.
    clickedView = Utils.findRequiredView(source, R.id.tv_modify_real_name, "field 'tvModifyRealName' and method 'onViewClicked'");
    target.tvModifyRealName = Utils.castView(clickedView, R.id.tv_modify_real_name, "field 'tvModifyRealName'", TextView.class);
    // DebouncingOnClickListener passes the click on through doClick.
    clickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvConfirmSuccess = Utils.findRequiredViewAsType(source, R.id.tv_confirm_success, "field 'tvConfirmSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRealName = null;
    target.tvCardNumber = null;
    target.tvModifyRealName = null;
    target.tvConfirmSuccess = null;

    // Removing the listener drops this binding's handler from the view.
    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
