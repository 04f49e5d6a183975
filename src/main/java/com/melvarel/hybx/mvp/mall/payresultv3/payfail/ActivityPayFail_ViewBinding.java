/*
 * Binds ActivityPayFail's annotated views and its repay click handler. The constructor looks up
 * each id in the source view and casts it. The repay view is kept in a field so that unbind can
 * detach its listener after nulling the target's fields. A second unbind throws because the target
 * has already been cleared.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.payfail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPayFail_ViewBinding<T extends ActivityPayFail> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener it installs.
     */
    private View viewRepay;

    /**
     * target is final so the anonymous click listener can capture it.
     */
    public ActivityPayFail_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductCompany = Utils.findRequiredViewAsType(source, R.id.tv_product_company, "field 'tvProductCompany'", TextView.class);
        target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        // findRequiredView throws if the id is missing; castView then checks the type separately,
        // because the same view also carries the click binding.
        view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
        target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
        viewRepay = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not open the confirm screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProductName = null;
        target.tvProductCompany = null;
        target.tvProductDate = null;
        target.tvOrderPrice = null;
        target.tvRepay = null;

        // The listener captures target, so it is detached before the references are dropped.
        viewRepay.setOnClickListener(null);
        viewRepay = null;

        this.target = null;
    }
}
