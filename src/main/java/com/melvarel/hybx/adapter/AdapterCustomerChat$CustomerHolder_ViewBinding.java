/*
 * Binds the name, description and time views of a customer-message row to
 * AdapterCustomerChat.CustomerHolder using the kefu ids. The message row layout must define those
 * ids, or construction throws. unbind nulls the three fields and the target.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterCustomerChat$CustomerHolder_ViewBinding<T extends AdapterCustomerChat.CustomerHolder> implements Unbinder {
  protected T target;

  public AdapterCustomerChat$CustomerHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name_customer_chat_kefu, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(view, R.id.tv_des_customer_chat_kefu, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time_customer_chat_kefu, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDes = null;
    target.tvTime = null;

    this.target = null;
  }
}
