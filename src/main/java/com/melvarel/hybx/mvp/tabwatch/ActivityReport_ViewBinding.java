/*
 * Binds ActivityReport's annotated view fields to views found under a source view, and makes a
 * click on the submit button call target.submit(). The constructor looks up each id through the
 * findRequired helpers, which fail when a view is missing or has the wrong type. unbind clears
 * every field and detaches the click listener. It can run only once per binding.
 */
package com.melvarel.hybx.mvp.tabwatch;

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

    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View submitView;

    public ActivityReport_ViewBinding(final T target, View source) {
        this.target = target;

        target.cbAd = Utils.findRequiredViewAsType(source, R.id.cb_ad_report, "field 'cbAd'", RadioButton.class);
        target.cbSex = Utils.findRequiredViewAsType(source, R.id.cb_sex_report, "field 'cbSex'", RadioButton.class);
        target.cbFalse = Utils.findRequiredViewAsType(source, R.id.cb_false_report, "field 'cbFalse'", RadioButton.class);
        target.cbAttack = Utils.findRequiredViewAsType(source, R.id.cb_attack_report, "field 'cbAttack'", RadioButton.class);
        target.cbOthers = Utils.findRequiredViewAsType(source, R.id.cb_others_report, "field 'cbOthers'", RadioButton.class);
        target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
        // One lookup serves both the btSubmit field and the submit click handler, so the view is
        // found once and then cast.
        View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'submit'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
        // double tap sends one report.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_report, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cbAd = null;
        target.cbSex = null;
        target.cbFalse = null;
        target.cbAttack = null;
        target.cbOthers = null;
        target.rgReport = null;
        target.btSubmit = null;
        target.etContent = null;

        // The listener holds the target, so detaching it ends the view's reference to the
        // activity.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
