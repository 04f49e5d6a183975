/*
 * Binds the nine views of an AdapterWatchHeadlines.SpecialViewHolder, including three image slots.
 * The constructor resolves each view by id from source and assigns it to the holder, and unbind
 * nulls them all. The field names in the description strings appear in the exception thrown when a
 * view is missing or mistyped.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterWatchHeadlines$SpecialViewHolder_ViewBinding<T extends AdapterWatchHeadlines.SpecialViewHolder> implements Unbinder {
  /**
   * Live holder between construction and unbind. It is nulled at the end of unbind so a second
   * call is refused.
   */
  protected T target;

  public AdapterWatchHeadlines$SpecialViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_headlines_special, "field 'tvTitle'", TextView.class);
    target.tvViewed = Utils.findRequiredViewAsType(source, R.id.tv_views_item_headlines_special, "field 'tvViewed'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments_item_headlines_special, "field 'tvComments'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_headlines_special, "field 'tvTime'", TextView.class);
    // All three image views are required. The special layout must contain each one, or
    // construction throws.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1_item_headlines_special, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2_item_headlines_special, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3_item_headlines_special, "field 'image3'", ImageView.class);
    // The two tag ids are shared with the other three row layouts, which lets the adapter's one
    // tag helper work on every holder.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend_common, "field 'tvTag'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1_recommend_common, "field 'tvTag1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvViewed = null;
    target.tvComments = null;
    target.tvTime = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tvTag = null;
    target.tvTag1 = null;

    // After this, unbind throws on the null check above rather than running again.
    this.target = null;
  }
}
