/*
 * Connects RealNameActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor finds each required view, casts it to the field's type and
 * routes clicks on the confirm button through a debouncing listener to onViewClicked. unbind
 * clears those fields and the listener.
 */
package com.melvarel.hybx.mvp.realnameactivity.confirmrealname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  private View viewTvConfirmRealName;

  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.bgRealName = Utils.findRequiredViewAsType(source, R.id.bg_real_name, "field 'bgRealName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_real_name, "method 'onViewClicked'");
    viewTvConfirmRealName = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRealName = null;
    target.etIdCard = null;
    target.bgRealName = null;

    viewTvConfirmRealName.setOnClickListener(null);
    viewTvConfirmRealName = null;

    this.target = null;
  }
}
