/*
 * Binds a row holder of the medical plan adapter: the constructor finds the required Button with
 * id button in the row view and stores it in the holder, and unbind sets that field and the held
 * target back to null.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class AdapterTaiPingMedical$ViewHolder_ViewBinding<T extends AdapterTaiPingMedical.ViewHolder>
    implements Unbinder {
  protected T target;

  public AdapterTaiPingMedical$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;

    this.target = null;
  }
}
