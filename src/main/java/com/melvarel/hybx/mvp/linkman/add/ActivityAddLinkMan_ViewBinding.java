/*
 * Binds ActivityAddLinkMan's six view fields from a source view, and routes taps on the save
 * button to saveLinkMan through a DebouncingOnClickListener, which ignores rapid repeat taps. Each
 * view is found by its id and cast to the declared field type. The save button's view is kept here
 * so that unbind can clear its listener after nulling the target's fields.
 */
package com.melvarel.hybx.mvp.linkman.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityAddLinkMan_ViewBinding<T extends ActivityAddLinkMan> implements Unbinder {
  protected T target;

  private View saveButtonView;

  public ActivityAddLinkMan_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_date_birth, "field 'tvBirthDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveLinkMan'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLinkMan();
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBirthDate = null;
    target.btnSave = null;
    target.realName = null;
    target.cardNumber = null;
    target.phoneNumber = null;
    target.email = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    this.target = null;
  }
}
