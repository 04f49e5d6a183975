/*
 * Connects the five view fields of ActivityIllegalQueryResult to the views with matching ids in
 * its layout. The constructor fails if any view is missing or has the wrong type. unbind nulls the
 * fields, and a second call throws IllegalStateException because target is cleared at the end of
 * the first.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityIllegalQueryResult_ViewBinding<T extends ActivityIllegalQueryResult> implements Unbinder {
  protected T target;

  /**
   * source is the root view searched for each id; target receives the views that are found.
   */
  public ActivityIllegalQueryResult_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumIllegal = Utils.findRequiredViewAsType(source, R.id.tv_num_illegal, "field 'tvNumIllegal'", TextView.class);
    target.tvMarksIllegal = Utils.findRequiredViewAsType(source, R.id.tv_marks_illegal, "field 'tvMarksIllegal'", TextView.class);
    target.tvFineIllegal = Utils.findRequiredViewAsType(source, R.id.tv_fine_illegal, "field 'tvFineIllegal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_illegal, "field 'mRecyclerView'", RecyclerView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no_illegal, "field 'llNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumIllegal = null;
    target.tvMarksIllegal = null;
    target.tvFineIllegal = null;
    target.mRecyclerView = null;
    target.llNo = null;

    this.target = null;
  }
}
