/*
 * Binds the three views of an others-chat row to an AdapterChatDetail.OthersHolder and clears them
 * again on unbind. The constructor looks each view up by id and type and fails if the row layout
 * lacks one, so the others layout must reuse the self-row ids.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterChatDetail$OthersHolder_ViewBinding<T extends AdapterChatDetail.OthersHolder> implements Unbinder {
  protected T target;

  public AdapterChatDetail$OthersHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time_self_chat_detail, "field 'tvTime'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar_self_chat_detail, "field 'avatar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content_self_chat_detail, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.avatar = null;
    target.tvContent = null;

    this.target = null;
  }
}
