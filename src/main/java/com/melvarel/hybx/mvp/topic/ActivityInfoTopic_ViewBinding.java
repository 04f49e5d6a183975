/*
 * Binds ActivityInfoTopic's seven view fields to views under the source view, and attaches
 * debounced click listeners that call showCommentDialog, toCommentPage and likeThePhotos. The
 * three clickable views are kept in their own fields so unbind can detach their listeners. unbind
 * also nulls every bound field and throws if it is called again.
 */
package com.melvarel.hybx.mvp.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInfoTopic_ViewBinding<T extends ActivityInfoTopic> implements Unbinder {
  protected T target;

  private View commentDialogView;
  private View commentPhotosView;
  private View likePhotosView;

  public ActivityInfoTopic_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails at once if the id is missing or the view has another type,
    // so a layout change shows up as soon as the screen opens.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_info_topic, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_info_topic, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic_info_topic, "field 'ivPic'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_info_topic, "field 'tvCommentNum'", TextView.class);
    target.ivLikeNum = Utils.findRequiredViewAsType(source, R.id.iv_like_num_info_topic, "field 'ivLikeNum'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num_info_topic, "field 'tvLikeNum'", TextView.class);
    // One local is reused for each clickable view; the per-view fields keep the references that
    // unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_comment_info_topic, "method 'showCommentDialog'");
    commentDialogView = view;
    // Debouncing drops repeat taps that land before the main thread has run again, so one burst of
    // taps starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_photos, "method 'toCommentPage'");
    commentPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommentPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_photos, "method 'likeThePhotos'");
    likePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeThePhotos();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.ivPic = null;
    target.mRecyclerView = null;
    target.tvCommentNum = null;
    target.ivLikeNum = null;
    target.tvLikeNum = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    commentDialogView.setOnClickListener(null);
    commentDialogView = null;
    commentPhotosView.setOnClickListener(null);
    commentPhotosView = null;
    likePhotosView.setOnClickListener(null);
    likePhotosView = null;

    this.target = null;
  }
}
