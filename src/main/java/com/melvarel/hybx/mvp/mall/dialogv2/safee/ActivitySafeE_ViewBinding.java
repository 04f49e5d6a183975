/*
 * Binds ActivitySafeE's views and click handlers. The constructor finds each required view by id
 * in the source view, assigns seven widget fields on the target, and wires six clickable views to
 * the target's methods through debouncing listeners. The close icon and the background both call
 * cancel. The clickable views are kept in private fields so unbind can detach their listeners, and
 * unbind nulls the target's widget fields. A second unbind throws because target has been cleared.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.safee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivitySafeE_ViewBinding<T extends ActivitySafeE> implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    private View viewHaveSocialSecurity;

    private View viewNoSocialSecurity;

    private View viewCancel;

    private View viewBackground;

    private View viewSelectAge;

    private View viewSure;

    public ActivitySafeE_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_safee_logo, "field 'ivLogo'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_safee_name, "field 'tvCompanyName'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_safee_money, "field 'btMoney'", Button.class);
        target.recyPlan = Utils.findRequiredViewAsType(source, R.id.recy_safee_plan, "field 'recyPlan'", RecyclerView.class);
        target.btSelectAge = Utils.findRequiredViewAsType(source, R.id.bt_select_age, "field 'btSelectAge'", TextView.class);
        // The social-security buttons are both fields and click targets, so one lookup serves
        // both: the view is found, cast to Button for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity' and method 'haveSocialSecurity'");
        target.btHaveSocialSecurity = Utils.castView(view, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity'", Button.class);
        viewHaveSocialSecurity = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.haveSocialSecurity();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity' and method 'noSocialSecurity'");
        target.btNoSocialSecurity = Utils.castView(view, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity'", Button.class);
        viewNoSocialSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noSocialSecurity();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_safee_cancel, "method 'cancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        // The background view gets its own listener and field even though it shares cancel with
        // the close icon, so each can be detached separately.
        view = Utils.findRequiredView(source, R.id.view_safee, "method 'cancel'");
        viewBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_age, "method 'selectAge'");
        viewSelectAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAge();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_safee_sure, "method 'makeSure'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeSure();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because target and the view fields are already null
        // after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.tvCompanyName = null;
        target.btMoney = null;
        target.recyPlan = null;
        target.btSelectAge = null;
        target.btHaveSocialSecurity = null;
        target.btNoSocialSecurity = null;

        // Clearing the listeners removes the views' references to the target, so they no longer
        // call into a finished activity.
        viewHaveSocialSecurity.setOnClickListener(null);
        viewHaveSocialSecurity = null;
        viewNoSocialSecurity.setOnClickListener(null);
        viewNoSocialSecurity = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBackground.setOnClickListener(null);
        viewBackground = null;
        viewSelectAge.setOnClickListener(null);
        viewSelectAge = null;
        viewSure.setOnClickListener(null);
        viewSure = null;

        this.target = null;
    }
}
