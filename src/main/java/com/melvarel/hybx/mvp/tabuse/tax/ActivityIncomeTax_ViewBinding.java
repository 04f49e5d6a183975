/*
 * Binds the main tax screen's views and click handlers for its ActivityIncomeTax target. The
 * constructor assigns six view fields and wires four clickable views to choiceCity, beforeTax,
 * afterTax and toDetail on the target. It keeps each clicked view so that unbind can detach its
 * listener. unbind clears the fields, removes the four listeners and drops the target, and a
 * second call throws.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityIncomeTax_ViewBinding<T extends ActivityIncomeTax> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the click listeners; the before-tax, after-tax and
     * detail views are not assigned to any target field.
     */
    private View cityView;
    private View beforeTaxView;
    private View afterTaxView;
    private View detailView;

    public ActivityIncomeTax_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.etWageInput = Utils.findRequiredViewAsType(source, R.id.et_wage_income_tax, "field 'etWageInput'", EditText.class);
        target.tvAfterIncome = Utils.findRequiredViewAsType(source, R.id.tv_after_tax_income_tax, "field 'tvAfterIncome'", TextView.class);
        target.tvGeshui = Utils.findRequiredViewAsType(source, R.id.tv_tax_income_tax, "field 'tvGeshui'", TextView.class);
        target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance_income_tax, "field 'tvInsurance'", TextView.class);
        // The city view is looked up once and used twice: it is cast into tvCityName and given the
        // choiceCity handler, so its description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_city_income_tax, "field 'tvCityName' and method 'choiceCity'");
        target.tvCityName = Utils.castView(view, R.id.tv_city_income_tax, "field 'tvCityName'", TextView.class);
        cityView = view;
        // The debouncing listener ignores clicks that arrive before a re-enable task, posted after
        // the first click, has run. A rapid double tap therefore reaches the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceCity();
            }
        });
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result_income_tax, "field 'rlResult'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tax_before_income_tax, "method 'beforeTax'");
        beforeTaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beforeTax();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tax_after_income_tax, "method 'afterTax'");
        afterTaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.afterTax();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tax_detail_income_tax, "method 'toDetail'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDetail();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etWageInput = null;
        target.tvAfterIncome = null;
        target.tvGeshui = null;
        target.tvInsurance = null;
        target.tvCityName = null;
        target.rlResult = null;

        // Listeners are removed before the view references are dropped, because each anonymous
        // listener captures target and would otherwise keep it reachable from the view tree.
        cityView.setOnClickListener(null);
        cityView = null;
        beforeTaxView.setOnClickListener(null);
        beforeTaxView = null;
        afterTaxView.setOnClickListener(null);
        afterTaxView = null;
        detailView.setOnClickListener(null);
        detailView = null;

        this.target = null;
    }
}
