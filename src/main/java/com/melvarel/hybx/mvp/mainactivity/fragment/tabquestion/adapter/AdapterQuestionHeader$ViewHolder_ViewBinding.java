/*
 * Binds the one tag label of an AdapterQuestionHeader.ViewHolder by id, throwing if the layout
 * lacks it, and nulls it on unbind. A second unbind throws because target is already cleared.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterQuestionHeader$ViewHolder_ViewBinding<T extends AdapterQuestionHeader.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterQuestionHeader$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvItemQuestionHead = Utils.findRequiredViewAsType(source, R.id.tv_item_question_head, "field 'tvItemQuestionHead'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemQuestionHead = null;

    this.target = null;
  }
}
