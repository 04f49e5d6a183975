/*
 * Butter Knife binding for ActivityBindPhonePsd: looks up the code and password inputs, the
 * get-code button and the visibility icon. It routes clicks on four views to getCode, psdVisible,
 * confirm and userService. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.melvarel.hybx.mvp.loginV2.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBindPhonePsd_ViewBinding<T extends ActivityBindPhonePsd> implements Unbinder {
  protected T target;

  /**
   * One reference per clicked view lets unbind detach each listener; the confirm and service views
   * are not bound to any field.
   */
  private View getCodeView;

  private View psdVisibleView;

  private View confirmView;

  private View serviceItemsView;

  public ActivityBindPhonePsd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etCheckCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A single lookup serves both the btGetCode field and the getCode click, and castView throws
    // if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'getCode'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    getCodeView = view;
    // Debounced, so taps in quick succession reach getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psd_visible, "field 'ivVisible' and method 'psdVisible'");
    target.ivVisible = Utils.castView(view, R.id.iv_psd_visible, "field 'ivVisible'", ImageView.class);
    psdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.psdVisible();
      }
    });
    // Views needed only for clicks are fetched with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_items, "method 'userService'");
    serviceItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userService();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCheckCode = null;
    target.etPassword = null;
    target.btGetCode = null;
    target.ivVisible = null;

    // Listeners are removed before the references are dropped, so no later click can reach the
    // cleared target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    psdVisibleView.setOnClickListener(null);
    psdVisibleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    serviceItemsView.setOnClickListener(null);
    serviceItemsView = null;

    this.target = null;
  }
}
