/*
 * Assigns the six text views of an AdapterWatchHeadlines.NopicViewHolder from its row by resource
 * id, and nulls them again in unbind. No image view is bound here, matching a layout without
 * pictures.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterWatchHeadlines$NopicViewHolder_ViewBinding<T extends AdapterWatchHeadlines.NopicViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what rejects a repeated unbind.
   */
  protected T target;

  public AdapterWatchHeadlines$NopicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Uses the same ids as the common row's title, counters and time, so both layouts must define
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_headlines_title, "field 'tvTitle'", TextView.class);
    target.tvViewed = Utils.findRequiredViewAsType(source, R.id.tv_item_headlines_views, "field 'tvViewed'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_item_headlines_comments, "field 'tvComments'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_headlines_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend_common, "field 'tvTag'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1_recommend_common, "field 'tvTag1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call reaches here with a null target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvViewed = null;
    target.tvComments = null;
    target.tvTime = null;
    target.tvTag = null;
    target.tvTag1 = null;

    this.target = null;
  }
}
