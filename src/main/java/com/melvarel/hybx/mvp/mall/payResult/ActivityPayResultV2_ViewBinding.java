/*
 * Binds ActivityPayResultV2's annotated view fields. The constructor looks up each id in the
 * source view and casts it to the field's type. unbind nulls those fields and drops the target, so
 * a second unbind call fails fast.
 */
package com.melvarel.hybx.mvp.mall.payResult;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPayResultV2_ViewBinding<T extends ActivityPayResultV2> implements Unbinder {
    protected T target;

    public ActivityPayResultV2_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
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
        // A cleared target marks the bindings as already released, so unbinding twice throws
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlroot = null;
        target.tvConfirm = null;
        target.rlPayNum = null;
        target.tvPayNumData = null;
        target.btCheckOrder = null;
        target.btReturnmain = null;

        // Dropping the reference lets the activity be collected even if this binder object is
        // kept.
        this.target = null;
    }
}
