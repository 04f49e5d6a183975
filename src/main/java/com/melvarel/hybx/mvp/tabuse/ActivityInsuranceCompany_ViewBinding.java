/*
 * Connects the view fields of ActivityInsuranceCompany to the views with matching ids in its
 * layout, and wires the tv_cancel_insurance_company click to search(). The constructor fills the
 * fields and fails if a required view is missing or has the wrong type; unbind clears them again.
 */
package com.melvarel.hybx.mvp.tabuse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityInsuranceCompany_ViewBinding<T extends ActivityInsuranceCompany> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener that the constructor attached.
   */
  private View viewSearch;

  public ActivityInsuranceCompany_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_insurance_company, "field 'recyclerViewAll'", RecyclerView.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search_insurance_company, "field 'recyclerViewSearch'", RecyclerView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword_insurance_company, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_insurance_company, "field 'tvOk' and method 'search'");
    target.tvOk = Utils.castView(view, R.id.tv_cancel_insurance_company, "field 'tvOk'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so quick taps in succession do not
    // each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewAll = null;
    target.recyclerViewSearch = null;
    target.etKeyword = null;
    target.tvOk = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
