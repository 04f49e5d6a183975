/*
 * Binds ActivitySearchGroup's keyword field, cancel button, result list and hint text to views in
 * its layout, and sends clicks on the cancel button to close. A missing view or a wrong type fails
 * in the constructor. unbind clears every bound field and the click listener, and throws if called
 * a second time.
 */
package com.melvarel.hybx.mvp.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivitySearchGroup_ViewBinding<T extends ActivitySearchGroup> implements Unbinder {
  protected T target;

  private View viewTvCancelSearch;

  public ActivitySearchGroup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etKeywordSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword_search_group, "field 'etKeywordSearch'", EditText.class);
    // The cancel view is looked up once as a plain View, kept for unbind, then cast for the field,
    // so one lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search_group, "field 'tvCancelSearch' and method 'close'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search_group, "field 'tvCancelSearch'", TextView.class);
    viewTvCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PRecyclerView.class);
    target.tvInputTxt = Utils.findRequiredViewAsType(source, R.id.tv_input_txt_search_ask, "field 'tvInputTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeywordSearch = null;
    target.tvCancelSearch = null;
    target.mRecyclerView = null;
    target.tvInputTxt = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;

    this.target = null;
  }
}
