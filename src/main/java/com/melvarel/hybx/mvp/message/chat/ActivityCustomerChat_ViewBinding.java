/*
 * Connects ActivityCustomerChat to its layout: the constructor fills the target's recyclerView and
 * tvMsg fields by id and makes tvMsg call leaveAMessage when clicked. unbind clears both fields
 * and the listener.
 */
package com.melvarel.hybx.mvp.message.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityCustomerChat_ViewBinding<T extends ActivityCustomerChat> implements Unbinder {
  protected T target;

  private View viewTvMsg;

  public ActivityCustomerChat_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lev_a_msg_customer_chat, "field 'tvMsg' and method 'leaveAMessage'");
    // The same view serves as both the tvMsg field and the click target, so it is found once and
    // then cast to TextView.
    target.tvMsg = Utils.castView(view, R.id.tv_lev_a_msg_customer_chat, "field 'tvMsg'", TextView.class);
    viewTvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaveAMessage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvMsg = null;

    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;

    this.target = null;
  }
}
