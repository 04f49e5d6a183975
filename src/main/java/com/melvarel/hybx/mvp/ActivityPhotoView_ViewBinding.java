/*
 * Binds ActivityPhotoView's ivImage and makes a tap on it call image, keeping the view so unbind
 * can detach the listener. unbind nulls the field, the listener and the target, so a second call
 * throws IllegalStateException.
 */
package com.melvarel.hybx.mvp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPhotoView_ViewBinding<T extends ActivityPhotoView> implements Unbinder {
  protected T target;

  private View imageView;

  public ActivityPhotoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view is both the bound field and the click source, so one required lookup covers
    // both.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'image'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
      imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

      imageView.setOnClickListener(null);
      imageView = null;

    this.target = null;
  }
}
