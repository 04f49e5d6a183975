/*
 * Connects the detail screen's fields to its inflated layout and later releases them. The
 * constructor looks up each of the twenty-three views by id in the given root view and assigns it,
 * cast to EditText or TextView, into the matching field of the target. unbind sets every one of
 * those fields back to null and drops the target. The binding must be built after the layout
 * exists and before the target reads any field, and unbind can run only once.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * The type parameter lets the binding serve ActivityIncomeTaxDetail or any subclass, writing the
 * fields through that reference.
 */
public class ActivityIncomeTaxDetail_ViewBinding<T extends ActivityIncomeTaxDetail> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to detect a second call.
     */
    protected T target;

    public ActivityIncomeTaxDetail_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted description in its message, when the id
        // is absent from the layout or the view has another type. A layout change therefore fails
        // here rather than as a later null dereference in the activity.
        target.etPensionPer = Utils.findRequiredViewAsType(source, R.id.et_pension_per_tax_detail, "field 'etPensionPer'", EditText.class);
        target.tvPensionPer = Utils.findRequiredViewAsType(source, R.id.tv_pension_per_tax_detail, "field 'tvPensionPer'", TextView.class);
        target.etPensionCom = Utils.findRequiredViewAsType(source, R.id.et_pension_com_tax_detail, "field 'etPensionCom'", EditText.class);
        target.tvPensionCom = Utils.findRequiredViewAsType(source, R.id.tv_pension_com_tax_detail, "field 'tvPensionCom'", TextView.class);
        target.etHealthPer = Utils.findRequiredViewAsType(source, R.id.et_health_per_tax_detail, "field 'etHealthPer'", EditText.class);
        target.tvHealthPer = Utils.findRequiredViewAsType(source, R.id.tv_health_per_tax_detail, "field 'tvHealthPer'", TextView.class);
        target.etHealthCom = Utils.findRequiredViewAsType(source, R.id.et_health_com_tax_detail, "field 'etHealthCom'", EditText.class);
        target.tvHealthCom = Utils.findRequiredViewAsType(source, R.id.tv_health_com_tax_detail, "field 'tvHealthCom'", TextView.class);
        target.etUnemploymentPer = Utils.findRequiredViewAsType(source, R.id.et_unemployment_per_tax_detail, "field 'etUnemploymentPer'", EditText.class);
        target.tvUnemploymentPer = Utils.findRequiredViewAsType(source, R.id.tv_unemployment_per_tax_detail, "field 'tvUnemploymentPer'", TextView.class);
        target.etUnemploymentCom = Utils.findRequiredViewAsType(source, R.id.et_unemployment_com_tax_detail, "field 'etUnemploymentCom'", EditText.class);
        target.tvUnemploymentCom = Utils.findRequiredViewAsType(source, R.id.tv_unemployment_com_tax_detail, "field 'tvUnemploymentCom'", TextView.class);
        target.etInjureCom = Utils.findRequiredViewAsType(source, R.id.et_injure_com_tax_detail, "field 'etInjureCom'", EditText.class);
        target.tvInjureCom = Utils.findRequiredViewAsType(source, R.id.tv_injure_com_tax_detail, "field 'tvInjureCom'", TextView.class);
        target.etFertilityCom = Utils.findRequiredViewAsType(source, R.id.et_fertility_com_tax_detail, "field 'etFertilityCom'", EditText.class);
        target.tvFertilityCom = Utils.findRequiredViewAsType(source, R.id.tv_fertility_com_tax_detail, "field 'tvFertilityCom'", TextView.class);
        target.etFundPer = Utils.findRequiredViewAsType(source, R.id.et_fund_per_tax_detail, "field 'etFundPer'", EditText.class);
        target.tvFundPer = Utils.findRequiredViewAsType(source, R.id.tv_fund_per_tax_detail, "field 'tvFundPer'", TextView.class);
        target.etFundCom = Utils.findRequiredViewAsType(source, R.id.et_fund_com_tax_detail, "field 'etFundCom'", EditText.class);
        target.tvFundCom = Utils.findRequiredViewAsType(source, R.id.tv_fund_com_tax_detail, "field 'tvFundCom'", TextView.class);
        target.tvGeshuiTotal = Utils.findRequiredViewAsType(source, R.id.tv_geshui_total_tax_detail, "field 'tvGeshuiTotal'", TextView.class);
        target.tvPerTotal = Utils.findRequiredViewAsType(source, R.id.tv_per_total_tax_detail, "field 'tvPerTotal'", TextView.class);
        target.tvComTotal = Utils.findRequiredViewAsType(source, R.id.tv_com_total_tax_detail, "field 'tvComTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of nulling fields on a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the views, so any use of these
        // fields in the activity after unbinding finds null.
        target.etPensionPer = null;
        target.tvPensionPer = null;
        target.etPensionCom = null;
        target.tvPensionCom = null;
        target.etHealthPer = null;
        target.tvHealthPer = null;
        target.etHealthCom = null;
        target.tvHealthCom = null;
        target.etUnemploymentPer = null;
        target.tvUnemploymentPer = null;
        target.etUnemploymentCom = null;
        target.tvUnemploymentCom = null;
        target.etInjureCom = null;
        target.tvInjureCom = null;
        target.etFertilityCom = null;
        target.tvFertilityCom = null;
        target.etFundPer = null;
        target.tvFundPer = null;
        target.etFundCom = null;
        target.tvFundCom = null;
        target.tvGeshuiTotal = null;
        target.tvPerTotal = null;
        target.tvComTotal = null;

        // Cleared last, after the field resets, so the guard at the top rejects any later call.
        this.target = null;
    }
}
