/*
 * Connects the post comment activity to its layout. It fills the comment field, the hint text and
 * the post button, and routes clicks on the post button to post and clicks on the space view to
 * space. unbind clears those fields and both listeners so the activity and its views are no longer
 * referenced.
 */
package com.melvarel.hybx.mvp.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityUserPostComment_ViewBinding<T extends ActivityUserPostComment> implements Unbinder {
  protected T target;

  private View postView;

  private View spaceView;

  /**
   * Each required lookup throws if its id is missing or the view type does not match.
   */
  @UiThread
  public ActivityUserPostComment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_user_post_comment, "field 'etComment'", EditText.class);
    target.tvIndicate = Utils.findRequiredViewAsType(source, R.id.tv_indicate_user_post_comment, "field 'tvIndicate'", TextView.class);
    // The post button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_post_user_post_comment, "field 'btPost' and method 'post'");
    target.btPost = Utils.castView(view, R.id.bt_post_user_post_comment, "field 'btPost'", Button.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post();
      }
    });
    // The space view has no field, so only its click listener is set and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.view_space_user_post_comment, "method 'space'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.space();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etComment = null;
    target.tvIndicate = null;
    target.btPost = null;

    postView.setOnClickListener(null);
    postView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;

    this.target = null;
  }
}
