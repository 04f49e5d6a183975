/*
 * Connects the comment screen's views and click handlers to its layout: each field is looked up as
 * a required view, and three clicks are routed to post, space and toContact. References are kept
 * so unbind can clear every field and listener and release the target. Calling unbind a second
 * time throws.
 */
package com.melvarel.hybx.mvp.post.comment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.widget.richEdit.RichEdittext;

public class ActivityUserPostComment_ViewBinding<T extends ActivityUserPostComment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View postView;

  private View spaceView;

  private View contactView;

  public ActivityUserPostComment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_user_post_comment, "field 'etComment'", RichEdittext.class);
    target.tvIndicate = Utils.findRequiredViewAsType(source, R.id.tv_indicate_user_post_comment, "field 'tvIndicate'", TextView.class);
    // One view serves as both the btPost field and the post click target, so it is looked up once
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.bt_post_user_post_comment, "field 'btPost' and method 'post'");
    target.btPost = Utils.castView(view, R.id.bt_post_user_post_comment, "field 'btPost'", Button.class);
    postView = view;
    // The debouncing listener drops rapid repeat taps, which stops a double tap from submitting a
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_space_user_post_comment, "method 'space'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.space();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_alt_user_postcommont, "method 'toContact'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContact();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etComment = null;
    target.tvIndicate = null;
    target.btPost = null;

    postView.setOnClickListener(null);
    postView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    contactView.setOnClickListener(null);
    contactView = null;

    this.target = null;
  }
}
