/*
 * Connects ActivityCommentsDetail's three view fields to views found under the source view, and
 * routes clicks on the comment info view to clickCommentWidget; unbind clears those fields and the
 * listener.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.widget.RelativeLayoutDetectsSoftKeyboard;

public class ActivityCommentsDetail_ViewBinding<T extends ActivityCommentsDetail> implements Unbinder {
  protected T target;

  private View commentClickView;

  public ActivityCommentsDetail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequired* fails at bind time if the id is absent from the layout or the view has the
    // wrong type, instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_comment_detail_info, "field 'tvComment' and method 'clickCommentWidget'");
    target.tvComment = Utils.castView(view, R.id.tv_comment_detail_info, "field 'tvComment'", TextView.class);
    commentClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
    // again, so a double tap opens the posting screen once.
    commentClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommentWidget();
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.rl_keyboard_detect, "field 'keyboardLayout'", RelativeLayoutDetectsSoftKeyboard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvComment = null;
    target.keyboardLayout = null;

    commentClickView.setOnClickListener(null);
    commentClickView = null;

    this.target = null;
  }
}
