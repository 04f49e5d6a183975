/*
 * Looks up six required views under the source view and assigns them to ActivityPayResult's
 * fields, casting each to its declared type; unbind nulls them again. No click listeners are bound
 * here, which is why ActivityPayResult attaches its button listeners itself in confirmPaySuccess.
 */
package com.melvarel.hybx.mvp.mall.pay;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPayResult_ViewBinding<T extends ActivityPayResult> implements Unbinder {
  protected T target;

  public ActivityPayResult_ViewBinding(T target, View source) {
    this.target = target;

    target.rlroot = Utils.findRequiredViewAsType(source, R.id.rl_pay_result, "field 'rlroot'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay, "field 'tvConfirm'", TextView.class);
    target.rlPayNum = Utils.findRequiredViewAsType(source, R.id.rl_pay_num, "field 'rlPayNum'", RelativeLayout.class);
    target.tvPayNumData = Utils.findRequiredViewAsType(source, R.id.tv_payNum_data, "field 'tvPayNumData'", TextView.class);
    target.btCheckOrder = Utils.findRequiredViewAsType(source, R.id.bt_check_order, "field 'btCheckOrder'", Button.class);
    target.btReturnmain = Utils.findRequiredViewAsType(source, R.id.bt_return_main, "field 'btReturnmain'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlroot = null;
    target.tvConfirm = null;
    target.rlPayNum = null;
    target.tvPayNumData = null;
    target.btCheckOrder = null;
    target.btReturnmain = null;

    this.target = null;
  }
}
