/*
 * Attaches ActivityProductDetail's annotated fields to views found under a root view, and sends
 * clicks on the two buttons to article and declare. The constructor does all lookups at once, and
 * each lookup is for a required view. unbind undoes the work in reverse: it nulls the view fields,
 * removes both click listeners and drops the target. Calling unbind a second time throws.
 */
package com.melvarel.hybx.mvp.tabuse.product.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityProductDetail_ViewBinding<T extends ActivityProductDetail> implements Unbinder {

  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Both buttons are kept so that unbind can remove their listeners.
   */
  private View articleButton;
  private View declareButton;

  public ActivityProductDetail_ViewBinding(final T target, View view) {

    this.target = target;

    // Each required lookup fails with an exception that names the field when the id is absent,
    // instead of leaving the field null.
    target.mProductName = Utils.findRequiredViewAsType(view, R.id.tv_productname_product_detail,
      "field 'mProductName'", TextView.class);
    target.mUserType = Utils.findRequiredViewAsType(view, R.id.tv_usertype_product_detail,
      "field 'mUserType'", TextView.class);
    target.mInsuranceAge = Utils.findRequiredViewAsType(view, R.id.tv_insuredAge_product_detail,
      "field 'mInsuranceAge'", TextView.class);
    target.mInsurancePeriod = Utils.findRequiredViewAsType(view,
      R.id.tv_insurancePeriod_product_detail, "field 'mInsurancePeriod'", TextView.class);
    target.mMinimumPremium = Utils.findRequiredViewAsType(view,
      R.id.tv_minimumPremiun_product_detail_data, "field 'mMinimumPremium'", TextView.class);
    target.mProductIntroduction = Utils.findRequiredViewAsType(view,
      R.id.tv_productIntroduction_product_detail, "field 'mProductIntroduction'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo_product_detail, "field 'ivLogo'",
      ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_product_detail,
      "field 'mRecyclerView'", RecyclerView.class);
    articleButton = Utils.findRequiredView(view, R.id.bt_article_product_detail, "method 'article'");
    // A debouncing listener drops clicks that arrive before its reset runs, so a quick double tap
    // calls article only once.
    articleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.article();
      }
    });

    declareButton = Utils.findRequiredView(view, R.id.bt_declare_product_detail, "method 'declare'");
    declareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.declare();
      }
    });
  }

  @Override
  public void unbind() {

    T target = this.target;
    // The null target is the only guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductName = null;
    target.mUserType = null;
    target.mInsuranceAge = null;
    target.mInsurancePeriod = null;
    target.mMinimumPremium = null;
    target.mProductIntroduction = null;
    target.ivLogo = null;
    target.mRecyclerView = null;

    // The listeners are removed before the references are dropped, so the buttons no longer hold
    // the old target.
    articleButton.setOnClickListener(null);
    articleButton = null;
    declareButton.setOnClickListener(null);
    declareButton = null;

    this.target = null;
  }
}
