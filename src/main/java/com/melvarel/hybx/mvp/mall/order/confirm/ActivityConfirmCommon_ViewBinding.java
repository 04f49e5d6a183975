/*
 * Butter Knife binding for ActivityConfirmCommon: the constructor looks up twelve views in source
 * by id and assigns them to the activity's fields, then wires the bt_pay view to payDetail through
 * a debouncing listener. unbind reverses both steps, nulling the fields and detaching that
 * listener.
 */
package com.melvarel.hybx.mvp.mall.order.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityConfirmCommon_ViewBinding<T extends ActivityConfirmCommon> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; bt_pay has no field in the activity.
     */
    private View payButtonView;

    public ActivityConfirmCommon_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        target.tvSumData = Utils.findRequiredViewAsType(source, R.id.tv_sum_data, "field 'tvSumData'", TextView.class);
        // line3 is stored as a plain View, so no type check is made beyond finding it.
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        View view;
        view = Utils.findRequiredView(source, R.id.bt_pay, "method 'payDetail'");
        payButtonView = view;
        // Butter Knife's debouncing listener ignores further clicks until the next frame after one
        // is handled, so a fast double tap does not call payDetail twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payDetail();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end, so calling unbind a second time always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCity = null;
        target.rlPrice = null;
        target.rlNum = null;
        target.tvDate = null;
        target.tvEnd = null;
        target.tvProductName = null;
        target.tvName = null;
        target.tvStart = null;
        target.ivCompany = null;
        target.btMoney = null;
        target.tvSumData = null;
        target.line3 = null;

        // Removing the listener drops the anonymous class that holds target, so the view no longer
        // keeps the activity reachable.
        payButtonView.setOnClickListener(null);
        payButtonView = null;

        this.target = null;
    }
}
