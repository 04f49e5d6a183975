/*
 * Binds ActivityDebug's two labels and two rows from a root view, and routes taps on the rows to
 * changeDomain and changeUserDomain. The row views are kept in domainView and userDomainView so
 * unbind can detach their listeners before it clears every bound field. unbind also nulls target,
 * so calling it twice throws IllegalStateException.
 */
package com.melvarel.hybx.mvp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityDebug_ViewBinding<T extends ActivityDebug> implements Unbinder {
  protected T target;

  private View domainView;
  private View userDomainView;

  public ActivityDebug_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDomainDebug = Utils.findRequiredViewAsType(source, R.id.tv_domain_debug, "field 'tvDomainDebug'", TextView.class);
    // One lookup serves both the field and the click method. The description names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.rl_domain_debug, "field 'rlDomainDebug' and method 'changeDomain'");
    target.rlDomainDebug = Utils.castView(view, R.id.rl_domain_debug, "field 'rlDomainDebug'", RelativeLayout.class);
      domainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDomain();
      }
    });
    target.tvDomainUserDebug = Utils.findRequiredViewAsType(source, R.id.tv_domain_user_debug, "field 'tvDomainUserDebug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_domain_debug, "field 'rlUserDomainDebug' and method 'changeUserDomain'");
    target.rlUserDomainDebug = Utils.castView(view, R.id.rl_user_domain_debug, "field 'rlUserDomainDebug'", RelativeLayout.class);
      userDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserDomain();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDomainDebug = null;
    target.rlDomainDebug = null;
    target.tvDomainUserDebug = null;
    target.rlUserDomainDebug = null;

      // Removing the listeners stops taps on the rows from reaching the activity after unbinding.
      domainView.setOnClickListener(null);
      domainView = null;
      userDomainView.setOnClickListener(null);
      userDomainView = null;

    this.target = null;
  }
}
