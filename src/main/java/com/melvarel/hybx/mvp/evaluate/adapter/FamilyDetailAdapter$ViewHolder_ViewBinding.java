/*
 * Fills the six item views of a FamilyDetailAdapter row holder from its inflated row view. The
 * constructor throws if any id is missing or has the wrong type. There are no click listeners
 * here; row taps are handled by the adapter itself. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.melvarel.hybx.mvp.evaluate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FamilyDetailAdapter$ViewHolder_ViewBinding<T extends FamilyDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FamilyDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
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
    // Guards against a second unbind, since this.target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivInsurance = null;
    target.ivTag = null;
    target.tvInsuranceTitle = null;
    target.tvInsuranceDetail = null;
    target.tvInsurancePrice = null;
    target.tvInsuranceSaleNum = null;

    this.target = null;
  }
}
