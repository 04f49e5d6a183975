/*
 * Binds the take-photo screen's five views to an ActivityTakePhoto and routes clicks on four of
 * them to its handlers. The add button calls addPhoto, the confirm button calls makeSure, the
 * example link calls example and the preview image calls rePhotoPicker. The constructor finds each
 * view by id in source and throws if an id is missing or has another type. It also keeps the
 * clickable views so unbind can detach their listeners. unbind nulls the target's view fields,
 * removes the listeners and clears the target, so a second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.tabsafe.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityTakePhoto_ViewBinding<T extends ActivityTakePhoto> implements Unbinder {
  protected T target;

  private View viewBtPhoto;

  private View viewBtYes;

  private View viewTvExample;

  private View viewIvPhoto;

  public ActivityTakePhoto_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btPhoto' and method 'addPhoto'");
    target.btPhoto = Utils.castView(view, R.id.btn_add_photo, "field 'btPhoto'", Button.class);
    viewBtPhoto = view;
    // Clicks are debounced: further clicks on debounced views are ignored until the main thread
    // has handled this one, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_sure, "field 'btYes' and method 'makeSure'");
    target.btYes = Utils.castView(view, R.id.btn_make_sure, "field 'btYes'", Button.class);
    viewBtYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_example, "field 'tvExample' and method 'example'");
    target.tvExample = Utils.castView(view, R.id.tv_photo_example, "field 'tvExample'", TextView.class);
    viewTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.example();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'rePhotoPicker'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePhotoPicker();
      }
    });
    // The replace hint gets no listener; taps on the preview image reopen the picker.
    target.tvReplacePhoto = Utils.findRequiredViewAsType(source, R.id.tv_replacePhoto, "field 'tvReplacePhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btPhoto = null;
    target.btYes = null;
    target.tvExample = null;
    target.ivPhoto = null;
    target.tvReplacePhoto = null;

    // The listeners capture target, so removing them lets the activity be released.
    viewBtPhoto.setOnClickListener(null);
    viewBtPhoto = null;
    viewBtYes.setOnClickListener(null);
    viewBtYes = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;

    this.target = null;
  }
}
