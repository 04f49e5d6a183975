/*
 * Binds the dialog's views to the activity's fields and wires their clicks. Both the close text
 * and the shaded background call cancel, and the captcha image both fills a field and calls
 * updateGraph. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the target's fields and throws if it is called a second time.
 */
package com.melvarel.hybx.mvp.login.imageDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityImageCodeDialog_ViewBinding<T extends ActivityImageCodeDialog> implements Unbinder {
  protected T target;

  private View tvCancelView;

  private View ivImageCodeView;

  private View verificationBgView;

  public ActivityImageCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // A debouncing listener, so a quick repeated tap does not call cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'ivImageCode' and method 'updateGraph'");
    target.ivImageCode = Utils.castView(view, R.id.iv_image_code, "field 'ivImageCode'", ImageView.class);
    ivImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGraph();
      }
    });
    // These two views have no click handler, so they are found and cast in one step.
    target.etGraphCode = Utils.findRequiredViewAsType(source, R.id.et_graph_code, "field 'etGraphCode'", EditText.class);
    target.tvGraphFail = Utils.findRequiredViewAsType(source, R.id.tv_graph_code_fail, "field 'tvGraphFail'", TextView.class);
    // The background is bound only for its click and fills no field.
    view = Utils.findRequiredView(source, R.id.rl_verification_code_bg, "method 'cancel'");
    verificationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.ivImageCode = null;
    target.etGraphCode = null;
    target.tvGraphFail = null;

    // Removing the listeners drops the anonymous classes that point at target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivImageCodeView.setOnClickListener(null);
    ivImageCodeView = null;
    verificationBgView.setOnClickListener(null);
    verificationBgView = null;

    this.target = null;
  }
}
