/*
 * Connects ActivityTaiPingMedicalDialog to its layout. The constructor finds seven views by id and
 * writes them onto the target's fields. It also gives six views a debounced click listener that
 * forwards the view to target.onViewClicked, which branches on its id. The two social-insurance
 * text views serve both as fields and as click sources. unbind clears the seven fields, removes
 * the six listeners and drops the target, and can run once per binding.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityTaiPingMedicalDialog_ViewBinding<T extends ActivityTaiPingMedicalDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are gone.
     */
    protected T target;
    private View viewHaveSocialSecurity;
    private View viewNoSocialSecurity;
    private View viewBackground;
    private View viewCancel;
    private View viewSelectAge;
    private View viewMakeSure;

    /**
     * Lookups throw at once if an id is missing from source or its view is of another type, and
     * the message names the field or method.
     */
    public ActivityTaiPingMedicalDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'ivProductLogo'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSelectAge = Utils.findRequiredViewAsType(source, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.recy_plan, "field 'rvPlan'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Found once as a View so the same object can be kept for unbind and cast to TextView for
        // the target field.
        viewHaveSocialSecurity = Utils.findRequiredView(source, R.id.tv_have_social_security, "field 'tvHaveSocialSecurity' and method 'onViewClicked'");
        target.tvHaveSocialSecurity = Utils.castView(viewHaveSocialSecurity, R.id.tv_have_social_security, "field 'tvHaveSocialSecurity'", TextView.class);
        // Debounced, so a rapid second tap is dropped rather than handled twice.
        viewHaveSocialSecurity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewNoSocialSecurity = Utils.findRequiredView(source, R.id.tv_no_social_security, "field 'tvNoSocialSecurity' and method 'onViewClicked'");
        target.tvNoSocialSecurity = Utils.castView(viewNoSocialSecurity, R.id.tv_no_social_security, "field 'tvNoSocialSecurity'", TextView.class);
        viewNoSocialSecurity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views carry only a listener; onViewClicked tells them apart by id.
        viewBackground = Utils.findRequiredView(source, R.id.view_background, "method 'onViewClicked'");
        viewBackground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSelectAge = Utils.findRequiredView(source, R.id.rl_select_age, "method 'onViewClicked'");
        viewSelectAge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewMakeSure = Utils.findRequiredView(source, R.id.bt_make_sure, "method 'onViewClicked'");
        viewMakeSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because target was cleared at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProductLogo = null;
        target.tvProductName = null;
        target.tvSelectAge = null;
        target.rvPlan = null;
        target.tvMoney = null;
        target.tvHaveSocialSecurity = null;
        target.tvNoSocialSecurity = null;

        // Removing each listener breaks the link from the view back to the target held by the
        // anonymous listener.
        viewHaveSocialSecurity.setOnClickListener(null);
        viewHaveSocialSecurity = null;
        viewNoSocialSecurity.setOnClickListener(null);
        viewNoSocialSecurity = null;
        viewBackground.setOnClickListener(null);
        viewBackground = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSelectAge.setOnClickListener(null);
        viewSelectAge = null;
        viewMakeSure.setOnClickListener(null);
        viewMakeSure = null;

        this.target = null;
    }
}
