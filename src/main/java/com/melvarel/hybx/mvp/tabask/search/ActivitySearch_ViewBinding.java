/*
 * Binds ActivitySearch's views by id and wires the cancel text to close(); unbind() undoes this
 * once. Each required lookup throws if the view is missing or has the wrong type, and the message
 * names the field.
 */
package com.melvarel.hybx.mvp.tabask.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewCancelSearch;

  @UiThread
  public ActivitySearch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etKeywordSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword_search_group, "field 'etKeywordSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search_group, "field 'tvCancelSearch' and method 'close'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search_group, "field 'tvCancelSearch'", TextView.class);
    viewCancelSearch = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not call close() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PRecyclerView.class);
    target.tvInputTxt = Utils.findRequiredViewAsType(source, R.id.tv_input_txt_search_ask, "field 'tvInputTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKeywordSearch = null;
    target.tvCancelSearch = null;
    target.mRecyclerView = null;
    target.tvInputTxt = null;

    // Clearing the listener drops its reference to the target activity.
    viewCancelSearch.setOnClickListener(null);
    viewCancelSearch = null;

    this.target = null;
  }
}
