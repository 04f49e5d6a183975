/*
 * Connects the fragment's list and two buttons to views found in the inflated layout and sends
 * button clicks to login() and focus(). unbind undoes both and may run only once.
 */
package com.melvarel.hybx.mvp.tabchat.foucs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentChatFoucs_ViewBinding<T extends FragmentChatFoucs> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewLogin;

  private View viewFocus;

  public FragmentChatFoucs_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the layout lacks the id or the view has another
    // type.
    target.precyclerView = Utils.findRequiredViewAsType(source, R.id.PagerRecyclerView, "field 'precyclerView'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_myfocus, "field 'btLogin' and method 'login'");
    target.btLogin = Utils.castView(view, R.id.tv_login_myfocus, "field 'btLogin'", Button.class);
    viewLogin = view;
    // The debouncing listener drops a click that comes right after another, so one tap starts
    // login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus_myfocus, "field 'btFocus' and method 'focus'");
    target.btFocus = Utils.castView(view, R.id.tv_focus_myfocus, "field 'btFocus'", Button.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.precyclerView = null;
    target.btLogin = null;
    target.btFocus = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;

    this.target = null;
  }
}
