/*
 * Fills the six view fields of the store list's ViewHolder by looking up each required view by id
 * in the row view. unbind sets the fields to null again. findRequiredViewAsType fails at bind time
 * when a view is missing or has the wrong type.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterFragmentInsuranceStoreType$ViewHolder_ViewBinding<T extends AdapterFragmentInsuranceStoreType.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterFragmentInsuranceStoreType$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_title, "field 'tvInsuranceTitle'", TextView.class);
        target.tvInsuranceDetail = Utils.findRequiredViewAsType(source, R.id.tv_insurance_detail, "field 'tvInsuranceDetail'", TextView.class);
        target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
        target.tvInsuranceSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_insurance_sale_num, "field 'tvInsuranceSaleNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivInsurance = null;
        target.ivTag = null;
        target.tvInsuranceTitle = null;
        target.tvInsuranceDetail = null;
        target.tvInsurancePrice = null;
        target.tvInsuranceSaleNum = null;

        // Dropping the reference makes this binding single-use, and it lets go of the holder.
        this.target = null;
    }
}
