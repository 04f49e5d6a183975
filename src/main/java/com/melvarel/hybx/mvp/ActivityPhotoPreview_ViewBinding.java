/*
 * Binds ActivityPhotoPreview's pager and page indicator from a root view, failing with the quoted
 * description if either id is missing. unbind clears both fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPhotoPreview_ViewBinding<T extends ActivityPhotoPreview> implements Unbinder {
  protected T target;

  public ActivityPhotoPreview_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_photo_preview, "field 'tvPageIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvPageIndicator = null;

    this.target = null;
  }
}
