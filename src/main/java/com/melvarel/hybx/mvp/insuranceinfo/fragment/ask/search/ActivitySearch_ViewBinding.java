/*
 * Looks up ActivitySearch's four annotated views in a given root, assigns them to its fields, and
 * makes the cancel text call close(). unbind reverses all of this. Each lookup is required, so a
 * missing id or a wrong view type fails while the binding is being built instead of later.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivitySearch_ViewBinding<T extends ActivitySearch> implements Unbinder {
  protected T target;

  private View viewTvCancelSearch;

  public ActivitySearch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etKeywordSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword_search_group, "field 'etKeywordSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search_group, "field 'tvCancelSearch' and method 'close'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search_group, "field 'tvCancelSearch'", TextView.class);
    viewTvCancelSearch = view;
    // The debouncing listener ignores rapid repeat taps, so close runs once per burst.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeywordSearch = null;
    target.tvCancelSearch = null;
    target.mRecyclerView = null;
    target.tvInputTxt = null;

    // Removing the listener drops the cancel view's reference to the activity.
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;

    this.target = null;
  }
}
