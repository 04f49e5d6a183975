/*
 * Connects the report activity to its layout. It fills the five reason radio buttons, the radio
 * group, the submit label and the text field into the activity's fields. It routes submit clicks
 * to submit through a debouncing listener, so a quick double tap does not send two reports. unbind
 * clears every field and the one listener so the activity and its views can be released.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityReport_ViewBinding<T extends ActivityReport> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public ActivityReport_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The radio buttons are bound as fields without listeners; the activity reads the choice
    // through the group's checked id instead.
    target.cbAd = Utils.findRequiredViewAsType(source, R.id.cb_ad_report, "field 'cbAd'", RadioButton.class);
    target.cbSex = Utils.findRequiredViewAsType(source, R.id.cb_sex_report, "field 'cbSex'", RadioButton.class);
    target.cbFalse = Utils.findRequiredViewAsType(source, R.id.cb_false_report, "field 'cbFalse'", RadioButton.class);
    target.cbAttack = Utils.findRequiredViewAsType(source, R.id.cb_attack_report, "field 'cbAttack'", RadioButton.class);
    target.cbOthers = Utils.findRequiredViewAsType(source, R.id.cb_others_report, "field 'cbOthers'", RadioButton.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
    // The submit label is both a field and the click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'submit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // Bound after the listener is set; order does not matter because the click needs the whole
    // constructor to finish first.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_report, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbAd = null;
    target.cbSex = null;
    target.cbFalse = null;
    target.cbAttack = null;
    target.cbOthers = null;
    target.rgReport = null;
    target.btSubmit = null;
    target.etContent = null;

    // Only the submit view had a listener, so it is the only one to clear.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
