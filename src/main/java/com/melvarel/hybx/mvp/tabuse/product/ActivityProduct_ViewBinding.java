/*
 * Binds the product screen's back image and its two buttons into the target's fields, and sends
 * their taps to back, insurance and company. Each view is found once without a type, cast into its
 * field, and saved in a private field so that unbind can detach its listener. unbind clears the
 * fields, removes all three listeners and drops the target, and a second call throws because the
 * target is already null.
 */
package com.melvarel.hybx.mvp.tabuse.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityProduct_ViewBinding<T extends ActivityProduct> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewLeft;

  private View viewRight;

  public ActivityProduct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails straight away if the layout has no such id, so layout and activity must
    // stay in sync.
    view = Utils.findRequiredView(source, R.id.iv_back_product, "field 'mback' and method 'back'");
    target.mback = Utils.castView(view, R.id.iv_back_product, "field 'mback'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores rapid repeated taps, so the activity is not asked to close
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mleftbtn' and method 'insurance'");
    target.mleftbtn = Utils.castView(view, R.id.btn_left, "field 'mleftbtn'", Button.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.insurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mrightbtn' and method 'company'");
    target.mrightbtn = Utils.castView(view, R.id.btn_right, "field 'mrightbtn'", Button.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.company();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mback = null;
    target.mleftbtn = null;
    target.mrightbtn = null;

    // Removing each listener drops the anonymous listeners' references to the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
