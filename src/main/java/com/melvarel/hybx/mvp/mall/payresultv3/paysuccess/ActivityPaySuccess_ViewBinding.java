/*
 * Binds ActivityPaySuccess's annotated views and the click handler on its info row. The
 * constructor looks up each id in the source view and casts it. It keeps the clickable view so
 * unbind can remove the listener. unbind nulls the target's fields, detaches the listener and
 * clears the target, so a second unbind throws.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.paysuccess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPaySuccess_ViewBinding<T extends ActivityPaySuccess> implements Unbinder {
    protected T target;

    /**
     * Retained only so unbind can remove the listener installed on it.
     */
    private View viewToInfo;

    /**
     * target is final so the anonymous listener can capture it.
     */
    public ActivityPaySuccess_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvToOrder = Utils.findRequiredViewAsType(source, R.id.tv_to_order, "field 'tvToOrder'", TextView.class);
        // The view is fetched untyped first because it serves both the llToInfo field and the
        // onViewClicked binding; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_to_info, "field 'llToInfo' and method 'onViewClicked'");
        target.llToInfo = Utils.castView(view, R.id.ll_to_info, "field 'llToInfo'", LinearLayout.class);
        viewToInfo = view;
        // The debouncing listener drops a click that comes too soon after another, which keeps a
        // double tap from opening two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through because onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProductName = null;
        target.tvOrderPrice = null;
        target.tvPayType = null;
        target.tvToOrder = null;
        target.llToInfo = null;

        // The listener is cleared before the reference is dropped, so the view no longer holds the
        // target through the closure.
        viewToInfo.setOnClickListener(null);
        viewToInfo = null;

        this.target = null;
    }
}
