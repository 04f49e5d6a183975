/*
 * Binds the activity's gallery field to the layout view with the gallery id and clears it on
 * unbind.
 */
package com.melvarel.hybx.mvp.tabsafe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.gallery.GallerySwipe;

public class ActivitySample_ViewBinding<T extends ActivitySample> implements Unbinder {
  protected T target;

  public ActivitySample_ViewBinding(T target, View source) {
    this.target = target;

    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", GallerySwipe.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gallery = null;

    this.target = null;
  }
}
