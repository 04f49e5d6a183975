/*
 * Binds the six views of a theme product row to the ViewHolder fields of the same names: the
 * product image, the tag icon, the title, the description, the price and the sales count. The
 * constructor finds each one by id in the row view and throws if any is missing or of another
 * type. unbind nulls all six and then the target, so a second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.insurancetheme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterInsuranceThemeList$ViewHolder_ViewBinding<T extends AdapterInsuranceThemeList.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterInsuranceThemeList$ViewHolder_ViewBinding(T target, View source) {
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
    // Guards against a double unbind, since the target is set to null below after the first one.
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
