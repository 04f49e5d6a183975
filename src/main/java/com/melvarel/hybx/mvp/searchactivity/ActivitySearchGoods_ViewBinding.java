/*
 * Butter Knife view binding for ActivitySearchGoods. The constructor looks up four views by id in
 * source and assigns them to the target's fields; findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears those fields and drops the target.
 */
package com.melvarel.hybx.mvp.searchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivitySearchGoods_ViewBinding<T extends ActivitySearchGoods> implements Unbinder {
  protected T target;

  public ActivitySearchGoods_ViewBinding(T target, View source) {
    this.target = target;

    target.etKeywordSearchGroup = Utils.findRequiredViewAsType(source, R.id.et_keyword_search_group, "field 'etKeywordSearchGroup'", EditText.class);
    target.tvCancelSearchGroup = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search_group, "field 'tvCancelSearchGroup'", TextView.class);
    target.prvSearchResult = Utils.findRequiredViewAsType(source, R.id.prv_search_result, "field 'prvSearchResult'", PRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so releasing twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeywordSearchGroup = null;
    target.tvCancelSearchGroup = null;
    target.prvSearchResult = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
