/*
 * Connects ActivityLinkMan's @BindView fields and @OnClick methods to the views inside a given
 * source view, and undoes this in unbind. The constructor finds each view by id, casts it to the
 * field's type and stores it in the target. The two clickable views get DebouncingOnClickListener
 * wrappers, which call toAddLinkMan and onViewClicked and ignore rapid repeat taps. Those two
 * views are also kept in this object, so that unbind can remove their listeners after nulling the
 * target's fields.
 */
package com.melvarel.hybx.mvp.linkman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityLinkMan_ViewBinding<T extends ActivityLinkMan> implements Unbinder {
  protected T target;

  private View llIvAddLinkManView;

  private View llAddLinkManView;

  public ActivityLinkMan_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_iv_add_link_man, "field 'llIvAddLinkMan' and method 'toAddLinkMan'");
    target.llIvAddLinkMan = Utils.castView(view, R.id.ll_iv_add_link_man, "field 'llIvAddLinkMan'", ImageView.class);
    llIvAddLinkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddLinkMan();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_addLinkMan, "field 'llAddLinkMan' and method 'onViewClicked'");
    target.llAddLinkMan = Utils.castView(view, R.id.ll_addLinkMan, "field 'llAddLinkMan'", LinearLayout.class);
    llAddLinkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIvAddLinkMan = null;
    target.recyclerView = null;
    target.llAddLinkMan = null;

    llIvAddLinkManView.setOnClickListener(null);
    llIvAddLinkManView = null;
    llAddLinkManView.setOnClickListener(null);
    llAddLinkManView = null;

    this.target = null;
  }
}
