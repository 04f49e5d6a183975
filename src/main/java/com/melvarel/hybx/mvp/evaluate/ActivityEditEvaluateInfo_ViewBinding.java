/*
 * Wires ActivityEditEvaluateInfo to its layout. The constructor looks up the date, name, icon and
 * relation views by id into the activity's fields. It also routes clicks on the date row to
 * downArrow and clicks on the save button to saveFamilyInfo. unbind reverses all of this by
 * nulling those fields, detaching both listeners and dropping the target, so a second unbind
 * throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityEditEvaluateInfo_ViewBinding<T extends ActivityEditEvaluateInfo> implements Unbinder {
  protected T target;

  private View viewFamilyDate;

  private View viewSave;

  public ActivityEditEvaluateInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the view is missing or has another type, and the
    // message names the field that could not be bound.
    target.etDate = Utils.findRequiredViewAsType(source, R.id.tv_family_date, "field 'etDate'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etName'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_family_icon, "field 'ivIcon'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_family_relation, "field 'tvRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_family_date, "method 'downArrow'");
    viewFamilyDate = view;
    // The debouncing listener drops a repeated tap that arrives in the same burst, so a double tap
    // opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveFamilyInfo'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveFamilyInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etDate = null;
    target.etName = null;
    target.ivIcon = null;
    target.tvRelation = null;

    viewFamilyDate.setOnClickListener(null);
    viewFamilyDate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
