/*
 * Binds the three views of a recommended-article row to the ViewHolder fields of the same names,
 * and clears them again. The constructor looks up each view by id in the source view and throws if
 * one is missing or is of another type. unbind nulls the fields and then the target, so it works
 * only once.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterRecommend$ViewHolder_ViewBinding<T extends AdapterRecommend.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterRecommend$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.iv_insurance_info, "field 'ivInsuranceInfo'", ImageView.class);
    target.tvInsuranceInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_info_title, "field 'tvInsuranceInfoTitle'", TextView.class);
    target.tvInsuranceInfoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_insurance_info_read_num, "field 'tvInsuranceInfoReadNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivInsuranceInfo = null;
    target.tvInsuranceInfoTitle = null;
    target.tvInsuranceInfoReadNum = null;

    this.target = null;
  }
}
