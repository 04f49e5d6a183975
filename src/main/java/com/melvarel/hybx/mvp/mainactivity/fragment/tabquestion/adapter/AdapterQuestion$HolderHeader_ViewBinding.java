/*
 * Fills the five header image fields of an AdapterQuestion.HolderHeader from its item view, and
 * clears them on unbind. The constructor looks up each id in source through
 * Utils.findRequiredViewAsType, which throws when a view is missing or of another class, so the
 * header layout must keep all five ids and types.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterQuestion$HolderHeader_ViewBinding<T extends AdapterQuestion.HolderHeader> implements Unbinder {
  protected T target;

  public AdapterQuestion$HolderHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.ivQuestionSearch = Utils.findRequiredViewAsType(source, R.id.iv_question_search, "field 'ivQuestionSearch'", ImageView.class);
    target.ivQuestionQuickly = Utils.findRequiredViewAsType(source, R.id.iv_question_quickly, "field 'ivQuestionQuickly'", ImageView.class);
    target.ivQuestionHot = Utils.findRequiredViewAsType(source, R.id.iv_question_hot, "field 'ivQuestionHot'", ImageView.class);
    target.ivQuestionNewest = Utils.findRequiredViewAsType(source, R.id.iv_question_newest, "field 'ivQuestionNewest'", ImageView.class);
    target.ivQuestionChoose = Utils.findRequiredViewAsType(source, R.id.iv_question_choose, "field 'ivQuestionChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The end of unbind nulls target, so a second call lands here and throws; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQuestionSearch = null;
    target.ivQuestionQuickly = null;
    target.ivQuestionHot = null;
    target.ivQuestionNewest = null;
    target.ivQuestionChoose = null;

    this.target = null;
  }
}
