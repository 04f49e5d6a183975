/*
 * Binds the seven views of a question row into an AdapterQuestion.HolderNormal: six text and image
 * views plus the row layout. It releases them again on unbind. Each lookup by id in source fails
 * at once if the item layout lacks that id or holds another view class there, so a layout change
 * must keep all seven ids and types.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterQuestion$HolderNormal_ViewBinding<T extends AdapterQuestion.HolderNormal> implements Unbinder {
  protected T target;

  public AdapterQuestion$HolderNormal_ViewBinding(T target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.ivQuestionUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_question_user_icon, "field 'ivQuestionUserIcon'", ImageView.class);
    target.tvQuestionUsername = Utils.findRequiredViewAsType(source, R.id.tv_question_username, "field 'tvQuestionUsername'", TextView.class);
    target.tvQuestionTagA = Utils.findRequiredViewAsType(source, R.id.tv_question_tag_a, "field 'tvQuestionTagA'", TextView.class);
    target.tvQuestionTagB = Utils.findRequiredViewAsType(source, R.id.tv_question_tag_b, "field 'tvQuestionTagB'", TextView.class);
    // llItemQuestion is the view whose layout params AdapterQuestion casts to
    // RecyclerView.LayoutParams when it sets the row's top margin.
    target.llItemQuestion = Utils.findRequiredViewAsType(source, R.id.ll_item_question, "field 'llItemQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the end of unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
    target.ivQuestionUserIcon = null;
    target.tvQuestionUsername = null;
    target.tvQuestionTagA = null;
    target.tvQuestionTagB = null;
    target.llItemQuestion = null;

    this.target = null;
  }
}
