/*
 * Extends the add-contact binding so the base fields and listeners are bound first. It then binds
 * this screen's four EditText fields and the save button, routing save clicks to
 * ActivityEditLinkMan.onViewClicked. unbind undoes both layers.
 */
package com.melvarel.hybx.mvp.linkman.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan_ViewBinding;

public class ActivityEditLinkMan_ViewBinding<T extends ActivityEditLinkMan>
  extends ActivityAddLinkMan_ViewBinding<T>
{
  private View btnSaveView;
  
  public ActivityEditLinkMan_ViewBinding(final T target, View source)
  {
    // The superclass binds its fields first; this constructor only adds the edit screen's fields
    // and the save listener.
    super(target, source);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    this.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared however the base treats this.target.
    ActivityEditLinkMan target = (ActivityEditLinkMan)this.target;
    super.unbind();
    target.realName = null;
    target.cardNumber = null;
    target.phoneNumber = null;
    target.email = null;
    target.btnSave = null;
    // Detaching the listener stops a late click from calling onViewClicked on a torn-down
    // activity.
    this.btnSaveView.setOnClickListener(null);
    this.btnSaveView = null;
  }
}
