/*
 * Connects ActivityChatDetail to its layout: the constructor looks up the list and input views by
 * id, stores them in the target's fields, and makes the send button call target.send(). unbind
 * reverses this, clearing the fields and the listener.
 */
package com.melvarel.hybx.mvp.message.chat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityChatDetail_ViewBinding<T extends ActivityChatDetail> implements Unbinder {
  protected T target;

  private View viewTvSendChatDetail;

  public ActivityChatDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PRecyclerView.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.tv_comment_chat_detail, "field 'editMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_chat_detail, "method 'send'");
    viewTvSendChatDetail = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.editMsg = null;

    viewTvSendChatDetail.setOnClickListener(null);
    viewTvSendChatDetail = null;

    this.target = null;
  }
}
