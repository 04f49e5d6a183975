/*
 * Wires ActivityLinkManDetail's fields to views in a given root and routes edit-button clicks to
 * its onViewClicked. The constructor resolves each id with required lookups. unbind reverses this,
 * clearing every field and the click listener so the views and the activity are no longer
 * referenced from here.
 */
package com.melvarel.hybx.mvp.linkman.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityLinkManDetail_ViewBinding<T extends ActivityLinkManDetail>
  implements Unbinder
{
  protected T target;
  private View btnEditView;
  
  public ActivityLinkManDetail_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // The view is looked up once and kept in btnEditView, so unbind can detach its listener even
    // after target.btnEdit has been nulled.
    View view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    this.btnEditView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked();
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.realName = null;
    target.cardNumber = null;
    target.phoneNumber = null;
    target.email = null;
    target.btnEdit = null;
    target.tvCardType = null;
    target.llCardType = null;
    target.llEmail = null;
    this.btnEditView.setOnClickListener(null);
    this.btnEditView = null;
    this.target = null;
  }
}
