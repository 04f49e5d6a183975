/*
 * Binds the insurance-theme row holder's two views: the constructor finds the title TextView and
 * background ImageView by id in the row view and assigns them to the holder, failing if either is
 * missing. unbind clears both fields and the target, so a second unbind throws.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterInsuranceTheme$ViewHolder_ViewBinding<T extends AdapterInsuranceTheme.ViewHolder>
    implements Unbinder
{
  protected T target;

  public AdapterInsuranceTheme$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tvThemeTitle = Utils.findRequiredViewAsType(view, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    target.ivInsuranceThemeBg = Utils.findRequiredViewAsType(view, R.id.iv_insurance_theme_bg, "field 'ivInsuranceThemeBg'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvThemeTitle = null;
    target.ivInsuranceThemeBg = null;
    this.target = null;
  }
}
