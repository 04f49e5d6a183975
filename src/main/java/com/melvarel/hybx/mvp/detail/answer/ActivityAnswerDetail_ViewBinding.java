/*
 * Binds the comment prompt and draft TextViews by id after the base class bindings, and fails if
 * either view is missing. unbind runs the base unbind first and then nulls both fields.
 */
package com.melvarel.hybx.mvp.detail.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityAnswerDetail_ViewBinding<T extends ActivityAnswerDetail> extends com.melvarel.hybx.base.PagerBarActivity_ViewBinding<T> {
  public ActivityAnswerDetail_ViewBinding(T target, View view) {
    super(target, view);

    target.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment_detail_info, "field 'tvComment'", TextView.class);
    target.tvCommentDraft = Utils.findRequiredViewAsType(view, R.id.tv_comment_detail_info1, "field 'tvCommentDraft'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvComment = null;
    target.tvCommentDraft = null;
  }
}
