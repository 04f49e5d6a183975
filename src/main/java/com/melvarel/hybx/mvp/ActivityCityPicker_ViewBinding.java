/*
 * Connects ActivityCityPicker's annotated fields and click methods to the views under a given root
 * view. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the target. For the clear and back images it also installs click listeners that
 * call search and back. Those two views are kept so unbind can remove their listeners. unbind then
 * nulls every bound field and the target, so a second call throws.
 */
package com.melvarel.hybx.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.city.view.SideLetterBar;

public class ActivityCityPicker_ViewBinding<T extends ActivityCityPicker> implements Unbinder { 


  protected T target;
  private View clearView;
  private View backView;

  public ActivityCityPicker_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'search'");
    target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    clearView = view;
    // ButterKnife's debouncing listener ignores a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backBtn' and method 'back'");
    target.backBtn = Utils.castView(view, R.id.back, "field 'backBtn'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearBtn = null;
    target.searchBox = null;
    target.backBtn = null;
    target.emptyView = null;
    target.mListView = null;
    target.mResultListView = null;
    target.mLetterBar = null;

    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
