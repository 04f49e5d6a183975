/*
 * Connects an AdapterWatchHeadlines.ImageViewHolder to the views of its row layout: six text views
 * and one picture. The constructor resolves each id inside source and assigns the typed view to
 * the matching holder field. unbind undoes this and marks the binder as spent.
 */
package com.melvarel.hybx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterWatchHeadlines$ImageViewHolder_ViewBinding<T extends AdapterWatchHeadlines.ImageViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null state is the guard checked at the
   * start of unbind.
   */
  protected T target;

  public AdapterWatchHeadlines$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field from
    // the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_image_recommend, "field 'tvTitle'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views_image_recommend, "field 'tvViews'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments_image_recommend, "field 'tvComments'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_image_recommend, "field 'tvTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic_image_recommend, "field 'ivPic'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend_common, "field 'tvTag'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1_recommend_common, "field 'tvTag1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvViews = null;
    target.tvComments = null;
    target.tvTime = null;
    target.ivPic = null;
    target.tvTag = null;
    target.tvTag1 = null;

    // Clearing the target last makes any later unbind call throw instead of nulling fields twice.
    this.target = null;
  }
}
