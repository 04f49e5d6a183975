/*
 * Connects ActivityPhotosView's eight view fields to views found under the source view, and routes
 * clicks on four views to flDes, toCommentPage, likeThePhotos and commentPost. The four click
 * views are kept so that unbind can detach their listeners after clearing the fields. unbind may
 * run only once per binding.
 */
package com.melvarel.hybx.mvp.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPhotosView_ViewBinding<T extends ActivityPhotosView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View desRootClickView;

  private View commentClickView;

  private View likeClickView;

  private View commentPostClickView;

  public ActivityPhotosView_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewpagerPhotos = Utils.findRequiredViewAsType(source, R.id.viewpager_photos, "field 'viewpagerPhotos'", ViewPager.class);
    target.tvPageNumPhotos = Utils.findRequiredViewAsType(source, R.id.tv_pages_photos, "field 'tvPageNumPhotos'", TextView.class);
    target.tvTitlePhotos = Utils.findRequiredViewAsType(source, R.id.tv_title_photos, "field 'tvTitlePhotos'", TextView.class);
    target.tvDesPhotos = Utils.findRequiredViewAsType(source, R.id.tv_des_photos, "field 'tvDesPhotos'", TextView.class);
    // One lookup serves both the rlDesRoot field and the flDes click handler; castView checks that
    // the view is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.fl_des_photos, "field 'rlDesRoot' and method 'flDes'");
    target.rlDesRoot = Utils.castView(view, R.id.fl_des_photos, "field 'rlDesRoot'", RelativeLayout.class);
    desRootClickView = view;
    // Butter Knife's debouncing listener collapses a rapid burst of clicks into one call of the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flDes();
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like_num_photos, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like_num_photos, "field 'ivLike'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_photos, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_photos, "method 'toCommentPage'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommentPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_photos, "method 'likeThePhotos'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeThePhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment_photos, "method 'commentPost'");
    commentPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentPost();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerPhotos = null;
    target.tvPageNumPhotos = null;
    target.tvTitlePhotos = null;
    target.tvDesPhotos = null;
    target.rlDesRoot = null;
    target.tvLike = null;
    target.ivLike = null;
    target.tvCommentNum = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    desRootClickView.setOnClickListener(null);
    desRootClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    commentPostClickView.setOnClickListener(null);
    commentPostClickView = null;

    this.target = null;
  }
}
